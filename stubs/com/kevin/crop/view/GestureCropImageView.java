// Stand-in for the uCrop fork com.kevin:crop (com.kevin.crop.view, not served): the image under the crop frame. It keeps the image
// covering the frame, can be zoomed (pinch) and moved (drag), turned (two fingers) when rotation is on, and
// cropImage() returns the part of the bitmap inside the frame.
package com.kevin.crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Keeps a crop frame of the target ratio, the largest that fits inside the padding, centred, and a
 * matrix that first scales the image to cover that frame. Pinch, drag and, when enabled,
 * two-finger turns change the matrix, and each lifted or cancelled touch scales and shifts the
 * image back over the whole frame. cropImage() draws the bitmap through the same matrix, moved to
 * the frame's corner and shrunk to the max result size, into a new bitmap.
 */
public class GestureCropImageView extends TransformImageView {
    private final RectF cropRect = new RectF();
    private float targetAspectRatio;
    private boolean scaleEnabled = true, rotateEnabled = true;
    private OverlayView overlayView;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector moveDetector;
    private float lastAngle = Float.NaN;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                postScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        moveDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                postTranslate(-dx, -dy);
                return true;
            }
        });
    }

    void setOverlayView(OverlayView overlayView) {
        this.overlayView = overlayView;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setRotateEnabled(boolean enabled) {
        rotateEnabled = enabled;
    }

    /** Width / height of the crop frame; 0 takes the image's own ratio. */
    public void setTargetAspectRatio(float ratio) {
        targetAspectRatio = ratio;
        if (bitmap != null) updateCropRect();
    }

    public float getTargetAspectRatio() {
        return targetAspectRatio;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (bitmap != null) {
            updateCropRect();
            setImageToWrapCropBounds(false);
        }
    }

    @Override
    protected void onImageLaidOut() {
        super.onImageLaidOut();
        if (targetAspectRatio == 0 && bitmap.getHeight() > 0) targetAspectRatio = bitmap.getWidth() / (float) bitmap.getHeight();
        updateCropRect();
        // Start with the whole frame covered, the image centred on it.
        float scale = Math.max(cropRect.width() / bitmap.getWidth(), cropRect.height() / bitmap.getHeight());
        currentMatrix.setScale(scale, scale);
        currentMatrix.postTranslate(cropRect.centerX() - bitmap.getWidth() * scale / 2, cropRect.centerY() - bitmap.getHeight() * scale / 2);
        setImageMatrix(currentMatrix);
    }

    /** The largest frame of the target ratio that fits the view, centred. */
    private void updateCropRect() {
        float w = getWidth() - getPaddingLeft() - getPaddingRight(), h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0 || targetAspectRatio <= 0) {
            cropRect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + Math.max(w, 0), getPaddingTop() + Math.max(h, 0));
        } else if (w / h > targetAspectRatio) {
            float cw = h * targetAspectRatio;
            cropRect.set(getPaddingLeft() + (w - cw) / 2, getPaddingTop(), getPaddingLeft() + (w + cw) / 2, getPaddingTop() + h);
        } else {
            float ch = w / targetAspectRatio;
            cropRect.set(getPaddingLeft(), getPaddingTop() + (h - ch) / 2, getPaddingLeft() + w, getPaddingTop() + (h + ch) / 2);
        }
        if (overlayView != null) overlayView.setCropRect(cropRect);
    }

    /** Scales up and moves the image just enough that it covers the whole crop frame again. */
    public void setImageToWrapCropBounds(boolean animate) {
        // animate is ignored in this stub, unlike uCrop, which eases the image back into place
        // when it is true; here the image always jumps at once.
        if (bitmap == null || cropRect.isEmpty()) return;
        RectF shown = imageRect();
        float scale = Math.max(1f, Math.max(cropRect.width() / shown.width(), cropRect.height() / shown.height()));
        if (scale > 1f) {
            currentMatrix.postScale(scale, scale, cropRect.centerX(), cropRect.centerY());
            shown = imageRect();
        }
        float dx = shown.left > cropRect.left ? cropRect.left - shown.left : shown.right < cropRect.right ? cropRect.right - shown.right : 0;
        float dy = shown.top > cropRect.top ? cropRect.top - shown.top : shown.bottom < cropRect.bottom ? cropRect.bottom - shown.bottom : 0;
        currentMatrix.postTranslate(dx, dy);
        setImageMatrix(currentMatrix);
    }

    private RectF imageRect() {
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        currentMatrix.mapRect(rect);
        return rect;
    }

    /** The bitmap's part inside the crop frame, as shown (turned too), no larger than the max result size. */
    public Bitmap cropImage() {
        if (bitmap == null || cropRect.isEmpty()) return null;
        setImageToWrapCropBounds(false);
        float scale = getCurrentScale();
        int width = Math.round(cropRect.width() / scale), height = Math.round(cropRect.height() / scale);
        float shrink = 1f;
        if (maxResultImageSizeX > 0 && width > maxResultImageSizeX) shrink = Math.min(shrink, maxResultImageSizeX / (float) width);
        if (maxResultImageSizeY > 0 && height > maxResultImageSizeY) shrink = Math.min(shrink, maxResultImageSizeY / (float) height);
        width = Math.max(1, Math.round(width * shrink));
        height = Math.max(1, Math.round(height * shrink));
        // The view's matrix, moved so the frame's corner is the origin and scaled to the result's pixels.
        Matrix toResult = new Matrix(currentMatrix);
        toResult.postTranslate(-cropRect.left, -cropRect.top);
        toResult.postScale(width / cropRect.width(), height / cropRect.height());
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new android.graphics.Canvas(result).drawBitmap(bitmap, toResult, new android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        if (scaleEnabled) scaleDetector.onTouchEvent(event);
        moveDetector.onTouchEvent(event);
        if (rotateEnabled && event.getPointerCount() == 2) {
            float angle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
            if (!Float.isNaN(lastAngle)) postRotate(angle - lastAngle, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
            lastAngle = angle;
        } else {
            lastAngle = Float.NaN;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            setImageToWrapCropBounds(false);
        }
        return true;
    }
}
