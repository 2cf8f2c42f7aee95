/*
 * Runs one of two activity tasks chosen by mode: 0 calls MainActivity.handleCurrentIntent and any
 * other value calls SelectImageActivity.loadImages, so the stored activity must be of the matching
 * type or the cast throws.
 */
package com.garretro.hm.hmyouzhu.ui;

import com.renvafen.fragmentation.BaseActivity;

public final class ActivityPostRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public ActivityPostRunnable(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.target = baseActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MainActivity.handleCurrentIntent((MainActivity) this.target);
                return;
            default:
                SelectImageActivity.loadImages((SelectImageActivity) this.target);
                return;
        }
    }
}
