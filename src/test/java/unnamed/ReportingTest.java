/*
 * Robolectric tests for the reporting helpers: Analytics event tracking, the scene ad and stats
 * reporters, error mapping, and a few singletons and utilities. Analytics output is checked
 * through ShadowLog, which logs() collects in order, so each assertion compares the exact sequence
 * of messages that a call produced. Requests are caught by a RequestQueue listener as they are
 * queued, and the background executor is probed through a blocking queue.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Application;
import android.os.Bundle;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.xiang.yun.common.base.net.StarbabaServerError;
import com.xiang.yun.common.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

/** Hidden strings are "": event and log tags are "", so the analytics lines are ShadowLog's tag "". */
@RunWith(RobolectricTestRunner.class)
public class ReportingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static List<String> logs() {
        List<String> m = new ArrayList<>();
        // Only the messages are kept, in the order they were logged.
        for (ShadowLog.LogItem i : ShadowLog.getLogsForTag("")) m.add(i.msg);
        return m;
    }

    @Test
    public void launchAndFailureCountsShareTheKey() {
        Analytics.trackLaunchCount();
        Analytics.trackLaunchCount();
        Analytics.trackFailure("net");
        String id = Session.getId();
        // The launch lines count 1 and 2 followed by the session id, and the failure line gives
        // the reason followed by 3, so launches and failures advance one shared counter.
        assertEquals(List.of("1" + id, "2" + id, "net3"), logs());
    }

    @Test
    public void eventsAndDurationSinceStart() {
        Analytics.trackEvent("e", "n");
        Analytics.trackEventDetail("d", "m", "p");
        Analytics.markStartTime();
        Analytics.trackEventWithDuration("a", "b", "c");
        // every id contains "": warns and sends nothing
        Analytics.trackPageDuration("id", "x");
        List<String> logs = logs();
        assertEquals(List.of("en", "dm"), logs.subList(0, 2));
        // The duration event ends with the milliseconds since markStartTime; the pattern accepts
        // one to four digits without fixing the value.
        assertTrue(logs.get(2), logs.get(2).matches("abc\\d{1,4}"));
        assertEquals(3, logs.size());
    }

    @Test
    public void foregroundAndSessionGiveSecondsSincePreviousCall() throws Exception {
        // lastResumeTime is private and static, so reflection sets it: 0 before the first call and
        // five seconds in the past before the session call.
        Field last = Analytics.class.getDeclaredField("lastResumeTime");
        last.setAccessible(true);
        last.set(null, 0L);
        Analytics.trackForeground("t", true);
        last.set(null, System.currentTimeMillis() - 5000);
        Analytics.trackSessionDuration("t");
        Analytics.trackForeground("t", false);
        // The values are whole seconds: the 5000 ms offset set through reflection shows up as 5 in
        // the session line.
        assertEquals(List.of("{\"\":0}", "{\"\":5}", "{\"\":0}"), logs());
    }

    @Test
    public void sceneAdReporterQueuesThePost() throws Exception {
        RequestQueue queue = RequestQueueProvider.getRequestQueue(app);
        List<Request<?>> added = new ArrayList<>();
        // Records each request as it is queued, so the POST can be inspected without waiting for
        // the network.
        RequestQueue.RequestEventListener l = (r, e) -> {
            if (e == RequestQueue.RequestEvent.REQUEST_QUEUED) added.add(r);
        };
        queue.addRequestEventListener(l);
        JSONObject event = new JSONObject();
        new SceneAdReporter().sendRequest(app, "ok", event);
        // The listener is removed straight after sending so the shared queue does not keep it for
        // later tests.
        queue.removeRequestEventListener(l);
        // sendRequest writes an entry into the caller's event object.
        assertEquals("{\"\":\"\"}", event.toString());
        Request<?> r = added.get(0);
        assertEquals(Request.Method.POST, r.getMethod());
        assertEquals("", r.getUrl());
        assertEquals("{\"\":0}", new String(r.getBody()));
    }

    @Test
    public void statsReporterSendsOneObject() {
        List<JSONObject> got = new ArrayList<>();
        StatsReporter reporter = new StatsReporter(got::add);
        // The duration field of the report equals this 250 ms advance.
        ShadowSystemClock.advanceBy(Duration.ofMillis(250));
        reporter.report(null);
        reporter.report(List.of());
        reporter.report(Collections.singletonList(null));
        reporter.report(List.of(new Stat("open", 2)));
        // Null, empty and null-only lists produce nothing, so only the single real stat is
        // reported, as one object.
        assertEquals(1, got.size());
        assertEquals("{\"stats\":[{\"name\":\"open\",\"count\":2}],\"duration\":250}", got.get(0).toString());
    }

    @Test
    public void apiErrorKeepsOnlyServerErrors() {
        // A server error keeps its code and its message.
        ApiError e = ApiError.fromVolleyError(new StarbabaServerError(5, "busy"));
        assertEquals(5, e.getErrorCode());
        assertEquals("busy", e.getMessage());
        // Any other error, and null, maps to code -1 with an empty message.
        for (VolleyError v : new VolleyError[] {new VolleyError("x"), null}) {
            e = ApiError.fromVolleyError(v);
            assertEquals(-1, e.getErrorCode());
            assertEquals("", e.getMessage());
        }
    }

    @Test
    public void appendMissingParamsAddsAndReplacesTheBareKey() {
        assertEquals("http://h/?x2=1&y=3", UriUtils.appendMissingParams("http://h/?x=1", Map.of("x", "2", "y", "3")));
    }

    @Test
    public void wallpaperFlag() {
        WallpaperServiceManager m = WallpaperServiceManager.getInstance();
        m.enableVideoWallpaper();
        assertTrue(m.isWallpaperEnabled());
        // system service "" is null: the running check throws before the flag is cleared
        assertThrows(NullPointerException.class, () -> m.startServiceIfNeeded(app));
        assertTrue(m.isWallpaperEnabled());
        // Only disableVideoWallpaper clears the flag here.
        m.disableVideoWallpaper();
        assertFalse(m.isWallpaperEnabled());
    }

    @Test
    public void audioFocusWidgetArgsAndSceneManager() {
        assertThrows(NullPointerException.class, AudioFocusHelper::requestFocus);
        Bundle b = new Bundle();
        b.putString("", "t");
        WidgetArgs a = new WidgetArgs(b);
        // A single bundle entry feeds both getText1 and getText4, so the two getters read the same
        // key.
        assertEquals("t", a.getText1());
        assertEquals("t", a.getText4());
        SceneManager s = SceneManagerProvider.getSceneManager(app);
        assertTrue(s.isInitialized());
        // A second call returns the same, already initialized instance.
        assertSame(s, SceneManagerProvider.getSceneManager(app));
    }

    @Test
    public void executorDispatcherRunsOnOneBackgroundThread() throws Exception {
        // A null task is refused with false instead of an exception.
        assertFalse(ExecutorDispatcher.execute(null));
        BlockingQueue<Thread> ran = new LinkedBlockingQueue<>();
        for (int i = 0; i < 2; i++) assertTrue(ExecutorDispatcher.execute(() -> ran.add(Thread.currentThread())));
        Thread t = ran.poll(5, TimeUnit.SECONDS);
        assertNotSame(Thread.currentThread(), t);
        // Both tasks ran on the same thread, which is not the test thread, so one background
        // worker is reused across calls.
        assertSame(t, ran.poll(5, TimeUnit.SECONDS));
    }
}
