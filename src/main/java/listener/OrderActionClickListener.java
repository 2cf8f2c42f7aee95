/*
 * Routes one row button click to one of three static handlers on OrderListAdapter, passing the
 * adapter, the row's order and the clicked view.
 */
package listener;

import android.view.View;

import com.garretro.hm.hmyouzhu.adapter.OrderListAdapter;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;

/**
 * caseIndex 0 edits the extra fees, 1 confirms a measurement change, and any other value confirms
 * deleting a refunded order.
 */
public final class OrderActionClickListener implements View.OnClickListener {
    public final OrderListAdapter adapter;
    public final OrderListEntity entity;
    public final int caseIndex;

    public OrderActionClickListener(OrderListAdapter adapter, OrderListEntity entity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public final void onClick(View view) {
        // caseIndex is fixed at construction, so an instance always calls the same handler; any
        // value other than 0 or 1 falls to the delete confirm.
        switch (caseIndex) {
            case 0:
                OrderListAdapter.onEditOtherMoneyClick(this.adapter, this.entity, view);
                break;
            case 1:
                OrderListAdapter.onMeasureConfirm(this.adapter, this.entity, view);
                break;
            default:
                OrderListAdapter.onDeleteDefaultConfirm(this.adapter, this.entity, view);
        }
    }
}
