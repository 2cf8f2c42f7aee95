/*
 * Connects a CouponListFragment to its inflated layout. The constructor looks up the title bar,
 * coupon list, refresh layout and cancel-use row by ID and assigns them to the fragment's fields.
 * It also routes taps on the cancel-use row to the fragment's onViewClicked. unbind reverses this
 * by clearing the fragment's fields and the row's listener, and it may be called only once per
 * binding.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class CouponListFragment_ViewBinding implements Unbinder {
  private CouponListFragment target;

  /**
   * Held here as well as on the fragment so unbind can still detach the click listener after it
   * has nulled the fragment's field.
   */
  private View viewCancelUse;

  @UiThread
  public CouponListFragment_ViewBinding(final CouponListFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.rvCouponList = Utils.findRequiredViewAsType(source, R.id.rv_coupon_list, "field 'rvCouponList'", RecyclerView.class);
    target.prLayout = Utils.findRequiredViewAsType(source, R.id.pr_layout, "field 'prLayout'", SwipeRefreshLayout.class);
    // Throws if the layout lacks this ID, and the description string names the field and method in
    // that error; castView then checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_cancel_use, "field 'llCancelUse' and method 'onViewClicked'");
    target.llCancelUse = Utils.castView(view, R.id.ll_cancel_use, "field 'llCancelUse'", LinearLayout.class);
    viewCancelUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvCouponList = null;
    target.prLayout = null;
    target.llCancelUse = null;

    viewCancelUse.setOnClickListener(null);
    viewCancelUse = null;
  }
}
