/*
 * Shows a content view in a popup next to an anchor, with an optional arrow pointing at the
 * anchor's horizontal center. Callers chain the setters, and setContent must come before the base
 * class show(), which measures the wrapped frame into popupWidth and popupHeight and then calls
 * computeLocation. computeLocation clamps the x position to the screen edges and picks a side from
 * arrowMode, flipping it when there is no room. It then places the arrow, chooses an enter
 * animation and returns the popup's screen point.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import resource.AnimResources;
import resource.IdResources;
import app.ui.resource.LayoutResources;

public class ArrowPopup extends BasePopupWindow2 {
    private FrameLayout contentLayout;
    private ImageView arrowDownView;
    private ImageView arrowUpView;
    private int anchorCenterX;
    /**
     * offsetX and offsetY hold the top-left screen position from the last computeLocation call.
     */
    private int offsetX = -1, offsetY = -1;
    private int edgeMargin = 0;
    private int yOffset = 0;
    private int animationMode = ANIMATION_MODE_AUTO;

    //箭头朝上, 显示在锚点下方
    public static final int ARROW_DIRECTION_TOP = 1;
    //箭头朝下, 显示在锚点上方
    public static final int ARROW_DIRECTION_BOTTOM = 0;
    //不显示箭头, 与锚点顶部对齐
    public static final int ARROW_DIRECTION_NONE = 2;

    //从左侧弹出的动画
    public static final int ANIMATION_MODE_LEFT = 1;
    //从右侧弹出的动画
    public static final int ANIMATION_MODE_RIGHT = 2;
    //从中间弹出的动画
    public static final int ANIMATION_MODE_CENTER = 3;
    //按锚点在屏幕中的位置选择动画
    public static final int ANIMATION_MODE_AUTO = 4;

    /**
     * arrowMode is the side the caller asked for; arrowDirection is the side actually used after
     * computeLocation flips it for lack of room.
     */
    private int arrowMode = ARROW_DIRECTION_NONE;
    private int arrowDirection = ARROW_DIRECTION_NONE;

    public ArrowPopup(Context context) {
        super(context);
    }

    private void setArrowVisible(View arrowView, boolean visible) {
        if (arrowView != null) {
            arrowView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public ArrowPopup setYOffset(int yOffset) {
        this.yOffset = yOffset;
        return this;
    }

    @Override
    protected Point computeLocation(View contentView, View anchorView) {
        if (anchorView != null) {
            int[] anchorLocation = new int[2];
            anchorView.getLocationOnScreen(anchorLocation);

            int absoluteAnchorCenterX = anchorLocation[0] + anchorView.getWidth() / 2;
            this.anchorCenterX = absoluteAnchorCenterX;
            // On the left half the popup is centered on the anchor but kept edgeMargin from the
            // left edge; e.g. anchor center 200 and popup width 600 give a left of -100, so with
            // margin 0 offsetX becomes 0.
            if (absoluteAnchorCenterX < screenSize.x / 2) {
                int leftPositionOfPopup = anchorCenterX - popupWidth / 2;
                if (leftPositionOfPopup > edgeMargin) {
                    offsetX = leftPositionOfPopup;
                } else {
                    offsetX = edgeMargin;
                }
            } else {
                // On the right half it is centered but kept edgeMargin from the right edge; e.g.
                // screen 1080, anchor center 900, popup width 600, margin 0: 300 + 900 = 1200 is
                // not below 1080, so offsetX = 480.
                if (popupWidth / 2 + anchorCenterX < (screenSize.x - edgeMargin)) {
                    offsetX = anchorCenterX - popupWidth / 2;
                } else {
                    offsetX = (screenSize.x - edgeMargin) - popupWidth;
                }
            }

            arrowDirection = arrowMode;
            switch (arrowMode) {
                case ARROW_DIRECTION_BOTTOM: {
                    // The popup goes above the anchor; if its top would be above the screen top,
                    // it moves below the anchor and the arrow points up instead.
                    offsetY = anchorLocation[1] - popupHeight;
                    if (offsetY < 0) {
                        offsetY = anchorLocation[1] + anchorView.getHeight();
                        arrowDirection = ARROW_DIRECTION_TOP;
                    }
                    break;
                }
                case ARROW_DIRECTION_TOP: {
                    offsetY = anchorLocation[1] + anchorView.getHeight();
                    // The popup goes below the anchor; if its bottom would pass the screen bottom,
                    // it moves above the anchor and the arrow points down instead.
                    if (offsetY > screenSize.y - 0 - popupHeight) {
                        offsetY = anchorLocation[1] - popupHeight;
                        arrowDirection = ARROW_DIRECTION_BOTTOM;
                    }
                    break;
                }
                case ARROW_DIRECTION_NONE: {
                    offsetY = anchorLocation[1];
                    break;
                }
            }
        } else {
            // Without an anchor the popup is centered on the screen with no arrow.
            offsetX = (screenSize.x - popupWidth) / 2;
            offsetY = (screenSize.y - popupHeight) / 2;
            arrowDirection = ARROW_DIRECTION_NONE;
        }
        View arrowView = null;
        switch (arrowDirection) {
            case ARROW_DIRECTION_BOTTOM: {
                setArrowVisible(arrowDownView, true);
                setArrowVisible(arrowUpView, false);
                arrowView = arrowDownView;
                // The margin leaves room for the down arrow under the content; the measured sizes
                // come from the measure pass show() runs before this method.
                FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
                p.bottomMargin = arrowView.getMeasuredHeight();
                p.topMargin = 0;
                break;
            }
            case ARROW_DIRECTION_TOP: {
                setArrowVisible(arrowDownView, false);
                setArrowVisible(arrowUpView, true);
                arrowView = arrowUpView;
                FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
                p.topMargin = arrowView.getMeasuredHeight();
                p.bottomMargin = 0;
                break;
            }
            case ARROW_DIRECTION_NONE: {
                setArrowVisible(arrowDownView, false);
                setArrowVisible(arrowUpView, false);
                break;
            }
        }

        // Places the arrow's middle under the anchor center, relative to the popup's left edge;
        // e.g. anchor center 200, offsetX 0, arrow width 40 give a left margin of 180.
        if (arrowView != null) {
            int arrowViewWidth = arrowView.getMeasuredWidth();
            ((ViewGroup.MarginLayoutParams) arrowView.getLayoutParams()).leftMargin =
                    anchorCenterX - offsetX - arrowViewWidth / 2;
        }

        int windowWidth = screenSize.x;

        // showWidth, the anchor center less half the up arrow's width, is used only by the
        // automatic animation choice.
        int showWidth = anchorCenterX;
        if (arrowUpView != null) {
            showWidth -= arrowUpView.getMeasuredWidth() / 2;
        }
        // A popup above the anchor uses the PopUpMenu styles; any other placement uses
        // PopDownMenu.
        boolean isArrowDown = arrowDirection == ARROW_DIRECTION_BOTTOM;
        switch (animationMode) {
            case ANIMATION_MODE_CENTER:
                popupWindow.setAnimationStyle(
                        isArrowDown ? AnimResources.UI_Animation_PopUpMenu_Center : AnimResources.UI_Animation_PopDownMenu_Center);
                break;
            case ANIMATION_MODE_RIGHT:
                popupWindow.setAnimationStyle(
                        isArrowDown ? AnimResources.UI_Animation_PopUpMenu_Right : AnimResources.UI_Animation_PopDownMenu_Right);
                break;
            case ANIMATION_MODE_LEFT:
                popupWindow.setAnimationStyle(
                        isArrowDown ? AnimResources.UI_Animation_PopUpMenu_Left : AnimResources.UI_Animation_PopDownMenu_Left);
                break;
            case ANIMATION_MODE_AUTO: {
                // The screen is split into quarters: at width 1080, showWidth up to 270 animates
                // from the left, 271 to 809 from the center, and 810 or more from the right.
                if (showWidth <= windowWidth / 4) {
                    popupWindow.setAnimationStyle(
                            isArrowDown ? AnimResources.UI_Animation_PopUpMenu_Left : AnimResources.UI_Animation_PopDownMenu_Left);
                } else if (showWidth > windowWidth / 4 && showWidth < windowWidth / 4 * 3) {
                    popupWindow.setAnimationStyle(
                            isArrowDown ? AnimResources.UI_Animation_PopUpMenu_Center : AnimResources.UI_Animation_PopDownMenu_Center);
                } else {
                    popupWindow.setAnimationStyle(
                            isArrowDown ? AnimResources.UI_Animation_PopUpMenu_Right : AnimResources.UI_Animation_PopDownMenu_Right);
                }
                break;
            }
        }

        // This local shadows the field, so the caller's extra yOffset applies only when the popup
        // sits below the anchor.
        int yOffset = 0;
        if (arrowDirection == ARROW_DIRECTION_BOTTOM) {
            yOffset = 0;
        } else if (arrowDirection == ARROW_DIRECTION_TOP) {
            yOffset = this.yOffset;
        }

        return new Point(offsetX + 0, offsetY + yOffset);
    }

    /**
     * Only the up arrow's image changes, and setContent must have run first or arrowUpView is
     * null.
     */
    public ArrowPopup setArrowImage(@DrawableRes int drawableResId) {
        arrowUpView.setImageResource(drawableResId);
        return this;
    }

    public ArrowPopup setAnimationMode(int mode) {
        this.animationMode = mode;
        return this;
    }

    /**
     * Inflates the popup frame, keeps its arrow views and content frame for computeLocation, and
     * passes the frame to setContentView.
     */
    public ArrowPopup setContent(View contentView) {
        FrameLayout container = (FrameLayout) LayoutInflater.from(context).
                inflate(LayoutResources.layout_common_popup, null, false);
        arrowDownView = container.findViewById(IdResources.iv_arrow_down);
        arrowUpView = container.findViewById(IdResources.iv_arrow_up);
        contentLayout = container.findViewById(IdResources.fl_content);
        contentLayout.addView(contentView);

        this.setContentView(container);
        return this;
    }


    public ArrowPopup setWindowMargin(int edgeMargin) {
        this.edgeMargin = edgeMargin;
        return this;
    }

    public ArrowPopup setArrowMode(int mode) {
        arrowMode = mode;
        return this;
    }
}
