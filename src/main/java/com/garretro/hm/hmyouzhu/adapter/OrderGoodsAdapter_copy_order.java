/*
 * Shows an order's goods grouped by area, each group with a refund button and a nested goods list
 * drawn by OrderCarGroupAdapter_copy_order. The button's label, enabled state and tap action
 * follow the refund status of the group's first goods item. The button is visible only when
 * showActions is true and displayMode is 1. A tap sends the whole order to the OrderPresenter,
 * either to showOrderInfo or to displayOrder. Taps on nested goods are reported as taps on the
 * group through this adapter's own item listener.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.OrderEntityListDetail;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;
import com.garretro.hm.hmyouzhu.ui.order.OrderPresenter;

import app.ui.listeners.OrderItemClickListener;

import java.util.List;

public class OrderGoodsAdapter_copy_order extends CommonAdapter<OrderEntityListDetail> {

    private OrderPresenter orderActionListener;
    private OrderListEntity order;
    private boolean showActions;
    private int displayMode = 0; //orderpresenter显示方式
    /**
     * Passed to every inner adapter. Only the second constructor changes it from "default".
     */
    private String tag = "default";

    public OrderGoodsAdapter_copy_order(Context context, List<OrderEntityListDetail> datas, int layoutId, OrderPresenter orderActionListener, OrderListEntity order, boolean showActions) {
        super(context, datas, layoutId);
        this.orderActionListener = orderActionListener;
        this.order = order;
        this.showActions = showActions;
    }


    /**
     * Stores null as the presenter whatever orderActionListener is passed. It also leaves
     * displayMode at 0, so the refund button stays hidden.
     */
    public OrderGoodsAdapter_copy_order(Context context, List<OrderEntityListDetail> datas, int layoutId, OrderPresenter orderActionListener, OrderListEntity order, boolean showActions, String tag) {
        super(context, datas, layoutId);
        this.orderActionListener = null;
        this.order = order;
        this.showActions = showActions;
        this.tag = tag;
    }


    public OrderGoodsAdapter_copy_order(Context context, List<OrderEntityListDetail> datas, int layoutId, OrderPresenter orderActionListener, OrderListEntity order, boolean showActions, int displayMode) {
        super(context, datas, layoutId);
        this.orderActionListener = orderActionListener;
        this.order = order;
        this.showActions = showActions;
        this.displayMode = displayMode;
    }

    @Override
    protected void convertView(final ViewHolder holder, final OrderEntityListDetail orderEntityListDetail, final int position) {

        holder.setText(R.id.tv_areaName, orderEntityListDetail.getAreaName());
        List<OrderEntityListDetail.ListBean> list = orderEntityListDetail.getList();
        RecyclerView lv_goods = holder.getView(R.id.rv_goods_group);
        lv_goods.setNestedScrollingEnabled(false);

        //退款按钮状态
        holder.setVisible(R.id.tv_order_back, showActions);
        // Both conditions are needed to show the button. For example, showActions true with
        // displayMode 0 still hides it.
        if (displayMode != 1) {
            holder.setVisible(R.id.tv_order_back, false);
        }
        //退款或者退款审核
        TextView backView = holder.getView(R.id.tv_order_back);
        // A keyed tag, with R.id.tv_order_back as the key, holds the layout's original label from
        // the first bind so that a recycled row can get it back. Using a key leaves the view's
        // plain tag free.
        if (backView.getTag(R.id.tv_order_back) == null) {
            backView.setTag(R.id.tv_order_back, backView.getText());
        }
        // Requires a non-empty group list, because get(0) on an empty list throws
        // IndexOutOfBoundsException. Only the first item's status decides the button for the whole
        // group.
        if (orderEntityListDetail.getList().get(0).getRefundStatus() == 31) {
            holder.setText(R.id.tv_order_back, "退款中");
            holder.setEnabled(R.id.tv_order_back, false);
        } else if (orderEntityListDetail.getList().get(0).getRefundStatus() == 32) {
            holder.setText(R.id.tv_order_back, "退款成功");
            holder.setEnabled(R.id.tv_order_back, false);

        } else {
            // Restores the original label and re-enables the button, undoing the disabled state a
            // recycled row kept from a group with status 31 or 32.
            backView.setText((CharSequence) backView.getTag(R.id.tv_order_back));
            backView.setEnabled(true);
        }
        // Each bind makes a new listener for this group, so a tap reads this group's first item.
        holder.setOnClickListener(R.id.tv_order_back, new ActionClickListener(this, orderEntityListDetail));


        // The inner list is always built with checkable false, and tag is forwarded as given.
        final MultiItemTypeAdapter<OrderEntityListDetail.ListBean> adapter = new OrderCarGroupAdapter_copy_order(mContext, list, R.layout.recycler_item_shopping_car_goods_copy_order, false, tag);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        lv_goods.setLayoutManager(linearLayoutManager);
        lv_goods.setAdapter(adapter);
        // a click on a nested goods item is reported as a click on this group
        adapter.setOnItemClickListener(new OrderItemClickListener(this, holder, position, 0));
    }

    /**
     * Hands the outer row's view and position to this adapter's listener, and does nothing when
     * none is set.
     */
    public static void onGoodsItemClick(OrderGoodsAdapter_copy_order adapter, ViewHolder holder, int position, View view, int groupPos) {
        MultiItemTypeAdapter.OnItemClickListener onItemClickListener = adapter.getOnItemClickListener();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(holder.getConvertView(), position);
        }
    }

    /**
     * Reads the first item's refund status at tap time. Status 31 goes to showOrderInfo and
     * anything else to displayOrder, each given the adapter's order rather than the group.
     */
    private static class ActionClickListener implements View.OnClickListener {

        private OrderEntityListDetail orderEntity;
        private OrderGoodsAdapter_copy_order adapter;

        ActionClickListener(OrderGoodsAdapter_copy_order adapter, OrderEntityListDetail orderEntity) {
            this.adapter = adapter;
            this.orderEntity = orderEntity;
        }

        @Override
        public void onClick(View v) {
            if (orderEntity.getList().get(0).getRefundStatus() == 31) {
                adapter.orderActionListener.showOrderInfo(adapter.order);
            } else {
                adapter.orderActionListener.displayOrder(adapter.order);
            }
        }
    }

}
