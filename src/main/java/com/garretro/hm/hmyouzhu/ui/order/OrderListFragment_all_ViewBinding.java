/*
 * Binds the three views of OrderListFragment_all by id from a source view and clears them again on
 * unbind. The constructor fills the fields, and unbind nulls them and drops the target, so a
 * second unbind throws IllegalStateException.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class OrderListFragment_all_ViewBinding implements Unbinder {
  private OrderListFragment_all target;

  @UiThread
  public OrderListFragment_all_ViewBinding(OrderListFragment_all target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type makes it throw.
    target.rvMyOrder = Utils.findRequiredViewAsType(source, R.id.rv_my_order, "field 'rvMyOrder'", RecyclerView.class);
    target.prLayout = Utils.findRequiredViewAsType(source, R.id.pr_layout, "field 'prLayout'", SwipeRefreshLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment_all target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call fails the check above.
    this.target = null;

    target.rvMyOrder = null;
    target.prLayout = null;
    target.titleBar = null;
  }
}
