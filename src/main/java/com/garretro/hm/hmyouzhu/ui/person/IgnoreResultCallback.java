package com.garretro.hm.hmyouzhu.ui.person;

import net.ResultCallback;

public final class IgnoreResultCallback implements ResultCallback {
    public static final IgnoreResultCallback INSTANCE = new IgnoreResultCallback();

    private IgnoreResultCallback() {
    }

    @Override
    public final void onResult(Object obj) {
        // Only the cast acts on the result: a different type throws ClassCastException, and
        // otherwise the result is ignored.
        kotlin.Unit result = (kotlin.Unit) obj;
        int i = CompleteStatusActivity2.INITIAL_INDEX;
    }
}
