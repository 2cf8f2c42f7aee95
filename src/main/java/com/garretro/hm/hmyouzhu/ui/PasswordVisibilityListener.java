package com.garretro.hm.hmyouzhu.ui;

import android.text.InputType;
import android.widget.CompoundButton;

/**
 * The eye box of the password field: checked shows the password as plain text, unchecked hides it.
 * The cursor stays at the end of the text.
 */
class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final LoginActivity2 activity;

    PasswordVisibilityListener(LoginActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.etLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | (isChecked
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        activity.etLoginPassword.setSelection(activity.etLoginPassword.getText().length());
    }
}
