/*
 * Collects a new payment password, a registered phone number and an SMS-style verification code,
 * and submits them through PayPresenter. initData reads the "type" and "password" arguments. Type
 * 1 hides the three password rows and pre-fills the new-password field from the argument, while
 * type 2 keeps the rows and validates them on submit. Submitting or requesting a code opens a
 * loading dialog and calls the presenter, and the OrderPayView callbacks close the dialog and
 * report the outcome. A successful code request disables the code button and starts a 60-tick,
 * one-second countdown.
 */
package com.garretro.hm.hmyouzhu.ui.pay;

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
import com.garretro.hm.hmyouzhu.base.ComputationSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.OrderPayEntity;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import app.ui.listeners.NavigationClickListener;

import app.util3.UserDataHelper;

import order.OrderPayView;


import app.util.AppUtils;

import util.ListUtils;

public class PayPwdUpFragment extends MVPBaseFragment implements OrderPayView{
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.ll_old_pwd)
    LinearLayout llOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.ll_new_pwd)
    LinearLayout llNewPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;
    @BindView(R.id.ll_confirm_pwd)
    LinearLayout llConfirmPwd;
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.et_check_code)
    EditText etCheckCode;
    @BindView(R.id.tv_obtain_code)
    TextView tvObtainCode;

    /**
     * Read from the arguments in initData. Values 1 and 2 select the branches below; any other
     * value, including the Bundle default 0 when the key is missing, skips both the row hiding and
     * the password checks.
     */
    private int type;
    public static final int TYPE_NONE = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_pwd_up;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new NavigationClickListener(this, 11));
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments Bundle.
        type = getArguments().getInt("type");
        String password=getArguments().getString("password");
        // For type 1 the password arrives already chosen. For example, password "123456" is
        // written into the now-hidden etNewPwd, and submit later sends it without any confirmation
        // check.
        if(type==1){
            llOldPwd.setVisibility(View.GONE);
            llNewPwd.setVisibility(View.GONE);
            llConfirmPwd.setVisibility(View.GONE);
            etNewPwd.setText(password);
            titleBar.setTitle("设置支付密码");
        }

    }

    @Override
    protected BasePresenter createPresenter() {
        return new PayPresenter(context, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after super. The binding's unbind throws IllegalStateException on a second call,
        // so this must be the only unbind for this view.
        unbinder.unbind();
    }
    @OnClick({R.id.btn_submit, R.id.tv_obtain_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                String oldPwd = etOldPwd.getText().toString();

                // Trimmed, so a field holding " 123456 " is sent as "123456".
                String newPwd = AppUtils.getTrimmedText(etNewPwd);
                String confirmPwd = AppUtils.getTrimmedText(etConfirmPwd);

                String payToken = UserDataHelper.getCurrentUser().getPayToken();

                String newPhone = AppUtils.getTrimmedText(etNewPhone);
                String checkCode = AppUtils.getTrimmedText(etCheckCode);

                // the password fields are only checked when changing an existing password (type 2)
                if(type==2) {
                    if (newPwd.isEmpty()) {
                        UiHelper.showToast(context, "请输入您的新密码!");
                        return;
                    }
                    if (confirmPwd.isEmpty()) {
                        UiHelper.showToast(context, "请再次输入您的新密码!");
                        return;

                    }else if(!newPwd.equals(confirmPwd)){
                        UiHelper.showToast(context, "两次密码输入不一致!");
                        return;

                    }
                }
                // Phone and code are required for every type. The checks run in order, and the
                // first one that fails shows its toast and returns without a request. For example,
                // type 2 with new "1234" and confirm "1235" stops at the mismatch before the phone
                // is even read.
                if (newPhone.isEmpty()) {
                    UiHelper.showToast(context, "请输入您的注册手机号!");
                    return;

                }
                if (checkCode.isEmpty()) {
                    UiHelper.showToast(context, "请输入验证码!");
                    return;
                }
                // The activity dialog opens before the request. Each callback below that reports a
                // result dismisses it.
                activity.showLoading("提交中...");
                ((PayPresenter) presenter).requestPayment(UserDataHelper.currentUserId(),
                        newPwd,
                        newPhone,
                        checkCode);
                // The dialog stays open until one of the callbacks below dismisses it.
                break;
            case R.id.tv_obtain_code:
                // Requesting a code needs only the phone field, which must be non-empty and pass
                // ListUtils.isMobileNumber before the loading dialog opens.
                String phone = AppUtils.getTrimmedText(etNewPhone);
                if (phone.isEmpty()) {
                    UiHelper.showToast(context, "请输入您的注册手机号!");
                    return;
                }
                if (!ListUtils.isMobileNumber(phone)) {
                    UiHelper.showToast(context, "手机号码格式不正确");
                    return;
                }
                activity.showLoading("发送中...");
                ((PayPresenter) presenter).queryOrderStatus(phone);
                break;
        }
    }

    /**
     * Dismisses the dialog opened by onViewClicked, then toasts the given message or a fixed
     * fallback when it is null.
     */
    @Override
    public void showOrderStatus(String errorMessage) {
        activity.dismissLoading();
        UiHelper.showToast(context, errorMessage == null ? "提交失败，请重试!" : errorMessage);

    }

    @Override
    public void showPaySuccess() {
        // On success the dialog closes and pop() leaves this screen, so nothing after this should
        // touch its views.
        activity.dismissLoading();
        UiHelper.showToast(context, "支付密码更新成功!");
        pop();
    }

    /**
     * Same pattern as showOrderStatus: dismiss first, then the message or a fixed fallback text
     * for null.
     */
    @Override
    public void showPayError(String message) {
        activity.dismissLoading();
        UiHelper.showToast(context, message == null ? "获取验证码失败，请重试!" : message);

    }

    /**
     * Dismisses only; unlike onNoNetwork it shows no message.
     */
    @Override
    public void onRequestError() {

        activity.dismissLoading();

    }

    @Override
    public void showAlipayOrder(String orderInfo) {

    }

    @Override
    public void onNoNetwork() {
        activity.dismissLoading();
        UiHelper.showNetworkError(activity);
    }

    @Override
    public void hideLoading3() {
        // Disabling the button before the countdown starts prevents another code request while
        // this one is counting down.
        tvObtainCode.setEnabled(false);
        // 60 second countdown before another code can be requested
        this.addDisposable(Observable.interval(1L, TimeUnit.SECONDS).take(60L).
                compose(ComputationSchedulerTransformer.INSTANCE).subscribe(
                new CountdownConsumer(this, 1)));
        // The dialog closes only after the countdown is scheduled. take(60) on a one-second
        // interval yields 60 ticks, the first after one second, and the subscription goes to
        // addDisposable rather than being kept here.
        activity.dismissLoading();
        UiHelper.showToast(context, "验证码已发送!");
    }


    @Override
    public void showOrderPrice(String price, double discount) {
    }

    @Override
    public void showOrderNumber(String orderNumber) {

    }

    @Override
    public void showPayOrder(OrderPayEntity bean, int type) {

    }
}
