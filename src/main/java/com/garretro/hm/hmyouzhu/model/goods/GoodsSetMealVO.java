/*
 * Names a set meal, gives it a groupId and holds its GoodsNewEntity items, each with its own sku
 * list; all three fields have getters only.
 */
package com.garretro.hm.hmyouzhu.model.goods;

import java.util.List;

/**
 * A set meal with its goods.
 */
public class GoodsSetMealVO {
    private String setMealName;
    private List<GoodsNewEntity> mallGoodsNewEntityList;
    private int groupId;

    public String getSetMealName() {
        return setMealName;
    }

    public List<GoodsNewEntity> getMallGoodsNewEntityList() {
        return mallGoodsNewEntityList;
    }

    public int getGroupId() {
        return groupId;
    }
}
