/*
 * Builds a bottom-anchored list dialog of tappable text rows. Callers queue items with
 * addSheetItem, call build() to inflate the layout and create the Dialog, optionally set cancel
 * behaviour, then call show(). show() turns each queued item into a row in the scroll container
 * and displays the dialog. build() must come before setCanceledOnTouchOutside, setCancelable and
 * show(), because they all use the dialog it creates. Tapping a row reports a one-based position
 * to that item's listener and closes the dialog; the cancel button closes it and, when a cancel
 * callback is set, passes an empty Uri array to a web fragment's stored callback.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renvafen.widget.DividerLine;
import com.garretro.hm.hmyouzhu.ui.web.WebFragment;

import java.util.ArrayList;
import java.util.List;

import app.brand.ui.CallbackRouter;
import app.toast.ScreenAdapter;
import app.toast.ScreenUtil;
import app.ui.resource.ColorResources;
import app.ui.resource.DrawableResources;
import app.ui.resource.LayoutResources;
import app.ui.resource.StyleResources;
import app.ui.resource.id;
import util.ListUtils;

public class ActionSheetDialog {
    private Context context;
    Dialog dialog;
    /**
     * Items queued by addSheetItem, in call order; stays null until the first add.
     */
    private List<SheetItem> sheetItems;
    /**
     * Any non-null value must be a CallbackRouter whose target is a WebFragment, because the
     * cancel handler casts it that way.
     */
    private CancelCallback cancelCallback;
    private ScrollView scrollView;
    private LinearLayout itemContainer;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }


    /**
     * Only stores text, color and listener; the row view is made later in show(). A null color
     * falls back to a fixed default there; any other value must be a string Color.parseColor
     * accepts, such as "#ff0000".
     */
    public ActionSheetDialog addSheetItem(String text,String color, ItemClickListener listener) {
        if (sheetItems == null)
            sheetItems = new ArrayList<>();
        SheetItem item = new SheetItem(text,color, listener);
        sheetItems.add(item);
        return this;
    }

    /**
     * Inflates the sheet layout, keeps the scroll view and item container that show() fills, wires
     * the cancel button and creates the styled Dialog. Calling it again replaces the dialog and
     * both view references.
     */
    public ActionSheetDialog build() {
        final View view = LayoutInflater.from(context).inflate(LayoutResources.view_actionsheet, null);
        ScreenAdapter.adaptView(view);

        //设置dialog的宽度为当屏幕的宽度
        view.setMinimumWidth(ScreenUtil.getScreenWidth(context));
        scrollView = (ScrollView) view.findViewById(id.sLayout_content);
        itemContainer = (LinearLayout) view.findViewById(id.lLayout_content);
        // 定义Dialog布局和参数
        TextView tv_title = (TextView) view.findViewById(id.tv_dialog_title);

        DividerLine dividerLine = (DividerLine) view.findViewById(id.dl_line);

        // 设置按钮布局
        view.findViewById(id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before touching the callback, so the dialog is already closing
                // whatever the code below does.
                dialog.dismiss();
                if (cancelCallback != null) {
                    // Any CancelCallback that is not a CallbackRouter, or whose target is not a
                    // WebFragment, throws ClassCastException on these casts.
                    CallbackRouter router = (CallbackRouter) cancelCallback;
                    WebFragment webFragment = (WebFragment) router.target;
                    // Hands the fragment's stored callback an empty Uri array, then nulls the
                    // field so the same callback is not invoked a second time.
                    webFragment.mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
                    webFragment.mUploadMessageForAndroid5 = null;
                }
            }
        });
        //这个地方加上需要主题的支持
        dialog = new Dialog(context, StyleResources.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // START|BOTTOM with zero x and y offsets pins the window to the bottom-left corner;
            // together with the minimum width set to the screen width, the sheet spans the bottom
            // edge.
            dialogWindow.setGravity(Gravity.START | Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.x = 0; // 新位置X坐标
            lp.y = 0; // 新位置Y坐标
            dialogWindow.setAttributes(lp);
        }

        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCancelCallback(CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
        return this;
    }

    /**
     * Rows are created here rather than in build(), so items added after build() still appear.
     * With no queued items, the dialog is shown with no rows.
     */
    public void show() {
        if (!ListUtils.isEmpty(sheetItems)) {
            int size = sheetItems.size();
            // 添加菜单项
            // 限定试图的最大高度
            if (size >= 7) {
                // Seven or more rows cap the scroll view at half the screen height; for example, a
                // 1920 px tall screen gives 960 px, so long lists scroll instead of growing the
                // sheet. Fewer rows keep the layout's own height.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollView
                        .getLayoutParams();
                params.height = ScreenUtil.getScreenHeight(context)/2;
                scrollView.setLayoutParams(params);
            }

            // i runs from 1 to size, so the first item is position 1; this is the same value
            // listeners receive.
            for (int i = 1; i <= size; i++) {
                final SheetItem sheetItem = sheetItems.get(i-1);
                String strItem = sheetItem.text;
                String color = sheetItem.color;
                final ItemClickListener listener = sheetItem.listener;
                TextView textView = new TextView(context);
                textView.setText(strItem);
                textView.setTextSize(15);
                textView.setGravity(Gravity.CENTER);
                View view = null;
                // 背景图片
                if (size == 1) {
                    textView.setBackgroundResource(DrawableResources.actionsheet_single_selector); //只有一个选项
                } else {
                    // For three items: i=1 gets the top selector and a divider, i=2 the middle
                    // selector and a divider, and i=3 the bottom selector and no divider. Dividers
                    // therefore sit only between rows.
                    if (i == 1) {
                        textView.setBackgroundResource(DrawableResources.actionsheet_top_selector);
                        // A divider is a full-width DividerLine, 1 px high, in the line color,
                        // added right after its row.
                        view = new DividerLine(context, null);
                        view.setBackgroundColor(context.getResources().getColor(ColorResources.line_color));
                        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, 1);
                        view.setLayoutParams(linearParams);
                    } else if (i < size) {
                        textView.setBackgroundResource(DrawableResources.actionsheet_middle_selector);
                        view = new DividerLine(context, null);
                        view.setBackgroundColor(context.getResources().getColor(ColorResources.line_color));

                        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, 1);
                        view.setLayoutParams(linearParams);
                    } else {
                        textView.setBackgroundResource(DrawableResources.actionsheet_bottom_selector);
                    }
                }
                // 字体颜色
                if (color == null) {
                    textView.setTextColor(Color.parseColor("#4d94d9"));
                } else {
                    // Color.parseColor throws IllegalArgumentException for strings it cannot read,
                    // so each item's color must be a valid color string.
                    textView.setTextColor(Color.parseColor(color));
                }
                // 高度
                int height = ScreenAdapter.scaleHeight(100);
                // 大小
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, height);
                textView.setLayoutParams(linearParams);
                // 点击事件
                final int index = i;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener runs before the dialog is dismissed.
                        listener.onItemClick2(index);
                        dialog.dismiss();
                    }
                });

                itemContainer.addView(textView);
                // Only the first and middle rows create a divider, so nothing follows the last row
                // or a single row.
                if(view!=null)
                    itemContainer.addView(view);
            }
        }
        dialog.show();
    }

    /**
     * Receives the one-based row position; for example, 2 for the second item added.
     */
    public interface ItemClickListener {
        void onItemClick2(int position);
    }
    /**
     * Marker interface with no methods; the cancel handler uses it only through a cast.
     */
    public interface CancelCallback{

    }

    /**
     * Holds one queued row's text, color string (null for the default) and click listener until
     * show() builds the view.
     */
    private class SheetItem {
        String text;
        String color;
        ItemClickListener listener;

        SheetItem(String text, String color,ItemClickListener listener) {
            this.text = text;
            this.listener = listener;
            this.color = color;
        }
    }
}
