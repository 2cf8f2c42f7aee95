/*
 * Static entry points that request storage or camera permission for a BaseActivity and route the
 * result to StoragePermissionCallback or CameraPermissionCallback. A third method shows an action
 * sheet for choosing an image source.
 */
package app.util3;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.renvafen.fragmentation.BaseActivity;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsListener;

import address2.AddressEventDispatcher;
import app.dialog.ActionSheetDialog;

public class PermissionHelper {

    //SD卡权限
    public static void requestStoragePermission(final BaseActivity activity, int PermissionRequestCode) {
        XXPermissions.with(activity)
                .permission(Permission.Group.STORAGE)
                .request(new StoragePermissionCallback(activity));

    }

    //相机权限
    public static void requestCameraPermission(final BaseActivity activity, int PermissionRequestCode) {
        XXPermissions.with(activity)
                .permission(Permission.CAMERA)
                .request(new CameraPermissionCallback(activity));
    }

    //选择图片对话框
    public static void showImagePickerDialog(BaseActivity activity) {
        ActionSheetDialog dialog = new ActionSheetDialog(activity);
        dialog.build();
        // The sheet is not dismissed by an outside touch or by the back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Each item takes a label, a hex color string and the listener that handles its tap.
        dialog.addSheetItem("拍照", "#3994f1", new AddressEventDispatcher(activity, 16));
        dialog.addSheetItem("从相册选择", "#414141", new GoodsListener(activity, 13));
        dialog.show();
    }
}
