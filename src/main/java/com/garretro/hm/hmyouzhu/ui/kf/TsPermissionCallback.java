/*
 * Storage-permission callback for TsFragment's album option. When permission is granted it opens
 * the album with startAlbum(1, true). On a denial it shows a settings hint toast only if the
 * denial is permanent; otherwise nothing happens.
 */
package com.garretro.hm.hmyouzhu.ui.kf;

import com.hjq.permissions.OnPermission;

import java.util.List;

import app.toast.AppHelpers;

/**
 * 相册权限回调
 */
class TsPermissionCallback implements OnPermission {

    private final TsFragment tsFragment;

    TsPermissionCallback(TsFragment fragment) {
        this.tsFragment = fragment;
    }

    @Override
    public void hasPermission(List<String> granted, boolean all) {
        // all is not checked, so this runs even when only some of the requested permissions were
        // granted.
        tsFragment.startAlbum(1, true);
    }

    @Override
    public void noPermission(List<String> permissions, boolean doNotAskAgain) {
        //判断验证是否失败，=true 说明被永久拒绝了，需要手动开启
        if (doNotAskAgain) {
            AppHelpers.showToast("此功能需要访问您的图片文件,可在-设置-应用-示例应用-权限进行开启!");
        }
    }
}
