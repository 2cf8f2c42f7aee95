/*
 * Joins one spec value to its GoodsSkuEntity and to an AttrKeySkuEntity, whose AttrValueEntity
 * list can hold this value again.
 */
package com.garretro.hm.hmyouzhu.model.goods;

/**
 * A spec value with its sku.
 */
public class AttrValueEntity {
    private GoodsSkuEntity mallGoodsSkuEntity;
    private AttrKeySkuEntity mallAttributeKeySkuEntity;

    public GoodsSkuEntity getMallGoodsSkuEntity() {
        return mallGoodsSkuEntity;
    }

    public AttrKeySkuEntity getMallAttributeKeySkuEntity() {
        return mallAttributeKeySkuEntity;
    }
}
