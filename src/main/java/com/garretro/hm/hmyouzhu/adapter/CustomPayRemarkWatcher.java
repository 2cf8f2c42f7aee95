/*
 * Keeps the bound CustomPayEntity's work remark equal to the text field by copying the whole text
 * on every change.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.garretro.hm.hmyouzhu.model.CustomPayEntity;

class CustomPayRemarkWatcher implements TextWatcher {
    final CustomPayEntity payEntity;

    CustomPayRemarkWatcher(CustomPayAdapter_copy customPayAdapter, CustomPayEntity customPayEntity) {
        this.payEntity = customPayEntity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Copies the full current text rather than only the changed span, so the entity matches
        // the field after each edit.
        this.payEntity.setWorkRemark(charSequence.toString());
    }
}
