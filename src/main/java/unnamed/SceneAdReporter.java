/*
 * Builds a nested JSON report from the scene-ad service's request header, its product id, a
 * context tag, the caller's event body and a result string. It then queues the report as a Volley
 * POST to a test or production URL, chosen by the service's test flag.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.xiang.yun.common.base.services.IModuleSceneAdService;

import org.json.JSONObject;

public class SceneAdReporter extends BaseReporter {

    private static final String testUrl = KeyHelper.decode("");
    private static final String prodUrl = KeyHelper.decode("");

    public String getReportUrl() {
        // The flag is read on every call, so the target follows the service's current test
        // setting.
        if (getSceneAdService().isTest())
            return testUrl;
        return prodUrl;
    }

    @Override
    public void sendRequest(Context context, String result, JSONObject eventBody) {
        final IModuleSceneAdService moduleSceneAdService = getSceneAdService();
        try {
            JSONObject root = new JSONObject();
            JSONObject body = new JSONObject();

            final JSONObject header = moduleSceneAdService.getRequestHeader();
            body.put(KeyHelper.decode(""), header);
            body.put(KeyHelper.decode(""), moduleSceneAdService.getPrdId() + KeyHelper.decode("") + ContextUtils.getTag(context));
            // The caller's eventBody is changed in place: a boolean entry is always added, and a
            // header string is added only when a header exists.
            eventBody.put(KeyHelper.decode(""), true);
            if (header != null) {
                eventBody.put(KeyHelper.decode(""), header.optString(KeyHelper.decode("")));
            }
            body.put(KeyHelper.decode(""), eventBody);
            body.put(KeyHelper.decode(""), result);
            root.put(KeyHelper.decode(""), body);
            root.put(KeyHelper.decode(""), 0);
            root.put(KeyHelper.decode(""), 0);
            // Both listeners are null, so the response and any network error go unhandled once the
            // request is queued.
            RequestQueueProvider.getRequestQueue(context).add(new JsonObjectRequest(Request.Method.POST, getReportUrl(), root, null, null));
        } catch (Exception ex) {
            // reporting failures are ignored
        }
    }
}
