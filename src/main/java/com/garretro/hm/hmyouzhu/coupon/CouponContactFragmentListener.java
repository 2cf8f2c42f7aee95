/*
 * Carries a CouponContactFragment reference so that contact-row clicks can reach the fragment's
 * fields and methods.
 */
package com.garretro.hm.hmyouzhu.coupon;

class CouponContactFragmentListener implements CouponContactAdapter.ContactSelectListener {
    final CouponContactFragment fragment;

    CouponContactFragmentListener(CouponContactFragment couponContactFragment) {
        this.fragment = couponContactFragment;
    }
}
