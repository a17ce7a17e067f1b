/*
 * A single shared instance that decides, from a position's config alone, whether the gate pool
 * applies; a null config counts as closed.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

public class AdSourceGate {
    private static final AdSourceGate instance = new AdSourceGate();

    public static AdSourceGate getInstance() {
        return instance;
    }

    /** The gate pool serves a position whose config opens it. */
    public boolean isOpen(String posId, PositionConfigBean bean) {
        return bean != null && bean.isEnableGate();
    }
}
