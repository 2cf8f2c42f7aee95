package com.garretro.hm.hmyouzhu.event;

/**
 * Posted when the city changes, so the tabs reload.
 */
public class SimpleEvent {
}
