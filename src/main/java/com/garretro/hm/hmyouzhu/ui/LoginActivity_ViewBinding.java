/*
 * Binds the login screen's views to LoginActivity fields and sends clicks from nine views to the
 * activity's single onViewClicked handler, then undoes both on unbind. The constructor looks up
 * each view by resource id in the source view tree, casts it into the activity field where one
 * exists, and attaches a debouncing click listener that passes the clicked view along. Clickable
 * views are also kept in private fields so that unbind can detach their listeners. unbind clears
 * the target first, so a second call throws.
 */
package com.garretro.hm.hmyouzhu.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garretro.hm.hmyouzhu.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; once it is set to null, the bindings count as cleared.
   */
  private LoginActivity target;

  /**
   * Each clickable view is held here so unbind can remove its listener, including views the
   * activity keeps no field for.
   */
  private View viewTitleBack;

  private View viewRegisterAgree;

  private View viewObtainCode;

  private View viewUserLogin;

  private View viewUserRegister;

  private View viewLogin;

  private View viewForgetPassword;

  private View viewUserAgreement;

  private View viewYinsi;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    viewTitleBack = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, and every
    // handler funnels into onViewClicked, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one step; a view of the wrong class
    // makes the cast throw.
    target.tvLoginSwitch = Utils.findRequiredViewAsType(source, R.id.tv_login_switch, "field 'tvLoginSwitch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_login, "field 'tvUserLogin' and method 'onViewClicked'");
    target.tvUserLogin = Utils.castView(view, R.id.tv_user_login, "field 'tvUserLogin'", TextView.class);
    viewUserLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_register, "field 'tvUserRegister' and method 'onViewClicked'");
    target.tvUserRegister = Utils.castView(view, R.id.tv_user_register, "field 'tvUserRegister'", TextView.class);
    viewUserRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'etLoginAccount'", EditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    target.llUserLogin = Utils.findRequiredViewAsType(source, R.id.ll_user_login, "field 'llUserLogin'", LinearLayout.class);
    target.llUserRegister = Utils.findRequiredViewAsType(source, R.id.ll_user_register, "field 'llUserRegister'", LinearLayout.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'etCheckCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_obtain_code, "field 'tvObtainCode' and method 'onViewClicked'");
    // This view is cast to Button, so the layout element with this id must be a Button or a
    // subclass of it.
    target.tvObtainCode = Utils.castView(view, R.id.tv_obtain_code, "field 'tvObtainCode'", Button.class);
    viewObtainCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etUserPassword = Utils.findRequiredViewAsType(source, R.id.et_user_password, "field 'etUserPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register_agree, "field 'tvRegisterAgree' and method 'onViewClicked'");
    target.tvRegisterAgree = Utils.castView(view, R.id.tv_register_agree, "field 'tvRegisterAgree'", TextView.class);
    viewRegisterAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_user_nikeName = Utils.findRequiredViewAsType(source, R.id.et_user_nikeName, "field 'et_user_nikeName'", EditText.class);
    target.btn_register_ = Utils.findRequiredViewAsType(source, R.id.btn_register_, "field 'btn_register_'", Button.class);
    // The forget-password, login, agreement and yinsi views only forward clicks; the activity has
    // no fields for them, so only this class holds their references.
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    viewUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onViewClicked'");
    viewYinsi = view;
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
    // A local copy is taken before the field is nulled, so the clearing below can still reach the
    // activity.
    LoginActivity target = this.target;
    // A repeated unbind fails here instead of calling setOnClickListener on the already-nulled
    // view fields and throwing a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity must not use these fields until a new binding is created.
    target.ivTitleBack = null;
    target.tvLoginSwitch = null;
    target.tvUserLogin = null;
    target.tvUserRegister = null;
    target.etLoginAccount = null;
    target.etLoginPassword = null;
    target.llUserLogin = null;
    target.llUserRegister = null;
    target.etUserPhone = null;
    target.etCheckCode = null;
    target.tvObtainCode = null;
    target.etUserPassword = null;
    target.tvRegisterAgree = null;
    target.et_user_nikeName = null;
    target.btn_register_ = null;

    // Removing the listeners drops the anonymous handlers, each of which holds a reference to the
    // activity, so clicks after unbind no longer reach onViewClicked.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewUserLogin.setOnClickListener(null);
    viewUserLogin = null;
    viewUserRegister.setOnClickListener(null);
    viewUserRegister = null;
    viewObtainCode.setOnClickListener(null);
    viewObtainCode = null;
    viewRegisterAgree.setOnClickListener(null);
    viewRegisterAgree = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewUserAgreement.setOnClickListener(null);
    viewUserAgreement = null;
    viewYinsi.setOnClickListener(null);
    viewYinsi = null;
  }
}
