/*
 * Binds one submission card per ShoppingCarEntity, with an optional two-column grid of JianZa
 * items, a nested OrderCarGroupAdapter_fucai, goods and grand totals, a remark field and a coupon
 * row. The total uses each item's old price for users whose authentication is 0, and it adds the
 * static extraFee. When delivery is shown, it also adds deliveryFee, where -1 means not yet set
 * and counts as 0. setDeliveryFee and initGroupAdapter work together so that a delivery-fee update
 * refreshes the totals without rebuilding the group adapter.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.DetailActionClickListener;
import app.ui.listeners.OrderListHelper;
import app.ui.listeners.ActionConsumer;
import app.toast.Logger2;
import app.util3.PriceFormat;
import app.util3.UserDataHelper;

import com.jakewharton.rxbinding2.widget.RxTextView;
import io.reactivex.disposables.Disposable;
import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.MallCarBean;
import com.garretro.hm.hmyouzhu.model.ShoppingCarEntity;
import com.garretro.hm.hmyouzhu.ui.JianZaAdapter;
import com.garretro.hm.hmyouzhu.ui.JianZaBean;
import com.garretro.hm.hmyouzhu.ui.order.OrderPresenter;
import com.garretro.hm.hmyouzhu.ui.order.OrderSubmitFragment_fucai;
import com.garretro.hm.hmyouzhu.widget.CustomLinearLayoutManager;

import java.util.List;

public class OrderCarRootAdapter_fucai extends CommonAdapter<ShoppingCarEntity> {

    /**
     * Static, so every instance shares one value, and each new adapter resets it to zero in its
     * constructor.
     */
    public static double extraFee = 0;
    /**
     * -1 marks a delivery fee that has not been set yet. The display treats it as 0.
     */
    double deliveryFee = -1d;
    private OrderPresenter couponListener;
    private CustomLinearLayoutManager layoutManager;
    private OrderCarGroupAdapter_fucai groupAdapter;
    private boolean showDelivery = false;
    private OrderSubmitFragment_fucai submitFragment;
    public double getDeliveryFee() {
        return deliveryFee;
    }

    /**
     * RecyclerView runs the rebind this requests on a later layout pass, so that pass already sees
     * initGroupAdapter set to true and keeps the current group adapter.
     */
    public void setDeliveryFee(double deliveryFee) {
        this.deliveryFee = deliveryFee;
        notifyDataSetChanged();
        initGroupAdapter = true;
    }

    private boolean initGroupAdapter = false;
    /**
     * Goods total for the card being bound, zeroed at the start of each bind.
     */
    double goodsTotal = 0;
    /**
     * CheckResult is suppressed for the subscribe call; its subscription is kept as a view tag.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void convertView(ViewHolder viewHolder, ShoppingCarEntity bean, int position) {
        if (!TextUtils.isEmpty(bean.getDes())) {
            viewHolder.setText(R.id.tv_des, bean.getDes());
            viewHolder.setVisible(R.id.tv_des, true);
        } else {
            viewHolder.setVisible(R.id.tv_des, false);
        }
        goodsTotal = 0;
        List<MallCarBean> temp = bean.getMallCarList();
        List<JianZaBean> jianzhaList = bean.getJianZaBeanList();

        RecyclerView rvGoods = viewHolder.getView(R.id.rv_goods_group);
        LinearLayout rvJianza = viewHolder.getView(R.id.rv_jianzha);
        // The JianZa grid appears only for a non-empty list. A null or empty list hides the whole
        // block.
        if (jianzhaList != null && jianzhaList.size()>0) {
            rvJianza.setVisibility(View.VISIBLE);

            RecyclerView rvJianzha = viewHolder.getView(R.id.rv_goods_jianzha);
            JianZaAdapter jianZaAdapter = new JianZaAdapter(mContext,jianzhaList,R.layout.jianzha_item,rvJianzha);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,2);
            rvJianzha.setLayoutManager(gridLayoutManager);
            rvJianzha.setAdapter(jianZaAdapter);

            jianZaAdapter.setOnItemClickListener(new JianZaSelectListener(this,jianzhaList,viewHolder,jianZaAdapter));

        } else {
            rvJianza.setVisibility(View.GONE);
        }

        // The group adapter is rebuilt unless a delivery-fee update is pending. The pending flag
        // is cleared at the end of a bind that shows delivery.
        if(!initGroupAdapter){
            groupAdapter = new OrderCarGroupAdapter_fucai(mContext, temp, R.layout.recycler_item_order_car_group, layoutManager,showDelivery,submitFragment);
            rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
            rvGoods.setAdapter(groupAdapter);
        }

        double workerFee = 0.0;
        viewHolder.setText(R.id.tv_worker_money, String.format("额外费用：¥%1$s", workerFee));
        // Both the group list and each goodsList are iterated without null checks, so the entity
        // must supply non-null lists.
        for(MallCarBean cgb:temp){
            List<MallCarBean.CarGoodsBean> weekList = cgb.getGoodsList();
            for(MallCarBean.CarGoodsBean gb:weekList){
                double price = gb.getPrice();
                // unauthenticated users are charged the old price
                if (UserDataHelper.getCurrentUser() != null && UserDataHelper.getCurrentUser().getAuthentication() == 0)
                    price = gb.getOldPrice();
                goodsTotal = android.support.v4.media.MiscHelpers.addToTotal(gb, price, goodsTotal);
            }
        }

        // Example: goods 100 with extraFee 5 shows 105. When delivery is shown, this is
        // overwritten below.
        viewHolder.setText(R.id.tv_total_money, String.format("合计：¥%1$s", PriceFormat.formatPlain(goodsTotal+extraFee)));
        // Fills tv_money with the goods total and returns the remark field. Its text changes reach
        // the entity through ActionConsumer with code 1.
        AppCompatEditText etNoteStr = (AppCompatEditText) OrderListHelper.bindFormattedText("商品总价:¥%1$s", new Object[]{PriceFormat.formatPlain(goodsTotal)}, viewHolder, R.id.tv_money, R.id.et_order_remark);
        // The old text-change subscription stored in the view's tag is disposed first, so that a
        // recycled field stops writing its edits into the previously bound entity.
        Object oldRemarkSub = etNoteStr.getTag(R.id.et_order_remark);
        if (oldRemarkSub instanceof Disposable) {
            ((Disposable) oldRemarkSub).dispose();
        }
        etNoteStr.setTag(R.id.et_order_remark, RxTextView.textChanges(etNoteStr).subscribe(new ActionConsumer(bean, 1)));

        double couponMoney = bean.getCouponMoney();
        viewHolder.setText(R.id.tv_select_coupon, couponMoney ==0?"":PriceFormat.formatYuan(couponMoney));
        // The colour follows the same zero test as the text, using one colour for no coupon and
        // another for a selected coupon.
        viewHolder.setTextColorRes(R.id.tv_select_coupon, couponMoney ==0? R.color.coupon_no:R.color.coupon_yes);

        if(bean.getProcess() == 1 || bean.getProcess() == 2 || bean.getProcess() == 3){
            viewHolder.setVisible(R.id.ll_select_coupon,false);
        } else {
            viewHolder.setVisible(R.id.ll_select_coupon,true);
        }
        // The coupon row gets a click listener built from this adapter, the entity and the value
        // 5.
        viewHolder.setOnClickListener(R.id.ll_select_coupon, new DetailActionClickListener(this, bean, 5));

        if(showDelivery){
            // Example: goods 100, extraFee 5 and deliveryFee 12 show a total of 117. With
            // deliveryFee still -1, the total is 105.
            viewHolder.setText(R.id.tv_worker_money, "配送费用:¥"+(deliveryFee==-1?0d:deliveryFee));
            viewHolder.setText(R.id.tv_total_money, String.format("合计:¥%1$s", PriceFormat.formatPlain(goodsTotal+(deliveryFee==-1?0d:deliveryFee)+extraFee)));
            initGroupAdapter = false;
        }
    }

    /**
     * Logs a warning tag and forwards the entity to the presenter to show its coupons.
     */
    public static void onCouponClicked(OrderCarRootAdapter_fucai adapter, ShoppingCarEntity bean, View view) {
        Logger2.logWarn("coupon_fucai");
        adapter.couponListener.showShoppingCar(bean);
    }

    /**
     * The selectable flag decides whether delivery fees are shown. The shared extraFee is reset to
     * zero here.
     */
    public OrderCarRootAdapter_fucai(Context context, List<ShoppingCarEntity> list, int layoutId, OrderPresenter listener, boolean selectable, CustomLinearLayoutManager layoutManager3, OrderSubmitFragment_fucai orderSubmitFragment_fucai) {
        super(context, list, layoutId);
        this.couponListener = listener;
        this.showDelivery = selectable;
        extraFee = 0;
        submitFragment = orderSubmitFragment_fucai;
        this.layoutManager = layoutManager3;
    }

}
