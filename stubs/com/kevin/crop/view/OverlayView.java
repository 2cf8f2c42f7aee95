// Stand-in for the uCrop fork com.kevin:crop (com.kevin.crop.view, not served): the layer over the image: it dims everything outside
// the crop frame (a rectangle, or the oval inside it), and can draw the frame and a 3x3 grid.
package com.kevin.crop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class OverlayView extends View {
    private final RectF cropRect = new RectF();
    private final Path path = new Path();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dimmedColor = 0x8C000000;
    private boolean ovalDimmedLayer, showCropFrame = true, showCropGrid = true;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public void setDimmedColor(int color) { dimmedColor = color; invalidate(); }

    public void setOvalDimmedLayer(boolean oval) { ovalDimmedLayer = oval; invalidate(); }

    public void setShowCropFrame(boolean show) { showCropFrame = show; invalidate(); }

    public void setShowCropGrid(boolean show) { showCropGrid = show; invalidate(); }

    void setCropRect(RectF rect) {
        cropRect.set(rect);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cropRect.isEmpty()) return;
        canvas.save();
        path.reset();
        if (ovalDimmedLayer) path.addOval(cropRect, Path.Direction.CW);
        else path.addRect(cropRect, Path.Direction.CW);
        canvas.clipOutPath(path);
        canvas.drawColor(dimmedColor);
        canvas.restore();
        // The grid is fixed at 3x3 and drawn with the frame's own white paint, whereas uCrop's
        // overlay takes its grid row and column counts and its grid and frame colours from
        // setters.
        if (showCropGrid) {
            for (int i = 1; i < 3; i++) {
                float x = cropRect.left + cropRect.width() * i / 3, y = cropRect.top + cropRect.height() * i / 3;
                canvas.drawLine(x, cropRect.top, x, cropRect.bottom, framePaint);
                canvas.drawLine(cropRect.left, y, cropRect.right, y, framePaint);
            }
        }
        if (showCropFrame) canvas.drawRect(cropRect, framePaint);
    }
}
