/*
 * Mutable bean for one install area: a name, an area id, a goods id, a selected flag and a list of
 * AreaGroupDOList groups. The groups list is the kind of data GoodsLabelAdapter renders, one row
 * per group, and it is stored and returned by reference with no copying.
 */
package com.garretro.hm.hmyouzhu.model.goods;

import java.util.List;

public class InstallAreaEntity {

    private String areaName;
    private boolean selected;
    private int areaId;
    private int goodsId;
    /**
     * Null until set, since nothing here creates it. Readers should check for null before
     * iterating.
     */
    private List<AreaGroupDOList> areaGroupDOList;

    public List<AreaGroupDOList> getAreaGroupDOList() {
        return areaGroupDOList;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAreaGroupDOList(List<AreaGroupDOList> areaGroupDOList) {
        this.areaGroupDOList = areaGroupDOList;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
