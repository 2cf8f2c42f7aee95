/*
 * Draws one line of text centred on the view as a faded full copy at alpha 100, with a growing
 * prefix drawn over it in the main paint. Each animation repeat reveals one more character and
 * wraps back to none after the last. Within each step, computeUpdateValue ramps the prefix alpha
 * from 100 up to 255. initParams creates paint, so it must run before setText, onDraw, setAlpha or
 * setColorFilter.
 */
package app.loading;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.FloatRange;

import com.zyao89.view.zloading.ZLoadingBuilder;

public class LoadingText extends ZLoadingBuilder {

    private Paint paint;
    private String text;
    /**
     * Number of leading characters drawn in the main paint, kept within 0..text.length();
     * onAnimationRepeat advances it and setText clamps it.
     */
    private int visibleCount = 0;

    public LoadingText() {
    }

    @Override
    protected void computeUpdateValue(ValueAnimator animator, @FloatRange(from = 0.0f, to = 1.0f) float percent) {
        // Percent 0 gives alpha 100, the same as the faded copy, and percent 1 gives 100 + 155 =
        // 255, so each revealed prefix brightens out of the trace.
        paint.setAlpha(100 + (int) (155 * percent));
    }

    @Override
    protected void initParams(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        // Starts at getAllSize(); setText may later shrink it for long text.
        paint.setTextSize(getAllSize());
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);

        text = "Zyao89";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Null or empty text draws nothing, not even the faded copy.
        if (text == null || text.isEmpty()) {
            return;
        }
        char[] s = text.toCharArray();
        float textWidth = paint.measureText(text, 0, s.length);
        // The copy inherits size, colour and filter from paint, so changing its alpha leaves the
        // animated paint alone.
        Paint paintTrace = new Paint(paint);
        paintTrace.setAlpha(100);
        int visible = visibleCount;
        // Shifting left by half the measured width centres the line on getViewCenterX().
        canvas.drawText(text, 0, s.length, getViewCenterX() - textWidth / 2, getViewCenterY(), paintTrace);
        // Left alignment and the same origin as the trace put each prefix character exactly over
        // its faded twin; a visible count of 0 draws nothing.
        canvas.drawText(text, 0, visible, getViewCenterX() - textWidth / 2, getViewCenterY(), paint);
    }

    @Override
    protected void prepareStart(ValueAnimator animator) {
        // Each reveal step lasts about 30% of the base duration after ceil, e.g. base 1000 gives
        // 300.
        animator.setDuration(ceil(getAnimationDuration() * 0.3f));
        // Accelerating makes the alpha ramp start slowly and rise fastest near the end of each
        // step.
        animator.setInterpolator(new AccelerateInterpolator());
    }

    @Override
    protected void prepareEnd() {

    }

    @Override
    protected void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    protected void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (text == null || text.isEmpty()) {
            return;
        }
        char[] s = text.toCharArray();
        // Pre-increment with a 6-character text gives counts 1 to 6; the next repeat makes 7,
        // which resets to 0 for one cycle showing only the faded copy.
        if (++visibleCount > s.length) {
            visibleCount = 0;
        }
    }

    /**
     * Requires initParams to have created paint. Null or empty text is ignored and the current text
     * stays.
     */
    public void setText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        float textWidth = paint.measureText(text);
        if (textWidth >= getIntrinsicWidth()) {
            // Shrinks the size in proportion. Width 300, getIntrinsicWidth() 200 and getAllSize() 30 give size
            // 200 / 10 = 20.
            float value = textWidth / getAllSize();
            paint.setTextSize(getIntrinsicWidth() / value);
        }
        this.text = text;
        // Clamping keeps the end index passed to drawText in onDraw valid, e.g. count 6 with new
        // text "abc" becomes 3.
        visibleCount = Math.min(visibleCount, text.length());
    }

}
