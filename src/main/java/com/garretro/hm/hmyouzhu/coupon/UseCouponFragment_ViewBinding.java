/*
 * Finds the fragment's six required views in the inflated layout and assigns them to its fields,
 * then clears those fields on unbind. findRequiredViewAsType fails when an id is missing or the
 * view has the wrong type, and its message names the field. unbind may be called once; a second
 * call throws IllegalStateException because target was already cleared.
 */
package com.garretro.hm.hmyouzhu.coupon;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class UseCouponFragment_ViewBinding implements Unbinder {
  private UseCouponFragment target;

  @UiThread
  public UseCouponFragment_ViewBinding(UseCouponFragment target, View source) {
    this.target = target;

    target.tv_coupon_sle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_sle, "field 'tv_coupon_sle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appTitleBar'", AppTitleBar.class);
    target.but_coupon_sure = Utils.findRequiredViewAsType(source, R.id.but_coupon_sure, "field 'but_coupon_sure'", Button.class);
    target.tv_coupon_epty = Utils.findRequiredViewAsType(source, R.id.tv_coupon_epty, "field 'tv_coupon_epty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to these views, so they are not kept
    // after unbind.
    target.tv_coupon_sle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.appTitleBar = null;
    target.but_coupon_sure = null;
    target.tv_coupon_epty = null;
  }
}
