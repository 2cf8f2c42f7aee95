package com.garretro.hm.hmyouzhu.ui.newbyseven;

import com.hjq.permissions.OnPermission;

import java.util.List;

import app.toast.AppHelpers;

/**
 * Opens the camera on grant whatever all is; the settings hint appears only for a denial with never set.
 */
class CameraPermissionHandler2 implements OnPermission {

    final GZFBActivity activity;

    CameraPermissionHandler2(GZFBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hasPermission(List<String> list, boolean all) {
        this.activity.openCamera();
    }

    @Override
    public void noPermission(List<String> list, boolean never) {
        if (never) {
            AppHelpers.showToast("此功能需要访问您的相机,可在-设置-应用-示例应用-权限进行开启!");
        }
    }
}
