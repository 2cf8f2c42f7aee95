/*
 * Handles the result of an album permission request for the pay fragment. When permission is
 * granted, it opens the album with the stored request code. When permission is denied, it shows a
 * settings hint toast only if quick is true.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import com.hjq.permissions.OnPermission;

import java.util.List;

class AlbumPermissionListener implements OnPermission {
    final CustomPayFragment_copy fragment;
    final int requestCode;

    AlbumPermissionListener(CustomPayFragment_copy fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        fragment.startAlbum(requestCode, false);
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        if (quick) {
            app.toast.AppHelpers.showToast("此功能需要访问您的图片文件,可在-设置-应用-示例应用-权限进行开启!");
        }
    }
}
