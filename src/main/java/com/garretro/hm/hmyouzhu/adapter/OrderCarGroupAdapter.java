/*
 * Shows each MallCarBean of an order as one group card with its shipping fee, deposit, goods
 * amount, grand total, coupon row and remark field, and nests a RecyclerView with that group's
 * goods. The amounts are computed in convertView from either the flat goods list or the nested
 * car2EntityList. The remark field's text-change subscription is kept in the view's tag so that a
 * recycled view can cancel it before binding a new bean. Coupon selection goes through
 * OrderPresenter and needs an address first. The nested adapter depends on the group type and on
 * shoppingCarMode.
 */
package com.garretro.hm.hmyouzhu.adapter;

import app.toast.UiHelper;

import app.toast.Logger2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import io.reactivex.disposables.Disposable;
import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.MallCarBean;
import com.garretro.hm.hmyouzhu.ui.order.OrderPresenter;
import com.garretro.hm.hmyouzhu.widget.CustomLinearLayoutManager;

import app.util3.PriceFormat;
import app.util3.UserDataHelper;
import app.ui.listeners.DetailActionClickListener;
import app.ui.listeners.MultiTypeItemClickDispatcher;
import app.ui.listeners.OrderListHelper;
import app.ui.listeners.ActionConsumer;
import util.ListUtils;


import java.util.List;

public class OrderCarGroupAdapter extends CommonAdapter<MallCarBean> {
    /**
     * Carries over between convertView calls: a type-5 group shows its agency name only when it
     * differs from the last agency shown, so the header appears on the first group of each run in
     * bind order.
     */
    private String lastAgencyName="";

    private OrderPresenter presenter;
    private OrderGoodsAdapter_copy_order_goods goodsAdapter;
    /**
     * For groups other than type 4, chooses ShoppingCarGoodsAdapter when true and
     * OrderCarGoodsAdapter when false.
     */
    private boolean shoppingCarMode;
    public OrderCarGroupAdapter(Context context, List<MallCarBean> dataList, int layoutId, OrderPresenter presenter, CustomLinearLayoutManager layoutManager, boolean shoppingCarMode) {
        super(context, dataList, layoutId);
        this.presenter = presenter;
        this.shoppingCarMode = shoppingCarMode;
    }

    /**
     * Forwards a click on a nested goods item to this adapter's item listener as a click on the
     * whole group row at position, if a listener is set.
     */
    public static void onGoodsItemClicked(OrderCarGroupAdapter adapter, ViewHolder holder, int position, View view, int itemPosition) {
        MultiItemTypeAdapter.OnItemClickListener onItemClickListener = adapter.getOnItemClickListener();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(holder.getConvertView(), position);
        }
    }

    /**
     * An addressId of 0 means no address has been chosen, so the user gets a toast and the
     * presenter is not asked for coupons.
     */
    public static void onSelectCouponClicked(OrderCarGroupAdapter adapter, MallCarBean carBean, View view) {
        if (carBean.getAddressId() == 0) {
            UiHelper.showToast(adapter.mContext, "请先选择地址");
        } else {
            adapter.presenter.selectCoupon(carBean);
        }
    }

    /**
     * textChanges returns a Disposable that is kept in a view tag; CheckResult is suppressed.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void convertView(ViewHolder holder, MallCarBean carBean, final int position) {
        // Type 2 marks a group: the card is drawn selected and shows the group name; other types
        // show "单品" with the name view hidden.
        boolean groupMode = carBean.getType() == 2;

        holder.setSelected(R.id.ll_goods_group, groupMode);
        holder.setVisible(R.id.tv_group_name, groupMode);
        holder.setText(R.id.tv_group_name, groupMode ? carBean.getGroupName() : "单品");
        RecyclerView rvGoodsList = holder.getView(R.id.rv_goods_list);

        Logger2.logWarn("OrderCarGroupAdapter");

        // The extra-fee line is filled with 0.00 and then hidden.
        holder.setText(R.id.tv_worker_money, String.format("额外费用：¥%1$s", 0.00));
        holder.setVisible(R.id.tv_worker_money, false);
        holder.setText(R.id.tv_yf, String.format("运费：¥%1$s", carBean.getYf()));

        // The deposit line is set only for process values other than 4, 5 and 6.
        if (carBean.getProcess() != 4 && carBean.getProcess() != 5 && carBean.getProcess() != 6) {
            holder.setText(R.id.tv_total_money_earnestMoney, String.format("支付定金：¥%1$s", carBean.getEarnestMoney()));
        }
        // total adds price × buyNum over every item; dfTotal adds up only the items with either of
        // the two named goods.
        double total = 0;double dfTotal=0;
        List<MallCarBean.CarGoodsList> car2EntityList = carBean.getCar2EntityList();

        List<MallCarBean.CarGoodsBean> goodsList = carBean.getGoodsList();
        // The flat goods list is used only when there is no car2EntityList; when both are present,
        // the nested lists take priority.
        if (car2EntityList == null && goodsList != null) {
            for (MallCarBean.CarGoodsBean goodsBean : goodsList) {
                // Here the price depends on authentication as in the goods rows, while dfTotal
                // below always uses getPrice.
                double price = (UserDataHelper.getCurrentUser() != null && UserDataHelper.getCurrentUser().getAuthentication() == 1) ? goodsBean.getPrice() : goodsBean.getOldPrice();
                total += price * goodsBean.getBuyNum();

                if ("顺带建渣".equals(goodsBean.getGoodsName())||"顺带杂货".equals(goodsBean.getGoodsName())){
                    dfTotal += goodsBean.getPrice() * goodsBean.getBuyNum();
                }

            }
        } else if (car2EntityList != null) {
            for (MallCarBean.CarGoodsList carGoodsList : car2EntityList) {
                List<MallCarBean.CarGoodsBean> list = carGoodsList.getList();
                if (list != null) {
                    for (MallCarBean.CarGoodsBean goodsBean : list) {
                        // The nested branch always uses getPrice, whatever the user's
                        // authentication.
                        total += goodsBean.getPrice() * goodsBean.getBuyNum();

                        if ("顺带建渣".equals(goodsBean.getGoodsName())||"顺带杂货".equals(goodsBean.getGoodsName())){
                            dfTotal += goodsBean.getPrice() * goodsBean.getBuyNum();
                        }
                    }
                }
            }

        }

        // The two named goods are left out of the goods amount: a total of 120 including 2 × 10 of
        // them shows 100.
        holder.setText(R.id.tv_goods_money, String.format("商品金额：¥%1$s", PriceFormat.formatMoney(total-dfTotal)));

        // The grand total is the shipping fee plus the full total, including the named goods; the
        // returned view is used as the remark field.
        EditText etRemark = (EditText) OrderListHelper.bindFormattedText("合计：¥%1$s", new Object[]{PriceFormat.formatMoney(carBean.getYf() + total)}, holder, R.id.tv_total_money, R.id.et_order_remark);
        // The old subscription is disposed first so that this bean's remark text does not reach
        // the previous bean's consumer.
        Object oldRemarkSub = etRemark.getTag(R.id.et_order_remark);
        if (oldRemarkSub instanceof Disposable) {
            ((Disposable) oldRemarkSub).dispose();
        }
        // An empty remark leaves the field's text untouched, so a recycled view may still show the
        // earlier bean's remark.
        if (!TextUtils.isEmpty(carBean.getRemark())) {
            etRemark.setText(carBean.getRemark());
        }

        // RxTextView.textChanges emits the current text when subscribed, so ActionConsumer gets
        // the remark at once and then on every edit.
        etRemark.setTag(R.id.et_order_remark, RxTextView.textChanges(etRemark).subscribe(new ActionConsumer(carBean, 0)));
        double couponMoney = carBean.getCouponMoney();
        // A coupon amount of exactly 0.0 shows blank text in the no-coupon colour.
        holder.setText(R.id.tv_select_coupon, couponMoney == 0.0 ? "" : PriceFormat.formatYuan(couponMoney));
        holder.setTextColorRes(R.id.tv_select_coupon, couponMoney == 0.0 ? R.color.coupon_no : R.color.coupon_yes);
        // The coupon row is hidden for process values 1, 2 and 3 and shown for all others.
        if (carBean.getProcess() == 1 || carBean.getProcess() == 2 || carBean.getProcess() == 3) {
            holder.setVisible(R.id.ll_select_coupon, false);
        } else {
            holder.setVisible(R.id.ll_select_coupon, true);
        }

        holder.setOnClickListener(R.id.ll_select_coupon, new DetailActionClickListener(this, carBean, 4));
        if (carBean.getType() == 5) {
            if (!lastAgencyName.equals(carBean.getAgencyName())) {
                lastAgencyName = carBean.getAgencyName();
                holder.setVisible(R.id.tv_group_name, true);
                holder.setText(R.id.tv_group_name, carBean.getAgencyName());
            } else {
                holder.setVisible(R.id.tv_group_name, false);
            }
        }

        // Type 4 groups list car2EntityList; the header shows the first goods name of the first
        // nested list, or stays hidden when that list is empty.
        if (carBean.getType() == 4) {

            if (ListUtils.isEmpty(car2EntityList)) {
                rvGoodsList.setVisibility(View.GONE);
                holder.setVisible(R.id.tv_group_name, false);
            } else {
                rvGoodsList.setVisibility(View.VISIBLE);
                // A new adapter and layout manager are built on every bind, and this field keeps
                // only the one from the latest type-4 bind.
                goodsAdapter = new OrderGoodsAdapter_copy_order_goods(mContext, car2EntityList, R.layout.recycler_item_order_car_root_copy_order, groupMode, 2,true);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                rvGoodsList.setFocusableInTouchMode(false);
                rvGoodsList.setNestedScrollingEnabled(false);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rvGoodsList.setLayoutManager(layoutManager);
                rvGoodsList.setAdapter(goodsAdapter);
                holder.setVisible(R.id.tv_group_name, true);
                MallCarBean.CarGoodsList carGoodsList = car2EntityList.get(0);
                if (null != carGoodsList) {
                    List<MallCarBean.CarGoodsBean> list = carGoodsList.getList();
                    if (null != list && list.size() > 0) {
                        holder.setText(R.id.tv_group_name, list.get(0).getGoodsName());
                    }
                }

            }
        } else {
            List<MallCarBean.CarGoodsBean> list = carBean.getGoodsList();

            if (ListUtils.isEmpty(list)) {
                rvGoodsList.setVisibility(View.GONE);
            } else {
                rvGoodsList.setVisibility(View.VISIBLE);

                if (shoppingCarMode) {
                    ShoppingCarGoodsAdapter carGoodsAdapter = new ShoppingCarGoodsAdapter(mContext, list, R.layout.recycler_item_shopping_car_goods,groupMode,false);
                    rvGoodsList.setLayoutManager(new LinearLayoutManager(mContext));

                    carGoodsAdapter.setType(3);
                    rvGoodsList.setAdapter(carGoodsAdapter);
                    // Clicks on nested items go through MultiTypeItemClickDispatcher, which is
                    // given this adapter, the group's holder and position.
                    carGoodsAdapter.setOnItemClickListener(new MultiTypeItemClickDispatcher(this, holder, position, 0));
                } else {
                    OrderCarGoodsAdapter carGoodsAdapter = new OrderCarGoodsAdapter(mContext, list, R.layout.recycler_item_order_car_goods);
                    rvGoodsList.setLayoutManager(new LinearLayoutManager(mContext));
                    rvGoodsList.setFocusableInTouchMode(false);
                    rvGoodsList.setNestedScrollingEnabled(false);
                    rvGoodsList.setAdapter(carGoodsAdapter);
                }
            }
        }
    }


}
