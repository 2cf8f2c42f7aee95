/*
 * Base for popups shown at computed screen coordinates: subclasses supply computeLocation, callers
 * hand in a view with setContentView and then call show. setContentView wraps that view in a
 * one-child PopupContainer. show sets the window options, measures the content within the screen
 * size into popupWidth and popupHeight, asks computeLocation for a point and shows the window
 * there. The popup closes on outside touches, on a configuration change, and when the view given
 * to show detaches from its window.
 */
package app.dialog;

import app.toast.Logger2;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.view.ViewCompat;


import app.toast.ScreenUtil;

public abstract class BasePopupWindow2 {
    protected PopupWindow popupWindow;
    protected View contentView;
    protected Context context;
    protected WindowManager windowManager;
    private PopupContainer container;
    protected Point screenSize = new Point();
    protected int popupHeight = 0;
    protected int popupWidth = 0;

    /**
     * needMeasure is never cleared in this class, so show() measures the content on every call.
     */
    private boolean needMeasure = true;

    /**
     * Registered on the view passed to show(), so the popup closes when that view leaves its
     * window.
     */
    private final View.OnAttachStateChangeListener detachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // 所依附的视图从窗口移除时, 关闭弹出窗口
            boolean ifShowing = popupWindow != null && popupWindow.isShowing();

            if (ifShowing) {
                popupWindow.dismiss();
            }
        }
    };

    public BasePopupWindow2(Context context) {
        this.context = context;
        popupWindow = new PopupWindow(context);
        // ACTION_OUTSIDE dismisses the popup; returning false still lets the PopupWindow handle
        // every touch itself.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public BasePopupWindow2 setContentView(View contentView) {
        // Each call builds a new container, so calling it again does not hit PopupContainer's
        // one-child limit.
        container = new PopupContainer(context);
        ViewGroup.LayoutParams containerParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(containerParams);
        this.contentView = contentView;
        container.addView(this.contentView);
        popupWindow.setContentView(container);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        return this;
    }

    public final void show(View contentView, View anchorView) {
        // An anchor not attached to a window gives no popup and no error.
        if (!ViewCompat.isAttachedToWindow(anchorView)) {
            return;
        }
        if (container == null) {
            throw new IllegalStateException("setContentView was not called with a view to display.");
        }
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(container);
        // screenSize is refreshed on every show, so computeLocation sees the current display size.
        windowManager.getDefaultDisplay().getSize(screenSize);

        if(popupWidth == 0 || popupHeight == 0 || needMeasure){
            // Measuring at most the screen width and height gives computeLocation popupWidth and
            // popupHeight before the window exists; the window's own layout pass later overwrites
            // them in PopupContainer.onMeasure.
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(ScreenUtil.getScreenWidth(context), View.MeasureSpec.AT_MOST);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(ScreenUtil.getScreenHeight(context), View.MeasureSpec.AT_MOST);
            this.contentView.measure(widthMeasureSpec, heightMeasureSpec);
            popupWidth = this.contentView.getMeasuredWidth();
            popupHeight = this.contentView.getMeasuredHeight();
            Logger2.logError("measureWindowSize: mWindowWidth = " + popupWidth + " ;mWindowHeight = " + popupHeight);
        }

        Point computedPoint = computeLocation(contentView, anchorView);
        // NO_GRAVITY makes the point an offset from the screen's top-left; the passed view only
        // supplies the window token.
        popupWindow.showAtLocation(contentView, Gravity.NO_GRAVITY, computedPoint.x, computedPoint.y);

        // Removing before adding keeps repeated show calls from registering the listener twice.
        contentView.removeOnAttachStateChangeListener(detachListener);
        contentView.addOnAttachStateChangeListener(detachListener);
    }

    protected abstract Point computeLocation(View contentView, View anchorView);

    /**
     * Holds one child at its top-left corner and sizes itself to that child.
     */
    public class PopupContainer extends ViewGroup {

        public PopupContainer(Context context) {
            super(context);
        }

        @Override
        public void addView(View child) {
            if (getChildCount() > 0) {
                throw new RuntimeException("only support one child");
            }
            super.addView(child);
        }

        @Override
        protected void onConfigurationChanged(Configuration newConfig) {
            // Any configuration change, such as rotation, closes a showing popup instead of laying
            // it out again.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int count = getChildCount();
            if (count == 0) {
                return;
            }
            View child = getChildAt(0);
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int count = getChildCount();
            if (count == 0) {
                setMeasuredDimension(0, 0);
            }
            int maxHeight = View.MeasureSpec.getSize(heightMeasureSpec);

            // The child may be at most the screen width wide and at most the smaller of the
            // parent's height limit and the screen height tall; e.g. a limit of 800 on a 1920-high
            // screen gives AT_MOST 800.
            int widthMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(ScreenUtil.getScreenWidth(BasePopupWindow2.this.context), View.MeasureSpec.AT_MOST);
            int heightMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(ScreenUtil.getScreenHeight(BasePopupWindow2.this.context), View.MeasureSpec.AT_MOST);

            int screenMaxHeight = View.MeasureSpec.getSize(heightMeasureSpec2);
            int mode = View.MeasureSpec.getMode(heightMeasureSpec2);
            heightMeasureSpec2 = maxHeight < screenMaxHeight ? View.MeasureSpec.makeMeasureSpec(maxHeight, mode) : heightMeasureSpec2;

            View child = getChildAt(0);
            child.measure(widthMeasureSpec2, heightMeasureSpec2);

            // Writes the measured size back to the outer fields, so later computeLocation calls
            // use the latest layout.
            popupWidth = child.getMeasuredWidth();
            popupHeight = child.getMeasuredHeight();
            Logger2.logError("in measure: mWindowWidth = " + popupWidth + " ;mWindowHeight = " + popupHeight);
            setMeasuredDimension(popupWidth, popupHeight);
        }
    }
}
