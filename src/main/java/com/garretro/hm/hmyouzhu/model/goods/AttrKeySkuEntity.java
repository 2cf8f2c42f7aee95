/*
 * Holds a spec key's name and two value lists, one of AttrValueSkuEntity and one of
 * AttrValueEntity, each AttrValueEntity pointing back to an AttrKeySkuEntity.
 */
package com.garretro.hm.hmyouzhu.model.goods;

import java.util.List;

/**
 * A spec key with its values.
 */
public class AttrKeySkuEntity {
    private List<AttrValueSkuEntity> mallAttributeValueSkuEntities;
    private String keyName;
    private List<AttrValueEntity> mallAttributeValueEntities;

    public List<AttrValueSkuEntity> getMallAttributeValueSkuEntities() {
        return mallAttributeValueSkuEntities;
    }

    public String getKeyName() {
        return keyName;
    }

    public List<AttrValueEntity> getMallAttributeValueEntities() {
        return mallAttributeValueEntities;
    }
}
