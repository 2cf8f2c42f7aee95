/*
 * Swipe-to-refresh listener shared by two screens: kind 0 calls refreshData on a
 * PointsDetailFragment, and any other kind calls refreshBills on a WalletBillFragment.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;

public final class PointsBillRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Object fragment;
    public final int kind;

    public PointsBillRefreshListener(MVPBaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // The kind must match the fragment passed in, otherwise the cast throws ClassCastException
        // when the user pulls to refresh.
        if (this.kind == 0) {
            ((PointsDetailFragment) this.fragment).refreshData();
        } else {
            ((WalletBillFragment) this.fragment).refreshBills();
        }
    }
}
