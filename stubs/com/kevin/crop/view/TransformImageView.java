// Stand-in for the uCrop fork com.kevin:crop (com.kevin.crop.view, not served): an ImageView that shows a bitmap through a matrix
// (scale, move, turn) and loads it from a Uri, telling its listener when the load is done or failed.
package com.kevin.crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

public class TransformImageView extends ImageView {
    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(Exception e);
    }

    protected final Matrix currentMatrix = new Matrix();
    protected Bitmap bitmap;
    protected int maxResultImageSizeX, maxResultImageSizeY;
    private TransformImageListener listener;

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        this.listener = listener;
    }

    public void setMaxResultImageSizeX(int size) {
        maxResultImageSizeX = size;
    }

    public void setMaxResultImageSizeY(int size) {
        maxResultImageSizeY = size;
    }

    /** Decodes the image (sampled down to at most twice the screen's larger side) and reports the result once laid out. */
    public void setImageUri(Uri uri) {
        // Unlike uCrop, which decodes the bitmap in a background task, this stub decodes it on the
        // calling thread and only posts the result, so a large image blocks the caller until both
        // stream reads finish.
        int limit = 2 * Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        Exception failure = null;
        Bitmap decoded = null;
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > limit) options.inSampleSize *= 2;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                decoded = BitmapFactory.decodeStream(in, null, options);
            }
            if (decoded == null) failure = new IllegalArgumentException("not an image: " + uri);
        } catch (Exception e) {
            failure = e;
        }
        final Exception error = failure;
        final Bitmap image = decoded;
        post(() -> {
            if (error != null) {
                if (listener != null) listener.onLoadFailure(error);
                return;
            }
            bitmap = image;
            setImageBitmap(image);
            onImageLaidOut();
            if (listener != null) listener.onLoadComplete();
        });
    }

    /** Called once a new bitmap is shown: places it in the view. */
    protected void onImageLaidOut() {
        currentMatrix.reset();
        setImageMatrix(currentMatrix);
    }

    protected void postScale(float factor, float px, float py) {
        currentMatrix.postScale(factor, factor, px, py);
        setImageMatrix(currentMatrix);
    }

    protected void postTranslate(float dx, float dy) {
        currentMatrix.postTranslate(dx, dy);
        setImageMatrix(currentMatrix);
    }

    protected void postRotate(float degrees, float px, float py) {
        currentMatrix.postRotate(degrees, px, py);
        setImageMatrix(currentMatrix);
    }

    protected float getCurrentScale() {
        float[] values = new float[9];
        currentMatrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }
}
