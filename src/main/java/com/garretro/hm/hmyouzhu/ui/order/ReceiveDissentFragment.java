/*
 * Lets a user file a dissent against an order: a trimmed remark plus uploaded photos, sent through
 * the presenter's submitDissent. A photo comes from the camera or the gallery through the action
 * sheet opened by showPhotoPicker. cropImage then crops it square, and onActivityResult reads the
 * cropped file back and uploads it as a multipart form. imagePath carries the current image across
 * these steps. imageUrls is counted against the six-photo limit and is what onViewClicked joins
 * for submission. The camera and storage permission requests are private and are re-issued from
 * outside through the two static retry methods.
 */
package com.garretro.hm.hmyouzhu.ui.order;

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
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.ui.CropAvatarActivity;
import com.zhihu.matisse.Matisse;

import crop.ImageCropper;
import app.dialog.ActionSheetDialog;
import app.brand.ui.ViewEventDispatcher;
import app.util3.UserDataHelper;
import app.order.view.EmptyOrderListView;
import app.order.view.FragmentClickListener;
import app.net.ApiClient;
import app.toast.Logger2;
import app.toast.UiHelper;
import app.util.AppUtils;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 描述：提出异议
 */
public class ReceiveDissentFragment extends MVPBaseFragment<OrderPresenter> {
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.et_receive_remark)
    EditText etReceiveRemark;
    @BindView(R.id.rv_select_photo)
    RecyclerView rvSelectPhoto;

    public static final int NO_VALUE = 0;

    SelectPhotoAdapter photoAdapter;
    /**
     * Items for the photo grid; initViews seeds it with the single "add_photo" entry before the
     * adapter is built from it.
     */
    List<String> photoItems = new ArrayList<String>();
    private int orderId;
    /**
     * Path of the image currently moving through pick, crop and upload; null means there is no
     * usable image, and cropImage then returns without starting the cropper.
     */
    String imagePath = null;
    /**
     * Image URLs read by showPhotoPicker's size check and joined by onViewClicked for submission;
     * also handed to the photo adapter.
     */
    List<String> imageUrls = new ArrayList<>();

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The grid starts with this one entry, laid out in four columns below.
        photoItems.add("add_photo");
        photoAdapter = new SelectPhotoAdapter(context, photoItems, imageUrls,
                R.layout.recycler_item_upload_photo, R.layout.recycler_item_upload_photo_footer);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        rvSelectPhoto.setLayoutManager(gridLayoutManager);
        rvSelectPhoto.setAdapter(photoAdapter);

        photoAdapter.setAddPhotoListener(new OrderListClickHandler(this, 6));
    }

    /**
     * Static so that handler objects holding the fragment can open the picker. The check compares
     * with 6 for equality, so it blocks once imageUrls holds exactly six entries. Otherwise it
     * shows a sheet the user cannot dismiss by cancel or outside touch, with camera and gallery
     * items, each bound to a handler built from this fragment.
     */
    public static void showPhotoPicker(ReceiveDissentFragment fragment) {
        if (fragment.imageUrls.size() == 6) {
            UiHelper.showToast(fragment.context, "图片数量已达限制！");
            return;
        }
        ActionSheetDialog sheetDialog = new ActionSheetDialog(fragment.context);
        sheetDialog.build();
        sheetDialog.setCancelable(false);
        sheetDialog.setCanceledOnTouchOutside(false);
        sheetDialog.addSheetItem("拍照", "#3994f1", new GoodsDetailPresenter(fragment, 2));
        sheetDialog.addSheetItem("从相册选择", "#414141", new ViewEventDispatcher(fragment, 13));
        sheetDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_receive_dissent;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new FragmentClickListener(this, 7));
        // getInt returns 0 when the "orderId" key is absent; getArguments must be non-null here or
        // this line throws.
        orderId = getArguments().getInt("orderId");
    }

    @Override
    protected OrderPresenter createPresenter() {
        // Every callback dismisses the activity shown by onViewClicked. Only a successful submit
        // also pops this fragment.
        return new OrderPresenter(context, new EmptyOrderListView() {
            @Override
            public void onRequestError() {
                activity.dismissLoading();
            }

            @Override
            public void onNoNetwork() {
                activity.dismissLoading();
                UiHelper.showNetworkError(activity);
            }

            @Override
            public void onSubmitSuccess() {
                activity.dismissLoading();
                UiHelper.showToast(context, "提交成功，我们将尽快处理");
                pop();
            }

            @Override
            public void onFailure(String s) {
                activity.dismissLoading();
                UiHelper.showToast(context, s);
            }
        });
    }

    /**
     * The grant result goes to a listener constructed with this fragment; outside callers reach
     * this private method through retryCameraPermission.
     */
    private void requestCameraPermission() {
        XXPermissions.with(activity)
                .permission(Permission.CAMERA)
                .request(new CameraPermissionListener3(this));

    }

    private void requestStoragePermission() {
        XXPermissions.with(activity)
                .permission(Permission.Group.STORAGE)
                .request(new AlbumPermissionListener3(this));
    }

    /**
     * The position argument is not used; both retry methods simply issue the matching permission
     * request again.
     */
    public static void retryCameraPermission(ReceiveDissentFragment fragment, int postion) {
        fragment.requestCameraPermission();
    }

    public static void retryStoragePermission(ReceiveDissentFragment fragment, int postion) {
        fragment.requestStoragePermission();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch first resolves imagePath; the camera and gallery branches then pass it to
        // cropImage, and the crop output comes back under the code whose intent carries the
        // OutputUri extra.
        switch (requestCode) {
            case 3: //从相册选择
                if (data != null) {
                    List<String> selected = Matisse.obtainPathResult(data);
                    // With several selections only the last path survives, e.g. picking A then B
                    // leaves imagePath = B, so only B is cropped and uploaded.
                    for (String item : selected) {
                        AppUtils.logMessage("从相册选的路径>>>>>>>", item);
                        imagePath = item;
                    }
                } else {
                    // A null intent means nothing was picked; clearing imagePath makes cropImage a
                    // no-op.
                    imagePath = null;
                }
                cropImage();
                break;
            case 2: //相机拍摄
                // Without an existing capture file imagePath is cleared, so no crop starts.
                if (cameraFile != null && cameraFile.exists()) {
                    imagePath = cameraFile.getAbsolutePath();
                    Logger2.logError("相机拍摄图片路径>>>" + imagePath);
                } else {
                    imagePath = null;
                }
                cropImage();
                break;
            // Handles the crop started in cropImage; a missing intent or URI ends this branch
            // silently, with no upload.
            case 69:
                if (data == null) {
                    break;
                }
                final Uri resultUri = data.getParcelableExtra("com.kevin.crop.OutputUri");

                if (resultUri == null) {
                    break;
                }

                imagePath = resultUri.getPath();
                Logger2.logError("上传图片路径: " + imagePath);
                final File file = new File(imagePath);

                // This failure path returns rather than breaking; nothing follows the switch, so
                // the effect is the same.
                if (!file.exists()) {
                    UiHelper.showToast(context, "获取图片路径失败了，请重试!");
                    return;
                }

                // The activity shown here is not dismissed anywhere in this method, and this method
                // does not upload on the earlier failure paths.
                activity.showLoading("请稍后...");
                long fileSize = file.length();
                Logger2.logError("文件大小: " + fileSize);
                // Builds a form body whose file part is named "file"; the part list returned by
                // addFilePart is what uploadImages sends.
                MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
                List parts = AppUtils.addFilePart(file, requestBody, "file", RequestBody.create(MediaType.parse("multipart/form-data"), file));

                // The upload runs on the schedulers applied by IoSchedulerTransformer; its outcome
                // goes to a callback constructed with this fragment.
                ApiClient.getApiService()
                        .uploadImages(parts)
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new ReceiveImageUploadCallback(this));
                break;
        }
    }

    /**
     * Crops imagePath at a 1:1 ratio into a new file in the app cache directory. The random UUID
     * name gives each crop its own file, so earlier crops are not overwritten. The output is read
     * back in onActivityResult from the OutputUri extra.
     */
    private void cropImage() {
        if (imagePath == null) {
            return;
        }
        // 裁剪图片
        Uri sourceUri = Uri.fromFile(new File(imagePath));

        File externalCacheDir = activity.getCacheDir();
        String uuid = UUID.randomUUID().toString();
        Uri destUri = Uri.fromFile(new File(externalCacheDir, uuid + ".jpg"));

        ImageCropper cropper = ImageCropper.of(sourceUri, destUri);
        cropper.withTargetActivity(CropAvatarActivity.class);
        cropper.withAspectRatio(1.0F, 1.0F);
        cropper.start(activity, ReceiveDissentFragment.this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the Butter Knife bindings after the superclass teardown; a second unbind
        // throws.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        String remark = AppUtils.getTrimmedText(etReceiveRemark);
        StringBuilder urls = new StringBuilder();
        // Joins without a leading separator, e.g. ["u1", "u2"] gives "u1,u2"; an empty list yields
        // an empty string, which the check below rejects.
        for (String url : imageUrls) {
            if (urls.toString().isEmpty()) {
                urls.append(url);
            } else {
                urls.append(",").append(url);
            }
        }
        // The remark is checked before the images, so with both missing only the description
        // prompt appears.
        if (remark.isEmpty()) {
            UiHelper.showToast(context, "请输入您的描述");
            return;
        }
        if (urls.toString().isEmpty()) {
            UiHelper.showToast(context, "请上传描述图片");
            return;
        }
        // The activity dismissed by the presenter callbacks is shown only after both checks pass.
        activity.showLoading("提交中...");
        presenter.submitDissent(UserDataHelper.currentUserId(), orderId, remark, urls.toString());
    }


}
