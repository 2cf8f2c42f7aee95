/*
 * Click handler for a goods list item that opens MyAddressFragment for a result under request code
 * 1, with goUpstairs set to 1. Every other bundle value is built the same way as in
 * GoodsAddressClickListener.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import android.os.Bundle;
import android.view.View;

import com.garretro.hm.hmyouzhu.model.GoodsListEntity;
import com.garretro.hm.hmyouzhu.ui.address.MyAddressFragment;

class GoodsAddressUpClickListener implements View.OnClickListener {

    final GoodsListFragment_copy fragment;
    final GoodsListEntity entity;

    GoodsAddressUpClickListener(GoodsListFragment_copy fragment, GoodsListEntity entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putInt("goUpstairs", 1);
        // Only the first SKU's id is sent; with a null or empty SKU list the skuid key is absent.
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
