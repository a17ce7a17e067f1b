/*
 * Picks the ad loader to use for an ad position by drawing candidates from four pools: cache,
 * strategy, gate and SDK. Each pool is consulted only when its switch is on for that position.
 * selectBestLoader reduces the pool picks to the one with the highest eCPM, and selectLoaders
 * ranks them in an ordered set of LoaderCandidate and also reports a runner-up; both then weigh
 * the winner against the loader already in use. A winner that displaces the current loader is
 * started unless skipStart is set. collectCandidates instead lists every pooled loader for a
 * position and ad type, sorted by ResultComparator, and this class keeps no state of its own.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

public class AdLoaderSelector {

    /**
     * Null or empty sets add nothing; otherwise each entry is wrapped as an AdSourceInfo around
     * its loader, in the set's iteration order.
     */
    private static void addEntries(List<AdSourceInfo> list, Set<CacheEntry> entries) {
        if (entries != null && entries.size() != 0) {
            for (CacheEntry entry : entries) {
                list.add(new AdSourceInfo(entry.loader));
            }
        }
    }

    /**
     * The cache pool is keyed by the position's virtual id, while the strategy, gate and SDK pools
     * are keyed by the ad type as a string, so type 3 looks up "3".
     */
    public static List<AdSourceInfo> collectCandidates(@NonNull String posId, int type) {
        PositionConfigBean posBean = PositionConfigManager.getBean(posId);
        String vAdPosId = null;
        if (posBean != null) {
            vAdPosId = posBean.getVAdPosId();
        }
        // TextUtils.isEmpty covers both null and "", so a missing config bean or a blank virtual
        // id both fall back to posId itself.
        if (TextUtils.isEmpty(vAdPosId)) {
            vAdPosId = posId;
        }
        String typeKey = String.valueOf(type);
        ArrayList<AdSourceInfo> result = new ArrayList<>();
        boolean isStrategyOpen = AdStrategyManager.getInstance().isEnabled(posId, posBean);
        boolean isSdkOpen = SdkSourceConfig.isEnabled();
        // Caching needs a config bean that enables it; with no bean the cache pool is skipped, and
        // the other pools still decide through their own checks.
        boolean useCache = posBean != null && posBean.isEnableCache();
        boolean isGateOpen = AdSourceGate.getInstance().isOpen(posId, posBean);
        // Pools are appended in the order cache, strategy, gate, SDK; Collections.sort is stable,
        // so entries the comparator ranks equal keep this order.
        if (useCache) {
            addEntries(result, AdLoaderPools.cachePool().getEntries(vAdPosId, true));
        }
        if (isStrategyOpen) {
            addEntries(result, AdLoaderPools.strategyPool().getEntries(typeKey, true));
        }
        if (isGateOpen) {
            addEntries(result, AdLoaderPools.gatePool().getEntries(typeKey, true));
        }
        if (isSdkOpen) {
            addEntries(result, AdLoaderPools.sdkPool().getEntries(typeKey, true));
        }
        Collections.sort(result, new ResultComparator());
        return result;
    }

    // Returns the loader with the higher eCPM; on a tie the first one wins.
    private static AdLoader higherPriceLoader(AdLoader loader1, AdLoader loader2) {
        if (loader2 != null) {
            if (loader1 != null && loader1.getEcpm() >= loader2.getEcpm()) {
                return loader1;
            }
            return loader2;
        }
        return loader1;
    }
    /**
     * Always passes skipStart as false, so a loader returned from here has already had start()
     * called.
     */
    public static AdLoader selectLoader(String posId, XYAdHandler handler, AdLoader current, boolean isAsyncReturn) {
        return selectBestLoader(posId, handler, current, isAsyncReturn, false);
    }

    // Index 0 holds the loader to use (or null), index 1 the next best candidate.
    public static AdLoader[] selectLoaders(String posId, XYAdHandler handler, AdLoader current, boolean isAsyncReturn, boolean skipStart) {
        // With no current loader the price to beat is -1.0, so a best loader with any eCPM of zero
        // or more wins on price.
        double currentPrice = current != null ? current.getEcpm() : -1.0;
        PositionConfigBean posBean = PositionConfigManager.getBean(posId);
        String cacheKey = handler.getCacheKey();
        String strategyKey = handler.getStrategyKey();
        String sdkKey = handler.getSdkKey();
        String gateKey = handler.getGateKey();
        String tag = handler.getLogTag();
        // Both slots start null; slot 0 is filled only when the best candidate is finally
        // accepted.
        AdLoader[] bestLoaders = new AdLoader[2];
        boolean isStrategyOpen = AdStrategyManager.getInstance().isEnabled(posId, posBean);
        AdLoader[] strategyLoaders = null;
        if (isStrategyOpen) {
            AdLogger.log(tag, StringCipher.decrypt(""));
            // Slot 0 of each pool's array is treated as that pool's best, but every non-null entry
            // of the array later goes into the candidate set.
            strategyLoaders = AdLoaderPools.strategyPool().pickStrategyLoaders(strategyKey, current, isAsyncReturn);
            if (strategyLoaders == null || strategyLoaders[0] == null) {
                AdLogger.log(tag, StringCipher.decrypt(""));
            } else {
                AdLoader bestLoader = strategyLoaders[0];
                AdLogger.log(tag, StringCipher.decrypt("") + bestLoader.getLoaderId());
                AdLogger.log(tag, StringCipher.decrypt("") + bestLoader.getEcpm());
            }
        } else {
            AdLogger.log(tag, StringCipher.decrypt(""));
        }
        AdLoader[] sdkLoaders = null;
        if (SdkSourceConfig.isEnabled()) {
            AdLogger.log(tag, StringCipher.decrypt(""));
            sdkLoaders = AdLoaderPools.sdkPool().pickSdkLoaders(sdkKey, posId, handler.getSdkOption(), current, isAsyncReturn);
            if (sdkLoaders == null || sdkLoaders[0] == null) {
                AdLogger.log(tag, StringCipher.decrypt(""));
            } else {
                AdLoader bestLoader = sdkLoaders[0];
                AdLogger.log(tag, StringCipher.decrypt("") + bestLoader.getLoaderId());
                AdLogger.log(tag, StringCipher.decrypt("") + bestLoader.getEcpm());
            }
        } else {
            AdLogger.log(tag, StringCipher.decrypt(""));
        }
        AdLoader[] cacheLoaders = null;
        // Same cache rule as collectCandidates: no bean, or caching off, means the cache pool is
        // not consulted.
        if (posBean == null || !posBean.isEnableCache()) {
            AdLogger.log(tag, StringCipher.decrypt(""));
        } else {
            AdLogger.log(tag, StringCipher.decrypt(""));
            cacheLoaders = AdLoaderPools.cachePool().pickCacheLoaders(cacheKey, current, isAsyncReturn);
            if (cacheLoaders == null || cacheLoaders[0] == null) {
                AdLogger.log(tag, StringCipher.decrypt(""));
            } else {
                AdLoader bestLoader = cacheLoaders[0];
                AdLogger.log(tag, StringCipher.decrypt("") + bestLoader.getLoaderId());
                AdLogger.log(tag, StringCipher.decrypt("") + bestLoader.getEcpm());
            }
        }
        AdLoader[] gateLoaders = null;
        if (!AdSourceGate.getInstance().isOpen(posId, posBean)) {
            AdLogger.log(tag, StringCipher.decrypt(""));
        } else {
            AdLogger.log(tag, StringCipher.decrypt(""));
            gateLoaders = AdLoaderPools.gatePool().pickGateLoaders(gateKey, current, isAsyncReturn);
            if (gateLoaders == null || gateLoaders[0] == null) {
                AdLogger.log(tag, StringCipher.decrypt(""));
            } else {
                AdLoader bestLoader = gateLoaders[0];
                AdLogger.log(tag, StringCipher.decrypt("") + bestLoader.getLoaderId());
                AdLogger.log(tag, StringCipher.decrypt("") + bestLoader.getEcpm());
            }
        }
        // TreeSet ranks by LoaderCandidate's natural order, so first() is the top candidate; a
        // candidate comparing equal to one already present is not added, so insertion order
        // (cache, strategy, gate, SDK) decides which of equals survives.
        NavigableSet<LoaderCandidate> candidates = new TreeSet<>();
        addLoaders(candidates, cacheLoaders);
        addLoaders(candidates, strategyLoaders);
        addLoaders(candidates, gateLoaders);
        addLoaders(candidates, sdkLoaders);
        LoaderCandidate bestCandidate = null;
        if (!candidates.isEmpty()) {
            bestCandidate = candidates.first();
        }
        AdLoader bestLoader = null;
        if (bestCandidate != null) {
            bestLoader = bestCandidate.loader;
        }
        // current joins only after the best has been read, so it cannot become best through this
        // call, yet higher() below may return it as the runner-up.
        addLoaders(candidates, current);
        LoaderCandidate nextCandidate = null;
        // higher() gives the next element strictly after the best in the set's order, or null when
        // the best is the last one.
        if (bestCandidate != null && !candidates.isEmpty()) {
            nextCandidate = candidates.higher(bestCandidate);
        }
        AdLoader nextLoader = null;
        if (nextCandidate != null) {
            nextLoader = nextCandidate.loader;
        }
        // Slot 0 is cleared here so that every early return below reports "no switch" while slot 1
        // keeps the runner-up.
        bestLoaders[0] = null;
        bestLoaders[1] = nextLoader;
        if (bestLoader == null) {
            return bestLoaders;
        } else if (bestLoader == current) {
            AdLogger.log(tag, StringCipher.decrypt(""));
            return bestLoaders;
        } else {
            double nowPrice = bestLoader.getEcpm();
            AdLogger.log(tag, StringCipher.decrypt("") + bestLoader.getSourceName() + StringCipher.decrypt("") + bestLoader.getLoaderId() + StringCipher.decrypt("") + nowPrice);
            // For an async return whose current loader LoaderUtils.isExempt accepts, the price and
            // rank checks are skipped and the best is taken even if cheaper.
            if (isAsyncReturn && current != null && LoaderUtils.isExempt(current)) {
                AdLogger.log(tag, StringCipher.decrypt("") + nowPrice);
            } else if (nowPrice < currentPrice) {
                AdLogger.log(tag, StringCipher.decrypt("") + nowPrice + StringCipher.decrypt("") + currentPrice + StringCipher.decrypt(""));
                bestLoaders[1] = bestLoader;
                return bestLoaders;
            } else if (nowPrice == currentPrice) {
                int bestRank = priorityRank(bestLoader);
                if (priorityRank(current) >= bestRank) {
                    AdLogger.log(tag, StringCipher.decrypt("") + nowPrice + StringCipher.decrypt("") + bestLoader.getLoaderId() + StringCipher.decrypt("") + current.getLoaderId() + StringCipher.decrypt(""));
                    return bestLoaders;
                }
            }
            // The loader is started before it is returned; with skipStart set, starting is left to
            // the caller.
            if (!skipStart) {
                bestLoader.start();
            }
            bestLoaders[0] = bestLoader;
            return bestLoaders;
        }
    }

    // Tie-break rank used when two loaders have the same eCPM; null ranks lowest.
    private static int priorityRank(@Nullable AdLoader loader) {
        if (loader == null) {
            return -1;
        }
        boolean isHighPriority = loader.isHighPriority();
        boolean isSecondPriority = loader.isSecondPriority();
        boolean isThirdPriority = loader.isThirdPriority();
        boolean useRealPrice = loader.isRealPrice();
        // Real price with none of the three priority flags set.
        boolean isFallbackPriority = useRealPrice && !isHighPriority && !isSecondPriority && !isThirdPriority;
        // Loaders not using real price rank highest (10) whatever their flags; among real-price
        // loaders the order is no flag 9, high 8, second 7, third 6.
        if (!useRealPrice) {
            return 10;
        }
        if (isFallbackPriority) {
            return 9;
        }
        if (isHighPriority) {
            return 8;
        }
        if (isSecondPriority) {
            return 7;
        }
        if (isThirdPriority) {
            return 6;
        }
        return 0;
    }

    /**
     * Takes either pool arrays or a single loader; a null array is ignored, and so are null
     * elements, which covers a null current passed as one varargs element.
     */
    private static void addLoaders(Collection<LoaderCandidate> collection, AdLoader... loaders) {
        if (loaders != null) {
            for (AdLoader loader : loaders) {
                if (loader != null) {
                    collection.add(new LoaderCandidate(loader));
                }
            }
        }
    }

    /**
     * Single-result form of selectLoaders: each enabled pool yields at most one loader, the
     * highest eCPM among them is weighed against current by the same price and rank rules, and
     * null means keep the current loader.
     */
    public static AdLoader selectBestLoader(String posId, XYAdHandler handler, AdLoader current, boolean isAsyncReturn, boolean skipStart) {
        double currentPrice = current != null ? current.getEcpm() : -1.0;
        PositionConfigBean posBean = PositionConfigManager.getBean(posId);
        String cacheKey = handler.getCacheKey();
        String strategyKey = handler.getStrategyKey();
        String sdkKey = handler.getSdkKey();
        String gateKey = handler.getGateKey();
        String tag = handler.getLogTag();
        boolean isStrategyOpen = AdStrategyManager.getInstance().isEnabled(posId, posBean);
        AdLoader strategyLoader = null;
        if (isStrategyOpen) {
            AdLogger.log(tag, StringCipher.decrypt(""));
            strategyLoader = AdLoaderPools.strategyPool().pickStrategyLoader(strategyKey, current, isAsyncReturn, true);
            if (strategyLoader != null) {
                AdLogger.log(tag, StringCipher.decrypt("") + strategyLoader.getLoaderId());
                AdLogger.log(tag, StringCipher.decrypt("") + strategyLoader.getEcpm());
            } else {
                AdLogger.log(tag, StringCipher.decrypt(""));
            }
        } else {
            AdLogger.log(tag, StringCipher.decrypt(""));
        }
        AdLoader sdkLoader = null;
        if (SdkSourceConfig.isEnabled()) {
            AdLogger.log(tag, StringCipher.decrypt(""));
            sdkLoader = AdLoaderPools.sdkPool().pickSdkLoader(sdkKey, posId, handler.getSdkOption(), current, isAsyncReturn, true);
            if (sdkLoader != null) {
                AdLogger.log(tag, StringCipher.decrypt("") + sdkLoader.getLoaderId());
                AdLogger.log(tag, StringCipher.decrypt("") + sdkLoader.getEcpm());
            } else {
                AdLogger.log(tag, StringCipher.decrypt(""));
            }
        } else {
            AdLogger.log(tag, StringCipher.decrypt(""));
        }
        AdLoader cacheLoader = null;
        if (posBean == null || !posBean.isEnableCache()) {
            AdLogger.log(tag, StringCipher.decrypt(""));
        } else {
            AdLogger.log(tag, StringCipher.decrypt(""));
            cacheLoader = AdLoaderPools.cachePool().pickCacheLoader(cacheKey, current, isAsyncReturn, true);
            if (cacheLoader != null) {
                AdLogger.log(tag, StringCipher.decrypt("") + cacheLoader.getLoaderId());
                AdLogger.log(tag, StringCipher.decrypt("") + cacheLoader.getEcpm());
            } else {
                AdLogger.log(tag, StringCipher.decrypt(""));
            }
        }
        AdLoader gateLoader = null;
        if (!AdSourceGate.getInstance().isOpen(posId, posBean)) {
            AdLogger.log(tag, StringCipher.decrypt(""));
        } else {
            AdLogger.log(tag, StringCipher.decrypt(""));
            gateLoader = AdLoaderPools.gatePool().pickGateLoader(gateKey, current, isAsyncReturn, true);
            if (gateLoader != null) {
                AdLogger.log(tag, StringCipher.decrypt("") + gateLoader.getLoaderId());
                AdLogger.log(tag, StringCipher.decrypt("") + gateLoader.getEcpm());
            } else {
                AdLogger.log(tag, StringCipher.decrypt(""));
            }
        }
        // On equal eCPM the earlier argument wins at each step, so ties resolve cache, then
        // strategy, then gate, then SDK; for example gate 5.0, SDK 5.0, strategy 4.0 and cache 5.0
        // yields the cache loader.
        AdLoader bestLoader = higherPriceLoader(cacheLoader, higherPriceLoader(strategyLoader, higherPriceLoader(gateLoader, sdkLoader)));
        if (bestLoader == null) {
            return null;
        }
        // The best is already the loader in use, so null tells the caller nothing changes.
        if (bestLoader == current) {
            AdLogger.log(tag, StringCipher.decrypt(""));
            return null;
        }
        double nowPrice = bestLoader.getEcpm();
        AdLogger.log(tag, StringCipher.decrypt("") + bestLoader.getSourceName() + StringCipher.decrypt("") + bestLoader.getLoaderId() + StringCipher.decrypt("") + nowPrice);
        if (isAsyncReturn && current != null && LoaderUtils.isExempt(current)) {
            AdLogger.log(tag, StringCipher.decrypt("") + nowPrice);
        } else if (nowPrice < currentPrice) {
            AdLogger.log(tag, StringCipher.decrypt("") + nowPrice + StringCipher.decrypt("") + currentPrice + StringCipher.decrypt(""));
            return null;
        } else if (nowPrice == currentPrice) {
            // Same tie rule as in selectLoaders: equal eCPM switches only to a loader with
            // strictly higher priorityRank.
            int bestRank = priorityRank(bestLoader);
            if (priorityRank(current) >= bestRank) {
                AdLogger.log(tag, StringCipher.decrypt("") + nowPrice + StringCipher.decrypt("") + bestLoader.getLoaderId() + StringCipher.decrypt("") + current.getLoaderId() + StringCipher.decrypt(""));
                return null;
            }
        }
        // Starting happens here unless skipStart defers it to the caller.
        if (!skipStart) {
            bestLoader.start();
        }
        return bestLoader;
    }
}
