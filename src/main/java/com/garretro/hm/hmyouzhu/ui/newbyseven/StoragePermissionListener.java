package com.garretro.hm.hmyouzhu.ui.newbyseven;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.garretro.hm.hmyouzhu.ui.person.AuthenticationFragment;

import app.dialog.ActionSheetDialog;

/**
 * Kind 0 expects a GSRZActivity and requests the storage group with a GSRZPhotoPermissionHandler for
 * index, and itemId is unused. Any other kind expects an AuthenticationFragment and passes both
 * index and itemId.
 */
public final class StoragePermissionListener implements ActionSheetDialog.ItemClickListener {
    public final int kind;
    public final Object target;
    public final int index;

    public StoragePermissionListener(Object target, int index,int kind) {

        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onItemClick2(int itemId) {

        switch (kind){
            case 0:{
                GSRZActivity activity = (GSRZActivity)target;
                int position = index;

                XXPermissions.with(activity).permission(Permission.Group.STORAGE).request(new GSRZPhotoPermissionHandler(activity, position));
                break;
            }
            default:{
                AuthenticationFragment fragment = (AuthenticationFragment)target;
                int position = index;
                AuthenticationFragment.requestStoragePermission(fragment, position, itemId);
            }
        }

    }
}
