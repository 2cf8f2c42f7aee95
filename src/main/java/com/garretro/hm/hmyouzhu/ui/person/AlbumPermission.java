package com.garretro.hm.hmyouzhu.ui.person;

import com.hjq.permissions.OnPermission;

import java.util.List;

//相册权限
class AlbumPermission implements OnPermission {
    final int type;
    final AuthenticationFragment fragment;

    AlbumPermission(final AuthenticationFragment fragment, final int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        // isAll is ignored, so a partial grant also opens the album.
        fragment.startAlbum(type, false);
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        if (quick) {
            app.toast.AppHelpers.showToast("此功能需要访问您的图片文件,可在-设置-应用-示例应用-权限进行开启!");
        }
    }
}
