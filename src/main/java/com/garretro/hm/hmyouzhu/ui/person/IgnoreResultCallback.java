/*
 * Shared singleton ValueCallback2 whose onResult only casts the value to kotlin.Unit, so a value
 * of any other type throws ClassCastException.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import app.net.ValueCallback2;

public final class IgnoreResultCallback implements ValueCallback2 {
    public static final IgnoreResultCallback INSTANCE = new IgnoreResultCallback();

    private IgnoreResultCallback() {
    }

    @Override
    public final void onResult(Object value) {
        kotlin.Unit result = (kotlin.Unit) value;
    }
}
