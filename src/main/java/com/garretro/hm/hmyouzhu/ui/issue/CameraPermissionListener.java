/*
 * Permission callback for the camera: a grant opens the fragment's camera, and a quick denial
 * shows a toast pointing the user to the settings page for camera access.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import com.hjq.permissions.OnPermission;

import java.util.List;

/**
  * 打开相机的权限监听
 */
class CameraPermissionListener implements OnPermission {
    final IssueWorkFragment fragment;

    CameraPermissionListener(IssueWorkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        fragment.startCamera();
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        // Any denial without the quick flag is ignored, so the user gets no feedback in that case.
        if (quick) {
            app.toast.AppHelpers.showToast("此功能需要访问您的相机,可在-设置-应用-示例应用-权限进行开启!");
        }
    }
}
