/*
 * Loads preview images through Glide as bitmaps with full disk caching. Success delivers the
 * bitmap and failure delivers a drawable, both through the page's callback. Stopping a page pauses
 * Glide for the whole activity.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import loader.AmountClickListener;
import loader.OrderListEmptyWrapper;

/**
 * The picture preview's loader (set in HMApplication): Glide loads each page's picture as a bitmap
 * and hands it, or the error drawable, to the page's callback.
 */
public class PreviewImageLoader implements AmountClickListener {

    @Override
    public void displayImage(Fragment fragment, String url, ImageView imageView, final OrderListEmptyWrapper callback) {
        // Glide is bound to the fragment's activity rather than the fragment, so the request
        // follows the activity's lifecycle. DiskCacheStrategy.ALL keeps both the source and the
        // decoded result.
        Glide.with(fragment.getActivity())
                .load(url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        callback.onBitmapLoaded(resource);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // Failure is reported as a drawable, not a bitmap, so the callback has to
                        // handle both kinds of result.
                        callback.onDrawableLoaded(errorDrawable);
                    }
                });
    }

    @Override
    public void onStop(Fragment fragment) {
        // This pauses every Glide request tied to the activity, including requests made for other
        // fragments on it.
        Glide.with(fragment.getActivity()).pauseRequests();
    }
}
