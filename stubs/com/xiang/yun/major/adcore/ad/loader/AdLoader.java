// Stand-in for the ad SDK's loader: holds the values that the selector reads; start() does nothing.
package com.xiang.yun.major.adcore.ad.loader;

public class AdLoader {
    private final String loaderId;
    private final double ecpm;
    private String adId;
    private String sourceName;
    private int priority;
    private boolean highPriority;
    private boolean secondPriority;
    private boolean thirdPriority;
    private boolean realPrice = true;
    private boolean ready = true;
    private boolean bidding;
    private boolean cached;

    public AdLoader(String loaderId, double ecpm) {
        this.loaderId = loaderId;
        this.ecpm = ecpm;
    }

    public void start() {
    }

    public double getEcpm() {
        return ecpm;
    }

    public double getPrice() {
        return ecpm;
    }

    public String getLoaderId() {
        return loaderId;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isHighPriority() {
        return highPriority;
    }

    public void setHighPriority(boolean highPriority) {
        this.highPriority = highPriority;
    }

    public boolean isSecondPriority() {
        return secondPriority;
    }

    public void setSecondPriority(boolean secondPriority) {
        this.secondPriority = secondPriority;
    }

    public boolean isThirdPriority() {
        return thirdPriority;
    }

    public void setThirdPriority(boolean thirdPriority) {
        this.thirdPriority = thirdPriority;
    }

    public boolean isRealPrice() {
        return realPrice;
    }

    public void setRealPrice(boolean realPrice) {
        this.realPrice = realPrice;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isBidding() {
        return bidding;
    }

    public void setBidding(boolean bidding) {
        this.bidding = bidding;
    }

    public boolean isCached() {
        return cached;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }
}
