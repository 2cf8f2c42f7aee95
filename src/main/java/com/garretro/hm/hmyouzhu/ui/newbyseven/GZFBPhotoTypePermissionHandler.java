package com.garretro.hm.hmyouzhu.ui.newbyseven;

import com.hjq.permissions.OnPermission;

import java.util.List;

import app.toast.AppHelpers;

/**
 * Opens the album in the mode given by type once storage access is granted; the hint shows only
 * when never is true.
 */
class GZFBPhotoTypePermissionHandler implements OnPermission {

    final GZFBActivity activity;

    final int type;

    GZFBPhotoTypePermissionHandler(GZFBActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void hasPermission(List<String> list, boolean all) {
        this.activity.openAlbum(this.type);
    }

    @Override
    public void noPermission(List<String> list, boolean never) {
        if (never) {
            AppHelpers.showToast("此功能需要访问您的图片文件,可在-设置-应用-示例应用-权限进行开启!");
        }
    }
}
