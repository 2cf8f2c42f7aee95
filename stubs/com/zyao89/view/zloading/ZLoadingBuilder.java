// Stand-in for ZLoading's ZLoadingBuilder (com.zyao89.view.zloading, not served): the base of an animated loading
// figure. It runs a repeating 0..1 animation, hands each value to computeUpdateValue and draws with onDraw around the
// centre of the bounds it is drawn in; whoever shows it calls init, draw, start and stop and is asked to redraw
// through its Drawable.Callback.
package com.zyao89.view.zloading;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

public abstract class ZLoadingBuilder implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
    /** The base length of one animation step, in ms. */
    protected static final long ANIMATION_DURATION = 333;
    private static final float DEFAULT_SIZE_DP = 56f;

    private float size;
    private final Rect bounds = new Rect();
    private ValueAnimator animator;
    private Drawable.Callback callback;

    /** Sizes the figure from the screen density, lets the subclass set up, and prepares the animation. */
    public void init(Context context) {
        size = DEFAULT_SIZE_DP * context.getResources().getDisplayMetrics().density;
        initParams(context);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIMATION_DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this);
        animator.addListener(this);
    }

    public void setCallback(Drawable.Callback callback) {
        this.callback = callback;
    }

    public void draw(Canvas canvas, Rect drawBounds) {
        bounds.set(drawBounds);
        onDraw(canvas);
    }

    public void start() {
        if (animator.isStarted()) return;
        prepareStart(animator);
        animator.start();
    }

    public void stop() {
        animator.end();
        prepareEnd();
    }

    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        computeUpdateValue(animation, animation.getAnimatedFraction());
        if (callback != null) callback.invalidateDrawable(null);
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    /** The smallest whole number of ms not below value. */
    public static long ceil(double value) {
        return (long) Math.ceil(value);
    }

    /** Half the figure's size: the room on each side of the centre. */
    protected final float getAllSize() {
        return size / 2f;
    }

    /** The figure's full width. */
    protected final float getIntrinsicWidth() {
        return size;
    }

    protected final long getAnimationDuration() {
        return ANIMATION_DURATION;
    }

    protected final float getViewCenterX() {
        return bounds.exactCenterX();
    }

    protected final float getViewCenterY() {
        return bounds.exactCenterY();
    }

    protected abstract void initParams(Context context);

    protected abstract void onDraw(Canvas canvas);

    protected abstract void setAlpha(int alpha);

    protected abstract void setColorFilter(ColorFilter colorFilter);

    protected abstract void prepareStart(ValueAnimator animation);

    protected abstract void prepareEnd();

    protected abstract void computeUpdateValue(ValueAnimator animation, float animatedValue);
}
