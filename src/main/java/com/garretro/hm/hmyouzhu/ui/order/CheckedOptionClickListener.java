package com.garretro.hm.hmyouzhu.ui.order;

import android.view.View;

/**
 * Selects option 1 and asks again for point info with the order details captured when the listener
 * was built.
 */
class CheckedOptionClickListener implements View.OnClickListener {
    final OrderSubmitFragment_fucai fragment;
    final int[] flags;
    final StringBuilder priceBuilder;
    final StringBuilder nameBuilder;
    final StringBuilder phoneBuilder;
    final StringBuilder addressBuilder;
    final StringBuilder detailBuilder;
    final String cityName;
    final String areaName;
    final double amount;

    CheckedOptionClickListener(OrderSubmitFragment_fucai fragment, int[] flags, StringBuilder priceBuilder, StringBuilder nameBuilder, StringBuilder phoneBuilder, StringBuilder addressBuilder, StringBuilder detailBuilder, String cityName, String areaName, double amount) {
        this.fragment = fragment;
        this.flags = flags;
        this.priceBuilder = priceBuilder;
        this.nameBuilder = nameBuilder;
        this.phoneBuilder = phoneBuilder;
        this.addressBuilder = addressBuilder;
        this.detailBuilder = detailBuilder;
        this.cityName = cityName;
        this.areaName = areaName;
        this.amount = amount;
    }

    @Override
    public void onClick(View v) {
        // flags is a one-element array shared with UncheckedOptionClickListener. Whichever option
        // was clicked last stays stored there.
        flags[0] = 1;
        OrderSubmitFragment_fucai.loadGoUpstairsInfo(fragment, priceBuilder, nameBuilder, phoneBuilder, addressBuilder, detailBuilder, cityName, areaName, amount, flags[0]);
    }
}
