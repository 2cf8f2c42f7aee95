package com.garretro.hm.hmyouzhu.ui.newbyeight;

import android.view.MotionEvent;
import android.view.View;

/** Records the touched row position on touch-up within {@link KaiGuanAdapter}. */
class ItemTouchTagListener implements View.OnTouchListener {
    final KaiGuanAdapter adapter;

    ItemTouchTagListener(KaiGuanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The view's tag must be an Integer row position.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            adapter.focusPosition = (Integer) view.getTag();
        }
        // Returning false leaves the event unconsumed, so focus and click handling still run.
        return false;
    }
}
