/*
 * Long-pressing the photo opens an action sheet with a save item. Choosing it requests storage
 * permissions, and once they are granted the fragment's bitmap is written as a JPEG under external
 * storage, followed by a toast reporting success or failure. If the permissions are refused, a
 * settings hint shows only when the quick flag is set.
 */
package com.renvafen.images.preview;

import media.RecommendSubscriber;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import app.dialog.ActionSheetDialog;
import app.toast.UiHelper;

/**
 * 保存图片监听
 */

class SaveImageListener implements View.OnLongClickListener {
    final ZoomPreviewFragment fragment;

    SaveImageListener(ZoomPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        Drawable drawable = fragment.photoView.getDrawable();
        // Stored on the fragment so the later permission callback can read it. The cast expects
        // the photo view to hold a BitmapDrawable.
        fragment.bitmap = ((BitmapDrawable) drawable).getBitmap();
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(fragment.context);
        actionSheetDialog.build();
        actionSheetDialog.setCancelable(false);
        actionSheetDialog.setCanceledOnTouchOutside(false);
        actionSheetDialog.addSheetItem("保存图片", "#3994f1", new ActionSheetDialog.ItemClickListener() {
            @Override
            public void onItemClick2(int position) {
                // The fragment's context is cast to an Activity for the request, and the save runs
                // only inside the grant callback.
                XXPermissions.with((Activity) fragment.context)
                        .permission("android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE")
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                // Checked again because the bitmap may be cleared or recycled
                                // while the sheet and the permission prompt are open.
                                if (fragment.bitmap != null && !fragment.bitmap.isRecycled()) {
                                    Bitmap img = fragment.bitmap;
                                    // A millisecond timestamp keeps each file name distinct.
                                    String filename = "sampleapp_" + System.currentTimeMillis() + ".jpg";
                                    File appDir = new File(Environment.getExternalStorageDirectory(), "sampleapp/picture");
                                    // If mkdirs fails, opening the stream throws IOException,
                                    // which reaches the catch and then the failure toast.
                                    if (!appDir.exists()) {
                                        appDir.mkdirs();
                                    }
                                    File file = new File(appDir, filename);
                                    String path;
                                    try (FileOutputStream fos = new FileOutputStream(file)) {
                                        // Quality 100 is the highest JPEG setting.
                                        img.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                        fos.flush();
                                        fos.close();
                                        // path is set only after the write finishes, so a non-null
                                        // path means the file was written.
                                        path = file.getPath();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        // On a write failure, path stays null and the failure
                                        // toast shows.
                                        path = null;
                                    }

                                    if (path != null) {
                                        // The saved path is handed to RecommendSubscriber before
                                        // the success toast.
                                        RecommendSubscriber.notifySaved(fragment.context, path);
                                        UiHelper.showToast(fragment.context, "图片已保存到图库");
                                    } else {
                                        UiHelper.showToast(fragment.context, "保存图片失败");
                                    }
                                } else {
                                    // A missing or recycled bitmap means nothing is written.
                                    UiHelper.showToast(fragment.context, "保存图片失败");
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                //提示用户授权
                                if (quick) {
                                    Toast.makeText(fragment.getContext(), "此功能需要访问您的图片文件,可在-设置-应用-示例应用-权限进行开启!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });
        actionSheetDialog.show();
        // Returning true consumes the long press.
        return true;
    }
}
