/*
 * Lets the signed-in user move their account to a new phone number in two steps: request a
 * verification code for the number, then submit the number with the code. onViewClicked validates
 * the input, shows the activity's loading dialog and calls UserEditPresenter. The presenter
 * reports back through the UserEditView callbacks, and each callback used here closes that dialog.
 * A successful send disables the request button and starts a one-second interval limited to 60
 * ticks. A successful change shows a toast and pops the fragment.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import app.toast.UiHelper;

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

import app.ui.callbacks.EventConsumer;
import app.util3.UserDataHelper;
import app.util.AppUtils;
import app.ui.listeners.NavClickListener;

import util.ListUtils;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class ChangePhoneFragment extends MVPBaseFragment implements UserEditView{

    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.et_check_code)
    EditText etCheckCode;
    @BindView(R.id.tv_obtain_code)
    TextView tvObtainCode;
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;

    // Updates the obtain-code button for each tick of the 60-second countdown.
    public static void onCountdownTick(ChangePhoneFragment fragment, Long elapsed) {
        // elapsed is zero-based, so seconds runs from 1 to 60. At elapsed 0 the button turns dark
        // and reads 59s; at elapsed 59 seconds reaches 60, the button is re-enabled, turns white
        // and shows the request text again.
        long seconds = elapsed + 1L;
        if (seconds == 1L) {
            fragment.tvObtainCode.setTextColor(fragment.getResources().getColor(R.color.dark));
        }
        fragment.tvObtainCode.setText(String.format("%1$ss后重新获取", 60L - seconds));
        if (seconds == 60L) {
            fragment.tvObtainCode.setEnabled(true);
            fragment.tvObtainCode.setTextColor(fragment.getResources().getColor(R.color.white));
            fragment.tvObtainCode.setText("获取验证码");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new NavClickListener(this,14));
    }

    @Override
    protected BasePresenter createPresenter() {
        return new UserEditPresenter(context, this);
    }


    @OnClick({R.id.tv_obtain_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_obtain_code:
                String newPhone = AppUtils.getTrimmedText(etNewPhone);
                // Empty input and a bad format get separate messages; a code is requested only for
                // a number ListUtils.isMobileNumber accepts.
                if (newPhone.isEmpty()) {
                    UiHelper.showToast(context, "请输入您的新手机号!");
                }  else if (!ListUtils.isMobileNumber(newPhone)) {
                    UiHelper.showToast(context, "手机号码格式不正确");
                } else {
                    activity.showLoading("发送中...");
                    ((UserEditPresenter) presenter).sendVerifyCode(newPhone);
                }
                break;
            case R.id.btn_submit:
                // The stored phone is read before any checks and sent as the old number.
                // Submission only checks for empty fields, phone first and then code; the format
                // check happens only when a code is requested.
                String oldPhone = UserDataHelper.getCurrentUser().getPhone();
                newPhone = AppUtils.getTrimmedText(etNewPhone);
                String code = AppUtils.getTrimmedText(etCheckCode);
                if (newPhone.isEmpty()) {
                    UiHelper.showToast(context, "请输入您的新手机号!");
                } else if (code.isEmpty()) {
                    UiHelper.showToast(context, "请输入验证码!");
                } else {
                    // Each result callback below dismisses this activity dialog, including the
                    // error and no-network cases.
                    activity.showLoading("提交中...");
                    ((UserEditPresenter) presenter).updateNickName(UserDataHelper.currentUserId(), oldPhone, newPhone, code);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showCodeError(String error) {
        activity.dismissLoading();
        // A null error falls back to a generic retry message; otherwise the presenter's text is
        // shown as it is.
        UiHelper.showToast(context, error == null ? "获取验证码失败，请重试!" : error);
    }

    @Override
    public void onCodeSent() {
        // Disabled before the interval starts, so the code cannot be requested again while the
        // countdown runs. Only the tick with elapsed 59 in onCountdownTick enables it again.
        tvObtainCode.setEnabled(false);
        // take(60) ends the interval after sixty one-second ticks, and the subscription is handed
        // to addDisposable rather than kept in this class.
        addDisposable(Observable.interval(1, TimeUnit.SECONDS)
                .take(60).compose(ComputationSchedulerTransformer.INSTANCE)
                .subscribe(new EventConsumer(this,2)));

        activity.dismissLoading();
        UiHelper.showToast(context, "验证码已发送!");
    }

    @Override
    public void showNickNameError(String error) {
        activity.dismissLoading();
        UiHelper.showToast(context, error == null ? "手机改绑失败，请重试!" : error);
    }

    @Override
    public void onRequestError() {
        // Only closes the dialog, with no toast of its own.
        activity.dismissLoading();
    }

    @Override
    public void onNickNameUpdated() {
        activity.dismissLoading();
        UiHelper.showToast(context, "改绑成功");
        // No fragment result is set before popping, unlike the password screen, so the opener is
        // not told the outcome.
        pop();
    }

    @Override
    public void onNoNetwork() {
        activity.dismissLoading();
        UiHelper.showNetworkError(activity);
    }

    /**
     * This callback and every UserEditView callback below it do nothing, because this screen only
     * requests codes and changes the phone.
     */
    @Override
    public void showLoginError(String error) {

    }

    @Override
    public void showPasswordError(String error) {

    }

    @Override
    public void showUploadError(String error) {

    }

    @Override
    public void showUpdateError(String error) {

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
    public void onPasswordChanged() {

    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onUpdateSuccess() {

    }

    @Override
    public void onUploadSuccess(int num) {

    }

    @Override
    public void onSaveSuccess() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_phone;
    }
}
