package app.ui.listeners;

import android.view.View;

import com.garretro.hm.hmyouzhu.adapter.OrderListAdapter;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;

/**
 * caseIndex 0 asks to delete a binding, 1 pays the extra fees, and any other value confirms deleting
 * a refunded order waiting for install. All three act on the adapter and order captured at construction.
 */
public final class OrderListMenuClickListener implements View.OnClickListener {
    public final OrderListAdapter adapter;
    public final OrderListEntity entity;
    public final int caseIndex;

    public OrderListMenuClickListener(OrderListAdapter adapter, OrderListEntity entity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                OrderListAdapter.onUnbindClick(
                        this.adapter, this.entity, view);
                break;
            case 1:
                OrderListAdapter.onPayOtherMoneyJump(
                        this.adapter, this.entity, view);
                break;
            default:
                OrderListAdapter.onDeleteInstallConfirm(
                        this.adapter, this.entity, view);
        }
    }
}
