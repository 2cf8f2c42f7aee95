/*
 * On click it shows loading and adds the selection to the cart, using the fragment's current
 * address id and city id, the phone and address text built so far, and a final mode argument of 0.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.view.View;

class SubmitOrderClickListener implements View.OnClickListener {
    final OrderSubmitFragment_fucai fragment;
    final StringBuilder phoneBuilder;
    final StringBuilder addressBuilder;

    SubmitOrderClickListener(OrderSubmitFragment_fucai fragment, StringBuilder phoneBuilder, StringBuilder addressBuilder) {
        this.fragment = fragment;
        this.phoneBuilder = phoneBuilder;
        this.addressBuilder = addressBuilder;
    }

    @Override
    public void onClick(View v) {
        fragment.showLoading();
        // fragment.address must be non-null when clicked; the three nulls fill the middle
        // parameters, and the trailing 0 is where this differs from SubmitOrderAltClickListener.
        fragment.addToCart(fragment.address.getId(), fragment.address.getCityId(), phoneBuilder.toString(), null, null, null, addressBuilder.toString(), 0);
    }
}
