/*
 * Swipe-to-refresh listener that forwards onRefresh to one of two fragments chosen by position.
 * Position 0 reloads the ShoppingCarFragment_copy list, and any other value calls
 * WikiFragment.refreshData.
 */
package com.garretro.hm.hmyouzhu.ui.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;

public final class RefreshDispatcher implements SwipeRefreshLayout.OnRefreshListener {
    public final int position;
    /**
     * target is stored as Object and cast on every refresh. Position 0 therefore needs a
     * ShoppingCarFragment_copy and any other position a WikiFragment, or the cast throws
     * ClassCastException.
     */
    public final Object target;

    public RefreshDispatcher(MVPBaseFragment shoppingCarFragment_copy, int position) {
        this.position = position;
        this.target = shoppingCarFragment_copy;
    }

    @Override
    public final void onRefresh() {
        switch (position) {
            case 0:
                ((ShoppingCarFragment_copy) target).reloadCarList();
                return;
            default:
                ((WikiFragment) target).refreshData();
                return;
        }
    }
}
