/*
 * Connects OrderActionFragment to its inflated layout. The constructor looks up the title bar and
 * goods list by id and assigns them to the fragment's fields, then wires both buttons to
 * onViewClicked through debouncing click listeners. unbind, called from the fragment's
 * onDestroyView, undoes all of this.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class OrderActionFragment_ViewBinding implements Unbinder {
  private OrderActionFragment target;

  /**
   * The button views are kept here so unbind can detach their listeners, because the fragment
   * holds no field for them.
   */
  private View backHomeView;

  private View viewOrderView;

  @UiThread
  public OrderActionFragment_ViewBinding(final OrderActionFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.rvGoodsRecommend = Utils.findRequiredViewAsType(source, R.id.rv_goods_recommend, "field 'rvGoodsRecommend'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back_home, "method 'onViewClicked'");
    backHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_order, "method 'onViewClicked'");
    viewOrderView = view;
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
    OrderActionFragment target = this.target;
    // A second unbind call fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvGoodsRecommend = null;

    backHomeView.setOnClickListener(null);
    backHomeView = null;
    viewOrderView.setOnClickListener(null);
    viewOrderView = null;
  }
}
