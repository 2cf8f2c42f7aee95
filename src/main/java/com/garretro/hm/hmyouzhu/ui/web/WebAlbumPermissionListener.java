/*
 * Reacts to the album permission result for WebFragment's file chooser. A grant opens the album; a
 * denial answers the pending callback with an empty array and clears it.
 */
package com.garretro.hm.hmyouzhu.ui.web;

import android.net.Uri;

import com.hjq.permissions.OnPermission;

import java.util.List;

import app.toast.AppHelpers;

class WebAlbumPermissionListener implements OnPermission {
    final WebFragment fragment;

    WebAlbumPermissionListener(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void hasPermission(List<String> permissions, boolean all) {
        fragment.startAlbum(1,true);
    }

    @Override
    public void noPermission(List<String> permissions, boolean quick) {
        // The page's chooser gets no file; the message is shown only when quick is true.
        fragment.mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
        // Cleared once answered, so the fragment no longer holds a used callback.
        fragment.mUploadMessageForAndroid5 = null;
        if (quick)
            AppHelpers.showToast("此功能需要访问您的图片文件,可在-设置-应用-示例应用-权限进行开启!");
    }
}
