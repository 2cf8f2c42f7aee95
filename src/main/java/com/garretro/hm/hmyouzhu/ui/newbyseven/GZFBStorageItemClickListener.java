/*
 * Action-sheet item listener that requests the storage permission group for a GZFBActivity. Once
 * access is granted it opens the album with the type fixed at construction; the clicked index is
 * not used.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import app.dialog.ActionSheetDialog;

public final class GZFBStorageItemClickListener implements ActionSheetDialog.ItemClickListener {
    public final GZFBActivity activity;
    public final int type;

    public GZFBStorageItemClickListener(GZFBActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onItemClick2(int index) {
        GZFBActivity activity = this.activity;
        XXPermissions.with(activity).permission(Permission.Group.STORAGE).request(new GZFBPhotoTypePermissionHandler(activity, type));
    }
}
