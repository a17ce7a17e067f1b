/*
 * Holds a page count and a list of WallPaperSourceBean.RecordsBean items, the same record type
 * WallPaperSourceBean lists, so one record handler serves both. Until they are set, pages is 0 and
 * records is null.
 */
package com.wk.wallpaper.bean;

import java.util.List;

public class HandpickBean {
    private int pages;
    private List<WallPaperSourceBean.RecordsBean> records;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<WallPaperSourceBean.RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<WallPaperSourceBean.RecordsBean> records) {
        this.records = records;
    }
}
