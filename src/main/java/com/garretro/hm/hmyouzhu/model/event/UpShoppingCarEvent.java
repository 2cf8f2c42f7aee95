/*
 * Public-field holder grouping a sku id string, a buy count and two ids.
 */
package com.garretro.hm.hmyouzhu.model.event;

public class UpShoppingCarEvent {
    public int id;
    public String skuId;
    public double buyNum;
    public int goodsId;
}
