/*
 * Each server call builds a relative path with its query and sends it through the shared volley
 * queue as a string request. fastjson then parses the reply text into the bean the callback
 * expects. Every call goes through request, which joins the base URL and the path. It also turns
 * parse and network failures into onFailure with a short code.
 */
package unnamed;

import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.blankj.utilcode.util.Utils;
import com.blizzard.tool.network.response.IResponse;
import com.wk.wallpaper.bean.HandpickBean;
import com.wk.wallpaper.bean.WallPaperCategoryBean;
import com.wk.wallpaper.bean.WallPaperCountBean;
import com.wk.wallpaper.bean.WallPaperSourceBean;

import java.util.List;
import java.util.function.Function;

/**
 * The wallpaper server's calls. The server's base URL is the setting {@link #BASE_URL_PROPERTY};
 * replies arrive on the main thread.
 */
public class WallpaperRepository {
    public static final String BASE_URL_PROPERTY = "wallpaper.server.url";

    public void getCategories(int type, IResponse<List<WallPaperCategoryBean>> callback) {
        request(Request.Method.GET, "categories?type=" + type, s -> JSON.parseArray(s, WallPaperCategoryBean.class), callback);
    }

    public void getCount(IResponse<WallPaperCountBean> callback) {
        request(Request.Method.GET, "count", s -> JSON.parseObject(s, WallPaperCountBean.class), callback);
    }

    public void updateCount(IResponse<WallPaperCountBean> callback) {
        request(Request.Method.POST, "count/update", s -> JSON.parseObject(s, WallPaperCountBean.class), callback);
    }

    public void getHandpick(int pageNum, String pageSource, long startTime, int count, IResponse<HandpickBean> callback) {
        // Caller strings are encoded with Uri.encode, so a space or & cannot break the query;
        // numbers and booleans need no encoding.
        String path = "handpick?pageNum=" + pageNum + "&pageSource=" + Uri.encode(pageSource)
                + "&startTime=" + startTime + "&count=" + count;
        request(Request.Method.GET, path, s -> JSON.parseObject(s, HandpickBean.class), callback);
    }

    public void getWallpaperList(boolean isNewUser, String categoryId, int pageNum, int startTime, int pageSize, int packId,
                                 IResponse<WallPaperSourceBean> callback) {
        String path = "wallpapers?categoryId=" + Uri.encode(categoryId) + "&pageNum=" + pageNum + "&startTime=" + startTime
                + "&pageSize=" + pageSize + "&packId=" + packId + "&newUser=" + isNewUser;
        request(Request.Method.GET, path, s -> JSON.parseObject(s, WallPaperSourceBean.class), callback);
    }

    /** Answers the wallpaper's record as the server encodes it. */
    public void getWallpaperDetail(String id, IResponse<String> callback) {
        request(Request.Method.GET, "wallpaper?id=" + Uri.encode(id), s -> s, callback);
    }

    private <T> void request(int method, String path, Function<String, T> parser, IResponse<T> callback) {
        // The property is read on every call, so changing it redirects later requests. The base
        // must end in a slash because the path is appended directly.
        String url = System.getProperty(BASE_URL_PROPERTY, "http://localhost:8080/") + path;
        // Volley runs the first lambda with the reply text and the second on error. With no HTTP
        // response the error code is "network", otherwise it is the status, e.g. "404".
        // String.valueOf turns a null message into "null".
        RequestQueueProvider.getRequestQueue(Utils.getApp()).add(new StringRequest(method, url, reply -> {
            T data;
            try {
                // A RuntimeException from parsing, such as malformed JSON, becomes
                // onFailure("parse", message).
                data = parser.apply(reply);
            } catch (RuntimeException e) {
                callback.onFailure("parse", e.getMessage());
                return;
            }
            // onSuccess sits outside the try, so an exception thrown by the callback is not
            // reported as a parse failure.
            callback.onSuccess(data);
        }, error -> callback.onFailure(error.networkResponse == null ? "network"
                : String.valueOf(error.networkResponse.statusCode), String.valueOf(error.getMessage()))));
    }
}
