package callback;

import app.dialog.ActionSheetDialog;

import com.garretro.hm.hmyouzhu.ui.person.SettingFragment;

/**
 * Action-sheet picks that lead to a permission request; kind picks the screen the target is: 6
 * asks the settings screen for the album.
 */
public final class PermissionCallbackRouter implements ActionSheetDialog.ItemClickListener {
    public final Object target;
    public final int kind;

    public PermissionCallbackRouter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemClick2(int position) {
        switch (kind) {
            case 6:
                SettingFragment.onPickAlbumClicked((SettingFragment) target, position);
                break;
        }
    }
}
