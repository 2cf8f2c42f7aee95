/*
 * Collects feedback text and photos: a four-column grid starts with one "add_photo" entry, and
 * tapping it opens a camera-or-album action sheet once fewer than 6 photos are selected. Each
 * choice first asks for a runtime permission. The picked image comes back through
 * onActivityResult, which stores it in photoPath and sends it to a square crop screen. The cropped
 * file is uploaded as multipart form data while a loading indicator is shown. The UserEditView
 * callbacks end that state, and a successful save thanks the user and pops the fragment.
 */
package com.garretro.hm.hmyouzhu.ui.kf;

import crop.ImageCropper;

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
import com.garretro.hm.hmyouzhu.ui.person.UserEditPresenter;
import com.garretro.hm.hmyouzhu.ui.person.UserEditView;
import com.zhihu.matisse.Matisse;

import app.ui.listeners.MultiEventListener;
import app.ui.listeners.NavigationClickListener;
import app.brand.ui.CallbackRouter;
import app.brand.ui.ViewEventDispatcher;
import app.util.AppUtils;
import app.toast.Logger2;
import app.toast.UiHelper;
import app.dialog.ActionSheetDialog;
import app.net.ApiClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BqFragment extends MVPBaseFragment implements UserEditView {

   public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.title_bar)
   AppTitleBar titleBar;
    @BindView(R.id.et_feedback_content)
    EditText etFeedbackContent;
    @BindView(R.id.rv_select_photo)
    RecyclerView rvSelectPhoto;
     /**
      * Item list given to the adapter; initViews puts the "add_photo" marker in it before the
      * adapter is created.
      */
     List<String> photoItems = new ArrayList<>();
    SelectPhotoAdapter photoAdapter;
    /**
     * Image path passed from one onActivityResult step to the next; cropSelectedPhoto reads it and
     * does nothing while it is null.
     */
    String photoPath = null;
    /**
     * Shared with the adapter; showPhotoChooser counts it to enforce the limit of 6 photos.
     */
    List<String> selectedPhotos = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ly;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Seeded before the adapter and grid exist, so the first layout already contains the add
        // entry.
        photoItems.add("add_photo");
        photoAdapter = new SelectPhotoAdapter(context, photoItems, selectedPhotos, R.layout.recycler_item_upload_photo, R.layout.recycler_item_upload_photo_footer);
        // Four photo cells per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        rvSelectPhoto.setLayoutManager(gridLayoutManager);
        rvSelectPhoto.setAdapter(photoAdapter);

        // Taps on the add entry are sent back to this fragment through MultiEventListener.
        photoAdapter.setAddPhotoListener(new MultiEventListener(this, 3));
    }


    @Override
    protected void initTitleBar(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new NavigationClickListener(this, 10));
    }

    /**
     * Static so listener objects can call it with the fragment explicitly. At exactly 6 selected
     * photos it only shows a toast. Otherwise it shows a sheet that neither outside taps nor back
     * can dismiss, so the user must choose camera or album.
     */
    public static void showPhotoChooser(BqFragment fragment) {
        if (fragment.selectedPhotos.size() == 6) {
            UiHelper.showToast(fragment.context, "图片数量已达限制！");
            return;
        }
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(fragment.context);
        actionSheetDialog.build();
        actionSheetDialog.setCanceledOnTouchOutside(false);
        actionSheetDialog.setCancelable(false);
        // Each item reports its choice back to the fragment through its own listener object.
        actionSheetDialog.addSheetItem("拍照", "#3994f1", new CallbackRouter(fragment, 1));
        actionSheetDialog.addSheetItem("从相册选择", "#414141", new ViewEventDispatcher(fragment, 5));
        actionSheetDialog.show();

    }

    /**
     * Lets code outside the instance start the private camera permission request.
     */
    public static void requestCameraAccess(BqFragment fragment, int position) {
        fragment.requestCameraPermission();
    }

    /**
     * Lets code outside the instance start the private storage permission request.
     */
    public static void requestStorageAccess(BqFragment fragment, int position) {
        fragment.requestStoragePermission();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2: // photo taken with the camera
                // If the capture file is missing, photoPath is cleared, so cropSelectedPhoto
                // returns without starting the crop screen.
                File file = cameraFile;
                if (file != null && file.exists()) {
                    photoPath = cameraFile.getAbsolutePath();
                    android.support.v4.media.CommonHelpers.logWithValue(android.support.v4.media.CommonHelpers.newBuilder("相机拍摄图片路径>>>"), photoPath);
                } else {
                    photoPath = null;
                }
                cropSelectedPhoto();
                break;
            case 3: // photos picked from the album
                if (data != null) {
                    List<String> selectedList = Matisse.obtainPathResult(data);
                    // Each returned path overwrites photoPath, so with several selections only the
                    // last one goes on to cropping.
                    for (String selectPath : selectedList) {
                        AppUtils.logMessage("从相册选的路径>>>>>>>", selectPath);
                        photoPath = selectPath;
                    }
                } else {
                    photoPath = null;
                }
                cropSelectedPhoto();
                break;
            case 69: // cropped image
                if (data != null) {
                    // The crop screen returns the output location under this extra; with no data
                    // or no Uri, the branch ends without feedback.
                    Uri outputUri = data.getParcelableExtra("com.kevin.crop.OutputUri");
                    if (outputUri != null) {
                        photoPath = outputUri.getPath();
                        Logger2.logError(android.support.v4.media.CommonHelpers.newBuilder("上传图片路径: ").append(photoPath).toString());
                        // The file is checked on disk before any upload; if it is missing, only a
                        // retry toast is shown and no request is sent.
                        File croppedFile = new File(photoPath);
                        if (!croppedFile.exists()) {
                            UiHelper.showToast(context, "获取图片路径失败了，请重试!");
                        } else {
                            // This activity state is dismissed by onRequestError, onSaveSuccess,
                            // showSaveError and onNoNetwork.
                            activity.showLoading("请稍后...");
                            // AppUtils.addFilePart gets the file, a builder set to form encoding
                            // (the helper also logs the file size) and a multipart/form-data body
                            // named "file". It returns the parts list that uploadImages sends.
                            List parts = AppUtils.addFilePart(croppedFile,
                                    android.support.v4.media.MiscHelpers.logSizeAndStartMultipart(croppedFile, new StringBuilder().append("文件大小: "))
                                            .setType(MultipartBody.FORM),
                                    "file", RequestBody.create(MediaType.parse("multipart/form-data"), croppedFile));
                            /*上传功能*/
                            ApiClient.getApiService().uploadImages(parts)
                                    .compose(new IoSchedulerTransformer<>())
                                    .subscribeWith(new BqUploadCallback(this));
                        }
                    }
                }
                break;

        }

    }

    /*裁剪功能*/
    private void cropSelectedPhoto() {
        // No path means the previous step produced nothing to crop.
        if (photoPath == null)
            return;
        // The output is a new random .jpg in the cache directory, so the source file is never
        // overwritten. The 1:1 ratio forces a square result in CropAvatarActivity. Starting it
        // with this fragment sends the result back to onActivityResult.
        ImageCropper imageCropper = ImageCropper.of(Uri.fromFile(new File(photoPath)), Uri.fromFile(new File(activity.getCacheDir(), UUID.randomUUID() + ".jpg")));
        imageCropper.withTargetActivity(CropAvatarActivity.class);
        imageCropper.withAspectRatio(1.0F, 1.0F);
        imageCropper.start(activity, this);
    }

    private void requestCameraPermission() {
        // Asks only for the camera permission; CameraPermissionForBq handles the grant or denial.
        XXPermissions.with(activity).permission("android.permission.CAMERA").request(new CameraPermissionForBq(this));
    }

    private void requestStoragePermission() {
        // Asks for the whole storage group in one request; AlbumPermissionForBq handles the
        // result.
        XXPermissions.with(activity).permission(Permission.Group.STORAGE).request(new AlbumPermissionForBq(this));
    }


    @Override
    protected BasePresenter createPresenter() {
        // UserEditPresenter drives the UserEditView callbacks below.
        return new UserEditPresenter(context, this);
    }


    @Override
    public void onRequestError() {
        activity.dismissLoading();
    }


    @Override
    public void onSaveSuccess() {
        activity.dismissLoading();
        UiHelper.showToast(context, "感谢您的反馈");
        // After a successful save, the fragment leaves the back stack.
        pop();
    }


    @Override
    public void showSaveError(String error) {
        activity.dismissLoading();
        // A null error shows a generic retry message instead.
        UiHelper.showToast(context, error == null ? "提交失败，请重试!" : error);
    }

    @Override
    public void onNoNetwork() {
        activity.dismissLoading();
        UiHelper.showNetworkError(activity);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings for this view; a second unbind would throw.
        unbinder.unbind();
    }

    @Override
    public void showLoginError(String error) {

    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void showCodeError(String error) {

    }

    @Override
    public void showNickNameError(String error) {

    }

    @Override
    public void onCodeSent() {

    }

    @Override
    public void onUpdateSuccess() {

    }

    @Override
    public void showUpdateError(String error) {

    }


    @Override
    public void showPasswordError(String error) {

    }

    @Override
    public void showUploadError(String error) {

    }

    @Override
    public void onUploadSuccess(int flag) {

    }

    @Override
    public void onVerifySuccess() {

    }

    @Override
    public void showVerifyError(String error) {

    }

    @Override
    public void onPasswordChanged() {

    }

    @Override
    public void onNickNameUpdated() {

    }
}
