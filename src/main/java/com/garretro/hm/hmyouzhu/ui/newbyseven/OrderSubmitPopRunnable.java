/*
 * Pops the fragment's stack back to OrderSubmitFragment with the flag set to true, the opposite of
 * MyOrderPopRunnable.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import com.garretro.hm.hmyouzhu.ui.order.OrderSubmitFragment;

public final class OrderSubmitPopRunnable implements Runnable {

    public final DaiFuFragment fragment;

    public OrderSubmitPopRunnable(DaiFuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.popTo(OrderSubmitFragment.class, true);
    }
}
