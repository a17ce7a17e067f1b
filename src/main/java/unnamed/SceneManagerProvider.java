/*
 * Returns what init() yields on SceneManager's instance for the context, so init runs on every
 * call.
 */
package unnamed;

import android.content.Context;

public class SceneManagerProvider {

    public static SceneManager getSceneManager(Context context) {
        return SceneManager.getInstance(context).init();
    }
}
