/*
 * Permission callback for ToInstallFragment. It starts the camera once granted and shows a
 * settings hint after a permanent denial.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import com.hjq.permissions.OnPermission;

import java.util.List;

class ToInstallCameraPermission implements OnPermission {
    final ToInstallFragment fragment;

    ToInstallCameraPermission(ToInstallFragment toInstallFragment) {
        this.fragment = toInstallFragment;
    }

    @Override
    public void hasPermission(List<String> list, boolean all) {
        // The camera starts even when all is false, meaning only some of the requested permissions
        // were granted.
        this.fragment.startCamera();
    }

    @Override
    public void noPermission(List<String> list, boolean isNeverAsk) {
        if (isNeverAsk) {
            app.toast.AppHelpers.showToast("此功能需要访问您的相机,可在-设置-应用-示例应用-权限进行开启!");
        }
    }
}
