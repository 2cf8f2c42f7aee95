package com.garretro.hm.hmyouzhu.adapter;

import app.toast.Logger2;
import app.util3.KeyboardWatcher;

import com.garretro.hm.hmyouzhu.widget.TextEditTextView;

/**
 * When the keyboard hides while the adapter's fragment is visible, clears focus from the quantity
 * field, posts the shared totalState through postAndReset and then sets its value to -1. Showing
 * the keyboard only logs.
 */
class GroupEditFocusCallback implements KeyboardWatcher.KeyboardListener {
    final OrderCarGroupAdapter_copy adapter;
    final TextEditTextView numText;

    GroupEditFocusCallback(OrderCarGroupAdapter_copy orderCarGroupAdapter_copy, TextEditTextView textEditTextView) {
        this.adapter = orderCarGroupAdapter_copy;
        this.numText = textEditTextView;
    }

    @Override
    public void onHidden(int contentHeight) {
        // A hide that arrives while the fragment is not visible is ignored, so the shared state is
        // not posted.
        if (this.adapter.fragment.isSupportVisible()) {
            Logger2.logWarn("hide");
            this.numText.clearFocus();
            OrderCarGroupAdapter_copy.postAndReset(this.adapter, OrderCarGroupAdapter_copy.totalState);
            OrderCarGroupAdapter_copy.totalState.value = -1.0d;
        }
    }

    @Override
    public void onShown(int contentHeight) {
        Logger2.logWarn("show");
    }
}
