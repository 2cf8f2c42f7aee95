/*
 * Wraps a progress dialog with an optional message line. build() inflates and screen-adapts the
 * layout and creates the dialog, so it must run before setCancelable, setMessage,
 * setCanceledOnTouchOutside or show(). dismiss() and isShowing() also work on an instance that was
 * never built.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.toast.ScreenAdapter;
import app.ui.resource.IdResources;
import app.ui.resource.LayoutResources;
import app.ui.resource.StyleResources;

/**
 * Loading框
 */
public class LoadingDialog {

    private Dialog dialog;
    private TextView messageView;
    private Context context;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    public LoadingDialog build() {
        View view = LayoutInflater.from(context).inflate(LayoutResources.layout_custom_loading_view, null);
        ScreenAdapter.adaptView(view);
        messageView = view.findViewById(IdResources.tv_loading_title);
        dialog = new Dialog(context, StyleResources.AlertDialogStyle);
        dialog.setContentView(view);
        // The back key and outside taps cannot close it by default; the setters below can relax
        // this after build().
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        // An unbuilt instance reports false rather than failing.
        return dialog != null && dialog.isShowing();
    }

    public LoadingDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public LoadingDialog setMessage(String message) {
        // A null or empty message hides the text view instead of leaving a blank row.
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        messageView.setText(message);
        return this;
    }

    public LoadingDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
