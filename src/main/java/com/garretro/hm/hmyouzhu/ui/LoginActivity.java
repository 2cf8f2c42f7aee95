/*
 * Hosts both the login and registration forms on one screen and switches between them with two
 * tabs. Follow-up screens open as root fragments in fl_content. Registration input is checked
 * locally and passed as arguments to RegisterFragment. Login and SMS-code requests go through
 * ApiClient with an IO-scheduler transformer and report to LoginSubscriber or CodeSubscriber. The
 * forgot-password, agreement and privacy links load their fragments in the same container. Back
 * navigation pops fragments before closing the activity with a custom animation.
 */
package com.garretro.hm.hmyouzhu.ui;

import app.toast.UiHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.fragmentation.BaseActivity;
import com.renvafen.fragmentation.anim.DefaultHorizontalAnimator;
import com.renvafen.fragmentation.anim.FragmentAnimator;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.ui.person.ForgetPwdFragment;
import com.garretro.hm.hmyouzhu.ui.person.RegisterFragment;
import com.garretro.hm.hmyouzhu.ui.web.WebViewFragment;

import util.ListUtils;
import app.util3.AppConfig;
import app.util3.MarketCache;
import app.util.AppUtils;
import app.net.ApiClient;
import app.toast.ScreenAdapter;
import app.toast.StatusBarHelper;

public class LoginActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_login_switch)
    TextView tvLoginSwitch;
    @BindView(R.id.tv_user_login)
    TextView tvUserLogin;
    @BindView(R.id.tv_user_register)
    TextView tvUserRegister;

    @BindView(R.id.ll_user_login)
    LinearLayout llUserLogin;
    @BindView(R.id.et_login_account)
    EditText etLoginAccount;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;

    @BindView(R.id.ll_user_register)
    LinearLayout llUserRegister;
    @BindView(R.id.et_user_phone)
    EditText etUserPhone;
    @BindView(R.id.et_check_code)
    EditText etCheckCode;
    @BindView(R.id.tv_obtain_code)
    Button tvObtainCode;
    @BindView(R.id.et_user_nikeName)
    EditText et_user_nikeName;
    @BindView(R.id.et_user_password)
    EditText etUserPassword;
    @BindView(R.id.tv_register_agree)
    TextView tvRegisterAgree;
    @BindView(R.id.btn_register_)
    Button btn_register_;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ScreenAdapter.adaptActivity(this);

        // The status bar is made translucent with light-mode icons, so content draws beneath it;
        // the back icon's top margin is pushed down by the status bar height to keep it clear.
        StatusBarHelper.setTranslucent(this);
        statusBarEnabled = StatusBarHelper.setLightMode(this, true);
        int statusBarHeight = StatusBarHelper.getStatusBarHeight(context);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivTitleBack.getLayoutParams();

        // The margin is applied only when the icon already has layout params; the cast assumes its
        // parent is a LinearLayout.
        if (layoutParams != null) {
            layoutParams.topMargin = statusBarHeight;
        }

        // Starts on the login tab, with the title and tab state set to match.
        tvLoginSwitch.setText("欢迎回来");
        tvUserLogin.setSelected(true);
        btn_register_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are trimmed, so input made only of spaces counts as empty.
                String phoneNumber = AppUtils.getTrimmedText(etUserPhone);
                String checkCode = AppUtils.getTrimmedText(etCheckCode);
                String password = AppUtils.getTrimmedText(etUserPassword);
                String nickName = AppUtils.getTrimmedText(et_user_nikeName);

                // Checks run in order (name, phone, code, password, then agreement) and stop at
                // the first problem, showing a single toast.
                if (nickName.isEmpty()) {
                    UiHelper.showToast(context, "请输入您的姓名");

                } else if (phoneNumber.isEmpty()) {
                    UiHelper.showToast(context, "请输入您的手机号");

                } else if (checkCode.isEmpty()) {
                    UiHelper.showToast(context, "请输入验证码");

                } else if (password.isEmpty()) {
                    UiHelper.showToast(context, "请输入您密码");

                } else if (!tvRegisterAgree.isSelected()) {
                    UiHelper.showToast(context, "请勾选用户协议");

                } else {
                    // Nothing is sent to the server here; the four values are handed to
                    // RegisterFragment under these keys.
                    Bundle arguments = new Bundle();
                    arguments.putString("register_phone", phoneNumber);
                    arguments.putString("register_password", password);
                    arguments.putString("sms_code", checkCode);
                    arguments.putString("nickName", nickName);

                    RegisterFragment fragment = new RegisterFragment();
                    fragment.setArguments(arguments);
                    // Loaded into fl_content, the same container the link clicks use.
                    loadRootFragment(R.id.fl_content, fragment);
                }
            }
        });

    }

    @Override
    public void onBackPressedSupport() {
        // The activity closes, with the close animation, only when the fragment back stack has at
        // most one entry. Otherwise pop is called.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            finish();
            overridePendingTransition(R.anim.activity_close_pop_enter, R.anim.activity_close_pop_exit);
        }
    }

    @Override
    protected FragmentAnimator onCreateFragmentAnimator() {
        // Fragments shown in this activity slide horizontally.
        return new DefaultHorizontalAnimator();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Prefills the login account from the new intent and places the cursor at the end of it.
        String userAccount = intent.getStringExtra("user_account");
        etLoginAccount.setText(userAccount);
        AppUtils.moveCursorToEnd(etLoginAccount);
    }

    @OnClick({R.id.btn_login, R.id.tv_obtain_code, R.id.tv_forget_password,
            R.id.tv_user_agreement, R.id.tv_yinsi,
            R.id.tv_user_login, R.id.tv_user_register, R.id.tv_register_agree, R.id.iv_title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                // Same close animation as the back key uses when the stack is short.
                overridePendingTransition(R.anim.activity_close_pop_enter, R.anim.activity_close_pop_exit);
                break;
            case R.id.btn_login:
                // Login needs both fields non-empty; the registration id from MarketCache is sent
                // along with the credentials.
                String phoneNumber = AppUtils.getTrimmedText(etLoginAccount);
                String password = AppUtils.getTrimmedText(etLoginPassword);

                if (phoneNumber.isEmpty()) {
                    UiHelper.showToast(context, "请输入账号或手机号");

                } else if (password.isEmpty()) {
                    UiHelper.showToast(context, "请输入登录密码");
                } else {
                    showLoading("登录中...");

                    // doOnNext is placed before compose, so LoginInfoConsumer sees each result
                    // before LoginSubscriber does.
                    ApiClient.getApiService().userLoginV1(phoneNumber, password, null, MarketCache.getRegistrationId())
                            .doOnNext(LoginInfoConsumer.INSTANCE)
                            .compose(new IoSchedulerTransformer<>())
                            .subscribeWith(new LoginSubscriber(this));
                }
                break;
            case R.id.tv_obtain_code:
                // The phone is read from the registration form, not the login form, because the
                // code feeds the registration arguments.
                String phone = AppUtils.getTrimmedText(etUserPhone);

                if (phone.isEmpty()) {
                    UiHelper.showToast(context, "请输入您的手机号");

                } else if (!ListUtils.isMobileNumber(phone)) {
                    UiHelper.showToast(context, "手机号码格式不正确");

                } else {
                    showLoading("发送中...");
                    ApiClient.getApiService().sendSmsCode(phone, null)
                            .compose(new IoSchedulerTransformer<>())
                            .subscribeWith(new CodeSubscriber(this));
                }
                break;
            case R.id.tv_forget_password:
                loadRootFragment(R.id.fl_content, new ForgetPwdFragment());
                break;

            case R.id.tv_user_agreement:
                Bundle agreementArgs = new Bundle();
                // Both documents share one base URL and differ only by the appended suffix: 11 for
                // the agreement and 13 for privacy.
                agreementArgs.putString("url", AppConfig.noticeUrl + "11");
                loadRootFragment(R.id.fl_content, WebViewFragment.newInstance(agreementArgs));
                break;
            case R.id.tv_yinsi:
                Bundle privacyArgs = new Bundle();
                privacyArgs.putString("url", AppConfig.noticeUrl + "13");
                loadRootFragment(R.id.fl_content, WebViewFragment.newInstance(privacyArgs));
                break;
            case R.id.tv_user_login:
                // Tapping the tab that is already selected does nothing; otherwise the title, tab
                // states and visible form switch together.
                if (tvUserLogin.isSelected()) return;
                tvLoginSwitch.setText("欢迎回来");
                tvUserLogin.setSelected(true);
                tvUserRegister.setSelected(false);
                llUserLogin.setVisibility(View.VISIBLE);
                llUserRegister.setVisibility(View.GONE);
                break;
            case R.id.tv_user_register:
                if (tvUserRegister.isSelected()) return;
                tvLoginSwitch.setText(getString(R.string.register_welcome));
                tvUserLogin.setSelected(false);
                tvUserRegister.setSelected(true);
                llUserLogin.setVisibility(View.GONE);
                llUserRegister.setVisibility(View.VISIBLE);
                // Switching to registration always pre-ticks the agreement, even if the user
                // unticked it earlier.
                tvRegisterAgree.setSelected(true);
                break;
            case R.id.tv_register_agree:
                // Toggles the agreement box; its selected state is the only record the register
                // button checks.
                tvRegisterAgree.setSelected(!tvRegisterAgree.isSelected());
                break;
            default:
                break;
        }
    }


}
