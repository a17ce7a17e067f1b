/*
 * Robolectric tests of the clock widget holders and of the helpers they share for filling
 * RemoteViews and ordinary views. Callbacks append what they receive to the got list, and
 * assertions read it by index, so each test depends on the order of the holder's callbacks. The
 * Clock subclass switches typed loading on or off and records the widget type and any inflated
 * view.
 */
package com.calderio.balalaper.widget.widgets;

import static android.graphics.Color.*;
import static android.graphics.PorterDuff.Mode.*;
import static com.wk.wallpaper.TestServer.waitFor;
import static org.junit.Assert.*;

import android.app.*;
import android.appwidget.AppWidgetManager;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.os.*;
import android.view.*;
import android.widget.*;
import androidx.core.widget.TextViewCompat;
import com.cf.balalaper.widget.provider.*;
import com.cf.balalaper.widget.widgets.clock.LittleTextClockType2Holder;
import com.wk.theme.R;
import java.text.SimpleDateFormat;
import java.util.*;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAppWidgetManager;
import unnamed.MiddleTextClockType3Holder;

@RunWith(RobolectricTestRunner.class)
public class WidgetViewHolderTest {
    final Context app = RuntimeEnvironment.getApplication();
    final List<Object> got = new ArrayList<>();
    /**
     * 4x4 bitmap reused by the helper tests; one test writes a pixel into it to show that tinting
     * leaves it unchanged.
     */
    final Bitmap b = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    static final int ICON = android.R.id.icon;

    // Type 3 clock; when typed, loadTypedData answers via loadData on another thread.
    class Clock extends MiddleTextClockType3Holder {
        final boolean typed;
        Clock(boolean typed) { super(app, "k"); this.typed = typed; }
        @Override public boolean getUsesTypedLoading() { return typed; }
        @Override public void loadTypedData(String key, boolean on, Integer pos, WidgetType type,
                Function3<? super Integer, ? super Long, ? super RemoteViews, Unit> es) {
            // Recorded before the thread starts, so the type always lands in got before the views
            // the thread produces.
            got.add(type);
            // Running loadData off the main thread checks that the holder still delivers its
            // answer on the main thread.
            new Thread(() -> loadData(key, es)).start();
        }
        @Override public void onViewInflated(View view) { got.add(view); }
    }

    Unit keep(Object o) {
        got.add(o);
        // Returning Unit lets keep serve as a Kotlin function type through a method reference.
        return Unit.INSTANCE;
    }

    /**
     * Fails with ClassCastException unless the image is a BitmapDrawable, so a null result means a
     * bitmap drawable holding no bitmap.
     */
    static Bitmap bmp(ImageView v) { return ((BitmapDrawable) v.getDrawable()).getBitmap(); }

    static String text(View root, int id) { return ((TextView) root.findViewById(id)).getText().toString(); }

    @Test
    public void loadWidgetStoresParamsAndAnswersOnMainThread() {
        // Stores the views only when called on the main thread; otherwise it stores "off main",
        // and the instanceof check below fails.
        Function3<Integer, Long, RemoteViews, Unit> es =
                (id, time, views) -> keep(Looper.myLooper() == Looper.getMainLooper() ? views : "off main");
        Clock plain = new Clock(false), typed = new Clock(true);
        // Untyped loading answers before loadWidget returns, so got[0] is checked without waiting.
        plain.loadWidget(new WidgetLoadParams("k", false, true, 3, WidgetType.MIDDLE), es);
        assertTrue(!plain.getEnabled() && plain.getAutoRefresh() && plain.getItemPos() == 3);
        assertEquals(R.layout.cf_wallpaper_middle_text_clock_type3_widget_layout, ((RemoteViews) got.get(0)).getLayoutId());

        typed.loadWidget(new WidgetLoadParams("k", true, null, null, WidgetType.MIDDLE), es);
        // A null auto refresh and a null position in the params become false and 0.
        assertTrue(typed.getEnabled() && !typed.getAutoRefresh() && typed.getItemPos() == 0);
        // Three entries: the plain views, the type, then the views from the worker thread once the
        // main looper runs.
        waitFor(() -> got.size() == 3);
        assertEquals(WidgetType.MIDDLE, got.get(1));
        assertTrue(got.get(2) instanceof RemoteViews);
    }

    @Test
    public void clocksInflateTimeAndDate() {
        // Fixes the wall clock at 13:45 so the time text is predictable.
        SystemClock.setCurrentTimeMillis(new GregorianCalendar(2025, 2, 7, 13, 45).getTimeInMillis());
        Clock middle = new Clock(false);
        LittleTextClockType2Holder little = new LittleTextClockType2Holder(app, "k");
        middle.loadWidgetView("k", new FrameLayout(app), this::keep);
        little.loadWidgetView("k", null, this::keep);
        View view = (View) got.get(0);
        // got[0] comes from onViewInflated and got[1] from the callback, and they must be the very
        // same view.
        assertSame(view, got.get(1));
        TextClock time = view.findViewById(R.id.tcTime);
        // Makes the TextClock read the fixed clock now instead of at its next tick.
        time.refreshTime();
        assertEquals("13:45", text(view, R.id.tcTime));
        assertEquals(new SimpleDateFormat("EEE/MM/dd").format(new Date()), text(view, R.id.tvDate));
        assertEquals(List.of(329, 155, 155), List.of(middle.getWidgetWidth(), middle.getWidgetHeight(), little.getWidgetWidth()));
        assertEquals(little.getDateText(), text((View) got.get(2), R.id.tvDate));
    }

    @Test
    public void widgetHostShowsTheMiddleClockOnEachWidget() {
        ShadowAppWidgetManager host = Shadows.shadowOf(AppWidgetManager.getInstance(app));
        int[] ids = host.createWidgets(MiddleClockWidgetProvider.class, R.layout.cf_wallpaper_middle_text_clock_type3_widget_layout, 2);
        assertEquals(2, ids.length);
        // Every id must show the date, not just the first id the provider receives.
        for (int id : ids) assertEquals(new Clock(false).getDateText(), text(host.getViewFor(id), R.id.tvDate));
    }

    @Test
    public void remoteHelpersSetClickTextAndImages() {
        Clock h = new Clock(false);
        String pkg = app.getPackageName();
        RemoteViews views = new RemoteViews(pkg, R.layout.cf_wallpaper_little_text_clock_type2_widget_layout);
        h.setOnClickLaunch(app, views, R.id.widgetRoot, 2, pkg, 3);
        // A null last argument leaves the date view with no click listener, as the list below
        // asserts.
        h.setOnClickLaunch(app, views, R.id.tvDate, 2, pkg, null);
        h.setRemoteTextView(views, R.id.tvDate, "t", RED, 20f, View.INVISIBLE);
        View root = views.apply(app, null);
        TextView date = root.findViewById(R.id.tvDate);
        assertEquals(List.of("t", RED, 20f, View.INVISIBLE, false), List.of(text(root, R.id.tvDate),
                date.getCurrentTextColor(), date.getTextSize(), date.getVisibility(), date.hasOnClickListeners()));
        // Clicking the root must start the app's main screen as a new task.
        root.performClick();
        Intent started = Shadows.shadowOf((Application) app).getNextStartedActivity();
        Intent launch = new Intent().setClassName(pkg, "com.wk.wallpaper.MainActivity");
        assertTrue(launch.filterEquals(started) && (started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // FLAG_NO_CREATE answers only an existing PendingIntent. A non-null result proves the
        // holder registered one with request code (3 << 8) + 2 = 770, from the 3 and 2 given
        // above.
        assertNotNull(PendingIntent.getActivity(app, (3 << 8) + 2, launch, PendingIntent.FLAG_NO_CREATE));

        RemoteViews images = new RemoteViews(pkg, android.R.layout.activity_list_item);
        // With no bitmap, the helper draws a default image at the given 30 by 20 size.
        h.setRemoteImageOrDefault(images, ICON, null, 30, 20, BLUE, 4f);
        View row = images.apply(app, null);
        ImageView icon = row.findViewById(ICON);
        assertEquals(List.of(30, 20), List.of(bmp(icon).getWidth(), bmp(icon).getHeight()));
        h.setRemoteImageBitmap(images, ICON, b);
        images.reapply(app, row);
        assertSame(b, bmp(icon));
        h.setRemoteImageResource(images, ICON, R.drawable.ic_all_label);
        images.reapply(app, row);
        assertTrue(icon.getDrawable() instanceof GradientDrawable);
        h.setRemoteImageResource(images, ICON, null);
        images.reapply(app, row);
        // A null resource leaves an empty bitmap drawable rather than no drawable.
        assertNull(bmp(icon));
    }

    @Test
    public void viewHelpersSetTextImagesProgressAndSize() {
        Clock h = new Clock(false);
        TextView tv = new TextView(app);
        h.setTextView(tv, "a", RED, Typeface.MONOSPACE, View.GONE);
        h.enableAutoSizeText(tv);
        // Layout params exist first, and setLayoutSize must change them to 10 by 20.
        tv.setLayoutParams(new ViewGroup.LayoutParams(1, 1));
        h.setLayoutSize(tv, 10, 20);
        assertEquals(List.of("a", RED, Typeface.MONOSPACE, View.GONE, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM, 10, 20),
                List.of(tv.getText().toString(), tv.getCurrentTextColor(), tv.getTypeface(), tv.getVisibility(),
                        TextViewCompat.getAutoSizeTextType(tv), tv.getLayoutParams().width, tv.getLayoutParams().height));

        ImageView iv = new ImageView(app);
        // The green pixel lets the tint check below prove the source bitmap is left as it was.
        b.setPixel(1, 1, GREEN);
        h.setImageView(iv, b, RED);
        assertSame(b, bmp(iv));
        assertEquals(new PorterDuffColorFilter(RED, SRC_IN), iv.getColorFilter());
        h.setImageResource(iv, R.drawable.ic_all_label, BLUE);
        assertTrue(iv.getDrawable() instanceof GradientDrawable);
        assertEquals(new PorterDuffColorFilter(BLUE, SRC_ATOP), iv.getColorFilter());
        Bitmap tinted = h.tintBitmap(b, RED);
        // tintBitmap returns a new bitmap of the same width and leaves the source pixels
        // untouched.
        assertTrue(tinted != b && tinted.getWidth() == 4 && b.getPixel(1, 1) == GREEN);
        h.setRoundedBackground(iv, null, GREEN, 8f);
        // Without a bitmap the image is cleared, and a green rounded PaintDrawable becomes the
        // background.
        assertNull(bmp(iv));
        assertEquals(GREEN, ((PaintDrawable) iv.getBackground()).getPaint().getColor());
        h.setRoundedBackground(iv, b, GREEN, 8f);
        assertTrue(bmp(iv) == b && iv.getBackground() == null);

        // The horizontal style makes the bar determinate, so the progress value is kept.
        ProgressBar bar = new ProgressBar(app, null, android.R.attr.progressBarStyleHorizontal);
        h.setProgressValue(bar, 40);
        assertEquals(40, bar.getProgress());
        assertEquals("Wallpaper", h.getAppString(R.string.app_name));
        String tip = h.formatAppString(R.string.sensors_analytics_remote_version_tip, "v7", "v9");
        assertTrue(tip.matches(".*v7.*v9.*"));
    }
}
