package com.garretro.hm.hmyouzhu.ui.newbyeight;

import com.hjq.permissions.OnPermission;

import java.util.List;

/**
 * On grant it opens the camera, whatever isAll is. A denial shows the message only when quick is
 * true.
 */
class CameraPermissionCallback implements OnPermission {
    final FuJinRuZhuActivity activity;


    CameraPermissionCallback(FuJinRuZhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        activity.openCamera();
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        if (quick) {
            kotlin.reflect.o0OoOo0_2.OooOOOO("此功能需要访问您的相机,可在-设置-应用-示例应用-权限进行开启!");
        }
    }
}
