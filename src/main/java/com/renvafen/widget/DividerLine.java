package com.renvafen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin separator line: a plain view that shows its background colour.
 */
public class DividerLine extends View {
    public DividerLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
