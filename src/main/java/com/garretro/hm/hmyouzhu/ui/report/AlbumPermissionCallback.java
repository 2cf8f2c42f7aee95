/*
 * Receives the storage permission result for ReportFragment: a grant calls startAlbum with 6 and
 * false, and a refusal may show a toast about enabling the permission in settings.
 */
package com.garretro.hm.hmyouzhu.ui.report;

import com.hjq.permissions.OnPermission;

import java.util.List;

import app.toast.AppHelpers;

class AlbumPermissionCallback implements OnPermission {

    final ReportFragment fragment;

    AlbumPermissionCallback(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void hasPermission(List<String> list, boolean allGranted) {
        fragment.startAlbum(0x6, false);
    }

    @Override
    public void noPermission(List<String> list, boolean allGranted) {
        // The toast is shown only when the second argument is true; otherwise a refusal is silent.
        if (allGranted) {
            AppHelpers.showToast("此功能需要访问您的图片文件,可在-设置-应用-示例应用-权限进行开启!");
        }
    }
}
