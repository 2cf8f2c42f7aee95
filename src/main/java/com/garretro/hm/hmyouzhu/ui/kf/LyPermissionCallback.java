/*
 * Permission callback for LyFragment. Once permission is granted it opens the album picker with
 * startAlbum(1, true). On a denial it shows a settings hint toast only when the denial is
 * permanent.
 */
package com.garretro.hm.hmyouzhu.ui.kf;

import com.hjq.permissions.OnPermission;

import java.util.List;

import app.toast.AppHelpers;

class LyPermissionCallback implements OnPermission {
     final com.garretro.hm.hmyouzhu.ui.kf.LyFragment lyFragment;

    LyPermissionCallback(LyFragment fragment) {
        lyFragment = fragment;
    }

    @Override
    public void hasPermission(List<String> list, boolean all) {
        lyFragment.startAlbum(1, true);
    }

    @Override
    public void noPermission(List<String> list, boolean never) {
        if (never) AppHelpers.showToast("此功能需要访问您的图片文件,可在-设置-应用-示例应用-权限进行开启!");
    }
}
