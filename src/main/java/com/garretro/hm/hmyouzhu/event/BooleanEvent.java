package com.garretro.hm.hmyouzhu.event;

/**
 * An event carrying one flag.
 */
public class BooleanEvent {
    public boolean flag;

    public BooleanEvent(boolean flag) {
        this.flag = flag;
    }
}
