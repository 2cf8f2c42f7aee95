/*
 * Click handler for show()'s default confirm button; it dismisses the alert's inner Dialog
 * directly.
 */
package app.dialog;

import android.view.View;

class AlertDialogDismissListener implements View.OnClickListener {
    final AlertDialog2 dialog;

    AlertDialogDismissListener(AlertDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dialog.dismiss();
    }
}
