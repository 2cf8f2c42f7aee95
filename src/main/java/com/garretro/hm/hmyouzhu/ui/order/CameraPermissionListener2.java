/*
 * Handles the result of a camera permission request for an OrderRefundFragment: if it is granted,
 * the camera starts, and if it is denied with quick set, a toast tells the user where in settings
 * to enable it.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import com.hjq.permissions.OnPermission;

import java.util.List;

class CameraPermissionListener2 implements OnPermission {
    final OrderRefundFragment fragment;

    CameraPermissionListener2(OrderRefundFragment orderRefundFragment) {
        this.fragment = orderRefundFragment;
    }

    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        this.fragment.startCamera();
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        // A denial without quick set shows nothing and does not start the camera.
        if (quick) {
            app.toast.AppHelpers.showToast("此功能需要访问您的相机,可在-设置-应用-示例家园-权限进行开启!");
        }
    }
}
