/*
 * Permission callback that calls BqFragment.startCamera() on a grant, and on a flagged denial
 * shows a toast about enabling camera access in settings.
 */
package com.garretro.hm.hmyouzhu.ui.kf;

import com.hjq.permissions.OnPermission;

import java.util.List;

import app.toast.AppHelpers;

/**
 * 功能介绍：权限管理
 */
class CameraPermissionForBq implements OnPermission {
    final BqFragment fragment;

    CameraPermissionForBq(BqFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void hasPermission(List<String> permissions, boolean isAll) {
        // The isAll flag is not checked, so the camera starts on any reported grant.
        fragment.startCamera();
    }

    @Override
    public void noPermission(List<String> permissions, boolean isAll) {
        if (isAll) {
            AppHelpers.showToast("此功能需要访问您的相机,可在-设置-应用-示例应用-权限进行开启!");
        }
    }
}
