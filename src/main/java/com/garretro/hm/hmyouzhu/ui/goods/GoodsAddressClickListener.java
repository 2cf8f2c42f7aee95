/*
 * Click handler for a goods list item that opens MyAddressFragment for a result under request code
 * 1. It passes a Bundle built from the item's city and first SKU, with goUpstairs set to 0;
 * GoodsAddressUpClickListener is the same except for that flag.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import android.os.Bundle;
import android.view.View;

import com.garretro.hm.hmyouzhu.model.GoodsListEntity;
import com.garretro.hm.hmyouzhu.ui.address.MyAddressFragment;

class GoodsAddressClickListener implements View.OnClickListener {

    final GoodsListFragment_copy fragment;
    final GoodsListEntity entity;

    GoodsAddressClickListener(GoodsListFragment_copy fragment, GoodsListEntity entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putInt("goUpstairs", 0);
        // skuid is put only when the item has at least one SKU, and then only the first SKU's id
        // is used, so a null or empty list leaves the key out of the bundle.
        if (entity.getMallGoodsSkuEntities() != null
                && entity.getMallGoodsSkuEntities().size() > 0) {
            bundle.putInt("skuid", entity.getMallGoodsSkuEntities().get(0).skuId);
        }
        bundle.putInt("address_type", 1);
        bundle.putInt("city_id", entity.getCityId());
        fragment.startForResult(MyAddressFragment.newInstance(bundle),
                1);
    }
}
