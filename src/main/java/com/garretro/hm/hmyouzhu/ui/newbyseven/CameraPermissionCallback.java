/*
 * Handles the camera permission result for GSRZActivity. A grant opens the activity's camera, and
 * a denial shows a toast only when it is flagged quick; otherwise it stays silent.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import com.hjq.permissions.OnPermission;

import java.util.List;

import app.toast.AppHelpers;

class CameraPermissionCallback implements OnPermission {
    final GSRZActivity activity;

    CameraPermissionCallback(GSRZActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        activity.openCamera();
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        if (quick){
            AppHelpers.showToast("此功能需要访问您的相机,可在-设置-应用-示例应用-权限进行开启!");
        }
    }
}
