package com.garretro.hm.hmyouzhu.ui.newbyeight;

import com.hjq.permissions.OnPermission;

import java.util.List;

/**
 * On grant it opens the camera, whatever isAll is. A denial shows the message only when quick is
 * true.
 * Built with a QuPaiZhaoFragment, a grant goes straight to the fragment's camera start.
 */
class CameraPermissionCallback implements OnPermission {
    final FuJinRuZhuActivity activity;
    final QuPaiZhaoFragment fragment;


    CameraPermissionCallback(FuJinRuZhuActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    CameraPermissionCallback(QuPaiZhaoFragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        if (fragment != null) {
            fragment.startCamera();
        } else {
            activity.openCamera();
        }
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        // Only a quick denial passes on the settings hint; other denials are silent.
        if (quick && fragment != null) {
            app.toast.AppHelpers.showToast("此功能需要访问您的相机,可在-设置-应用-青禾家装-权限进行开启!");
        } else if (quick) {
            app.toast.AppHelpers.showToast("此功能需要访问您的相机,可在-设置-应用-示例应用-权限进行开启!");
        }
    }
}
