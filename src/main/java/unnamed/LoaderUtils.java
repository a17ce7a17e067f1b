/*
 * One check: a loader counts as exempt exactly when it reports not ready.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public class LoaderUtils {
    /** A loader with no ad ready holds no price that a better ad must beat. */
    public static boolean isExempt(AdLoader loader) {
        return !loader.isReady();
    }
}
