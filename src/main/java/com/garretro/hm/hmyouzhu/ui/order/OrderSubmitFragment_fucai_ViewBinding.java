/*
 * Uses ButterKnife helpers to bind the title bar, goods list, pay amount and address views of
 * OrderSubmitFragment_fucai from a layout. Clicks on the pay, address and add views are directed
 * to one onViewClicked. unbind nulls the fields, detaches the three listeners and clears target,
 * so it works only once per instance. Construction is meant for the UI thread.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.view.View;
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

public class OrderSubmitFragment_fucai_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private OrderSubmitFragment_fucai target;

  /**
   * Views that carry a listener are held here so unbind can detach them.
   */
  private View toPayView;

  private View addressView;

  private View toAddView;

  @UiThread
  public OrderSubmitFragment_fucai_ViewBinding(final OrderSubmitFragment_fucai target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException quoting the field text when the id is missing from
    // source or the view has the wrong class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.rvOrderGoods = Utils.findRequiredViewAsType(source, R.id.rv_order_goods, "field 'rvOrderGoods'", RecyclerView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    // ll_adress is field-only, and the different id ll_address is used below for a click listener.
    target.ll_adress = Utils.findRequiredViewAsType(source, R.id.ll_adress, "field 'll_adress'", LinearLayout.class);
    target.tv_adress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tv_adress'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.tv_user_address = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tv_user_address'", TextView.class);
    target.tv_user_index = Utils.findRequiredViewAsType(source, R.id.tv_user_index, "field 'tv_user_index'", TextView.class);
    target.tv_enpty = Utils.findRequiredViewAsType(source, R.id.tv_enpty, "field 'tv_enpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "method 'onViewClicked'");
    toPayView = view;
    // The three listeners call the same onViewClicked, so the fragment must switch on the id of v.
    // The debouncing listener ignores a repeat click until its reset runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Click-only bindings; the fragment has no fields for ll_address or tv_to_add.
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_add, "method 'onViewClicked'");
    toAddView = view;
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
    OrderSubmitFragment_fucai target = this.target;
    // Because target is cleared before the fields are, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvOrderGoods = null;
    target.tvPayMoney = null;
    target.ll_adress = null;
    target.tv_adress = null;
    target.tv_user_name = null;
    target.tv_user_phone = null;
    target.tv_user_address = null;
    target.tv_user_index = null;
    target.tv_enpty = null;

    // Each listener holds the fragment through the captured constructor parameter, so removing it
    // releases that reference.
    toPayView.setOnClickListener(null);
    toPayView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    toAddView.setOnClickListener(null);
    toAddView = null;
  }
}
