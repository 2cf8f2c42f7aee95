/*
 * Empty class that declares no fields or methods and holds no data.
 */
package com.garretro.hm.hmyouzhu.receiver;

public class ChagePageBean {
}
