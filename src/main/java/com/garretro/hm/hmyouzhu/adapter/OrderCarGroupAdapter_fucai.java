/*
 * Binds order groups, each with a header and a nested list of goods. Type 2 marks a group whose
 * header shows the group name. Type 4 fills the nested list from its per-store lists through a new
 * OrderGoodsAdapter_copy_order_goods on each bind, titled with the first store's first goods name.
 * Other types fill it from goodsList through OrderCarGoodsAdapter_fucai. That adapter is kept
 * across binds while the row's list stays the same object, and its refreshes are throttled with
 * the shared lastRefreshTime.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.MallCarBean;
import com.garretro.hm.hmyouzhu.ui.order.OrderSubmitFragment_fucai;
import com.garretro.hm.hmyouzhu.widget.CustomLinearLayoutManager;

import java.util.List;

import util.ListUtils;

public class OrderCarGroupAdapter_fucai extends CommonAdapter {

    /**
     * Overwritten on each bind of a non-type-4 row, so it holds the goods adapter of the row bound
     * last.
     */
    OrderCarGoodsAdapter_fucai goodsAdapter;

    private CustomLinearLayoutManager layoutManager;

    /**
     * When true, the order input area is hidden; when false, this adapter leaves that area as it
     * is.
     */
    private boolean showInput;

    private OrderSubmitFragment_fucai submitFragment;

    public OrderCarGroupAdapter_fucai(Context context, List<MallCarBean> data, int layoutId, CustomLinearLayoutManager layoutManager, boolean showInput, OrderSubmitFragment_fucai submitFragment) {
        super(context, data, layoutId);
        this.layoutManager = layoutManager;
        this.showInput = showInput;
        this.submitFragment = submitFragment;
    }

    @Override
    protected void convertView(ViewHolder viewHolder, Object item, int position) {
        MallCarBean mallCarGroup = (MallCarBean) item;

        // Only type 2 shows the header as a group; for other types the "单品" label is set but
        // hidden, unless the type-4 branch shows it again.
        final boolean isGroup = (mallCarGroup.getType() == 2);
        // Coupon content is hidden on every bind.
        viewHolder.setVisible(R.id.ll_coupon_content, false);
        viewHolder.setSelected(R.id.ll_goods_group, isGroup);
        viewHolder.setVisible(R.id.tv_group_name, isGroup);
        viewHolder.setText(R.id.tv_group_name, isGroup ? mallCarGroup.getGroupName() : "单品");


        final RecyclerView rvGoodsList = (RecyclerView) viewHolder.getView(R.id.rv_goods_list);

        if (showInput) {
            viewHolder.setVisible(R.id.ll_order_input, false);
        }
        if (mallCarGroup.getType() == 4) {
            List<MallCarBean.CarGoodsList> list = mallCarGroup.getCar2EntityList();
            // An empty or missing store list hides both the nested list and the header.
            if (ListUtils.isEmpty(list)) {
                rvGoodsList.setVisibility(View.GONE);
                viewHolder.setVisible(R.id.tv_group_name, false);
            } else {

                rvGoodsList.setVisibility(View.VISIBLE);

                OrderGoodsAdapter_copy_order_goods goodsAdapter = new OrderGoodsAdapter_copy_order_goods(
                        mContext, list, R.layout.recycler_item_order_car_root_copy_order, isGroup, 2, true);

                viewHolder.setVisible(R.id.tv_group_name, true);
                // The header takes the name of the first goods of the first store, and is shown
                // with its previous text if that store or its list is missing or empty.
                MallCarBean.CarGoodsList store = list.get(0);
                if (store != null) {
                    List<MallCarBean.CarGoodsBean> storeGoods = store.getList();
                    if (storeGoods != null && storeGoods.size() > 0) {
                        MallCarBean.CarGoodsBean firstGoods = storeGoods.get(0);
                        viewHolder.setText(R.id.tv_group_name, firstGoods.getGoodsName());
                    }
                }
                LinearLayoutManager goodsLayoutManager = new LinearLayoutManager(mContext);
                goodsLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rvGoodsList.setLayoutManager(goodsLayoutManager);
                rvGoodsList.setAdapter(goodsAdapter);
            }

        } else {

            List<MallCarBean.CarGoodsBean> goodsList = mallCarGroup.getGoodsList();
            if (ListUtils.isEmpty(goodsList)) {
                rvGoodsList.setVisibility(View.GONE);
            } else {

                rvGoodsList.setVisibility(View.VISIBLE);
                CustomLinearLayoutManager goodsLayoutManager = new CustomLinearLayoutManager(mContext);
                // Scrolling is off for the nested list; this manager is attached only when a new
                // adapter is set.
                goodsLayoutManager.setScrollEnabled(false);

                // Each row keeps the goods adapter over its own goodsList. A row bound again with
                // the same list attaches nothing new and only triggers a refresh.
                goodsAdapter = rvGoodsList.getAdapter() instanceof OrderCarGoodsAdapter_fucai
                        ? (OrderCarGoodsAdapter_fucai) rvGoodsList.getAdapter() : null;
                // The list is compared by reference, so a row bound again with the same list
                // object reuses its adapter instead of rebuilding it.
                if (goodsAdapter == null || goodsAdapter.getData() != goodsList) {
                    goodsAdapter = new OrderCarGoodsAdapter_fucai(
                            mContext, goodsList, R.layout.recycler_item_order_car_goods_fucai, layoutManager, submitFragment);

                    rvGoodsList.setLayoutManager(goodsLayoutManager);
                    rvGoodsList.setAdapter(goodsAdapter);
                } else {
                    // throttle refreshes of the existing goods adapter
                    if ((SystemClock.currentThreadTimeMillis() - lastRefreshTime) > 60L){
                        goodsAdapter.notifyDataSetChanged();
                    }
                }
                // Updated after every bind in this branch, including when a new adapter was
                // attached, so closely spaced binds keep skipping refreshes.
                lastRefreshTime = SystemClock.currentThreadTimeMillis();
            }


        }

    }

    /**
     * One value shared by all rows, starting at 0, so the first reuse always refreshes.
     */
    private long lastRefreshTime;


}
