package com.garretro.hm.hmyouzhu.model;

/**
 * Freight rule: the order amount above which freight is free, and its description.
 */
public class FreightEntity {
    private int freight;
    private String description;

    public int getFreight() {
        return freight;
    }

    public String getDescription() {
        return description;
    }
}
