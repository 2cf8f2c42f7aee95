/*
 * Handles the result of an album permission request for a chosen item position. If permission is
 * granted, it opens the album through the fragment.
 */
package com.garretro.hm.hmyouzhu.ui.newbyeight;

import com.hjq.permissions.OnPermission;

import java.util.List;

class AlbumPermissionCallback implements OnPermission {
    final QuPaiZhaoFragment fragment;
    final int position;

    AlbumPermissionCallback(QuPaiZhaoFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        fragment.startAlbum(position, false);
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        // A toast explaining where to enable the permission appears only when quick is true; any
        // other denial passes without feedback.
        if (quick) {
            app.toast.AppHelpers.showToast("此功能需要访问您的图片文件,可在-设置-应用-青禾家装-权限进行开启!");
        }
    }
}
