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
public final /* synthetic */ class FlowItemClickDispatcher implements AutoFlowLayout.FlowItemClickListener {
    public final /* synthetic */ int type;
    public final /* synthetic */ Object owner;
    public final /* synthetic */ Object data;

    public /* synthetic */ FlowItemClickDispatcher(Object obj, Object obj2, int i) {
        this.type = i;
        this.owner = obj;
        this.data = obj2;
    }

    @Override
    public final void onItemClick(int i, View view) {
        int i2 = this.type;
        // For type 0, owner is a SpecReadyCallback, data is the list of install areas, and i is
        // the clicked index.
        if (i2 == 0) {
            SpecReadyCallback specReadyCallback = (SpecReadyCallback) this.owner;
            List list = (List) this.data;
            // The clicked area index is stored before the label and sku lists are rebuilt for it.
            specReadyCallback.popupWindow.childIndex = i;
            InstallAreaEntity installAreaEntity = (InstallAreaEntity) list.get(i);
            List<AreaGroupDOList> areaGroupDOList = installAreaEntity.getAreaGroupDOList();
            ShoppingCarPopupWindow_copy.bindLabelList(specReadyCallback.popupWindow, areaGroupDOList);
            // If no sku is chosen yet, the area's sku list is bound. Otherwise the value
            // previously chosen for this area is restored.
            if (specReadyCallback.popupWindow.selectedKeySku == null) {
                ShoppingCarPopupWindow_copy.bindSkuList(specReadyCallback.popupWindow, installAreaEntity.getAreaId());
            } else {
                ShoppingCarPopupWindow_copy.bindFirstLevelSpec(specReadyCallback.popupWindow, specReadyCallback.popupWindow.previousSelectedValues.get(installAreaEntity.getAreaId()), installAreaEntity.getAreaId());
            }
        } else if (i2 == 1) {
            ((ShoppingCarAddDialog) this.owner).applySpecSku(((GoodsSpecAdapter) this.data).getItem(i));
        } else if (i2 == 2) {
            ShoppingCarPopupWindow.onSecondSpecClick((ShoppingCarPopupWindow) this.owner, (List) this.data, i, view);
        } else {
            ShoppingCarPopupWindow.onFirstSpecClick((ShoppingCarPopupWindow) this.owner, (List) this.data, i, view);
        }
    }
}
