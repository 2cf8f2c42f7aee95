/*
 * Binds the coupon detail fragment's views. The constructor looks up each required view by id and
 * stores it in the matching fragment field. unbind clears those fields, and it may run only once.
 * There are no click bindings, so no listeners have to be removed.
 */
package com.garretro.hm.hmyouzhu.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class CouponDetailFragment_ViewBinding implements Unbinder {
  private CouponDetailFragment target;

  @UiThread
  public CouponDetailFragment_ViewBinding(CouponDetailFragment target, View source) {
    this.target = target;

    // Each lookup fails at construction if its id is missing or has the wrong type; the quoted
    // text names the field in that error.
    target.tv_coupon_tip = Utils.findRequiredViewAsType(source, R.id.tv_coupon_tip, "field 'tv_coupon_tip'", TextView.class);
    target.tv_coupon_time = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'tv_coupon_time'", TextView.class);
    target.tv_coupon_chakan = Utils.findRequiredViewAsType(source, R.id.tv_coupon_chakan, "field 'tv_coupon_chakan'", TextView.class);
    target.tv_coupon_memo = Utils.findRequiredViewAsType(source, R.id.tv_coupon_memo, "field 'tv_coupon_memo'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.tv_coupon_money = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tv_coupon_money'", TextView.class);
    target.tv_coupon_fh = Utils.findRequiredViewAsType(source, R.id.tv_coupon_fh, "field 'tv_coupon_fh'", TextView.class);
    // The id here has a double underscore and a capital N, unlike the field it fills, so a rename
    // must change both.
    target.tv_coupon_no = Utils.findRequiredViewAsType(source, R.id.tv__coupon_No, "field 'tv_coupon_no'", TextView.class);
    target.tv_coupon_name = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tv_coupon_name'", TextView.class);
    target.tv_coupon_type = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'tv_coupon_type'", TextView.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", AppTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDetailFragment target = this.target;
    // A second unbind throws, because target was cleared to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.tv_coupon_tip = null;
    target.tv_coupon_time = null;
    target.tv_coupon_chakan = null;
    target.tv_coupon_memo = null;
    target.constraintLayout = null;
    target.tv_coupon_money = null;
    target.tv_coupon_fh = null;
    target.tv_coupon_no = null;
    target.tv_coupon_name = null;
    target.tv_coupon_type = null;
    target.title_bar = null;
  }
}
