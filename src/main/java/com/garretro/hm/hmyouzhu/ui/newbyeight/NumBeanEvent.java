/*
 * Carries one double, num, which stays -1 until set.
 */
package com.garretro.hm.hmyouzhu.ui.newbyeight;

public class NumBeanEvent {

    public double num = -1;

}
