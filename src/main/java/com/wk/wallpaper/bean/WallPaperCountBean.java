/*
 * Holds three int counts, for wallpapers, categories and updates. The setters store any value
 * unchecked, so each count starts at 0 and can hold negatives if given.
 */
package com.wk.wallpaper.bean;

public class WallPaperCountBean {
    private int wallpaperCount;
    private int categoryCount;
    private int updateCount;

    public int getWallpaperCount() {
        return wallpaperCount;
    }

    public void setWallpaperCount(int wallpaperCount) {
        this.wallpaperCount = wallpaperCount;
    }

    public int getCategoryCount() {
        return categoryCount;
    }

    public void setCategoryCount(int categoryCount) {
        this.categoryCount = categoryCount;
    }

    public int getUpdateCount() {
        return updateCount;
    }

    public void setUpdateCount(int updateCount) {
        this.updateCount = updateCount;
    }
}
