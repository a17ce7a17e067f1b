/*
 * Supplies wallpaper records to a detail screen through LiveData, fetching pages from the
 * repository and tracking paging in currentPage and totalPages. loadWallpapers hands a first batch
 * to a callback, while loadMore, loadSearch and postFilteredRecords publish lists to
 * recordsLiveData, and the count calls publish to countLiveData. A category is treated as new
 * until its first successful list fetch stores a flag in MMVK, after which requests pass isNewUser
 * as false. bufferItem gathers keyed items and calls showAd once eight distinct keys are held,
 * casting the stored context to Activity.
 */
package com.wk.wallpaper.realpage.details.vm;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.blizzard.tool.network.response.IResponse;
import com.tencent.bugly.crashreport.CrashReport;
import com.wk.wallpaper.bean.HandpickBean;
import com.wk.wallpaper.bean.WallPaperCountBean;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.utils.MMVK;
import com.xiang.yun.encode.EncodeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Analytics;
import unnamed.Logger;
import unnamed.WallpaperRepository;
import unnamed.AdErrorInfo;
import unnamed.AdHandler;
import unnamed.WallpaperCallback;
import unnamed.AdHelper;
import unnamed.LoadingDialog;
import unnamed.ToastUtils;
import unnamed.AdConfig;
import unnamed.SimpleAdListener;
import unnamed.KeyHelper;
import unnamed.WallpaperCache;
import unnamed.SpUtils;
import unnamed.HashUtils;

public class WallpaperViewModel extends ViewModel {

    private final WallpaperRepository repository;

    private String categoryName;

    private Context context;
    private AdHandler adHandler;
    /**
     * Set from the constructor; loadMore increments it before requesting and decrements it on
     * failure, so it names the last page fetched or in flight.
     */
    public int currentPage;
    /**
     * Zero until a list response arrives; loadMore reads zero as "unknown" and keeps paging.
     * Example: currentPage 3 and totalPages 3 stops paging, while totalPages 0 lets it continue.
     */
    public int totalPages = 0;
    private String logTag = KeyHelper.decode("");
    public MutableLiveData<List<WallPaperSourceBean.RecordsBean>> recordsLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> positionLiveData = new MutableLiveData<>();

    public MutableLiveData<WallPaperCountBean> countLiveData = new MutableLiveData<>();

    /**
     * The context is kept for closeActivity and for the Activity cast in bufferItem; page seeds
     * currentPage.
     */
    public WallpaperViewModel(Context context, int page) {
        this.context = context;
        repository = new WallpaperRepository();
        currentPage = page;
    }

    /**
     * Returns early when the activity is gone or ads are switched off; otherwise it builds a
     * handler, starts loading, and shows the ad only once onAdLoaded fires.
     */
    private void showAd(Activity activity, String adId) {
        if (activity.isDestroyed() || activity.isFinishing() || AdConfig.isAdClosed()) return;

        Logger.log(logTag, KeyHelper.decode("") + adId + KeyHelper.decode(""));

        adHandler = AdHelper.createAd(activity, adId, new SimpleAdListener() {
            @Override
            public void onAdShowFailed(AdErrorInfo loadError) {
                super.onAdShowFailed(loadError);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailed(String errCode) {
                super.onAdFailed(errCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Reads the field assigned at creation, which is set before load() is called, so
                // it is non-null by the time loading completes.
                adHandler.show(activity);
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
            }

        });
        adHandler.load();
        Logger.log(logTag, KeyHelper.decode("") + adId);
    }

    /**
     * The key is a prefix plus a hash of the source URL, so records sharing a URL share one stored
     * position; 0 is returned when nothing is stored.
     */
    public int getSavedPosition(WallPaperSourceBean.RecordsBean record) {
        String key = HashUtils.hash(record.getSourceUrl());
        return SpUtils.getInt(KeyHelper.decode("") + key, 0);
    }

    /**
     * Failures are ignored, so observers keep whatever count was last posted.
     */
    public void loadCount() {
        repository.getCount(new IResponse<WallPaperCountBean>() {
            @Override
            public void onSuccess(WallPaperCountBean response) {
                countLiveData.postValue(response);
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
            }
        });
    }

    /**
     * Keyed by Long, so a repeated key overwrites its entry and does not count toward the
     * threshold in bufferItem.
     */
    private final Map<Long, Object> pendingItems = new HashMap<>();

    public void bufferItem(Long pageSource, String item) {
        if (AdConfig.isAdClosed()) return;
        pendingItems.put(pageSource, item);
        // Example: after eight distinct keys, showAd runs with the last item as the ad id and the
        // map is emptied; a duplicate key leaves the size unchanged and no ad is shown.
        if (pendingItems.size() == 8) {
            showAd((Activity) context, item);
            pendingItems.clear();
        }
    }

    public void loadHandpick(int pageNum, String pageSource, long startTime, int count) {
        repository.getHandpick(pageNum, pageSource, startTime, count, new IResponse<HandpickBean>() {
            @Override
            public void onSuccess(HandpickBean data) {

            }

            @Override
            public void onFailure(String errCode, String errMsg) {

            }
        });
    }

    /**
     * isNewUser is true when no flag exists for this category; the flag is written only on
     * success, so a failed first request still counts as new next time. Records are tagged with
     * the categoryName parameter and passed to the callback, and totalPages is refreshed.
     */
    public void loadWallpapers(String categoryId, int startTime, int pageSize, int pageNum, int packId, String categoryName, WallpaperCallback callback) {
        boolean isNewUser = !MMVK.INSTANCE.containsKey(KeyHelper.decode("") + categoryId);
        repository.getWallpaperList(isNewUser, categoryId, pageNum, startTime, pageSize, packId, new IResponse<WallPaperSourceBean>() {
            @Override
            public void onSuccess(WallPaperSourceBean response) {
                if (isNewUser) {
                    MMVK.INSTANCE.putBoolean(KeyHelper.decode("") + categoryId, true);
                }
                totalPages = response.getPages();
                List<WallPaperSourceBean.RecordsBean> list = response.getRecords();
                for (WallPaperSourceBean.RecordsBean record : list) {
                    record.setCategoryName(categoryName);
                    record.setNewUser(isNewUser);
                }
                if (callback != null) {
                    callback.onResult(response.getRecords());
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                // On failure the callback is never invoked; only a toast is shown.
                ToastUtils.show(KeyHelper.decode(""));
            }

        });
    }

    /**
     * Set after loadMore posts a page and reset by postFilteredRecords.
     */
    public boolean loaded = false;

    /**
     * Finishes only an Activity that is not already finishing; any other context is left alone.
     */
    public void closeActivity() {
        if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
            ((Activity) context).finish();
        }
    }

    /**
     * Fetches the next page only when pageNum is 1 and loadItem minus totalCount is under 10.
     * Example: totalCount 40 and loadItem 35 give -5, so a request goes out for currentPage + 1.
     * The source argument fills the repository's startTime slot, and records are tagged with the
     * categoryName field that postFilteredRecords sets.
     */
    public void loadMore(String categoryId, int totalCount, int loadItem, int pageSize, int pageNum, int packId, int source) {
        if (currentPage >= totalPages && totalPages > 0) return;
        if (pageNum == 1 && loadItem - totalCount < 10) {
            currentPage++;
            boolean isNewUser = !MMVK.INSTANCE.containsKey(KeyHelper.decode("") + categoryId);
            repository.getWallpaperList(isNewUser, categoryId, currentPage, source, pageSize, packId, new IResponse<WallPaperSourceBean>() {
                @Override
                public void onSuccess(WallPaperSourceBean response) {
                    if (isNewUser) {
                        MMVK.INSTANCE.putBoolean(KeyHelper.decode("") + categoryId, true);
                    }
                    totalPages = response.getPages();
                    List<WallPaperSourceBean.RecordsBean> list = response.getRecords();
                    for (WallPaperSourceBean.RecordsBean record : list) {
                        record.setCategoryName(categoryName);
                        record.setNewUser(isNewUser);
                    }
                    loaded = true;
                    Logger.log(KeyHelper.decode(""), KeyHelper.decode("") + currentPage + KeyHelper.decode("") + response.getRecords().size());
                    recordsLiveData.postValue(response.getRecords());
                }

                @Override
                public void onFailure(String errCode, String errMsg) {
                    // Rolls back the increment so the next call requests the same page again.
                    currentPage--;
                    ToastUtils.show(KeyHelper.decode(""));
                }
            });
        }
    }

    public void reportClick() {
        Analytics.trackEvent(KeyHelper.decode(""), KeyHelper.decode(""));

    }

    /**
     * An empty id dismisses the loading dialog and closes the screen. Otherwise the response
     * string is decoded with EncodeUtils, parsed as a single record and posted as a one-item list;
     * any exception is sent to the crash reporter, followed by a toast and a close.
     */
    public void loadSearch(String sId) {
        if (TextUtils.isEmpty(sId)) {
            LoadingDialog.dismiss();
            ToastUtils.show(KeyHelper.decode(""));
            closeActivity();
            return;
        }
        repository.getWallpaperDetail(sId, new IResponse<String>() {
            @Override
            public void onSuccess(String data) {
                LoadingDialog.dismiss();
                try {
                    String decoded = EncodeUtils.aDe1(data);
                    WallPaperSourceBean.RecordsBean recordsBean = JSON.parseObject(decoded, WallPaperSourceBean.RecordsBean.class);
                    List<WallPaperSourceBean.RecordsBean> list = new ArrayList<>();
                    if (recordsBean != null) list.add(recordsBean);
                    // The list is empty only when parsing returned null, and that case closes the
                    // screen without a toast.
                    if (list.size() == 0) {
                        closeActivity();
                        return;
                    }
                    recordsLiveData.postValue(list);
                } catch (Throwable e) {
                    e.printStackTrace();
                    CrashReport.postCatchedException(e);
                    ToastUtils.show(KeyHelper.decode(""));
                    closeActivity();
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                LoadingDialog.dismiss();
                ToastUtils.show(KeyHelper.decode(""));
                closeActivity();
            }
        });

    }

    public void isActivityContext() {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {

        } else {

        }
    }

    /**
     * Writes false only when the key is absent, so an existing value is never overwritten.
     */
    public void initNewUserFlag() {
        if (!MMVK.INSTANCE.containsKey(KeyHelper.decode(""))) {
            MMVK.INSTANCE.putBoolean(KeyHelper.decode(""), false);
        }
    }

    /**
     * On success the update response is posted, and loadCount then posts a second value, so
     * observers may see two counts in a row.
     */
    public void refreshCount() {
        repository.updateCount(new IResponse<WallPaperCountBean>() {
            @Override
            public void onSuccess(WallPaperCountBean response) {
                countLiveData.postValue(response);
                loadCount();
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
            }
        });
    }

    /**
     * Works in place on the cached list, removing ad entries that did not fail and entries that
     * carry a banner, and shifts lastPos so it still points at the same item. Example: [A, ad, B,
     * C] with lastPos 3 drops the ad at index 1; since 3 > 1, the position becomes 2 and still
     * points at C.
     */
    public void postFilteredRecords(int lastPos) {
        List<WallPaperSourceBean.RecordsBean> filteredRecords = WallpaperCache.getRecords();
        if (filteredRecords == null) return;
        int newLastPos = lastPos;
        int size = filteredRecords.size();
        for (int i = 0; i < size; i++) {
            WallPaperSourceBean.RecordsBean record = filteredRecords.get(i);
            if (record.isAdType() && !record.isAdFail() || record.getmBannerBean() != null) {
                filteredRecords.remove(i);
                if (newLastPos > i) {
                    newLastPos--;
                }
                size--;
                // Stepping back and shrinking size makes the loop recheck the element that shifted
                // into index i.
                i--;
            }
            // Runs for removed records too, so the field ends up holding the last record's
            // category, which later loadMore results are tagged with.
            categoryName = record.getCategoryName();
        }
        // The position is posted before the list, so observers receive the adjusted index ahead of
        // the filtered records.
        loaded = false;
        positionLiveData.postValue(newLastPos);
        recordsLiveData.postValue(filteredRecords);
    }

    public void saveSavedPosition(WallPaperSourceBean.RecordsBean record) {
        String key = HashUtils.hash(record.getSourceUrl());
        SpUtils.putInt(KeyHelper.decode("") + key, 0);
    }
}
