/*
 * Binds the views of a shopping-cart popup layout into fields of the target and sends clicks on
 * three of them to target.onViewClicked. The constructor finds each view by id in the source tree
 * through ButterKnife's Utils, which throws an exception naming the quoted field if the view is
 * absent or has the wrong type. The clickable views are also kept in private fields, because
 * unbind needs them to detach listeners after the target's fields are cleared. A binding can be
 * unbound only once.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garretro.hm.hmyouzhu.R;

public class ShoppingCarPopupWindow_ViewBinding implements Unbinder {
  private ShoppingCarPopupWindow target;

  /**
   * Held only so unbind can remove this view's click listener; the two View fields below serve the
   * same purpose for their views.
   */
  private View btnSubmitView;

  private View llSelectAddressView;

  private View closeDialogView;

  @UiThread
  public ShoppingCarPopupWindow_ViewBinding(final ShoppingCarPopupWindow target, View source) {
    this.target = target;

    View view;
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", WrapHeightRecyclerView.class);
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    target.rvInstallArea = Utils.findRequiredViewAsType(source, R.id.rv_install_area, "field 'rvInstallArea'", WrapHeightRecyclerView.class);
    target.mTvInstallArea = Utils.findRequiredViewAsType(source, R.id.tv_install_area, "field 'mTvInstallArea'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.flGoodsSpec = Utils.findRequiredViewAsType(source, R.id.fl_goods_spec, "field 'flGoodsSpec'", AutoFlowLayout.class);
    target.flSpecBelow = Utils.findRequiredViewAsType(source, R.id.fl_spec_below, "field 'flSpecBelow'", AutoFlowLayout.class);
    target.tvSpecFirst = Utils.findRequiredViewAsType(source, R.id.tv_spec_first, "field 'tvSpecFirst'", TextView.class);
    target.tvSpecSecond = Utils.findRequiredViewAsType(source, R.id.tv_spec_second, "field 'tvSpecSecond'", TextView.class);
    target.llGoodsSpec = Utils.findRequiredViewAsType(source, R.id.ll_goods_spec, "field 'llGoodsSpec'", LinearLayout.class);
    // Found as a plain View first, then cast separately, because the same view gets both a field
    // on the target and a click listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before it re-enables clicking on
    // the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_address, "field 'llSelectAddress' and method 'onViewClicked'");
    target.llSelectAddress = Utils.castView(view, R.id.ll_select_address, "field 'llSelectAddress'", LinearLayout.class);
    llSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFrontMoney = Utils.findRequiredViewAsType(source, R.id.tv_front_money, "field 'tvFrontMoney'", TextView.class);
    target.tvWorkerMoney = Utils.findRequiredViewAsType(source, R.id.tv_worker_money, "field 'tvWorkerMoney'", TextView.class);
    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
    target.mRvStyle = Utils.findRequiredViewAsType(source, R.id.rv_group_style, "field 'mRvStyle'", AutoFlowLayout.class);
    target.fl_spec_t = Utils.findRequiredViewAsType(source, R.id.fl_spec_t, "field 'fl_spec_t'", AutoFlowLayout.class);
    target.tv_spec_t = Utils.findRequiredViewAsType(source, R.id.tv_spec_t, "field 'tv_spec_t'", TextView.class);
    // The close icon has no field on the target, so closeDialogView is the only reference this
    // binding keeps to it.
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
    ShoppingCarPopupWindow target = this.target;
    // A second unbind throws here instead of hitting the already-nulled listener views further
    // down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any later unbind call fails the guard above.
    this.target = null;

    target.rvGoodsList = null;
    target.tvSelectAddress = null;
    target.rvInstallArea = null;
    target.mTvInstallArea = null;
    target.tvTotalMoney = null;
    target.flGoodsSpec = null;
    target.flSpecBelow = null;
    target.tvSpecFirst = null;
    target.tvSpecSecond = null;
    target.llGoodsSpec = null;
    target.btnSubmit = null;
    target.llSelectAddress = null;
    target.tvFrontMoney = null;
    target.tvWorkerMoney = null;
    target.mTvGroupName = null;
    target.mRvStyle = null;
    target.fl_spec_t = null;
    target.tv_spec_t = null;

    // Listeners are detached through the views stored in this binding, since the target's fields
    // are already null at this point.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    llSelectAddressView.setOnClickListener(null);
    llSelectAddressView = null;
    closeDialogView.setOnClickListener(null);
    closeDialogView = null;
  }
}
