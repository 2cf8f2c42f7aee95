/*
 * Permission callback for a dissent-receipt screen: when access is granted it opens the album, and
 * when access is refused for good it shows a toast telling the user where to enable it in the
 * system settings.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import com.hjq.permissions.OnPermission;

import java.util.List;

class AlbumPermissionListener3 implements OnPermission {
    final ReceiveDissentFragment fragment;

    AlbumPermissionListener3(ReceiveDissentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void hasPermission(List<String> granted, boolean all) {
        fragment.startAlbum(1, true);
    }

    @Override
    public void noPermission(List<String> denied, boolean never) {
        // Only a permanent refusal shows a message; an ordinary denial returns silently.
        if (never) {
            app.toast.AppHelpers.showToast("此功能需要访问您的图片文件,可在-设置-应用-蓝湾家装-权限进行开启!");
        }
    }
}
