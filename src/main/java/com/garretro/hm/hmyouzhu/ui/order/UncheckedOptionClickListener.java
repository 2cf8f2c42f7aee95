/*
 * Click handler for the "unchecked" option: it records 0 in a shared one-element flag array, then
 * reloads the go-upstairs information through the submit fragment's static loader with the order
 * fields captured at construction.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.view.View;

class UncheckedOptionClickListener implements View.OnClickListener {
    final OrderSubmitFragment_fucai fragment;
    /**
     * The one-element array acts as a mutable cell, so every holder of the same array sees the
     * value written on click.
     */
    final int[] flags;
    /**
     * The builders are held by reference, so whatever has been appended to them when the click
     * happens is what the loader receives.
     */
    final StringBuilder carIdBuilder;
    final StringBuilder remarkBuilder;
    final StringBuilder addressIdBuilder;
    final StringBuilder buyAmountBuilder;
    final StringBuilder skuIdBuilder;
    final String groupIds;
    final String installPlaceStr;
    final double totalPoint;

    UncheckedOptionClickListener(OrderSubmitFragment_fucai fragment, int[] flags, StringBuilder carIdBuilder, StringBuilder remarkBuilder, StringBuilder addressIdBuilder, StringBuilder buyAmountBuilder, StringBuilder skuIdBuilder, String groupIds, String installPlaceStr, double totalPoint) {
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
        // Setting the flag before the call keeps the array and the loader argument equal, here 0,
        // against 1 in CheckedOptionClickListener.
        flags[0] = 0;
        OrderSubmitFragment_fucai.loadGoUpstairsInfo(fragment, carIdBuilder, remarkBuilder, addressIdBuilder, buyAmountBuilder, skuIdBuilder, groupIds, installPlaceStr, totalPoint, flags[0]);
    }
}
