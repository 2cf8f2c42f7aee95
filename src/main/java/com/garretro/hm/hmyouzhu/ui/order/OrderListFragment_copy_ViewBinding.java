/*
 * Fills the fragment's three @BindView fields from the inflated root view, and clears them again
 * on unbind.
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

public class OrderListFragment_copy_ViewBinding implements Unbinder {
  private OrderListFragment_copy target;

  @UiThread
  public OrderListFragment_copy_ViewBinding(OrderListFragment_copy target, View source) {
    this.target = target;

    // Each lookup is required, so it fails if the id is absent or the view has a different type.
    target.rvMyOrder = Utils.findRequiredViewAsType(source, R.id.rv_my_order, "field 'rvMyOrder'", RecyclerView.class);
    target.prLayout = Utils.findRequiredViewAsType(source, R.id.pr_layout, "field 'prLayout'", SwipeRefreshLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment_copy target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyOrder = null;
    target.prLayout = null;
    target.titleBar = null;
  }
}
