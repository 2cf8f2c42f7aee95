/*
 * Handles a click on one attribute value inside one spec group of the popup window. It toggles
 * that value's selection flag and records or clears the group's chosen SKU in the popup's
 * per-group maps. When it records a choice, it pushes the matching prices to the popup. Finally it
 * marks this group as the current level and refreshes the spec views. Each instance is bound to
 * one group by groupIndex, and all the state it changes lives on ShoppingCarPopupWindow_copy.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.support.v4.media.TextHelpers;

import com.garretro.hm.hmyouzhu.model.goods.AttrValueSkuEntity;
import com.garretro.hm.hmyouzhu.model.goods.GoodsLabelAdapter_copy;

import java.util.HashMap;

import app.util3.UserDataHelper;

class GoodsDetailPresenter implements GoodsLabelAdapter_copy.ChildClickListener {
    final ShoppingCarPopupWindow_copy popupWindow;
    final int groupIndex;

    GoodsDetailPresenter(ShoppingCarPopupWindow_copy popupWindow, int groupIndex) {
        this.popupWindow = popupWindow;
        this.groupIndex = groupIndex;
    }

    @Override
    public void onChildClicked(AttrValueSkuEntity entity, int position) {
        AttrValueSkuEntity attrValueSkuEntity = entity.getMallAttributeValueSkuEntities().get(position);
        boolean isSelected = attrValueSkuEntity.isSkuSelect();

        // A repeat click in the group clicked last flips the flag; a click arriving from another
        // group always selects.
        if (this.popupWindow.currentLevel == this.groupIndex) {
            attrValueSkuEntity.setSkuSelect(!isSelected);
        } else {
            attrValueSkuEntity.setSkuSelect(true);
        }

        this.popupWindow.skuId = attrValueSkuEntity.getMallGoodsSkuEntity().getSkuId();
        HashMap flagMap = (HashMap)this.popupWindow.levelSelectFlags.get(this.groupIndex);
        Boolean trueFlag = Boolean.TRUE;
        Boolean wasSelected;
        // With no flag map for this group, wasSelected defaults to true, so a group holding a
        // value but no map is cleared on the next click.
        if (flagMap != null) {
            wasSelected = (Boolean)flagMap.get(attrValueSkuEntity.getMallGoodsSkuEntity().getSkuId());
        } else {
            wasSelected = trueFlag;
        }

        // The group is cleared only when it already holds a value and its flag map marks the
        // clicked SKU id. Clicking a different SKU finds no flag (null) and takes the else branch,
        // replacing the selection.
        if (this.popupWindow.selectedValues.get(this.groupIndex) != null && wasSelected != null && wasSelected) {
            this.popupWindow.selectedValues.put(this.groupIndex, null);
            this.popupWindow.selectedFlags.put(this.groupIndex, false);
            this.popupWindow.levelSelectFlags.put(this.groupIndex, null);
        } else {
            double salePrice;
            this.popupWindow.selectedValues.put(this.groupIndex, attrValueSkuEntity);
            this.popupWindow.selectedFlags.put(this.groupIndex, trueFlag);
            // The new map holds only the clicked SKU id, so any earlier flag in this group is
            // dropped.
            HashMap newFlags = new HashMap();
            newFlags.put(attrValueSkuEntity.getMallGoodsSkuEntity().getSkuId(), trueFlag);
            this.popupWindow.levelSelectFlags.put(this.groupIndex, newFlags);
            // Users with getAuthentication() equal to 1 see getPrice; everyone else sees
            // getOldPrice.
            if (UserDataHelper.getCurrentUser() != null && UserDataHelper.getCurrentUser().getAuthentication() == 1) {
                salePrice = entity.getMallAttributeValueSkuEntities().get(position).getMallGoodsSkuEntity().getPrice();
            } else {
                salePrice = entity.getMallAttributeValueSkuEntities().get(position).getMallGoodsSkuEntity().getOldPrice();
            }

            // User types 9, 12, 13 and 14 also get a second, supply-side price. Other types get
            // only the sale price and points.
            if (this.popupWindow.userType != 12 && this.popupWindow.userType != 9 && this.popupWindow.userType != 14 && this.popupWindow.userType != 13) {
                this.popupWindow.updatePrice(TextHelpers.numberWithSuffix(salePrice, ""), attrValueSkuEntity.getMallGoodsSkuEntity().getPoint());
            } else {
                double realSalePrice = entity.getMallAttributeValueSkuEntities().get(position).getMallGoodsSkuEntity().getSupplyPrice();
                // && binds tighter than ||, so types 9 and 14 always use the internal price, while
                // type 13 needs authentication 1. Type 12, and unauthenticated type 13, keep
                // getSupplyPrice.
                if (this.popupWindow.userType == 9 || this.popupWindow.userType == 14 || this.popupWindow.userType == 13 && UserDataHelper.getCurrentUser().getAuthentication() == 1) {
                    realSalePrice = entity.getMallAttributeValueSkuEntities().get(position).getMallGoodsSkuEntity().getInternalPrice();
                }

                this.popupWindow.updatePriceWithSupply(TextHelpers.numberWithSuffix(salePrice, ""), TextHelpers.numberWithSuffix(realSalePrice, ""), attrValueSkuEntity.getMallGoodsSkuEntity().getPoint());
            }
        }

        // Repeated clicks on the same group entity toggle selectedAttrValue between that entity
        // and null, separately from the flags above.
        if (this.popupWindow.selectedAttrValue == entity) {
            this.popupWindow.selectedAttrValue = null;
        } else {
            this.popupWindow.selectedAttrValue = entity;
        }

        this.popupWindow.currentLevel = this.groupIndex;
        this.popupWindow.updateSpecVisibility(this.groupIndex);
    }
}
