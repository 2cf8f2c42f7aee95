package com.garretro.hm.hmyouzhu.ui.person;

import com.hjq.permissions.OnPermission;

import java.util.List;

import app.toast.AppHelpers;

class CameraPermissionCallback implements OnPermission {
    final FeedbackFragment fragment;
    CameraPermissionCallback(FeedbackFragment feedbackFragment) {
        this.fragment = feedbackFragment;
    }

    @Override
    public void hasPermission(List<String> list, boolean all) {
        // Starts the camera once permission is granted.
        this.fragment.startCamera();
    }

    @Override
    public void noPermission(List<String> list, boolean never) {
        // The settings hint is shown only when never is set; any other denial stays silent.
        if (never) {
            AppHelpers.showToast("此功能需要访问您的相机,可在-设置-应用-青木家居-权限进行开启!");
        }
    }
}
