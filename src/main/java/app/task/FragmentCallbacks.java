/*
 * Adapter that routes the photo adapter's add-photo callback and the action sheet's item clicks to
 * static LyFragment methods, always passing the fragment given at construction.
 */
package app.task;

import com.garretro.hm.hmyouzhu.adapter.SelectPhotoAdapter;
import com.garretro.hm.hmyouzhu.ui.kf.LyFragment;

import app.dialog.ActionSheetDialog;

/**
 * 弹框
 *
 */
public final class FragmentCallbacks implements SelectPhotoAdapter.OnAddPhotoListener, ActionSheetDialog.ItemClickListener {
    public final LyFragment fragment;

    @Override
    public void onAddPhoto() {
        LyFragment.showPhotoPickerDialog(this.fragment);
    }

    @Override
    public void onItemClick2(int position) {
        // The clicked position is passed through unchanged as the second argument.
        LyFragment.onStoragePermissionResult(this.fragment, position);
    }

    public FragmentCallbacks(LyFragment lyFragment) {
        this.fragment = lyFragment;
    }
}
