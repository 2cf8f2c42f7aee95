/*
 * Connects a permission request back to FeedbackFragment. It opens the album once permission is
 * granted, and explains where to enable it when the user has refused for good.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import com.hjq.permissions.OnPermission;

import java.util.List;

class AlbumPermissionListener implements OnPermission {
    final FeedbackFragment fragment;

    AlbumPermissionListener(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void hasPermission(List<String> permissions, boolean allGranted) {
        // This runs even when allGranted is false, so a partial grant still opens the album.
        fragment.startAlbum(1, true);
    }

    @Override
    public void noPermission(List<String> permissions, boolean neverAskAgain) {
        if (neverAskAgain) {
            app.toast.AppHelpers.showToast("此功能需要访问您的图片文件,可在-设置-应用-家装宝-权限进行开启!");
        }
    }
}
