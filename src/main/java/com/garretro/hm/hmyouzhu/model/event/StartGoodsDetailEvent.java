/*
 * Public-field holder for four integer ids and type codes, with no behaviour.
 */
package com.garretro.hm.hmyouzhu.model.event;

public class StartGoodsDetailEvent {
    public int id;
    public int goodsId;
    public int pageType;
    public int type;
}
