package com.garretro.hm.hmyouzhu.utils;

import android.content.Context;

/**
 * The object WebFragment hands to its pages' scripts under the name "android".
 */
public class InteractiveObject {
    private final Context context;

    public InteractiveObject(Context context) {
        this.context = context;
    }
}
