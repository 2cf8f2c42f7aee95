/*
 * Scales views laid out for a design resolution to the real screen. initScale stores screen size,
 * design size and a diagonal ratio in static fields shared by every caller. adaptActivity and
 * adaptView then walk the view tree and rescale text size, compound drawable padding, fixed layout
 * sizes, padding and margins. Horizontal values use the width ratio, vertical ones the height
 * ratio and text the diagonal ratio. Values are scaled from their current state, so adapting the
 * same view twice scales it twice.
 */
package app.toast;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ScreenAdapter {

    private static int screenWidth;
    private static int screenHeight;
    private static int designWidth;
    private static int designHeight;
    /**
     * Ratio of screen diagonal to design diagonal, e.g. 2203 / 1469 ≈ 1.5 for 1080x1920 against
     * 720x1280.
     */
    private static double scale;

    public static void adaptActivity(Activity activity) {
        // Until initScale stores positive screen sizes, adapting is a no-op.
        if (screenWidth < 1 || screenHeight < 1) {
            return;
        }
        View rootView = activity.getWindow().getDecorView();
        adaptView(rootView);
    }

    public static void adaptView(View view) {
        if (null == view || screenWidth < 1 || screenHeight < 1) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            double size = textView.getTextSize() * scale;
            textView.setIncludeFontPadding(false);
            // getTextSize is in pixels, so setting it back in COMPLEX_UNIT_PX avoids another
            // density conversion; 30px at scale 1.5 becomes 45px.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) size);
            int padding = textView.getCompoundDrawablePadding();
            if (padding > 0) {
                Drawable[] drawables = textView.getCompoundDrawables();
                // Indices 0 and 2 are the left and right drawables and use the width ratio; 1 and
                // 3 are top and bottom and use the height ratio. Padding is one value scaled from
                // the original each time, so the last non-null drawable decides which ratio wins.
                for (int id = 0; id < drawables.length; id++) {
                    if (null != drawables[id]) {
                        switch (id) {
                            case 0:
                            case 2:
                                textView.setCompoundDrawablePadding(scaleWidth(padding));
                                break;
                            case 1:
                            case 3:
                                textView.setCompoundDrawablePadding(scaleHeight(padding));
                                break;
                        }
                    }
                }
            }
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            int userSetWidth = layoutParams.width;
            // Only explicit sizes are scaled; MATCH_PARENT and WRAP_CONTENT are negative and would
            // otherwise go through scaleWidth and scaleHeight.
            if (userSetWidth > 0) {
                layoutParams.width = scaleWidth(userSetWidth);
            }
            int userSetHeight = layoutParams.height;
            if (userSetHeight > 0) {
                layoutParams.height = scaleHeight(userSetHeight);
            }
        }
        int paddingLeft = view.getPaddingLeft();
        int paddingTop = view.getPaddingTop();
        int paddingRight = view.getPaddingRight();
        int paddingBottom = view.getPaddingBottom();
        // Padding of 0 or 1 stays unchanged through the scale helpers.
        view.setPadding(scaleWidth(paddingLeft), scaleHeight(paddingTop), scaleWidth(paddingRight), scaleHeight(paddingBottom));

        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            if (null != marginLayoutParams) {
                int leftMargin = marginLayoutParams.leftMargin;
                int topMargin = marginLayoutParams.topMargin;
                int rightMargin = marginLayoutParams.rightMargin;
                int bottomMargin = marginLayoutParams.bottomMargin;
                marginLayoutParams.leftMargin = scaleWidth(leftMargin);
                marginLayoutParams.topMargin = scaleHeight(topMargin);
                marginLayoutParams.rightMargin = scaleWidth(rightMargin);
                marginLayoutParams.bottomMargin = scaleHeight(bottomMargin);
            }
        }

        // Recurses depth-first, so one call on the decor view adapts the whole window.
        if (view instanceof ViewGroup) {
            int count = ((ViewGroup) view).getChildCount();
            for (int j = 0; j < count; j++) {
                View childView = ((ViewGroup) view).getChildAt(j);
                if (null != childView) {
                    adaptView(childView);
                }
            }
        }
    }

    public static int scaleSize(int size) {
        // Truncates toward zero: 11 at scale 1.5 gives 16.
        return (int) (size * scale);
    }

    public static int scaleHeight(int height) {
        // 0 and 1 pass through unchanged; other values, negatives included, are scaled. initScale
        // must run first, or designHeight is 0 and the division throws.
        if (height < 2 && height >= 0) {
            return height;
        }
        // Multiplying before dividing keeps integer precision: 100 with screen 1920 and design
        // 1280 gives 150.
        return (screenHeight * height / designHeight);
    }

    public static double getScale() {
        return scale;
    }

    public static int scaleWidth(int width) {
        if (width < 2 && width >= 0) {
            return width;
        }
        return (screenWidth * width / designWidth);
    }

    public static int scaleFont(int size) {
        // Unlike scaleWidth and scaleHeight, negative sizes also pass through unchanged.
        if (size < 2) {
            return size;
        }
        // Each term is truncated on its own before averaging, so the result can be one below the
        // exact mean.
        int width = (screenWidth * size / designWidth) + (screenHeight * size / designHeight);
        return width / 2;
    }

    public static void initScale(Activity activity, boolean excludeStatusBar, int designWidth, int designHeight) {
        // Invalid design sizes leave any earlier stored state untouched.
        if (designWidth < 1 || designHeight < 1) {
            return;
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        // Sizes are read once here; later rotation changes nothing until initScale runs again.
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();
        if (excludeStatusBar) {//解决全屏、非全屏时的分辨率差距
            // Subtracting the height from StatusBarHelper.getStatusBarHeight scales vertical
            // values against the area below the status bar.
            screenHeight = screenHeight - StatusBarHelper.getStatusBarHeight(activity);
        }
        ScreenAdapter.screenWidth = screenWidth;
        ScreenAdapter.screenHeight = screenHeight;
        ScreenAdapter.designWidth = designWidth;
        ScreenAdapter.designHeight = designHeight;
        double screenSize = Math.sqrt(Math.pow(screenWidth, 2) + Math.pow(screenHeight, 2));
        double designSize = Math.sqrt(Math.pow(designWidth, 2) + Math.pow(designHeight, 2));
        scale = screenSize / designSize;
    }

}
