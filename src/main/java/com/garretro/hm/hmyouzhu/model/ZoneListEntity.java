package com.garretro.hm.hmyouzhu.model;

/**
 * A zone to pick.
 */
public class ZoneListEntity {
    private String name;
    private int id;

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    /** The text the picker shows for this zone. */
    @Override
    public String toString() {
        return name;
    }
}
