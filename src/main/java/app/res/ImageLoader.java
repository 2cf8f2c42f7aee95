package app.res;

import android.widget.ImageView;

import com.garretro.hm.hmyouzhu.upprod.ImageDisplayer;

/**
 * 加载图片
 *
 */
public class ImageLoader {
    private static ImageLoader instance;
    private ImageDisplayer imageLoader;

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    public void displayImage(String url, ImageView imageView, int i) {
        // The field is read once into a local, so the null check and the call see the same
        // displayer. Nothing is shown until setImageDisplayer has run, and the int argument is not
        // used.
        ImageDisplayer imageLoader = this.imageLoader;
        if (imageLoader != null) {
            imageLoader.loadImage(url, imageView);
        }
    }

    public void setImageDisplayer(ImageDisplayer imageLoader) {
        this.imageLoader = imageLoader;
    }
}
