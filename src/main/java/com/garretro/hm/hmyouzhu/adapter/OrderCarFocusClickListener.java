/*
 * Moves focus to the quantity EditText when the bound view is tapped, and opens the soft keyboard
 * when the adapter's keyboard state allows it. The static keyboardShown flag is shared by all rows
 * of OrderCarGoodsAdapter_fucai.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.util3.KeyboardWatcher;

class OrderCarFocusClickListener implements View.OnClickListener {
    final OrderCarGoodsAdapter_fucai carAdapter;
    final EditText inputEditText;

    OrderCarFocusClickListener(OrderCarGoodsAdapter_fucai orderCarGoodsAdapter_fucai, EditText editText) {
        this.carAdapter = orderCarGoodsAdapter_fucai;
        this.inputEditText = editText;
    }

    @Override
    public void onClick(View view) {
        // Focusability is enabled before requestFocus, because requestFocus fails on a view that
        // cannot take focus.
        this.inputEditText.setFocusable(true);
        this.inputEditText.setFocusableInTouchMode(true);
        this.inputEditText.requestFocus();
        this.inputEditText.findFocus();
        KeyboardWatcher keyboardWatcher = this.carAdapter.keyboardWatcher;
        // Focus still moves, but the keyboard stays closed when the adapter has no keyboardWatcher
        // or the static keyboardShown flag says it is already open.
        if (keyboardWatcher == null || OrderCarGoodsAdapter_fucai.keyboardShown) {
            return;
        }
        // The cast expects the adapter's context to be an Activity, and any other Context throws
        // ClassCastException.
        Activity activity = (Activity) this.carAdapter.mContext;
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, 0);
        }
    }
}
