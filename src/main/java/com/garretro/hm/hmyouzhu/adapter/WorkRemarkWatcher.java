/*
 * Copies the work-remark field's text into a CustomPayEntity on each change; the adapter argument
 * is not kept.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.garretro.hm.hmyouzhu.model.CustomPayEntity;

class WorkRemarkWatcher implements TextWatcher {

    final CustomPayEntity entity;

    WorkRemarkWatcher(CustomPayAdapter adapter, CustomPayEntity entity) {
        this.entity = entity;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text is stored as typed, including empty text when the field is cleared.
        entity.setWorkRemark(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
