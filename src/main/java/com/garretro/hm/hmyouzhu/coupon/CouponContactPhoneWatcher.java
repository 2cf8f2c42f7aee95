/*
 * Keeps a contact's phone number in its CouponContactBean in step with an edit field as the user
 * types.
 */
package com.garretro.hm.hmyouzhu.coupon;

import android.text.Editable;
import android.text.TextWatcher;

import com.garretro.hm.hmyouzhu.coupon.bean.CouponContactBean;

class CouponContactPhoneWatcher implements TextWatcher {
    final CouponContactBean contact;

    CouponContactPhoneWatcher(CouponContactAdapter couponContactAdapter, CouponContactBean couponContactBean) {
        this.contact = couponContactBean;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Each change stores the field's full text, so the bean holds exactly what is shown.
        // Clearing the field stores an empty string.
        this.contact.setPhone(charSequence.toString());
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
