/*
 * Permission callback for the album: once the permission is granted it asks the fragment to open
 * the album picker, and on a quick denial it shows a toast telling the user where to enable photo
 * access in settings.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import com.hjq.permissions.OnPermission;

import java.util.List;

/**
 * 打开相册的权限监听
 */

class AlbumPermissionListener implements OnPermission {
    final IssueWorkFragment fragment;

    AlbumPermissionListener(IssueWorkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        fragment.startAlbum(1, true);
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        // Only a quick denial shows the toast; any other denial returns silently and the fragment
        // is not notified.
        if (quick) {
            app.toast.AppHelpers.showToast("此功能需要访问您的图片文件,可在-设置-应用-示例应用-权限进行开启!");
        }
    }

}
