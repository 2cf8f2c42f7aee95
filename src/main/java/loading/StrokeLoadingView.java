/*
 * Base for ZLoadingBuilder loaders that draw with a round-capped stroke paint and track which
 * animation repeat is running. initParams builds the paint with defaults and passes it to
 * onConfigurePaint. Each animator update sends the value and the current repeat index to
 * drawFrame. onAnimationRepeat advances that index and wraps it using getStepCount.
 */
package loading;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;

import com.zyao89.view.zloading.ZLoadingBuilder;

public abstract class StrokeLoadingView extends ZLoadingBuilder {
    private Paint strokePaint;
    /**
     * Runs from 0 to getStepCount() inclusive. With a step count of 3, successive repeats give 1,
     * 2 and 3, then 4 exceeds 3 and resets to 0, so drawFrame sees four distinct values. A step
     * count of 0 keeps it at 0.
     */
    private int repeatIndex = 0;

    @Override
    protected void computeUpdateValue(ValueAnimator valueAnimator, float value) {
        drawFrame(valueAnimator, value, repeatIndex);
    }

    @Override
    protected final void initParams(Context context) {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(6);
        strokePaint.setColor(Color.BLACK);
        strokePaint.setDither(true);
        strokePaint.setFilterBitmap(true);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        // Called after the defaults are set, so anything the subclass sets on the paint overrides
        // them. drawFrame receives no paint, so a subclass that draws with it must keep the
        // reference it gets here.
        onConfigurePaint(context, strokePaint);
    }

    /**
     * strokePaint is assigned only in initParams, so this and setColorFilter depend on it having run.
     */
    @Override
    protected void setAlpha(int alpha) {
        strokePaint.setAlpha(alpha);
    }

    @Override
    protected void setColorFilter(ColorFilter colorFilter) {
        strokePaint.setColorFilter(colorFilter);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        int count = getStepCount();
        repeatIndex++;
        if (repeatIndex > count) {
            repeatIndex = 0;
        }
    }

    protected abstract int getStepCount();

    protected abstract void onConfigurePaint(Context context, Paint paint);

    protected abstract void drawFrame(ValueAnimator valueAnimator, float value, int repeat);
}
