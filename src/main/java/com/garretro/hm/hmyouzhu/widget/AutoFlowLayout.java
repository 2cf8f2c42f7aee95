package com.garretro.hm.hmyouzhu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out the views of a BaseListAdapter left to right, wrapping to a new line when a row is
 * full. A tap selects the tapped view: in single mode it replaces the previous choice, in multi
 * mode it toggles. The view's selected state is changed before the click listener is told, so a
 * listener may undo it with setSelected(false).
 */
public class AutoFlowLayout<T> extends ViewGroup {

    private BaseListAdapter<T> adapter;
    private FlowItemClickListener itemClickListener;
    private OnItemClickListener parentClickListener;
    /** Several views may be selected at once; otherwise at most one. */
    private boolean multiChecked = false;
    /** The first view is selected as soon as the adapter is set. */
    private boolean defaultSelect = false;
    /** A tap on the selected view deselects it; with false it stays selected. */
    private boolean cancelable = true;
    private int lastClickPosition = 0;
    private View selectedView;
    private final int horizontalSpace;
    private final int verticalSpace;

    public AutoFlowLayout(Context context) {
        this(context, null);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        horizontalSpace = (int) (8 * density);
        verticalSpace = (int) (8 * density);
    }

    /**
     * Replaces all views with one view per adapter item and resets the selection.
     */
    public void setAdapter(BaseListAdapter<T> adapter) {
        clearViews();
        this.adapter = adapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View child = adapter.createItemView(i);
            child.setOnClickListener(v -> onChildClick(child, position));
            addView(child);
        }
        if (defaultSelect && getChildCount() > 0) {
            selectedView = getChildAt(0);
            selectedView.setSelected(true);
        }
    }

    public void bindAdapter(BaseListAdapter<T> adapter) {
        setAdapter(adapter);
    }

    public BaseListAdapter<T> getAdapter() {
        return adapter;
    }

    private void onChildClick(View child, int position) {
        if (multiChecked) {
            child.setSelected(!child.isSelected());
        } else if (child.isSelected()) {
            if (cancelable) {
                child.setSelected(false);
                selectedView = null;
            }
        } else {
            if (selectedView != null) {
                selectedView.setSelected(false);
            }
            child.setSelected(true);
            selectedView = child;
        }
        lastClickPosition = position;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, child);
        }
        if (parentClickListener != null) {
            parentClickListener.onItemClick(this, child, position);
        }
    }

    /**
     * The selected views in layout order.
     */
    public List<View> getCheckedViews() {
        List<View> checked = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                checked.add(getChildAt(i));
            }
        }
        return checked;
    }

    /**
     * Deselects every view; the views stay.
     */
    public void reset() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
        selectedView = null;
        lastClickPosition = 0;
    }

    public void clearViews() {
        removeAllViews();
        selectedView = null;
        lastClickPosition = 0;
    }

    public void clearAllViews() {
        clearViews();
    }

    public void clear() {
        clearViews();
    }

    /**
     * The position of the last tapped view, 0 before any tap.
     */
    public int getLastClickPosition() {
        return lastClickPosition;
    }

    public void setMultiChecked(boolean multiChecked) {
        this.multiChecked = multiChecked;
    }

    public void setDefaultSelect(boolean defaultSelect) {
        this.defaultSelect = defaultSelect;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setOnItemClickListener(FlowItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.parentClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int height = measureFlow(this, maxWidth, widthMeasureSpec, heightMeasureSpec, horizontalSpace, verticalSpace, false);
        int usedWidth = widthMode == MeasureSpec.EXACTLY ? widthSize : flowWidth(this, maxWidth, horizontalSpace) + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            usedWidth = Math.min(widthSize, usedWidth);
        }
        setMeasuredDimension(usedWidth, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        measureFlow(this, r - l - getPaddingLeft() - getPaddingRight(), 0, 0, horizontalSpace, verticalSpace, true);
    }

    /**
     * Measures (or, with layout true, places) the visible children of parent in rows no wider than
     * maxWidth, and returns the total height of the rows.
     */
    static int measureFlow(ViewGroup parent, int maxWidth, int widthSpec, int heightSpec, int hSpace, int vSpace, boolean layout) {
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (!layout) {
                LayoutParams lp = child.getLayoutParams();
                child.measure(getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), lp.width),
                        getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), lp.height));
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + vSpace;
                rowHeight = 0;
            }
            if (layout) {
                int left = parent.getPaddingLeft() + x;
                int top = parent.getPaddingTop() + y;
                child.layout(left, top, left + w, top + h);
            }
            x += w + hSpace;
            rowHeight = Math.max(rowHeight, h);
        }
        return y + rowHeight;
    }

    /**
     * The width of the widest row, for wrap_content.
     */
    static int flowWidth(ViewGroup parent, int maxWidth, int hSpace) {
        int x = 0;
        int widest = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
            }
            widest = Math.max(widest, x + w);
            x += w + hSpace;
        }
        return widest;
    }

    /**
     * Told of every tap with the tapped view's adapter position.
     */
    public interface FlowItemClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * Told of every tap with this layout, the tapped view and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(AutoFlowLayout parent, View view, int position);
    }
}
