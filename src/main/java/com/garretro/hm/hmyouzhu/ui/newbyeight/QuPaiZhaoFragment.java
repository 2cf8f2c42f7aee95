/*
 * Lets the user attach up to six photos and a text note to an order, then submit them as a
 * delivery record. Photos come from the camera (request code 2) or the album (request code 3);
 * each path goes through uploadImage, which sends it as a multipart upload handled by
 * QuPaiZhaoUploadObserver. displayPhotoList drives the grid and ends with an "add_photo" marker,
 * while selectedImagePaths holds the real paths that count toward the limit and are submitted.
 * When the order has status 11, the presenter loads the progress list, and showProgressList fills
 * in the note and images before the user edits them. The static methods are entry points for the
 * listener objects built here, which receive the fragment and call back into it.
 */
package com.garretro.hm.hmyouzhu.ui.newbyeight;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.renvafen.fragmentation.BaseActivity;
import com.renvafen.images.preview.impl.DefaultViewInfo;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.SelectPhotoAdapter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;
import com.garretro.hm.hmyouzhu.model.OrderProgressEntity;
import com.garretro.hm.hmyouzhu.ui.order.OrderPresenter;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.net.ApiClient;
import app.util3.ImageCompressor;
import app.util3.UserDataHelper;
import app.dialog.ActionSheetDialog;
import app.brand.ui.CallbackRouter;
import app.brand.ui.ViewEventDispatcher;
import address2.AddressEventDispatcher;
import app.ui.callbacks.IntFragmentListener;
import app.ui.callbacks.ItemClickDispatcher;
import app.toast.ScreenAdapter;
import app.toast.UiHelper;
import app.order.view.EmptyOrderListView;
import titlebar.TitleBarClickListener;
import preview.ImagePreviewBuilder;
import io.reactivex.functions.Consumer;
import app.util.AppUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * The presenter comes from createPresenter, and every one of its view callbacks closes the
 * activity's loading indicator.
 */
public class QuPaiZhaoFragment extends MVPBaseFragment<OrderPresenter> {

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;

    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.ivMark)
    ImageView ivMark;
    @BindView(R.id.rv_select_photo)
    RecyclerView rvSelectPhoto;

    /**
     * Grid items. initViews adds the "add_photo" marker once, and prefilled images are inserted at
     * index 0 so the marker stays last.
     */
    List<String> displayPhotoList = new ArrayList<>();
    SelectPhotoAdapter photoAdapter;

    /**
     * 真实路径
     */
    private String realImagePath = null;

    /**
     * Counted against the six-image limit, joined with commas on submit, and indexed by
     * previewImages. Prefill inserts the same list at index 0 here and in displayPhotoList.
     */
    List<String> selectedImagePaths = new ArrayList<>();
    private int orderId;
    private OrderListEntity orderInfo;


    public static QuPaiZhaoFragment newInstance(Bundle args) {
        QuPaiZhaoFragment fragment = new QuPaiZhaoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qupaizhao;
    }

    @Override
    protected void initViews( Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);

        // 返回按钮事件
        titleBar.setLeftLayoutClickListener(new TitleBarClickListener(this,8));


        // Reads the int "id" and the optional parcelable "order_info" from the arguments that
        // newInstance stores.
        orderId = getArguments().getInt("id");
        orderInfo = getArguments().getParcelable("order_info");
        // The photoAdapter null check limits the progress request to the first initViews of this
        // instance, so a re-created view does not prefill the lists twice.
        if (orderInfo!=null&&orderInfo.getStatus() == 11 && photoAdapter == null){
            if (presenter != null) {
                presenter.loadOrderCount(orderInfo.getId());
            }
        }

        // On a re-created view the existing adapter and lists are reused, so the marker is never
        // added a second time.
        if (photoAdapter == null) {
            displayPhotoList.add("add_photo");
            photoAdapter = new SelectPhotoAdapter(context, displayPhotoList,
                    selectedImagePaths, R.layout.recycler_item_upload_photo, R.layout.recycler_item_upload_photo_footer);
        } else {
            photoAdapter.notifyDataSetChanged();
        }
        // Four columns per row. The same layoutManager goes to the item click dispatcher so
        // previewImages can find the on-screen item views.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);

        rvSelectPhoto.setLayoutManager(layoutManager);
        rvSelectPhoto.setAdapter(photoAdapter);

        photoAdapter.setAddPhotoListener(new DispatchClickListener(this,4));
        photoAdapter.setOnItemClickListener(new ItemClickDispatcher(this,layoutManager, 0));


        // Restores the last camera or album path that onSaveInstanceState stored.
        if (savedInstanceState != null) {
            realImagePath = savedInstanceState.getString("realImagePath");
        }

    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(context, new EmptyOrderListView() {
            @Override
            public void showProgressList(List<OrderProgressEntity> entity) {
                activity.dismissLoading();
                // 显示图片等信息
                OrderProgressEntity orderProgressEntity = entity.get(entity.size()-1);
                // orderInfo is non-null here because the list is only requested from initViews when
                // orderInfo is non-null.
                if(orderInfo.getStatus() == 11){
                    // The first entry with status 13 takes priority over the last one. For
                    // example, statuses [11, 13, 14] pick index 1 by match, and [11, 14] keep
                    // index 1 because it is last.
                    for (int i = 0; i < entity.size(); i++) {
                        if(entity.get(i).getStatus() == 13){
                            orderProgressEntity = entity.get(i);
                            break;
                        }
                    }
                    List<String> deliveryImgList = orderProgressEntity.getDeliveryImgList();
                    String cameraRemark = orderProgressEntity.deliveryRecord;
                    if(!TextUtils.isEmpty(cameraRemark)){
                        et.setText(cameraRemark);
                    }
                    if (deliveryImgList != null){
                        // Inserted at index 0 so the add_photo marker stays at the end of the
                        // grid.
                        displayPhotoList.addAll(0,deliveryImgList);
                        selectedImagePaths.addAll(0,deliveryImgList);
                        if (null!=photoAdapter){
                            photoAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onRequestError() {
                activity.dismissLoading();
            }

            @Override
            public void onSubmitSuccess() {
                activity.dismissLoading();
                UiHelper.showToast(context, "提交成功!");
                EventBus.getDefault().post("refresh_order_list");
                pop();
            }

            @Override
            public void onFailure(String message) {
                activity.dismissLoading();
            }

            @Override
            public void onNoNetwork() {
                activity.dismissLoading();
                UiHelper.showNetworkError(activity);
            }

            @Override
            public void showError(String message) {
                activity.dismissLoading();
                // A null message falls back to a generic retry prompt.
                UiHelper.showToast(context, message == null ? "提交失败，请重试!" : message);
            }
        });
    }

    @SuppressLint("CheckResult")
    public void uploadImage(String actualPath) {
        // Null arrives when the camera file was missing; no request is made in that case.
        if (actualPath == null) {
            return;
        }

        File file = new File(actualPath);
        // Starts a FORM multipart builder through the helper chain, then AppUtils.addFilePart
        // attaches the file under the field name "file" with the multipart/form-data media type.
        List parts = AppUtils.addFilePart(file,
                android.support.v4.media.MiscHelpers.logSizeAndStartMultipart(file,
                        android.support.v4.media.CommonHelpers.newBuilder("文件大小: ")).setType(MultipartBody.FORM), "file",
                RequestBody.create(MediaType.parse("multipart/form-data"), file));

        // FileDeleteConsumer is given the local file and runs on each response before
        // QuPaiZhaoUploadObserver receives it.
        ApiClient.getApiService().uploadFiles(parts)
                .compose(new IoSchedulerTransformer<>())
                .doOnNext(new FileDeleteConsumer(this,file))
                .subscribeWith(new QuPaiZhaoUploadObserver(this));

    }

    @Override
    public void onActivityResult( int requestCode,  int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2 is the camera result and code 3 the album result; any other code is ignored apart
        // from the super call.
        if (requestCode == 2) {
            // 相机拍摄的图片
            if (cameraFile != null && cameraFile.exists()) {
                realImagePath = cameraFile.getAbsolutePath();
                android.support.v4.media.CommonHelpers.logWithValue(android.support.v4.media.CommonHelpers.newBuilder("相机拍摄图片路径>>>"), realImagePath);
            } else {
                realImagePath = null;
            }

            uploadImage(realImagePath);

        } else if (requestCode == 3) {
            // 相册选择的本地图片
            if (data != null) {
                // Each picked path is handled on its own, so choosing three images starts three
                // compress-and-upload jobs.
                for (String path : Matisse.obtainPathResult(data)) {
                    realImagePath = path;
                    if (null != realImagePath) {
                        // Blocks the calling thread for 100 ms per picked image, so three images
                        // hold onActivityResult for about 300 ms.
                        SystemClock.sleep(100);
                        // Observable.just(1) only triggers the chain. Its value is ignored, and
                        // compression and upload happen in accept with the captured path.
                        Observable.just(1)
                                .compose(new IoSchedulerTransformer<>())
                                .subscribe(new Consumer() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        android.support.v4.media.CommonHelpers.logWithValue(android.support.v4.media.CommonHelpers.newBuilder("从相册选的路径>>>>>>>"), path);
                                        String actualPath = ImageCompressor.compressImage(path);
                                        uploadImage(actualPath);
                                    }
                                });

                    }
                }
            } else {
                realImagePath = null;
            }
        }
    }

    @Override
    public void onSaveInstanceState( Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a non-null path is stored, so a restore without it leaves realImagePath null.
        if (realImagePath != null) outState.putString("realImagePath", realImagePath);
    }

    public static final int DEFAULT_FLAG = 0;

    @OnClick({R.id.btn_submit, R.id.ivMark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Submission needs both a non-empty note and at least one selected image.
                if (android.support.v4.media.CommonHelpers.isInputEmpty(et) || selectedImagePaths.size() == 0) {
                    UiHelper.showToast(context, "请将信息填写完整");
                    return;
                }
                ((BaseActivity) context).showLoading("上传中...");
                // Joins the paths with commas. For example, ["a.jpg", "b.jpg"] becomes
                // "a.jpg,b.jpg", because a comma is added only once the builder already holds
                // text.
                StringBuilder sb = new StringBuilder();
                for (String s : selectedImagePaths) {
                    if (sb.toString().isEmpty()) {
                        sb.append(s);
                    } else {
                        sb.append(",");
                        sb.append(s);
                    }
                }
                String img = sb.toString();
                ApiClient.getApiService()
                        .submitDelivery(UserDataHelper.currentUserId(), orderId, 3, et.getText().toString(), img)
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new ImageUploadCallback(this));
                break;
            case R.id.ivMark:
                // Offers the same two choices as showImageSourceDialog, but without the six-image
                // check and through different dispatchers.
                ActionSheetDialog dialog = new ActionSheetDialog(context);
                dialog.build();
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.addSheetItem("拍照", "#3994f1", new ViewEventDispatcher(this, 8));
                dialog.addSheetItem("从相册选择", "#414141", new AddressEventDispatcher(this, 6));
                dialog.show();
                break;
        }
    }


    public static void showImageSourceDialog(final QuPaiZhaoFragment fragment) {
        // At six selected images, a toast is shown instead of the sheet.
        if (fragment.selectedImagePaths.size() == 6) {
            UiHelper.showToast(fragment.context, "图片数量已达限制！");
            return;
        }

        // For example, with 2 paths already selected, the album may add up to 4 more.
        int canChooseImageCount = 6 - fragment.selectedImagePaths.size();
        ActionSheetDialog dialog = new ActionSheetDialog(fragment.context);
        dialog.build();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.addSheetItem("拍照", "#3994f1", new CallbackRouter(fragment, 4));
        dialog.addSheetItem("从相册选择", "#414141", new IntFragmentListener(fragment, canChooseImageCount, 0));
        dialog.show();
    }

    /**
     * flag is handed unchanged to AlbumPermissionCallback; onChooseFromAlbum passes the remaining
     * image count here.
     */
    private void requestStoragePermission(int flag) {

        XXPermissions.with(activity)
                .permission(Permission.Group.STORAGE)
                .request(new AlbumPermissionCallback(this,flag));

    }

    private void requestCameraPermission() {
        XXPermissions.with(activity)
                .permission(Manifest.permission.CAMERA)
                .request(new CameraPermissionListener(this));
    }

    /**
     * Requests the same camera permission as requestCameraPermission, but the answer goes to
     * CameraPermissionCallback.
     */
    private void requestCameraPermissionAlt() {
        XXPermissions.with(activity)
                .permission(Manifest.permission.CAMERA)
                .request(new CameraPermissionCallback(this));
    }

    /**
     * Requests the same storage group as requestStoragePermission, but the answer goes to
     * GalleryPermissionCallback and no count is passed.
     */
    private void requestStoragePermissionAlt() {

        XXPermissions.with(activity)
                .permission(Permission.Group.STORAGE)
                .request(new GalleryPermissionCallback(this));

    }

    /**
     * Builds one preview entry per selected path, using the bounds of the grid item at the same
     * index. Items not currently laid out keep an empty Rect, and found bounds are shifted up by
     * the scaled height of 16.
     */
    public static  void previewImages(QuPaiZhaoFragment fragment,GridLayoutManager layoutManager, View view, int position) {

        List viewInfoList = new ArrayList<>();
        for (int i = 0; i < fragment.selectedImagePaths.size(); i++) {
            Rect bounds = new Rect();
            View itemView = layoutManager.findViewByPosition(i);
            if (itemView != null) {
                itemView.getGlobalVisibleRect(bounds);
                bounds.offset(0, -ScreenAdapter.scaleHeight(16));
            }
            viewInfoList.add(new DefaultViewInfo(fragment.selectedImagePaths.get(i), bounds));
        }
        ImagePreviewBuilder previewBuilder = ImagePreviewBuilder.from(fragment.activity);
        previewBuilder.setData(viewInfoList);
        // position is the tapped adapter position and becomes the starting index into the selected
        // paths.
        previewBuilder.setCurrentIndex(position);
        previewBuilder.setPlaceholder(R.drawable.icon_placeholder);
        previewBuilder.start();
    }

    /**
     * maxCount, the remaining image count, is forwarded as the permission flag.
     */
    public static void onChooseFromAlbum(QuPaiZhaoFragment fragment, int maxCount, int which) {
        fragment.requestStoragePermission(maxCount);
    }

    /**
     * The static entry points let the listener objects reach the private permission requests on
     * the fragment they were built with.
     */
    public static void onTakePhoto(QuPaiZhaoFragment fragment, int which) {
        fragment.requestCameraPermission();
    }

    public static void onTakePhotoAlt(QuPaiZhaoFragment fragment, int which) {
        fragment.requestCameraPermissionAlt();
    }

    public static void onChooseFromAlbumAlt(QuPaiZhaoFragment fragment, int which) {
        fragment.requestStoragePermissionAlt();
    }
}
