/*
 * Lets a user write or edit a help question with a title, a description and up to six photos, then
 * submits it through IssuePresenter. When the 'help_data' argument holds an existing entry, its
 * text and photo list prefill the form. In that case submit sends an appeal carrying that entry's
 * id instead of a new question. Photos come from the camera or the album after a permission
 * request, are cropped square, and each crop result starts one upload. The selected photo strings
 * are joined with commas when the form is submitted.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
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
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.IssueHelpEntity;
import com.garretro.hm.hmyouzhu.ui.CropAvatarActivity;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import util.ListUtils;
import crop.ImageCropper;
import app.dialog.ActionSheetDialog;
import app.listener2.EmptyIssueView;
import app.listener2.IssuePopClickListener;
import app.net.ApiClient;
import app.toast.Logger2;
import app.toast.UiHelper;
import app.util3.UserDataHelper;
import app.util.AppUtils;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 帮助问题fragment
 */

public class IssueAskFragment extends MVPBaseFragment<IssuePresenter> {

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;

    @BindView(R.id.et_issue_title)
    EditText etIssueTitle;
    @BindView(R.id.et_issue_describe)
    EditText etIssueDescribe;
    @BindView(R.id.rv_select_photo)
    RecyclerView rvSelectPhoto;

    SelectPhotoAdapter photoAdapter;
    //所有需要展示的图片(末尾为'添加'图片)
    List<String> photoPaths = new ArrayList<>();
    //选中需要上传的图片
    List<String> selectedPhotos = new ArrayList<>();
    /**
     * Path of the image currently moving through capture or album, then crop, then upload; null
     * means there is nothing to crop.
     */
    String imagePath = null;
    /**
     * Entry read from the 'help_data' argument in initTitleBar; null means a new question,
     * non-null means submit sends an appeal for its id.
     */
    private IssueHelpEntity helpEntity;

    public static final int DEFAULT_REQUEST = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_issue_ask;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // helpEntity is assigned only in initTitleBar, so this prefill takes effect only if that
        // method has already run.
        if(helpEntity!=null){
            etIssueTitle.setText(helpEntity.getTitle());
            AppUtils.moveCursorToEnd(etIssueTitle);//将光标移至文字末尾
            etIssueDescribe.setText(helpEntity.getContent());
            AppUtils.moveCursorToEnd(etIssueDescribe);//将光标移至文字末尾

            // Prefilled paths go into both lists, so they count toward the six-photo limit and are
            // sent at submit; e.g. two stored pictures give selectedPhotos size 2 and photoPaths
            // size 3 once the marker below is added.
            List<String> pathList = helpEntity.getPicList();
            if(ListUtils.isNotEmpty(pathList)){
                photoPaths.addAll(pathList);
                selectedPhotos.addAll(pathList);
            }
        }
        //添加'添加'图片
        photoPaths.add("add_photo");
        photoAdapter = new SelectPhotoAdapter(context, photoPaths, selectedPhotos, R.layout.recycler_item_upload_photo, R.layout.recycler_item_upload_photo_footer);
        // Photo grid shows four cells per row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        rvSelectPhoto.setLayoutManager(layoutManager);
        rvSelectPhoto.setAdapter(photoAdapter);
        photoAdapter.setAddPhotoListener(new IssueListenerHub(this,3));
    }

    @Override
    protected void initTitleBar(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new IssuePopClickListener(this,0));
        // The fragment must be created with an arguments bundle; if the 'help_data' key is absent,
        // helpEntity stays null.
        helpEntity = getArguments().getParcelable("help_data");
    }

    @Override
    protected IssuePresenter createPresenter() {
        // Every callback dismisses the activity dialog shown at submit, so each path must keep that
        // call.
        return new IssuePresenter(context, new EmptyIssueView() {
            @Override
            public void onHelpRefresh() {
                // Unlike dismissDialog, this success path also posts "refresh_my_issue" to the
                // default EventBus before closing the fragment.
                activity.dismissLoading();
                UiHelper.showToast(context, "提交成功");
                EventBus.getDefault().post("refresh_my_issue");
                pop();
            }

            @Override
            public void onNoNetwork() {
                activity.dismissLoading();
                UiHelper.showNetworkError(activity);
            }

            @Override
            public void showJoinTip(String reason) {
                activity.dismissLoading();
                // A null reason falls back to a generic retry prompt.
                UiHelper.showToast(context,reason == null ? "提交失败，请重试!" : reason);
            }

            @Override
            public void dismissDialog() {
                // Same success toast and pop as onHelpRefresh, but nothing is posted to EventBus.
                activity.dismissLoading();
                UiHelper.showToast(context, "提交成功");
                pop();
            }

            @Override
            public void showNetError(String message) {
                activity.dismissLoading();
                // Same null fallback as showJoinTip.
                UiHelper.showToast(context,message == null ? "提交失败，请重试!" : message);

            }

            @Override
            public void onRequestError() {
                // Only closes the loading dialog; no message is shown.
                activity.dismissLoading();
            }
        });
    }

    /**
     * 弹出拍照/相册选择框，图片数量达到上限时提示
     */
    public static void showPhotoPicker(IssueAskFragment fragment) {
        // selectedPhotos holds the prefilled photos plus whatever else has been added to it; once
        // it reaches exactly 6, the sheet is not opened.
        if (fragment.selectedPhotos.size() == 6) {
            UiHelper.showToast(fragment.context, "图片数量已达限制！");
        } else {
            ActionSheetDialog sheetDialog = new ActionSheetDialog(fragment.context);
            sheetDialog.build();
            // Back presses and outside touches do not dismiss the sheet, so it closes only through
            // its own handling.
            sheetDialog.setCancelable(false);
            sheetDialog.setCanceledOnTouchOutside(false);
            sheetDialog.addSheetItem("拍照", "#3994f1", new IssueListListener(fragment, 1));
            sheetDialog.addSheetItem("从相册选择", "#414141", new AreaSelectListener(fragment, 2));
            sheetDialog.show();
        }
    }

    public static void openAlbum(IssueAskFragment mainFragment, int defaultRequest) {
        // Album access goes through the storage permission request first; its result is handled by
        // AskAlbumPermissionListener.
        mainFragment.requestStoragePermission();
    }

    public static void openCamera(IssueAskFragment mainFragment, int defaultRequest) {
        // Camera access goes through the camera permission request first; its result is handled by
        // AskCameraPermissionListener.
        mainFragment.requestCameraPermission();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The branch is chosen by request code alone: 2 for the camera, 3 for the album and 69 for
        // the crop. A missing cameraFile or null data sets imagePath to null, which makes
        // startCrop return without cropping.
        if (requestCode == 2) {
            // 相机拍照回调
            if(cameraFile != null && cameraFile.exists()){
                imagePath = cameraFile.getAbsolutePath();
                android.support.v4.media.CommonHelpers.logWithValue(android.support.v4.media.CommonHelpers.newBuilder("相机拍摄图片路径>>>"), imagePath);
            }else {
                imagePath = null;
            }
            startCrop();
        }else if (requestCode == 3) {
            //从相册选择
            if(data != null){
                // Each path overwrites imagePath, so only the last returned path goes on to
                // cropping.
                for (String path : Matisse.obtainPathResult(data)) {
                    AppUtils.logMessage("从相册选的路径>>>>>>>",path);
                    imagePath = path;
                }
            }else {
                imagePath = null;
            }
            startCrop();

        }else if (requestCode == 69) {
            // 裁剪图片回调
            if (data != null) {
                // 返回裁剪后图片的路径
                Uri uri = data.getParcelableExtra("com.kevin.crop.OutputUri");
                // A null output Uri ends handling with no message.
                if(uri != null){
                    imagePath = uri.getPath();
                    Logger2.logError("上传图片路径: "+imagePath);
                    final File file = new File(imagePath);
                    // A missing file shows a retry toast, and no loading dialog is opened.
                    if(file.exists()){
                        activity.showLoading("请稍后...");
                        // Builds a form-type multipart body with one part named "file" that holds
                        // the cropped image as multipart/form-data, and turns it into the part
                        // list the upload call takes.
                        List<MultipartBody.Part> list = AppUtils.addFilePart(file, android.support.v4.media.MiscHelpers.logSizeAndStartMultipart(file, new StringBuilder().append("文件大小: ")).setType(MultipartBody.FORM), "file", RequestBody.create(MediaType.parse("multipart/form-data"), file));
                        // IoSchedulerTransformer sets the threads for the request, and
                        // AskUploadCallback receives the result with a reference to this fragment.
                        ApiClient.getApiService().uploadFile(list).compose(new IoSchedulerTransformer<>()).subscribeWith(new AskUploadCallback(this));
                    }else{
                        UiHelper.showToast(context,"获取图片路径失败了，请重试!");
                    }
                }

            }
        }
    }

    /**
     * Starts a 1:1 crop of imagePath into a new JPEG in the activity cache; its random UUID name
     * gives each crop a fresh output file.
     */
    private void startCrop() {
        if(imagePath == null){
            return;
        }
        ImageCropper cropper =
                ImageCropper.of(Uri.fromFile(new File(imagePath)),
                        Uri.fromFile(new File(activity.getCacheDir(), UUID.randomUUID() + ".jpg")));
        // 裁剪Activity自定义
        cropper.withTargetActivity(CropAvatarActivity.class);
        // 自定义裁剪比例
        cropper.withAspectRatio(1, 1);
        // Both the activity and this fragment are passed to the cropper; the crop result is read
        // in onActivityResult under request code 69.
        cropper.start(activity, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound views, so they must not be used after this; unbinding the
        // same binding twice throws IllegalStateException.
        unbinder.unbind();
    }

    /**
     * 打开摄像头并设置权限回调
     */
    private void requestCameraPermission() {
        XXPermissions.with(activity)
                .permission(Permission.CAMERA)
                .request(new AskCameraPermissionListener(this));
    }

    /**
     * 打开相册并设置权限回调
     */
    private void requestStoragePermission() {
        XXPermissions.with(activity)
                .permission(Permission.Group.STORAGE)
                .request(new AskAlbumPermissionListener(this));
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Both fields are trimmed first, so whitespace-only input counts as empty; the
                // title is checked before the description, so an empty form prompts only for the
                // title.
                String issueTitle = AppUtils.getTrimmedText(etIssueTitle);
                String issueDescribe = AppUtils.getTrimmedText(etIssueDescribe);
                if(issueTitle.isEmpty()){
                    UiHelper.showToast(context,"请输入标题!");
                    return;
                }else if(issueDescribe.isEmpty()){
                    UiHelper.showToast(context,"请输入您的问题描述!");
                    return;
                }
                // Opened only after validation passes, so a rejected form never shows the loading
                // dialog.
                activity.showLoading("提交中...");
                StringBuilder url = new StringBuilder();
                // Joins selectedPhotos with commas, e.g. [a.jpg, b.jpg] gives "a.jpg,b.jpg", and
                // no photos give an empty string; the "add_photo" marker lives only in photoPaths,
                // so it is never sent.
                for (String photo : selectedPhotos) {
                    if(url.toString().isEmpty()){
                        url.append(photo);
                    }else{
                        url.append(",");
                        url.append(photo);
                    }
                }
                // Without an entry a new question is submitted; with one, an appeal is sent that
                // also carries the entry id.
                if(helpEntity == null){
                    presenter.submitIssueInfo(UserDataHelper.currentUserId(), issueTitle, issueDescribe, url.toString());
                }else{
                    presenter.submitAppeal(UserDataHelper.currentUserId(), helpEntity.getId(),issueTitle, issueDescribe, url.toString());
                }
                break;
        }
    }

}
