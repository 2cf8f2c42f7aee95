package com.garretro.hm.hmyouzhu.model;

/**
 * The follow record created by following an issue.
 */
public class FollowReturnEntity {
    private int id;

    public int getId() {
        return id;
    }
}
