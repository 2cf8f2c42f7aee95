/*
 * Loading animation that grows up to five horizontal bars one after another. They stack upward
 * from the lower-left corner of a square of side 2 × barSize around the view center. drawFrame
 * stores the current step and its progress, and onDraw paints finished bars at full width and the
 * current bar scaled by progress. prepareEnd resets both values so the next run starts empty.
 */
package ui.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.DecelerateInterpolator;

import loading.StrokeLoadingView;

/**
 * 柱伸缩动画
 *
 */
public class BarScaleStyle extends StrokeLoadingView {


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
        // Example with barSize 50: barHeight is 20 and standHeight is 10. Bar 0 spans bottom-10 to
        // bottom with width 20, and bar 4 spans bottom-90 to bottom-80 with width 100, the full
        // square. The standHeight offset makes each bar half a row tall with a gap above it.
        float barHeight = barSize * 2.0f / 5.0f;
        //标准盒
        float standHeight = 0.5f * barHeight;
        float left = getViewCenterX() - barSize;
        float bottom = getViewCenterY() + barSize;
        barRect.setEmpty();
        for (int index = 0; index < 5 && index <= currentIndex; index++) {
            if (index == currentIndex)
                barRect.set(left, bottom - barHeight * (index + 1) + standHeight, left + (barHeight * (index + 1)) * progress, bottom - barHeight * index);
            else {
                barRect.set(left, bottom - barHeight * (index + 1) + standHeight, left + (barHeight * (index + 1)), bottom - barHeight * index);
            }

            canvas.drawRect(barRect, paint);
        }
    }

    @Override
    protected void prepareStart(ValueAnimator animator) {
        duration = com.zyao89.view.zloading.ZLoadingBuilder.ceil(getAnimationDuration() * 0.5);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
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
        return 5;
    }

}
