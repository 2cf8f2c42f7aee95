/*
 * Data-binding variable ids; InnerBrLookup in DataBinderMapperImpl maps each back to its name.
 */
package com.garretro.hm.hmyouzhu;

public class BR {
    public static final int _all = 0;

    public static final int item = 1;

    public static final int listener = 2;

    public static final int viewModel = 3;
}
