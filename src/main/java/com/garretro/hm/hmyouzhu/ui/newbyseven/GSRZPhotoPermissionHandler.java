package com.garretro.hm.hmyouzhu.ui.newbyseven;

import com.hjq.permissions.OnPermission;

import java.util.List;

import app.toast.AppHelpers;

/**
 * Opens the album in the mode given by type once storage access is granted.
 */
class GSRZPhotoPermissionHandler implements OnPermission {

    final GSRZActivity activity;

    final int type;

    GSRZPhotoPermissionHandler(GSRZActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void hasPermission(List<String> list, boolean all) {
        this.activity.openAlbum(this.type);
    }

    @Override
    public void noPermission(List<String> list, boolean never) {
        // The settings hint is shown only when never is true; otherwise a denial stays silent.
        if (never) {
            AppHelpers.showToast("此功能需要访问您的图片文件,可在-设置-应用-示例应用-权限进行开启!");
        }
    }
}
