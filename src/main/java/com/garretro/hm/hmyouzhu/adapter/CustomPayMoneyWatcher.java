/*
 * Filters typed money text and copies the accepted value into the bound CustomPayEntity through
 * setWorkMoney. onTextChanged sets the adapter's shared photoChanged flag when three or more
 * characters follow the last dot. afterTextChanged then either drops the last character, prefixes
 * a leading dot with "0", or stores the text. Each setText here fires this watcher again, and that
 * second pass stores the corrected text.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.util.AppUtils;
import com.garretro.hm.hmyouzhu.model.CustomPayEntity;

class CustomPayMoneyWatcher implements TextWatcher {
    final CustomPayAdapter_copy customPayAdapter;
    final EditText moneyEditText;
    final CustomPayEntity payEntity;

    CustomPayMoneyWatcher(CustomPayAdapter_copy customPayAdapter, EditText editText, CustomPayEntity customPayEntity) {
        this.customPayAdapter = customPayAdapter;
        this.moneyEditText = editText;
        this.payEntity = customPayEntity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable == null) {
            return;
        }
        // With the flag set, the newest character is dropped. For example, "1.234" becomes "1.23",
        // and the repeated pass then stores "1.23".
        if (this.customPayAdapter.photoChanged) {
            this.moneyEditText.setText(editable.toString().substring(0, editable.toString().length() - 1));
            AppUtils.moveCursorToEnd(this.moneyEditText);
            return;
        }
        // For example, ".5" is rewritten as "0.5", and the repeated pass stores "0.5".
        if (editable.toString().startsWith(".")) {
            this.moneyEditText.setText("0" + editable);
            AppUtils.moveCursorToEnd(this.moneyEditText);
            return;
        }
        this.payEntity.setWorkMoney(editable.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (charSequence.toString().contains(".")) {
            // For "1.234" the length is 5 and the last dot is at index 1, so (5 - 1) - 1 = 3 and
            // the flag becomes true. For "1.23" the result is 2, so the flag becomes false.
            this.customPayAdapter.photoChanged = (charSequence.length() - 1) - charSequence.toString().lastIndexOf(".") >= 3;
        }
    }
}
