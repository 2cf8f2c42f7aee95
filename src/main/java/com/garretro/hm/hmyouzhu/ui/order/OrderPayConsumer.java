/*
 * A Consumer that navigates from OrderProgressFragment to OrderPayFragment when it receives a
 * value. The order id, product type and amount are captured at construction and placed in the new
 * fragment's arguments.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.os.Bundle;

import io.reactivex.functions.Consumer;

import com.garretro.hm.hmyouzhu.ui.pay.OrderPayFragment;

import java.util.Objects;

public final class OrderPayConsumer implements Consumer {
    public final OrderProgressFragment owner;
    public final int orderId;
    public final int proType;
    public final double payMoney;

    @Override
    public final void accept(Object value) {
        OrderProgressFragment listener = owner;
        int orderId = this.orderId;
        int proType = this.proType;
        double payMoney = this.payMoney;
        // The emitted value must be a String, or the cast throws ClassCastException.
        String workOrderUid = (String) value;
        // A null owner throws NullPointerException here, before any navigation.
        Objects.requireNonNull(listener);

        Bundle args = new Bundle();
        args.putInt("orderId", orderId);
        // This path passes the fixed type -2 alongside the captured values.
        args.putInt("type", -2);
        args.putInt("proType", proType);
        args.putDouble("pay_money", payMoney);
        listener.startWithPop(OrderPayFragment.newInstance(args));
    }

    public OrderPayConsumer(OrderProgressFragment listener, int orderId, int proType, double payMoney) {
        this.owner = listener;
        this.orderId = orderId;
        this.proType = proType;
        this.payMoney = payMoney;
    }
}
