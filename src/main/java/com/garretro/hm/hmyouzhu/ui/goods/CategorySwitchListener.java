/*
 * Switches the left-list merchant once the user has confirmed that the cart will be lost. It
 * selects the entry at the given position and reloads freight in FuCai mode. It then empties the
 * shared cart statics on FuCaiGoodsFragment, calls restoreCartState and saveCartState, moves the
 * highlight and requests the new merchant's store list.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import android.view.View;

import com.garretro.hm.hmyouzhu.model.ClassifyListEntity;
import com.garretro.hm.hmyouzhu.ui.newbyeight.FuCaiGoodsFragment;

import java.util.ArrayList;

/**
 * 切换商家确认监听
 */

class CategorySwitchListener implements View.OnClickListener {
    final GoodsClassifyFragment outerFragment;
    final int position;

    CategorySwitchListener(GoodsClassifyFragment outFragment,int position) {
        this.outerFragment =outFragment;
        this.position =position;
    }

    @Override
    public void onClick(View view) {
        outerFragment.selectedClassify = outerFragment.classifyAdapter.getItem(position);
        if (outerFragment.isFuCai) { // 如果属于辅材，切换商家时需要重新加载运费
            outerFragment.tv_freight.setText("");
            ((GoodsPresenter) outerFragment.presenter).loadFreight(outerFragment.selectedClassify.getAgencyId());
        }

        FuCaiGoodsFragment.totalMoney = 0;
        FuCaiGoodsFragment.pointCount = 0;
        FuCaiGoodsFragment.selectedGoodsMap.clear();
        FuCaiGoodsFragment.selectedGoodsIds.clear();
        FuCaiGoodsFragment.restoreCartState(outerFragment.selectedClassify.getCategoryId());
        FuCaiGoodsFragment.saveCartState(null);
        // onSupportVisible runs after the reset, restore and save, so the money and badge show
        // whatever state those steps leave.
        outerFragment.onSupportVisible();
        // selectedIndex still points at the old entry here. It is updated last so that the old
        // highlight can be cleared first.
        outerFragment.classifyList.get(outerFragment.selectedIndex).setSelected(false);
        outerFragment.selectedClassify.setSelected(true);
        outerFragment.classifyAdapter.notifyDataSetChanged();
        outerFragment.setupContentList(new ArrayList<>());
        ((GoodsPresenter) outerFragment.presenter).loadStoreList(outerFragment.selectedClassify.getCategoryId(), true, null,false);
        outerFragment.selectedIndex = position;
    }
}
