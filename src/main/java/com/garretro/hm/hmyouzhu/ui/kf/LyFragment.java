/*
 * Screen for sending a text report with attached images, titled by its "type" argument. Images
 * arrive through onActivityResult from the camera, the album or a crop result. They are either
 * loaded through addPhotoFromPath or uploaded directly by uploadImage. Each successful upload puts
 * its local path and server URL at the front of two parallel lists that feed the photo grid.
 * Submitting joins the URLs with commas and posts them with the text, type and target id. The
 * permission requests go through the small callback classes in this package.
 */
package com.garretro.hm.hmyouzhu.ui.kf;

import app.toast.UiHelper;

import app.toast.Logger2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsListener;
import com.garretro.hm.hmyouzhu.ui.person.UserEditPresenter;
import com.garretro.hm.hmyouzhu.ui.person.UserEditView;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.dialog.ActionSheetDialog;
import app.net.ApiClient;
import app.net.ApiObserver;
import app.net.ApiSubscriber;
import app.task.ContentLoader;
import app.task.FragmentCallbacks;


import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ActionConsumer;
import app.util.AppUtils;
import app.util3.UserDataHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 功能介绍：商品补缺、投诉与意见、留言
 */

public class LyFragment extends MVPBaseFragment implements UserEditView {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Local paths shown in the grid; initViews seeds it with the "add_photo" entry, and uploads
     * insert in front of it so that entry stays last.
     */
    private List<String> displayPhotos = new ArrayList<>();
    /**
     * Path of the image most recently picked, shot or cropped; null when the camera produced no
     * file or the album returned nothing.
     */
    private String currentPhotoPath = null;
    /**
     * Server URLs of uploaded images, newest first and index-aligned with the paths before
     * "add_photo"; its size drives the six-image limit.
     */
    private List<String> uploadedUrls = new ArrayList<>();
    private SelectPhotoAdapter photoAdapter;
    /**
     * Read from the "type" argument in initTitleBar; picks the title and hint and is sent with the
     * submission.
     */
    private int feedbackType;
    /**
     * Read from the "id" argument and sent unchanged with the submission.
     */
    private int targetId;

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;

    @BindView(R.id.et_feedback_content)
    EditText etFeedbackContent;

    @BindView(R.id.rv_select_photo)
    RecyclerView rvSelectPhoto;

    public static void showPhotoPickerDialog(LyFragment fragment) {
        // The limit is checked with ==, so the dialog is refused only when exactly six URLs are
        // held.
        if (fragment.uploadedUrls.size() == 6) {
            UiHelper.showToast(fragment.context, "图片数量已达限制！");
            return;
        }

        ActionSheetDialog dialog = new ActionSheetDialog(fragment.context);
        dialog.build();
        // Both calls make the sheet non-dismissable by outside touch or back, so the user must
        // pick one of the items.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.addSheetItem("拍照", "#3994f1", new GoodsListener(fragment, 3));
        dialog.addSheetItem("从相册选择", "#414141", new FragmentCallbacks(fragment));
        dialog.show();
    }

    /**
     * Shows the activity dialog when it exists, then uploads the file at the given path.
     */
    public static void handleSelectedFile(LyFragment fragment, String path) {
        Log.d("TAG", "accept:" + Thread.currentThread().getName());
        // The loading dialog is shown only when the host activity is attached; the upload starts
        // either way.
        if (fragment.activity != null) {
            fragment.activity.showLoading("请稍后...");
        }
        fragment.uploadImage(new File(path));
    }

    private void requestCameraPermission() {
        // The grant result goes to CameraPermissionForLyFragment, which calls this fragment's
        // startCamera().
        XXPermissions.with(activity).permission("android.permission.CAMERA").request(new CameraPermissionForLyFragment(this));
    }

    @SuppressLint("CheckResult")
    private void uploadImage(File file) {
        // Builds a multipart form body that carries the file under the field name "file".
        List parts = AppUtils.addFilePart(file,
                android.support.v4.media.MiscHelpers.logSizeAndStartMultipart(file,
                android.support.v4.media.CommonHelpers.newBuilder("文件大小: ")).setType(MultipartBody.FORM),
                "file", RequestBody.create(MediaType.parse("multipart/form-data"), file));
        ApiClient.getApiService().uploadFile(parts)
                .compose(new IoSchedulerTransformer<>()).subscribeWith(new ApiObserver() {

            @Override
            public void onFailure(Throwable th) {
                ((UserEditPresenter) presenter).handleError(th);
            }

            @Override
            public void onApiError(String msg, String code) {
                LyFragment.this.activity.dismissLoading();
                // A null server message falls back to a generic "upload failed, retry" text.
                UiHelper.showToast(LyFragment.this.context, msg == null ? "图片上传失败，请重试!" : msg);
            }

            @Override
            public void onSuccess(Object data) {
                String url = (String) data;
                AppUtils.logMessage("服务器返回图片地址>>>", url);
                // Inserting at 0 in both lists keeps path and URL at the same index. For example,
                // after uploads A then B, displayPhotos is [B, A, add_photo] and uploadedUrls is
                // [B-url, A-url].
                LyFragment.this.displayPhotos.add(0, file.getPath());
                LyFragment.this.uploadedUrls.add(0, url);
                LyFragment.this.activity.dismissLoading();
                if (LyFragment.this.photoAdapter != null) {
                    LyFragment.this.photoAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void requestStoragePermission() {
        // Requests the whole storage group; the outcome is handled by LyPermissionCallback.
        XXPermissions.with(activity).permission(Permission.Group.STORAGE).request(new LyPermissionCallback(this));
    }

    /**
     * Of the UserEditView callbacks, only onRequestError, onSaveSuccess, showSaveError and
     * onNoNetwork act here; every other one is an empty no-op.
     */
    @Override
    public void onNickNameUpdated() {

    }

    @Override
    public void onUpdateSuccess() {

    }

    @Override
    public void showUpdateError(String msg) {

    }

    @Override
    public void onRequestError() {
        activity.dismissLoading();
    }

    @Override
    public void showPasswordError(String msg) {

    }

    @Override
    public void onPasswordChanged() {

    }

    @Override
    public void onSaveSuccess() {
        // Closes the loader, thanks the user and pops this screen off the stack.
        activity.dismissLoading();
        UiHelper.showToast(context, "感谢您的反馈");
        pop();
    }

    @Override
    public void showSaveError(String msg) {
        activity.dismissLoading();
        UiHelper.showToast(context, msg == null ? "提交失败，请重试!" : msg);
    }

    @Override
    public void showNickNameError(String msg) {

    }

    @Override
    public void onNoNetwork() {
        activity.dismissLoading();
        UiHelper.showNetworkError(activity);
    }

    @Override
    public void showLoginError(String msg) {

    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void showVerifyError(String msg) {

    }

    @Override
    public void onVerifySuccess() {

    }

    @Override
    public void showCodeError(String msg) {

    }

    @Override
    public void onCodeSent() {

    }

    @Override
    public void onUploadSuccess(int type) {

    }

    @Override
    public void showUploadError(String msg) {

    }

    /*初始化图片列表*/
    @Override
    protected void initViews(Bundle bundle) {
        // The sentinel must be added before the adapter is built so the grid starts with its
        // add-photo cell.
        displayPhotos.add("add_photo");
        photoAdapter = new SelectPhotoAdapter(context, displayPhotos, uploadedUrls, R.layout.recycler_item_upload_photo, R.layout.recycler_item_upload_photo_footer);
        // Four columns, so every fourth image starts a new row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        rvSelectPhoto.setLayoutManager(gridLayoutManager);
        rvSelectPhoto.setAdapter(photoAdapter);
        photoAdapter.setAddPhotoListener(new FragmentCallbacks(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ly;
    }

    @Override
    protected void initTitleBar(Bundle bundle) {

        setStatusBarColor(R.color.title_bar_color);

        titleBar.setLeftLayoutClickListener(new ActionClickListener(this, 9));

        // getArguments() must be non-null; missing keys read as 0, which hits the default case and
        // leaves the layout's title and hint.
        feedbackType = getArguments().getInt("type");
        targetId = getArguments().getInt("id");

        // For example, type 2 sets the title to "投诉与意见" with a matching hint, and type 3 sets only
        // the title and keeps the layout hint.
        switch (feedbackType) {
            case 1:
                titleBar.setTitle("商品补缺");
                etFeedbackContent.setHint("请输入商品信息");
                break;

            case 2:
                titleBar.setTitle("投诉与意见");
                etFeedbackContent.setHint("请输入投诉与意见");
                break;
            case 3:
                titleBar.setTitle("给他留言");
                break;
            default:
                break;
        }
    }

    /*创建并返回一个控制器对象*/
    @Override
    protected BasePresenter createPresenter() {
        // The upload error handlers cast the presenter to UserEditPresenter, so this must keep
        // returning that type.
        return new UserEditPresenter(context, this);
    }

    /*通过路径获取图片*/
    @SuppressLint("CheckResult")
    public void addPhotoFromPath(String path) {
        // ContentLoader runs on an IO thread and its result is handled on the main thread by
        // ActionConsumer(this, 2); errors are only logged and the loader hidden.
        Observable.create(new ContentLoader(path, 0)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionConsumer(this, 2), throwable -> {
            Logger2.logError("upload failed>>>" + throwable);
            hideLoading();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // Crop result: the output Uri is taken from the crop extra and uploaded directly,
            // skipping addPhotoFromPath. A null intent or Uri does nothing.
            case 69:
                if (intent != null) {
                    Uri uri = (Uri) intent.getParcelableExtra("com.kevin.crop.OutputUri");
                    if (uri != null) {
                        currentPhotoPath = uri.getPath();
                        Logger2.logError("上传图片路径: " + currentPhotoPath);
                        File file = new File(currentPhotoPath);
                        // The upload starts only if the cropped file exists on disk; otherwise a
                        // toast asks the user to retry.
                        if (file.exists()) {
                            activity.showLoading("请稍后...");
                            uploadImage(file);
                            return;
                        } else {
                            UiHelper.showToast(context, "获取图片路径失败了，请重试!");
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                if (requestCode == 2) {
                    // cameraFile is inherited state set when the camera was launched; if it is
                    // missing, the path is reset to null.
                    if (cameraFile != null && cameraFile.exists()) {
                        currentPhotoPath = cameraFile.getAbsolutePath();
                        android.support.v4.media.CommonHelpers.logWithValue(android.support.v4.media.CommonHelpers.newBuilder("相机拍摄图片路径>>>"), currentPhotoPath);
                    } else {
                        currentPhotoPath = null;
                    }
                    // Runs even when currentPhotoPath is null, so ContentLoader receives null
                    // after a cancelled or failed capture.
                    addPhotoFromPath(currentPhotoPath);
                }
                if (requestCode == 3) {
                    if (intent != null) {
                        // Each selected album path is loaded in turn, so currentPhotoPath ends on
                        // the last one.
                        for (String path : Matisse.obtainPathResult(intent)) {
                            AppUtils.logMessage("从相册选的路径>>>>>>>", path);
                            currentPhotoPath = path;
                            addPhotoFromPath(path);
                        }
                        return;
                    }
                    // A cancelled album pick clears the stored path.
                    currentPhotoPath = null;
                    return;
                }
                return;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /*提交*/
    @OnClick({R.id.btn_submit})
    public void onViewClicked() {
        String content = AppUtils.getTrimmedText(etFeedbackContent);
        // The text is trimmed first, so whitespace-only input counts as empty.
        if (content.isEmpty()) {
            UiHelper.showToast(context, "请输入您的问题描述");
            return;
        }
        activity.showLoading("提交中...");
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the URLs with commas in list order, newest first; for example [u2, u1] becomes
        // "u2,u1", and no images gives an empty string.
        for (String url : uploadedUrls) {
            if (stringBuilder.toString().isEmpty()) {
                stringBuilder.append(url);
            } else {
                stringBuilder.append(",");
                stringBuilder.append(url);
            }
        }
        // The activity dialog is closed in onComplete on success or in onError on failure.
        ApiClient.getApiService().submitFeedback(UserDataHelper.currentUserId(), content, stringBuilder.toString(), feedbackType, targetId)
                .compose(new IoSchedulerTransformer<>()).subscribeWith(new ApiSubscriber() {
            @Override
            public void onSuccess(Object data) {
                HttpResult httpResult = (HttpResult) data;
                // Shows the server's own message as the toast, then closes the screen.
                UiHelper.showToast(LyFragment.this.context, httpResult.getMsg());
                LyFragment.this.pop();
            }

            @Override
            public void onComplete() {
                LyFragment.this.activity.dismissLoading();
            }

            @Override
            public void onError(Throwable th) {
                super.onError(th);
                LyFragment.this.activity.dismissLoading();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
    }

    /**
     * The position argument is ignored; this only starts the camera permission request.
     */
    public static void onCameraPermissionResult(LyFragment fragment, int position) {
        fragment.requestCameraPermission();
    }

    /**
     * The position argument is ignored; this only starts the storage permission request.
     */
    public static void onStoragePermissionResult(LyFragment fragment, int position) {
        fragment.requestStoragePermission();
    }
}
