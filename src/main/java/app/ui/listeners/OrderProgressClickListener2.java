/*
 * Passes the clicked view back to OrderProgressPagerAdapter through one of two static handlers.
 */
package app.ui.listeners;

import android.view.View;

import com.garretro.hm.hmyouzhu.adapter.OrderProgressPagerAdapter;

/**
 * caseIndex 0 calls openOrderPayment and any other value calls openOrderEntity. Both are static
 * OrderProgressPagerAdapter handlers given this adapter.
 */
public final class OrderProgressClickListener2 implements View.OnClickListener {
    /**
     * Passed as the first argument to both handlers. onClick adds only the view.
     */
    public final OrderProgressPagerAdapter adapter;

    public final int caseIndex;

    public OrderProgressClickListener2(OrderProgressPagerAdapter adapter, int caseIndex) {
        this.caseIndex = caseIndex;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                OrderProgressPagerAdapter.openOrderPayment(
                        adapter, view);
                break;
            default:
                OrderProgressPagerAdapter.openOrderEntity(
                        this.adapter, view);
        }
    }
}
