/*
 * Reacts to the soft keyboard showing and hiding for the fucai cart adapter. It keeps the
 * adapter's static keyboardShown, bound and lastClickTime fields in step, and posts the shared
 * numEvent through EventBus when the keyboard hides.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.os.SystemClock;

import app.toast.Logger2;
import app.util3.KeyboardWatcher;

import org.greenrobot.eventbus.EventBus;

class FuCaiScrollCallback implements KeyboardWatcher.KeyboardListener {

    FuCaiScrollCallback(OrderCarGoodsAdapter_fucai orderCarGoodsAdapter_fucai) {
    }

    @Override
    public void onHidden(int contentHeight) {
        // Post the pending change at most once per 300 ms after the keyboard hides
        if (SystemClock.currentThreadTimeMillis() - OrderCarGoodsAdapter_fucai.lastClickTime > 300L) {
            EventBus.getDefault().post(OrderCarGoodsAdapter_fucai.numEvent);
            // num is reset only after the post, so subscribers receive the quantity that was
            // entered.
            OrderCarGoodsAdapter_fucai.numEvent.num = -1.0d;
            Logger2.logWarn("hide");
            OrderCarGoodsAdapter_fucai.lastClickTime = SystemClock.currentThreadTimeMillis();
        }
        OrderCarGoodsAdapter_fucai.keyboardShown = false;
    }

    @Override
    public void onShown(int contentHeight) {
        Logger2.logWarn("show");
        OrderCarGoodsAdapter_fucai.keyboardShown = true;
        OrderCarGoodsAdapter_fucai.bound = true;
        // Zeroing lastClickTime lets the next hide post at once.
        OrderCarGoodsAdapter_fucai.lastClickTime = 0L;
    }
}
