/*
 * Robolectric tests of WallpaperViewModel against the server from the TestServer rule. They cover
 * paging, search, counts, handpick parameters, ad pacing, saved positions, record filtering and
 * the new-user flag. Replies arrive asynchronously, so tests poll with waitFor, which also runs
 * the main looper. AdConfig and WallpaperCache hold static state that the tests share.
 */
package com.wk.wallpaper.realpage.details.vm;

import static com.wk.wallpaper.TestServer.waitFor;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;

import com.wk.wallpaper.TestServer;
import com.wk.wallpaper.bean.WallPaperCountBean;
import com.wk.wallpaper.bean.WallPaperSourceBean.RecordsBean;
import com.wk.wallpaper.utils.MMVK;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.AdConfig;
import unnamed.HashUtils;
import unnamed.LoadingDialog;
import unnamed.SpUtils;
import unnamed.WallpaperCache;

@RunWith(RobolectricTestRunner.class)
public class WallpaperViewModelTest {
    @Rule
    public final TestServer server = new TestServer();

    @After
    public void reset() {
        // Without this, static state would leak into the next test: ads would stay closed and the
        // cached records would remain.
        AdConfig.setAdClosed(false);
        WallpaperCache.setRecords(null);
    }

    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static WallpaperViewModel vm() {
        return new WallpaperViewModel(activity(), 0);
    }

    private static RecordsBean record(String id, boolean ad, boolean adFail, Object banner) {
        RecordsBean r = new RecordsBean();
        r.setId(id);
        r.setCategoryName("Scenery");
        r.setAdType(ad);
        r.setAdFail(adFail);
        r.setmBannerBean(banner);
        return r;
    }

    private static String ids(List<RecordsBean> list) {
        // Null stays null, so waitFor conditions can compare before any value is posted.
        return list == null ? null : list.stream().map(RecordsBean::getId).collect(Collectors.joining(","));
    }

    @Test
    public void loadMoreFetchesTheNextPageUntilTheLast() {
        WallpaperViewModel vm = vm();
        // One cached record is posted first, so each page loaded later must replace it.
        WallpaperCache.setRecords(new ArrayList<>(List.of(record("x", false, false, null))));
        vm.postFilteredRecords(0);
        for (String id : new String[]{"201", "202"}) {
            // The arguments are the same each time; the view model advances the page itself,
            // giving record 201 and then 202.
            vm.loadMore("2", 0, 0, 1, 1, 0, 0);
            waitFor(() -> id.equals(ids(vm.recordsLiveData.getValue())));
            RecordsBean r = vm.recordsLiveData.getValue().get(0);
            assertEquals("Scenery", r.getCategoryName());
            // Only the first page's record is marked as a new user.
            assertEquals(id.equals("201"), r.isNewUser());
            assertEquals(2, vm.totalPages);
        }
        // Loading stores a key named by the first argument, "2".
        assertTrue(MMVK.INSTANCE.containsKey("2"));
        // A third call past the last of two pages must leave the current page at 2.
        vm.loadMore("2", 0, 0, 1, 1, 0, 0);
        assertEquals(2, vm.currentPage);
    }

    @Test
    public void loadWallpapersHandsOnePageToTheCallback() {
        List<List<RecordsBean>> got = new ArrayList<>();
        vm().loadWallpapers("1", 0, 3, 2, 0, "Recommended", got::add);
        waitFor(() -> !got.isEmpty());
        assertEquals("104,105", ids(got.get(0)));
        // The category name passed in is stamped on the returned records.
        assertEquals("Recommended", got.get(0).get(1).getCategoryName());
        assertTrue(got.get(0).get(0).isNewUser());
    }

    @Test
    public void loadSearchPostsTheDecodedWallpaper() {
        Activity a = activity();
        LoadingDialog.show(a);
        WallpaperViewModel vm = new WallpaperViewModel(a, 0);
        vm.loadSearch("202");
        waitFor(() -> vm.recordsLiveData.getValue() != null);
        assertEquals("202", ids(vm.recordsLiveData.getValue()));
        // The search answers a single record with its source URL as the server gave it.
        assertEquals("wallpapers/202.jpg", vm.recordsLiveData.getValue().get(0).getSourceUrl());
        // The loading dialog shown before the search must be dismissed once the record is posted.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void emptyIdOrFailedRequestClosesTheScreenWithAToast() {
        for (String id : new String[]{"", "101"}) {
            Activity a = activity();
            LoadingDialog.show(a);
            Dialog d = ShadowDialog.getLatestDialog();
            if (!id.isEmpty()) {
                // The server is stopped for "101" and never restarted, so the loadMore below fails
                // too.
                server.server.stop();
            }
            new WallpaperViewModel(a, 0).loadSearch(id);
            if (id.isEmpty()) {
                assertTrue(a.isFinishing()); // at once, without asking the server
            }
            // Both paths must finish the activity and dismiss its loading dialog.
            waitFor(a::isFinishing);
            assertFalse(d.isShowing());
        }
        assertEquals(2, ShadowToast.shownToastCount());
        vm().loadMore("1", 0, 0, 5, 1, 0, 0);
        waitFor(() -> ShadowToast.shownToastCount() == 3);
        // The failed page load adds a third toast.
        assertEquals("", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void countsReachTheLiveDataAndRefreshUpdatesThemFirst() {
        WallpaperViewModel vm = vm();
        vm.loadCount();
        waitFor(() -> vm.countLiveData.getValue() != null);
        WallPaperCountBean c = vm.countLiveData.getValue();
        assertEquals(List.of(11, 6, 0), List.of(c.getWallpaperCount(), c.getCategoryCount(), c.getUpdateCount()));
        vm.refreshCount();
        // Refresh posts the update first, which raises the update count to 1.
        waitFor(() -> vm.countLiveData.getValue().getUpdateCount() == 1);
        // The last request seen must be the count read, so refresh reads the count after updating
        // it.
        waitFor(() -> "/count?{}".equals(server.server.lastRequest()));
    }

    @Test
    public void loadHandpickSendsItsParameters() {
        vm().loadHandpick(2, "home page", 123L, 3);
        waitFor(() -> server.server.lastRequest() != null);
        String r = server.server.lastRequest();
        assertTrue(r, r.startsWith("/handpick?"));
        // Each parameter must reach the server with the value given.
        for (String p : new String[]{"pageNum=2", "pageSource=home page", "startTime=123", "count=3"}) {
            assertTrue(r, r.contains(p));
        }
    }

    private static List<String> shownAds() {
        // Ads are observed through log lines under the "AdHandler" tag.
        return ShadowLog.getLogsForTag("AdHandler").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void everyEighthDistinctPageSourceShowsAnAd() {
        WallpaperViewModel vm = vm();
        // Source 3 repeats at index 7, so i8 is the eighth distinct source and i16 the sixteenth.
        long[] sources = {1, 2, 3, 4, 5, 6, 7, 3, 8, 9, 10, 11, 12, 13, 14, 15, 16};
        for (int i = 0; i < sources.length; i++) {
            vm.bufferItem(sources[i], "i" + i);
        }
        // Exactly two ads are expected, because the repeat of 3 does not count toward the next
        // eight.
        assertEquals(List.of("show i8", "show i16"), shownAds());
        AdConfig.setAdClosed(true);
        for (long s = 20; s < 28; s++) {
            vm.bufferItem(s, "closed");
        }
        assertEquals(2, shownAds().size());
    }

    @Test
    public void savedPositionIsKeptPerSourceUrl() {
        WallpaperViewModel vm = vm();
        RecordsBean a = record("a", false, false, null);
        a.setSourceUrl("wallpapers/101.jpg");
        RecordsBean b = record("b", false, false, null);
        b.setSourceUrl("wallpapers/102.jpg");
        // Saved positions are stored in SpUtils under the decimal string of the source URL's hash.
        SpUtils.putInt("" + HashUtils.hash("wallpapers/101.jpg"), 5);
        assertEquals(5, vm.getSavedPosition(a));
        assertEquals(0, vm.getSavedPosition(b));
        vm.saveSavedPosition(a);
        // Saving replaces the stored 5, and this record then reads back 0.
        assertEquals(0, vm.getSavedPosition(a));
    }

    @Test
    public void postFilteredRecordsDropsShownAdsAndBanners() {
        WallpaperCache.setRecords(new ArrayList<>(List.of(record("0", false, false, null),
                record("ad", true, false, null), record("2", false, false, null), record("failedAd", true, true, null),
                record("banner", false, false, new Object()), record("5", false, false, null))));
        WallpaperViewModel vm = vm();
        vm.postFilteredRecords(5);
        waitFor(() -> vm.positionLiveData.getValue() != null);
        // Example: the shown ad "ad" and the banner are dropped, and the failed ad stays. Position
        // 5 ("5") then sits at index 3 of what is left.
        assertEquals("0,2,failedAd,5", ids(vm.recordsLiveData.getValue()));
        assertEquals(3, (int) vm.positionLiveData.getValue());
    }

    @Test
    public void newUserFlagAndClickReport() {
        WallpaperViewModel vm = vm();
        vm.initNewUserFlag();
        // With no flag stored, initNewUserFlag writes false.
        assertFalse(MMVK.INSTANCE.getBoolean("", true));
        MMVK.INSTANCE.putBoolean("", true);
        vm.initNewUserFlag();
        // A stored true survives a second call.
        assertTrue(MMVK.INSTANCE.getBoolean("", false));
        vm.reportClick();
        // reportClick writes exactly one matching log line.
        assertEquals(1, ShadowLog.getLogsForTag("").stream().filter(l -> l.msg.isEmpty()).count());
    }
}
