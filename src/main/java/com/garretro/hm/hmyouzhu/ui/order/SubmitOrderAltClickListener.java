/*
 * On click it shows loading and adds the selection to the cart, using the fragment's current
 * address id and city id, the name and address text built so far, and a final mode argument of 1.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.view.View;

class SubmitOrderAltClickListener implements View.OnClickListener {
    final OrderSubmitFragment_fucai fragment;
    final StringBuilder nameBuilder;
    final StringBuilder addressBuilder;

    SubmitOrderAltClickListener(OrderSubmitFragment_fucai fragment, StringBuilder nameBuilder, StringBuilder addressBuilder) {
        this.fragment = fragment;
        this.nameBuilder = nameBuilder;
        this.addressBuilder = addressBuilder;
    }

    @Override
    public void onClick(View v) {
        fragment.showLoading();
        // fragment.address must be set before a click, since its id and city id are read here; the
        // builders are read at click time, and the last argument is 1 here against 0 in
        // SubmitOrderClickListener.
        fragment.addToCart(fragment.address.getId(), fragment.address.getCityId(), nameBuilder.toString(), null, null, null, addressBuilder.toString(), 1);
    }
}
