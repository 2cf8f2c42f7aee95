/*
 * Click handler that picks an action from a type code. Type 0 runs the customer-service click on
 * GoodsDetailFragment, and any other type opens the map market from GoodsMapFragment. The fragment
 * is stored as Object and cast on click, so it must match the type.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import android.view.View;

import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;

public final class GoodsFragmentClickListener implements View.OnClickListener {

    public final int type;
    public final Object fragment;

    public GoodsFragmentClickListener(MVPBaseFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // type 0 belongs to GoodsDetailFragment, any other to GoodsMapFragment
        switch (type) {
            case 0:
                GoodsDetailFragment.onCustomerServiceClick((GoodsDetailFragment) fragment, v);
                return;
            default:
                GoodsMapFragment.openAmapMarket((GoodsMapFragment) fragment, v);
                return;
        }
    }
}
