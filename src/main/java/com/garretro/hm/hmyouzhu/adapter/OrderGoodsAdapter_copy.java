/*
 * Shows order goods grouped by area. Each outer row carries the area name and a nested
 * RecyclerView that lists the group's goods through OrderCarGroupAdapter_copy_order. The checkable
 * flag is passed to every inner adapter. Inner item clicks go to MultiTypeItemClickDispatcher
 * along with this adapter, the outer holder and the outer position. onGroupItemClick forwards such
 * a click to this adapter's own item listener.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.OrderEntityListDetail;

import app.ui.listeners.MultiTypeItemClickDispatcher;

import java.util.List;

public class OrderGoodsAdapter_copy extends CommonAdapter<OrderEntityListDetail> {

    private boolean checkable = false;

    public OrderGoodsAdapter_copy(Context context, List<OrderEntityListDetail> datas, int layoutId, boolean checkable) {
        super(context, datas, layoutId);
        this.checkable = checkable;
    }


    @Override
    protected void convertView(final ViewHolder holder, final OrderEntityListDetail orderEntityListDetail, final int position) {
        holder.setText(R.id.tv_areaName, orderEntityListDetail.getAreaName());
        List<OrderEntityListDetail.ListBean> list = orderEntityListDetail.getList();
        RecyclerView lv_goods = holder.getView(R.id.rv_goods_group);
        // Disabled so the inner list does not scroll on its own inside the outer scrolling list.
        lv_goods.setNestedScrollingEnabled(false);

        // A new inner adapter and layout manager are built on every bind, so a recycled row never
        // keeps the previous group's goods.
        final MultiItemTypeAdapter<OrderEntityListDetail.ListBean> adapter = new OrderCarGroupAdapter_copy_order(mContext, list, R.layout.recycler_item_shopping_car_goods_copy_order, checkable);
        lv_goods.setLayoutManager(new LinearLayoutManager(mContext));
        lv_goods.setAdapter(adapter);
        // a click on a nested goods item is reported as a click on this group
        adapter.setOnItemClickListener(new MultiTypeItemClickDispatcher(this, holder, position, 1));

    }

    /**
     * Hands the outer row's view and outer position to this adapter's listener, and does nothing
     * when none is set. The inner view and groupPos are not passed on, so the listener only learns
     * which group was tapped.
     */
    public static void onGroupItemClick(OrderGoodsAdapter_copy adapter, ViewHolder holder, int position, View view, int groupPos) {
        MultiItemTypeAdapter.OnItemClickListener onItemClickListener = adapter.getOnItemClickListener();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(holder.getConvertView(), position);
        }
    }

}
