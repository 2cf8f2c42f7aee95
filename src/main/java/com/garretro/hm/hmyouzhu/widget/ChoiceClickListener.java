/*
 * Handles a tap on one row of the bottom choose dialog: it reads the builder's choice at the
 * stored position, hands it with the tapped view to the builder's OnChooseListener, and only then
 * dismisses the dialog.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.view.View;

import com.garretro.hm.hmyouzhu.model.ChooseDialogBean;

public final class ChoiceClickListener implements View.OnClickListener {
    public final BottomDialog.ChooseDialogBuilder builder;
    public final int position;
    public final BottomDialog dialog;

    public ChoiceClickListener(BottomDialog.ChooseDialogBuilder chooseDialogBuilder, int position, BottomDialog bottomDialog) {
        this.builder = chooseDialogBuilder;
        this.position = position;
        this.dialog = bottomDialog;
    }

    @Override
    public final void onClick(View view) {
        this.builder.listener.onItemSelected(view, this.builder.choices.get(this.position));
        this.dialog.dismiss();
    }
}
