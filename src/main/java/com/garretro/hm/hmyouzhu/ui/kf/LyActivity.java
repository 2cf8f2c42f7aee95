/*
 * Feedback screen where the user types text, attaches up to six images and submits both. Cropped
 * images come back through onActivityResult and are uploaded directly, while album and camera
 * paths are handed to compressImage. Each successful upload stores its local path and returned URL
 * side by side for the grid adapter. onViewClicked then joins those URLs and posts them with the
 * text and the type and target id read from the launching Intent. initViews must run first, since
 * it creates the presenter and adapter that the upload and submit callbacks use.
 */
package com.garretro.hm.hmyouzhu.ui.kf;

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
import com.renvafen.fragmentation.BaseActivity;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.SelectPhotoAdapter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsListener;
import com.garretro.hm.hmyouzhu.ui.person.UserEditPresenter;
import com.garretro.hm.hmyouzhu.ui.person.UserEditView;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.util.AppUtils;
import app.toast.UiHelper;
import app.toast.ScreenAdapter;
import app.toast.Logger2;
import app.dialog.ActionSheetDialog;
import app.net.ApiClient;
import app.net.ApiObserver;
import app.net.ApiSubscriber;
import app.util3.UserDataHelper;
import address2.AddressEventDispatcher;
import address2.LocationEventDispatcher;
import titlebar.TitleBarClickListener;

public class LyActivity extends BaseActivity implements UserEditView {

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.et_feedback_content)
    EditText etFeedbackContent;
    @BindView(R.id.rv_select_photo)
    RecyclerView rvSelectPhoto;
    private SelectPhotoAdapter photoAdapter;
    /**
     * Local paths shown in the grid. initViews seeds it with the "add_photo" entry, and uploads
     * are inserted at index 0 so that entry stays last.
     */
    private List<String> photoItems = new ArrayList<>();

    /**
     * Path of the latest picked or cropped image; the upload success handler uses the path of the
     * file it uploaded, not this field.
     */
    private String imagePath = null;
    /**
     * Server URLs of uploaded images, newest first, kept index-aligned with photoItems. After
     * uploading A then B, photoItems is [B, A, add_photo] and this list is [urlB, urlA]. Its size
     * drives the six-image limit in showPickDialog, and its contents are what onViewClicked
     * submits.
     */
    private List<String> uploadedUrls = new ArrayList<>();
    /**
     * Created in initViews; uploadImage's failure callback forwards errors to it, so uploads must
     * not start before initViews has run.
     */
    private UserEditPresenter presenter;



    /**
     * Sends the file as a multipart form part named "file" and, on success, records the local path
     * and returned URL together. The returned observer is not kept, hence the CheckResult
     * suppression.
     */
    @SuppressLint("CheckResult")
    private void uploadImage(File file) {
        Logger2.logError("文件大小: " + file.length());
        List<MultipartBody.Part> parts = null;
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        parts = AppUtils.addFilePart(file, new MultipartBody.Builder().setType(MultipartBody.FORM), "file", body);
        ApiClient.getApiService().uploadFile(parts)
                .compose(new IoSchedulerTransformer<>()).subscribeWith(new ApiObserver() {
            @Override
            public void onFailure(Throwable e) {
                presenter.handleError(e);
            }

            @Override
            public void onApiError(String errorCode, String message) {
                dismissLoading();
                // Shows errorCode when present and falls back to the generic retry message only
                // when it is null.
                UiHelper.showToast(context, errorCode == null ? "图片上传失败，请重试!" : errorCode);
            }

            @Override
            public void onSuccess(Object data) {
                // The success payload is cast to the image URL string; any other payload type
                // fails this cast.
                String url = (String) data;
                AppUtils.logMessage("服务器返回图片地址>>>", url);
                // Both lists insert at index 0 so their indices stay aligned and the add-photo
                // entry remains at the end of photoItems.
                photoItems.add(0, file.getPath());
                uploadedUrls.add(0, url);
                dismissLoading();
                if (photoAdapter != null) {
                    photoAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * The login, code, verify, password, profile, nickname and avatar callbacks of UserEditView
     * are left empty on this screen.
     */
    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void showLoginError(String error) {

    }

    @Override
    public void onCodeSent() {

    }

    @Override
    public void showCodeError(String error) {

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
    public void showPasswordError(String error) {

    }

    @Override
    public void onUpdateSuccess() {


    }

    @Override
    public void showUpdateError(String error) {


    }

    @Override
    public void onNickNameUpdated() {


    }

    @Override
    public void showNickNameError(String error) {


    }

    @Override
    public void onRequestError() {
        dismissLoading();

    }

    /**
     * Presenter save callbacks: success thanks the user and closes the screen, while failure keeps
     * it open and shows the error or a generic message when the error is null.
     */
    @Override
    public void onSaveSuccess() {
        dismissLoading();
        UiHelper.showToast(context, "感谢您的反馈");
        finish();
    }

    @Override
    public void showSaveError(String error) {
        dismissLoading();
        UiHelper.showToast(context, error == null ? "提交失败，请重试!" : error);
    }

    @Override
    public void onNoNetwork() {
        dismissLoading();
        UiHelper.showNetworkError(this);

    }

    @Override
    public void onUploadSuccess(int avatarResId) {

    }

    @Override
    public void showUploadError(String error) {

    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showError(int type, String msg) {
        dismissLoading();
        UiHelper.showToast(context, msg);
    }


    /**
     * 输入类型
     */
    private int type;

    /**
     * 目标id
     */
    private int targetId;
    /**
     * Default for the "type" extra when it is absent; with this value initViews changes neither
     * the title nor the hint.
     */
    public static final int NONE = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ly;
    }

    /**
     * Reads "type" and "id" from the launching Intent. Type 1 and 2 set both title and hint, 3
     * sets only the title, and any other value, including NONE, keeps the layout's defaults. The
     * grid has four columns, and tapping the add entry opens the pick dialog.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {

        ScreenAdapter.adaptActivity(this);
        titleBar.setLeftLayoutClickListener(new TitleBarClickListener(this, 6));
        Intent intent = getIntent();
        type = intent.getIntExtra("type", NONE);
        targetId = intent.getIntExtra("id", 0);
        presenter = new UserEditPresenter(this, this);

        if (type == 1) {
            titleBar.setTitle("商品补缺");
            etFeedbackContent.setHint("请输入商品信息");
        } else if (type == 2) {
            titleBar.setTitle("投诉与意见");
            etFeedbackContent.setHint("请输入投诉与意见");
        } else if (type == 3) {
            titleBar.setTitle("给他留言");
        }


        // Seeded before the adapter is built so the grid starts with only the add entry; later
        // uploads are inserted in front of it.
        photoItems.add("add_photo");
        photoAdapter = new SelectPhotoAdapter(context, photoItems, uploadedUrls, R.layout.recycler_item_upload_photo, R.layout.recycler_item_upload_photo_footer);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        rvSelectPhoto.setLayoutManager(gridLayoutManager);
        rvSelectPhoto.setAdapter(photoAdapter);
        photoAdapter.setAddPhotoListener(() -> {
                    showPickDialog(LyActivity.this);
        });
    }


    /**
     * Refuses once six images are uploaded, counting server URLs rather than grid entries so the
     * add entry is not counted. The dialog cannot be dismissed by touching outside or pressing
     * back. Each of the two options passes this activity and an action code to its listener.
     */
    public static void showPickDialog(LyActivity context) {
        if (context.uploadedUrls.size() == 6) {
            UiHelper.showToast(context.context, "图片数量已达限制！");
            return;
        }
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(context.context);
        actionSheetDialog.build();
        actionSheetDialog.setCanceledOnTouchOutside(false); // 点击外部不关闭对话框
        actionSheetDialog.setCancelable(false); // 按返回键不关闭对话框
        actionSheetDialog.addSheetItem("拍照", "#3994f1", new AddressEventDispatcher(context, 3));
        actionSheetDialog.addSheetItem("从相册选择", "#414141", new GoodsListener(context, 2));
        actionSheetDialog.show();
    }


    //动态权限相册
    public static void requestStoragePermission(LyActivity context, int type) {
        XXPermissions.with(context)
                .permission(Permission.Group.STORAGE)
                .request(new AlbumPermissionForLy(context));
    }


    //动态权限拍照
    public static void requestCameraPermission(LyActivity context, int type) {
        XXPermissions.with(context)
                .permission(Permission.CAMERA)
                .request(new CameraPermissionForLy(context));
    }

    /**
     * Runs the GoodsListener source on an io thread and delivers its result to
     * LocationEventDispatcher on the main thread. The subscription is not kept, hence the
     * CheckResult suppression.
     */
    @SuppressLint("CheckResult")
    public void compressImage(String imagePath) {
        Observable.create(new GoodsListener(imagePath, 1))
                //subscribeOn : 指定subscribe()所发生的线程，即  Observable.OnSubscribe被激活时所处的线程。或者叫做事件产生的线程。
                .subscribeOn(Schedulers.io())
                //observeOn : 指定Subscriber所运行在的线程。或者叫做事件消费的线程。
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LocationEventDispatcher(this, 2));
    }

    /**
     * Logs the calling thread's name, then wraps path in a File and uploads it through the given
     * activity.
     */
    public static void uploadFromPath(LyActivity context, String path) {
        Log.d("TAG", "accept:" + Thread.currentThread().getName());

        File file = new File(path);
        context.uploadImage(file);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 69:// 裁剪结果
                if (data != null) {// 防止Intent为null
                    Uri uri = data.getParcelableExtra("com.kevin.crop.OutputUri");
                    if (uri != null) {
                        imagePath = uri.getPath();
                        Logger2.logError("上传图片路径: " + imagePath);
                        File file = new File(imagePath);
                        // A URI can point to a file that is not there, so existence is checked
                        // before the loading dialog is shown and the upload starts.
                        if (!file.exists()) {
                            UiHelper.showToast(context, "获取图片路径失败了，请重试!");
                        } else {
                            showLoading("请稍后...");
                            uploadImage(file);
                        }
                    }
                }
                break;
            case 3://相册多选
                if (data != null) {
                    List<String> pathList = Matisse.obtainPathResult(data);
                    // Each selected path is compressed separately, and imagePath ends up holding
                    // the last one.
                    for (String path : pathList) {
                        AppUtils.logMessage("从相册选的路径>>>>>>>", path);
                        imagePath = path;
                        compressImage(imagePath);
                    }
                } else {
                    imagePath = null;
                }
                break;
            case 1://相机拍照
                if (cameraFile != null && cameraFile.exists()) {
                    imagePath = cameraFile.getAbsolutePath();
                    Logger2.logError("相机拍摄图片路径>>>" + imagePath);
                } else {
                    imagePath = null;
                }
                compressImage(imagePath);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // The trimmed text must be non-empty; attached images are optional.
        String content = AppUtils.getTrimmedText(etFeedbackContent);
        if (content.isEmpty()) {
            UiHelper.showToast(context, "请输入您的问题描述");
            return;
        }
        showLoading("提交中...");
        // Joins URLs with commas, so [u1, u2] becomes "u1,u2". With no uploads, an empty string is
        // sent.
        StringBuilder urls = new StringBuilder();
        for (String url : uploadedUrls) {
            if (urls.toString().isEmpty()) {
                urls.append(url);
            } else {
                urls.append(",").append(url);
            }
        }


        // Sends the current user id, the text, the URL list, and the type and target id read in
        // initViews.
        ApiClient.getApiService().submitFeedback(UserDataHelper.currentUserId(), content, urls.toString(), type, targetId)
                .compose(new IoSchedulerTransformer<>()).subscribeWith(new ApiSubscriber() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            // On success the server's message is toasted and the screen closes; the loading dialog
            // is dismissed in onComplete or onError.
            @Override
            public void onSuccess(Object data) {
                HttpResult httpResult = (HttpResult) data;
                String msg = httpResult.getMsg();
                UiHelper.showToast(context, msg);
                finish();
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoading();

            }

        });

    }


}
