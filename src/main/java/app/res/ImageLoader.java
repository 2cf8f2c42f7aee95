/*
 * Lazily created singleton that forwards image requests to a delegate set through
 * setImageDisplayer.
 */
package app.res;

import android.widget.ImageView;


/**
 * 加载图片
 *
 */
public class ImageLoader {
    private static ImageLoader instance;
    private com.garretro.hm.hmyouzhu.upprod.ImageLoader imageLoader;

    /**
     * Double-checked locking on the class object creates the single instance on the first call.
     */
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

    /**
     * Does nothing until a delegate is set; after that it passes url and view on to the delegate's
     * load2.
     */
    public void displayImage(String url, ImageView imageView, int i) {
        com.garretro.hm.hmyouzhu.upprod.ImageLoader imageLoader = this.imageLoader;
        if (imageLoader != null) {
            imageLoader.load2(url, imageView);
        }
    }

    public void setImageDisplayer(com.garretro.hm.hmyouzhu.upprod.ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }
}
