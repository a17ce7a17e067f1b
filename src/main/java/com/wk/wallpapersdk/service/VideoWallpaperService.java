/*
 * A live wallpaper service that returns a new base Engine each time one is requested.
 */
package com.wk.wallpapersdk.service;

import android.service.wallpaper.WallpaperService;

public class VideoWallpaperService extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }
}
