/*
 * Public-field holder pairing a goods id with a fractional buy count.
 */
package com.garretro.hm.hmyouzhu.model.event;

public class UpdateGoodEvent {
    public int goodsId;
    public double buyNum;
}
