package preview;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.renvafen.images.preview.ZoomPreviewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the full-screen image preview (ZoomPreviewActivity) for a list of image infos.
 */
public final class ImagePreviewBuilder {
    private final Activity activity;
    private final Intent intent;

    private ImagePreviewBuilder(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, ZoomPreviewActivity.class);
    }

    public static ImagePreviewBuilder from(Activity activity) {
        return new ImagePreviewBuilder(activity);
    }

    /** The images (DefaultViewInfo entries, url plus on-screen bounds). */
    public ImagePreviewBuilder setData(List images) {
        intent.putParcelableArrayListExtra("PhotoUrlList", new ArrayList<Parcelable>(images));
        return this;
    }

    /** The image shown first. */
    public ImagePreviewBuilder setCurrentIndex(int position) {
        intent.putExtra("position", position);
        return this;
    }

    /** The drawable shown when an image cannot be loaded. */
    public ImagePreviewBuilder setPlaceholder(int drawableRes) {
        intent.putExtra("error_drawable_id", drawableRes);
        return this;
    }

    /** The indicator type of the pages. */
    public ImagePreviewBuilder setType(int type) {
        intent.putExtra("type", type);
        return this;
    }

    public void start() {
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
}
