/*
 * Inflates a layout into itself and keeps references to its seven child views, which the setters
 * and getters then act on. Layout attributes are applied once in the constructor through the same
 * setters that code calls, so both paths show or hide views the same way. Click listeners can go
 * on the whole left or right area or on a single text or image inside it.
 */
package com.renvafen.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.garretro.hm.hmyouzhu.R;

/**
 * The app's title bar: a back area on the left (image and optional text), the title in the middle,
 * and a right area with a text and/or an image. Texts and images can be given in the layout
 * (attributes atb_*) or set in code.
 */
public class AppTitleBar extends RelativeLayout {

    private final View leftLayout;
    private final ImageView leftImage;
    private final TextView leftTitle;
    private final TextView titleView;
    private final View rightLayout;
    private final TextView rightTitle;
    private final ImageView rightImage;

    public AppTitleBar(Context context) {
        this(context, null);
    }

    public AppTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true makes the layout's views children of this bar, so the
        // findViewById calls below find them; the lookups must come after this line.
        LayoutInflater.from(context).inflate(R.layout.renvafen_widget_title_bar, this, true);
        leftLayout = findViewById(R.id.renvafen_left_layout);
        leftImage = findViewById(R.id.renvafen_left_image);
        leftTitle = findViewById(R.id.renvafen_left_title);
        titleView = findViewById(R.id.renvafen_title);
        rightLayout = findViewById(R.id.renvafen_right_layout);
        rightTitle = findViewById(R.id.renvafen_right_title);
        rightImage = findViewById(R.id.renvafen_right_image);
        // The one-argument constructor passes null here, so the views keep whatever the layout
        // itself defines.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AppTitleBar);
            setTitle(a.getString(R.styleable.AppTitleBar_atb_title));
            setLeftTitle(a.getString(R.styleable.AppTitleBar_atb_left_title));
            setRightTitle(a.getString(R.styleable.AppTitleBar_atb_right_title));
            // Resource id 0 means the attribute is absent, so the layout's own left image stays.
            int leftRes = a.getResourceId(R.styleable.AppTitleBar_atb_left_image, 0);
            if (leftRes != 0) setLeftImageResource(leftRes);
            // The left area stays visible unless atb_show_left is explicitly false.
            if (!a.getBoolean(R.styleable.AppTitleBar_atb_show_left, true)) {
                leftLayout.setVisibility(GONE);
            }
            int rightRes = a.getResourceId(R.styleable.AppTitleBar_atb_right_image, 0);
            // The right image is made visible only when an image is given; otherwise the layout's
            // visibility is kept.
            if (rightRes != 0) {
                rightImage.setImageResource(rightRes);
                rightImage.setVisibility(VISIBLE);
            }
            // The TypedArray must be recycled once all attributes are read, so every read has to
            // happen before this line.
            a.recycle();
        }
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * Takes a colour resource id, not a colour value; ContextCompat resolves it to the actual
     * colour.
     */
    public void setTitleTextColor(@ColorRes int color) {
        titleView.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    /** A null or empty text hides the left text. */
    public void setLeftTitle(CharSequence title) {
        leftTitle.setText(title);
        leftTitle.setVisibility(title == null || title.length() == 0 ? GONE : VISIBLE);
    }

    public void setLeftImageResource(int resId) {
        leftImage.setImageResource(resId);
    }

    public void setLeftLayoutClickListener(OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    public void setLeftTitleClickListener(OnClickListener listener) {
        leftTitle.setOnClickListener(listener);
    }

    /** A null or empty text hides the right text. */
    public void setRightTitle(CharSequence title) {
        rightTitle.setText(title);
        rightTitle.setVisibility(title == null || title.length() == 0 ? GONE : VISIBLE);
    }

    public void setRightTitleColor(@ColorRes int color) {
        rightTitle.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    /**
     * Despite the name, this returns the centre title TextView itself.
     */
    public TextView getTitleLayout() {
        return titleView;
    }

    public TextView getRightTitle() {
        return rightTitle;
    }

    public View getRightLayout() {
        return rightLayout;
    }

    public void setRightTitleClickListener(OnClickListener listener) {
        rightTitle.setOnClickListener(listener);
    }

    public void setRightLayoutClickListener(OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }

    public void setRightImageClickListener(OnClickListener listener) {
        rightImage.setOnClickListener(listener);
    }
}
