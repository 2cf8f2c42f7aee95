/*
 * Binds each order group to a row that shows its area name, a refund button and a nested vertical
 * list of the group's items. The refund button's text and enabled state follow the refund status
 * of the group's first item only. The layout's own button text is captured once and reused for
 * every row. The refundEnabled flag is shared by all rows and is passed into each nested
 * OrderCarGroupAdapter_copy_order. Refund-button and nested-item clicks go through listener
 * objects built here, which carry this adapter, the row data and a numeric tag; the static
 * handlers forward to the presenter or to this adapter's own item listener.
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
import app.ui.listeners.DetailActionClickListener;
import app.ui.listeners.MultiTypeItemClickDispatcher;

import java.util.List;

public class OrderGoodsAdapter_copy_order_refund extends CommonAdapter<OrderEntityListDetail> {

    /**
     * The presenter used by onRefundClick. convertView only checks it against null when it decides
     * refundEnabled.
     */
    private OrderPresenter listener;

    private OrderListEntity order;
    private boolean refundable;
    private boolean showRefundHint;
    /**
     * Starts false and is only ever set to true, in convertView. Once one row sets it, every later
     * row and its nested adapter also get true.
     */
    private boolean refundEnabled = false;
    /**
     * Read lazily from the first bound refund button. It restores the layout text on recycled
     * views that an earlier row changed.
     */
    private CharSequence defaultRefundText;

    public OrderGoodsAdapter_copy_order_refund(Context context,
                                               List<OrderEntityListDetail> datas,
                                               int layoutId,
                                               OrderPresenter presenter,
                                               OrderListEntity order,
                                               boolean refundable,
                                               boolean showRefundHint) {
        super(context, datas, layoutId);
        this.listener = presenter;
        this.order = order;
        this.refundable = refundable;
        this.showRefundHint = showRefundHint;
    }

    // Handlers invoked from the listener classes created in convertView.
    public static void onRefundClick(OrderGoodsAdapter_copy_order_refund adapter,
                                     OrderEntityListDetail detail, View view) {
        // Only the first item's refund status is read, so the group must hold at least one item.
        // Status 31 opens the order info; any other status calls displayOrder.
        if (detail.getList().get(0).getRefundStatus() == 31) {
            adapter.listener.showOrderInfo(adapter.order);
        } else {
            adapter.listener.displayOrder(adapter.order);
        }
    }

    /**
     * Reports the outer row position, not the nested itemPosition, to this adapter's own listener.
     * Nothing happens when no listener is set.
     */
    public static void onGoodsItemClick(OrderGoodsAdapter_copy_order_refund adapter, ViewHolder holder,
                                        int position, View view, int itemPosition) {
        MultiItemTypeAdapter.OnItemClickListener onItemClickListener = adapter.getOnItemClickListener();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(holder.getConvertView(), position);
        }
    }

    @Override
    protected void convertView(ViewHolder holder, OrderEntityListDetail bean, int position) {
        holder.setText(R.id.tv_areaName, bean.getAreaName());

        List<OrderEntityListDetail.ListBean> beans = bean.getList();
        RecyclerView rvProducts = holder.getView(R.id.rv_goods_group);
        rvProducts.setNestedScrollingEnabled(false);
        holder.setVisible(R.id.tv_order_back, refundable);
        TextView tvOrderBack = holder.getView(R.id.tv_order_back);
        // Captured before any status text is written, so the saved value is the layout text and
        // not a refund label.
        if (defaultRefundText == null) {
            defaultRefundText = tvOrderBack.getText();
        }
        // Set only for rows that are not refundable, that have a presenter and that show the
        // refund hint.
        if (!refundable && listener != null && showRefundHint) {
            refundEnabled = true;
        }
        // Statuses 31 and 32 overwrite the button text and call setEnabled with false. Any other
        // status keeps the layout's own text.
        if (bean.getList().get(0).getRefundStatus() == 31) {
            holder.setText(R.id.tv_order_back, "退款中");
            holder.setEnabled(R.id.tv_order_back, false);
        } else if (bean.getList().get(0).getRefundStatus() == 32) {
            holder.setText(R.id.tv_order_back, "退款成功");
            holder.setEnabled(R.id.tv_order_back, false);
        } else {
            // Needed because a recycled holder may still carry a refund label and a disabled state
            // from an earlier row.
            holder.setText(R.id.tv_order_back, defaultRefundText.toString());
            holder.setEnabled(R.id.tv_order_back, true);
        }
        // Tag 6 goes to the shared listener class along with this row's data.
        holder.setOnClickListener(R.id.tv_order_back, new DetailActionClickListener(this, bean, 6));
        // A new nested adapter is built on every bind, so it always gets the current item list and
        // the current refundEnabled value.
        MultiItemTypeAdapter<OrderEntityListDetail.ListBean> adapter =
                new OrderCarGroupAdapter_copy_order(mContext,
                        beans,
                        R.layout.recycler_item_shopping_car_goods_copy_order_refund,
                        false,
                        refundEnabled,
                        "default");

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvProducts.setLayoutManager(mLayoutManager);
        rvProducts.setAdapter(adapter);
        // The dispatcher carries the outer holder and position plus tag 2, so nested taps are
        // reported against the outer row.
        adapter.setOnItemClickListener(new MultiTypeItemClickDispatcher(this, holder, position, 2));
    }
}
