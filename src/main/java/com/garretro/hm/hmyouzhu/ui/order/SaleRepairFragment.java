/*
 * Runs a repair-request form: the user types a subject, phone and remark, picks an address and a
 * quality card through child fragments, and adds photos before submitting through OrderPresenter.
 * A photo goes from the camera or album, through a square crop, to a multipart upload, and
 * imagePath carries the current file between those steps in onActivityResult. Picker results come
 * back in onFragmentResult under request codes 1 and 2, which must match the codes onViewClicked
 * passes to startForResult. On submit the fields are checked in order and selectedPhotos is joined
 * with commas, and the presenter's view callbacks close the loading dialog and pop the fragment on
 * success.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.garretro.hm.hmyouzhu.model.AddressListEntity;
import com.garretro.hm.hmyouzhu.ui.CropAvatarActivity;
import com.garretro.hm.hmyouzhu.ui.address.MyAddressFragment;
import com.garretro.hm.hmyouzhu.ui.wallet.QualityCardFragment;
import com.zhihu.matisse.Matisse;

import crop.ImageCropper;
import app.dialog.ActionSheetDialog;
import app.brand.ui.ViewEventDispatcher;
import app.order.view.EmptyOrderListView;
import app.order.view.OrderFragmentClickListener;
import app.net.ApiClient;
import app.toast.Logger2;
import app.toast.UiHelper;
import app.util3.UserDataHelper;
import app.util.AppUtils;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SaleRepairFragment extends MVPBaseFragment<OrderPresenter> {

    public static final int defaultValue = 0;
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.et_repair_subject)
    EditText etRepairSubject;
    @BindView(R.id.tv_select_area)
    TextView tvSelectArea;
    @BindView(R.id.et_contact_phone)
    EditText etContactPhone;
    @BindView(R.id.tv_quality_card)
    TextView tvQualityCard;
    @BindView(R.id.et_repair_remark)
    EditText etRepairRemark;
    @BindView(R.id.rv_select_photo)
    RecyclerView rvSelectPhoto;

    /**
     * Adapter's display list; it is seeded with one "add_photo" entry in initViews.
     */
    List<String> photoList = new ArrayList<>();
    SelectPhotoAdapter photoAdapter;
    /**
     * Set only by the address picker result (request code 1); submit reads getAddress() from it.
     */
    private AddressListEntity selectedAddress;
    /**
     * Path of the image currently moving through the camera or album step, the crop and the
     * upload; null makes cropImage do nothing.
     */
    String imagePath = null;
    /**
     * Photos counted against the limit of 6 in showPhotoDialog and comma-joined on submit; it is
     * handed to the adapter together with photoList.
     */
    List<String> selectedPhotos = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sale_repair;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The "add_photo" entry is added before the adapter is built, so the grid has one entry to
        // show before any photo is picked.
        photoList.add("add_photo");
        photoAdapter = new SelectPhotoAdapter(context, photoList, selectedPhotos,
                R.layout.recycler_item_upload_photo, R.layout.recycler_item_upload_photo_footer);
        // Four columns per row in the photo grid.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        rvSelectPhoto.setLayoutManager(layoutManager);
        rvSelectPhoto.setAdapter(photoAdapter);

        photoAdapter.setAddPhotoListener(new OrderPaymentHandler(this, 4));
    }


    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // resultCode is not checked; only a non-null bundle is needed before a field is read.
        switch (requestCode){
            case 1:
                if(data != null){
                    selectedAddress = data.getParcelable("address");
                    if(selectedAddress != null){
                        // The three names are joined with no separator, so province "A", city "B"
                        // and area "C" show as "ABC".
                        tvSelectArea.setText(String.format("%1$s%2$s%3$s", selectedAddress.getProvinceName(), selectedAddress.getCityName(), selectedAddress.getAreaName()));
                    }
                }
                break;
            case 2:
                if(data != null){
                    String card = data.getString("card");
                    tvQualityCard.setText(card);
                }
                break;
        }
    }


    @Override
    protected void initTitleBar(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new OrderFragmentClickListener(this, 7));

        titleBar.setRightTitleClickListener(new OrderClickDispatcher(this, 8));
    }

    /**
     * Static, so callers outside the fragment can open the chooser with just the fragment
     * instance.
     */
    public static void showPhotoDialog(SaleRepairFragment fragment){
        // The check is for exactly 6, so the chooser is blocked once six photos are held.
        if (fragment.selectedPhotos.size() == 6) {
            UiHelper.showToast(fragment.context, "图片数量已达限制！");
            return;
        }
        ActionSheetDialog dialog = new ActionSheetDialog(fragment.context);
        dialog.build();
        // Neither a touch outside nor Back closes the sheet.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.addSheetItem("拍照", "#3994f1", new GoodsDetailPresenter(fragment, 3));
        dialog.addSheetItem("从相册选择", "#414141", new ViewEventDispatcher(fragment, 15));
        dialog.show();
    }

    private void cropImage() {
        // A cancelled or empty pick leaves imagePath null, and nothing is cropped.
        if (imagePath == null) return;

        // The crop output goes to a new randomly named .jpg in the cache directory, so each crop
        // writes to its own file.
        ImageCropper imageCropper = ImageCropper.of(Uri.fromFile(new File(imagePath)), Uri.fromFile(new File(activity.getCacheDir(), UUID.randomUUID() + ".jpg")));
        imageCropper.withTargetActivity(CropAvatarActivity.class);
        // The 1:1 ratio makes every crop square.
        imageCropper.withAspectRatio(1.0F, 1.0F);
        imageCropper.start(activity, this);
    }

    private void requestCameraPermission() {
        // The result of the request is handled by SaleRepairCameraPermissionListener.
        XXPermissions.with(activity)
                // 申请单个权限
                .permission(Permission.CAMERA)
                .request(new SaleRepairCameraPermissionListener(this));
    }

    private void requestStoragePermission() {
        // Asks for the whole storage group; SaleRepairAlbumPermission handles the outcome.
        XXPermissions.with(activity)
                .permission(Permission.Group.STORAGE)
                .request(new SaleRepairAlbumPermission(this));
    }

    @Override
    protected OrderPresenter createPresenter() {
        // Every callback dismisses the activity dialog first, so it never stays open after a
        // request ends.
        return new OrderPresenter(context, new EmptyOrderListView() {

            @Override
            public void onRequestError() {
                activity.dismissLoading();
            }

            @Override
            public void showError(String msg) {
                activity.dismissLoading();
                // A null message falls back to a generic submit-failed text.
                UiHelper.showToast(context, msg == null?"提交失败，请重试":msg);
            }

            @Override
            public void onSaveEvaluationSuccess() {
                activity.dismissLoading();
                UiHelper.showToast(context, "提交成功");
                // A successful save closes this form by popping the fragment.
                pop();
            }

            @Override
            public void onNoNetwork() {
                activity.dismissLoading();
                UiHelper.showNetworkError(activity);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        switch (requestCode) {
            case 2://拍照相机
                // The captured file must exist; otherwise imagePath is cleared and the cropImage
                // call below returns at once.
                if (cameraFile != null && cameraFile.exists()) {
                    imagePath = cameraFile.getAbsolutePath();
                    Logger2.logError("相机拍摄图片路径>>>" + imagePath);
                } else {
                    imagePath = null;
                }

                cropImage();
                break;
            case 3://从相册中选择
                if (data != null) {
                    List<String> photos = Matisse.obtainPathResult(data);
                    // Each pass overwrites imagePath, so only the last path is cropped; with three
                    // picked paths, the third one is used.
                    for (String path : photos) {
                        AppUtils.logMessage("从相册选的路径>>>>>>>",path);
                        imagePath = path;
                    }
                }else {
                    imagePath = null;
                }
                cropImage();
                break;
            case 69:
                if (data != null) {
                    // The cropper returns its output Uri under this extra key; its path is the
                    // file that gets uploaded.
                    Uri resultUri = data.getParcelableExtra("com.kevin.crop.OutputUri");
                    if (resultUri != null) {
                        imagePath = resultUri.getPath();
                        Logger2.logError("上传图片路径: " + imagePath);
                        File file = new File(imagePath);
                        if (!file.exists()) {
                            UiHelper.showToast(context, "获取图片路径失败了，请重试!");
                        } else {
                            // The loading dialog opened here is expected to be closed by
                            // SaleRepairUploadObserver.
                            activity.showLoading("请稍后...");
                            AppUtils.logMessage("文件大小: ", file.length()+"" );
                            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            // The file is sent as a multipart form part named "file".
                            List<MultipartBody.Part> body = AppUtils.addFilePart(file, new MultipartBody.Builder()
                                    .setType(MultipartBody.FORM), "file", fileBody);

                            ApiClient.getApiService()
                                    .uploadFile(body)
                                    .compose(new IoSchedulerTransformer<>())
                                    .subscribeWith(new SaleRepairUploadObserver(this));
                        }
                    }
                }
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners through
        // SaleRepairFragment_ViewBinding.unbind.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_select_area, R.id.ll_quality_card, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_area:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putInt("address_type", 2);
                // Request code 1 sends the chosen address back to case 1 of onFragmentResult.
                startForResult(MyAddressFragment.newInstance(bundle), 1);
                break;
            case R.id.ll_quality_card:
                Bundle qualityCardArgs = new Bundle();
                qualityCardArgs.putInt("type", 1);
                QualityCardFragment qualityCardFragment = new QualityCardFragment();
                qualityCardFragment.setArguments(qualityCardArgs);
                // Request code 2 sends the chosen card back to case 2 of onFragmentResult.
                startForResult(qualityCardFragment, 2);
                break;
            case R.id.btn_submit:
                String subject = AppUtils.getTrimmedText(etRepairSubject);
                String area = tvSelectArea.getText().toString().trim();
                String phone = AppUtils.getTrimmedText(etContactPhone);
                String remark = AppUtils.getTrimmedText(etRepairRemark);

                // Only the first empty field is reported, checked in the order subject, area,
                // phone, remark; the photos and quality card are optional.
                if (subject.isEmpty()) {
                    UiHelper.showToast(context, "请填写求购商品名称、品牌、型号");
                }else if(area.isEmpty()){
                    UiHelper.showToast(context, "请选择维修地址");
                }else if(phone.isEmpty()){
                    UiHelper.showToast(context, "请填写联系方式");
                }else if(remark.isEmpty()){
                    UiHelper.showToast(context, "请输入需维修商品详细描述");
                }else {
                    activity.showLoading("提交中...");
                    StringBuilder sbPayApply = new StringBuilder();
                    // Adds a comma before every url except the first, so ["a", "b", "c"] becomes
                    // "a,b,c" and an empty list becomes "".
                    for (String url : selectedPhotos) {
                        if (sbPayApply.toString().isEmpty()) {
                            sbPayApply.append(url);
                        } else {
                            sbPayApply.append(",");
                            sbPayApply.append(url);
                        }
                    }
                    // The selected area text and the address entity's own address are sent as
                    // separate arguments.
                    presenter.saveEvaluation(UserDataHelper.currentUserId(), subject, area,
                            selectedAddress.getAddress(), phone, remark, sbPayApply.toString(),
                            tvQualityCard.getText().toString().trim());
                }

                break;
        }
    }

    // Static entry point that asks for the storage permission
    public static void askStoragePermission(SaleRepairFragment fragment, int which) {
        fragment.requestStoragePermission();
    }

    // Static entry point that asks for the camera permission
    public static void askCameraPermission(SaleRepairFragment fragment, int which) {
        fragment.requestCameraPermission();
    }

}
