/*
 * Robolectric tests drive the home fragment inside a real MainActivity against the TestServer
 * rule, checking that the top label bar (rvTopBar) and the ViewPager2 (vpContainer) stay in step.
 * Each test launches the activity and waits for the server's categories to render as four labels.
 * It then acts by a click, a fake drag or a popup tap, and idles the main looper before reading
 * the result. The labels helper marks the selected label with a trailing star, so one list
 * comparison checks both order and selection. The failure and process-restore cases build the
 * fragment by other routes.
 */
package com.wk.wallpaper.realpage.home;

import static com.wk.wallpaper.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.wk.wallpaper.MainActivity;
import com.wk.wallpaper.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import unnamed.WallpaperRepository;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LazyHomeInnerFrgTest {
    @Rule
    public final TestServer server = new TestServer();

    /**
     * Takes the first fragment MainActivity holds as the home fragment; setupActivity runs the
     * activity up to resumed, so the binding exists once this returns.
     */
    static LazyHomeInnerFrg launch() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        return (LazyHomeInnerFrg) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private static List<String> labels(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every child is cast to TextView, so the helper fits only lists whose items are bare
            // text views; a selected item gets "*" appended, e.g. "Scenery*".
            TextView label = (TextView) list.getChildAt(i);
            names.add(label.getText() + (label.isSelected() ? "*" : ""));
        }
        return names;
    }

    @Test
    public void startShowsTheCategoriesOfTheServer() {
        LazyHomeInnerFrg home = launch();
        // Categories arrive asynchronously from the test server, so the test polls until all four
        // labels are laid out instead of asserting at once.
        waitFor(() -> home.getBinding().rvTopBar.getChildCount() == 4);
        assertEquals(List.of("Recommended", "Scenery*", "Animals", "Cartoon"), labels(home.getBinding().rvTopBar));
        assertEquals(4, home.getBinding().vpContainer.getAdapter().getItemCount());
        // Page 1 starts current, which matches the star on Scenery, the label at index 1.
        assertEquals(1, home.getBinding().vpContainer.getCurrentItem());
        System.out.println("Home screen labels: " + labels(home.getBinding().rvTopBar));
    }

    private static LazyHomeInnerFrg loaded() {
        LazyHomeInnerFrg home = launch();
        waitFor(() -> home.getBinding().rvTopBar.getChildCount() == 4);
        return home;
    }

    /**
     * Advances the paused main looper by two seconds of fake time, so posted work, pager scrolls
     * and popup dismissal finish before the assertions run.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void tappingALabelMovesThePagerAndTheSelection() {
        LazyHomeInnerFrg home = loaded();
        // Clicking child 3 must move the pager to page 3 and move the star from Scenery to
        // Cartoon.
        home.getBinding().rvTopBar.getChildAt(3).performClick();
        settle();
        assertEquals(3, home.getBinding().vpContainer.getCurrentItem());
        assertEquals(List.of("Recommended", "Scenery", "Animals", "Cartoon*"), labels(home.getBinding().rvTopBar));
    }

    @Test
    public void swipingThePagerMarksTheNewPagesLabel() {
        LazyHomeInnerFrg home = loaded();
        ViewPager2 pager = home.getBinding().vpContainer;
        pager.beginFakeDrag();
        // A drag of minus 60% of the pager width pulls the next page past halfway, so on release
        // the pager settles forward from page 1 to page 2.
        pager.fakeDragBy(-pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        settle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(List.of("Recommended", "Scenery", "Animals*", "Cartoon"), labels(home.getBinding().rvTopBar));
    }

    @Test
    public void allLabelsPopupListsEveryCategoryAndPicksOne() {
        LazyHomeInnerFrg home = loaded();
        // a tap on the button's word reaches the button under it
        ViewGroup button = (ViewGroup) home.getBinding().ivAllLabel.getParent();
        TextView word = (TextView) button.getChildAt(1);
        assertEquals("All", word.getText().toString());
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // The coordinates are in the button's own space, because getX and getY of the word are
            // relative to its parent; both events use event time 0 and meta state 0.
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, word.getX() + 1, word.getY() + 1, 0));
        }
        settle();
        assertTrue(home.getPopupWindow().isShowing());
        RecyclerView list = (RecyclerView) home.getPopupWindow().getContentView();
        // While open, the popup lists the same categories with the same selection as the top bar.
        assertEquals(List.of("Recommended", "Scenery*", "Animals", "Cartoon"), labels(list));
        // Picking an item in the popup must close it and also select page 0 in both the pager and
        // the top bar.
        list.getChildAt(0).performClick();
        settle();
        assertFalse(home.getPopupWindow().isShowing());
        assertEquals(0, home.getBinding().vpContainer.getCurrentItem());
        assertEquals(List.of("Recommended*", "Scenery", "Animals", "Cartoon"), labels(home.getBinding().rvTopBar));
    }

    @Test
    public void aFailingServerLeavesTheScreenWithoutLabels() {
        // an error reply, then no server at all
        for (String url : new String[]{server.server.getUrl() + "missing/", "http://localhost:1/"}) {
            ShadowLog.clear();
            // Set before each launch so that this round's category request goes to this URL.
            System.setProperty(WallpaperRepository.BASE_URL_PROPERTY, url);
            LazyHomeInnerFrg home = launch();
            // On failure no labels ever appear, so the test waits for the failure log line
            // instead; the log is cleared each round so the first round's line cannot satisfy the
            // second.
            waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("categories of type 1 failed")));
            settle();
            // The fragment must stay resumed, with no labels and an empty category list, rather
            // than crash or finish.
            assertTrue(home.isResumed());
            assertEquals(0, home.getBinding().rvTopBar.getChildCount());
            assertTrue(home.getCategories().isEmpty());
        }
    }

    private static List<String> shownLabels(FragmentActivity activity) {
        LazyHomeInnerFrg home = (LazyHomeInnerFrg) activity.getSupportFragmentManager().getFragments().get(0);
        // Waits for any label rather than four, because the fragment built through newInstance
        // shows a different category set.
        waitFor(() -> home.getBinding().rvTopBar.getChildCount() > 0);
        return labels(home.getBinding().rvTopBar);
    }

    @Test
    public void anIndexPastTheListSelectsInRangeAndTypeAndIndexOutliveTheProcess() {
        ActivityController<FragmentActivity> first = Robolectric.buildActivity(FragmentActivity.class).setup();
        first.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, LazyHomeInnerFrg.Companion.newInstance(2, 5)).commitNow();
        assertEquals(List.of("Dynamic", "Sky*"), shownLabels(first.get()));
        Bundle state = new Bundle();
        // The activity is paused and stopped before saveInstanceState, following the lifecycle
        // order, so the Bundle holds the fragment's saved state.
        first.pause().stop().saveInstanceState(state);
        // a new process restores the fragment from the saved state
        FragmentActivity restored = Robolectric.buildActivity(FragmentActivity.class).setup(state).get();
        assertEquals(List.of("Dynamic", "Sky*"), shownLabels(restored));
    }
}
