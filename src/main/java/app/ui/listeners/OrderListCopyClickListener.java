package app.ui.listeners;

import android.view.View;

import com.garretro.hm.hmyouzhu.adapter.OrderListAdapter_copy;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;

/**
 * Routes clicks for OrderListAdapter_copy. caseIndex 0 calls onViewProgress and every other
 * value calls onDeleteOrder, with the adapter and order fixed at construction.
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
                OrderListAdapter_copy.onViewProgress(
                        this.adapter, this.entity, view);
                break;
            default:
                OrderListAdapter_copy.onDeleteOrder(
                        this.adapter, this.entity, view);
        }
    }
}
