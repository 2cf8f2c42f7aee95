/*
 * Row of dot ImageViews, centred horizontally. The count, selected index, background, dot size and
 * spacing come from XML attributes before the dots are built. updateDots rebuilds the row.
 * setSelectPosition changes only which dot is enabled; the selected dot is the only enabled one.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import res.Styleable;

public class IndicatorDotView extends LinearLayout {

    private int dotCount;
    private int selectedIndex;
    private int dotBackgroundRes;
    private float dotWidth;
    private float dotHeight;
    private float dotMargin;

    public IndicatorDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public IndicatorDotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            // Attributes are read by position in Styleable.IndicatorDotView. Unset sizes default
            // to 20 by 20 px with a 10 px gap. With no attrs the count stays 0, so no dots are
            // made.
            TypedArray a = getContext().obtainStyledAttributes(attrs, Styleable.IndicatorDotView);
            dotCount = a.getInt(0, 0);
            dotBackgroundRes = a.getResourceId(4, 0);
            selectedIndex = a.getInt(3, 0);
            dotWidth = a.getDimension(5, 20);
            dotHeight = a.getDimension(1, 20);
            dotMargin = a.getDimension(2, 10);
            a.recycle();
        }
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        addDots();
    }

    private void addDots() {
        for (int i = 0; i < dotCount; i++) {
            ImageView iv = new ImageView(getContext());
            if (dotBackgroundRes != 0) {
                iv.setBackgroundResource(dotBackgroundRes);
            }
            iv.setEnabled(i == selectedIndex);
            int width = (int) dotWidth;
            int height = (int) dotHeight;
            LayoutParams params = new LayoutParams(width, height);
            // The gap goes only before each dot after the first, so three dots span
            // 3*width+2*margin.
            if (i > 0) {
                params.leftMargin = (int) dotMargin;
            }
            iv.setLayoutParams(params);
            addView(iv);
        }
    }

    public void updateDots(int count, int selectIndex) {
        dotCount = count < 0 ? 0 : count;
        // Negative values are clamped to 0. An index at or past count leaves every dot disabled.
        selectedIndex = selectIndex < 0 ? 0 : selectIndex;
        removeAllViews();
        addDots();
    }

    /**
     * 设置位置
     *
     * @param pos 当前选中的
     */
    public void setSelectPosition(int pos) {
        // 超过item数量，并且不是初始状态
        if (dotCount > 0 && pos > dotCount - 1) {
            return;
        }

        // Reached for an in-range pos, or for any pos while dotCount is 0. With 3 dots, pos 3 is
        // rejected above, while pos 2 enables only the third dot.
        selectedIndex = pos;
        for (int i = 0; i < dotCount; i++)
            getChildAt(i).setEnabled(i == selectedIndex);
    }
}
