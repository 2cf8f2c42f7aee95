/*
 * A multi-purpose callback holder whose fragment field is cast differently per callback. onSaved
 * expects OrderFinalPayMentFragment, onItemClick expects RepairListFragment and onRefresh expects
 * OrderListFragment. onAddPhoto picks OrderRefundFragment for type 2 and SaleRepairFragment
 * otherwise. When a bitmap is saved, a LocalGoodsInfo becomes the global AppConfig.localGoods, and
 * the global default address is cleared. That LocalGoodsInfo holds the saved url as its image, an
 * empty name and the order's group name.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.graphics.Bitmap;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.renvafen.fragmentation.BaseFragment;
import com.garretro.hm.hmyouzhu.adapter.SelectPhotoAdapter;
import com.garretro.hm.hmyouzhu.model.local.LocalGoodsInfo;

import app.toast.ScreenUtil;
import app.util3.AppConfig;

import java.util.ArrayList;
import java.util.Objects;

public final class OrderPaymentHandler implements SwipeRefreshLayout.OnRefreshListener , ScreenUtil.OnBitmapSaveListener, SelectPhotoAdapter.OnAddPhotoListener, MultiItemTypeAdapter.OnItemClickListener {
    public final  Object fragment;
    public final int type;

    public OrderPaymentHandler(BaseFragment baseFragment, int type){
        this.type = type;
        this.fragment = baseFragment;
    }

    @Override
    public void onSaved(Bitmap bitmap, String url) {
        OrderFinalPayMentFragment orderFinalPayMentFragment = (OrderFinalPayMentFragment) this.fragment;
        ArrayList<BaseFragment> arrayList = OrderFinalPayMentFragment.fragments;
        // Throws a NullPointerException if the handler was built with a null fragment, before any
        // global state is changed.
        Objects.requireNonNull(orderFinalPayMentFragment);
        LocalGoodsInfo localGoodsInfo = new LocalGoodsInfo();
        localGoodsInfo.goodsImage = url;
        localGoodsInfo.goodsName = "";
        localGoodsInfo.groupName = orderFinalPayMentFragment.orderEntity.getGroupName();
        // Replaces any earlier local goods entry; these are static fields read elsewhere in the
        // app.
        AppConfig.localGoods = localGoodsInfo;
        AppConfig.defaultAddress = null;
    }

    @Override
    public void onItemClick(View view, int position) {
        RepairListFragment.onRepairItemClick((RepairListFragment) this.fragment,view,position);
    }

    @Override
    public void onAddPhoto() {
        switch (type){
            case 2:
                OrderRefundFragment.showSelectPhotoDialog((OrderRefundFragment) fragment);
                break;
            default:
                SaleRepairFragment.showPhotoDialog((SaleRepairFragment)fragment);
                break;
        }
    }

    @Override
    public void onRefresh() {
        OrderListFragment orderListFragment = (OrderListFragment) this.fragment;
        orderListFragment.refreshData();
    }
}
