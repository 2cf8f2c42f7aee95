/*
 * Handles the storage permission result for ToInstallFragment. A grant opens the album for the
 * photo slots still free. A denial does nothing unless the user chose never to be asked again.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import com.hjq.permissions.OnPermission;

import java.util.List;

class ToInstallStoragePermission implements OnPermission {
    final ToInstallFragment fragment;

    ToInstallStoragePermission(ToInstallFragment toInstallFragment) {
        this.fragment = toInstallFragment;
    }

    /**
     * With 2 photos already in selectedPhotos, the album opens for 6 - 2 = 4 more, with no
     * cropping.
     */
    @Override
    public void hasPermission(List<String> list, boolean all) {
        // The album may add only as many photos as the limit of 6 leaves.
        this.fragment.startAlbum(6 - this.fragment.selectedPhotos.size(), false);
    }

    @Override
    public void noPermission(List<String> list, boolean isNeverAsk) {
        // A plain denial stays silent. Only a never-ask denial shows the settings hint, because
        // the system will not show the request again.
        if (isNeverAsk) {
            app.toast.AppHelpers.showToast("此功能需要访问您的图片文件,可在-设置-应用-示例应用-权限进行开启!");
        }
    }
}
