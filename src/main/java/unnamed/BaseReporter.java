/*
 * Base class for reporters that send a result and a JSON event body. All subclasses share one
 * scene ad service, built with ContextUtils' product id when the class loads.
 */
package unnamed;

import android.content.Context;

import com.xiang.yun.common.base.services.IModuleSceneAdService;

import org.json.JSONObject;

/** A reporter of ad scene events to the scene ad service's server. */
public abstract class BaseReporter {
    private static final IModuleSceneAdService sceneAdService = new IModuleSceneAdService(ContextUtils.PRODUCT_ID);

    public IModuleSceneAdService getSceneAdService() {
        return sceneAdService;
    }

    public abstract void sendRequest(Context context, String result, JSONObject eventBody);
}
