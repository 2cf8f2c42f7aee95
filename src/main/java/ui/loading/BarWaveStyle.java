/*
 * Loading animation of up to five vertical bars side by side, raised one per step from left to
 * right, starting at the lower-left of a square of side 2 × barSize around the view center. The
 * bar for the current step rises from zero to its full height with progress, while finished bars
 * bob above their full height. drawFrame supplies the step and progress, and prepareEnd resets
 * them.
 */
package ui.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import loading.StrokeLoadingView;

/**
 * 柱移动动画
 *
 */
public class BarWaveStyle extends StrokeLoadingView {


    //当前柱位置
    private volatile int currentIndex = 0;
    //当前柱执行百分比
    private volatile float progress = 0.0F;

    private volatile long duration = 500;

    private Paint paint;

    private float barSize;

    private RectF barRect;

    @Override
    protected void onDraw(Canvas canvas) {
        float barHeight = barSize * 2.0f / 5.0f;
        float standHeight = 0.5f * barHeight;
        float left = getViewCenterX() - barSize;
        //标准盒
        float bottom = getViewCenterY() + barSize;
        barRect.setEmpty();
        for (int index = 0; index < 5 && index <= currentIndex; index++) {
            // moveHeight is 0 at progress 0 and 1 and peaks at half a barHeight at progress 0.5;
            // with barSize 50 (barHeight 20) it reaches 10.
            float moveHeight = (0.50f - Math.abs((progress - 0.50f))) * barHeight;
            float lineHeight = left + (index + 1) * barHeight;
            // Full heights run 1, 2, 3, 1, 2 barHeights through index % 3, and each bar is half a
            // barHeight wide. getStepCount returns 6 but the loop stops at index 4, so at step 5
            // all five bars are drawn as finished.
            if (index == currentIndex)
                barRect.set(index * barHeight + left, bottom - barHeight * ((index % 3) + 1) * progress, lineHeight - standHeight, bottom);
            else {
                barRect.set(index * barHeight + left, bottom - barHeight * ((index % 3) + 1) - moveHeight, lineHeight - standHeight, bottom);
            }
            canvas.drawRect(barRect, paint);

        }
    }

    @Override
    protected void prepareStart(ValueAnimator animator) {
        duration = com.zyao89.view.zloading.ZLoadingBuilder.ceil(getAnimationDuration() * 0.4);
        animator.setDuration(duration);
    }

    @Override
    protected void prepareEnd() {
        currentIndex = 0;
        progress = 0.0f;
    }

    @Override
    protected void onConfigurePaint(Context context, Paint paint) {
        this.paint = paint;
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        barSize = getAllSize();
        barRect = new RectF();
    }

    @Override
    protected void drawFrame(ValueAnimator animation, float progress, int currentIndex) {
        this.currentIndex = currentIndex;
        this.progress = progress;
    }

    @Override
    protected int getStepCount() {
        return 6;
    }

}
