/*
 * Holds one balance change through getters only: the amount changed, the balance afterwards, a
 * creation time as a long and a memo, with money kept as double.
 */
package com.garretro.hm.hmyouzhu.model;

/**
 * A balance record; type 0 is income.
 */
public class BillListEntity {
    private int type;
    private String memo;
    private double afterMoney;
    private long createTime;
    private double changeMoney;

    public int getType() {
        return type;
    }

    public String getMemo() {
        return memo;
    }

    public double getAfterMoney() {
        return afterMoney;
    }

    public long getCreateTime() {
        return createTime;
    }

    public double getChangeMoney() {
        return changeMoney;
    }
}
