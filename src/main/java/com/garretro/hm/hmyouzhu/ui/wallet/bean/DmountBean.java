/*
 * One list row: a time string and two decimal amounts.
 */
package com.garretro.hm.hmyouzhu.ui.wallet.bean;

public class DmountBean {
    public String time;
    public double money;
    public double totalGoodsPrice;
}
