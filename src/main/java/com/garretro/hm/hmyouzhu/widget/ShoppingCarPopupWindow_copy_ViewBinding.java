/*
 * Binds the views of an alternative cart popup layout into fields of a ShoppingCarPopupWindow_copy
 * target. Clicks on the submit button, two price rows and the close icon all go to
 * target.onViewClicked. The constructor resolves each view by id with ButterKnife's Utils, which
 * throws an exception naming the field when a view is missing or has the wrong type. It keeps the
 * four clickable views in private fields so unbind can remove their listeners. unbind nulls every
 * bound field and clears the listeners, and it can run only once.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garretro.hm.hmyouzhu.R;

/**
 * Each binding instance belongs to one target and one inflated view tree. After unbind, the
 * instance cannot be reused.
 */
public class ShoppingCarPopupWindow_copy_ViewBinding implements Unbinder {
  private ShoppingCarPopupWindow_copy target;

  /**
   * These four View fields are held only so that unbind can detach their click listeners.
   */
  private View btnSubmitView;

  private View viewPriceView;

  private View goodsPriceView;

  private View closeDialogView;

  /**
   * The views are looked up in the order of the field list. The first view that cannot be found
   * stops the constructor, so the target is left with only the fields assigned before it.
   */
  @UiThread
  public ShoppingCarPopupWindow_copy_ViewBinding(final ShoppingCarPopupWindow_copy target,
      View source) {
    this.target = target;

    View view;
    target.iv_goods_avatar = Utils.findRequiredViewAsType(source, R.id.iv_goods_avatar, "field 'iv_goods_avatar'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_goods_supplyPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_supplyPrice, "field 'tv_goods_supplyPrice'", TextView.class);
    target.tv_spec_location = Utils.findRequiredViewAsType(source, R.id.tv_spec_location, "field 'tv_spec_location'", TextView.class);
    target.fl_goods_spec_location = Utils.findRequiredViewAsType(source, R.id.fl_goods_spec_location, "field 'fl_goods_spec_location'", AutoFlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", WrapHeightRecyclerView.class);
    target.recyclerView_sku = Utils.findRequiredViewAsType(source, R.id.recyclerView_sku, "field 'recyclerView_sku'", WrapHeightRecyclerView.class);
    // Each clickable view is fetched once as a View. That view is then used for both the typed
    // field and the debounced listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_goods_spec = Utils.findRequiredViewAsType(source, R.id.ll_goods_spec, "field 'll_goods_spec'", LinearLayout.class);
    target.tvSpecFirst = Utils.findRequiredViewAsType(source, R.id.tv_spec_first, "field 'tvSpecFirst'", TextView.class);
    target.tvSpecSecond = Utils.findRequiredViewAsType(source, R.id.tv_spec_second, "field 'tvSpecSecond'", TextView.class);
    target.flGoodsSpec = Utils.findRequiredViewAsType(source, R.id.fl_goods_spec, "field 'flGoodsSpec'", AutoFlowLayout.class);
    target.flSpecBelow = Utils.findRequiredViewAsType(source, R.id.fl_spec_below, "field 'flSpecBelow'", AutoFlowLayout.class);
    target.fl_spec_t = Utils.findRequiredViewAsType(source, R.id.fl_spec_t, "field 'fl_spec_t'", AutoFlowLayout.class);
    target.tv_spec_t = Utils.findRequiredViewAsType(source, R.id.tv_spec_t, "field 'tv_spec_t'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The field view_price is bound to the layout id layout_view_price1, and its description
    // string names that field. An error message therefore refers to view_price, not to the id.
    view = Utils.findRequiredView(source, R.id.layout_view_price1, "field 'view_price' and method 'onViewClicked'");
    target.view_price = Utils.castView(view, R.id.layout_view_price1, "field 'view_price'", LinearLayout.class);
    viewPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // goods_price maps to id ll_goods_price1 in the same way. Clicks on both price rows arrive at
    // the same onViewClicked, which has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_goods_price1, "field 'goods_price' and method 'onViewClicked'");
    target.goods_price = Utils.castView(view, R.id.ll_goods_price1, "field 'goods_price'", LinearLayout.class);
    goodsPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_price is bound to tv_price1 and only read as a TextView. It gets no listener and has no
    // stored View field.
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tv_price'", TextView.class);
    // The close icon is bound only for its click. closeDialogView is the one reference to it that
    // survives construction.
    view = Utils.findRequiredView(source, R.id.iv_dialog_close, "method 'onViewClicked'");
    closeDialogView = view;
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
    ShoppingCarPopupWindow_copy target = this.target;
    // This guard makes a second unbind throw rather than call setOnClickListener on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_goods_avatar = null;
    target.tv_goods_name = null;
    target.tv_goods_price = null;
    target.tv_goods_supplyPrice = null;
    target.tv_spec_location = null;
    target.fl_goods_spec_location = null;
    target.recyclerView = null;
    target.recyclerView_sku = null;
    target.btn_submit = null;
    target.ll_goods_spec = null;
    target.tvSpecFirst = null;
    target.tvSpecSecond = null;
    target.flGoodsSpec = null;
    target.flSpecBelow = null;
    target.fl_spec_t = null;
    target.tv_spec_t = null;
    target.scrollView = null;
    target.view_price = null;
    target.goods_price = null;
    target.tv_price = null;

    // The listeners are cleared last, using the locally held views, so the popup's views stop
    // referring back to the target.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    viewPriceView.setOnClickListener(null);
    viewPriceView = null;
    goodsPriceView.setOnClickListener(null);
    goodsPriceView = null;
    closeDialogView.setOnClickListener(null);
    closeDialogView = null;
  }
}
