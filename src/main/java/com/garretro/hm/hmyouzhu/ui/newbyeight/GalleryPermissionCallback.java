package com.garretro.hm.hmyouzhu.ui.newbyeight;

import com.hjq.permissions.OnPermission;

import java.util.List;

/**
 * maxFiles is stored as index and passed to openAlbum. isChooseOne is not kept. A denial shows the
 * message only when quick is true.
 * Built with a QuPaiZhaoFragment, it is the album permission callback with a fixed position of 1 and
 * true as the second argument.
 */
class GalleryPermissionCallback implements OnPermission {

    final FuJinRuZhuActivity activity;
    final QuPaiZhaoFragment fragment;
    final int index;

    GalleryPermissionCallback(FuJinRuZhuActivity activity, int maxFiles, boolean isChooseOne) {
        this.activity = activity;
        this.fragment = null;
        this.index = maxFiles;

    }

    GalleryPermissionCallback(QuPaiZhaoFragment fragment) {
        this.activity = null;
        this.fragment = fragment;
        this.index = 1;
    }

    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        if (fragment != null) {
            fragment.startAlbum(index, true);
        } else {
            activity.openAlbum(index);
        }
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        // Only a quick denial passes on the settings hint; other denials are silent.
        if (quick && fragment != null) {
            app.toast.AppHelpers.showToast("此功能需要访问您的图片文件,可在-设置-应用-青禾家装-权限进行开启!");
        } else if (quick) {
            app.toast.AppHelpers.showToast("此功能需要访问您的图片文件,可在-设置-应用-示例应用-权限进行开启!");
        }
    }
}
