/*
 * Holds one points record: memo, points changed, points after the change and creation time, each
 * readable only through a getter.
 */
package com.garretro.hm.hmyouzhu.model;

/**
 * A points record.
 */
public class PointListEntity {
    private String memo;
    private int afterPoints;
    private long createTime;
    private int changePoints;

    public String getMemo() {
        return memo;
    }

    public int getAfterPoints() {
        return afterPoints;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getChangePoints() {
        return changePoints;
    }
}
