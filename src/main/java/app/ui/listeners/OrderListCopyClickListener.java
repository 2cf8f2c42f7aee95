package app.ui.listeners;

import android.view.View;

import com.garretro.hm.hmyouzhu.adapter.OrderListAdapter_copy;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;

/**
 * Routes clicks for OrderListAdapter_copy. caseIndex 0 calls onOrderActionClick and every other
 * value calls onOrderDetailClick, with the adapter and order fixed at construction.
 */
public final class OrderListCopyClickListener implements View.OnClickListener {
    public final OrderListAdapter_copy adapter;
    public final OrderListEntity entity;
    public final int caseIndex;

    public OrderListCopyClickListener(OrderListAdapter_copy adapter, OrderListEntity entity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                OrderListAdapter_copy.onOrderActionClick(
                        this.adapter, this.entity, view);
                break;
            default:
                OrderListAdapter_copy.onOrderDetailClick(
                        this.adapter, this.entity, view);
        }
    }
}
