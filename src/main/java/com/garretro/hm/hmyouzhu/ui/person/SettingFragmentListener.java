/*
 * Serves as both the bottom type-choice dialog listener and the action-sheet item listener. Each
 * callback is forwarded to a static SettingFragment method together with the fragment this object
 * was built with.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import android.view.View;

import app.dialog.ActionSheetDialog;

import com.garretro.hm.hmyouzhu.model.ChooseDialogBean;
import com.garretro.hm.hmyouzhu.widget.BottomDialog;

public final class SettingFragmentListener implements BottomDialog.OnChooseListener, ActionSheetDialog.ItemClickListener {
    public final SettingFragment settingFragment;

    public SettingFragmentListener(SettingFragment settingFragment) {
        this.settingFragment = settingFragment;
    }

    @Override
    public void onItemSelected(View view, ChooseDialogBean chooseDialogBean) {
        SettingFragment.onTypeChosen(settingFragment, view, chooseDialogBean);
    }

    @Override
    public void onItemClick2(final int position) {
        SettingFragment.onTakePhotoClicked(settingFragment, position);
    }
}
