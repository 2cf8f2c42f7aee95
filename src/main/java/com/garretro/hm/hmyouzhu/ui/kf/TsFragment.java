/*
 * Feedback screen where the user can attach up to six photos. Camera or album picks come back
 * through onActivityResult: request 2 (camera) or 3 (album) sets imagePath and starts a square
 * crop. Request 69 reads the crop output and uploads it as multipart, and TsUploadCallback then
 * puts the local path into photoList and the server URL into imageUrls. Dialog items, the
 * add-photo button and the title bar are wired through dispatcher objects that hold this fragment.
 * Save results from UserEditPresenter arrive through the UserEditView methods.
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
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.ui.CropAvatarActivity;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsListener;
import com.garretro.hm.hmyouzhu.ui.person.UserEditPresenter;
import com.garretro.hm.hmyouzhu.ui.person.UserEditView;
import com.zhihu.matisse.Matisse;

import app.dialog.ActionSheetDialog;
import address2.AddressEventDispatcher;
import app.toast.Logger2;
import app.toast.UiHelper;
import app.brand.ui.ViewEventDispatcher;
import app.net.ApiClient;
import titlebar.TitleBarClickListener;
import app.util.AppUtils;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 意见反馈
 */

public class TsFragment extends MVPBaseFragment implements UserEditView {

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.et_feedback_content)
    EditText etFeedbackContent;
    @BindView(R.id.rv_select_photo)
    RecyclerView rvSelectPhoto;
    /**
     * The adapter is given both photoList and imageUrls, so TsUploadCallback updates them and then
     * calls notifyDataSetChanged to refresh the grid.
     */
    SelectPhotoAdapter photoAdapter;

    /**
     * Starts with the "add_photo" entry added in initViews. Uploaded local paths are inserted at
     * index 0, so that entry stays last.
     */
    List<String> photoList = new ArrayList<>();
    //拍照的照片
    String imagePath = null;
    //总的集合
    List<String> imageUrls = new ArrayList<>();

    public static final int DEFAULT_POSITION = 0;


    /***
     * 去选择图片的框框
     */
    public static void showPhotoPicker(TsFragment fragment) {
        // The count comes from imageUrls, not photoList, because photoList also holds the
        // add_photo entry. For example, after six uploads photoList has 7 entries and imageUrls
        // has 6, so the sheet is not shown.
        if (fragment.imageUrls.size() == 6) {//选满了六张
            UiHelper.showToast(fragment.context, "图片数量已达限制！");
            return;
        }
        ActionSheetDialog dialog;
        dialog = new ActionSheetDialog(fragment.context);
        dialog.build();
        // With both flags false, touches outside the sheet and the back key do not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.addSheetItem("拍照", "#3994f1",
                new AddressEventDispatcher(fragment, 4));
        dialog.addSheetItem("从相册选择", "#414141",
                new GoodsListener(fragment, 4));
        dialog.show();
    }

    /**
     * 剪切图片
     */
    private void cropImage() {
        // Both result paths set imagePath to null when no camera file exists or the album returns
        // no data, and in that case no crop starts.
        if (imagePath == null) {
            return;
        }
        // Crop output goes to a new random file in the cache directory from activity, so
        // repeated crops never overwrite each other.
        ImageCropper imageCropper = ImageCropper.of(Uri.fromFile(new File(imagePath)), Uri.fromFile(new File(activity.getCacheDir(), UUID.randomUUID() + ".jpg")));
        // The crop runs in CropAvatarActivity with a 1:1 aspect ratio. It is started with this
        // fragment, so its result arrives in onActivityResult under request code 69.
        imageCropper.withTargetActivity(CropAvatarActivity.class);
        imageCropper.withAspectRatio(1.0f, 1.0f);
        imageCropper.start(activity, this);

    }

    /**
     * 打开摄像头
     */
    private void openCamera() {
        // The camera grant result goes to CameraPermissionForTs. The album path below uses
        // TsPermissionCallback instead.
        XXPermissions.with(activity).permission(Permission.CAMERA).request(new CameraPermissionForTs(this));
    }

    /***
     * 打开相册
     */
    private void openAlbum() {
        XXPermissions.with(activity).permission(Permission.Group.STORAGE).request(new TsPermissionCallback(this));
    }

    @Override
    public void onRequestError() {
        // Only clears the activity dialog; no message is shown here.
        activity.dismissLoading();
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void showLoginError(String error) {

    }

    @Override
    public void onVerifySuccess() {

    }

    @Override
    public void showVerifyError(String error) {

    }

    @Override
    public void onCodeSent() {

    }

    @Override
    public void showCodeError(String error) {

    }

    @Override
    public void onNickNameUpdated() {

    }

    @Override
    public void showNickNameError(String error) {

    }

    @Override
    public void onUploadSuccess(int imageType) {

    }

    @Override
    public void showUploadError(String error) {

    }

    @Override
    public void onSaveSuccess() {
        // On success the loading dialog is closed, a thank-you toast is shown and the fragment is
        // popped.
        activity.dismissLoading();
        UiHelper.showToast(context, "感谢您的反馈");
        pop();
    }

    @Override
    public void showSaveError(String error) {
        activity.dismissLoading();
        // A null error message falls back to a default retry message.
        UiHelper.showToast(context, error == null ? "提交失败，请重试!" : error);
    }

    @Override
    public void showPasswordError(String error) {

    }

    @Override
    public void onPasswordChanged() {

    }

    @Override
    public void onUpdateSuccess() {

    }

    @Override
    public void showUpdateError(String error) {

    }

    @Override
    public void onNoNetwork() {
        activity.dismissLoading();
        UiHelper.showNetworkError(activity);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ly;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The placeholder is added once here, and the grid uses four columns. The adapter gets
        // separate layouts for photo items and the footer.
        photoList.add("add_photo");
        photoAdapter = new SelectPhotoAdapter(context, photoList, imageUrls, R.layout.recycler_item_upload_photo, R.layout.recycler_item_upload_photo_footer);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        rvSelectPhoto.setLayoutManager(layoutManager);
        rvSelectPhoto.setAdapter(photoAdapter);
        // Add-photo clicks go through a ViewEventDispatcher that holds this fragment.
        photoAdapter.setAddPhotoListener(new ViewEventDispatcher(this, 7));

    }

    @Override
    protected void initTitleBar(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new TitleBarClickListener(this, 7));
    }

    @Override
    protected BasePresenter createPresenter() {
        // TsUploadCallback casts presenter to UserEditPresenter in onFailure, so this must stay a
        // UserEditPresenter.
        return new UserEditPresenter(context, this);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 2 (camera) and 3 (album) both lead to cropImage. Only code 69 (crop result)
        // uploads.
        switch (requestCode) {
            case 2://相机回调
                // cameraFile must exist on disk. If it does not, imagePath is cleared so cropImage
                // returns without cropping.
                if (cameraFile != null && cameraFile.exists()) {
                    imagePath = cameraFile.getAbsolutePath();
                    android.support.v4.media.CommonHelpers.logWithValue(android.support.v4.media.CommonHelpers.newBuilder("相机拍摄图片路径>>>"), imagePath);
                } else {
                    imagePath = null;
                }
                cropImage();
                break;
            case 3://相册回调
                if (data != null) {
                    List<String> pathList = Matisse.obtainPathResult(data);
                    // With several album results the loop keeps overwriting imagePath, so only the
                    // last path is cropped.
                    for (String path : pathList) {
                        AppUtils.logMessage("从相册选的路径>>>>>>>", path);
                        imagePath = path;
                    }
                } else {
                    imagePath = null;
                }
                cropImage();
                break;
            case 69://截取图
                if (data != null) {
                    // The cropped file's URI is read from this extra. If data or the URI is null
                    // nothing happens, and if the file is missing a toast is shown.
                    Uri uri = (Uri) data.getParcelableExtra("com.kevin.crop.OutputUri");
                    if (uri != null) {
                        imagePath = uri.getPath();
                        Logger2.logError(android.support.v4.media.CommonHelpers.newBuilder("上传图片路径: ").append(imagePath).toString());
                        File image = new File(imagePath);
                        if (image.exists()) {
                            // The activity dialog is shown only for an existing file;
                            // TsUploadCallback dismisses it on success and on an API error.
                            activity.showLoading("请稍后...");
                            //后台上传图片
                            List parts = AppUtils.addFilePart(image,
                                    android.support.v4.media.MiscHelpers.logSizeAndStartMultipart(image,
                                            new StringBuilder().append("文件大小: ")).setType(MultipartBody.FORM), "file",
                                    RequestBody.create(MediaType.parse("multipart/form-data"),image));

                            // The upload runs through IoSchedulerTransformer, and its result goes to
                            // TsUploadCallback.
                            ApiClient.getApiService()
                                    .uploadImage(parts)
                                    .compose(new IoSchedulerTransformer<>())
                                    .subscribeWith(new TsUploadCallback(this));

                        } else {
                            UiHelper.showToast(context, "获取图片路径失败了，请重试!");
                        }
                    }
                }
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder clears the ButterKnife view bindings. For TsFragment_ViewBinding, a second
        // unbind throws IllegalStateException.
        unbinder.unbind();
    }

    // 拍照选项点击
    public static void onTakePhotoClick(TsFragment fragment, int which) {
        fragment.openCamera();
    }

    // 相册选项点击
    public static void onPickAlbumClick(TsFragment fragment, int which) {
        fragment.openAlbum();
    }
}
