/*
 * Handles the result of a login request from LoginActivity2, and every outcome first hides the
 * loading indicator. Transport failures and API errors end in a toast or an alert dialog. Code
 * 30004 while the check-code row is visible retries the attempt as a registration instead. Success
 * resumes push delivery, sets RESULT_OK and closes the screen, opening MainActivity first when the
 * logout extra is true.
 */
package com.garretro.hm.hmyouzhu.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import app.dialog.AlertDialog2;
import app.net.ApiObserver;
import app.toast.UiHelper;

import com.garretro.hm.hmyouzhu.HMApplication;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.LoginResultEntity;

class LoginResultCallback extends ApiObserver {
    final LoginActivity2 activity;

    LoginResultCallback(LoginActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable e) {
        e.printStackTrace();
        this.activity.dismissLoading();
        // When AppHelpers.isNetworkConnected returns true for the context, a timeout toast is shown. Otherwise
        // the generic network error is shown.
        if (app.toast.AppHelpers.isNetworkConnected(this.activity.context)) {
            UiHelper.showToast(this.activity.context, "登录超时,请稍后再试");
        } else {
            UiHelper.showNetworkError(this.activity.context);
        }
    }

    @Override
    public void onApiError(String msg, String code) {
        android.support.v4.media.TextHelpers.log("登录错误>>>", msg);
        this.activity.dismissLoading();
        if ("30004".equals(code)) {
            // A 30004 code with the check-code row visible switches to the register flow by
            // setting registerMode and calling attemptRegisterLogin; with the row hidden it is
            // reported as a wrong phone number or password.
            if (this.activity.rlCheckCode.getVisibility() == View.VISIBLE) {
                this.activity.registerMode = true;
                this.activity.attemptRegisterLogin();
                return;
            }
            UiHelper.showToast(this.activity.context, "手机号或密码错误！");
        } else if ("70002".equals(code)) {
            AlertDialog2 alertDialog2 = new AlertDialog2(this.activity.context);
            alertDialog2.createDialog();
            alertDialog2.setMessage("系统检测到你的账号本次登录设备与上次登录的设备不是同一个，存在帐号被盗风险，请使用验证码登录");
            alertDialog2.setPositiveButton(this.activity.getString(R.string.confirm), null);
            alertDialog2.show();
        } else {
            // Any other code shows the server message, or a generic login-failure text when the
            // message is null.
            UiHelper.showToast(this.activity.context, msg != null ? msg : "登录失败，请重试");
        }
    }

    @Override
    public void onSuccess(Object data) {
        LoginResultEntity loginResultEntity = (LoginResultEntity) data;
        this.activity.dismissLoading();
        UiHelper.showToast(this.activity.context, "登录成功");
        // Push delivery is resumed on the application context rather than the activity.
        JPushInterface.resumePush(HMApplication.getInstance().getApplicationContext());
        // RESULT_OK is returned to whichever screen started this one.
        this.activity.setResult(Activity.RESULT_OK);
        // When the logout extra is true, MainActivity is started before the screen finishes;
        // otherwise the screen only finishes.
        if (this.activity.getIntent().getBooleanExtra("logout", false)) {
            this.activity.startActivity(new Intent(this.activity, MainActivity.class));
            this.activity.finish();
            return;
        }
        this.activity.finish();
    }
}
