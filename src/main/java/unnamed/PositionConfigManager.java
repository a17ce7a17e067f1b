/*
 * Process-wide map of PositionConfigBean by position id, which all threads share through static
 * methods.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The ad position configs that the program has, by position id. */
public class PositionConfigManager {
    private static final Map<String, PositionConfigBean> beans = new ConcurrentHashMap<>();

    public static PositionConfigBean getBean(String posId) {
        // ConcurrentHashMap rejects a null key, so a null id answers null here instead of
        // throwing.
        return posId == null ? null : beans.get(posId);
    }

    public static void putBean(String posId, PositionConfigBean bean) {
        beans.put(posId, bean);
    }
}
