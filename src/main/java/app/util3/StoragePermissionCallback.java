/*
 * Handles the storage permission result: a grant opens the album with argument 1, and a denial
 * shows a settings hint only when quick is true.
 */
package app.util3;

import com.hjq.permissions.OnPermission;
import com.renvafen.fragmentation.BaseActivity;

import java.util.List;

class StoragePermissionCallback implements OnPermission {
    final BaseActivity activity;

    StoragePermissionCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        activity.openAlbum(1);
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        if (quick) {
            // 权限被永久拒绝
            app.toast.AppHelpers.showToast("此功能需要访问您的图片文件,可在-设置-应用-示例应用-权限进行开启!");
        }

    }
}
