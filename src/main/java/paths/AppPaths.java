package paths;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the app keeps its own pictures: compressed uploads, share pictures and the local splash
 * picture.
 */
public class AppPaths {

    /** The app's picture folder (external files when mounted, else internal files). */
    public static File getImageDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "images");
        }
        return dir;
    }

    /** The picture folder as a path ending with a separator, so a file name can be appended. */
    public static String getSaveDir(Context context) {
        return getImageDir(context).getPath() + File.separator;
    }

    /** The local splash picture, or null when the app holds none. */
    public static String getImagePath(Context context) {
        File file = new File(getImageDir(context), "splash.png");
        return file.exists() ? file.getPath() : null;
    }
}
