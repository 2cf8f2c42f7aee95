package com.garretro.hm.hmyouzhu.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same no-swipe pager, under the name the shopping tab's layout uses.
 */
public class ControlScrollViewPager_copy extends ControlScrollViewPager {

    public ControlScrollViewPager_copy(Context context) {
        super(context);
    }

    public ControlScrollViewPager_copy(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
