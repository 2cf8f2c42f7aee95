package loader;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/**
 * The image loader of the picture preview (set in ImageLoaderHolder): loads a picture for a
 * preview page and reports it to the callback.
 */
public interface AmountClickListener {
    void displayImage(Fragment fragment, String url, ImageView imageView, OrderListEmptyWrapper callback);

    /** The page stopped: its pending loads may stop. */
    void onStop(Fragment fragment);
}
