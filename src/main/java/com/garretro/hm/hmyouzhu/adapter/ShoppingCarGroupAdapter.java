/*
 * Second-level cart adapter. Each MallCarBean row gets a group header, a check box and a nested
 * goods list. Type 4 rows show getCar2EntityList through OrderGoodsAdapter_copy_order_goods; other
 * rows show getGoodsList through ShoppingCarGoodsAdapter, with displayType passed down as its
 * type. Toggling a check box updates the bean and records it in ShoppingCarAdapter.expandStates.
 * It then marks the parent ShoppingCarEntity at groupPosition selected when any row is selected,
 * rebinds that parent row, and posts "refresh_shopping_cart_money". Clicks on nested items go
 * through dispatcher objects built with this adapter and the row position.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.MallCarBean;
import com.garretro.hm.hmyouzhu.model.ShoppingCarEntity;

import util.ListUtils;
import app.ui.listeners.ItemClickDispatcher;
import app.ui.listeners.MultiTypeItemClickDispatcher;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

//购物车列表二级adapter
public class ShoppingCarGroupAdapter extends CommonAdapter {
    /**
     * Holds the agency name of the last type-5 row bound, so a header shows only when a row's
     * agency differs from that one. The result therefore depends on the order in which rows are
     * bound.
     */
    private String lastAgencyName="";
    private ShoppingCarAdapter carAdapter;
    private int groupPosition;
    private int displayType;

    public ShoppingCarGroupAdapter(Context context, List<MallCarBean> dataList,
                                   int layoutId, ShoppingCarAdapter carAdapter, int groupPosition) {
        super(context, dataList, layoutId);
        this.carAdapter = carAdapter;
        this.groupPosition = groupPosition;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    @Override
    protected void convertView(final ViewHolder holder, Object dataItem, final int position) {
        final MallCarBean bean = (MallCarBean) dataItem;
        // A row counts as a group when its type is 2 or it has a non-empty group name. For other
        // rows "单品" is set while the header view is hidden.
        boolean isGroup = bean.getType() == 2;
        if (!TextUtils.isEmpty(bean.getGroupName())) {
            isGroup = true;
        }


        holder.setSelected(R.id.ll_goods_group, isGroup);
        holder.setVisible(R.id.tv_group_name, isGroup);
        holder.setText(R.id.tv_group_name, isGroup ? bean.getGroupName() : "单品");
        // Type-5 rows override the header above with the agency name.
        if(bean.getType()==5){
            if(!lastAgencyName.equals(bean.getAgencyName())){
                lastAgencyName=bean.getAgencyName();
                holder.setVisible(R.id.tv_group_name, true);
                holder.setText(R.id.tv_group_name, bean.getAgencyName());
            }else{
                holder.setVisible(R.id.tv_group_name, false);
            }
        }
        ImageView ivCheck = (ImageView) holder.getView(R.id.iv_check);
        // The click lambda flips this value captured at bind time rather than re-reading the bean.
        boolean checkState = bean.isSelected();
        ivCheck.setSelected(checkState);

        RecyclerView rvGoods = (RecyclerView) holder.getView(R.id.rv_goods_list);

        if (bean.getType() == 4) {
            // With no entries, both the nested list and the header are hidden.
            if (ListUtils.isEmpty(bean.getCar2EntityList())) {
                rvGoods.setVisibility(View.GONE);
                holder.setVisible(R.id.tv_group_name, false);
            } else {
                rvGoods.setVisibility(View.VISIBLE);
                CommonAdapter goodAdapter = new OrderGoodsAdapter_copy_order_goods(mContext, bean.getCar2EntityList(),
                        R.layout.recycler_item_order_car_root_copy_order, isGroup, displayType, false);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rvGoods.setLayoutManager(layoutManager);
                rvGoods.setAdapter(goodAdapter);
                ((MultiItemTypeAdapter) goodAdapter).setOnItemClickListener(
                        new ItemClickDispatcher(this, holder, position, 2));
            }
        } else {
            List<MallCarBean.CarGoodsBean> list = bean.getGoodsList();
            if (ListUtils.isEmpty(list)) {
                rvGoods.setVisibility(View.GONE);
                holder.setVisible(R.id.tv_group_name, false);
            } else {
                rvGoods.setVisibility(View.VISIBLE);
                // isGroup is passed as showSpecArrow, and the goods rows are always editable here.
                ShoppingCarGoodsAdapter goodAdapter = new ShoppingCarGoodsAdapter(mContext, list,
                        R.layout.recycler_item_shopping_car_goods, isGroup, false);
                rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
                // Passes displayType to the goods adapter, so a value of 3 makes its quantity
                // changes post UpdateGoodEvent.
                goodAdapter.setType(displayType);
                rvGoods.setAdapter(goodAdapter);
                goodAdapter.setOnItemClickListener(new MultiTypeItemClickDispatcher(this,
                        holder, position, 4));
            }
        }

        ivCheck.setOnClickListener(v -> {
            bean.setSelected(!checkState);
            List<MallCarBean.CarGoodsBean> beanGoodsList = bean.getGoodsList();
            // The state is keyed by the first goods item's id. It is not recorded when the row has
            // no goods.
            if (beanGoodsList != null && beanGoodsList.size() > 0) {
                ShoppingCarAdapter.expandStates.put(beanGoodsList.get(0).getId(), bean.isSelected());
            }

            // 任一子项选中时外层也选中
            boolean anyChoose = false;
            // The parent is marked selected if any row in this adapter is selected and cleared
            // only when none is.
            for (MallCarBean groupBean : (List<MallCarBean>) mDatas) {
                if (groupBean.isSelected()) {
                    anyChoose = true;
                    break;
                }
            }
            ShoppingCarEntity entity = carAdapter.getItem(groupPosition);
            entity.setSelected(anyChoose);

            // Rebinding the parent row refreshes its check state.
            carAdapter.notifyItemChanged(groupPosition);
            EventBus.getDefault().post("refresh_shopping_cart_money");
        });
    }

    /**
     * Forwards to this adapter's own item-click listener with the row's convert view and the row
     * position. The view and childPosition arguments are ignored; nothing happens when no listener
     * is set.
     */
    public static void dispatchItemClick(ShoppingCarGroupAdapter adapter, ViewHolder holder, int position, View view, int childPosition) {
        MultiItemTypeAdapter.OnItemClickListener listener = adapter.getOnItemClickListener();
        if (listener != null) {
            listener.onItemClick(holder.getConvertView(), position);
        }
    }


    /**
     * Has the same body as dispatchItemClick: the child position is dropped, and the outer row
     * position is reported.
     */
    public static void dispatchChildClick(ShoppingCarGroupAdapter adapter, ViewHolder holder, int position, View view, int childPosition) {
        MultiItemTypeAdapter.OnItemClickListener listener = adapter.getOnItemClickListener();
        if (listener != null) {
            listener.onItemClick(holder.getConvertView(), position);
        }
    }
}
