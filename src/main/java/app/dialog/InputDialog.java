/*
 * Builds a modal amount-entry dialog. initViews() looks up the title, input, two buttons and
 * divider, hides all but the title, and creates the sized dialog. The setters record which parts
 * were configured, and show() reveals only those parts, with matching button backgrounds. A text
 * watcher keeps the input to at most two decimal places and prefixes a leading point with zero.
 * The confirm button rejects empty or non-positive amounts with a toast. initViews() must run
 * before any setter or show(), since those use the views and dialog it creates.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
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
import app.ui.resource.IdResources;
import app.ui.resource.LayoutResources;
import app.ui.resource.StyleResources;

public class InputDialog extends BaseDialog {

    private TextView titleView;
    private EditText inputEdit;
    private Button positiveButton, negativeButton;
    private DividerLine divider;
    //小数位超过两位时为true
    boolean exceedsDecimals;
    /**
     * These flags record which setters ran; show() reads them to decide visibility, so every
     * setter must be called before show().
     */
    private boolean hasTitle = false, hasText = false;
    private boolean hasPositive = false, hasNegative = false;

    public InputDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return LayoutResources.view_alertdialog_copy_refund;//自定义的弹出框布局
    }

    public InputDialog initViews() {
        titleView = contentView.findViewById(IdResources.tv_dialog_title);//提示框标题
        inputEdit = contentView.findViewById(IdResources.tv_dialog_message);//输入框
        inputEdit.setVisibility(View.GONE);
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                //如果包含小数点的话。
                if (charSequence.toString().contains(".")) {
                    // Counts the point plus the digits after it: "1.234" gives 5 - 1 = 4, so three
                    // decimals set the flag, while "1.23" gives 4 - 1 = 3 and clears it.
                    int decimalLength = charSequence.length() - charSequence.toString().lastIndexOf(".");
                    if (decimalLength >= 4) {
                        exceedsDecimals = true;
                    } else {
                        exceedsDecimals = false;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null) {
                    return;
                }

                // Drops the last typed character; setText re-enters this watcher, which recomputes
                // the flag from the shorter text, e.g. "1.234" becomes "1.23" and the flag is
                // cleared.
                if (exceedsDecimals) {
                    inputEdit.setText(editable.toString().substring(0, editable.toString().length() - 1));
                    inputEdit.setSelection(inputEdit.getText().length());
                }

                // A leading point gets a zero, so ".5" becomes "0.5"; the cursor is moved back to
                // the end because setText resets it.
                if (editable.toString().startsWith(".")) {
                    inputEdit.setText("0" + editable);
                    inputEdit.setSelection(inputEdit.getText().length());
                }

            }
        });

        negativeButton = contentView.findViewById(IdResources.btn_dialog_negative);//提示框左侧按钮
        negativeButton.setVisibility(View.GONE);
        positiveButton = contentView.findViewById(IdResources.btn_dialog_positive);//提示框右侧按钮
        positiveButton.setVisibility(View.GONE);
        divider = contentView.findViewById(IdResources.dl_line);//分割线
        divider.setVisibility(View.GONE);//按钮之间分割线的显示状态
        dialog = new Dialog(context, StyleResources.AlertDialogStyle);
        // The dialog is 72% of the screen width, e.g. (int)(1080 * 0.72f) = 777 px on a 1080 px
        // wide screen, with height following the content.
        dialog.setContentView(contentView, new ViewGroup.LayoutParams((int) (ScreenUtil.getScreenWidth(context) * 0.72f), ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * @param message
     * @return 输入框内设置初始文本
     */
    public InputDialog setInputText(String message) {
        // Marking text as present is what makes show() reveal the input; without this call the
        // input field stays hidden.
        hasText = true;
        inputEdit.setText(message);
        //将光标移至文字末尾
        inputEdit.setSelection(inputEdit.length());
        return this;
    }

    /**
     * @param title
     * @return 提示框标题
     */
    public InputDialog setTitle(String title) {
        hasTitle = true;
        titleView.setText(title);
        return this;
    }

    /**
     * @param text
     * @param listener
     * @return 右侧确定按钮，输入为空或不大于0时提示
     */
    public InputDialog setPositiveButton(String text,
                                         final View.OnClickListener listener) {
        hasPositive = true;
        positiveButton.setText(text);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty, non-numeric or non-positive value only shows a toast and keeps the
                // dialog open.
                if (inputEdit.getText().toString().isEmpty()) {
                    UiHelper.showToast(context, "数量不能为空");
                } else {
                    if (parseAmount(inputEdit.getText().toString()) <= 0) {
                        UiHelper.showToast(context, "数量不能为小于或者等于0");
                    } else {
                        // The listener receives the EditText itself so it can read the amount;
                        // with a null listener a valid value leaves the dialog open.
                        if (listener != null) {
                            listener.onClick(inputEdit);
                            dialog.dismiss();
                        }
                    }
                }
            }
        });
        return this;
    }

    /**
     * @param text
     * @param listener
     * @return 左侧按钮，点击后关闭弹出框
     */
    public InputDialog setNegativeButton(String text,
                                         final View.OnClickListener listener) {
        hasNegative = true;
        negativeButton.setText(text);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the confirm button, this closes the dialog on every click, whether or not
                // a listener was given.
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }


    @Override
    public void show() {

        // With neither a title nor initial text, the title falls back to a default prompt so the
        // dialog is not blank.
        if (!hasTitle && !hasText) {
            titleView.setText("提示");
            titleView.setVisibility(View.VISIBLE);
        }
        if (hasTitle) {
            titleView.setVisibility(View.VISIBLE);
        }
        if (hasText) {
            inputEdit.setVisibility(View.VISIBLE);
        }
        // With no buttons configured, the positive button becomes a single default confirm that
        // only closes the dialog through DismissListener, without the amount check.
        if (!hasPositive && !hasNegative) {
            positiveButton.setText("确定");
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton
                    .setBackgroundResource(DrawableResources.alertdialog_single_selector);
            positiveButton.setOnClickListener(new DismissListener(this));
        }

        // Two buttons get left and right backgrounds with the divider shown between them; a lone
        // button takes the single background instead.
        if (hasPositive && hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton
                    .setBackgroundResource(DrawableResources.alertdialog_right_selector);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton
                    .setBackgroundResource(DrawableResources.alertdialog_left_selector);
            divider.setVisibility(View.VISIBLE);
        }

        if (hasPositive && !hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton
                    .setBackgroundResource(DrawableResources.alertdialog_single_selector);
        }

        if (!hasPositive && hasNegative) {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton
                    .setBackgroundResource(DrawableResources.alertdialog_single_selector);
        }
        // The 200 ms delay lets the dialog window appear before focus and the soft keyboard are
        // requested; the dismiss listener that hides the keyboard is only installed once this
        // runs.
        dialog.show();
        //延迟获取焦点并弹出软键盘
        inputEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                inputEdit.requestFocus();//获取输入框焦点
                //显示软键盘
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(inputEdit, InputMethodManager.SHOW_IMPLICIT);
                }

                //当弹窗消失时隐藏软键盘
                dialog.setOnDismissListener(new DismissListenerWrapper(InputDialog.this, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // getCurrentFocus() supplies the window token needed to hide the keyboard;
                        // when nothing has focus the keyboard is left as it is.
                        if (inputMethodManager != null && dialog.getCurrentFocus() != null) {
                            inputMethodManager.hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                }));
            }
        }, 200);//延迟200ms
    }
}
