package com.garretro.hm.hmyouzhu.ui.order;

import android.view.View;

/**
 * Selects option 0 and asks again for point info with the order details captured when the listener
 * was built.
 */
class UncheckedOptionClickListener implements View.OnClickListener {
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

    UncheckedOptionClickListener(OrderSubmitFragment_fucai fragment, int[] flags, StringBuilder priceBuilder, StringBuilder nameBuilder, StringBuilder phoneBuilder, StringBuilder addressBuilder, StringBuilder detailBuilder, String cityName, String areaName, double amount) {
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
        // Writes to the same one-element array as CheckedOptionClickListener, so the caller can
        // read the last choice.
        flags[0] = 0;
        OrderSubmitFragment_fucai.loadGoUpstairsInfo(fragment, priceBuilder, nameBuilder, phoneBuilder, addressBuilder, detailBuilder, cityName, areaName, amount, flags[0]);
    }
}
