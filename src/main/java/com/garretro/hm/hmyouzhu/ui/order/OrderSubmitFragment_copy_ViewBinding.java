/*
 * Fills the many order-form fields of OrderSubmitFragment_copy from a layout using ButterKnife
 * helpers. The address block, the coupon row, the add view and the pay view are all pointed at one
 * onViewClicked. unbind nulls every field, removes all four listeners and clears target, so a
 * second call throws. The constructor is annotated for the UI thread, and subclasses overriding
 * unbind must call it.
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

public class OrderSubmitFragment_copy_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private OrderSubmitFragment_copy target;

  /**
   * Each of these four views holds a listener, so it is kept here so unbind can detach it after
   * the fragment's fields are gone.
   */
  private View couponView;

  private View addressView;

  private View toAddView;

  private View toPayView;

  @UiThread
  public OrderSubmitFragment_copy_ViewBinding(final OrderSubmitFragment_copy target, View source
  ) {
    this.target = target;

    View view;
    // Every required lookup throws IllegalStateException with the quoted field text if its id is
    // missing from source or the view cannot be cast. Any one absent view stops the whole binding.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    // ll_adress is bound only as a field, while the separate id ll_address further down gets only
    // a click listener. They are two distinct views.
    target.ll_adress = Utils.findRequiredViewAsType(source, R.id.ll_adress, "field 'll_adress'", LinearLayout.class);
    target.tv_adress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tv_adress'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.tv_user_address = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tv_user_address'", TextView.class);
    target.tv_user_index = Utils.findRequiredViewAsType(source, R.id.tv_user_index, "field 'tv_user_index'", TextView.class);
    // Two RecyclerViews are bound, recyclerView here and rv_order_goods below, each from its own
    // id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    // et_order_remark is typed as TextView, so the fragment sees only TextView methods on it.
    target.et_order_remark = Utils.findRequiredViewAsType(source, R.id.et_order_remark, "field 'et_order_remark'", TextView.class);
    target.tv_front_money = Utils.findRequiredViewAsType(source, R.id.tv_front_money, "field 'tv_front_money'", TextView.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    target.tv_enpty = Utils.findRequiredViewAsType(source, R.id.tv_enpty, "field 'tv_enpty'", TextView.class);
    target.tv_yf = Utils.findRequiredViewAsType(source, R.id.tv_yf, "field 'tv_yf'", TextView.class);
    target.tv_pay_msg = Utils.findRequiredViewAsType(source, R.id.tv_pay_msg, "field 'tv_pay_msg'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.tv_select_coupon = Utils.findRequiredViewAsType(source, R.id.tv_select_coupon, "field 'tv_select_coupon'", TextView.class);
    // ll_coupon is both stored in a field and given a click listener, so findRequiredView and
    // castView are split to reuse the same view.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'll_coupon' and method 'onViewClicked'");
    target.ll_coupon = Utils.castView(view, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    couponView = view;
    // All four listeners call the same onViewClicked, which must branch on the id of v. Debouncing
    // drops a second click that comes before the reset posted to the main thread runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rv_order_goods = Utils.findRequiredViewAsType(source, R.id.rv_order_goods, "field 'rv_order_goods'", RecyclerView.class);
    // Bound for clicks only, with no fragment field.
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_to_add likewise has a listener but no field.
    view = Utils.findRequiredView(source, R.id.tv_to_add, "method 'onViewClicked'");
    toAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    OrderSubmitFragment_copy target = this.target;
    // Clearing target first makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ll_adress = null;
    target.tv_adress = null;
    target.tv_user_name = null;
    target.tv_user_phone = null;
    target.tv_user_address = null;
    target.tv_user_index = null;
    target.recyclerView = null;
    target.tv_total_money = null;
    target.et_order_remark = null;
    target.tv_front_money = null;
    target.tv_pay_money = null;
    target.tv_enpty = null;
    target.tv_yf = null;
    target.tv_pay_msg = null;
    target.tv_des = null;
    target.tv_select_coupon = null;
    target.ll_coupon = null;
    target.rv_order_goods = null;

    // Detaching matters because each anonymous listener captured the constructor's target and
    // keeps the fragment alive until removed here.
    couponView.setOnClickListener(null);
    couponView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    toAddView.setOnClickListener(null);
    toAddView = null;
    toPayView.setOnClickListener(null);
    toPayView = null;
  }
}
