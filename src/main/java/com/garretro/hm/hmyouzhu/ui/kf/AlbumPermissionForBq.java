/*
 * Permission callback that opens the album through BqFragment.startAlbum(1, true) once access is
 * granted, and otherwise may show a toast pointing the user to the app's permission settings.
 */
package com.garretro.hm.hmyouzhu.ui.kf;

import com.hjq.permissions.OnPermission;

import java.util.List;

import app.toast.AppHelpers;

/**
 * 功能介绍：相册返回使用权限管理
 */
class AlbumPermissionForBq implements OnPermission {
    final BqFragment fragment;

    AlbumPermissionForBq(BqFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void hasPermission(List<String> permissions, boolean isAll) {
        // The isAll flag is ignored here, so the album opens whenever the library reports a grant.
        fragment.startAlbum(1, true);
    }

    @Override
    public void noPermission(List<String> permissions, boolean isAll) {
        // The hint toast appears only when the library passes true; any other denial is silent.
        if (isAll) {
            AppHelpers.showToast("此功能需要访问您的图片文件,可在-设置-应用-示例应用-权限进行开启!");
        }
    }
}
