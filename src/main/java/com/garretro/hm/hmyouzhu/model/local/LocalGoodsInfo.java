/*
 * Public-field holder for display strings and two counters, where yf defaults to "0.00" and p to
 * 1.
 */
package com.garretro.hm.hmyouzhu.model.local;

public class LocalGoodsInfo {
    public int type;
    public String goodsImage;
    public String goodsName;
    public String groupName;
    public String money;
    public String yf = "0.00";
    public int p = 1;
}
