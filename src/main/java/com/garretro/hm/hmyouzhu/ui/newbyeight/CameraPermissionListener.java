/*
 * Handles the result of a camera permission request. If permission is granted, it starts the
 * camera through the fragment; otherwise it may show a settings hint.
 */
package com.garretro.hm.hmyouzhu.ui.newbyeight;

import com.hjq.permissions.OnPermission;

import java.util.List;

class CameraPermissionListener implements OnPermission {
    final QuPaiZhaoFragment fragment;

    CameraPermissionListener(QuPaiZhaoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        fragment.startCamera();
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        // When quick is false, the denial is ignored and no toast appears.
        if (quick) {
            app.toast.AppHelpers.showToast("此功能需要访问您的相机,可在-设置-应用-青禾家装-权限进行开启!");
        }
    }
}
