package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import app.toast.ScreenAdapter;

/**
 * The constructor inflates getLayoutId() before subclass fields are initialised, so that method
 * must not depend on them.
 */
public abstract class BaseDialog {
    public Context context;
    protected Dialog dialog;
    protected View contentView;

    public BaseDialog(Context context){
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        ScreenAdapter.adaptView(contentView);
    }

    protected abstract int getLayoutId();

    public void dismiss(){
        if(null != dialog){
            dialog.dismiss();
        }
    }

    public Context getContext() {
        return context;
    }

    /**
     * Like show and setCanceledOnTouchOutside, this requires a subclass to have created dialog
     * first.
     */
    public BaseDialog setCancelable(boolean cancelable){
        dialog.setCancelable(cancelable);
        return this;
    }

    /**
     * With false, the soft keyboard stays down when the dialog opens and comes up only when the
     * user taps a text field, which can still be typed in. Needs dialog, like setCancelable.
     */
    public BaseDialog setFocusable(boolean focusable){
        dialog.getWindow().setSoftInputMode(focusable
                ? WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED
                : WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return this;
    }

    public void show(){
        dialog.show();
    }

    public void showDialog(){
        show();
    }

    public BaseDialog setOutsideCancelable(boolean cancel){
        return setCanceledOnTouchOutside(cancel);
    }

    public BaseDialog setCanceledOnTouchOutside(boolean cancel){
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /** The typed amount, or 0 for text that is not a number, so the caller's "<= 0" refusal covers it. */
    protected static float parseAmount(String text) {
        try {
            return Float.valueOf(text);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
