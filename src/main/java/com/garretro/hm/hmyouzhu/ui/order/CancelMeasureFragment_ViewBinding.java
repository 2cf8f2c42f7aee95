/*
 * Wires CancelMeasureFragment to its layout in the ButterKnife manner. The constructor fills eight
 * view fields on the fragment and attaches click listeners to three views: the reason row, the
 * rule row and the submit button, which all forward to the same onViewClicked, where the view id
 * decides the action. unbind clears the fields and listeners and may be called only once. Every
 * lookup is a required one, so a layout missing any of these ids fails when binding.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class CancelMeasureFragment_ViewBinding implements Unbinder {
  private CancelMeasureFragment target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewRefundReason;

  private View viewRefundRule;

  private View viewSubmit;

  @UiThread
  public CancelMeasureFragment_ViewBinding(final CancelMeasureFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.rvOrderGoods = Utils.findRequiredViewAsType(source, R.id.rv_order_goods, "field 'rvOrderGoods'", RecyclerView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
    target.tvRefundRule = Utils.findRequiredViewAsType(source, R.id.tv_refund_rule, "field 'tvRefundRule'", TextView.class);
    target.etRefundRemark = Utils.findRequiredViewAsType(source, R.id.et_refund_remark, "field 'etRefundRemark'", EditText.class);
    target.tv_dj = Utils.findRequiredViewAsType(source, R.id.tv_dj, "field 'tv_dj'", TextView.class);
    // The required lookup fails here if the layout has no reason row.
    view = Utils.findRequiredView(source, R.id.ll_refund_reason, "method 'onViewClicked'");
    viewRefundReason = view;
    // Debouncing drops a fast second tap, so a double tap on submit does not call onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refund_rule, "method 'onViewClicked'");
    viewRefundRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The submit button shares the handler; the switch on the view id in onViewClicked picks the
    // action.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelMeasureFragment target = this.target;
    // The first call sets target to null, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's view references so it does not hold destroyed views.
    target.titleBar = null;
    target.tvGroupName = null;
    target.rvOrderGoods = null;
    target.tvRefundReason = null;
    target.tvRefundMoney = null;
    target.tvRefundRule = null;
    target.etRefundRemark = null;
    target.tv_dj = null;

    // Each listener is removed before its reference is dropped, so no click reaches the fragment
    // after unbind.
    viewRefundReason.setOnClickListener(null);
    viewRefundReason = null;
    viewRefundRule.setOnClickListener(null);
    viewRefundRule = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
