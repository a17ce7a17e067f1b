/*
 * Loads the category list for a type through WallpaperRepository and exposes it as LiveData held
 * by the ViewModel, so it survives configuration changes. A success posts the list. A failure only
 * logs, so observers keep the previous list, or never get one if no load has succeeded.
 */
package com.wk.wallpaper.realpage.home.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blizzard.tool.network.response.IResponse;
import com.wk.wallpaper.bean.WallPaperCategoryBean;

import java.util.List;

import unnamed.Logger;
import unnamed.WallpaperRepository;

public class LazyHomeViewModel extends AndroidViewModel {
    private final WallpaperRepository repository = new WallpaperRepository();
    private final MutableLiveData<List<WallPaperCategoryBean>> categoryLiveData = new MutableLiveData<>();

    public LazyHomeViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<WallPaperCategoryBean>> getCategoryLiveData() {
        return categoryLiveData;
    }

    public void loadCategories(int type) {
        repository.getCategories(type, new IResponse<List<WallPaperCategoryBean>>() {
            @Override
            public void onSuccess(List<WallPaperCategoryBean> response) {
                // postValue is safe to call from any thread, unlike setValue. If several posts
                // arrive before the main thread runs, observers see only the last one.
                categoryLiveData.postValue(response);
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                Logger.log("LazyHomeViewModel", "categories of type " + type + " failed: " + errCode + " " + errMsg);
            }
        });
    }
}
