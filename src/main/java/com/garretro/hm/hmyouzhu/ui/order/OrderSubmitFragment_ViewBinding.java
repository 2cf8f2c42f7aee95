/*
 * Uses ButterKnife helpers to resolve views for OrderSubmitFragment by id and assign them to its
 * fields, then wire the image and pay views to its onViewClicked. unbind reverses this by nulling
 * the fields and removing both listeners. Construction must happen on the UI thread before any
 * unbind, and unbind is allowed only once.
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

public class OrderSubmitFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards means cleared.
   */
  private OrderSubmitFragment target;

  /**
   * References kept only for detaching click listeners in unbind.
   */
  private View imageviewView;

  private View toPayView;

  @UiThread
  public OrderSubmitFragment_ViewBinding(final OrderSubmitFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched view class raises IllegalStateException here, naming the field
    // from the quoted text.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.rvOrderGoods = Utils.findRequiredViewAsType(source, R.id.rv_order_goods, "field 'rvOrderGoods'", RecyclerView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'rl_error'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imageview, "field 'imageview' and method 'onViewClicked'");
    target.imageview = Utils.castView(view, R.id.imageview, "field 'imageview'", ImageView.class);
    imageviewView = view;
    // Shares onViewClicked with tv_to_pay, so the handler has to switch on the clicked view's id.
    // Rapid repeat clicks are collapsed by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound for its click only; the fragment holds no field for tv_to_pay.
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
    OrderSubmitFragment target = this.target;
    // Nulling target before clearing fields means a repeated unbind fails fast with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvOrderGoods = null;
    target.tvPayMoney = null;
    target.rl_error = null;
    target.imageview = null;

    // Detaching matters because each listener holds the fragment through the captured constructor
    // parameter.
    imageviewView.setOnClickListener(null);
    imageviewView = null;
    toPayView.setOnClickListener(null);
    toPayView = null;
  }
}
