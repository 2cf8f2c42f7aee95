/*
 * Handles a tap on one action-sheet row: it reports the row's stored index to the callback through
 * onItemClick2, then dismisses the owner's dialog, so the callback runs while the dialog is still
 * showing.
 */
package app.dialog;

import android.view.View;

/**
 * 点击某一项时回调其下标并关闭对话框
 */
class ActionItemClickListener implements View.OnClickListener {
    final int index;
    final ActionSheetDialog owner;
    final ActionSheetDialog.ItemClickListener callback;

    ActionItemClickListener(final ActionSheetDialog owner,
                            final ActionSheetDialog.ItemClickListener callback,
                            final int index) {
        this.owner = owner;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onClick(final View v) {
        this.callback.onItemClick2(this.index);
        this.owner.dialog.dismiss();
    }
}
