package com.garretro.hm.hmyouzhu.adapter;

import android.view.View;

import com.garretro.hm.hmyouzhu.model.OrderListEntity;

/**
 * Forwards a tap on a row of the copy order list to the adapter's entityListener, passing the
 * OrderListEntity captured at construction. entityListener must be set before any tap.
 */
class OrderListCopyClickListener implements View.OnClickListener {
    final OrderListAdapter_copy adapter;
    final OrderListEntity entity;

    OrderListCopyClickListener(OrderListAdapter_copy orderListAdapter_copy, OrderListEntity orderListEntity) {
        this.adapter = orderListAdapter_copy;
        this.entity = orderListEntity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.adapter.entityListener.onOrderEntity(this.entity);
    }
}
