/*
 * Glide transformation that redraws the bitmap at its own size with rounded corners. The corner
 * radius is scaled once through ScreenAdapter.scaleFont, and the requested outWidth and outHeight
 * are not used.
 */
package app.toast;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RoundedCorner extends BitmapTransformation {

    private float radius = 0f;

    public RoundedCorner(Context context, int radius) {
        super(context);
        // scaleFont averages width and height scaling; radius 10 with screen 1080x1920 and design
        // 720x1280 gives (15 + 15) / 2 = 15.
        this.radius = ScreenAdapter.scaleFont(radius);
    }

    @Override
    public String getId() {
        // Appending the rounded radius gives each radius its own cache key, so a 15px and a 20px
        // rounding never share results.
        return RoundedCorner.class.getName() + Math.round(radius);
    }

    @Override
    protected Bitmap transform(BitmapPool bitmapPool, Bitmap toTransform, int outWidth, int outHeight) {
        if (null == toTransform) {
            return null;
        }
        Bitmap output = bitmapPool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        if (null == output) {
            output = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight());
        // The rect matches the bitmap, so the shader maps pixels 1:1 and only the corner arcs are
        // cut away.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return output;
    }

}
