/*
 * Pairs one GoodsNewEntity with an amount, an area name and id, and a selected flag. Every field
 * except id has a setter, so id changes only by reflection.
 */
package com.garretro.hm.hmyouzhu.model.goods;

/**
 * A goods of an install area group, with its amount.
 */
public class AreaGoodsDOList {
    private GoodsNewEntity mallGoodsNewEntity;
    private int num;
    private String areaName;
    private boolean selected;
    private int areaId;
    private int id;

    public GoodsNewEntity getMallGoodsNewEntity() {
        return mallGoodsNewEntity;
    }

    /**
     * Stores the given object itself, so later changes to that object are seen here.
     */
    public void setMallGoodsNewEntity(GoodsNewEntity mallGoodsNewEntity) {
        this.mallGoodsNewEntity = mallGoodsNewEntity;
    }

    public int getNum() {
        return num;
    }

    /**
     * num is stored as given, with no check, so a zero or negative count is kept.
     */
    public void setNum(int num) {
        this.num = num;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public int getId() {
        return id;
    }
}
