/*
 * Records a spec choice for one row, identified by position. It stores the chosen value's name as
 * the popup's firstSpecName and remembers the clicked index in clickPositions under that row.
 */
package com.garretro.hm.hmyouzhu.widget;

import com.garretro.hm.hmyouzhu.model.goods.AttrValueSkuEntity;

import java.util.HashMap;
import java.util.List;

import app.ui.listeners.SkuSpecAdapter;

class SkuValueSelectListener implements SkuSpecAdapter.OnSpecSelectedListener {
    final ShoppingCarPopupWindow_copy popupWindow;
    final List skuList;
    final int position;

    SkuValueSelectListener(ShoppingCarPopupWindow_copy popupWindow, List skuList, int position) {
        this.popupWindow = popupWindow;
        this.skuList = skuList;
        this.position = position;
    }

    @Override
    public void onSpecSelected(int index) {
        this.popupWindow.firstSpecName = ((AttrValueSkuEntity)this.skuList.get(index)).getValueName();
        this.popupWindow.clickPositions.put(this.position, index);
        HashMap specMap = (HashMap)this.popupWindow.specNameMap.get(this.position);
        // The name is written under key 1 only if the row already has a spec map and key 1 is
        // empty. Later choices therefore never overwrite the first name stored there.
        if (specMap != null && specMap.get(1) == null) {
            specMap.put(1, this.popupWindow.firstSpecName);
            this.popupWindow.specNameMap.put(this.position, specMap);
        }

    }
}
