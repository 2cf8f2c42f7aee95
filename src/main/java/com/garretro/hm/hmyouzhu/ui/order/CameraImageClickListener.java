/*
 * Permission callback for ToInstallFragment. It opens the album picker once access is granted and
 * shows a settings hint after a permanent denial.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import com.hjq.permissions.OnPermission;

import java.util.List;

class CameraImageClickListener implements OnPermission {
    final ToInstallFragment fragment;

    CameraImageClickListener(ToInstallFragment toInstallFragment) {
        this.fragment = toInstallFragment;
    }

    @Override
    public void hasPermission(List<String> list, boolean all) {
        // The album limit is 6 minus the photos already selected; for example, 2 selected leaves
        // room for 4. Nothing opens while selectedPhotos is null.
        if (this.fragment.selectedPhotos != null) {
            this.fragment.startAlbum(6 - this.fragment.selectedPhotos.size(), false);
        }
    }

    @Override
    public void noPermission(List<String> list, boolean isNeverAsk) {
        // A denial that can still be asked again shows nothing.
        if (isNeverAsk) {
            app.toast.AppHelpers.showToast("此功能需要访问您的图片文件,可在-设置-应用-示例应用-权限进行开启!");
        }
    }
}
