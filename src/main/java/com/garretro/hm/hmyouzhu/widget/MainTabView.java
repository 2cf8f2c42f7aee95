/*
 * Tab item view that inflates an icon-and-title layout into itself and configures it from XML
 * attributes when they are given; setTitle later replaces only the text.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garretro.hm.hmyouzhu.R;
import common.Styleable;

public class MainTabView extends LinearLayout {
    private ImageView iconView;
    private TextView titleView;

    public MainTabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_main_tab_view, this);
        iconView = findViewById(R.id.iv_tab_image);
        titleView = findViewById(R.id.tv_tab_text);

        // With no attributes, the inflated layout keeps its own icon, text and colour.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, Styleable.MainTabView);

            // Indices are positions in the Styleable.MainTabView array: 1 is the icon, 2 the
            // title, 3 the text colours and 0 a flag. A missing icon or colour list keeps the
            // layout's value.
            Drawable icon = array.getDrawable(1);
            if (icon != null) {
                iconView.setImageDrawable(icon);
            }

            // The title is set even when the attribute is absent; getString then returns null and
            // the title shows empty.
            titleView.setText(array.getString(2));
            ColorStateList titleColorList = array.getColorStateList(3);

            if (titleColorList != null) {
                titleView.setTextColor(titleColorList);
            }

            // The text stays visible unless the flag is explicitly false.
            boolean showText = array.getBoolean(0, true);
            titleView.setVisibility(showText ? VISIBLE : GONE);

            array.recycle();
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
