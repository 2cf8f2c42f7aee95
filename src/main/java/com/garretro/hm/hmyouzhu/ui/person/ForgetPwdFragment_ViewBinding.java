/*
 * Connects ForgetPwdFragment's fields to the views in its inflated layout and routes clicks on the
 * obtain-code text and the submit button into onViewClicked. unbind undoes all of it. The
 * constructor fills each field by id and type and keeps the two clickable views so their listeners
 * can be removed later. unbind may be called at most once per instance.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class ForgetPwdFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ForgetPwdFragment target;

  /**
   * Held only so unbind can detach the submit listener, since the fragment has no field for this
   * button.
   */
  private View btnSubmitView;

  private View tvObtainCodeView;

  @UiThread
  public ForgetPwdFragment_ViewBinding(final ForgetPwdFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so layout and fields must stay in step.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'etCheckCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_obtain_code, "field 'tvObtainCode' and method 'onViewClicked'");
    target.tvObtainCode = Utils.castView(view, R.id.tv_obtain_code, "field 'tvObtainCode'", TextView.class);
    tvObtainCodeView = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession before
    // passing the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up without a cast because only its click is needed.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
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
    ForgetPwdFragment target = this.target;
    // Guards against double unbinding: the second call finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etNewPassword = null;
    target.etConfirmPassword = null;
    target.etUserPhone = null;
    target.etCheckCode = null;
    target.tvObtainCode = null;

    tvObtainCodeView.setOnClickListener(null);
    tvObtainCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
