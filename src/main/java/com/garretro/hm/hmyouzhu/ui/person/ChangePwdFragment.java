/*
 * Sets or changes the user's login password. An argument flag picks the mode: set mode hides the
 * old-password row and retitles the screen, while change mode also requires the old password.
 * onViewClicked checks the fields in a fixed order and shows one toast for the first problem, then
 * shows the loading dialog and calls UserEditPresenter.resetPassword. The outcome arrives through
 * showUpdateError, onRequestError, onNoNetwork or onUpdateSuccess, each of which closes the
 * dialog. On success, RESULT_OK is returned to the caller before the fragment pops.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import app.toast.UiHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;

import app.util3.UserDataHelper;
import app.util.AppUtils;
import app.ui.listeners.NavigationClickListener;

public class ChangePwdFragment extends MVPBaseFragment implements  UserEditView{

    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.ll_old_pwd)
    LinearLayout llOldPwd;
    @BindView(R.id.tv_hint1)
    TextView tvHint1;
    @BindView(R.id.tv_hint2)
    TextView tvHint2;
    /**
     * Set once in initViews from the data argument; it decides both the layout changes and which
     * checks onViewClicked runs.
     */
    private boolean loginPwdMode;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new NavigationClickListener(this,12));
        Bundle arguments = getArguments();
        // getArguments must not return null here. A missing data key gives false, so change mode
        // is the default.
        loginPwdMode = arguments.getBoolean("data", false);
        if (loginPwdMode) {
            titleBar.setTitle("设置登录密码");
            llOldPwd.setVisibility(View.GONE);
            tvHint1.setText("请输入您的密码");
            tvHint2.setText("请确认您输入的密码");
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return new UserEditPresenter(context, this);
    }


    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // The old password is read in both modes but is only checked and sent in change mode.
        String oldPwd = AppUtils.getTrimmedText(etOldPassword);
        String newPwd = AppUtils.getTrimmedText(etNewPassword);
        String confirmPwd = AppUtils.getTrimmedText(etConfirmPassword);

        if (loginPwdMode) {
            if (newPwd.isEmpty()) {
                UiHelper.showToast(context, "请输入登录密码!");
            } else if (!newPwd.matches("^[a-zA-Z0-9]{6,15}$")) {
                UiHelper.showToast(context, "密码应为6-15位数字、字母或数字字母的组合！!");
            } else if (confirmPwd.isEmpty()) {
                UiHelper.showToast(context, "请再次输入登录密码!");
            } else if (!newPwd.equals(confirmPwd)) {
                UiHelper.showToast(context, "两次输入密码不一致!");
            } else {
                activity.showLoading("提交中...");

                ((UserEditPresenter) presenter).resetPassword(UserDataHelper.currentUserId(), null, newPwd);
            }
        } else {
            if (oldPwd.isEmpty()) {
                UiHelper.showToast(context, "请输入原登录密码!");
            } else if (newPwd.isEmpty()) {
                UiHelper.showToast(context, "请输入新登录密码!");
            } else if (!newPwd.matches("^[a-zA-Z0-9]{6,15}$")) {
                UiHelper.showToast(context, "密码应为6-15位数字、字母或数字字母的组合！!");
            } else if (confirmPwd.isEmpty()) {
                UiHelper.showToast(context, "请再次输入新登录密码!");
            } else if (!newPwd.equals(confirmPwd)) {
                UiHelper.showToast(context, "两次输入密码不一致!");
            } else {
                activity.showLoading("提交中...");

                ((UserEditPresenter) presenter).resetPassword(UserDataHelper.currentUserId(), oldPwd, newPwd);
            }
        }
    }

    /**
     * Password results arrive through showUpdateError and onUpdateSuccess instead. This pair, and
     * the code, nickname, upload, save, verify and login callbacks below, do nothing here.
     */
    @Override
    public void showPasswordError(String error) {

    }

    @Override
    public void onPasswordChanged() {

    }

    @Override
    public void showUpdateError(String error) {
        activity.dismissLoading();
        UiHelper.showToast(context, error == null ? "修改密码失败，请重试!" : error);
    }

    @Override
    public void onRequestError() {
        activity.dismissLoading();
    }

    @Override
    public void onUpdateSuccess() {
        activity.dismissLoading();
        UiHelper.showToast(context, "修改成功");
        // RESULT_OK with no bundle tells the opener only that the change succeeded.
        setFragmentResult(RESULT_OK, null);
        pop();
    }

    @Override
    public void onNoNetwork() {
        activity.dismissLoading();
        UiHelper.showNetworkError(activity);
    }

    @Override
    public void showCodeError(String error) {

    }

    @Override
    public void onCodeSent() {

    }

    @Override
    public void showNickNameError(String error) {

    }

    @Override
    public void showUploadError(String error) {

    }

    @Override
    public void showSaveError(String error) {

    }

    @Override
    public void showVerifyError(String error) {

    }

    @Override
    public void onVerifySuccess() {

    }

    @Override
    public void onNickNameUpdated() {

    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void showLoginError(String error) {

    }

    @Override
    public void onUploadSuccess(int num) {

    }

    @Override
    public void onSaveSuccess() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_pwd;
    }
}
