/*
 * Runnable that, when run, pops the fragment referenced by the given
 * OrderPayFragment.ExitCallback.
 */
package com.garretro.hm.hmyouzhu.ui.pay;

public final class PopFragmentRunnable implements Runnable {
    public final OrderPayFragment.ExitCallback target;

    @Override
    public final void run() {
        this.target.fragment.pop();
    }

    public PopFragmentRunnable(OrderPayFragment.ExitCallback callback) {
        this.target = callback;
    }
}
