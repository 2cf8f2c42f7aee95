package com.garretro.hm.hmyouzhu.ui.goods;

import android.view.View;

import com.garretro.hm.hmyouzhu.model.GoodsListEntity;

/**
 * "否" in the carry-upstairs question of GoodsListFragment_copy: picks the address with goUpstairs 0.
 */
class UpstairsCancelListener implements View.OnClickListener {
    final GoodsListFragment_copy fragment;
    final GoodsListEntity entity;

    UpstairsCancelListener(GoodsListFragment_copy fragment, GoodsListEntity entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        UpstairsConfirmListener.openAddressPicker(fragment, entity, 0);
    }
}
