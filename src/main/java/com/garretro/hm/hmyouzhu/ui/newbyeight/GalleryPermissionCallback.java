package com.garretro.hm.hmyouzhu.ui.newbyeight;

import com.hjq.permissions.OnPermission;

import java.util.List;

/**
 * maxFiles is stored as index and passed to openAlbum. isChooseOne is not kept. A denial shows the
 * message only when quick is true.
 */
class GalleryPermissionCallback implements OnPermission {

    final FuJinRuZhuActivity activity;
    final int index;

    GalleryPermissionCallback(FuJinRuZhuActivity activity, int maxFiles, boolean isChooseOne) {
        this.activity = activity;
        this.index = maxFiles;

    }

    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        activity.openAlbum(index);
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        if (quick) {
            kotlin.reflect.o0OoOo0_2.OooOOOO("此功能需要访问您的图片文件,可在-设置-应用-示例应用-权限进行开启!");
        }
    }
}
