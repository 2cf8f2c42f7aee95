/*
 * Connects SettingFragment to the views of its inflated layout with ButterKnife. The constructor
 * looks up every required view by id and stores it in the fragment's fields. It also attaches a
 * debounced click listener to each tappable row or button, and every listener forwards to the
 * fragment's single onViewClicked handler. The private view fields keep those clicked views so
 * that unbind, called once after construction, can detach the listeners and null every reference
 * the constructor set.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

/**
 * Holds the fragment only between construction and unbind; a null target is how unbind detects
 * that the bindings were already cleared.
 */
public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  /**
   * Each of these seventeen private fields keeps one view that was given a click listener, so
   * unbind can remove that listener later.
   */
  private View viewUserVerify;

  private View viewAgentVerify;

  private View viewSetContact;

  private View viewSetStyle;

  private View viewSetExperience;

  private View viewCompanyName;

  private View viewType;

  /**
   * The avatar through log-off rows have no matching fragment field, so this private reference is
   * the only handle kept on them.
   */
  private View viewSetAvatar;

  private View viewSetPhone;

  private View viewSetPassword;

  private View viewPayPassword;

  private View viewCleanCache;

  private View viewLogout;

  private View viewSetName;

  private View viewSecrets;

  private View viewUserSecrets;

  private View viewLogOff;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: it is found once, cast into the fragment field,
    // saved in the private field, then given its listener.
    View view;
    // Display-only views are fetched and type-checked in one call and get no listener.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    // The description names both the field and the handler, so an error for this id points to both
    // of its uses.
    view = Utils.findRequiredView(source, R.id.ll_user_verify, "field 'llUserVerify' and method 'onViewClicked'");
    // castView fails with the same kind of exception if the view found is not a RelativeLayout.
    target.llUserVerify = Utils.castView(view, R.id.ll_user_verify, "field 'llUserVerify'", RelativeLayout.class);
    viewUserVerify = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run again, so a
    // fast double tap reaches doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener calls the same handler with the clicked view, so onViewClicked must tell
        // rows apart by the view's id. The anonymous class captures the target parameter rather
        // than the field, which is why unbind has to detach it.
        target.onViewClicked(clicked);
      }
    });
    target.tvUserVerify = Utils.findRequiredViewAsType(source, R.id.tv_user_verify, "field 'tvUserVerify'", TextView.class);
    target.tvAgentVerify = Utils.findRequiredViewAsType(source, R.id.tv_agent_verify, "field 'tvAgentVerify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_agent_verify, "field 'rlAgentVerify' and method 'onViewClicked'");
    target.rlAgentVerify = Utils.castView(view, R.id.rl_agent_verify, "field 'rlAgentVerify'", RelativeLayout.class);
    viewAgentVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_contact, "field 'll_set_contact' and method 'onViewClicked'");
    target.ll_set_contact = Utils.castView(view, R.id.ll_set_contact, "field 'll_set_contact'", RelativeLayout.class);
    viewSetContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_style, "field 'rl_set_style' and method 'onViewClicked'");
    target.rl_set_style = Utils.castView(view, R.id.rl_set_style, "field 'rl_set_style'", RelativeLayout.class);
    viewSetStyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_experience, "field 'll_set_experience' and method 'onViewClicked'");
    target.ll_set_experience = Utils.castView(view, R.id.ll_set_experience, "field 'll_set_experience'", RelativeLayout.class);
    viewSetExperience = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These text views show values the fragment fills in; they are bound but not clickable here.
    target.tv_user_contact = Utils.findRequiredViewAsType(source, R.id.tv_user_contact, "field 'tv_user_contact'", TextView.class);
    target.tv_user_ex = Utils.findRequiredViewAsType(source, R.id.tv_user_ex, "field 'tv_user_ex'", TextView.class);
    target.tv_user_sty = Utils.findRequiredViewAsType(source, R.id.tv_user_sty, "field 'tv_user_sty'", TextView.class);
    target.tv_setting_password = Utils.findRequiredViewAsType(source, R.id.tv_setting_password, "field 'tv_setting_password'", TextView.class);
    target.tvLoginPassword = Utils.findRequiredViewAsType(source, R.id.tv_login_password, "field 'tvLoginPassword'", TextView.class);
    target.llLoginPasswordHint = Utils.findRequiredViewAsType(source, R.id.ll_login_password_hint, "field 'llLoginPasswordHint'", LinearLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_company_name, "field 'rlCompanyName' and method 'onViewClicked'");
    target.rlCompanyName = Utils.castView(view, R.id.rl_company_name, "field 'rlCompanyName'", RelativeLayout.class);
    viewCompanyName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onViewClicked'");
    target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here on the rows have a click handler but no fragment field, so the description
    // mentions only the method.
    view = Utils.findRequiredView(source, R.id.ll_set_avatar, "method 'onViewClicked'");
    viewSetAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_phone, "method 'onViewClicked'");
    viewSetPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_password, "method 'onViewClicked'");
    viewSetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_password, "method 'onViewClicked'");
    viewPayPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clean_cache, "method 'onViewClicked'");
    viewCleanCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_name, "method 'onViewClicked'");
    viewSetName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_secrets, "method 'onViewClicked'");
    viewSecrets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_secrets, "method 'onViewClicked'");
    viewUserSecrets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_log_off, "method 'onViewClicked'");
    viewLogOff = view;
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
    SettingFragment target = this.target;
    // A second call finds target already null and throws instead of touching the cleared
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the work below makes any repeated call fail the null check above.
    this.target = null;

    // Nulling the fragment's fields keeps it from holding the old view tree; only the fields the
    // constructor assigned are cleared.
    target.titleBar = null;
    target.ivUserAvatar = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvCacheSize = null;
    target.tvAppVersion = null;
    target.llUserVerify = null;
    target.tvUserVerify = null;
    target.tvAgentVerify = null;
    target.rlAgentVerify = null;
    target.ll_set_contact = null;
    target.rl_set_style = null;
    target.ll_set_experience = null;
    target.tv_user_contact = null;
    target.tv_user_ex = null;
    target.tv_user_sty = null;
    target.tv_setting_password = null;
    target.tvLoginPassword = null;
    target.llLoginPasswordHint = null;
    target.tvCompanyName = null;
    target.rlCompanyName = null;
    target.tvTypeTitle = null;
    target.tvType = null;
    target.rlType = null;

    // Each listener holds the fragment through its captured target, so removing it breaks the
    // view-to-fragment link; the private reference is dropped right after.
    viewUserVerify.setOnClickListener(null);
    viewUserVerify = null;
    viewAgentVerify.setOnClickListener(null);
    viewAgentVerify = null;
    viewSetContact.setOnClickListener(null);
    viewSetContact = null;
    viewSetStyle.setOnClickListener(null);
    viewSetStyle = null;
    viewSetExperience.setOnClickListener(null);
    viewSetExperience = null;
    viewCompanyName.setOnClickListener(null);
    viewCompanyName = null;
    viewType.setOnClickListener(null);
    viewType = null;
    viewSetAvatar.setOnClickListener(null);
    viewSetAvatar = null;
    viewSetPhone.setOnClickListener(null);
    viewSetPhone = null;
    viewSetPassword.setOnClickListener(null);
    viewSetPassword = null;
    viewPayPassword.setOnClickListener(null);
    viewPayPassword = null;
    viewCleanCache.setOnClickListener(null);
    viewCleanCache = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewSetName.setOnClickListener(null);
    viewSetName = null;
    viewSecrets.setOnClickListener(null);
    viewSecrets = null;
    viewUserSecrets.setOnClickListener(null);
    viewUserSecrets = null;
    viewLogOff.setOnClickListener(null);
    viewLogOff = null;
  }
}
