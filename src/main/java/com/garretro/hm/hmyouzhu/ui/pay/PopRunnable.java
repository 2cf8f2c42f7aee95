/*
 * Runnable that, when run, pops the fragment held by the given OrderPayFragment.BackCallback.
 */
package com.garretro.hm.hmyouzhu.ui.pay;

public final class PopRunnable implements Runnable {
    public final OrderPayFragment.BackCallback target;

    @Override
    public final void run() {
        this.target.fragment.pop();
    }

    public PopRunnable(OrderPayFragment.BackCallback callback) {
        this.target = callback;
    }
}
