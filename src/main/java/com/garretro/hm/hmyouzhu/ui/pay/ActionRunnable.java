/*
 * Runs one of two actions, chosen by actionType, on a target whose expected type depends on that
 * code.
 */
package com.garretro.hm.hmyouzhu.ui.pay;

public final class ActionRunnable implements Runnable {
    public final int actionType;
    public final Object target;

    public ActionRunnable(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void run() {
        // Type 0 expects target to be an OrderPayFragment.CloseCallback and pops its fragment. Any
        // other value expects an OrderPayFragment and passes it to handlePaySuccess, so a
        // mismatched pair throws ClassCastException.
        switch (this.actionType) {
            case 0:
                ((OrderPayFragment.CloseCallback) this.target).fragment.pop();
                return;
            default:
                OrderPayFragment.handlePaySuccess((OrderPayFragment) this.target);
                return;
        }
    }
}
