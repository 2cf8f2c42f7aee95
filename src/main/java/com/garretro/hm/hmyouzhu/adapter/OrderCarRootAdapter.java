/*
 * Binds one order-confirmation card for each ShoppingCarEntity. The card shows the recipient's
 * index, name, phone and joined address, an optional description, freight, goods money, total and
 * coupon amount. Each bind first folds consecutive MallCarBean groups that share a sameOrder key
 * into the first group of that run, using the adapter's scratch fields. It then sums prices over
 * the remaining groups and hands a copy of them to a nested OrderCarGroupAdapter. Coupon clicks go
 * to the OrderPresenter. The static address handler opens MyAddressFragment through the fragment
 * passed to setSubmitFragment, so that setter has to run first.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import titlebar.TitleBarClickListener;
import app.util3.NameIndexHelper;
import app.util3.PriceFormat;
import app.util3.UserPrefs;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.MallCarBean;
import com.garretro.hm.hmyouzhu.model.ShoppingCarEntity;
import com.garretro.hm.hmyouzhu.ui.address.MyAddressFragment;
import com.garretro.hm.hmyouzhu.ui.order.OrderPresenter;
import com.garretro.hm.hmyouzhu.ui.order.OrderSubmitFragment2;
import com.garretro.hm.hmyouzhu.widget.CustomLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class OrderCarRootAdapter extends CommonAdapter<ShoppingCarEntity> {


    /**
     * Presenter that receives coupon-row clicks through showShoppingCar. It is also passed on to
     * every nested group adapter.
     */
    private OrderPresenter couponListener;

    /**
     * Rebuilds the whole card on every bind, and it rebinds the same entity safely. Merged groups
     * lose their lists on the first pass, so a later pass has nothing left to append.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void convertView(ViewHolder viewHolder, ShoppingCarEntity bean, int position) {
        double moneyTotal = 0.0;
        double orderZFPrice = 0.0;
        viewHolder.setText(R.id.tv_user_index, NameIndexHelper.getIndex(bean.getUserName()));
        viewHolder.setText(R.id.tv_user_name, bean.getUserName());
        viewHolder.setText(R.id.tv_user_phone, bean.getPhone());
        // Only the three region parts are null-guarded. getAddress() is appended exactly as it is
        // returned.
        viewHolder.setText(R.id.tv_user_address, (bean.getProvinceName() == null ? "" : bean.getProvinceName()) + (bean.getCity() == null ? "" : bean.getCity()) + (bean.getAreaName() == null ? "" : bean.getAreaName()) + bean.getAddress());

        if (!TextUtils.isEmpty(bean.getDes())) {
            viewHolder.setText(R.id.tv_des, bean.getDes());
            viewHolder.setVisible(R.id.tv_des, true);
        } else {
            viewHolder.setVisible(R.id.tv_des, false);
        }
        List<MallCarBean> temp = bean.getMallCarList();
        // The scratch fields outlive a bind, so they are reset before this entity's groups are
        // folded.
        mallCarList.clear();
        sameOrder = "";

        if (goodsList != null) {
            goodsList = null;
        }
        // Example: groups A(key s1,[a]), B(key s1,[b]), C(key s2,[c]). A starts a run, b is
        // appended into A's own list and B's goodsList is nulled, and C starts a new run. A's list
        // is changed in place in the model.
        if(temp != null){
            for (int i=0;i<temp.size();i++){
                MallCarBean group = temp.get(i);
                if ("".equals(sameOrder)) {
                    sameOrder = group.getSameOrder();
                    this.goodsList = group.getGoodsList();
                    this.car2EntityList = group.getCar2EntityList();
                } else if (sameOrder.equals(group.getSameOrder())) {
                    if (goodsList != null) {
                        if (group.getGoodsList() != null) {
                            this.goodsList.addAll(goodsList.size(), group.getGoodsList());
                            // Nulling the absorbed list keeps a rebind from appending the same
                            // goods a second time.
                            group.setGoodsList(null);
                        }
                        // Sublists merge only when both the run head and this group have one. The
                        // head's goodsList must also be non-null, because this check sits inside
                        // that branch.
                        if (group.getCar2EntityList() != null && this.car2EntityList != null) {
                            this.car2EntityList.addAll(car2EntityList.size(), group.getCar2EntityList());
                            group.setCar2EntityList(null);
                        }
                    }
                } else{
                    this.goodsList = group.getGoodsList();
                    this.car2EntityList = group.getCar2EntityList();
                    sameOrder = group.getSameOrder();
                }
            }
        }
        // Groups with both lists null were fully absorbed into an earlier group and are left out
        // of the displayed list.
        for(int j=0;temp != null && j<temp.size();j++){
            MallCarBean cgb = temp.get(j);
            if(cgb.getGoodsList()!=null || cgb.getCar2EntityList()!= null){
                this.mallCarList.add(cgb);
            }
        }
        double workerFee = 0.0;
        // The extra fee is always zero here and its row stays hidden.
        viewHolder.setText(R.id.tv_worker_money, String.format("额外费用：¥%1$s", workerFee));
        viewHolder.setVisible(R.id.tv_worker_money, false);
        viewHolder.setText(R.id.tv_yf, String.format("运费：¥%1$s", bean.getYj()));

        for(MallCarBean cgb:mallCarList){
            List<MallCarBean.CarGoodsList> car2EntityList = cgb.getCar2EntityList();
            // A group with any car2Entity sublists is priced from those sublists only, and its
            // plain goodsList is ignored.
            if(car2EntityList == null || car2EntityList.size() ==0){
                List<MallCarBean.CarGoodsBean> plainGoods = cgb.getGoodsList();
                if(plainGoods != null){
                    for(MallCarBean.CarGoodsBean gb:plainGoods){
                        moneyTotal = android.support.v4.media.MiscHelpers.addToTotal(gb, gb.getPrice(), moneyTotal);
                        // Goods with either of these two names count toward the total and are also
                        // collected separately, so they can be taken out of the goods money.
                        if("顺带建渣".equals(gb.getGoodsName()) || "顺带杂货".equals(gb.getGoodsName())){
                            orderZFPrice = android.support.v4.media.MiscHelpers.addToTotal(gb, gb.getPrice(), orderZFPrice);
                        }
                    }
                }
            }else{
                for(MallCarBean.CarGoodsList cglist:car2EntityList){
                    List<MallCarBean.CarGoodsBean> weekList = cglist.getList();
                    if(weekList != null){
                        for(MallCarBean.CarGoodsBean gb:weekList){
                            moneyTotal = android.support.v4.media.MiscHelpers.addToTotal(gb, gb.getPrice(), moneyTotal);
                            if("顺带建渣".equals(gb.getGoodsName()) || "顺带杂货".equals(gb.getGoodsName())){
                                orderZFPrice = android.support.v4.media.MiscHelpers.addToTotal(gb, gb.getPrice(), orderZFPrice);
                            }
                        }
                    }
                }
            }
        }

        // Example: running totals of 100 and 20 with freight 10 show goods money 80 and a total of
        // 110. The named goods stay in the total but not in the goods money.
        viewHolder.setText(R.id.tv_goods_money, String.format("商品金额：¥%1$s", PriceFormat.formatMoney(moneyTotal-orderZFPrice)));
        viewHolder.setText(R.id.tv_total_money, String.format("合计：¥%1$s", PriceFormat.formatMoney(bean.getYj() + moneyTotal)));

        double couponMoney = bean.getCouponMoney();
        // A coupon of exactly zero shows an empty label instead of a formatted amount.
        viewHolder.setText(R.id.tv_select_coupon, couponMoney ==0?"":PriceFormat.formatYuan(couponMoney));
        // Process 1, 2 or 3 hides the coupon row, and any other value shows it.
        if(bean.getProcess() == 1 || bean.getProcess() == 2 || bean.getProcess() == 3){
            viewHolder.setVisible(R.id.ll_select_coupon,false);
        } else {
            viewHolder.setVisible(R.id.ll_select_coupon,true);
        }
        viewHolder.setOnClickListener(R.id.ll_select_coupon, v -> onCouponClicked(this, bean, v));
        // The address row gets a click listener built from this adapter and the value 1.
        viewHolder.setOnClickListener(R.id.ll_address, new TitleBarClickListener(this, 1));

        RecyclerView rvGoods = viewHolder.getView(R.id.rv_goods_group);
        // A fresh manager is created on each bind for the rows' own RecyclerView.
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(mContext);
        // The group adapter receives a copy of the mallCarList field, so the next bind's clear
        // and refill does not change it. It also receives the
        // constructor's layoutManager, while rvGoods uses the new manager.
        groupAdapter = new OrderCarGroupAdapter(mContext, new ArrayList<>(mallCarList), R.layout.recycler_item_order_car_group, couponListener, layoutManager, groupCollapsed);
        rvGoods.setLayoutManager(manager);
        rvGoods.setAdapter(groupAdapter);
    }
    /**
     * Layout manager given at construction and forwarded to every group adapter.
     */
    private CustomLinearLayoutManager layoutManager;
    private OrderCarGroupAdapter groupAdapter;
    /**
     * Collapsed flag forwarded unchanged to each group adapter.
     */
    private boolean groupCollapsed;
    /**
     * Fragment used to start the address picker. It stays null until setSubmitFragment is called.
     */
    private OrderSubmitFragment2 submitFragment;

    /**
     * Forwards the row's entity to the presenter so that it can show coupon choices for it.
     */
    public static void onCouponClicked(OrderCarRootAdapter adapter, ShoppingCarEntity bean, View view) {
        adapter.couponListener.showShoppingCar(bean);
    }

    /**
     * Opens MyAddressFragment with type 1, address_type 1 and the user's stored city id, and asks
     * for a result under request code 1.
     */
    public static void onAddressClicked(OrderCarRootAdapter adapter, View view) {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            bundle.putInt("address_type", 1);
            // The stored city id must parse as an integer. If it does not, an exception is raised
            // here.
            bundle.putInt("city_id", Integer.valueOf(UserPrefs.getInstance().getCityId()));
            adapter.submitFragment.startForResult(MyAddressFragment.newInstance(bundle), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSubmitFragment(OrderSubmitFragment2 submitFragment) {
        this.submitFragment = submitFragment;
    }

    /**
     * Same as the second constructor, with group adapters built uncollapsed.
     */
    public OrderCarRootAdapter(Context context, List<ShoppingCarEntity> list, int layoutId, OrderPresenter listener, boolean selectable, CustomLinearLayoutManager layoutManager3) {
        super(context, list, layoutId);
        this.couponListener = listener;
        this.layoutManager = layoutManager3;
        groupCollapsed = false;
    }

    public OrderCarRootAdapter(Context context, List<ShoppingCarEntity> list, int layoutId, OrderPresenter listener, boolean selectable, CustomLinearLayoutManager layoutManager3, boolean collapsed) {
        super(context, list, layoutId);
        this.couponListener = listener;
        this.layoutManager = layoutManager3;
        groupCollapsed = collapsed;
    }


    /**
     * Per-bind scratch state for the sameOrder fold: the current run's key, its goods and sublist
     * targets, and the groups kept for display.
     */
    private String sameOrder = "";
    List<MallCarBean.CarGoodsBean> goodsList;
    private List<MallCarBean.CarGoodsList> car2EntityList;
    List<MallCarBean> mallCarList = new ArrayList<>();

}
