// Stand-in for the ad scene SDK's module service: the test switch, request header and product id.
package com.xiang.yun.common.base.services;

import org.json.JSONObject;

public class IModuleSceneAdService {
    private boolean test;
    private final String prdId;

    public IModuleSceneAdService(String prdId) {
        this.prdId = prdId;
    }

    public boolean isTest() {
        return test;
    }

    public void setTest(boolean test) {
        this.test = test;
    }

    public JSONObject getRequestHeader() {
        JSONObject header = new JSONObject();
        try {
            header.put("prdId", prdId);
        } catch (Exception ignored) {
        }
        return header;
    }

    public String getPrdId() {
        return prdId;
    }
}
