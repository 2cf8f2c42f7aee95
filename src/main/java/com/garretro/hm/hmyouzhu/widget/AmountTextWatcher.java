package com.garretro.hm.hmyouzhu.widget;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * A tap anywhere on the six code boxes gives the hidden input field the focus and opens the soft
 * keyboard, so typing fills the boxes.
 */
class AmountTextWatcher implements View.OnClickListener {
    final VerificationCodeEditText codeView;

    AmountTextWatcher(VerificationCodeEditText codeView) {
        this.codeView = codeView;
    }

    @Override
    public void onClick(View v) {
        codeView.codeEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(codeView.codeEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
