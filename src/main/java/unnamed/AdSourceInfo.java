/*
 * Captures an ad source's price, id, source name and priority along with one of four integer
 * states. The values are either read from an AdLoader or taken from an AdConfig plus a state and
 * priority supplied by the caller. The is* checks compare state with the constants, and describe
 * turns state into a decoded label.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public class AdSourceInfo {
    public static final int STATE_IDLE = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_BIDDING = 2;
    public static final int STATE_CACHED = 3;

    public final double price;
    public final String adId;
    public final String sourceName;
    public final int priority;
    /*
     * 1 = ready
     * 2 = bidding
     * 3 = cached
     */
    public int state;

    public boolean isCached() {
        return state == STATE_CACHED;
    }

    public boolean isIdle() {
        return state == STATE_IDLE;
    }

    public boolean isBidding() {
        return state == STATE_BIDDING;
    }

    /**
     * Checks ready, bidding, cached, then idle, and each of these returns its own decoded label;
     * the final branch catches any other state value.
     */
    public String describe() {
        if (isReady()) {
            return KeyHelper.decode("");
        } else if (isBidding()) {
            return KeyHelper.decode("");
        } else if (isCached()) {
            return KeyHelper.decode("");
        } else if (isIdle()) {
            return KeyHelper.decode("");
        } else {
            return KeyHelper.decode("");
        }
    }

    public AdSourceInfo(AdLoader loader) {
        this.price = loader.getPrice();
        this.adId = loader.getAdId();
        this.sourceName = loader.getSourceName();

        // If the loader reports more than one condition, the earliest check wins: ready, then
        // bidding, then cached, and idle otherwise.
        if (loader.isReady()) {
            state = STATE_READY;
        } else if (loader.isBidding()) {
            state = STATE_BIDDING;
        } else if (loader.isCached()) {
            state = STATE_CACHED;
        } else {
            state = STATE_IDLE;
        }

        this.priority = loader.getPriority();
    }

    public boolean isReady() {
        return state == STATE_READY;
    }

    /**
     * State and priority are stored without range checks, so a state outside the four constants
     * makes every is* check false.
     */
    public AdSourceInfo(AdConfig adConfig, int state, int priority) {
        this.price = adConfig.getPrice();
        this.adId = adConfig.getAdId();
        this.sourceName = adConfig.getSourceName();
        this.state = state;
        this.priority = priority;
    }
}
