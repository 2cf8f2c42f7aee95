/*
 * Drives a login screen that switches between password login and SMS-code login, checking input
 * before calling the API service. The three text fields and the mode toggle feed
 * updateLoginButtonState, which enables the login button only when the visible mode has enough
 * input. onViewClicked is the one click entry point: it checks the account, then the active
 * credential, then the agreement checkbox, and shows the agreement dialog instead of submitting
 * while the box is unticked. Network results go to callback objects through
 * IoSchedulerTransformer, and leaving the screen goes through finishLogin.
 */
package com.garretro.hm.hmyouzhu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.fragmentation.BaseActivity;
import com.renvafen.fragmentation.anim.DefaultHorizontalAnimator;
import com.renvafen.fragmentation.anim.FragmentAnimator;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.ui.newbyseven.WebViewActivity;
import com.garretro.hm.hmyouzhu.ui.person.ForgetPwdFragment;
import com.garretro.hm.hmyouzhu.widget.CustomStyleEditText;

import app.util3.AppConfig;
import app.util3.MarketCache;
import app.dialog.AlertDialog2;
import util.ListUtils;
import app.net.ApiClient;
import util.LoginConfig;
import app.toast.StatusBarHelper;
import app.toast.UiHelper;

/**
 * 登录相关页面
 */
public class LoginActivity2 extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.et_login_account)
    CustomStyleEditText etLoginAccount;
    @BindView(R.id.et_check_code)
    CustomStyleEditText etCheckCode;
    @BindView(R.id.tv_register_agree)
    TextView tvRegisterAgree;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.rl_check_code)
    RelativeLayout rlCheckCode;

    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;

    @BindView(R.id.et_login_password)
    CustomStyleEditText etLoginPassword;

    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;

    @BindView(R.id.cb_visibility)
    CheckBox cbVisibility;

    @BindView(R.id.tv_password_login)
    TextView tvPasswordLogin;

    /**
     * When true, a tap on tv_login goes to attemptRegisterLogin instead of the combined
     * password/code flow in onViewClicked.
     */
    boolean registerMode = false;
    /**
     * Enables tvLogin only when the account is non-empty and the visible mode is filled: any
     * non-empty password when the password panel shows, otherwise a code of at least 4 characters.
     * With an account filled and code "123" (3 chars) it stays disabled, and "1234" enables it.
     * The password is not trimmed here, so spaces alone enable the button, but the submit check
     * trims and rejects them.
     */
    final void updateLoginButtonState() {
        if (TextUtils.isEmpty(etLoginAccount.getText().toString())) {
            tvLogin.setEnabled(false);
        } else if (rlPassword.getVisibility() == View.VISIBLE) {
            if(TextUtils.isEmpty(etLoginPassword.getText().toString())) {
                tvLogin.setEnabled(false);
            } else {
                tvLogin.setEnabled(true);
            }
        } else if (etCheckCode.getText().toString().length() < 4) {
            tvLogin.setEnabled(false);
        } else {
            tvLogin.setEnabled(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login2;
    }

    /**
     * A "logout" extra of true starts MainActivity before finishing. Otherwise the screen finishes
     * with the close animation, and overridePendingTransition has to follow finish() for that
     * animation to apply.
     */
    private void finishLogin() {
        boolean launchMain = getIntent().getBooleanExtra("logout", false);

        if (launchMain) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            finish();
            overridePendingTransition(R.anim.activity_close_pop_enter, R.anim.activity_close_pop_exit);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarHelper.setTranslucent(LoginActivity2.this);
        // Stores whether light status-bar mode could be set in the inherited statusBarEnabled
        // flag.
        statusBarEnabled = StatusBarHelper.setLightMode(LoginActivity2.this, true);

        // The translucent status bar lets content draw beneath it, so the back arrow is pushed
        // down by the bar height. The cast assumes the arrow's parent is a LinearLayout.
        int height = StatusBarHelper.getStatusBarHeight(context);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivTitleBack.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.topMargin = height ;
        }

        // One watcher instance serves all three fields, so typing in any of them can re-evaluate
        // the login button.
        LoginTextWatcher watcher = new LoginTextWatcher(this);

        etLoginAccount.addTextChangedListener(watcher);
        etCheckCode.addTextChangedListener(watcher);
        etLoginPassword.addTextChangedListener(watcher);

        // The password starts masked; the cbVisibility listener switches masking on and off.
        etLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        cbVisibility.setOnCheckedChangeListener(new PasswordVisibilityListener(this));

        // In register mode the agreement box is shown and unchecked, so the user must tick it or
        // accept the dialog before submitting.
        if(LoginConfig.isRegisterMode())  {
            cbAgreement.setVisibility(View.VISIBLE);
            cbAgreement.setChecked(false);
        }

        String agreementText;

        if(LoginConfig.isRegisterMode()) {
            agreementText = "未注册手机号登录后将自动生成账号，且代表您已阅读并同意《用户协议》和《隐私政策》";
        } else {
            agreementText = "登录/注册代表同意星河云居《用户协议》、《隐私政策》";
        }


        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        spannableBuilder.append(agreementText);

        // Finds the two bracketed titles. In the register-mode text the first 《 is at index 27 and
        // the next at 34, so the spans cover 27–33 and 34–40.
        int firstClickIndex = agreementText.indexOf("《");

        int secondClickIndex = agreementText.indexOf("《", firstClickIndex + 1);


        // Each span is 6 chars long, which is a four-character title plus both brackets, as in
        // 《用户协议》. Rewording the text needs titles of the same length, or a change to this length.
        spannableBuilder.setSpan(new LoginPolicySpan(LoginActivity2.this), firstClickIndex, firstClickIndex + 6, 0);
        spannableBuilder.setSpan(new LoginAgreementSpan(LoginActivity2.this), secondClickIndex, secondClickIndex + 6, 0);


        // Without LinkMovementMethod the ClickableSpans draw but never receive taps.
        tvRegisterAgree.setMovementMethod(LinkMovementMethod.getInstance());
        tvRegisterAgree.setText(spannableBuilder, TextView.BufferType.SPANNABLE);
    }

    @Override
    protected FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Refills the account from the new intent and puts the cursor after the last character.
        String loginAccount = intent.getStringExtra("user_account");

        etLoginAccount.setText(loginAccount);
        etLoginAccount.setSelection(etLoginAccount.getText().length());
    }

    /**
     * Shown when submitting with the agreement unticked; the positive button's
     * AgreementClickListener handles acceptance, and the negative button has no listener.
     */
    private void showAgreementDialog() {
        AlertDialog2 dialog = new AlertDialog2(context);
        dialog.createDialog();
        // The message starts empty; the real clickable text is set directly on tv_dialog_message
        // further down.
        dialog.setMessage("");

        dialog.setNegativeButton("不同意", null);

        dialog.setPositiveButton("同意", new AgreementClickListener(this));

        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        String dialogText = "未注册手机号登录后自动生成账号，请您认真阅读并同意《用户协议》和《隐私政策》的全部条款，接受后可开始使用我们的服务";

        spannableBuilder.append(dialogText);


        int firstClickIndex = dialogText.indexOf("《");
        int secondClickIndex = dialogText.indexOf("《", firstClickIndex + 1);


        // Opens WebViewActivity with AppConfig.noticeUrl plus the suffix "11"; the span is drawn
        // in color c437DFF without an underline.
        spannableBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(LoginActivity2.this, WebViewActivity.class);
                intent.putExtra("data", AppConfig.noticeUrl + "11");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.c437DFF));
                ds.setUnderlineText(false);
            }
        }, firstClickIndex, firstClickIndex + 6, 0);


        spannableBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(LoginActivity2.this, WebViewActivity.class);
                intent.putExtra("data", AppConfig.noticeUrl + "13");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.c437DFF));
                ds.setUnderlineText(false);
            }
        }, secondClickIndex, secondClickIndex + 6, 0);


        // The message view is looked up through the dialog's window, so this must come after
        // createDialog has built the dialog.
        TextView messageText = dialog.getDialog().getWindow().getDecorView().findViewById(R.id.tv_dialog_message);

        messageText.setMovementMethod(LinkMovementMethod.getInstance());


        messageText.setText(spannableBuilder, TextView.BufferType.SPANNABLE);



        dialog.show();
    }


    @Override
    public void onBackPressedSupport() {
        // With more than one back-stack entry this calls pop(); otherwise it leaves the screen
        // through finishLogin().
        if(getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            finishLogin();
        }
    }

    /**
     * Checks run in order: empty phone, phone format, empty code, then agreement. The first
     * failure shows a toast or the dialog and returns before any request.
     */
    final void attemptRegisterLogin() {
        String account = etLoginAccount.getText().toString().trim();

        String verificationCode = etCheckCode.getText().toString().trim();

        if (account.isEmpty()) {
            UiHelper.showToast(context, "请输入您的手机号");
            return;
        }

        if (!ListUtils.isMobileNumber(account)) {
            UiHelper.showToast(context, "手机号码格式不正确");
            return;
        }

        if (verificationCode.isEmpty()) {
            UiHelper.showToast(context, "请输入验证码");
            return;
        }

        if (!cbAgreement.isChecked()) {
            showAgreementDialog();
            return;
        }

        String user_account = etLoginAccount.getText().toString().trim();
        String check_code = etCheckCode.getText().toString().trim();

        // RegisterNavCallback receives the account and code along with the activity.
        ApiClient.getApiService().loginWithCode(user_account, check_code)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new RegisterNavCallback(this, user_account, check_code));
    }



    @OnClick({R.id.iv_title_back, R.id.tv_login, R.id.tv_send_code, R.id.tv_register_agree,
            R.id.tv_forget_password, R.id.tv_password_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishLogin();
                break;


            case R.id.tv_login:
                if (registerMode) {
                    attemptRegisterLogin();
                    return;
                }

                String user_account = etLoginAccount.getText().toString().trim();
                String user_password = etLoginPassword.getText().toString().trim();
                String verify_code = etCheckCode.getText().toString().trim();

                // Only the credential for the visible mode is sent; the other is set to null
                // before the request.
                if(rlPassword.getVisibility() == View.VISIBLE) {
                    verify_code = null;
                } else {
                    user_password = null;
                }

                if (user_account.isEmpty()) {
                    UiHelper.showToast(context, "请输入账号或手机号");
                    return;
                }

                // Phone-number format is enforced only in code mode; password mode accepts any
                // non-empty account.
                if (rlCheckCode.getVisibility() == View.VISIBLE && !ListUtils.isMobileNumber(user_account)) {
                    UiHelper.showToast(context, "手机号码格式不正确");
                    return;
                }

                // user_password and verify_code were set to null for the hidden mode, so these
                // checks rely on the password and code panels never being visible together.
                if (rlPassword.getVisibility() == View.VISIBLE && user_password.isEmpty()) {
                    UiHelper.showToast(context, "请输入登录密码");
                    return;
                }

                if (rlCheckCode.getVisibility() == View.VISIBLE && verify_code.length() < 4) {
                    UiHelper.showToast(context, "请输入验证码");
                    return;
                }

                if (!cbAgreement.isChecked()) {
                    showAgreementDialog();
                    return;
                }

                // doOnNext comes before compose, so LoginInfoConsumer sees each response before
                // LoginResultCallback does.
                showLoading("登录中...");
                // 提交登录
                ApiClient.getApiService().userLoginV1(user_account, user_password, verify_code, MarketCache.getRegistrationId())
                        .doOnNext(LoginInfoConsumer.INSTANCE)
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new LoginResultCallback(this));
                break;


            case R.id.tv_forget_password:
                // Acts only in password mode; in code mode the same view shows a hint text instead
                // of a link.
                if(rlCheckCode.getVisibility() == View.GONE) {
                    loadRootFragment(R.id.fl_content, new ForgetPwdFragment());
                }
                break;


            case R.id.tv_password_login:

                // Swaps which panel is visible and the texts of both labels, keeping exactly one
                // of the two credential panels shown.
                if (rlPassword.getVisibility() == View.VISIBLE) {
                    rlPassword.setVisibility(View.GONE);
                    rlCheckCode.setVisibility(View.VISIBLE);
                    tvPasswordLogin.setText("账号密码登录");
                    tvForgetPassword.setText("未注册的手机号将自动创建星河云居账号");
                } else {
                    rlPassword.setVisibility(View.VISIBLE);
                    rlCheckCode.setVisibility(View.GONE);
                    tvPasswordLogin.setText("验证码登录");
                    tvForgetPassword.setText("忘记密码？");
                }

                // The required field has changed, so the button state is re-evaluated without
                // waiting for a text change.
                updateLoginButtonState();
                break;


            case R.id.tv_register_agree:
                // Flips only the label's selected state; the checks in this class read
                // cbAgreement.
                tvRegisterAgree.setSelected(!tvRegisterAgree.isSelected());
                break;

            case R.id.tv_send_code:
                // Sending a code needs the same phone checks as code login but ignores the
                // agreement box.
                String phone = etLoginAccount.getText().toString().trim();

                if (phone.isEmpty()) {
                    UiHelper.showToast(context, "请输入您的手机号");
                    return;
                }


                if (!ListUtils.isMobileNumber(phone)) {
                    UiHelper.showToast(context, "手机号码格式不正确");
                    return;
                }


                showLoading("发送中...");
                ApiClient.getApiService().sendCode(phone)
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new LoginCodeCallback(this));
                break;
        }
    }
}
