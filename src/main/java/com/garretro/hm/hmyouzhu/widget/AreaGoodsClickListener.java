/*
 * Adds or removes an install-area goods item from the popup window's selection each time its label
 * is clicked. Each click updates three collections on the popup and then asks the popup to refresh
 * the spec views for that item's area. The three collections are the flat areaGoodsList, the id
 * list selectedAreaIds and the goods list held by the area's ShoppingBean.
 */
package com.garretro.hm.hmyouzhu.widget;

import com.garretro.hm.hmyouzhu.model.goods.AreaGoodsDOList;
import com.garretro.hm.hmyouzhu.model.goods.GoodsLabelAdapter;

import java.util.ArrayList;
import java.util.List;

class AreaGoodsClickListener implements GoodsLabelAdapter.ChildClickListener {
    final ShoppingCarPopupWindow_copy popupWindow;

    AreaGoodsClickListener(ShoppingCarPopupWindow_copy popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public void onChildClicked(AreaGoodsDOList goods) {
        // Precondition: areaBeans must hold a bean for this item's area id, or the next line
        // throws NullPointerException.
        ShoppingBean bean = this.popupWindow.areaBeans.get(goods.getAreaId());
        List goodsList = bean.getAreaGoodsDOListList();
        if (goodsList == null) {
            goodsList = new ArrayList();
        }

        // selectedAreaIds decides whether this click selects or deselects, by goods id. The area
        // name is copied onto the item only when it is being added.
        if (!this.popupWindow.selectedAreaIds.contains(goods.getId())) {
            goods.setAreaName(this.popupWindow.areaNames.get(goods.getAreaId()));
            this.popupWindow.areaGoodsList.add(goods);
            this.popupWindow.selectedAreaIds.add(goods.getId());
            goodsList.add(goods);
        } else {
            this.popupWindow.areaGoodsList.remove(goods);
            // Casting to Object makes this List.remove(Object), so the id is removed by value and
            // never read as an index.
            this.popupWindow.selectedAreaIds.remove((Object)goods.getId());
            goodsList.remove(goods);
        }

        // Writing the list back matters when the bean had none, since the new ArrayList otherwise
        // exists only in this method.
        bean.setAreaGoodsDOListList(goodsList);
        this.popupWindow.updateSpecVisibility(goods.getAreaId());
    }
}
