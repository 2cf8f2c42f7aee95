/*
 * Glide transformation that cuts the largest centred square from the bitmap and paints it as a
 * circle onto an ARGB_8888 bitmap, taken from the pool when one is free.
 */
package app.toast;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CircleCrop extends BitmapTransformation {

    public CircleCrop(Context context) {
        super(context);
    }

    @Override
    public String getId() {
        // Has no parameters, so one fixed id lets every use share cache entries.
        return CircleCrop.class.getName();
    }

    @Override
    protected Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int width, int height) {
        if (null == bitmap) {
            return null;
        }
        float edgeRim = 0f;
        float wh = Math.min(bitmap.getWidth(), bitmap.getHeight()) - edgeRim;
        // Offsets centre the square: a 400x300 bitmap gives wh 300, x offset 50 and y offset 0.
        bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - (int) wh) / 2, (bitmap.getHeight() - (int) wh) / 2, (int) wh, (int) wh);
        Bitmap output = bitmapPool.get((int) wh, (int) wh, Bitmap.Config.ARGB_8888);
        if (null == output) {
            output = Bitmap.createBitmap((int) wh, (int) wh, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // Only the disc of radius wh/2 is painted; the shader fills it from the square crop.
        canvas.drawCircle(wh / 2, wh / 2, wh / 2, paint);
        return output;
    }

}
