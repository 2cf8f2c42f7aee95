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

import com.zyao89.view.zloading.OooO0O0_2;

/**
 * Draws the whole text dimmed as a trace, then redraws a growing prefix over it at the paint's own
 * alpha. The prefix gains one character per animation repeat.
 */
public class LoadingText extends OooO0O0_2 {

    private Paint paint;
    private String text;
    private int visibleCount = 0;

    public LoadingText() {
    }

    @Override
    protected void OooO0O0(ValueAnimator animator, @FloatRange(from = 0.0f, to = 1.0f) float percent) {
        paint.setAlpha(100 + (int) (155 * percent));
    }

    @Override
    protected void OooOO0(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        paint.setTextSize(OooO0OO());
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);

        text = "Zyao89";
    }

    @Override
    protected void OooOO0o(Canvas canvas) {
        if (text == null || text.isEmpty()) {
            return;
        }
        char[] s = text.toCharArray();
        float textWidth = paint.measureText(text, 0, s.length);
        // A copy, so setting the trace alpha to 100 leaves the animated alpha on paint untouched.
        Paint paintTrace = new Paint(paint);
        paintTrace.setAlpha(100);
        int visible = visibleCount;
        // Shifting left by half the measured width centres the line on OooO0oO().
        canvas.drawText(text, 0, s.length, OooO0oO() - textWidth / 2, OooO0oo(), paintTrace);
        // When visible is 0, nothing is drawn over the trace.
        canvas.drawText(text, 0, visible, OooO0oO() - textWidth / 2, OooO0oo(), paint);
    }

    @Override
    protected void OooOOO(ValueAnimator animator) {
        animator.setDuration(OooO00o(OooO0Oo() * 0.3f));
        animator.setInterpolator(new AccelerateInterpolator());
    }

    @Override
    protected void OooOOO0() {

    }

    @Override
    protected void OooOOOO(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    protected void OooOOo0(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (text == null || text.isEmpty()) {
            return;
        }
        char[] s = text.toCharArray();
        // Counts 1..length, then back to 0. For "Zyao89" that is 1..6, then 0.
        if (++visibleCount > s.length) {
            visibleCount = 0;
        }
    }

    /**
     * Requires OooOO0 to have created paint. Null or empty text is ignored and the current text
     * stays.
     */
    public void setText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        float textWidth = paint.measureText(text);
        if (textWidth >= OooO0o()) {
            // Shrinks the size in proportion. Width 300, OooO0o() 200 and OooO0OO() 30 give size
            // 200 / 10 = 20.
            float value = textWidth / (float) OooO0OO();
            paint.setTextSize(OooO0o() / value);
        }
        this.text = text;
    }

}
