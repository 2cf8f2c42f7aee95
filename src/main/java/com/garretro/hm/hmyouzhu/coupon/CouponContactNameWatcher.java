/*
 * Keeps a contact's name in its CouponContactBean in step with an edit field as the user types.
 */
package com.garretro.hm.hmyouzhu.coupon;

import android.text.Editable;
import android.text.TextWatcher;

import com.garretro.hm.hmyouzhu.coupon.bean.CouponContactBean;

class CouponContactNameWatcher implements TextWatcher {
    final CouponContactBean contact;

    CouponContactNameWatcher(CouponContactAdapter couponContactAdapter, CouponContactBean couponContactBean) {
        this.contact = couponContactBean;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // This runs on each change and copies the whole current text, not just the changed span. A
        // cleared field therefore stores an empty string, not null.
        this.contact.setName(charSequence.toString());
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
