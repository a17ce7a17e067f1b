// Stand-in for the ad SDK's position handler: the pool keys and log tag that the selector reads.
package com.xiang.yun.major.adcore.core;

public class XYAdHandler {
    private final String posId;

    public XYAdHandler(String posId) {
        this.posId = posId;
    }

    public String getCacheKey() {
        return posId;
    }

    public String getStrategyKey() {
        return posId;
    }

    public String getSdkKey() {
        return posId;
    }

    public String getGateKey() {
        return posId;
    }

    public String getLogTag() {
        return "XYAdHandler-" + posId;
    }

    public Object getSdkOption() {
        return null;
    }
}
