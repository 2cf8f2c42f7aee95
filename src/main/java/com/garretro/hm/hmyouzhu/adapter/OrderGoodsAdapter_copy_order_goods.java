/*
 * Shows shopping-cart goods grouped by area. Each outer row has an area name and, when the group
 * has goods, a nested list drawn by ShoppingCarGoodsAdapter. The editable, groupMode and compact
 * settings fixed at construction are passed to each inner adapter. A tap on any inner item is
 * reported to this adapter's own item listener as a tap on the outer row.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.ListUtils;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.MallCarBean;

import java.util.List;

public class OrderGoodsAdapter_copy_order_goods extends CommonAdapter<MallCarBean.CarGoodsList> {

    private boolean editable = false;
    private int groupMode;
    /**
     * When false, each group row's constraintLayout loses its padding. The same value is also
     * handed to the inner adapter.
     */
    private boolean compact;

    public OrderGoodsAdapter_copy_order_goods(Context context, List<MallCarBean.CarGoodsList> datas, int layoutId, boolean editable, int groupMode, boolean compact) {
        super(context, datas, layoutId);
        this.editable = editable;
        this.groupMode = groupMode;
        this.compact = compact;
    }

    @Override
    protected void convertView(final ViewHolder holder, final MallCarBean.CarGoodsList orderEntityListDetail, final int position) {
        holder.setText(R.id.tv_areaName, orderEntityListDetail.getAreaName());
        List<MallCarBean.CarGoodsBean> list = orderEntityListDetail.getList();
        RecyclerView lv_goods = holder.getView(R.id.rv_goods_group);
        lv_goods.setNestedScrollingEnabled(false);
        // compact is set only in the constructor, so every row gets the same treatment. When it is
        // true, the layout's own padding is left untouched.
        if (compact == false) {
            View constraintLayout = holder.getView(R.id.constraintLayout);
            constraintLayout.setPadding(0, 0, 0, 0);
        }
        // A group that ListUtils.isEmpty reports as empty hides its inner list and group name. The
        // else branch makes the list visible again on a recycled row.
        if (ListUtils.isEmpty(list)) {
            lv_goods.setVisibility(View.GONE);
            holder.setVisible(R.id.tv_group_name, false);
        } else {
            lv_goods.setVisibility(View.VISIBLE);
            // A new inner adapter is built from this group's list on every bind, so the inner list
            // never shows a previous group's goods.
            MultiItemTypeAdapter<MallCarBean.CarGoodsBean> adapter = new ShoppingCarGoodsAdapter(mContext, list, R.layout.recycler_item_shopping_car_goods, editable, compact);
            lv_goods.setLayoutManager(new LinearLayoutManager(mContext));
            ((ShoppingCarGoodsAdapter) adapter).setType(groupMode);
            lv_goods.setAdapter(adapter);
            adapter.setOnItemClickListener((view, groupPos) -> {
                // The click is reported with the outer position, and the inner groupPos is
                // dropped. The listener is looked up at click time.
                MultiItemTypeAdapter.OnItemClickListener onItemClickListener = OrderGoodsAdapter_copy_order_goods.this.getOnItemClickListener();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getConvertView(), position);
                }
            });
        }


    }
}
