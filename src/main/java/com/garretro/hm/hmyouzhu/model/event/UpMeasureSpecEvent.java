/*
 * Public-field holder carrying a single goods id, with no behaviour.
 */
package com.garretro.hm.hmyouzhu.model.event;

public class UpMeasureSpecEvent {
    public int goodsId;
}
