// Stand-in for the ad SDK's cached statistic: an event name and its count.
package com.xiang.yun.common.statistics.cache.repository;

public class Stat {
    public final String name;
    public final int count;

    public Stat(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
