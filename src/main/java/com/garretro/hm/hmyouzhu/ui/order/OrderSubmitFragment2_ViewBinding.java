/*
 * Uses ButterKnife helpers to look up views in an OrderSubmitFragment2 layout, store them in the
 * fragment's fields and send clicks on two of them to its onViewClicked. unbind later nulls those
 * fields and detaches the listeners. The constructor must run first, on the UI thread. Each
 * instance can be unbound once.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class OrderSubmitFragment2_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment. Its being null after unbind marks the bindings as
   * cleared.
   */
  private OrderSubmitFragment2 target;

  /**
   * Clickable views are held apart from the fragment's fields so unbind can still remove their
   * listeners after those fields are nulled.
   */
  private View imageviewView;

  private View toPayView;

  @UiThread
  public OrderSubmitFragment2_ViewBinding(final OrderSubmitFragment2 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, quoting the given field text, when the id is
    // absent from source or the view has another type. A layout missing any of these ids fails
    // here rather than later.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.rvOrderGoods = Utils.findRequiredViewAsType(source, R.id.rv_order_goods, "field 'rvOrderGoods'", RecyclerView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'rl_error'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imageview, "field 'imageview' and method 'onViewClicked'");
    target.imageview = Utils.castView(view, R.id.imageview, "field 'imageview'", ImageView.class);
    imageviewView = view;
    // Both listeners call the same onViewClicked, so the fragment must tell imageview and
    // tv_to_pay apart by the id of v. The debouncing listener drops a repeat click that arrives
    // before its reset runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_to_pay gets a listener but no field in the fragment.
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "method 'onViewClicked'");
    toPayView = view;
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
    OrderSubmitFragment2 target = this.target;
    // Reading target and then clearing it makes a second unbind throw instead of quietly repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvOrderGoods = null;
    target.tvPayMoney = null;
    target.rl_error = null;
    target.imageview = null;

    // The anonymous listeners capture the constructor's target parameter, not the field. They keep
    // the fragment reachable until they are detached here.
    imageviewView.setOnClickListener(null);
    imageviewView = null;
    toPayView.setOnClickListener(null);
    toPayView = null;
  }
}
