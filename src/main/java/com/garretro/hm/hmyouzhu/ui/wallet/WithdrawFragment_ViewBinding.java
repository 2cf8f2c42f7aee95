/*
 * Binds WithdrawFragment's annotated fields to views in the inflated layout and routes taps on
 * five ids to its onViewClicked. The constructor looks each view up by id and casts it to the
 * field's declared type. For the clickable ones it also keeps the view and attaches a debounced
 * listener, so unbind can later detach it. unbind clears the target, every bound field and every
 * listener, which WithdrawFragment triggers from onDestroyView.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class WithdrawFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call fails instead of silently repeating.
   */
  private WithdrawFragment target;

  /**
   * These five views are kept only so unbind can remove their click listeners.
   */
  private View viewWithdrawAlipay;

  private View viewWithdrawBank;

  private View viewSelectBank;

  private View viewAllWithdraw;

  private View viewSubmit;

  @UiThread
  public WithdrawFragment_ViewBinding(final WithdrawFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.etWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.et_withdraw_money, "field 'etWithdrawMoney'", EditText.class);
    target.tvUserBalance = Utils.findRequiredViewAsType(source, R.id.tv_user_balance, "field 'tvUserBalance'", TextView.class);
    // Looked up and cast in two steps because this view is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.ll_withdraw_alipay, "field 'llWithdrawAlipay' and method 'onViewClicked'");
    target.llWithdrawAlipay = Utils.castView(view, R.id.ll_withdraw_alipay, "field 'llWithdrawAlipay'", LinearLayout.class);
    viewWithdrawAlipay = view;
    // The debouncing listener drops a repeated tap that arrives right after one just handled, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdraw_bank, "field 'llWithdrawBank' and method 'onViewClicked'");
    target.llWithdrawBank = Utils.castView(view, R.id.ll_withdraw_bank, "field 'llWithdrawBank'", LinearLayout.class);
    viewWithdrawBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_bank, "field 'llSelectBank' and method 'onViewClicked'");
    target.llSelectBank = Utils.castView(view, R.id.ll_select_bank, "field 'llSelectBank'", LinearLayout.class);
    viewSelectBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBankAvatar = Utils.findRequiredViewAsType(source, R.id.iv_bank_avatar, "field 'ivBankAvatar'", ImageView.class);
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
    target.tvWithdrawTime = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_time, "field 'tvWithdrawTime'", TextView.class);
    target.etAlipayAccount = Utils.findRequiredViewAsType(source, R.id.et_alipay_account, "field 'etAlipayAccount'", EditText.class);
    target.llSelectAlipay = Utils.findRequiredViewAsType(source, R.id.ll_select_alipay, "field 'llSelectAlipay'", LinearLayout.class);
    target.et_alipay_name = Utils.findRequiredViewAsType(source, R.id.et_alipay_name, "field 'et_alipay_name'", EditText.class);
    // tv_all_withdraw and btn_submit have no field, only a listener routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_all_withdraw, "method 'onViewClicked'");
    viewAllWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After this call the fragment's view fields are null; WithdrawSubscriber checks
   * llWithdrawAlipay for null to tell that the screen is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    WithdrawFragment target = this.target;
    // A second call throws IllegalStateException, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etWithdrawMoney = null;
    target.tvUserBalance = null;
    target.llWithdrawAlipay = null;
    target.llWithdrawBank = null;
    target.llSelectBank = null;
    target.ivBankAvatar = null;
    target.tvBankCard = null;
    target.tvWithdrawTime = null;
    target.etAlipayAccount = null;
    target.llSelectAlipay = null;
    target.et_alipay_name = null;

    // Detaching the listeners drops each view's reference to the fragment.
    viewWithdrawAlipay.setOnClickListener(null);
    viewWithdrawAlipay = null;
    viewWithdrawBank.setOnClickListener(null);
    viewWithdrawBank = null;
    viewSelectBank.setOnClickListener(null);
    viewSelectBank = null;
    viewAllWithdraw.setOnClickListener(null);
    viewAllWithdraw = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
