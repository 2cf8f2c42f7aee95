package com.garretro.hm.hmyouzhu.adapter;

import android.view.MotionEvent;
import android.view.View;

/**
 * Records which row was touched by copying the view's Integer tag into the adapter's
 * focusedPosition when the finger lifts. FuCaiFocusChangeListener checks that field before it
 * attaches its watcher.
 */
class FuCaiTouchListener implements View.OnTouchListener {
    final OrderCarGoodsAdapter_fucai adapter;

    FuCaiTouchListener(OrderCarGoodsAdapter_fucai orderCarGoodsAdapter_fucai) {
        this.adapter = orderCarGoodsAdapter_fucai;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The view's tag must be an Integer row position.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.adapter.focusedPosition = ((Integer) view.getTag()).intValue();
        }
        // Returning false leaves the touch unconsumed, so the view still takes focus.
        return false;
    }
}
