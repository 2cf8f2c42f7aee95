/*
 * Small view helpers: one blends two ARGB colours channel by channel by a fraction, and the other
 * converts pixels to dp using the screen density.
 */
package app.util3;

import android.content.Context;

public class ViewUtil {
    /**
     * Both values must be Integer colours. With fraction 0.5, 0xFF000000 to 0xFFFFFFFF gives alpha
     * 255 and each colour channel 0 + (int)(0.5 * 255) = 127, which is 0xFF7F7F7F.
     */
    public static Object interpolateColor(float fraction, Object startValue, Object endValue) {
        int startInt = (Integer) startValue;
        int startA = (startInt >> 24) & 0xff;
        int startR = (startInt >> 16) & 0xff;
        int startG = (startInt >> 8) & 0xff;
        int startB = startInt & 0xff;

        int endInt = (Integer) endValue;
        int endA = (endInt >> 24) & 0xff;
        int endR = (endInt >> 16) & 0xff;
        int endG = (endInt >> 8) & 0xff;
        int endB = endInt & 0xff;
        return (int) ((startA + (int) (fraction * (endA - startA))) << 24) |
                (int) ((startR + (int) (fraction * (endR - startR))) << 16) |
                (int) ((startG + (int) (fraction * (endG - startG))) << 8) |
                (int) ((startB + (int) (fraction * (endB - startB))));
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int pxToDp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results: 250px at density 3 is 83.33 + 0.5,
        // which gives 83.
        return (int) (pxValue / scale + 0.5f);
    }
}
