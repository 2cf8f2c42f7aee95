package app.ui.listeners;

import android.view.View;

import com.garretro.hm.hmyouzhu.adapter.OrderListAdapter;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;

/**
 * caseIndex 0 shows the progress, 1 confirms deleting a binding, and any other value confirms deleting a
 * refunded order. All three get the adapter and order captured when created.
 */
public final class OrderListStateClickListener implements View.OnClickListener {
    public final OrderListAdapter adapter;
    public final OrderListEntity entity;
    public final int caseIndex;

    public OrderListStateClickListener(OrderListAdapter adapter, OrderListEntity entity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                OrderListAdapter.onViewProgressClick(
                        this.adapter, this.entity, view);
                break;
            case 1:
                OrderListAdapter.onDeleteConfirm(
                        this.adapter, this.entity, view);
                break;
            default:
                OrderListAdapter.onDeleteRefundConfirm(
                        this.adapter, this.entity, view);
        }
    }
}
