/*
 * Permission callback for GZFBActivity storage access. When access is granted it calls
 * openAlbum(1) whether or not all permissions were given, and on denial it shows a settings hint
 * only if never is true.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import com.hjq.permissions.OnPermission;

import java.util.List;

import app.toast.AppHelpers;

class GZFBPhotoPermissionHandler implements OnPermission {

    final GZFBActivity activity;

    GZFBPhotoPermissionHandler(GZFBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hasPermission(List<String> list, boolean all) {
        this.activity.openAlbum(1);
    }

    @Override
    public void noPermission(List<String> list, boolean never) {
        if (never) {
            AppHelpers.showToast("此功能需要访问您的图片文件,可在-设置-应用-示例应用-权限进行开启!");
        }
    }
}
