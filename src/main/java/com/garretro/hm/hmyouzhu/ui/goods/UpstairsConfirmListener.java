/*
 * Opens the delivery-address picker for a goods item once the carry-upstairs question is answered.
 * The confirm click passes goUpstairs 1. UpstairsCancelListener calls the same static
 * openAddressPicker with 0, so both answers build the same bundle and differ only in that flag.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import android.os.Bundle;
import android.view.View;

import com.garretro.hm.hmyouzhu.model.GoodsListEntity;
import com.garretro.hm.hmyouzhu.ui.address.MyAddressFragment;

/**
 * "是" in the carry-upstairs question of GoodsListFragment_copy: picks the delivery address with
 * goUpstairs 1; the answer comes back to onFragmentResult as request code 1.
 */
class UpstairsConfirmListener implements View.OnClickListener {
    final GoodsListFragment_copy fragment;
    final GoodsListEntity entity;

    UpstairsConfirmListener(GoodsListFragment_copy fragment, GoodsListEntity entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        openAddressPicker(fragment, entity, 1);
    }

    /**
     * Only the first SKU's id is sent. If the SKU list is null or empty, the skuid key is left out
     * of the bundle.
     */
    static void openAddressPicker(GoodsListFragment_copy fragment, GoodsListEntity entity, int goUpstairs) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putInt("goUpstairs", goUpstairs);
        if (entity.getMallGoodsSkuEntities() != null && entity.getMallGoodsSkuEntities().size() > 0) {
            bundle.putInt("skuid", entity.getMallGoodsSkuEntities().get(0).skuId);
        }
        bundle.putInt("address_type", 1);
        bundle.putInt("city_id", entity.getCityId());
        fragment.startForResult(MyAddressFragment.newInstance(bundle), 1);
    }
}
