/*
 * Each instance carries a fixed set of seven arguments; onClick adds the clicked view and hands
 * them all to the adapter's static menu handler.
 */
package listener;

import android.view.View;

import com.garretro.hm.hmyouzhu.adapter.OrderListAdapter;
import com.garretro.hm.hmyouzhu.model.OrderGoodsEntity;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;
import com.renvafen.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Forwards a click on the order menu to OrderListAdapter.onOrderMenuClick with the values captured
 * when the row was bound.
 */
public final class OrderMenuClickListener implements View.OnClickListener {
    public final OrderListAdapter adapter;
    public final int status;
    public final long time;
    public final OrderListEntity entity;
    public final List<OrderGoodsEntity> goodsList;
    public final ViewHolder holder;
    /**
     * Stored once in the constructor and never refreshed, so the handler gets this value even if
     * the list changes before the click.
     */
    public final int position;

    /**
     * Only stores the references it is given; the goods list is kept as the same object.
     */
    public OrderMenuClickListener(OrderListAdapter adapter, int status, long time, OrderListEntity entity,
                                  List<OrderGoodsEntity> goodsList, ViewHolder holder, int position) {
        this.adapter = adapter;
        this.status = status;
        this.time = time;
        this.entity = entity;
        this.goodsList = goodsList;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Arguments go in the handler's parameter order, with the clicked view last.
        OrderListAdapter.onOrderMenuClick(adapter, status, time, entity, goodsList, holder, position, view);
    }
}
