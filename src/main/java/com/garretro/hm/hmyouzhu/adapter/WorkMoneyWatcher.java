/*
 * Copies the work-money field's text, unparsed, into a CustomPayEntity on each change; the adapter
 * argument is not kept.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.garretro.hm.hmyouzhu.model.CustomPayEntity;

class WorkMoneyWatcher implements TextWatcher {

    final CustomPayEntity entity;

    WorkMoneyWatcher(CustomPayAdapter adapter, CustomPayEntity entity) {
        this.entity = entity;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The raw string is stored, so empty or partial input such as "12." reaches the entity as
        // typed.
        entity.setWorkMoney(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
