/*
 * Forwards the photo adapter's add-photo callback and the action-sheet item clicks to one
 * ToInstallFragment. The add action opens the photo source dialog, and the chosen item position
 * goes to the fragment's static storage-choice handler.
 */
package app.order.view;

import app.dialog.ActionSheetDialog;

import com.garretro.hm.hmyouzhu.adapter.SelectPhotoAdapter;
import com.garretro.hm.hmyouzhu.ui.order.ToInstallFragment;

public final class ToInstallBinder implements SelectPhotoAdapter.OnAddPhotoListener,
        ActionSheetDialog.ItemClickListener {
    public final ToInstallFragment fragment;

    public ToInstallBinder(ToInstallFragment frag) {
        fragment = frag;
    }

    @Override public void onAddPhoto() {
        fragment.showPhotoSourceDialog();
    }

    @Override public void onItemClick2(int pos) {
        ToInstallFragment.handleStorageChoice(fragment, pos);
    }
}
