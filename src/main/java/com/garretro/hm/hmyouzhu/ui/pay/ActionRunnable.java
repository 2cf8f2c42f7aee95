package com.garretro.hm.hmyouzhu.ui.pay;

public final class ActionRunnable implements Runnable {
    public final int actionType;
    public final Object target;

    public ActionRunnable(Object obj, int i) {
        this.actionType = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Type 0 needs a CloseCallback target. Any other type needs the OrderPayFragment itself,
        // or the cast throws.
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
