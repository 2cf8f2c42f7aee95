/*
 * One listener type serving two roles: as a time-select listener it passes the picked date to
 * EarningsDetailFragment.onEndTimeSelected, and as a refresh listener it calls refreshData on a
 * QualityCardFragment.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.pickerview.TimePickerView;

import java.util.Date;

public final class WalletPickerRefreshListener implements SwipeRefreshLayout.OnRefreshListener, TimePickerView.OnTimeSelectListener {
    /**
     * Held as Object and cast in each callback, so only the callback matching the actual fragment
     * type may fire; the other throws ClassCastException.
     */
    public final Object fragment;

    public WalletPickerRefreshListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeSelect(Date date) {
        EarningsDetailFragment.onEndTimeSelected((EarningsDetailFragment) this.fragment, date);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        ((QualityCardFragment) this.fragment).refreshData();
    }
}
