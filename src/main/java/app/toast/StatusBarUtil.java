/*
 * Two static helpers switch the status bar icons between dark and light through device-specific
 * hidden platform hooks found by reflection, and each returns whether it applied the change. The
 * first needs Build to declare hasSmartBar, then flips one bit in a hidden layout-params field.
 * The second reads a system property through getprop and goes on only for a number below 7. It
 * then calls a hidden setExtraFlags method and makes the window draw its own white status bar
 * background. A missing hook or any reflection failure returns false.
 */
package app.toast;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import com.garretro.hm.hmyouzhu.R;

public class StatusBarUtil {

    public static boolean setFlymeDarkIcon(Window window, boolean isDarkColor) {
        boolean result = false;
        boolean hasSmartBar = false;
        try {
            // Method lookup alone is the device test: it throws NoSuchMethodException when absent
            // and is never invoked.
            Method method = Build.class.getMethod("hasSmartBar");
            if (method != null) {
                hasSmartBar = true;
            }
        } catch (NoSuchMethodException e) {
            hasSmartBar = false;
        }
        if (hasSmartBar) {
            if (window == null) {
                return false;
            }
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag is static, so getInt(null) reads it; OR sets the bit and AND-NOT clears
                // it, leaving the other bits as they were.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (isDarkColor) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The changed params only take effect once they are passed back to the window.
                window.setAttributes(lp);
                darkFlag.setAccessible(false);
                meizuFlags.setAccessible(false);
                result = true;
            } catch (Exception e) {
                result = false;
            }
        }
        return result;
    }

    /**
     * 小米MIUI 系列
     */
    public static boolean setMiuiDarkMode(Window window, boolean isBlack) {
        String miuiV = "";
        BufferedReader reader = null;
        try {
            // Runs a shell process and reads its first output line as the version; if that fails
            // or yields nothing, the parse below throws and the method returns false.
            java.lang.Process line = Runtime.getRuntime().exec("getprop ro.miui.ui.version.code");
            reader = new BufferedReader(new InputStreamReader(line.getInputStream()), 1024);
            miuiV = reader.readLine();
            reader.close();
        } catch (IOException ignored) {
        } finally {
            if (null != reader) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        boolean processSuccess = false;
        try {
            int miuiVersion = Integer.valueOf(miuiV);
            // Only parsed versions below 7 go on, e.g. 6 continues and 7 returns false.
            if (miuiVersion < 7) {
                processSuccess = true;
            }
        } catch (Exception ignored) {
        }
        if (!processSuccess) {
            return false;
        }

        if (window != null) {
            Class<?> clazz = window.getClass();
            try {
                int darkModeFlag;
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object passed to getInt is not used.
                darkModeFlag = field.getInt(layoutParams);
                Method method = clazz.getMethod("setExtraFlags", int.class, int.class);
                // setExtraFlags takes a value and a mask: passing the flag as both sets it, and 0
                // with the flag as mask clears it.
                if (isBlack) {
                    method.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    method.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                // Translucent flags must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added
                // for setStatusBarColor to take effect; the layout flags let content extend under
                // the status bar.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(window.getContext().getResources().getColor(R.color.white));
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

}
