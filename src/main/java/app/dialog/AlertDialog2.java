/*
 * Alert dialog with an optional title, an optional message and up to two buttons, built on the
 * inherited context, contentView and dialog fields. createDialog() must run first: it looks up the
 * views, hides the message, buttons and divider, and wraps the content in a styled Dialog. The
 * setters fill in views and record which parts were supplied. show() then picks visibility and
 * button backgrounds from those flags, adding a default title and confirm button when none were
 * given.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.renvafen.widget.DividerLine;

import app.toast.ScreenUtil;
import app.ui.resource.DrawableResources;
import app.ui.resource.LayoutResources;
import app.ui.resource.StyleResources;
import app.ui.resource.id;

public class AlertDialog2 extends BaseDialog {
    private TextView titleView, messageView;
    private Button negativeButton, positiveButton;
    private DividerLine divider;
    private boolean hasTitle = false;
    private boolean hasMessage = false;
    private boolean hasPositive = false;
    private boolean hasNegative = false;
    /**
     * True from show() until this class's dismiss() runs.
     */
    private boolean shown = false;

    public boolean isShown() {
        return shown;
    }

    @Override
    public void dismiss() {
        shown = false;
        super.dismiss();
    }

    @Override
    protected int getLayoutId() {
        return LayoutResources.view_alertdialog;
    }

    @Override
    public void show() {
        // With neither a title nor a message, a default title is shown so the dialog is not empty.
        if (!hasTitle && !hasMessage) {
            titleView.setText("提示");
            titleView.setVisibility(View.VISIBLE);
        }
        if (hasTitle) {
            titleView.setVisibility(View.VISIBLE);
        } else if (hasMessage) {
            titleView.setVisibility(View.GONE);
        }
        if (hasMessage) {
            messageView.setVisibility(View.VISIBLE);
        }
        // With no buttons set, a default positive button is shown whose listener only closes the
        // dialog.
        if (!hasPositive && !hasNegative) {
            positiveButton.setText("确定");
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(DrawableResources.alertdialog_single_selector);
            positiveButton.setOnClickListener(new AlertDialogDismissListener(this));
        }

        // With two buttons, negative sits on the left and positive on the right with the divider
        // between them; a lone button uses the full-width selector.
        if (hasPositive && hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(DrawableResources.alertdialog_right_selector);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(DrawableResources.alertdialog_left_selector);
            divider.setVisibility(View.VISIBLE);
        }

        if (hasPositive && !hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(DrawableResources.alertdialog_single_selector);
        }

        if (!hasPositive && hasNegative) {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(DrawableResources.alertdialog_single_selector);
        }
        shown = true;
        dialog.show();
    }


    public AlertDialog2(Context context) {
        super(context);
    }

    public AlertDialog2 createDialog() {
        titleView = (TextView) contentView.findViewById(id.tv_dialog_title);
        messageView = (TextView) contentView.findViewById(id.tv_dialog_message);
        messageView.setVisibility(View.GONE);
        negativeButton = (Button) contentView.findViewById(id.btn_dialog_negative);
        negativeButton.setVisibility(View.GONE);
        positiveButton = (Button) contentView.findViewById(id.btn_dialog_positive);
        positiveButton.setVisibility(View.GONE);
        divider = (DividerLine) contentView.findViewById(id.dl_line);
        divider.setVisibility(View.GONE);
        dialog = new Dialog(context, StyleResources.AlertDialogStyle);
        // Width is 72% of the screen width, truncated; for example, 1080 px gives 777 px. Height
        // wraps the content.
        dialog.setContentView(contentView, new ViewGroup.LayoutParams((int) (ScreenUtil.getScreenWidth(context) * 0.72f), ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public AlertDialog2 setMessage(String message) {
        hasMessage = true;
        messageView.setText(message);
        return this;
    }

    /**
     * The given listener, if any, runs before the dialog closes; passing null makes this a plain
     * close button.
     */
    public AlertDialog2 setNegativeButton(String text, final View.OnClickListener listener) {
        hasNegative = true;
        negativeButton.setText(text);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }



    /**
     * Same pattern as the negative button: optional listener first, then dismissal of the inner
     * Dialog.
     */
    public AlertDialog2 setPositiveButton(String text, final View.OnClickListener listener) {
        hasPositive = true;
        positiveButton.setText(text);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public AlertDialog2 setTitle(String title) {
        hasTitle = true;
        titleView.setText(title);
        return this;
    }

}
