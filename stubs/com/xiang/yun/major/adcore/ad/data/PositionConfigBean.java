// Stand-in for the ad SDK's position config: the values that the selector and its switches read.
package com.xiang.yun.major.adcore.ad.data;

public class PositionConfigBean {
    private String vAdPosId;
    private boolean enableCache;
    private boolean enableStrategy;
    private boolean enableGate;

    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public void setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
    }

    public boolean isEnableStrategy() {
        return enableStrategy;
    }

    public void setEnableStrategy(boolean enableStrategy) {
        this.enableStrategy = enableStrategy;
    }

    public boolean isEnableGate() {
        return enableGate;
    }

    public void setEnableGate(boolean enableGate) {
        this.enableGate = enableGate;
    }
}
