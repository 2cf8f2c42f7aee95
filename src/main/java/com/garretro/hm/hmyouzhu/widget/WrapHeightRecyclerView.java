/*
 * RecyclerView that lets its height grow to fit its items, whatever height the parent offered, for
 * example inside a scrolling container.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class WrapHeightRecyclerView extends RecyclerView {


    public WrapHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Integer.MAX_VALUE >> 2 is a very large size that still fits the MeasureSpec size bits
        // without touching the two mode bits. With AT_MOST, the view measures up to all its
        // content.
        heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightSpec);
    }

    public WrapHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
