/*
 * Permission callback that calls LyActivity.openAlbum(1) once access is granted, and otherwise may
 * show a toast pointing the user to the app's permission settings.
 */
package com.garretro.hm.hmyouzhu.ui.kf;

import com.hjq.permissions.OnPermission;

import java.util.List;

import app.toast.AppHelpers;

/**
 * 功能介绍：相册返回使用权限管理
 */
class AlbumPermissionForLy implements OnPermission {
    final LyActivity activity;

    AlbumPermissionForLy(LyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hasPermission(List<String> permissions, boolean isAll) {
        // The isAll flag is ignored, so the album opens on any grant the library reports.
        activity.openAlbum(1);
    }

    @Override
    public void noPermission(List<String> permissions, boolean isAll) {
        // The hint toast appears only when the library passes true; any other denial is silent.
        if (isAll) {
            AppHelpers.showToast("此功能需要访问您的图片文件,可在-设置-应用-示例应用-权限进行开启!");
        }
    }
}
