/*
 * Handles the result of a camera permission request for the settings screen: when granted, it
 * starts the camera through the fragment; when the permission is permanently refused, it shows a
 * toast that sends the user to the system settings.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import com.hjq.permissions.OnPermission;

import java.util.List;

class CameraPermissionListener implements OnPermission {
    final SettingFragment settingFragment;

    CameraPermissionListener(SettingFragment settingFragment) {
        this.settingFragment = settingFragment;
    }

    @Override
    public void hasPermission(List<String> list, boolean all) {
        this.settingFragment.startCamera();
    }

    @Override
    public void noPermission(List<String> list, boolean never) {
        // Only a permanent refusal shows the toast, and an ordinary refusal does nothing.
        if (never) {
            app.toast.AppHelpers.showToast("此功能需要访问您的相机,可在-设置-应用-青禾之家-权限进行开启!");
        }
    }
}
