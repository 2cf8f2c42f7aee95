/*
 * Routes a click on an order to one of three static OrderListAdapter handlers: cancel for
 * caseIndex 0, pay for 1, and delete for any other value. Each gets the adapter and order fixed at
 * construction, plus the clicked view.
 */
package app.ui.listeners;

import android.view.View;

import com.garretro.hm.hmyouzhu.adapter.OrderListAdapter;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;

public final class OrderListClickListener implements View.OnClickListener {
    public final OrderListAdapter adapter;
    public final OrderListEntity entity;
    public final int caseIndex;

    public OrderListClickListener(OrderListAdapter adapter, OrderListEntity entity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                OrderListAdapter.onCancelOrderClick(this.adapter, this.entity, view);
                break;
            case 1:
                OrderListAdapter.onPayOrderClick(this.adapter, this.entity, view);
                break;
            default:
                OrderListAdapter.onDeleteOrderClick(this.adapter, this.entity, view);
        }
    }
}
