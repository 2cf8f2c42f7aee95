package app.ui.listeners;

import android.view.View;

import com.garretro.hm.hmyouzhu.adapter.OrderListAdapter;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;

/**
 * caseIndex 0 asks to delete an unpaid order, 1 confirms that, and any other value confirms acceptance.
 * Each handler gets the adapter and order fixed at construction.
 */
public final class OrderListTabClickListener implements View.OnClickListener {
    public final OrderListAdapter adapter;
    public final OrderListEntity entity;
    public final int caseIndex;

    public OrderListTabClickListener(OrderListAdapter adapter, OrderListEntity entity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                OrderListAdapter.onDeleteClick(
                        this.adapter, this.entity, view);
                break;
            case 1:
                OrderListAdapter.onDeleteConfirm(
                        this.adapter, this.entity, view);
                break;
            default:
                OrderListAdapter.onOpenOrderClick(
                        this.adapter, this.entity, view);
        }
    }
}
