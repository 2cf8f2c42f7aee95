/*
 * Keeps a context and a Dialog for subclasses that supply a layout id; dismissDialog does nothing
 * until the dialog field is assigned.
 */
package com.renvafen.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog showing the layout of getLayoutId().
 */
public abstract class BaseDialog {
    protected Context context;
    protected Dialog dialog;

    public BaseDialog(Context context) {
        this.context = context;
    }

    protected abstract int getLayoutId();

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
