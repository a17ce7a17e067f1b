// Stand-in for the ad scene SDK's manager (not rebuilt): one instance, initialised once.
package unnamed;

import android.content.Context;

public class SceneManager {
    private static SceneManager instance;
    private boolean initialized;

    private SceneManager() {
    }

    public static synchronized SceneManager getInstance(Context context) {
        if (instance == null) {
            instance = new SceneManager();
        }
        return instance;
    }

    public SceneManager init() {
        initialized = true;
        return this;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
