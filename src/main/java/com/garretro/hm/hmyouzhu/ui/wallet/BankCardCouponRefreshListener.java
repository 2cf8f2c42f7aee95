/*
 * Swipe-to-refresh listener shared by two wallet screens, where the kind given at construction
 * decides which fragment type the stored reference is cast to when a refresh fires.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;

import java.util.Objects;

public final class BankCardCouponRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Object fragment;
    public final int kind;

    public BankCardCouponRefreshListener(MVPBaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // Kind 0 expects a BankCardFragment and reloads its cards; any other kind casts to
        // CouponListFragment, so passing a mismatched fragment fails with ClassCastException on
        // the first pull.
        if (this.kind == 0) {
            ((BankCardFragment) this.fragment).loadBankCards();
        } else {
            // the coupon list has nothing to reload here
            Objects.requireNonNull((CouponListFragment) this.fragment);
        }
    }
}
