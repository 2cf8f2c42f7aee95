/*
 * Handles the CAMERA request from requestCameraPermission. A grant starts the fragment's camera; a
 * denial shows a settings hint only when quick is true.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import com.hjq.permissions.OnPermission;

import java.util.List;

//相机权限
class CameraPermission implements OnPermission {
    final AuthenticationFragment fragment;

    CameraPermission(final AuthenticationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        fragment.startCamera();
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        if (quick) {
            app.toast.AppHelpers.showToast("此功能需要访问您的相机,可在-设置-应用-示例应用-权限进行开启!");
        }
    }
}
