package com.garretro.hm.hmyouzhu.widget.marqueelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * Shows its rows one at a time and, while started, moves on to the next every three seconds.
 */
public class MarqueeLayout extends ViewFlipper {

    public MarqueeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void start() {
        startFlipping();
    }

    public void stop() {
        stopFlipping();
    }
}
