package loader;

import android.graphics.drawable.Drawable;

/**
 * Result of a preview picture load: the loaded bitmap, or the drawable to show instead (e.g. the
 * error picture).
 */
public interface OrderListEmptyWrapper {
    void onBitmapLoaded(Object resource);

    void onDrawableLoaded(Drawable drawable);
}
