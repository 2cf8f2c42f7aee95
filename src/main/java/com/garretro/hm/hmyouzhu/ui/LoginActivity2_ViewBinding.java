/*
 * Connects LoginActivity2's annotated fields to views found by id in a source view, and routes
 * clicks on six of them to onViewClicked. Each clickable view is also kept in a field here so
 * unbind can detach its listener later; the other views are only assigned to the target. unbind
 * clears the target's fields, removes the listeners and drops the stored views, and a second call
 * throws.
 */
package com.garretro.hm.hmyouzhu.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.widget.CustomStyleEditText;

public class LoginActivity2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that bindings are already cleared.
   */
  private LoginActivity2 target;

  /**
   * Views that received click listeners are kept here because the target's fields are nulled in
   * unbind, and the listeners must still be removed.
   */
  private View ivTitleBackView;
  private View tvLoginView;
  private View tvRegisterAgreeView;
  private View tvSendCodeView;
  private View tvForgetPasswordView;
  private View tvPasswordLoginView;

  /**
   * Each lookup fails with its description string if the id is missing or the view has the wrong
   * type, so a layout change surfaces here and not later as a null field.
   */
  @UiThread
  public LoginActivity2_ViewBinding(final LoginActivity2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    // The debouncing listener collapses rapid repeated taps, so one double-tap does not run
    // onViewClicked twice, for example sending two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and cast in one step and need no stored reference.
    target.etLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'etLoginAccount'", CustomStyleEditText.class);
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'etCheckCode'", CustomStyleEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register_agree, "field 'tvRegisterAgree' and method 'onViewClicked'");
    target.tvRegisterAgree = Utils.castView(view, R.id.tv_register_agree, "field 'tvRegisterAgree'", TextView.class);
    tvRegisterAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlCheckCode = Utils.findRequiredViewAsType(source, R.id.rl_check_code, "field 'rlCheckCode'", RelativeLayout.class);
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", CustomStyleEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbVisibility = Utils.findRequiredViewAsType(source, R.id.cb_visibility, "field 'cbVisibility'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_password_login, "field 'tvPasswordLogin' and method 'onViewClicked'");
    target.tvPasswordLogin = Utils.castView(view, R.id.tv_password_login, "field 'tvPasswordLogin'", TextView.class);
    tvPasswordLoginView = view;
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
    LoginActivity2 target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on views
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so any later call fails at the guard above.
    this.target = null;

    target.ivTitleBack = null;
    target.tvLogin = null;
    target.etLoginAccount = null;
    target.etCheckCode = null;
    target.tvRegisterAgree = null;
    target.cbAgreement = null;
    target.tvSendCode = null;
    target.rlCheckCode = null;
    target.rlPassword = null;
    target.etLoginPassword = null;
    target.tvForgetPassword = null;
    target.cbVisibility = null;
    target.tvPasswordLogin = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the activity after unbinding.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegisterAgreeView.setOnClickListener(null);
    tvRegisterAgreeView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvPasswordLoginView.setOnClickListener(null);
    tvPasswordLoginView = null;
  }
}
