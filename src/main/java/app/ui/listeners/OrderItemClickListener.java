/*
 * Forwards each click in a nested list to a static goods click handler on one of two adapters,
 * chosen by caseIndex. The outer row's holder and position go along with the click.
 */
package app.ui.listeners;

import android.view.View;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.adapter.OrderGoodsAdapter_copy_order;
import com.garretro.hm.hmyouzhu.adapter.OrderListAdapter;

public final class OrderItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    /**
     * Held as Object and cast in onItemClick, so it must match the branch:
     * OrderGoodsAdapter_copy_order for 0, and OrderListAdapter for any other value.
     */
    public final Object adapter;

    public final ViewHolder holder;
    public final int position;
    public final int caseIndex;

    public OrderItemClickListener(CommonAdapter adapter, ViewHolder holder, int position, int caseIndex) {
        this.caseIndex = caseIndex;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onItemClick(View view, int index) {
        switch (caseIndex) {
            case 0:
                OrderGoodsAdapter_copy_order.onGoodsItemClick(
                        (OrderGoodsAdapter_copy_order) adapter, holder, position, view, index);
                break;
            default:
                OrderListAdapter.onGoodsItemClick(
                        (OrderListAdapter) adapter, holder, position, view, index);
        }
    }
}
