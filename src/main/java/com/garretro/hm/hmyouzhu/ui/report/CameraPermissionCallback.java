/*
 * Receives the camera permission result for ReportFragment: a grant calls startCamera, and a
 * refusal may show a toast about enabling the permission in settings.
 */
package com.garretro.hm.hmyouzhu.ui.report;

import com.hjq.permissions.OnPermission;

import java.util.List;

import app.toast.AppHelpers;

class CameraPermissionCallback implements OnPermission {

    final ReportFragment fragment;

    CameraPermissionCallback(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void hasPermission(List<String> list, boolean allGranted) {
        fragment.startCamera();
    }

    @Override
    public void noPermission(List<String> list, boolean allGranted) {
        // The toast is shown only when the second argument is true; otherwise a refusal is silent.
        if (allGranted) {
            AppHelpers.showToast("此功能需要访问您的相机,可在-设置-应用-示例应用-权限进行开启!");
        }
    }
}
