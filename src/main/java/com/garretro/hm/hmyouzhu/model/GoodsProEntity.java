package com.garretro.hm.hmyouzhu.model;

/**
 * A goods parameter (name and value).
 */
public class GoodsProEntity {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
