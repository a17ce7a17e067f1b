/*
 * Wraps one ad loader; with no equals override, every entry is a distinct set member.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public class CacheEntry {
    public final AdLoader loader;

    public CacheEntry(AdLoader loader) {
        this.loader = loader;
    }
}
