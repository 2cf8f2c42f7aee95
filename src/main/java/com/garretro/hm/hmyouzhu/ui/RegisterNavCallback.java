/*
 * Handles the response to a request made before registration in LoginActivity2. Success loads a
 * RegisterFragment into fl_content, with the phone and SMS code passed as register_phone and
 * sms_code arguments. Errors hide the loading indicator, and only API errors also show a toast.
 */
package com.garretro.hm.hmyouzhu.ui;

import android.os.Bundle;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.person.RegisterFragment;

import app.net.ApiObserver;
import app.toast.UiHelper;

class RegisterNavCallback extends ApiObserver<Object> {
    final LoginActivity2 activity;
    final String phone;
    final String smsCode;

    RegisterNavCallback(LoginActivity2 loginActivity2, String phone, String smsCode) {
        this.activity = loginActivity2;
        this.phone = phone;
        this.smsCode = smsCode;
    }

    @Override
    public void onFailure(Throwable th) {
        th.printStackTrace();
        // A transport failure only hides the loading indicator; unlike an API error, it shows no
        // toast.
        this.activity.dismissLoading();
    }

    @Override
    public void onApiError(String msg, String code) {
        this.activity.dismissLoading();
        UiHelper.showToast(this.activity.context, msg != null ? msg : "登录失败，请重试");
    }

    @Override
    public void onSuccess(Object data) {
        this.activity.dismissLoading();
        Bundle bundle = new Bundle();
        bundle.putString("register_phone", this.phone);
        bundle.putString("sms_code", this.smsCode);
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(bundle);
        // The fragment is loaded as the root of fl_content, carrying the bundle built above.
        this.activity.loadRootFragment(R.id.fl_content, fragment);
    }
}
