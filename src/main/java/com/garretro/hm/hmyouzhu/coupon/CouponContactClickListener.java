/*
 * Handles a tap on a contact row by passing the row's position to the fragment. It sets the
 * fragment's currentIndex first and only then calls pickContact.
 */
package com.garretro.hm.hmyouzhu.coupon;

import android.view.View;

class CouponContactClickListener implements View.OnClickListener {
    final CouponContactAdapter adapter;
    final int position;

    CouponContactClickListener(CouponContactAdapter couponContactAdapter, int position) {
        this.adapter = couponContactAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // With no listener set on the adapter, the tap does nothing.
        if (this.adapter.listener != null) {
            CouponContactAdapter.ContactSelectListener contactSelectListener = this.adapter.listener;
            int i = this.position;
            // The cast requires the adapter's listener to be a CouponContactFragmentListener. Any
            // other implementation throws ClassCastException here.
            CouponContactFragmentListener couponContactFragmentListener = (CouponContactFragmentListener) contactSelectListener;
            couponContactFragmentListener.fragment.currentIndex = i;
            couponContactFragmentListener.fragment.pickContact();

        }
    }
}
