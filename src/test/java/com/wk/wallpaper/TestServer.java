/*
 * As a JUnit rule it wraps every test: the server runs during the test body and stops afterwards.
 * waitFor lets a test block until asynchronous replies have been handled.
 */
package com.wk.wallpaper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

import unnamed.WallpaperRepository;
import wallpaperserver.WallpaperServer;

/** Starts the wallpaper server stand-in on a free port and points the app's setting at it. */
public class TestServer extends ExternalResource {
    public WallpaperServer server;

    @Override
    protected void before() throws Throwable {
        server = WallpaperServer.start();
        // WallpaperRepository reads this property on each request, so later requests go to this
        // server.
        System.setProperty(WallpaperRepository.BASE_URL_PROPERTY, server.getUrl());
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Robolectric runs tasks posted to the main looper only when the looper is idled, so
            // replies delivered there need this.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last check after the deadline, so a condition met during the final sleep still
        // passes.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
