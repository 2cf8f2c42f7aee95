/*
 * Submit callback for the shopping-car popup on GoodsDetailFragment_. It opens
 * OrderSubmitFragment_copy with the chosen SKU id and name, then closes the popup. It also records
 * a LocalGoodsInfo in the global AppConfig.localGoods so later screens can show the goods' image
 * and names.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import android.os.Bundle;

import com.garretro.hm.hmyouzhu.model.goods.GoodsDetailInfoEntity;
import com.garretro.hm.hmyouzhu.model.local.LocalGoodsInfo;
import com.garretro.hm.hmyouzhu.ui.order.OrderSubmitFragment_copy;
import com.garretro.hm.hmyouzhu.widget.ShoppingCarPopupWindow_copy;

import java.util.List;

import util.ListUtils;
import app.util3.AppConfig;

class GoodsBuyCallback implements ShoppingCarPopupWindow_copy.OnSubmitListener {
    final GoodsDetailFragment_ fragment;
    final GoodsDetailInfoEntity entity;

    GoodsBuyCallback(GoodsDetailFragment_ fragment, GoodsDetailInfoEntity entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public void onSubmit(GoodsDetailInfoEntity entity, int value, String skuResult) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", value);
        bundle.putString("name", skuResult);
        // The earnest money comes from the entity passed to onSubmit, which shadows the field,
        // while process, images and names come from the entity held since construction.
        bundle.putString("earnestMoney", entity.getEarnestMoney());
        bundle.putInt("process", this.entity.getProcess());

        List<String> imageList = this.entity.getImageList();
        // AppConfig.localGoods is replaced only when there is at least one image, so an empty or
        // null list leaves the previous value in place.
        if (ListUtils.isNotEmpty(imageList)) {
            LocalGoodsInfo goodsInfo = new LocalGoodsInfo();
            goodsInfo.goodsImage = imageList.get(0);
            goodsInfo.groupName = this.entity.getName();
            goodsInfo.goodsName = this.entity.getSkuName();
            AppConfig.localGoods = goodsInfo;
        }

        OrderSubmitFragment_copy submitFragment = new OrderSubmitFragment_copy();
        submitFragment.setArguments(bundle);
        fragment.start(submitFragment);
        // The popup is dismissed only after the order screen has been started.
        fragment.shoppingCarPopupCopy.dismiss();
    }
}
