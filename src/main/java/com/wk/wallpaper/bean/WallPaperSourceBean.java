/*
 * Holds one page of wallpaper results: a page count and a list of RecordsBean items. Each record
 * carries an id, a source URL, a category name, three flags and an untyped mBannerBean slot.
 * HandpickBean lists the same RecordsBean type, so changing its fields changes both lists. Fields
 * start at null, false or 0, and no setter checks its input.
 */
package com.wk.wallpaper.bean;

import java.util.List;

public class WallPaperSourceBean {
    private int pages;
    private List<RecordsBean> records;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * It is static, so a record is made without any WallPaperSourceBean, and HandpickBean can hold
     * records on its own.
     */
    public static class RecordsBean {
        private String id;
        private String sourceUrl;
        private String categoryName;
        private boolean newUser;
        private boolean adType;
        private boolean adFail;
        /**
         * Declared as Object, so it takes any value; readers must cast it back to the type that
         * was stored.
         */
        private Object mBannerBean;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }

        public void setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public boolean isNewUser() {
            return newUser;
        }

        public void setNewUser(boolean newUser) {
            this.newUser = newUser;
        }

        public boolean isAdType() {
            return adType;
        }

        public void setAdType(boolean adType) {
            this.adType = adType;
        }

        public boolean isAdFail() {
            return adFail;
        }

        public void setAdFail(boolean adFail) {
            this.adFail = adFail;
        }

        public Object getmBannerBean() {
            return mBannerBean;
        }

        public void setmBannerBean(Object mBannerBean) {
            this.mBannerBean = mBannerBean;
        }
    }
}
