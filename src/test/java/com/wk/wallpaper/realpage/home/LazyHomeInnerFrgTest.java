package com.wk.wallpaper.realpage.home;

import static com.wk.wallpaper.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wk.wallpaper.MainActivity;
import com.wk.wallpaper.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LazyHomeInnerFrgTest {
    @Rule
    public final TestServer server = new TestServer();

    static LazyHomeInnerFrg launch() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        return (LazyHomeInnerFrg) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private static List<String> labels(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = (TextView) list.getChildAt(i);
            names.add(label.getText() + (label.isSelected() ? "*" : ""));
        }
        return names;
    }

    @Test
    public void startShowsTheCategoriesOfTheServer() {
        LazyHomeInnerFrg home = launch();
        waitFor(() -> home.getBinding().rvTopBar.getChildCount() == 4);
        assertEquals(List.of("Recommended", "Scenery*", "Animals", "Cartoon"), labels(home.getBinding().rvTopBar));
        assertEquals(4, home.getBinding().vpContainer.getAdapter().getItemCount());
        assertEquals(1, home.getBinding().vpContainer.getCurrentItem());
        System.out.println("Home screen labels: " + labels(home.getBinding().rvTopBar));
    }
}
