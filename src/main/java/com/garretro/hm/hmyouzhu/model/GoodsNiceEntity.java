/*
 * Holds one recommended goods's image, name and id, each readable through a getter with no setter.
 */
package com.garretro.hm.hmyouzhu.model;

/**
 * A recommended goods.
 */
public class GoodsNiceEntity {
    private String image;
    private String goodsName;
    private int goodsId;

    public String getImage() {
        return image;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsId() {
        return goodsId;
    }
}
