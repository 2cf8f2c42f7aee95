/*
 * Lets a user reset a forgotten password using a phone number and an SMS code. The fragment acts
 * as the UserEditView of a UserEditPresenter. Taps on the obtain-code text and on the submit
 * button both go through onViewClicked, which validates the fields, shows a loading indicator and
 * calls the presenter. The presenter answers through the view callbacks, which dismiss the
 * indicator and show a toast. Only the code, verify, request-error and no-network callbacks act;
 * the other interface methods are empty. A successful code send starts a 60-tick countdown that
 * keeps the obtain-code text disabled until it ends.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.ComputationSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import app.toast.UiHelper;
import app.util.AppUtils;
/**
 * 重置密码
 */
public class ForgetPwdFragment extends MVPBaseFragment implements UserEditView {
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.et_user_phone)
    EditText etUserPhone;
    @BindView(R.id.et_check_code)
    EditText etCheckCode;
    @BindView(R.id.tv_obtain_code)
    TextView tvObtainCode;
    public static final int DEFAULT_STATE = 0;

    // Called once per second while the 60-second resend countdown runs
    public static void updateCountdown(ForgetPwdFragment fragment, Long i) {
        if (++i == 1) {
            fragment.tvObtainCode.setTextColor(fragment.getResources().getColor(R.color.dark));
        }
        fragment.tvObtainCode.setText(String.format("%1$ss后重新获取", (60 - i)));
        if (i == 60) {
            fragment.tvObtainCode.setEnabled(true);
            fragment.tvObtainCode.setTextColor(fragment.getResources().getColor(R.color.white));
            fragment.tvObtainCode.setText("获取验证码");
        }
    }

    @Override
    public void showNickNameError(String msg) {

    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void showLoginError(String msg) {

    }

    @Override
    public void showCodeError(String msg) {
        activity.dismissLoading();
        // A null message from the presenter falls back to a generic retry toast, while a non-null
        // message is shown as given.
        UiHelper.showToast(context, msg == null ? "获取验证码失败，请重试!" : msg);
    }

    @Override
    public void onCodeSent() {
        // Disabled before the timer starts, so no new code can be requested until updateCountdown
        // re-enables it at i = 60.
        tvObtainCode.setEnabled(false);
        // take(60) ends the stream after ticks 0 through 59, one per second. The resulting
        // Disposable is passed to addDisposable.
        addDisposable(Observable.interval(1, TimeUnit.SECONDS)
                .take(60).compose(ComputationSchedulerTransformer.INSTANCE)
                .subscribe(count -> updateCountdown(this, (Long) count)));
        activity.dismissLoading();
        UiHelper.showToast(context, "验证码已发送!");
    }

    @Override
    public void onUpdateSuccess() {

    }

    @Override
    public void onSaveSuccess() {

    }

    @Override
    public void onNickNameUpdated() {

    }

    @Override
    public void showUpdateError(String msg) {

    }

    @Override
    public void showSaveError(String msg) {

    }

    @Override
    public void showPasswordError(String msg) {

    }

    @Override
    public void onUploadSuccess(int code) {

    }

    @Override
    public void showUploadError(String msg) {

    }

    @Override
    public void onVerifySuccess() {
        activity.dismissLoading();
        UiHelper.showToast(context, "密码重设成功!");
        // Leaves the screen only after a successful reset; on failure the user stays here to
        // correct the input.
        pop();
    }

    @Override
    public void showVerifyError(String msg) {
        activity.dismissLoading();
        UiHelper.showToast(context, msg == null ? "重设密码失败，请重试!" : msg);
    }

    @Override
    public void onPasswordChanged() {

    }

    @Override
    public void onRequestError() {
        // Only hides the loading indicator; no message is shown in this case.
        activity.dismissLoading();
    }

    @Override
    public void onNoNetwork() {
        activity.dismissLoading();
        UiHelper.showNetworkError(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forget_pwd;
    }

    @OnClick({R.id.btn_submit, R.id.tv_obtain_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                String mobile       = AppUtils.getTrimmedText(etUserPhone);
                String code         = AppUtils.getTrimmedText(etCheckCode);
                String password     = AppUtils.getTrimmedText(etNewPassword);
                String confPassword = AppUtils.getTrimmedText(etConfirmPassword);
                // Checks run in a fixed order and only the first failing one is toasted: password,
                // format, confirmation, match, phone, then code. For example, an empty phone with
                // a 5-character password reports the format error, not the missing phone.
                if (password.isEmpty()) {
                    UiHelper.showToast(context, "请输入您的新密码!");
                } else if (!password.matches("^[a-zA-Z0-9]{6,15}$")) {
                    UiHelper.showToast(context, "密码应为6-15位数字、字母或数字字母的组合！!");
                } else if (confPassword.isEmpty()) {
                    UiHelper.showToast(context, "请再次输入您的新密码!");
                } else if (!password.equals(confPassword)) {
                    UiHelper.showToast(context, "两次输入密码不一致!");
                } else if (mobile.isEmpty()) {
                    UiHelper.showToast(context, "请输入您的手机号!");
                } else if (code.isEmpty()) {
                    UiHelper.showToast(context, "请输入验证码!");
                } else {
                    // Both presenter calls get the same trimmed phone and code, one after the
                    // other, under a single loading indicator. Whichever callback the presenter
                    // invokes dismisses it.
                    activity.showLoading("请稍后...");
                    ((UserEditPresenter) presenter).checkVerifyCode(mobile, code);
                    ((UserEditPresenter) presenter).verifyPhone(mobile, password, code);
                }
                break;
            case R.id.tv_obtain_code:
                String phone = AppUtils.getTrimmedText(etUserPhone);
                // Only emptiness of the trimmed phone is checked before sending; its format is not
                // validated here.
                if (phone.isEmpty()) {
                    UiHelper.showToast(context, "请输入您的手机号!");
                } else {
                    activity.showLoading("发送中...");
                    ((UserEditPresenter) presenter).sendVerifyCode(phone);
                }
                break;
            default:
                //no-op
        }
    }

    @Override
    protected void initViews(Bundle state) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(v -> pop());
    }

    @Override
    protected BasePresenter createPresenter() {
        return new UserEditPresenter(context, this);
    }


    @Override
    public boolean onBackPressedSupport() {
        pop();
        // Returning true marks the back press as handled once this fragment has been popped.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings, which nulls the bound view fields and detaches their click
        // listeners.
        unbinder.unbind();
    }

}
