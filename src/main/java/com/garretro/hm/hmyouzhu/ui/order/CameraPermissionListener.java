/*
 * Handles the result of a camera permission request for the pay fragment. A grant starts the
 * camera at once, and a denial shows a settings hint toast only if quick is true.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import com.hjq.permissions.OnPermission;

import java.util.List;

class CameraPermissionListener implements OnPermission {
    final CustomPayFragment_copy fragment;

    CameraPermissionListener(CustomPayFragment_copy fragment) {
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
