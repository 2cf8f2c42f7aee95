/*
 * RxJava map step that takes an index into areaList and stores the result of AppHelpers.deepCopy
 * on the given SKU in the popup's previousSelectedValues, keyed by that area's id. It then emits
 * the same index unchanged, so the stream downstream is not affected.
 */
package com.garretro.hm.hmyouzhu.widget;

import com.garretro.hm.hmyouzhu.model.goods.AttrValueSkuEntity;
import com.garretro.hm.hmyouzhu.model.goods.InstallAreaEntity;

import java.util.List;

import io.reactivex.functions.Function;

class AreaSkuMapper implements Function {
    final ShoppingCarPopupWindow_copy popupWindow;
    final List areaList;
    final AttrValueSkuEntity sku;

    AreaSkuMapper(ShoppingCarPopupWindow_copy popupWindow, List areaList, AttrValueSkuEntity sku) {
        this.popupWindow = popupWindow;
        this.areaList = areaList;
        this.sku = sku;
    }

    @Override
    public Object apply(Object value) throws Exception {
        // The incoming value must be an Integer within areaList's range, or the cast or get
        // throws.
        Integer index = (Integer) value;
        InstallAreaEntity area = (InstallAreaEntity)this.areaList.get(index);

        AttrValueSkuEntity skuCopy = (AttrValueSkuEntity)app.toast.AppHelpers.deepCopy(this.sku, AttrValueSkuEntity.class);

        this.popupWindow.previousSelectedValues.put(area.getAreaId(), skuCopy);
        return index;
   }
}
