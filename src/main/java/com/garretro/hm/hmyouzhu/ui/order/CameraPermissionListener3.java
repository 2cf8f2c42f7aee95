/*
 * Permission callback for a dissent-receipt screen: when access is granted it opens the camera,
 * and when access is refused for good it shows a toast telling the user where to enable camera
 * access in the system settings.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import com.hjq.permissions.OnPermission;

import java.util.List;

class CameraPermissionListener3 implements OnPermission {
    final ReceiveDissentFragment fragment;

    CameraPermissionListener3(ReceiveDissentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void hasPermission(List<String> granted, boolean all) {
        fragment.startCamera();
    }

    @Override
    public void noPermission(List<String> denied, boolean never) {
        // An ordinary denial returns without a message; only the never flag produces the toast.
        if (never) {
            app.toast.AppHelpers.showToast("此功能需要访问您的相机,可在-设置-应用-蓝湾家装-权限进行开启!");
        }
    }
}
