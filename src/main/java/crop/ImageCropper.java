package crop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/**
 * Starts the crop screen for one image (the uCrop fork com.kevin:crop's UCrop.of builder): the
 * source and the file to write are passed as "com.kevin.crop.*" extras, and the cropped image comes
 * back to the fragment's onActivityResult under request code 69 with the "com.kevin.crop.OutputUri"
 * extra.
 */
public final class ImageCropper {
    public static final int REQUEST_CROP = 69;

    private final Intent intent = new Intent();
    private Class<?> activityClass;

    private ImageCropper(Uri source, Uri destination) {
        intent.putExtra("com.kevin.crop.InputUri", source);
        intent.putExtra("com.kevin.crop.OutputUri", destination);
    }

    public static ImageCropper of(Uri source, Uri destination) {
        return new ImageCropper(source, destination);
    }

    /** The activity that shows the crop view. */
    public ImageCropper withTargetActivity(Class<?> activityClass) {
        this.activityClass = activityClass;
        return this;
    }

    /** The width to height ratio of the crop frame. */
    public ImageCropper withAspectRatio(float x, float y) {
        intent.putExtra("com.kevin.crop.AspectRatioSet", true);
        intent.putExtra("com.kevin.crop.AspectRatioX", x);
        intent.putExtra("com.kevin.crop.AspectRatioY", y);
        return this;
    }

    public void start(Context context, Fragment fragment) {
        intent.setClass(context, activityClass);
        fragment.startActivityForResult(intent, REQUEST_CROP);
    }
}
