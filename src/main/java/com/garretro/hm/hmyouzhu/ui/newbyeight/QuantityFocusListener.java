package com.garretro.hm.hmyouzhu.ui.newbyeight;

import android.view.View;
import android.widget.EditText;

import com.garretro.hm.hmyouzhu.model.GoodsListEntity;

/**
 * Focus listener for the quantity EditText inside {@link KaiGuanAdapter}.
 * Manages the dynamic TextWatcher: attaches a new one when gaining focus,
 * removes the previous one when losing focus.
 */
class QuantityFocusListener implements View.OnFocusChangeListener {
    private KaiGuanAdapter.QuantityTextWatcher watcher;
    final KaiGuanAdapter adapter;
    final EditText editText;
    final GoodsListEntity entity;

    QuantityFocusListener(KaiGuanAdapter adapter, EditText editText, GoodsListEntity entity) {
        this.adapter = adapter;
        this.editText = editText;
        this.entity = entity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            EditText et = (EditText) v;
            // A field left empty gets 0, so after losing focus it always holds a number.
            if (et.getText().toString().isEmpty()) editText.setText("0");
            // Removed on blur so only the focused field's watcher edits its entity.
            if (watcher != null) editText.removeTextChangedListener(watcher);
        } else {
            // The text must parse as an integer here; the blur step writes 0 for empty text.
            if (Integer.valueOf(editText.getText().toString()) == 0) editText.setText("");
            // A new watcher, bound to this entity and view, is attached on each focus gain.
            watcher = adapter.new QuantityTextWatcher(entity, v);
            editText.addTextChangedListener(watcher);
        }
        adapter.editing = hasFocus;
    }
}
