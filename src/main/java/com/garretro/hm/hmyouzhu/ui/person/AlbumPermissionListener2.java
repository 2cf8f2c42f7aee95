/*
 * Handles the result of a storage permission request for the settings screen: when granted, it
 * opens the album picker through the fragment; when the permission is permanently refused, it
 * shows a toast that sends the user to the system settings.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import com.hjq.permissions.OnPermission;

import java.util.List;

class AlbumPermissionListener2 implements OnPermission {
    final SettingFragment settingFragment;

    AlbumPermissionListener2(SettingFragment settingFragment) {
        this.settingFragment = settingFragment;
    }

    @Override
    public void hasPermission(List<String> list, boolean all) {
        this.settingFragment.startAlbum(1, true);
    }

    @Override
    public void noPermission(List<String> list, boolean never) {
        // Only a permanent refusal shows the toast, and an ordinary refusal does nothing.
        if (never) {
            app.toast.AppHelpers.showToast("此功能需要访问您的图片文件,可在-设置-应用-青禾之家-权限进行开启!");
        }
    }
}
