package com.garretro.hm.hmyouzhu.model;

/**
 * The unread message count.
 */
public class MsgNumEntity {
    private int num;

    public int getNum() {
        return num;
    }
}
