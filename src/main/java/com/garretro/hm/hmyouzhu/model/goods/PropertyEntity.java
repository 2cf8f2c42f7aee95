package com.garretro.hm.hmyouzhu.model.goods;

/**
 * A goods parameter (name and value).
 */
public class PropertyEntity {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
