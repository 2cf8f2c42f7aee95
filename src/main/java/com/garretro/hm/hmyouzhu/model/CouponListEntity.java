package com.garretro.hm.hmyouzhu.model;

/**
 * A coupon; times are in milliseconds.
 */
public class CouponListEntity {
    private double money;
    private String title;
    private int type;
    private String condition;
    private long createTime;
    private long validTime;
    private int status;

    public double getMoney() {
        return money;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getCondition() {
        return condition;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getValidTime() {
        return validTime;
    }

    public int getStatus() {
        return status;
    }
}
