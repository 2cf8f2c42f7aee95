/*
 * Holds a wiki label's name and id, read only through the two getters.
 */
package com.garretro.hm.hmyouzhu.model;

/**
 * A wiki label.
 */
public class WikiLabelEntity {
    private String name;
    private int id;

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
