package com.garretro.hm.hmyouzhu.model.event;

/**
 * An event carrying a request code.
 */
public class EventBusCustom {
    private int requestCode;

    public int getRequestCode() {
        return requestCode;
    }
}
