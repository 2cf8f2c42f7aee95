/*
 * Binds each refund order row to its address text, a nested goods list, an expand arrow and a
 * status label. Goods clicks and arrow clicks go to helper listener objects built with this
 * adapter. The static onItemClick and onExpandClick take the adapter as their first argument, so
 * code outside the class can drive them. Expanding or collapsing only rewrites the entity's flag
 * and requests a rebind. convertView then rebuilds the row from that flag.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ExpandToggleClickListener;
import app.ui.listeners.ItemClickDispatcher;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.OrderBackEntity;
import com.garretro.hm.hmyouzhu.model.OrderGoodsEntity;

import java.util.List;

public class OrderBackAdapter extends CommonAdapter {
    /**
     * Set from outside through setLoadMoreWrapper. Row refreshes use it, so positions are passed
     * in the wrapper's terms.
     */
    private LoadMoreWrapper loadMoreWrapper;

    public OrderBackAdapter(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * A nested goods click is reported to this adapter's listener with the outer holder and
     * position.
     */
    public static void onItemClick(OrderBackAdapter orderBackAdapter, ViewHolder viewHolder, int position, View view, int goodsPosition) {
        // Only the outer convert view and row position reach the listener, and goodsPosition is
        // not forwarded. With no listener set, the click is dropped.
        MultiItemTypeAdapter.OnItemClickListener onItemClickListener = orderBackAdapter.getOnItemClickListener();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(viewHolder.getConvertView(), position);
        }
    }

    /**
     * isExpend is the expanded state at bind time, and the entity gets its inverse. The refresh goes
     * through loadMoreWrapper, so setLoadMoreWrapper must run before any toggle or this throws
     * NullPointerException.
     */
    public static void onExpandClick(OrderBackAdapter orderBackAdapter, OrderBackEntity orderBackEntity, boolean isExpend, int position, View view) {
        orderBackEntity.setExpend(!isExpend);
        // The rebind reruns convertView, which reads the new flag and shows or hides the goods
        // list. For example, a row bound collapsed becomes expanded after one tap.
        orderBackAdapter.loadMoreWrapper.notifyItemChanged(position);
    }

    public void setLoadMoreWrapper(LoadMoreWrapper loadMoreWrapper) {
        this.loadMoreWrapper = loadMoreWrapper;
    }

    @Override
    protected void convertView(ViewHolder viewHolder, Object item, int position) {
        OrderBackEntity orderBackEntity = (OrderBackEntity) item;
        viewHolder.setText(R.id.tv_user_name, orderBackEntity.getAddressUser());
        viewHolder.setText(R.id.tv_user_phone, orderBackEntity.getAddressPhone());
        viewHolder.setText(R.id.tv_user_address, orderBackEntity.getAddress());
        List<OrderGoodsEntity> list = orderBackEntity.getList();
        // A fresh goods adapter and layout manager are created on every bind, so a recycled row
        // cannot keep a previous order's goods.
        OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter(this.mContext, list, R.layout.recycler_item_order_goods);
        RecyclerView recyclerView = (RecyclerView) viewHolder.getView(R.id.rv_order_goods);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(orderGoodsAdapter);
        // The holder and position are those of this bind and stay fixed until the row is bound
        // again.
        orderGoodsAdapter.setOnItemClickListener(new ItemClickDispatcher(this, viewHolder, position, 0));
        ImageView imageView = (ImageView) viewHolder.getView(R.id.iv_expand);
        boolean isExpend = orderBackEntity.isExpend();
        imageView.setSelected(isExpend);
        // A collapsed row hides its goods list. The arrow's selected state mirrors the row's
        // expanded state.
        recyclerView.setVisibility(!isExpend ? View.GONE : View.VISIBLE);
        // The captured isExpend is from this bind. After each toggle, the rebind installs a new
        // listener with the updated state, so every tap flips exactly once.
        imageView.setOnClickListener(new ExpandToggleClickListener(this, orderBackEntity, isExpend, position, 0));
        int status = orderBackEntity.getStatus();
        // Statuses 33, 32 and 34 each get their own label, and any other value, including 0, shows
        // 审核中.
        viewHolder.setText(R.id.tv_order_status, status == 33 ? "退款失败" : status == 32 ? "退款成功" : status == 34 ? "撤销退款" : "审核中");
    }
}
