package com.garretro.hm.hmyouzhu.adapter;

import android.view.View;

import com.garretro.hm.hmyouzhu.model.OrderListEntity;

/**
 * Forwards a tap on an order list row to the adapter's orderListener, passing the OrderListEntity
 * bound when this listener was created. orderListener must be set before any tap.
 */
class OrderListClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    final OrderListEntity entity;

    OrderListClickListener(OrderListAdapter orderListAdapter, OrderListEntity orderListEntity) {
        this.adapter = orderListAdapter;
        this.entity = orderListEntity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.adapter.orderListener.onOrderAction(this.entity);
    }
}
