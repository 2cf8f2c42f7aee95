/*
 * Binds IssueGoodsFragment to its layout. Seven views are looked up by id into the fragment's
 * fields, and five tappable views (the area row, minus, plus, the deadline row and submit) all
 * route their clicks to onViewClicked. The constructor binds everything in one pass, and unbind
 * undoes it, after which the fragment's view fields are null.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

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

public class IssueGoodsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null so that a second call can be detected.
   */
  private IssueGoodsFragment target;

  /**
   * These clicked views are kept only so that unbind can detach their listeners.
   */
  private View viewSelectArea;

  private View viewBuyMinus;

  private View viewBuyAdd;

  private View viewEndTime;

  private View viewSubmit;

  @UiThread
  public IssueGoodsFragment_ViewBinding(final IssueGoodsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or has another type, so the layout and the fields
    // must match. The quoted text names the field in the error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.etIssueGoods = Utils.findRequiredViewAsType(source, R.id.et_issue_goods, "field 'etIssueGoods'", EditText.class);
    target.tvSelectArea = Utils.findRequiredViewAsType(source, R.id.tv_select_area, "field 'tvSelectArea'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.etIssueRemark = Utils.findRequiredViewAsType(source, R.id.et_issue_remark, "field 'etIssueRemark'", EditText.class);
    target.rvSelectPhoto = Utils.findRequiredViewAsType(source, R.id.rv_select_photo, "field 'rvSelectPhoto'", RecyclerView.class);
    target.etBuyAmount = Utils.findRequiredViewAsType(source, R.id.et_buy_amount, "field 'etBuyAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_select_area, "method 'onViewClicked'");
    viewSelectArea = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap on submit, for
    // example, does not send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_buy_minus, "method 'onViewClicked'");
    viewBuyMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_buy_add, "method 'onViewClicked'");
    viewBuyAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'onViewClicked'");
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewSubmit = view;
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
    IssueGoodsFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etIssueGoods = null;
    target.tvSelectArea = null;
    target.tvEndTime = null;
    target.etIssueRemark = null;
    target.rvSelectPhoto = null;
    target.etBuyAmount = null;

    // Removing the listeners stops the views from holding the fragment through these anonymous
    // classes.
    viewSelectArea.setOnClickListener(null);
    viewSelectArea = null;
    viewBuyMinus.setOnClickListener(null);
    viewBuyMinus = null;
    viewBuyAdd.setOnClickListener(null);
    viewBuyAdd = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
