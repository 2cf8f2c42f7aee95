/*
 * Lets the user add photos by camera or album, uploads each one and shows it in a four-column
 * grid. The grid is fed by selectedPaths, which holds local files plus an add_photo placeholder,
 * and by uploadedUrls, which holds server addresses; PhotoUploadCallback adds to both after a
 * successful upload. Photos arrive in onActivityResult, request code 2 for the camera file and 3
 * for album results, and each path goes to compressAndUpload. openCameraAction and openAlbumAction
 * ask for the camera or storage permission first. The capture or album starts only when that
 * permission is granted.
 */
package com.garretro.hm.hmyouzhu.ui.report;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.CommonHelpers;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.SelectPhotoAdapter;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsListener;
import com.garretro.hm.hmyouzhu.ui.person.UserEditPresenter;
import com.garretro.hm.hmyouzhu.ui.person.UserEditView;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.net.ApiClient;

import app.ui.callbacks.TextObservable;

import action.ConsumerDispatcher;

import app.ui.listeners.NavClickListener;

import app.brand.ui.ViewEventDispatcher;

import address2.AddressEventDispatcher;

import app.report.click.ReportClickListener;

import app.toast.Logger2;
import app.toast.UiHelper;

import app.util.AppUtils;
import app.dialog.ActionSheetDialog;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ReportFragment extends MVPBaseFragment implements UserEditView {

    public static final int DEFAULT_FLAG = 0;

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;

    @BindView(R.id.rv_select_photo)
    RecyclerView rvSelectPhoto;


    /**
     * Created in initViews; PhotoUploadCallback calls notifyDataSetChanged on it after each
     * successful upload.
     */
    SelectPhotoAdapter photoAdapter;


    /**
     * Local paths of uploaded photos, newest first, with the add_photo placeholder from initViews
     * kept at the end.
     */
    List<String> selectedPaths = new ArrayList<>();

    /**
     * Server addresses of finished uploads, newest first; showPickDialog checks its size against
     * the limit of 6.
     */
    List<String> uploadedUrls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // Seeded before the adapter is built, so the list starts with only the placeholder, and
        // uploads insert ahead of it.
        selectedPaths.add("add_photo");
        // Four cells per grid row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        rvSelectPhoto.setLayoutManager(gridLayoutManager);


        photoAdapter = new SelectPhotoAdapter(context, selectedPaths, uploadedUrls, R.layout.recycler_item_upload_photo, R.layout.recycler_item_upload_photo_footer);
        rvSelectPhoto.setAdapter(photoAdapter);

        photoAdapter.setAddPhotoListener(new GoodsListener(this, 9));

    }


    @Override
    protected void initData(Bundle savedInstanceState) {

        titleBar.setLeftLayoutClickListener(new NavClickListener(this, 18));

        // The right layout uses the shared ReportClickListener.instance rather than a listener
        // bound to this fragment.
        titleBar.setRightLayoutClickListener(ReportClickListener.instance);

    }

    @Override
    protected BasePresenter createPresenter() {
        // UserEditPresenter is created with this fragment as its UserEditView, so its results
        // arrive through the callbacks below.
        return new UserEditPresenter(context, this);
    }


    // ====== Core upload method ======
    @SuppressLint("CheckResult")


    public void compressAndUpload(String localPath) {


        // TextObservable runs on the io scheduler and its results reach ConsumerDispatcher on the
        // main thread; an error logs the throwable and dismisses the loading indicator that
        // uploadFile shows.
        Observable.create(new TextObservable(localPath, 1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ConsumerDispatcher(this, 7), throwable -> {
            Logger2.logError("upload failed>>>" + throwable);
            activity.dismissLoading();
        });

    }

    /**
     * Shows the loading indicator and sends localPath as a multipart upload; PhotoUploadCallback,
     * which gets the same path, dismisses the indicator on success or on an API error.
     */
    private void uploadFile(String localPath) throws Exception {

        Log.d("TAG",  "accept:" +Thread.currentThread().getName());
        activity.showLoading("请稍后...");

        File file = new File(localPath);

        // Multipart field "file"
        MultipartBody.Builder builder = android.support.v4.media.MiscHelpers.logSizeAndStartMultipart(file, CommonHelpers.newBuilder("文件大小: ")).setType(MultipartBody.FORM);

        // AppUtils.addFilePart receives this body with the builder and the field name file, and
        // returns the parts passed to upload.
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);


       List<MultipartBody.Part> parts = AppUtils.addFilePart(file, builder, "file", fileBody);


       // The request is composed with IoSchedulerTransformer and answered in PhotoUploadCallback,
       // which keeps localPath so that on success it can store it beside the returned URL.
       ApiClient.getApiService().upload(parts).compose(new IoSchedulerTransformer<>()).subscribeWith(new PhotoUploadCallback(this, localPath));

    }

    @Override
    public void onRequestError() {
        activity.dismissLoading();

    }

    public static void showPickDialog(ReportFragment fragment) {

        // The cap counts only finished uploads in uploadedUrls. The dialog is refused when 6 or
        // more are present.
        if (fragment.uploadedUrls.size() >= 6) {

            UiHelper.showToast(fragment.context, "图片数量已达限制！");
            return;
        }

        ActionSheetDialog dialog = new ActionSheetDialog(fragment.context);

        dialog.build();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.addSheetItem("拍照", "#3994f1", new ViewEventDispatcher(fragment, 21));
        dialog.addSheetItem("从相册选择", "#414141", new AddressEventDispatcher(fragment, 12));
        dialog.show();

    }

    public static void openCameraAction(ReportFragment fragment, int position) {
        fragment.requestCameraPermission();
    }

    private void requestCameraPermission() {
        // Requests CAMERA for the host activity; CameraPermissionCallback starts the camera when
        // the permission is granted.
        XXPermissions.with(activity).permission(Permission.CAMERA).request(new CameraPermissionCallback(this));
    }

    private void requestStoragePermission() {
        // Requests the whole STORAGE group; AlbumPermissionCallback opens the album when the
        // permission is granted.
        XXPermissions.with(activity).permission(Permission.Group.STORAGE).request(new AlbumPermissionCallback(this));
    }

    public static void openAlbumAction(ReportFragment fragment, int position) {
        fragment.requestStoragePermission();
    }


    /**
     * Lets a caller that cannot declare checked exceptions run uploadFile: any Throwable,
     * including the checked Exception that uploadFile declares, is rethrown unchanged.
     */
    public static void uploadAction(ReportFragment fragment, String localPath) {
        try {
            fragment.uploadFile(localPath);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is wrapped; the RuntimeException
        // return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request codes 2 (camera) and 3 (album) are handled; other codes do nothing here.
        switch (requestCode) {
            // camera capture
            case 2:

                // The camera result is used only if cameraFile exists on disk, so a capture that
                // wrote no file uploads nothing.
                if (cameraFile != null && cameraFile.exists()) {

                    List<String> paths = new ArrayList<>();

                    paths.add(cameraFile.getAbsolutePath());

                    Logger2.logError("相机拍摄图片路径>>>" + cameraFile.getAbsolutePath());
                    compressAndUpload(cameraFile.getAbsolutePath());
                }
                break;

            // album selection
            case 3:

                if (data != null) {

                    // Matisse.obtainPathResult gives the local paths of the chosen items, and each
                    // path starts its own compressAndUpload, so picking three images starts three
                    // separate uploads.
                    List<String> paths = Matisse.obtainPathResult(data);

                    for (String path : paths) {

                        Logger2.logError("从相册选的路径>>>>>>>" + path);
                        compressAndUpload(path);

                    }

                }
                break;
        }


    }


    @Override
    public void onNoNetwork() {
        // Besides dismissing the loading indicator, tells the user about the missing network
        // through UiHelper.
        activity.dismissLoading();

        UiHelper.showNetworkError(activity);

    }

    @Override
   public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);


    }

    @Override
    public void onUpdateSuccess() {

    }

    @Override
    public void showUpdateError(String msg) {

    }

    @Override
    public void onSaveSuccess() {

    }

    @Override
    public void showSaveError(String msg) {
        activity.dismissLoading();

        // A null message falls back to a generic submit-failed text before the toast.
        if (msg == null) {
            msg = "提交失败，请重试!";
        }
        UiHelper.showToast(context, msg);

    }

    @Override
    public void onCodeSent() {

    }

    @Override
    public void onPasswordChanged() {

    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onVerifySuccess() {

    }

    @Override
    public void showVerifyError(String msg) {

    }

    @Override
    public void showLoginError(String msg) {

    }

    @Override
    public void showPasswordError(String msg) {

    }

    @Override
    public void showNickNameError(String msg) {

    }

    @Override
    public void showCodeError(String msg) {

    }

    @Override
    public void onUploadSuccess(int user) {

    }

    @Override
    public void showUploadError(String msg) {

    }

    @Override
    public void onNickNameUpdated() {

    }



}
