/*
 * Pops the fragment's stack back to MyOrderFragment, passing false as the flag, where the
 * order-submit runnable passes true.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import com.garretro.hm.hmyouzhu.ui.order.MyOrderFragment;

public final class MyOrderPopRunnable implements Runnable {
    public final DaiFuFragment fragment;

    public MyOrderPopRunnable(DaiFuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.popTo(MyOrderFragment.class, false);
    }
}
