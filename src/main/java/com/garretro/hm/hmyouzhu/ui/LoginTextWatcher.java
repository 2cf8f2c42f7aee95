package com.garretro.hm.hmyouzhu.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shared by the account, code and password fields: any edit recomputes the login button state.
 */
class LoginTextWatcher implements TextWatcher {
    final LoginActivity2 activity;

    LoginTextWatcher(LoginActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateLoginButtonState();
    }
}
