/*
 * Drives a form that creates or edits an engineering-cooperation posting with a subject, region,
 * deadline, remark and up to six photos. When a seek_data entity arrives in the arguments,
 * initData prefills every field and its images, and submit then calls submitSellOrder with that
 * entity's id; without it, submit calls submitBuyOrder. The photo sheet's two choices lead to
 * camera or storage permission requests. onActivityResult then takes the camera or album result
 * through a square crop and uploads the cropped file, and submit joins uploadedPhotoUrls with
 * commas. The region picker is built lazily from lists the presenter fills, and the deadline
 * picker is created on first use.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import app.toast.Logger2;

import picker.AddressPickerBuilder;

import crop.ImageCropper;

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
import com.renvafen.pickerview.TimePickerView;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.SelectPhotoAdapter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.IssueBuyEntity;
import com.garretro.hm.hmyouzhu.ui.CropAvatarActivity;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import app.util.AppUtils;

import app.toast.UiHelper;
import app.util3.DateDbModule;
import app.util3.UserDataHelper;
import app.net.ApiClient;
import app.listener2.EmptyIssueView;
import app.listener2.FragmentPopClickListener;
import app.dialog.ActionSheetDialog;

import util.ListUtils;

public class IssueWorkFragment extends MVPBaseFragment<IssuePresenter> {


    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.et_issue_subject)
    EditText etIssueSubject;
    @BindView(R.id.tv_select_area)
    TextView tvSelectArea;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_issue_remark)
    EditText etIssueRemark;
    @BindView(R.id.rv_select_photo)
    RecyclerView rvSelectPhoto;


    /**
     * Set only from the seek_data argument; null means a new posting and selects submitBuyOrder at
     * submit, while non-null prefills the form and selects submitSellOrder.
     */
    private IssueBuyEntity buyEntity;

    private AddressPickerBuilder<String> areaPicker = null;
    /**
     * Both lists are created on the first area click and handed to the presenter to fill; a
     * non-null provinceList with a null areaPicker makes later area clicks return early.
     */
    List<String> provinceList = null;
    List<List<String>> cityList = null;
    /**
     * Region ids sent with the submit; initData copies them from buyEntity, and otherwise they
     * start at 0.
     */
    int provinceId;
    int cityId;

    private TimePickerView endTimePicker = null;

    SelectPhotoAdapter photoAdapter;

    /**
     * Backing list for the photo grid: the prefilled image URLs followed by the "add_photo" entry
     * appended in initData.
     */
    List<String> photoItems = new ArrayList<>();

    /**
     * Path of the image waiting to be cropped or uploaded; startCrop does nothing while it is
     * null.
     */
    String selectedPhotoPath = null;

    List<String> uploadedPhotoUrls = new ArrayList<>();//已上传的图片url

    public static void showPhotoSourceSheet(IssueWorkFragment fragment) {
        // The count includes URLs prefilled from buyEntity, so an edited posting that already
        // holds six images cannot open the sheet.
        if (fragment.uploadedPhotoUrls.size() == 6) {
            UiHelper.showToast(fragment.context, "图片数量已达限制！");
        } else {
            ActionSheetDialog sheetDialog = new ActionSheetDialog(fragment.context);
            sheetDialog.build();
            // Neither the back key nor a touch outside dismisses the sheet.
            sheetDialog.setCancelable(false);
            sheetDialog.setCanceledOnTouchOutside(false);
            sheetDialog.addSheetItem("拍照", "#3994f1", new ItemEventDispatcher(fragment, 4));
            sheetDialog.addSheetItem("从相册选择", "#414141", new IssueListListener(fragment, 3));
            sheetDialog.show();
        }
    }

    /**
     * Only a date more than one minute in the future is written to tvEndTime, formatted by
     * DateDbModule. For example, with the clock at 12:00:00, a date at 12:01:00 leaves 12:00:00 <=
     * now and is rejected, while 12:01:01 is shown.
     */
    public static void onEndTimeSelected(IssueWorkFragment fragment, Date date) {
        //截止日期需晚于当前时间一分钟以上
        if (date.getTime() - 60000L <= System.currentTimeMillis()) {
            UiHelper.showToast(fragment.context, "选择的时间无效");
        } else {
            fragment.tvEndTime.setText(DateDbModule.formatDate(date.getTime()));
        }
    }

    /**
     * Both permission requests go through XXPermissions on the host activity; what follows a grant
     * is left to the listener passed in.
     */
    private void requestCameraPermission() {
        XXPermissions.with(activity).permission("android.permission.CAMERA").request(new CameraPermissionListener(this));
    }

    private void requestStoragePermission() {
        XXPermissions.with(activity).permission(Permission.Group.STORAGE).request(new AlbumPermissionListener(this));
    }

    //裁剪选中的图片
    private void startCrop() {
        // A null path, from a cancelled album pick or a missing camera file, ends the flow here
        // without a crop.
        if (selectedPhotoPath == null) {
            return;
        }
        // The crop writes to a new UUID-named JPEG in the activity cache dir, so each crop gets
        // its own output file.
        ImageCropper cropper = ImageCropper.of(Uri.fromFile(new File(selectedPhotoPath)),
                Uri.fromFile(new File(activity.getCacheDir(), UUID.randomUUID() + ".jpg")));
        cropper.withTargetActivity(CropAvatarActivity.class);
        // Forces a square 1:1 crop.
        cropper.withAspectRatio(1.0F, 1.0F);
        cropper.start(activity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_issue_work;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new FragmentPopClickListener(this, 1));
        // getParcelable returns null when no seek_data was passed, and that null is what marks a
        // new posting.
        buyEntity = getArguments().getParcelable("seek_data");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (buyEntity != null) {
            etIssueSubject.setText(buyEntity.getInfo());
            AppUtils.moveCursorToEnd(etIssueSubject);
            tvSelectArea.setText(buyEntity.getCityName());
            provinceId = buyEntity.getProvinceId();
            cityId = buyEntity.getCityId();

            tvEndTime.setText(DateDbModule.formatDate(buyEntity.getExpiryDate()));

            etIssueRemark.setText(buyEntity.getDetails());
            AppUtils.moveCursorToEnd(etIssueRemark);

            List<String> photoList = buyEntity.getImageList();
            if (ListUtils.isNotEmpty(photoList)) {
                // Prefilled images go into both lists, so they show in the grid, count toward the
                // six-photo limit and are sent again at submit.
                photoItems.addAll(photoList);
                uploadedPhotoUrls.addAll(photoList);
            }
        }

        // Appended after any prefilled photos, so at this point the marker is the last grid item.
        photoItems.add("add_photo");
        photoAdapter = new SelectPhotoAdapter(context, photoItems, uploadedPhotoUrls,
                R.layout.recycler_item_upload_photo,
                R.layout.recycler_item_upload_photo_footer);
        // Four photo cells per row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        rvSelectPhoto.setLayoutManager(layoutManager);
        rvSelectPhoto.setAdapter(photoAdapter);
        photoAdapter.setAddPhotoListener(new IssueFragmentCallbacks(this));
    }

    @Override
    protected IssuePresenter createPresenter() {
        return new IssuePresenter(context, new EmptyIssueView() {
            @Override
            public void onLabelsEmpty() {
                areaPicker = new AddressPickerBuilder<>(context);
                areaPicker.setCancelable(false);
                areaPicker.setPicker(provinceList, cityList, true);
                areaPicker.setCyclic(false, false, false);
                areaPicker.setOnOptionsSelectListener(new AreaSelectListener(IssueWorkFragment.this, 1));
                areaPicker.show();
            }

            @Override
            public void dismissDialog() {
                activity.dismissLoading();
                UiHelper.showToast(context, "提交成功");
                pop();
            }

            @Override
            public void showJoinTip(String msg) {
                activity.dismissLoading();
                if (msg == null) {
                    msg = "提交失败，请重试!";
                }
                UiHelper.showToast(context, msg);
            }

            @Override
            public void showNetError(String msg) {
                activity.dismissLoading();
                if (msg == null) {
                    msg = "提交失败，请重试!";
                }
                UiHelper.showToast(context, msg);
            }

            @Override
            public void onHelpRefresh() {
                activity.dismissLoading();
                UiHelper.showToast(context, "提交成功");
                EventBus.getDefault().post("refresh_my_issue");
                pop();
            }

            @Override
            public void onRequestError() {
                activity.dismissLoading();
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
        // Dispatches on request code: 2 is the camera result, 3 the album result and 69 the crop
        // result; any other code is ignored.
        if (requestCode != 2) {
            if (requestCode != 3) {
                //裁剪结果
                if (requestCode == 69 && data != null) {
                    // The crop output location comes back as a Uri extra, and its path becomes the
                    // file to upload.
                    Uri outputUri = data.getParcelableExtra("com.kevin.crop.OutputUri");
                    if (outputUri != null) {
                        selectedPhotoPath = outputUri.getPath();
                        Logger2.logDebug(android.support.v4.media.CommonHelpers.newBuilder("上传图片路径: ")
                                .append(selectedPhotoPath).toString());
                        File file = new File(selectedPhotoPath);
                        // A missing output file aborts with a toast before any loading dialog is
                        // shown.
                        if (!file.exists()) {
                            UiHelper.showToast(context, "获取图片路径失败了，请重试!");
                        } else {
                            // The dialog stays up until ImageUploadCallback handles the upload
                            // response.
                            activity.showLoading("请稍后...");
                            // The request body wraps the cropped file with the multipart/form-data
                            // media type and is passed along with the part name "file".
                            List<MultipartBody.Part> parts = AppUtils.addFilePart(file,
                                    android.support.v4.media.MiscHelpers.logSizeAndStartMultipart(file,
                                            new StringBuilder().append("文件大小: "))
                                            .setType(MultipartBody.FORM), "file",
                                    RequestBody.create(MediaType.parse("multipart/form-data"), file));
                            // The upload runs through IoSchedulerTransformer, and its result goes
                            // to ImageUploadCallback.
                            ApiClient.getApiService().uploadImages(parts).compose(new IoSchedulerTransformer<>())
                                    .subscribeWith(new ImageUploadCallback(this));
                        }
                    }
                }
            } else {
                //相册选择结果
                if (data != null) {
                    // When several paths come back, each one overwrites selectedPhotoPath, so only
                    // the last is cropped.
                    for (String path : Matisse.obtainPathResult(data)) {
                        AppUtils.logMessage("从相册选的路径>>>>>>>", path);
                        selectedPhotoPath = path;
                    }
                } else {
                    // No data means the pick was cancelled; the null path makes startCrop return.
                    selectedPhotoPath = null;
                }
                startCrop();
            }
        } else {
            //相机拍照结果
            File file = cameraFile;
            // A null or absent cameraFile nulls the path, which makes startCrop skip the crop.
            if (file != null && file.exists()) {
                selectedPhotoPath = cameraFile.getAbsolutePath();
                android.support.v4.media.CommonHelpers.logWithValue(android.support.v4.media.CommonHelpers.newBuilder("相机拍摄图片路径>>>"),
                        selectedPhotoPath);
            } else {
                selectedPhotoPath = null;
            }
            startCrop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.ll_select_area, R.id.ll_end_time, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_area: {
                // A built picker is reused. If provinceList exists but the picker does not, a load
                // was already started, so the click is ignored rather than starting a second load.
                if (areaPicker != null) {
                    areaPicker.show();
                    return;
                } else if (provinceList != null) {
                    return;
                }
                provinceList = new ArrayList<>();
                cityList = new ArrayList<>();

                // The presenter fills these lists; the picker is shown from the onLabelsEmpty
                // callback, not from here.
                presenter.loadRegionData(provinceList, cityList);
                break;
            }
            case R.id.ll_end_time: {
                if (endTimePicker == null) {
                    // Created once and reused on later clicks.
                    endTimePicker = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
                    //不循环
                    endTimePicker.setCyclic(false);
                    //时间范围50年
                    int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                    endTimePicker.setRange(currentYear, currentYear + 50);
                    //初始选中的时间
                    endTimePicker.setTime(new Date());
                    //能否被取消
                    endTimePicker.setCancelable(true);
                    endTimePicker.setOnTimeSelectListener(new IssueListenerHub(this, 5));
                }
                endTimePicker.show();
                break;
            }
            case R.id.btn_submit: {
                //校验提交数据
                String companyTitle = AppUtils.getTrimmedText(etIssueSubject);
                String selectAreaText = tvSelectArea.getText().toString().trim();
                String endTime = tvEndTime.getText().toString().trim();
                String workRemarkText = AppUtils.getTrimmedText(etIssueRemark);
                if (companyTitle.isEmpty()) {
                    UiHelper.showToast(context, "请填写工程合作主题");
                    return;
                }
                if (selectAreaText.isEmpty()) {
                    UiHelper.showToast(context, "请选择合作首选区域");
                    return;
                }
                if (endTime.isEmpty()) {
                    UiHelper.showToast(context, "请选择截止日期");
                    return;
                }
                if (workRemarkText.isEmpty()) {
                    UiHelper.showToast(context, "请输入工程合作信息");
                    return;
                }
                //提交
                activity.showLoading("提交中...");
                // Joins the uploaded URLs with commas: a, b, c becomes "a,b,c", and no uploads
                // give an empty string.
                StringBuilder imageLink = new StringBuilder();
                for (String link : uploadedPhotoUrls) {
                    if (imageLink.toString().isEmpty()) {
                        imageLink.append(link);
                    } else {
                        imageLink.append(",").append(link);
                    }
                }
                // A new posting goes to submitBuyOrder; an edit goes to submitSellOrder with the
                // entity id. Both pass 2 and 1.0 as fixed arguments.
                if (buyEntity == null) {
                    presenter.submitBuyOrder(UserDataHelper.currentUserId(),
                            provinceId,
                            cityId,
                            2,
                            companyTitle,
                            1.0,
                            endTime,
                            imageLink.toString(),
                            workRemarkText);
                } else {
                    presenter.submitSellOrder(UserDataHelper.currentUserId(),
                            buyEntity.getId(),
                            provinceId,
                            cityId,
                            2,
                            companyTitle,
                            1.0,
                            endTime,
                            imageLink.toString(),
                            workRemarkText);
                }
            }
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back first closes whichever picker is open and reports the press as handled; the default
        // back handling runs only when no picker is showing.
        if (areaPicker != null && areaPicker.isShowing()) {
            areaPicker.dismiss();
            return true;
        }
        if (endTimePicker != null && endTimePicker.isShowing()) {
            endTimePicker.dismiss();
            return true;
        }
        return super.onBackPressedSupport();
    }

    /**
     * The which index is ignored, so the method alone decides between camera and album.
     */
    public static void onCameraSelected(IssueWorkFragment fragment, int which) {
        fragment.requestCameraPermission();
    }

    public static void onAlbumSelected(IssueWorkFragment fragment, int which) {
        fragment.requestStoragePermission();
    }

    public static final int DEFAULT_VALUE = 0;
}
