/*
 * Groups ad loaders by key and picks the best by eCPM. add appends a loader to its key's
 * insertion-ordered set. Every pick method ranks a snapshot of that set, optionally ready loaders
 * only, from highest eCPM down, then returns the top loader or the top two. The named pick
 * variants all share this one ranking.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Loaded ad loaders by key, in the order they were added. */
public class AdLoaderPool {
    /**
     * Reads and writes go through the synchronized add and getEntries, which hold this object's
     * lock.
     */
    private final Map<String, Set<CacheEntry>> entries = new HashMap<>();

    public synchronized void add(String key, AdLoader loader) {
        // Each call wraps the loader in a new CacheEntry, which keeps identity equality, so adding
        // the same loader twice stores two entries and ranks it twice.
        entries.computeIfAbsent(key, k -> new LinkedHashSet<>()).add(new CacheEntry(loader));
    }

    /** The key's entries, a copy when asked; empty for an unknown key. */
    public synchronized Set<CacheEntry> getEntries(String key, boolean copy) {
        Set<CacheEntry> set = entries.get(key);
        if (set == null) {
            return Collections.emptySet();
        }
        return copy ? new LinkedHashSet<>(set) : set;
    }

    /** The key's loaders, highest eCPM first; the earlier added first among equals. */
    private List<AdLoader> ranked(String key, boolean readyOnly) {
        List<AdLoader> list = new ArrayList<>();
        // Iterates a copy taken under the lock, so a concurrent add cannot disturb the loop;
        // isReady and getEcpm run outside the lock.
        for (CacheEntry entry : getEntries(key, true)) {
            if (!readyOnly || entry.loader.isReady()) {
                list.add(entry.loader);
            }
        }
        // The comparator's arguments are swapped to sort from highest down. List.sort is stable,
        // so equal eCPMs keep add order: A 2.0, B 5.0 and C 2.0, added in that order, rank B, A,
        // C.
        list.sort((a, b) -> Double.compare(b.getEcpm(), a.getEcpm()));
        return list;
    }

    /** The key's best loader (only among ready ones when asked), or null. */
    public AdLoader pickLoader(String key, AdLoader current, boolean isAsyncReturn, boolean readyOnly) {
        List<AdLoader> list = ranked(key, readyOnly);
        return list.isEmpty() ? null : list.get(0);
    }

    /** The key's best ready loader and the next one after it, each null when there is none. */
    public AdLoader[] pickLoaders(String key, AdLoader current, boolean isAsyncReturn) {
        List<AdLoader> list = ranked(key, true);
        // The array always has two slots: one ready loader gives {it, null}, and none gives {null,
        // null}.
        return new AdLoader[]{list.isEmpty() ? null : list.get(0), list.size() < 2 ? null : list.get(1)};
    }

    public AdLoader pickCacheLoader(String key, AdLoader current, boolean isAsyncReturn, boolean readyOnly) {
        return pickLoader(key, current, isAsyncReturn, readyOnly);
    }

    public AdLoader pickStrategyLoader(String key, AdLoader current, boolean isAsyncReturn, boolean readyOnly) {
        return pickLoader(key, current, isAsyncReturn, readyOnly);
    }

    public AdLoader pickGateLoader(String key, AdLoader current, boolean isAsyncReturn, boolean readyOnly) {
        return pickLoader(key, current, isAsyncReturn, readyOnly);
    }

    public AdLoader pickSdkLoader(String key, String posId, Object sdkOption, AdLoader current, boolean isAsyncReturn, boolean readyOnly) {
        return pickLoader(key, current, isAsyncReturn, readyOnly);
    }

    public AdLoader[] pickCacheLoaders(String key, AdLoader current, boolean isAsyncReturn) {
        return pickLoaders(key, current, isAsyncReturn);
    }

    public AdLoader[] pickStrategyLoaders(String key, AdLoader current, boolean isAsyncReturn) {
        return pickLoaders(key, current, isAsyncReturn);
    }

    public AdLoader[] pickGateLoaders(String key, AdLoader current, boolean isAsyncReturn) {
        return pickLoaders(key, current, isAsyncReturn);
    }

    public AdLoader[] pickSdkLoaders(String key, String posId, Object sdkOption, AdLoader current, boolean isAsyncReturn) {
        return pickLoaders(key, current, isAsyncReturn);
    }
}
