/*
 * A click listener that takes an adapter, keeps no state, and does nothing when clicked.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.view.View;

class OrderDetailClickListener implements View.OnClickListener {
    OrderDetailClickListener(OrderDetailGoodsAdapter adapter){}

    @Override
    public void onClick(View v) {
    }
}
