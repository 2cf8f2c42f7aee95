/*
 * Fills CouponDetailFragment's title bar and five text views from the inflated layout. unbind
 * nulls all six fields again. Nothing here sets a click listener, so unbind has nothing else to
 * detach.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class CouponDetailFragment_ViewBinding implements Unbinder {
  private CouponDetailFragment target;

  @UiThread
  public CouponDetailFragment_ViewBinding(CouponDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is absent or the view is of another type,
    // so all six views must exist in the layout.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tvCouponTitle'", TextView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    target.tvCouponContent = Utils.findRequiredViewAsType(source, R.id.tv_coupon_content, "field 'tvCouponContent'", TextView.class);
    target.tvCouponTip = Utils.findRequiredViewAsType(source, R.id.tv_coupon_tip, "field 'tvCouponTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDetailFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed view hierarchy be collected while the fragment
    // instance itself stays alive.
    target.titleBar = null;
    target.tvCouponMoney = null;
    target.tvCouponTitle = null;
    target.tvCouponName = null;
    target.tvCouponContent = null;
    target.tvCouponTip = null;
  }
}
