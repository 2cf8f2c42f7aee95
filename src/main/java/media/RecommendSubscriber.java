package media;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Tells the system gallery about a picture the app saved.
 */
public final class RecommendSubscriber {

    private RecommendSubscriber() {
    }

    /** A null path (the save failed) adds nothing. */
    public static void notifySaved(Context context, String path) {
        if (path != null) {
            MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"image/jpeg"}, null);
        }
    }
}
