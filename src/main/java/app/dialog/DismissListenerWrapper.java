/*
 * Forwards a dialog's dismiss event to the wrapped listener, doing nothing when that listener is
 * null; the BaseDialog given to the constructor is not kept.
 */
package app.dialog;

import android.content.DialogInterface;

/**
 * 转发对话框的 Dismiss 事件
 */
class DismissListenerWrapper implements DialogInterface.OnDismissListener {
    final DialogInterface.OnDismissListener listener;

    DismissListenerWrapper(final BaseDialog dialog,
                           final DialogInterface.OnDismissListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        if (listener != null) {
            listener.onDismiss(dialog);
        }
    }
}
