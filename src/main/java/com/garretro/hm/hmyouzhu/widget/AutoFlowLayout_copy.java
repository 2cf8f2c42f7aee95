/*
 * Arranges tag views either in the flowing rows of AutoFlowLayout.measureFlow or in a grid of
 * equal-width cells. setAdapter builds the views and fixes each view's reported position once;
 * taps go through the static onChildClick, which only filters and forwards them. The selected view
 * is whatever callers store with setmSelectedView, and setAdapter is the only method here that
 * clears it. Grid setters call requestLayout so that measure and layout run again with the new
 * values.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Tag layout whose click listener manages the selection itself (getmSelectedView and
 * setmSelectedView). In grid mode the tags fill columnNumbers equal cells per row; rowNumbers
 * above 0 shows only that many rows and hides the rest. A tap reports the tag of the view when
 * it is an Integer (so adapters can give control items -1), otherwise its position.
 */
public class AutoFlowLayout_copy extends ViewGroup {

    private OnTagClickListener tagClickListener;
    private boolean mIsGridMode = false;
    private int columnNumbers = 1;
    /**
     * 0 or less means no row limit.
     */
    private int rowNumbers = 0;
    /** A tap on the selected view is ignored when false. */
    private boolean cancelable = true;
    private View mSelectedView;
    private final int horizontalSpace;
    private final int verticalSpace;

    public AutoFlowLayout_copy(Context context) {
        this(context, null);
    }

    public AutoFlowLayout_copy(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        horizontalSpace = (int) (8 * density);
        verticalSpace = (int) (8 * density);
    }

    /**
     * Replaces all views with one view per adapter item; the selection is cleared.
     */
    public void setAdapter(BaseListAdapter adapter) {
        removeAllViews();
        mSelectedView = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            final View child = adapter.createItemView(i);
            // The tag is read only here, so a tag set after setAdapter does not change what is
            // reported: a view tagged -1 at index 4 reports -1, and an untagged one reports 4.
            final Integer flag = child.getTag() instanceof Integer ? (Integer) child.getTag() : i;
            child.setOnClickListener(v -> onChildClick(this, child, flag, v));
            addView(child);
        }
        requestLayout();
    }

    /**
     * Reads parent's fields directly. When cancelable is false, a tap on the stored selected view
     * reaches no listener; every other tap is forwarded with its fixed flag.
     */
    public static void onChildClick(AutoFlowLayout_copy parent, View child, Integer flag, View clicked) {
        if (!parent.cancelable && child == parent.mSelectedView) {
            return;
        }
        if (parent.tagClickListener != null) {
            parent.tagClickListener.onItemClick(flag, child);
        }
    }

    public void setOnItemClickListener(OnTagClickListener listener) {
        this.tagClickListener = listener;
    }

    public View getmSelectedView() {
        return mSelectedView;
    }

    public void setmSelectedView(View view) {
        this.mSelectedView = view;
    }

    public void setmIsGridMode(boolean gridMode) {
        this.mIsGridMode = gridMode;
        requestLayout();
    }

    public void setColumnNumbers(int columnNumbers) {
        // Clamped to at least 1 because both measure and layout divide by columnNumbers.
        this.columnNumbers = Math.max(1, columnNumbers);
        requestLayout();
    }

    public int getRowNumbers() {
        return rowNumbers;
    }

    public void setRowNumbers(int rowNumbers) {
        this.rowNumbers = rowNumbers;
        requestLayout();
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = width - getPaddingLeft() - getPaddingRight();
        if (!mIsGridMode) {
            // Flow mode always takes the full spec width, even for wrap_content; only the height
            // follows the rows.
            int height = AutoFlowLayout.measureFlow(this, contentWidth, widthMeasureSpec, heightMeasureSpec, horizontalSpace, verticalSpace, false);
            setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
            return;
        }
        // Cells share the content width left after columnNumbers-1 gaps: 300 px of content, 3
        // columns and a 24 px gap (8 dp at density 3) give (300-48)/3 = 84 px per cell.
        int cellWidth = (contentWidth - (columnNumbers - 1) * horizontalSpace) / columnNumbers;
        int height = 0;
        int rowHeight = 0;
        int rows = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int row = i / columnNumbers;
            boolean shown = rowNumbers <= 0 || row < rowNumbers;
            // Visibility is reset on every measure, so raising rowNumbers or setting it to 0
            // brings hidden rows back. Hidden views must be GONE because onLayout skips exactly
            // those.
            child.setVisibility(shown ? VISIBLE : GONE);
            if (!shown) {
                continue;
            }
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, cellWidth), MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, 0, LayoutParams.WRAP_CONTENT));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            // A row ends at its last column or at the last child, so a short final row also
            // counts. The gap goes before every row except the first: rows 40 and 50 px high with
            // a 24 px gap give 40+24+50 = 114.
            if (i % columnNumbers == columnNumbers - 1 || i == getChildCount() - 1) {
                height += rowHeight + (rows > 0 ? verticalSpace : 0);
                rows++;
                rowHeight = 0;
            }
        }
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (!mIsGridMode) {
            AutoFlowLayout.measureFlow(this, r - l - getPaddingLeft() - getPaddingRight(), 0, 0, horizontalSpace, verticalSpace, true);
            return;
        }
        int cellWidth = (r - l - getPaddingLeft() - getPaddingRight() - (columnNumbers - 1) * horizontalSpace) / columnNumbers;
        int top = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int column = i % columnNumbers;
            // In the example above, column 2 starts at paddingLeft + 2*(84+24) = 216 px.
            int left = getPaddingLeft() + column * (cellWidth + horizontalSpace);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            // The next row starts below this row's tallest view, and the row's shorter views stay
            // aligned to its top.
            if (column == columnNumbers - 1) {
                top += rowHeight + verticalSpace;
                rowHeight = 0;
            }
        }
    }

    /**
     * Told of every tap with the reported position (see the class comment) and the tapped view.
     */
    public interface OnTagClickListener {
        void onItemClick(int position, View view);
    }
}
