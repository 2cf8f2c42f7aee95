/*
 * Connects OrderBackFragment to its layout. It looks up the title bar, refund list and
 * swipe-refresh layout by id and assigns them to the fragment's fields. unbind, called from the
 * fragment's onDestroyView, sets them back to null.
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

public class OrderBackFragment_ViewBinding implements Unbinder {
  private OrderBackFragment target;

  @UiThread
  public OrderBackFragment_ViewBinding(OrderBackFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.rvOrderBack = Utils.findRequiredViewAsType(source, R.id.rv_order_back, "field 'rvOrderBack'", RecyclerView.class);
    target.prLayout = Utils.findRequiredViewAsType(source, R.id.pr_layout, "field 'prLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderBackFragment target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvOrderBack = null;
    target.prLayout = null;
  }
}
