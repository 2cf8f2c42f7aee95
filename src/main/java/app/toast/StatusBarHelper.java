package app.toast;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Status bar helpers. The pages make the status bar transparent with their content drawn under
 * it (setTranslucent and its other names), pick dark or light icons (setLightMode and its other
 * names, which return whether it could be done), and read the bar's height.
 */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    /**
     * The height of the status bar in pixels, 25dp when the system does not tell it.
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            return context.getResources().getDimensionPixelSize(resId);
        }
        return (int) (25 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Makes the status bar transparent and lets the page draw under it.
     */
    public static void setTranslucent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Dark status bar icons (for a light title bar) when light is true, white icons otherwise.
     * Returns false where the system cannot change them (before Android 6).
     */
    public static boolean setLightMode(Activity activity, boolean light) {
        return applyLightStatusBar(activity.getWindow(), light);
    }

    public static boolean applyLightStatusBar(Window window, boolean light) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return StatusBarUtil.setMiuiDarkMode(window, light);
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
        return true;
    }

    /**
     * The Flyme way of setting dark icons, for systems where applyLightStatusBar fails.
     */
    public static boolean applyLightStatusBarFallback(Window window, boolean light) {
        return StatusBarUtil.setFlymeDarkIcon(window, light);
    }

    /**
     * A view of the status bar's height in the given colour resource, to put above a page's
     * content under a transparent status bar.
     */
    public static View createStatusView(Context context, int colorRes) {
        View view = new View(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(context)));
        view.setBackgroundColor(ContextCompat.getColor(context, colorRes));
        return view;
    }
}
