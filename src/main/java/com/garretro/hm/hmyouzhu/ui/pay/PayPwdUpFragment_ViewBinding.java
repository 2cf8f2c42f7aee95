/*
 * Binds PayPwdUpFragment's annotated fields to views in source and sends clicks on the code button
 * and the submit button to fragment.onViewClicked through debounced listeners. unbind nulls those
 * fields and detaches both listeners, and a second call throws.
 */
package com.garretro.hm.hmyouzhu.ui.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class PayPwdUpFragment_ViewBinding implements Unbinder {
  private PayPwdUpFragment target;

  private View tvObtainCodeView;

  private View btnSubmitView;

  @UiThread
  public PayPwdUpFragment_ViewBinding(final PayPwdUpFragment fragment, View source) {
    this.target = fragment;

    fragment.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    fragment.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    fragment.llOldPwd = Utils.findRequiredViewAsType(source, R.id.ll_old_pwd, "field 'llOldPwd'", LinearLayout.class);
    fragment.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    fragment.llNewPwd = Utils.findRequiredViewAsType(source, R.id.ll_new_pwd, "field 'llNewPwd'", LinearLayout.class);
    fragment.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
    fragment.llConfirmPwd = Utils.findRequiredViewAsType(source, R.id.ll_confirm_pwd, "field 'llConfirmPwd'", LinearLayout.class);
    fragment.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    fragment.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'etCheckCode'", EditText.class);
    // The code button is both a field and a click target. It is looked up once untyped for the
    // listener, then castView checks that it is a TextView before assigning the field.
    tvObtainCodeView = Utils.findRequiredView(source, R.id.tv_obtain_code, "field 'tvObtainCode' and method 'onViewClicked'");
    fragment.tvObtainCode = Utils.castView(tvObtainCodeView, R.id.tv_obtain_code, "field 'tvObtainCode'", TextView.class);
    tvObtainCodeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    // The submit button is not stored on the fragment; only this binding keeps it, so that unbind
    // can remove its listener.
    btnSubmitView = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPwdUpFragment target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etOldPwd = null;
    target.llOldPwd = null;
    target.etNewPwd = null;
    target.llNewPwd = null;
    target.etConfirmPwd = null;
    target.llConfirmPwd = null;
    target.etNewPhone = null;
    target.etCheckCode = null;
    target.tvObtainCode = null;

    // Until these calls the views still hold anonymous listeners that reference the fragment, even
    // though the fragment's fields are already cleared.
    tvObtainCodeView.setOnClickListener(null);
    tvObtainCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
