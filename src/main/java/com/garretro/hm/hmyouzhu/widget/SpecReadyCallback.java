/*
 * Waits for a known number of API results and then fills the goods spec popup in one pass. Each
 * onSuccess bumps a one-element counter array supplied by the caller. Only the call that makes the
 * count equal expectedCount goes on: it chooses the SKU view, toggles the first install area,
 * binds its label list, sets image, name and prices, and attaches the area adapter once.
 * startMillis is an uptime timestamp from which the logged elapsed times are measured.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.goods.AreaGroupDOList;
import com.garretro.hm.hmyouzhu.model.goods.AttrValueSkuEntity;
import com.garretro.hm.hmyouzhu.model.goods.InstallAreaEntity;

import java.util.List;

import app.net.ApiSubscriber;
import app.toast.Logger2;
import app.ui.listeners.InstallAreaAdapter;
import app.util3.PriceFormat;
import app.util3.UserDataHelper;

class SpecReadyCallback extends ApiSubscriber<Integer> {
    final ShoppingCarPopupWindow_copy popupWindow;
    /**
     * A one-element array, so the count is changed in place and seen by every holder of the same
     * array.
     */
    final int[] counter;
    final int expectedCount;
    final long startMillis;
    final AttrValueSkuEntity attrEntity;
    /**
     * An untyped list whose elements are cast to InstallAreaEntity; element 0 is read, so the list
     * must not be empty.
     */
    final List areas;

    SpecReadyCallback(ShoppingCarPopupWindow_copy window, int[] counter, int expectedCount, long startMillis, AttrValueSkuEntity entity, List areas) {
        popupWindow = window;
        this.counter = counter;
        this.expectedCount = expectedCount;
        this.startMillis = startMillis;
        attrEntity = entity;
        this.areas = areas;
    }

    @Override
    public void onSuccess(Integer index) {
        //等所有请求都返回后再刷新界面
        counter[0]++;
        // Only an exact match continues. With expectedCount 3, the first two results return at
        // counts 1 and 2, the third runs the rest, and any later one reaches 4 and returns.
        if (counter[0] != expectedCount) return;

        Logger2.logWarn((SystemClock.uptimeMillis() - startMillis) + "    2");
        List<AttrValueSkuEntity> mallAttributeValueSkuEntities = attrEntity.getMallAttributeValueSkuEntities();
        if (mallAttributeValueSkuEntities != null && mallAttributeValueSkuEntities.size() > 0) {
            // The key SKU comes from the last entry and the goods SKU from the first; with a
            // single entry, both come from it.
            popupWindow.selectedKeySku = mallAttributeValueSkuEntities.get(mallAttributeValueSkuEntities.size() - 1).getMallAttributeKeySkuEntity();
            popupWindow.selectedSku = mallAttributeValueSkuEntities.get(0).getMallGoodsSkuEntity();

            InstallAreaEntity area = (InstallAreaEntity) areas.get(0);
            if (popupWindow.selectedKeySku != null) {
                popupWindow.ll_goods_spec.setVisibility(View.VISIBLE);
                popupWindow.recyclerView_sku.setVisibility(View.GONE);
                AttrValueSkuEntity attrValueSkuEntity = popupWindow.previousSelectedValues.get(area.getAreaId());
                ShoppingCarPopupWindow_copy.bindFirstLevelSpec(popupWindow, attrValueSkuEntity, area.getAreaId());
            }
            // This block runs after the key SKU block, so when both SKUs are set, the SKU list
            // ends up visible and the spec layout hidden.
            if (popupWindow.selectedSku != null) {
                popupWindow.ll_goods_spec.setVisibility(View.GONE);
                popupWindow.recyclerView_sku.setVisibility(View.VISIBLE);
                popupWindow.currentSpecValues.add(attrEntity);
                ShoppingCarPopupWindow_copy.bindSkuList(popupWindow, area.getAreaId());
            }
        }
        InstallAreaEntity firstArea = (InstallAreaEntity) areas.get(0);
        // Flips the flag rather than setting it, so each completed run inverts the first area's
        // selection.
        firstArea.setSelected(!firstArea.isSelected());
        List<AreaGroupDOList> areaGroupDOList = firstArea.getAreaGroupDOList();
        Logger2.logWarn((SystemClock.uptimeMillis() - startMillis) + "    " + 3);
        ShoppingCarPopupWindow_copy.bindLabelList(popupWindow, areaGroupDOList);
        Logger2.logWarn((SystemClock.uptimeMillis() - startMillis) + "    " + 4);

        String originPrice = PriceFormat.formatMoney(popupWindow.goodsDetail.getOldPrice());
        String authPrice = originPrice;
        // A user whose authentication is 1 sees price; anyone else, including when no user is
        // signed in, sees old price.
        if (UserDataHelper.getCurrentUser() != null && UserDataHelper.getCurrentUser().getAuthentication() == 1) {
            authPrice = PriceFormat.formatMoney(popupWindow.goodsDetail.getPrice());
        }

        popupWindow.loadImage(popupWindow.iv_goods_avatar, popupWindow.goodsDetail.getThumbnail(), R.drawable.icon_placeholder);
        popupWindow.tv_goods_name.setText(popupWindow.goodsDetail.getName());
        // Null or empty stays as is; otherwise the formatted text is parsed back to a number and
        // formatted again.
        String displayPrice = TextUtils.isEmpty(authPrice) ? authPrice : PriceFormat.formatMoney(Double.valueOf(authPrice));
        popupWindow.tv_goods_price.setText(new StringBuilder().append("¥").append(displayPrice).append("/").append(popupWindow.goodsDetail.getUnit()).toString());
        // The second price line shows the price minus the goods points; e.g. a price parsing to
        // 100 with 20 points shows ¥80.0/ and the unit, since String.valueOf of a double keeps the
        // .0.
        popupWindow.tv_price.setText(new StringBuilder().append("¥").append(TextUtils.isEmpty(displayPrice) ? displayPrice : String.valueOf(Double.parseDouble(displayPrice) - popupWindow.goodsDetail.getPoint())).append("/").append(popupWindow.goodsDetail.getUnit()).toString());
        popupWindow.btn_submit.setText("下一步");

        // The adapter and the area click listener are created on the first completed run only.
        if (popupWindow.userSelectionAdapter != null) return;

        popupWindow.userSelectionAdapter = new InstallAreaAdapter(popupWindow.context, areas, R.layout.recycler_item_goods_select_spec);
        popupWindow.fl_goods_spec_location.clearViews();
        popupWindow.fl_goods_spec_location.setAdapter(popupWindow.userSelectionAdapter);
        AutoFlowLayout<InstallAreaEntity> fl_goods_spec_location = popupWindow.fl_goods_spec_location;
        List list = areas;
        fl_goods_spec_location.setOnItemClickListener(new FlowItemClickDispatcher(this, list, 0));
    }
}
