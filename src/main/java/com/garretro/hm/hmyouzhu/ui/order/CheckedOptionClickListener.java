/*
 * Click handler for the "checked" option: it records 1 in a shared one-element flag array, then
 * reloads the go-upstairs information through the submit fragment's static loader with the order
 * fields captured at construction.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.view.View;

class CheckedOptionClickListener implements View.OnClickListener {
    final OrderSubmitFragment_fucai fragment;
    /**
     * The one-element array works as a mutable cell, so any holder of the same array sees the
     * value written on click.
     */
    final int[] flags;
    /**
     * The builders are kept by reference, so text appended to them after this listener is built is
     * what the loader receives at click time.
     */
    final StringBuilder carIdBuilder;
    final StringBuilder remarkBuilder;
    final StringBuilder addressIdBuilder;
    final StringBuilder buyAmountBuilder;
    final StringBuilder skuIdBuilder;
    final String groupIds;
    final String installPlaceStr;
    final double totalPoint;

    CheckedOptionClickListener(OrderSubmitFragment_fucai fragment, int[] flags, StringBuilder carIdBuilder, StringBuilder remarkBuilder, StringBuilder addressIdBuilder, StringBuilder buyAmountBuilder, StringBuilder skuIdBuilder, String groupIds, String installPlaceStr, double totalPoint) {
        this.fragment = fragment;
        this.flags = flags;
        this.carIdBuilder = carIdBuilder;
        this.remarkBuilder = remarkBuilder;
        this.addressIdBuilder = addressIdBuilder;
        this.buyAmountBuilder = buyAmountBuilder;
        this.skuIdBuilder = skuIdBuilder;
        this.groupIds = groupIds;
        this.installPlaceStr = installPlaceStr;
        this.totalPoint = totalPoint;
    }

    @Override
    public void onClick(View v) {
        // Writing the flag before the call keeps the array and the loader argument equal, here 1,
        // against 0 in UncheckedOptionClickListener.
        flags[0] = 1;
        OrderSubmitFragment_fucai.loadGoUpstairsInfo(fragment, carIdBuilder, remarkBuilder, addressIdBuilder, buyAmountBuilder, skuIdBuilder, groupIds, installPlaceStr, totalPoint, flags[0]);
    }
}
