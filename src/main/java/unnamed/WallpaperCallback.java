/*
 * Callback receiving one list of wallpaper records.
 */
package unnamed;

import com.wk.wallpaper.bean.WallPaperSourceBean;

import java.util.List;

public interface WallpaperCallback {
    void onResult(List<WallPaperSourceBean.RecordsBean> records);
}
