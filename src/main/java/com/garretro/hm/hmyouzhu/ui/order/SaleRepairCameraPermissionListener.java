/*
 * Camera permission callback for the after-sale repair screen: when access is granted it opens the
 * camera, and when access is refused for good it shows a toast pointing to the system permission
 * settings.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import com.hjq.permissions.OnPermission;

import java.util.List;

class SaleRepairCameraPermissionListener implements OnPermission {
    final SaleRepairFragment fragment;

    SaleRepairCameraPermissionListener(SaleRepairFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void hasPermission(List<String> granted, boolean all) {
        fragment.startCamera();
    }

    @Override
    public void noPermission(List<String> denied, boolean never) {
        // Only a permanent refusal gets the toast; an ordinary denial returns silently.
        if (never) {
            app.toast.AppHelpers.showToast("此功能需要访问您的相机,可在-设置-应用-蓝湾家装-权限进行开启!");
        }
    }
}
