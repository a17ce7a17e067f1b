/*
 * Static holder of one list reference. setRecords keeps the caller's list without copying, so
 * later edits to that list show through getRecords. The list is null until set.
 */
package unnamed;

import com.wk.wallpaper.bean.WallPaperSourceBean;

import java.util.List;

/** The records that the detail pager shows. */
public class WallpaperCache {
    private static List<WallPaperSourceBean.RecordsBean> records;

    public static List<WallPaperSourceBean.RecordsBean> getRecords() {
        return records;
    }

    public static void setRecords(List<WallPaperSourceBean.RecordsBean> records) {
        WallpaperCache.records = records;
    }
}
