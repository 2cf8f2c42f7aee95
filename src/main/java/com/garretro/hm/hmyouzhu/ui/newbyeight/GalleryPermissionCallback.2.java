package com.garretro.hm.hmyouzhu.ui.newbyeight;

import com.hjq.permissions.OnPermission;

import java.util.List;

/**
 * Album permission callback with a fixed position of 1 and true as the second argument.
 */
class GalleryPermissionCallback implements OnPermission {
    final QuPaiZhaoFragment fragment;

    GalleryPermissionCallback(QuPaiZhaoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        fragment.startAlbum(1, true);
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        // Only a quick denial passes on the settings hint; other denials are silent.
        if (quick) {
            kotlin.reflect.o0OoOo0_2.OooOOOO("此功能需要访问您的图片文件,可在-设置-应用-青禾家装-权限进行开启!");
        }
    }
}
