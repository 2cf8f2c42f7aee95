/*
 * Binds read-only goods rows for an order: image, name, spec with a label prefix, quantity and
 * price. The refund label comes from the order-level refundStatus, so every row of one order shows
 * the same state. The button is hidden on every bind. Two static methods send the stored order to
 * the OrderPresenter, one to showOrderInfo and the other to displayOrder.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;
import android.view.View;

import app.util3.PriceFormat;
import app.toast.Logger2;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.NavClickListener;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.OrderGoodsEntity;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;
import com.garretro.hm.hmyouzhu.ui.order.OrderPresenter;

import java.util.List;

public class OrderDetailGoodsAdapter_copy extends CommonAdapter<OrderGoodsEntity> {

    private OrderPresenter orderActionListener;
    private OrderListEntity order;

    public OrderDetailGoodsAdapter_copy(Context context, List<OrderGoodsEntity> datas, int layoutId, OrderPresenter orderAction, OrderListEntity order, boolean showActions) {
        super(context, datas, layoutId);
        this.orderActionListener = orderAction;
        this.order = order;
    }


    @Override
    protected void convertView(ViewHolder holder, final OrderGoodsEntity orderGoodsEntity, final int position) {
        final OrderGoodsEntity entity = orderGoodsEntity;
        holder.setImageUrl(R.id.iv_goods_avatar, entity.getGoodsImage(), R.drawable.icon_placeholder);
        holder.setText(R.id.tv_goods_name, entity.getGoodsName());
        Logger2.logWarn("规格：" + entity.getSkuName());
        holder.setText(R.id.tv_goods_spec, String.format("规格：%1$s", entity.getSkuName()));
        holder.setText(R.id.tv_goods_amount, String.format("数量：%1$s", PriceFormat.formatPlain(entity.getNum())));

        holder.setText(R.id.tv_goods_price, String.format("¥%1$s", entity.getPrice()));


        holder.setVisible(R.id.tv_order_back, false);

        // Only statuses 31 and 32 change the button. Any other value leaves the text and enabled
        // state the view already has.
        switch (order.refundStatus) {
            case 31:
                holder.setText(R.id.tv_order_back, "退款中");
                holder.setOnClickListener(R.id.tv_order_back, new NavClickListener(this, 0));
                break;
            case 32:
                holder.setText(R.id.tv_order_back, "退款成功");
                holder.setEnabled(R.id.tv_order_back, false);
                break;
        }
        // overrides the listener set above for every refund status
        holder.setOnClickListener(R.id.tv_order_back, new ActionClickListener(this, 0));

    }

    /**
     * Sends the adapter's order to showOrderInfo. Being static, it reads the adapter's private
     * fields directly.
     */
    public static void onRefundBackClick(OrderDetailGoodsAdapter_copy adapter, View view) {
        adapter.orderActionListener.showOrderInfo(adapter.order);
    }

    /**
     * Same as onRefundBackClick, but calls displayOrder.
     */
    public static void onNormalBackClick(OrderDetailGoodsAdapter_copy adapter, View view) {
        adapter.orderActionListener.displayOrder(adapter.order);
    }
}
