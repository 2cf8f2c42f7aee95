/*
 * Click listener that dismisses the given InputDialog's underlying dialog; show() installs it on
 * the default confirm button.
 */
package app.dialog;

import android.view.View;

class DismissListener implements View.OnClickListener {
    final InputDialog dialog;

    DismissListener(InputDialog inputDialog) {
        this.dialog = inputDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dialog.dismiss();
    }
}
