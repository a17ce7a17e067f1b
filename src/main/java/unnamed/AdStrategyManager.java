/*
 * A single shared instance that answers, from a position's config alone, whether the strategy pool
 * applies; a null config counts as not enabled.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

public class AdStrategyManager {
    private static final AdStrategyManager instance = new AdStrategyManager();

    public static AdStrategyManager getInstance() {
        return instance;
    }

    /** The strategy pool serves a position whose config enables it. */
    public boolean isEnabled(String posId, PositionConfigBean bean) {
        return bean != null && bean.isEnableStrategy();
    }
}
