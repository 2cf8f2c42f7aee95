package android.support.v4.media;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import com.garretro.hm.hmyouzhu.model.HttpResult;

import java.util.List;

import preview.ImagePreviewBuilder;

/**
 * The app's shared one-line helpers (string building, logging, result codes, empty-input check,
 * image preview).
 */
public final class CommonHelpers {
    private static final String TAG = "TAG";

    private CommonHelpers() {
    }

    /** Starts a builder with the text, e.g. a log message prefix. */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /** Logs prefix + page + suffix, e.g. "正在加载第: 2页数据". */
    public static void logWithNumber(StringBuilder prefix, int number, String suffix) {
        prefix.append(number).append(suffix);
        Log.d(TAG, prefix.toString());
    }

    /** Logs prefix + value. */
    public static void logWithValue(StringBuilder prefix, String value) {
        prefix.append(value);
        Log.d(TAG, prefix.toString());
    }

    /** Logs prefix + the error's message under the tag. */
    public static void logError(Throwable e, StringBuilder prefix, String tag) {
        prefix.append(e.getMessage());
        Log.e(tag, prefix.toString());
    }

    /** The error code of a failed result. */
    public static int getErrorCode(HttpResult result) {
        return Integer.parseInt(result.getCode());
    }

    /** True when the input, trimmed, is empty. */
    public static boolean isInputEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }

    /** Opens the full-screen preview of the images at the position. */
    public static void previewImages(Activity activity, List images, int position, int placeholder) {
        ImagePreviewBuilder builder = ImagePreviewBuilder.from(activity);
        builder.setData(images);
        builder.setCurrentIndex(position);
        builder.setPlaceholder(placeholder);
        builder.start();
    }
}
