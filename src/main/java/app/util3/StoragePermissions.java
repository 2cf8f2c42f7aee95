/*
 * Requests the storage permission group through XXPermissions and forwards grants to a
 * PermissionCallback.
 */
package app.util3;

import android.app.Activity;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import app.toast.AppHelpers;

public class StoragePermissions {

    /**
     * The callback fires only on a grant, which may be partial when isAll is false. A denial shows
     * a toast only when quick is true and otherwise does nothing.
     */
    public static void requestStorage(Activity activity, final PermissionCallback callback) {
        XXPermissions.with(activity)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        callback.hasPermission(granted, isAll);
                    }
                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            AppHelpers.showToast("此功能需要访问您的图片文件,可在-设置-应用-示例应用-权限进行开启!");
                        }
                    }
                });
    }
    public interface PermissionCallback {
        void hasPermission(List<String> granted, boolean isAll);
    }
}
