package com.garretro.hm.hmyouzhu.ui.newbyeight;

import app.toast.Logger2;

import android.os.SystemClock;


import app.util3.KeyboardWatcher;

/**
 * Soft keyboard visibility listener inside {@link KaiGuanAdapter}.
 * <p>On hide: handled at most once per 300 ms. On show: resets the timestamp so the
 * next hide is handled again.
 */
class SoftKeyboardListener implements KeyboardWatcher.KeyboardListener {
    final KaiGuanAdapter adapter;

    SoftKeyboardListener(KaiGuanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onHidden(int height) {
        // Hides within 300 ms of the last handled hide are ignored; currentThreadTimeMillis counts
        // this thread's running time, not wall-clock time.
        if (SystemClock.currentThreadTimeMillis() - KaiGuanAdapter.lastActionTime > 300L) {
            if (KaiGuanAdapter.focusedEditText != null) {
                "".equals(KaiGuanAdapter.focusedEditText.getText().toString());
            }
            Logger2.logWarn("hide");
            KaiGuanAdapter.lastActionTime = SystemClock.currentThreadTimeMillis();
        }
    }

    @Override
    public void onShown(int height) {
        Logger2.logWarn("show");
        // Zero lets the next hide pass once thread time exceeds 300 ms.
        KaiGuanAdapter.lastActionTime = 0L;
    }
}
