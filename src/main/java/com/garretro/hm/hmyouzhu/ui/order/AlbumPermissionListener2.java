/*
 * Handles the result of a permission request made before picking images for an
 * OrderRefundFragment: if it is granted, the album picker opens, and if it is denied with quick
 * set, a toast tells the user where to enable it.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import com.hjq.permissions.OnPermission;

import java.util.List;

class AlbumPermissionListener2 implements OnPermission {
    final OrderRefundFragment fragment;

    AlbumPermissionListener2(OrderRefundFragment orderRefundFragment) {
        this.fragment = orderRefundFragment;
    }

    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        this.fragment.startAlbum(1, true);
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        // A denial without quick set shows nothing and does not open the album.
        if (quick) {
            app.toast.AppHelpers.showToast("此功能需要访问您的图片文件,可在-设置-应用-示例家园-权限进行开启!");
        }
    }
}
