/*
 * Scroller whose scrolls all run for 800 ms whatever duration the caller passes. Short and long
 * distances therefore take the same time.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.content.Context;
import android.widget.Scroller;

public class FixedDurationScroller extends Scroller {
    /**
     * Milliseconds. Both startScroll overloads use this value.
     */
    private int fixedDuration = 800;
    public FixedDurationScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Ignore duration and use fixedDuration
        super.startScroll(startX, startY, dx, dy,fixedDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, fixedDuration);
    }
}
