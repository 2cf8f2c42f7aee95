/*
 * Handles a click on an order list row. It calls OrderListAdapter's contact handler when caseIndex
 * is 0 and its order detail handler for any other value. Each call passes the adapter and order
 * captured at construction with the clicked view.
 */
package app.ui.listeners;

import android.view.View;

import com.garretro.hm.hmyouzhu.adapter.OrderListAdapter;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;

public final class OrderListBottomClickListener implements View.OnClickListener {
    public final OrderListAdapter adapter;
    public final OrderListEntity entity;
    public final int caseIndex;

    public OrderListBottomClickListener(OrderListAdapter adapter, OrderListEntity entity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                OrderListAdapter.onContactClick(
                        this.adapter, this.entity, view);
                break;
            default:
                OrderListAdapter.onOrderDetailClick(
                        this.adapter, this.entity, view);
        }
    }
}
