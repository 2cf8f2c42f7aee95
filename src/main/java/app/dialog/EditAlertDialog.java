/*
 * Alert dialog with an editable field for entering a positive number, using the same title and
 * button layout rules as the plain alert. createDialog() must run before any setter or show(): it
 * binds the views, hides the input, buttons and divider, and creates a Dialog 72% of the screen
 * wide. The setters fill in views and set flags that show() reads to choose visibility and button
 * backgrounds. After the dialog is shown, a delayed task focuses the field and raises the soft
 * keyboard. The positive button validates the text before passing the field to the caller's
 * listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renvafen.widget.DividerLine;

import app.toast.ScreenUtil;
import app.toast.UiHelper;
import app.ui.resource.DrawableResources;
import app.ui.resource.LayoutResources;
import app.ui.resource.StyleResources;
import app.ui.resource.id;

public class EditAlertDialog extends BaseDialog {
    private boolean hasTitle = false;
    private boolean hasInput = false;
    private boolean hasPositive = false;
    private boolean hasNegative = false;

    @Override
    protected int getLayoutId() {
        return LayoutResources.view_alertdialog_copy;
    }
    private TextView titleView;
    private Button negativeButton, positiveButton;
    private EditText inputView;
    private DividerLine divider;

    public EditAlertDialog(Context context) {
        super(context);
    }


    @Override
    public void show() {
        // With neither a title nor an input, the default title is shown. Unlike the plain alert,
        // an input without a title leaves the title view as the layout defines it.
        if (!hasTitle && !hasInput) {
            titleView.setText("提示");
            titleView.setVisibility(View.VISIBLE);
        }
        if (hasTitle) {
            titleView.setVisibility(View.VISIBLE);
        }
        if (hasInput) {
            inputView.setVisibility(View.VISIBLE);
        }
        // With no buttons set, a default positive button only closes the dialog and skips the
        // validation that setPositiveButton installs.
        if (!hasPositive && !hasNegative) {
            positiveButton.setText("确定");
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(DrawableResources.alertdialog_single_selector);
            positiveButton.setOnClickListener(new EditDialogDismissListener(this));
        }

        // With two buttons, negative goes left and positive right with the divider between; a lone
        // button uses the full-width selector.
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
        dialog.show();
        // Runs 500 ms after show(); only then is the field focused and the soft keyboard
        // requested.
        inputView.postDelayed(new Runnable() {
            @Override
            public void run() {
                inputView.requestFocus();
                final InputMethodManager inputMethodManager = (InputMethodManager) context.
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                // getSystemService may return null, in which case the keyboard request is skipped.
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
                }
                // Hides the keyboard through the field's window token when the dialog closes. This
                // listener is attached only once the delayed task has run.
                dialog.setOnDismissListener(new DismissListenerWrapper(EditAlertDialog.this, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        inputMethodManager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
                    }
                }));
            }
        },500);
    }


    public EditAlertDialog createDialog() {
        titleView = (TextView) contentView.findViewById(id.tv_dialog_title);
        // The editable field uses the message id of this layout, so that id must refer to an
        // EditText there.
        inputView = (EditText) contentView.findViewById(id.tv_dialog_message);
        inputView.setVisibility(View.GONE);
        negativeButton = (Button) contentView.findViewById(id.btn_dialog_negative);
        negativeButton.setVisibility(View.GONE);
        positiveButton = (Button) contentView.findViewById(id.btn_dialog_positive);
        positiveButton.setVisibility(View.GONE);
        divider = (DividerLine) contentView.findViewById(id.dl_line);
        divider.setVisibility(View.GONE);
        dialog = new Dialog(context, StyleResources.AlertDialogStyle);
        // Same sizing as the plain alert: 72% of the screen width, truncated; for example, 720 px
        // gives 518 px.
        dialog.setContentView(contentView, new ViewGroup.LayoutParams((int) (ScreenUtil.getScreenWidth(context) * 0.72f), ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public EditAlertDialog setInputText(String message) {
        hasInput = true;
        inputView.setText(message);
        // Moves the caret to the end of the new text; for example, "12" places it at index 2, so
        // typing appends.
        inputView.setSelection(inputView.length());
        return this;
    }

    public EditAlertDialog setHint(String hint) {
        // A hint alone also counts as input, so show() makes the field visible.
        hasInput = true;
        inputView.setHint(hint);
        return this;
    }

    /**
     * The optional listener receives the button, then the dialog closes; no input validation
     * applies to this button.
     */
    public EditAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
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
     * Input must be non-empty and parse to a float greater than 0. For example, "0" and "-1" are
     * rejected with a toast, while "0.5" passes. Non-numeric text is rejected the same way.
     */
    public EditAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        hasPositive = true;
        positiveButton.setText(text);
        // The listener receives the EditText rather than the button, so callers read the value
        // from the view argument. The dialog closes only when the input is valid and a listener
        // was given; otherwise it stays open.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加判断
                if (inputView.getText().toString().isEmpty()) {
                    // The empty check comes first, so parseAmount is never called with an empty
                    // string.
                    UiHelper.showToast(context, "数量不能为空");
                } else if (parseAmount(inputView.getText().toString()) <= 0.00f) {
                    UiHelper.showToast(context, "数量不能为小于或者等于0");
                } else {
                    if (listener != null) {
                        listener.onClick(inputView);
                        dialog.dismiss();
                    }
                }
            }
        });
        return this;
    }

    public EditAlertDialog setTitle(String title) {
        hasTitle = true;
        titleView.setText(title);
        return this;
    }

}
