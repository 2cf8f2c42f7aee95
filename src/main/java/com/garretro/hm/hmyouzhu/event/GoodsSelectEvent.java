package com.garretro.hm.hmyouzhu.event;

import com.garretro.hm.hmyouzhu.model.GoodsListEntity;

/**
 * A change of a goods amount in the goods list.
 */
public class GoodsSelectEvent {
    public int preNum;
    public int num;
    public GoodsListEntity goods;
    public int childPosition;
    public int groupPosition;
}
