/*
 * Shows the account log-off screen as a fragment on an MVP base. Its logout button and title-bar
 * back action are wired through listeners built from this fragment and a numeric code. A logout
 * runs through onLogoutClicked, which shows the loading indicator and sends the current user id to
 * the logout endpoint through the IO-scheduler transformer, leaving the response to
 * LogOffCallback. The fragment is the UserEditView of a UserEditPresenter, but every view callback
 * here is empty, as is the EventBus subscriber.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import android.os.Bundle;
import android.view.View;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.NavigationClickListener;
import app.net.ApiClient;
import app.util3.UserDataHelper;

import org.greenrobot.eventbus.Subscribe;

/**
 * 注销
 */
public class LogOffActivity extends MVPBaseFragment implements UserEditView {
  public static final int DEFAULT_STATE = 0;
  @Override
  protected int getLayoutId() {
    return R.layout.activity_log_off;
  }

  @Override
  protected void initViews(Bundle state) {
    setStatusBarColor(R.color.title_bar_color);
    // Uses getView() rather than bound fields, so this relies on the layout already being inflated
    // when initViews runs.
    getView().findViewById(R.id.btn_logout).setOnClickListener(new ActionClickListener(this,15));
    AppTitleBar              titleBar = getView().findViewById(R.id.title_bar);
    titleBar.setLeftLayoutClickListener(new NavigationClickListener(this,13));
  }

  @Override
  protected BasePresenter createPresenter() {
    return new UserEditPresenter(getContext(), this);
  }


  // 更新成功
  @Override
  public void onUpdateSuccess() {

  }

  @Override
  public void onSaveSuccess() {

  }

  @Override
  public void showUpdateError(String msg) {

  }

  @Override
  public void onNickNameUpdated() {

  }

  @Override
  public void showNickNameError(String msg) {

  }

  @Override
  public void onVerifySuccess() {

  }

  @Override
  public void showVerifyError(String msg) {

  }

  @Override
  public void showSaveError(String msg) {

  }

  @Override
  public void showCodeError(String msg) {

  }

  @Override
  public void onCodeSent() {

  }


  @Override
  public void onPasswordChanged() {

  }

  @Override
  public void showPasswordError(String msg) {

  }

  // 上传图片成功
  @Override
  public void onUploadSuccess(int code) {

  }

  @Override
  public void showUploadError(String msg) {

  }
  @Override
  public void onLoginSuccess() {

  }

  @Override
  public void showLoginError(String msg) {

  }

  protected boolean isSwipeBackEnabled() {
    return true;
  }

  /**
   * Shows the activity indicator, then asks the server to log out the current user. The response is
   * handled by LogOffCallback.
   */
  public static void onLogoutClicked(LogOffActivity activity, View view) {
    // Loading is shown before the request is built, and nothing in this method dismisses it.
    activity.showLoading();
    ApiClient.getApiService().logout(UserDataHelper.currentUserId())
            .compose(new IoSchedulerTransformer<>())
            .subscribeWith(new LogOffCallback(activity));
  }

  /**
   * Receives String events posted on EventBus only while this object is registered; the body
   * ignores them.
   */
  @Subscribe public void updateAction(String event) {

  }
}
