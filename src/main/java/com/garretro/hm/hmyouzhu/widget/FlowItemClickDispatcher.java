package com.garretro.hm.hmyouzhu.widget;

import android.view.View;

import app.ui.listeners.GoodsSpecAdapter;
import com.garretro.hm.hmyouzhu.model.goods.AreaGroupDOList;
import com.garretro.hm.hmyouzhu.model.goods.AttrValueSkuEntity;
import com.garretro.hm.hmyouzhu.model.goods.InstallAreaEntity;

import java.util.List;

/**
 * One click listener for four flow layouts, selected by type (2 and 4 are the second and first
 * spec levels of ShoppingCarPopupWindow). Owner and data are cast to the classes that type expects.
 */
public final class FlowItemClickDispatcher implements AutoFlowLayout.FlowItemClickListener {
    public final int type;
    public final Object owner;
    public final Object data;

    public FlowItemClickDispatcher(Object owner, Object data, int type) {
        this.type = type;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // For type 0, owner is a SpecReadyCallback, data is the list of install areas, and position is
        // the clicked index.
        if (type == 0) {
            SpecReadyCallback specReadyCallback = (SpecReadyCallback) this.owner;
            List list = (List) this.data;
            // The clicked area index is stored before the label and sku lists are rebuilt for it.
            specReadyCallback.popupWindow.childIndex = position;
            InstallAreaEntity installAreaEntity = (InstallAreaEntity) list.get(position);
            List<AreaGroupDOList> areaGroupDOList = installAreaEntity.getAreaGroupDOList();
            ShoppingCarPopupWindow_copy.bindLabelList(specReadyCallback.popupWindow, areaGroupDOList);
            // If no sku is chosen yet, the area's sku list is bound. Otherwise the value
            // previously chosen for this area is restored.
            if (specReadyCallback.popupWindow.selectedKeySku == null) {
                ShoppingCarPopupWindow_copy.bindSkuList(specReadyCallback.popupWindow, installAreaEntity.getAreaId());
            } else {
                ShoppingCarPopupWindow_copy.bindFirstLevelSpec(specReadyCallback.popupWindow, specReadyCallback.popupWindow.previousSelectedValues.get(installAreaEntity.getAreaId()), installAreaEntity.getAreaId());
            }
        } else if (type == 1) {
            ((ShoppingCarAddDialog) this.owner).applySpecSku(((GoodsSpecAdapter) this.data).getItem(position));
        } else if (type == 2) {
            ShoppingCarPopupWindow.onSecondSpecClick((ShoppingCarPopupWindow) this.owner, (List) this.data, position, view);
        } else {
            ShoppingCarPopupWindow.onFirstSpecClick((ShoppingCarPopupWindow) this.owner, (List) this.data, position, view);
        }
    }
}
