/*
 * Lets a user send feedback made of a title, a description and attached photos, submitted through
 * UserEditPresenter.saveProfile. Photos come from the camera or the album, each behind a runtime
 * permission request. Each photo then passes through a square crop, and the cropped file is
 * uploaded on its own as multipart form data. onActivityResult chains these steps by request code:
 * capture and album results call cropImage, and the crop result starts the upload. Of the
 * UserEditView callbacks, only the save, save error, request error and no-network ones act; they
 * close the loading dialog opened by submit and upload.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.SelectPhotoAdapter;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.ui.CropAvatarActivity;
import com.zhihu.matisse.Matisse;
import crop.ImageCropper;
import app.dialog.ActionSheetDialog;
import app.net.ApiClient;
import app.toast.Logger2;
import app.toast.UiHelper;
import app.util.AppUtils;
import app.util3.UserDataHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedbackFragment extends MVPBaseFragment implements UserEditView {

    public static final int NONE = 0;
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.et_feedback_title)
    EditText etFeedbackTitle;
    @BindView(R.id.et_feedback_content)
    EditText etFeedbackContent;
    @BindView(R.id.rv_select_photo)
    RecyclerView rvSelectPhoto;
    /**
     * Backing list for the photo grid. initViews seeds it with a single "add_photo" entry before
     * handing it to the adapter.
     */
    List<String> photoPaths = new ArrayList<>();
    SelectPhotoAdapter photoAdapter;
    /**
     * Path of the image currently moving through capture, crop and upload. A null value makes
     * cropImage stop.
     */
    String imagePath = null;
    /**
     * These paths are joined into the comma list sent on submit. showPhotoPicker refuses a new
     * photo once the list holds 6.
     */
    List<String> selectedPaths = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        photoPaths.add("add_photo");
        photoAdapter = new SelectPhotoAdapter(context, photoPaths, selectedPaths, R.layout.recycler_item_upload_photo, R.layout.recycler_item_upload_photo_footer);
        int spanCount = 4;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        rvSelectPhoto.setLayoutManager(gridLayoutManager);
        rvSelectPhoto.setAdapter(photoAdapter);
        // The adapter calls showPhotoPicker when the user asks to add a photo.
        photoAdapter.setAddPhotoListener(this::showPhotoPicker);
    }

    @Override
    protected void initTitleBar(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(v -> pop());
    }

    @Override
    protected BasePresenter createPresenter() {
        return new UserEditPresenter(context, this);
    }

    @Override
    public void onNickNameUpdated() {
    }

    @Override
    public void onPasswordChanged() {
    }

    @Override
    public void showNickNameError(String hint) {
    }

    @Override
    public void showPasswordError(String hint) {
    }

    @Override
    public void showUploadError(String hint) {
    }

    @Override
    public void onUploadSuccess(int position) {
    }

    @Override
    public void showUpdateError(String hint) {
    }

    @Override
    public void onUpdateSuccess() {
    }

    /**
     * Only closes the loading dialog; no message is shown.
     */
    @Override
    public void onRequestError() {
        activity.dismissLoading();
    }

    @Override
    public void onSaveSuccess() {
        activity.dismissLoading();
        UiHelper.showToast(context, "感谢您的反馈");
        pop();
    }

    @Override
    public void showCodeError(String hint) {
    }

    @Override
    public void onCodeSent() {
    }

    @Override
    public void onVerifySuccess() {
    }

    @Override
    public void showVerifyError(String hint) {
    }

    @Override
    public void onLoginSuccess() {
    }

    @Override
    public void showLoginError(String hint) {
    }

    @Override
    public void showSaveError(String hint) {
        activity.dismissLoading();
        // Falls back to a generic retry message when the presenter passes no hint.
        UiHelper.showToast(context, hint == null ? "提交失败，请重试!" : hint);
    }

    @Override
    public void onNoNetwork() {
        activity.dismissLoading();
        UiHelper.showNetworkError(activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 handles the camera capture, 3 the album pick and 69 the crop result. Any
        // other code is ignored.
        switch (requestCode) {
            case 2:
                // If the camera file is missing, imagePath becomes null and cropImage returns at
                // once, so nothing is cropped or uploaded.
                if (cameraFile != null && cameraFile.exists()) {
                    imagePath = cameraFile.getAbsolutePath();
                    android.support.v4.media.CommonHelpers.logWithValue(
                            android.support.v4.media.CommonHelpers.newBuilder("相机拍摄图片路径>>>"), imagePath);
                } else {
                    imagePath = null;
                }
                cropImage();
                break;
            case 3:
                if (data != null) {
                    // Only the last returned path is kept: if three paths come back, imagePath
                    // ends as the third.
                    for (String selectPath : Matisse.obtainPathResult(data)) {
                        AppUtils.logMessage("从相册选的路径>>>>>>>", selectPath);
                        imagePath = selectPath;
                    }
                } else {
                    imagePath = null;
                }
                cropImage();
                break;
            case 69:
                if (data != null) {
                    // The cropped file's URI is read from this extra. A missing intent or URI
                    // skips the upload without any message.
                    Uri uri = data.getParcelableExtra("com.kevin.crop.OutputUri");
                    if (uri != null) {
                        imagePath = uri.getPath();
                        Logger2.logError(android.support.v4.media.CommonHelpers.newBuilder("上传图片路径: ")
                                .append(imagePath).toString());
                        File file = new File(imagePath);
                        // A missing file shows a retry toast, and no loading dialog is opened.
                        if (!file.exists()) {
                            UiHelper.showToast(context, "获取图片路径失败了，请重试!");
                        } else {
                            activity.showLoading("请稍后...");
                            // Builds a form-type multipart body with the file under the part name
                            // "file" and logs the file size while starting it. The upload result
                            // goes to FeedbackUploadCallback.
                            List parts = AppUtils.addFilePart(file,
                                    android.support.v4.media.MiscHelpers.logSizeAndStartMultipart(file,
                                            new StringBuilder().append("文件大小: "))
                                            .setType(MultipartBody.FORM),
                                    "file", RequestBody.create(MediaType.parse("multipart/form-data"), file));
                            ApiClient.getApiService().uploadMovie(parts).compose(new IoSchedulerTransformer<>()).subscribeWith(new FeedbackUploadCallback(this));
                        }
                    }
                }
                break;
        }
    }

    /**
     * Shared by the camera and album branches.
     */
    private void cropImage() {
        if (imagePath == null) {
            return;
        }
        // The crop writes to a new randomly named .jpg in the cache directory, so each crop gets
        // its own output file. The 1:1 ratio forces a square image, and the result returns to
        // onActivityResult.
        ImageCropper mImageCropper = ImageCropper.of(Uri.fromFile(new File(imagePath)),
                Uri.fromFile(new File(activity.getCacheDir(),
                        UUID.randomUUID().toString() + ".jpg")));
        mImageCropper.withTargetActivity(CropAvatarActivity.class);
        mImageCropper.withAspectRatio(1.0f, 1.0f);
        mImageCropper.start(activity, this);
    }

    public void showPhotoPicker() {
        // Checks for exactly 6 selected paths.
        if (this.selectedPaths.size() == 6) {
            UiHelper.showToast(context, "图片数量已达限制！");
            return;
        }
        ActionSheetDialog d = new ActionSheetDialog(context);
        d.build();
        // Touching outside the sheet and the back key don't close it.
        d.setCanceledOnTouchOutside(false);
        d.setCancelable(false);
        d.addSheetItem("拍照", "#3994f1", which -> requestCameraPermission());
        d.addSheetItem("从相册选择", "#414141", which -> requestStoragePermission());
        d.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views after the base class teardown.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_submit})
    public void onViewClicked() {
        String title = AppUtils.getTrimmedText(etFeedbackTitle);
        String content = AppUtils.getTrimmedText(etFeedbackContent);
        // The title is checked before the content, so only the first empty field is reported.
        if (title.isEmpty()) {
            UiHelper.showToast(context, "请输入标题");
            return;
        }
        if (content.isEmpty()) {
            UiHelper.showToast(context, "请输入您的问题描述");
            return;
        }
        activity.showLoading("提交中...");
        // Joins selectedPaths with commas and no trailing separator: ["a", "b"] becomes "a,b", and
        // an empty list gives an empty string.
        StringBuilder images = new StringBuilder();
        for (String selectedPath : selectedPaths) {
            if (images.toString().isEmpty()) {
                images.append(selectedPath);
                continue;
            }
            images.append(",");
            images.append(selectedPath);
        }
        ((UserEditPresenter) presenter).saveProfile(UserDataHelper.currentUserId(), title, content, images.toString());
    }

    /**
     * Album picking asks for the storage permission group, and the outcome goes to
     * AlbumPermissionListener.
     */
    private void requestStoragePermission() {
        XXPermissions.with(activity)
                .permission(Permission.Group.STORAGE)
                .request(new AlbumPermissionListener(this));
    }

    /**
     * Camera capture first asks for the camera permission, and the outcome goes to
     * CameraPermissionCallback.
     */
    public void requestCameraPermission() {
        XXPermissions.with(activity)
                .permission("android.permission.CAMERA")
                .request(new CameraPermissionCallback(this));
    }
}
