/*
 * Binds MyWalletFragment's views from the inflated layout and wires five clickable views to its
 * onViewClicked. A view that is both a field and a click target is found once with
 * findRequiredView and then cast to the field's type with castView, so one lookup serves both
 * uses. Click-only views keep just a local reference for later cleanup. unbind is allowed once; it
 * nulls the six fragment fields and removes every listener the constructor set.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

/**
 * 我的钱包
 */
public class MyWalletFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to tell whether the bindings were
   * already cleared.
   */
  private MyWalletFragment target;

  /**
   * Kept only so unbind can detach each click listener; there is one per id wired in the
   * constructor.
   */
  private View viewUserBalance;

  private View viewExpiredCoupon;

  private View viewMyBalance;

  private View viewEye;

  private View viewMyPoints;

  @UiThread
  public MyWalletFragment_ViewBinding(final MyWalletFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    // The description string covers both uses, so a missing tv_user_balance reports the field and
    // the click method together.
    view = Utils.findRequiredView(source, R.id.tv_user_balance, "field 'tvUserBalance' and method 'onViewClicked'");
    // castView throws if the view found is not a TextView, naming the field in the message.
    target.tvUserBalance = Utils.castView(view, R.id.tv_user_balance, "field 'tvUserBalance'", TextView.class);
    viewUserBalance = view;
    // Each forwarding listener calls the same onViewClicked, which switches on the view id. The
    // debouncing base drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserPoints = Utils.findRequiredViewAsType(source, R.id.tv_user_points, "field 'tvUserPoints'", TextView.class);
    target.rvMyCoupon = Utils.findRequiredViewAsType(source, R.id.rv_my_coupon, "field 'rvMyCoupon'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_expired_coupon, "field 'llExpiredCoupon' and method 'onViewClicked'");
    target.llExpiredCoupon = Utils.castView(view, R.id.ll_expired_coupon, "field 'llExpiredCoupon'", LinearLayout.class);
    viewExpiredCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'iv_eye' and method 'onViewClicked'");
    target.iv_eye = Utils.castView(view, R.id.iv_eye, "field 'iv_eye'", ImageView.class);
    viewEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_balance, "method 'onViewClicked'");
    viewMyBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_points, "method 'onViewClicked'");
    viewMyPoints = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletFragment target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvUserBalance = null;
    target.tvUserPoints = null;
    target.rvMyCoupon = null;
    target.llExpiredCoupon = null;
    target.iv_eye = null;

    viewUserBalance.setOnClickListener(null);
    viewUserBalance = null;
    viewExpiredCoupon.setOnClickListener(null);
    viewExpiredCoupon = null;
    viewEye.setOnClickListener(null);
    viewEye = null;
    viewMyBalance.setOnClickListener(null);
    viewMyBalance = null;
    viewMyPoints.setOnClickListener(null);
    viewMyPoints = null;
  }
}
