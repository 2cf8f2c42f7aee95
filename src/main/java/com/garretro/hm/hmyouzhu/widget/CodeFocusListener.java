/*
 * Shows or hides the cursor images of the six-slot code input when its EditText gains or loses
 * focus. On gaining focus it shows only the cursor at the slot matching the current text length;
 * on losing focus it hides all six.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.view.View;

class CodeFocusListener implements View.OnFocusChangeListener {
    final VerificationCodeEditText codeView;
    CodeFocusListener(VerificationCodeEditText codeView) {
        this.codeView = codeView;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // The text length picks the next empty slot: with 2 digits typed, codeImage2 is shown.
            // At 6 or more characters every slot is filled, so no cursor appears.
            switch (codeView.codeEditText.getText().toString().length()) {
                case 0:
                    codeView.codeImage0.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    codeView.codeImage1.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    codeView.codeImage2.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    codeView.codeImage3.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    codeView.codeImage4.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    codeView.codeImage5.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        } else {
            // All six are hidden instead of tracking which one was showing, so the result does not
            // depend on earlier state.
            codeView.codeImage0.setVisibility(View.INVISIBLE);
            codeView.codeImage1.setVisibility(View.INVISIBLE);
            codeView.codeImage2.setVisibility(View.INVISIBLE);
            codeView.codeImage3.setVisibility(View.INVISIBLE);
            codeView.codeImage4.setVisibility(View.INVISIBLE);
            codeView.codeImage5.setVisibility(View.INVISIBLE);
        }
    }
}
