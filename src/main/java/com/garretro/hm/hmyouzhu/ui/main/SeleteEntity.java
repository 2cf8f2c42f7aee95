/*
 * Event whose name MainFragment.selectFragment puts into the shopping tab's arguments.
 */
package com.garretro.hm.hmyouzhu.ui.main;

public class SeleteEntity {
    public String name;
}
