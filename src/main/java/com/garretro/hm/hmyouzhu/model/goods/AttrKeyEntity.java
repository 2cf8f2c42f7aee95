package com.garretro.hm.hmyouzhu.model.goods;

import java.util.List;

/**
 * A spec key of a goods group.
 */
public class AttrKeyEntity {
    private List<AttrValueEntity> mallAttributeValueEntities;

    public List<AttrValueEntity> getMallAttributeValueEntities() {
        return mallAttributeValueEntities;
    }
}
