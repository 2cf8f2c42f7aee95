/*
 * Copies the EditText's content into the six code TextViews of VerificationCodeEditText and moves
 * the cursor image along as characters are typed or deleted. Only onTextChanged acts. It writes
 * the newest character into its slot, blanks the slot after it and shows the cursor there. When
 * the sixth character arrives it hides the last cursor and passes the full code to
 * onInputComplete. After every change it forwards the call to onInputChanged.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

class CodeTextWatcher implements TextWatcher {
    final VerificationCodeEditText codeView;
    CodeTextWatcher(VerificationCodeEditText codeView) {
        this.codeView = codeView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {

            Log.d(codeView.TAG, s.toString());
            String typedCode = s.toString();
            char[] chars = typedCode.toCharArray();
            // Each case writes only the last character, so the display assumes text changes one
            // character at a time at the end. Deleting from 3 to 2 characters rewrites slot 1 with
            // the same digit, blanks slot 2 and moves the cursor back to it; this is how backspace
            // clears a box.
            switch (typedCode.length()) {
                case 1:
                    if ("" + chars[0] != null) {
                        codeView.codeText0.setText("" + chars[0]);
                        codeView.codeText1.setText("");
                        codeView.codeImage1.setVisibility(View.VISIBLE);
                        codeView.codeImage0.setVisibility(View.INVISIBLE);
                        codeView.codeImage2.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 2:
                    if ("" + chars[1] != null) {
                        codeView.codeText1.setText("" + chars[1]);
                        codeView.codeText2.setText("");
                        codeView.codeImage2.setVisibility(View.VISIBLE);
                        codeView.codeImage1.setVisibility(View.INVISIBLE);
                        codeView.codeImage3.setVisibility(View.INVISIBLE);

                    }
                    break;
                case 3:
                    if ("" + chars[2] != null) {
                        codeView.codeText2.setText("" + chars[2]);
                        codeView.codeText3.setText("");
                        codeView.codeImage3.setVisibility(View.VISIBLE);
                        codeView.codeImage2.setVisibility(View.INVISIBLE);
                        codeView.codeImage4.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 4:
                    if ("" + chars[3] != null) {
                        codeView.codeText3.setText("" + chars[3]);
                        codeView.codeText4.setText("");
                        codeView.codeImage4.setVisibility(View.VISIBLE);
                        codeView.codeImage3.setVisibility(View.INVISIBLE);
                        codeView.codeImage5.setVisibility(View.INVISIBLE);

                    }
                    break;
                case 5:
                    if ("" + chars[4] != null) {
                        codeView.codeText4.setText("" + chars[4]);
                        codeView.codeText5.setText("");
                        codeView.codeImage5.setVisibility(View.VISIBLE);
                        codeView.codeImage4.setVisibility(View.INVISIBLE);

                    }
                    break;
                // At six characters the cursor is hidden and the whole string goes to
                // onInputComplete. Any length above six falls to default and changes no slot.
                case 6:
                    if ("" + chars[5] != null) {
                        codeView.codeText5.setText("" + chars[5]);
                        codeView.codeImage5.setVisibility(View.INVISIBLE);
                        if(codeView.inputListener!=null){
                            codeView.inputListener.onInputComplete(typedCode);
                        }
                    }
                    break;

                default:
                    break;
            }
        } else {
            // Empty text only clears slot 0 and puts the cursor back there. Reaching zero by
            // single deletions comes from length 1, where the higher slots are already blank.
            codeView.codeText0.setText("");
            codeView.codeImage0.setVisibility(View.VISIBLE);
            codeView.codeImage1.setVisibility(View.INVISIBLE);
        }

        // Runs for every change, including empty text and right after onInputComplete.
        if(codeView.inputListener!=null){
            codeView.inputListener.onInputChanged(s,start,before,count);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
