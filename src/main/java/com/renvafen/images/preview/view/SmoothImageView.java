/*
 * Animates and drags a zoomable picture between its thumbnail and its full view. transformIn and
 * transformOut share animateTransform, which moves scale and translation between the thumbnail
 * rectangle and the view's own place and reports progress as an alpha. dispatchTouchEvent sees
 * every touch before the PhotoViewAttacher does and takes over single-finger downward drags while
 * the picture is not zoomed. Alpha changes go to the alpha listener, a long enough drag goes to
 * the exit listener, and setThumbRect must come before a transform for it to animate.
 */
package com.renvafen.images.preview.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.renvafen.images.photoview.PhotoViewAttacher;

/**
 * The zoomable picture of a preview page. It grows out of its thumbnail's rectangle when the
 * preview opens (transformIn) and shrinks back into it when it closes (transformOut); while it is
 * not zoomed, dragging it down fades the background and, far enough, asks to exit.
 */
public class SmoothImageView extends AppCompatImageView {

    public enum Status {
        STATE_IN, STATE_OUT
    }

    public interface OnAlphaChangeListener {
        void onAlphaChanged(int alpha);
    }

    public interface OnExitListener {
        void onExitRequested();
    }

    public interface TransformEndListener {
        void onTransformEnd(Status status);
    }

    private final PhotoViewAttacher attacher;
    private Rect thumbRect;
    private int duration = 300;
    private OnAlphaChangeListener alphaChangeListener;
    private OnExitListener exitListener;
    /**
     * Raw screen coordinates of the down event, so moving the view under the finger does not
     * change the measured drag distance.
     */
    private float downX;
    private float downY;
    private boolean dragging;

    public SmoothImageView(Context context) {
        this(context, null);
    }

    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attacher = new PhotoViewAttacher(this);
    }

    public PhotoViewAttacher getAttacher() {
        return attacher;
    }

    public void setThumbRect(Rect thumbRect) {
        this.thumbRect = thumbRect;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setOnAlphaChangeListener(OnAlphaChangeListener listener) {
        alphaChangeListener = listener;
    }

    public void setOnExitListener(OnExitListener listener) {
        exitListener = listener;
    }

    /** The preview may close only while the picture is not zoomed in. */
    public boolean canExit() {
        // The 0.01 margin absorbs rounding in the attacher's scale, so a picture at its minimum
        // scale still counts as not zoomed.
        return attacher.getScale() <= attacher.getMinimumScale() + 0.01f;
    }

    public void transformIn(TransformEndListener listener) {
        animateTransform(true, listener);
    }

    public void transformOut(TransformEndListener listener) {
        animateTransform(false, listener);
    }

    private void animateTransform(final boolean in, final TransformEndListener listener) {
        final Status status = in ? Status.STATE_IN : Status.STATE_OUT;
        int[] location = new int[2];
        getLocationOnScreen(location);
        // With no thumbnail rectangle, or before layout, there is nothing to scale from, so the
        // listener is told at once and synchronously.
        if (thumbRect == null || getWidth() == 0 || getHeight() == 0) {
            if (listener != null) listener.onTransformEnd(status);
            return;
        }
        // The start scale maps the view onto the thumbnail: a 200x150 thumbnail over a 1000x750
        // view gives 0.2 on both axes, and dx is the thumbnail's centre minus the view's centre on
        // screen.
        final float scaleX = thumbRect.width() / (float) getWidth();
        final float scaleY = thumbRect.height() / (float) getHeight();
        final float dx = thumbRect.centerX() - (location[0] + getWidth() / 2f);
        final float dy = thumbRect.centerY() - (location[1] + getHeight() / 2f);
        // Progress p runs from 0 to 1 when growing and from 1 to 0 when shrinking; at 0 the view
        // covers the thumbnail, at 1 it has scale 1 and no offset, and the alpha is 255 times p.
        ValueAnimator animator = ValueAnimator.ofFloat(in ? 0f : 1f, in ? 1f : 0f);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            float p = (float) a.getAnimatedValue();
            setScaleX(scaleX + (1 - scaleX) * p);
            setScaleY(scaleY + (1 - scaleY) * p);
            setTranslationX(dx * (1 - p));
            setTranslationY(dy * (1 - p));
            if (alphaChangeListener != null) alphaChangeListener.onAlphaChanged((int) (255 * p));
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) listener.onTransformEnd(status);
            }
        });
        animator.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float moveY = event.getRawY() - downY;
                float moveX = event.getRawX() - downX;
                // A drag starts only with one finger, an unzoomed picture, and a move of more than
                // 30 pixels down that is larger than the horizontal move.
                if (!dragging && event.getPointerCount() == 1 && canExit() && moveY > 30 && moveY > Math.abs(moveX)) {
                    dragging = true;
                }
                if (dragging) {
                    setTranslationY(moveY);
                    if (alphaChangeListener != null) {
                        // Alpha falls with distance: in a 1000-pixel-high view a 250-pixel drag
                        // gives 255 * 0.75, truncated to 191, and it never goes below 0.
                        alphaChangeListener.onAlphaChanged((int) (255 * Math.max(0f, 1f - moveY / getHeight())));
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // A release past a sixth of the height (about 167 pixels for 1000) asks to
                    // exit; a shorter drag snaps the picture back and resets the alpha to 255.
                    if (getTranslationY() > getHeight() / 6f && exitListener != null) {
                        exitListener.onExitRequested();
                    } else {
                        setTranslationY(0);
                        if (alphaChangeListener != null) alphaChangeListener.onAlphaChanged(255);
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
