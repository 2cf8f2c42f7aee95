/*
 * Binds ten views of a ShoppingCarDaiTiFragment to views found by id in the root view and wires
 * four clickable views to its onViewClicked, which receives the clicked view and must tell the
 * four apart by it. The select-all text view is both a field and a click source; the check-all,
 * delete and order-submit views are click sources only, kept in private fields so that unbind can
 * remove their listeners. unbind nulls the ten fields, detaches the four listeners and can run
 * only once.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class ShoppingCarDaiTiFragment_ViewBinding implements Unbinder {
  private ShoppingCarDaiTiFragment target;

  /**
   * These four references exist only so unbind can detach the listeners set in the constructor.
   */
  private View viewSelectAll;

  private View viewCheckAll;

  private View viewMenuDelete;

  private View viewOrderSubmit;

  @UiThread
  public ShoppingCarDaiTiFragment_ViewBinding(final ShoppingCarDaiTiFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup before its reference is stored in the matching field.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.ivCheckAll = Utils.findRequiredViewAsType(source, R.id.iv_check_all, "field 'ivCheckAll'", ImageView.class);
    target.llListMenu = Utils.findRequiredViewAsType(source, R.id.ll_list_menu, "field 'llListMenu'", LinearLayout.class);
    target.rvShoppingCar = Utils.findRequiredViewAsType(source, R.id.rv_shopping_car, "field 'rvShoppingCar'", RecyclerView.class);
    target.prLayout = Utils.findRequiredViewAsType(source, R.id.pr_layout, "field 'prLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onViewClicked'");
    // Found untyped first so the same view can carry the listener; castView throws if it is not a
    // TextView.
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    viewSelectAll = view;
    // DebouncingOnClickListener ignores clicks that arrive before clicks are re-enabled on the
    // main thread after the previous one, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.llShoppingCarPay = Utils.findRequiredViewAsType(source, R.id.ll_shopping_car_pay, "field 'llShoppingCarPay'", LinearLayout.class);
    target.llShoppingCart = Utils.findRequiredViewAsType(source, R.id.ll_shopping_cart, "field 'llShoppingCart'", LinearLayout.class);
    target.llEmptyData = Utils.findRequiredViewAsType(source, R.id.ll_empty_data, "field 'llEmptyData'", LinearLayout.class);
    // No field is bound for this view; it is looked up only for its click.
    view = Utils.findRequiredView(source, R.id.tv_check_all, "method 'onViewClicked'");
    viewCheckAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_delete, "method 'onViewClicked'");
    viewMenuDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_submit, "method 'onViewClicked'");
    viewOrderSubmit = view;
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
    ShoppingCarDaiTiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivCheckAll = null;
    target.llListMenu = null;
    target.rvShoppingCar = null;
    target.prLayout = null;
    target.tvSelectAll = null;
    target.tvTotalMoney = null;
    target.llShoppingCarPay = null;
    target.llShoppingCart = null;
    target.llEmptyData = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the cleared fragment.
    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
    viewCheckAll.setOnClickListener(null);
    viewCheckAll = null;
    viewMenuDelete.setOnClickListener(null);
    viewMenuDelete = null;
    viewOrderSubmit.setOnClickListener(null);
    viewOrderSubmit = null;
  }
}
