/*
 * Fills OrderListFragment's RecyclerView and SwipeRefreshLayout fields from the inflated view by
 * id, and unbind sets them back to null. unbind can succeed only once; a second call throws
 * IllegalStateException.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garretro.hm.hmyouzhu.R;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment fragment;
//默认实例化
  @UiThread
  public OrderListFragment_ViewBinding(OrderListFragment fragment, View source) {
    this.fragment = fragment;
    // 查找获取id
    fragment.rvMyOrder = Utils.findRequiredViewAsType(source, R.id.rv_my_order, "field 'rvMyOrder'", RecyclerView.class);
    fragment.prLayout = Utils.findRequiredViewAsType(source, R.id.pr_layout, "field 'prLayout'", SwipeRefreshLayout.class);
  }

  // 重置
  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields are, which is what makes a second unbind throw.
    this.fragment = null;

    fragment.rvMyOrder = null;
    fragment.prLayout = null;
  }
}
