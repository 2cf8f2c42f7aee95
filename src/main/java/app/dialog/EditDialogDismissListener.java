/*
 * Click handler for the edit dialog's default confirm button; it dismisses the inner Dialog
 * without checking the input.
 */
package app.dialog;

import android.view.View;

class EditDialogDismissListener implements View.OnClickListener {
    final EditAlertDialog dialog;

    EditDialogDismissListener(EditAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dialog.dismiss();
    }
}
