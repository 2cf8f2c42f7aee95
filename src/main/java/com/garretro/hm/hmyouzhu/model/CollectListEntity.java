/*
 * Holds one collection-list entry that points at either a goods or a goods group, with a separate
 * id field for each. Every field has a getter, but selected is the only field with a setter, so it
 * is the only value that can change after construction.
 */
package com.garretro.hm.hmyouzhu.model;

/**
 * A collected goods or goods group; selected marks it in edit mode.
 */
public class CollectListEntity {
    /**
     * A boolean field defaults to false, so a new entry starts unselected until setSelected is
     * called.
     */
    private boolean selected;
    private int id;
    private int type;
    private GoodsInfoEntity goodsInfo;
    private int groupId;
    private GoodsGroupEntity goodsGroup;
    private int goodsId;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public GoodsInfoEntity getGoodsInfo() {
        return goodsInfo;
    }

    public int getGroupId() {
        return groupId;
    }

    public GoodsGroupEntity getGoodsGroup() {
        return goodsGroup;
    }

    public int getGoodsId() {
        return goodsId;
    }
}
