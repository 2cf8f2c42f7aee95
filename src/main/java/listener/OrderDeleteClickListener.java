/*
 * Routes a delete click for one order row to one of two static confirm handlers on
 * OrderListAdapter, passing the adapter, the order and the clicked view.
 */
package listener;

import android.view.View;

import com.garretro.hm.hmyouzhu.adapter.OrderListAdapter;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;

/**
 * caseIndex 0 confirms deleting an expired unpaid order, any other value a closed one.
 */
public final class OrderDeleteClickListener implements View.OnClickListener {
    public final OrderListAdapter adapter;
    public final OrderListEntity entity;
    public final int caseIndex;

    public OrderDeleteClickListener(OrderListAdapter adapter, OrderListEntity entity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects the expired-order handler; every other value, negatives included, goes to
        // the closed-order one.
        if (caseIndex == 0) {
            OrderListAdapter.onDeleteExpiredConfirm(this.adapter, this.entity, view);
        } else {
            OrderListAdapter.onDeleteClosedConfirm(this.adapter, this.entity, view);
        }
    }
}
