package com.garretro.hm.hmyouzhu.event;

/**
 * A share result; handled is set once a listener has taken it.
 */
public class ShareEvent {
    public boolean handled;
}
