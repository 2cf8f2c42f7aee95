/*
 * Static helpers that return the screen width and height in pixels from the context's display
 * metrics, plus a callback interface that receives a saved bitmap and its path.
 */
package app.toast;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

public class ScreenUtil {

	public interface OnBitmapSaveListener {
		public void onSaved(Bitmap bitmap, String img_path);
	}

	public static int getScreenWidth(Context context) {
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		// Follows the current orientation, so the width and height swap after rotation.
		return displayMetrics.widthPixels;
	}

	/**
	 * 获取屏幕的高度（像素）
	 */
	public static int getScreenHeight(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.heightPixels;
	}

}
