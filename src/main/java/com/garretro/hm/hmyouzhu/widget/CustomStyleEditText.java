package com.garretro.hm.hmyouzhu.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input field of the login form; it is styled in its layout.
 */
public class CustomStyleEditText extends AppCompatEditText {

    public CustomStyleEditText(Context context) {
        super(context);
    }

    public CustomStyleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomStyleEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
