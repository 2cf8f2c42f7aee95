/*
 * Binds one ShoppingBean per row: the area name, a delete button, and a nested
 * OrderCarGroupAdapter_copy over the area's goods lists. The nested adapter's callback receives
 * this adapter and the row's estimate TextView. The adapter also keeps a running totalMoney, which
 * setDataList zeroes and addMoney raises, and it reports each new formatted total to an optional
 * PriceChangeListener.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util3.PriceFormat;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.renvafen.fragmentation.BaseFragment;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.goods.AreaGoodsDOList;
import com.garretro.hm.hmyouzhu.ui.order.OrderSubmitFragment_copy;
import com.garretro.hm.hmyouzhu.widget.CustomLinearLayoutManager;
import com.garretro.hm.hmyouzhu.widget.ShoppingBean;

import java.util.List;

public class OrderCarRootAdapter_copy extends CommonAdapter<ShoppingBean> {
    /**
     * Optional receiver of formatted totals. While it is null, addMoney still updates the total
     * but reports nothing.
     */
    private PriceChangeListener priceListener;

    /**
     * A new group adapter and layout manager are built on each bind, so a recycled row never keeps
     * the previous area's goods.
     */
    @SuppressLint("CheckResult")
    protected void bindItem(ViewHolder viewHolder, ShoppingBean bean) {
        viewHolder.setText(R.id.tv_areaName, bean.getAreaName());
        viewHolder.setOnClickListener(R.id.iv_delete, new ShoppingBeanDeleteClickListener(this, bean));
        TextView tvEstimate = viewHolder.getView(R.id.tv_estimate);
        List<AreaGoodsDOList> areaGoodsDOListList = bean.getAreaGoodsDOListList();
        RecyclerView groupList = viewHolder.getView(R.id.rv_goods_group);
        // Nested scrolling is turned off so that the inner goods list does not scroll on its own
        // inside the outer list.
        groupList.setNestedScrollingEnabled(false);
        OrderCarGroupAdapter_copy orderCarGroupAdapter = new OrderCarGroupAdapter_copy(mContext, areaGoodsDOListList, R.layout.recycler_item_shopping_car_goods_copy, this.layoutManager, fragment);
        groupList.setLayoutManager(new LinearLayoutManager(mContext));
        orderCarGroupAdapter.setListener(new OrderCarGroupCallback(this, tvEstimate));
        groupList.setAdapter(orderCarGroupAdapter);
    }


    /**
     * The shared layout manager and host fragment are not used by this adapter's own rows. They
     * are passed to each group adapter.
     */
    private CustomLinearLayoutManager layoutManager;
    private BaseFragment fragment;

    @Override
    @SuppressLint("CheckResult")
    protected void convertView(ViewHolder viewHolder, ShoppingBean shoppingBean, int position) {
        bindItem(viewHolder, shoppingBean);
    }

    public OrderCarRootAdapter_copy(Context context, List<ShoppingBean> list, int layoutId, CustomLinearLayoutManager layoutManager3, BaseFragment fragment) {
        super(context, list, layoutId);
        this.layoutManager = layoutManager3;
        this.fragment = fragment;
    }

    /**
     * Receives the cart total, already formatted by PriceFormat.formatMoney.
     */
    public interface PriceChangeListener {
        void onPriceChanged(String newPrice);
    }

    public void setPriceListener(PriceChangeListener listener) {
        priceListener = listener;
    }

    /**
     * Running total built up by addMoney. Example: after setDataList, addMoney(12.5) and then
     * addMoney(7.5) leave 20 and report the formatted value of 20.
     */
    public double totalMoney;

    @Override
    public void setDataList(List<ShoppingBean> list) {
        // The total is cleared before the new data is installed, so amounts added for the old list
        // do not carry over.
        totalMoney = 0;
        super.setDataList(list);

        notifyDataSetChanged();
    }

    /**
     * Adds to the shared total and reports the formatted result. While
     * OrderSubmitFragment_copy.needRefreshCart is true, calls are ignored and nothing is reported.
     */
    public void addMoney(double itemMoney) {

        if (!OrderSubmitFragment_copy.needRefreshCart) {
            totalMoney += itemMoney;
            double newTotalMoney = totalMoney;
            // This local String shadows the totalMoney field, so from here on the name refers to
            // the formatted text.
            String totalMoney = PriceFormat.formatMoney(newTotalMoney);

            if (priceListener != null) {
                priceListener.onPriceChanged(totalMoney);
            }

        }

    }

    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();

        return itemCount;
    }
}
