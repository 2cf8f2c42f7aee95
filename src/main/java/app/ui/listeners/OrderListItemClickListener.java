/*
 * Holds everything OrderListAdapter.onOrderMenuClick needs and passes it on unchanged, adding the
 * clicked view last. There are no branches. Row position, item id, order, item list, holder and
 * index are all captured at construction, so a click reports the values given when the listener
 * was made.
 */
package app.ui.listeners;

import android.view.View;

import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.adapter.OrderListAdapter;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;

import java.util.List;

public final class OrderListItemClickListener implements View.OnClickListener {
    public final OrderListAdapter adapter;
    public final int position;
    public final OrderListEntity entity;
    public final List items;
    public final int index;
    public final ViewHolder holder;
    public final long itemId;

    public OrderListItemClickListener(OrderListAdapter adapter, int position, long itemId, OrderListEntity entity, List items, ViewHolder holder, int index) {
        this.adapter = adapter;
        this.position = position;
        this.itemId = itemId;
        this.entity = entity;
        this.items = items;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        OrderListAdapter.onOrderMenuClick(
                this.adapter, this.position, this.itemId, this.entity, this.items, this.holder, this.index, view);
    }
}
