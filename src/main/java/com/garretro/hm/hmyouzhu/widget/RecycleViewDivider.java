/*
 * Draws dividers between RecyclerView items. getItemOffsets reserves dividerHeight pixels after
 * each item, and onDraw paints into that strip. It first uses the theme's listDivider drawable
 * when one exists, then draws a filled rectangle in the constructor's color. In VERTICAL mode the
 * strip sits right of each item and spans the list's padded height; in HORIZONTAL mode it sits
 * below each item and spans the padded width. The constructor accepts only those two orientation
 * values.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 功    能：RecycleView分割线
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    /**
     * A one-entry attribute list, so index 0 of the styled attributes is the theme's listDivider.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    //列表的方向：LinearLayoutManager.VERTICAL或LinearLayoutManager.HORIZONTAL
    private int orientation;
    /**
     * Null when the theme defines no listDivider; onDraw checks for that before using it.
     */
    private Drawable divider;
    /**
     * Thickness in pixels across the line, which is a width in VERTICAL mode; the constructor
     * always overwrites the default of 1.
     */
    private int dividerHeight = 1;
    private Paint paint;


    /**
     * 构造函数
     *
     * @param context 上下文
     * @param orientation 列表方向
     * @param divideHeight 设置divide的高度
     * @param color 设置divide的颜色
     */
    public RecycleViewDivider(Context context, int orientation, int divideHeight, int color) {
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;
        // The TypedArray is recycled as soon as the drawable has been read, since it is needed
        // only here.
        TypedArray ta = context.obtainStyledAttributes(ATTRS);
        divider = ta.getDrawable(0);
        ta.recycle();
        dividerHeight = divideHeight;
        //创建画笔
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }


    /**
     * 设置分割线的大小，留在每一项的下方或右侧
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item reserves dividerHeight pixels where onDraw paints its line: to its right
        // for VERTICAL, below itself otherwise.
        super.getItemOffsets(outRect, view, parent, state);
        //设置 offSet
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, dividerHeight, 0);
        } else {
            outRect.set(0, 0, 0, dividerHeight);
        }
    }


    /**
     * 在分割线需要绘制的地方进行填充
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (orientation == LinearLayoutManager.VERTICAL) {
            //绘制Y方向的分隔线条
            int left = parent.getPaddingTop();
            // In this branch left and right hold the vertical span, from the top padding to the
            // height minus the bottom padding; e.g. height 800 with padding 10 on each side gives
            // 10 to 790.
            int right = parent.getMeasuredHeight() - parent.getPaddingBottom();
            int childSize = parent.getChildCount();
            for (int i = 0; i < childSize; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Here top and bottom are x positions: a child whose right edge is at 200, with
                // right margin 0 and dividerHeight 2, gets a line from x 200 to 202, the strip
                // getItemOffsets reserves.
                int top = child.getRight() + layoutParams.rightMargin;
                int bottom = top + dividerHeight;
                if (divider != null) {
                    divider.setBounds(top, left, bottom, right);
                    divider.draw(c);
                }
                if (paint != null) {
                    // Painted after the drawable, so the solid color covers it in the same
                    // rectangle.
                    c.drawRect(top, left, bottom, right, paint);
                }
            }

        } else {
            //绘制下方的分隔线条
            int left = parent.getPaddingLeft();
            int right = parent.getMeasuredWidth() - parent.getPaddingRight();
            int childSize = parent.getChildCount();
            for (int i = 0; i < childSize; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                // E.g. a child bottom at 300, with bottom margin 0 and dividerHeight 1, gives a
                // line from y 300 to 301 across the padded width.
                int top = child.getBottom() + layoutParams.bottomMargin;
                int bottom = top + dividerHeight;
                if (divider != null) {
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }

                if (paint != null) {
                    c.drawRect(left, top, right, bottom, paint);
                }
            }
        }
    }
}
