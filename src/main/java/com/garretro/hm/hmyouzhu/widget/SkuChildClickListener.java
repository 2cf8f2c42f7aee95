package com.garretro.hm.hmyouzhu.widget;

import com.garretro.hm.hmyouzhu.model.goods.AttrValueSkuEntity;
import com.garretro.hm.hmyouzhu.model.goods.GoodsLabelAdapter_copy;
import com.garretro.hm.hmyouzhu.model.goods.GoodsSkuEntity;

import java.util.HashMap;

/**
 * A tap on a SKU value in the SKU list of one install area. One value per area: tapping it chooses
 * it (selectedValues, selectedFlags and the skuId flags of levelSelectFlags), tapping the chosen
 * value again clears the area's choice. Submit builds the area's goods from selectedValues.
 */
class SkuChildClickListener implements GoodsLabelAdapter_copy.ChildClickListener {
    final ShoppingCarPopupWindow_copy popupWindow;
    final int areaId;

    SkuChildClickListener(ShoppingCarPopupWindow_copy popupWindow, int areaId) {
        this.popupWindow = popupWindow;
        this.areaId = areaId;
    }

    @Override
    public void onChildClicked(AttrValueSkuEntity group, int position) {
        AttrValueSkuEntity value = group.getMallAttributeValueSkuEntities().get(position);
        GoodsSkuEntity sku = value.getMallGoodsSkuEntity();
        HashMap<Integer, Boolean> checked = popupWindow.levelSelectFlags.get(areaId);
        if (checked == null) {
            checked = new HashMap<>();
            popupWindow.levelSelectFlags.put(areaId, checked);
        }
        boolean wasChecked = sku != null && Boolean.TRUE.equals(checked.get(sku.getSkuId()));
        checked.clear();
        if (wasChecked || sku == null) {
            popupWindow.selectedValues.put(areaId, null);
            popupWindow.selectedFlags.put(areaId, false);
        } else {
            checked.put(sku.getSkuId(), true);
            popupWindow.selectedValues.put(areaId, value);
            popupWindow.selectedFlags.put(areaId, true);
            popupWindow.skuId = sku.getSkuId();
            popupWindow.firstSpecName = value.getValueName();
        }
        popupWindow.updateSpecVisibility(areaId);
    }
}
