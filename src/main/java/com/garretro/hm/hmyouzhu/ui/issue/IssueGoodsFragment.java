/*
 * Form for creating or editing a purchase request. It collects a description, a region, a
 * quantity, a deadline, a remark and up to six photos, then hands them to IssuePresenter. When the
 * "seek_data" argument holds an IssueBuyEntity, the form is prefilled and submit updates that
 * entity; otherwise submit creates a new one. Photos go from the album or the camera through a
 * square crop into onActivityResult, where the cropped file is uploaded. The region picker is
 * built only after the presenter fills provinceList and cityList, and the presenter callbacks
 * close the loading dialog and pop the screen on success.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import crop.ImageCropper;

import picker.AddressPickerBuilder;

import android.annotation.SuppressLint;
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
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.renvafen.pickerview.TimePickerView;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.SelectPhotoAdapter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.IssueBuyEntity;
import com.garretro.hm.hmyouzhu.ui.CropAvatarActivity;
import com.zhihu.matisse.Matisse;

import app.util.AppUtils;
import util.ListUtils;
import app.toast.Logger2;
import app.toast.UiHelper;
import app.dialog.ActionSheetDialog;
import app.listener2.EmptyIssueView;
import app.listener2.IssueGoodsClickListener;
import app.net.ApiClient;
import app.util3.DateDbModule;
import app.util3.PriceFormat;
import app.util3.UserDataHelper;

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

public class IssueGoodsFragment extends MVPBaseFragment<IssuePresenter> {

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.et_issue_goods)
    EditText etIssueGoods;
    @BindView(R.id.tv_select_area)
    TextView tvSelectArea;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_issue_remark)
    EditText etIssueRemark;
    @BindView(R.id.rv_select_photo)
    RecyclerView rvSelectPhoto;
    @BindView(R.id.et_buy_amount)
    EditText etBuyAmount;

    /**
     * Handed as the state argument to the title-bar and area-select listeners built in this class.
     */
    public static final int DEFAULT_STATE = 0;

    //购买数量
    private double buyNum = 0 + 1;

    /**
     * Stays null until the region lists have loaded and onLabelsEmpty builds it. While it is null,
     * a tap on the area row either starts loading or is ignored.
     */
    private AddressPickerBuilder<String> areaPicker = null;
    //地区数据
    List<String> provinceList;
    /**
     * Both lists are created empty just before loadRegionData and stay non-null afterwards, so a
     * non-null provinceList marks a load as already started.
     */
    List<List<String>> cityList;

    /**
     * Region ids sent on submit. They start at 0 and are read from the entity in initData when
     * editing.
     */
    int provinceId, cityId;

    /**
     * Built on the first deadline tap and reused after that, so it keeps the last chosen date.
     */
    private TimePickerView timePicker = null;

    /**
     * Null means a new request. Non-null selects submitSellOrder with its id.
     */
    private IssueBuyEntity issueEntity;

    //添加的图片列表
    SelectPhotoAdapter photoAdapter;
    /**
     * Grid data: the entity's image paths, followed by one "add_photo" sentinel entry that
     * initData appends.
     */
    List<String> photoList = new ArrayList<>();
    /**
     * Path of the image currently being cropped or uploaded. Each branch of onActivityResult
     * overwrites it.
     */
    String photoPath = null;
    /**
     * Image paths sent on submit as one comma-joined string. Its size is checked against the limit
     * of six in showPhotoSourceMenu.
     */
    List<String> selectedPhotos = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_issue_goods;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);

        titleBar.setLeftLayoutClickListener(new IssueGoodsClickListener(this, DEFAULT_STATE));

        // Arguments must be present. A missing "seek_data" entry leaves issueEntity null, and
        // initData and submit both treat that as a new request.
        issueEntity = getArguments().getParcelable("seek_data");
        //输入购买数量
        RxTextView.textChanges(etBuyAmount).subscribe(charSequence -> {
            String amount = charSequence.toString();
            Logger2.logError("输入购买数量>>>" + amount);
            // Empty text leaves buyNum at its last value. The add button covers that case by
            // resetting to 0 itself.
            if (!ListUtils.isNotEmpty(amount))
                return;

            // A leading dot is rewritten to "0." with the cursor after it. For example, typing "."
            // shows "0." and sets buyNum to 0.0.
            if (amount.startsWith(".")) {
                amount = "0.";
                etBuyAmount.setText("0.");
                etBuyAmount.setSelection(2);
            }
            double num = Double.valueOf(amount);
            buyNum = num;
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //选择图片
        switch (requestCode) {
            // Album result from Matisse. Only the last returned path survives the loop, so one
            // image is cropped per pick. A null intent clears photoPath, and cropPhoto then does
            // nothing.
            case 3:
                if (data != null) {
                    List<String> absolutePathList = Matisse.obtainPathResult(data);
                    for (String path : absolutePathList) {
                        AppUtils.logMessage("从相册选的路径>>>>>>>", path);
                        photoPath = path;
                    }
                } else {
                    photoPath = null;
                }
                cropPhoto();
                break;
            case 2://相机拍摄
                // If the capture left no file at cameraFile, photoPath is cleared and the crop
                // step is skipped.
                if (cameraFile != null && cameraFile.exists()) {
                    photoPath = cameraFile.getAbsolutePath();
                    Logger2.logError("相机拍摄图片路径>>>" + photoPath);
                } else {
                    photoPath = null;
                }
                cropPhoto();
                break;

            // The crop result is read from the "com.kevin.crop.OutputUri" extra. The file is
            // uploaded alone as the multipart "file" field, and the activity dialog stays up until
            // GoodsUploadCallback handles the reply.
            case 69://裁剪返回
                // A cancelled crop comes back without an intent, and nothing is uploaded.
                if (data == null) {
                    return;
                }
                Uri resultUri = data.getParcelableExtra("com.kevin.crop.OutputUri");
                if (resultUri != null) {
                    photoPath = resultUri.getPath();
                    Logger2.logError("上传图片路径: " + photoPath);

                    File file = new File(photoPath);
                    if (!file.exists()) {
                        UiHelper.showToast(context, "获取图片路径失败了，请重试!");
                        return;
                    }
                    activity.showLoading("请稍后...");
                    Logger2.logError("文件大小: " + file.length());
                    List<MultipartBody.Part> parts = AppUtils.addFilePart(file, new MultipartBody.Builder().setType(MultipartBody.FORM),
                            "file", RequestBody.create(MediaType.parse("multipart/form-data"), file));

                    ApiClient.getApiService().uploadImages(parts)
                            .compose(new IoSchedulerTransformer<>())
                            .subscribeWith(new GoodsUploadCallback(this));
                }
                break;
        }
    }

    /**
     * Starts a 1:1 crop of photoPath in CropAvatarActivity, writing to a new UUID-named jpg in the
     * cache directory, so earlier crops are never overwritten. A null path does nothing.
     */
    private void cropPhoto() {
        //裁剪照片
        if (photoPath == null) return;

        ImageCropper imageCropper = ImageCropper.of(Uri.fromFile(new File(photoPath)),
                Uri.fromFile(new File(activity.getCacheDir(), UUID.randomUUID() + ".jpg")));
        imageCropper.withTargetActivity(CropAvatarActivity.class);
        imageCropper.withAspectRatio(1.0F, 1.0F);
        imageCropper.start(activity, this);
    }


    //申请相机权限
    private void requestCameraPermission() {
        XXPermissions.with(activity)
                .permission(Permission.CAMERA)
                .request(new GoodsCameraPermissionListener(this));
    }

    //申请存储权限
    private void requestStoragePermission() {
        XXPermissions.with(activity)
                .permission(Permission.Group.STORAGE)
                .request(new GoodsAlbumPermissionListener(this));
    }

    //从相册选择
    public static void pickFromAlbum(IssueGoodsFragment fragment, int which) {
        // The which index from the menu is not used. Picking starts only through the storage
        // permission request.
        fragment.requestStoragePermission();
    }

    //拍照
    public static void takePhoto(IssueGoodsFragment fragment, int which) {
        // As with pickFromAlbum, which is ignored and the camera permission request comes first.
        fragment.requestCameraPermission();
    }

    /**
     * 显示选择物品照片的弹窗
     */
    public static void showPhotoSourceMenu(IssueGoodsFragment fragment) {
        // When six photos are selected, the toast replaces the menu entirely.
        if (fragment.selectedPhotos.size() == 6) {
            UiHelper.showToast(fragment.context, "图片数量已达限制");
            return;
        }

        ActionSheetDialog dialog = new ActionSheetDialog(fragment.context);
        dialog.build();
        // Neither the back key nor an outside tap dismisses the sheet.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.addSheetItem("拍照", "#3994f1", new ItemEventDispatcher(fragment, 2));
        dialog.addSheetItem("从相册选择", "#414141", new IssueListListener(fragment, 2));
        dialog.show();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back first closes an open area or time picker and consumes the event. The fragment
        // itself is only popped when no picker is showing.
        if (areaPicker != null && areaPicker.isShowing()) {
            areaPicker.dismiss();
            return true;
        }

        if (timePicker != null && timePicker.isShowing()) {
            timePicker.dismiss();
            return true;
        }

        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings. The bound view fields are null afterwards, so no view
        // may be touched after this call.
        unbinder.unbind();
    }

    @Override
    protected void initData(Bundle arguments) {
        // Editing prefills every field. The region ids and buyNum are fields rather than view
        // text, so they must be copied here or submit would send the defaults.
        if (issueEntity != null) {
            etIssueGoods.setText(issueEntity.getInfo());
            AppUtils.moveCursorToEnd(etIssueGoods);

            tvSelectArea.setText(issueEntity.getCityName());
            provinceId = issueEntity.getProvinceId();
            cityId = issueEntity.getCityId();

            //输入购买数量
            etBuyAmount.setText(PriceFormat.formatPlain(issueEntity.getNum()));
            AppUtils.moveCursorToEnd(etBuyAmount);
            buyNum = issueEntity.getNum();

            tvEndTime.setText(DateDbModule.formatDate(issueEntity.getExpiryDate()));

            etIssueRemark.setText(issueEntity.getDetails());
            AppUtils.moveCursorToEnd(etIssueRemark);

            //显示图片路径列表
            List<String> list = issueEntity.getImageList();
            // Both lists receive the same paths: photoList drives the grid, and selectedPhotos is
            // what submit sends.
            if (ListUtils.isNotEmpty(list)) {
                photoList.addAll(list);
                selectedPhotos.addAll(list);
            }
        } else {
            //输入购买数量
            etBuyAmount.setText(PriceFormat.formatPlain(buyNum));
            AppUtils.moveCursorToEnd(etBuyAmount);
        }

        // Sentinel kept as the last entry, matching the footer layout passed to the adapter.
        photoList.add("add_photo");

        //照片添加UI
        photoAdapter = new SelectPhotoAdapter(context, photoList, selectedPhotos,
                R.layout.recycler_item_upload_photo,
                R.layout.recycler_item_upload_photo_footer);
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        rvSelectPhoto.setLayoutManager(manager);
        rvSelectPhoto.setAdapter(photoAdapter);

        photoAdapter.setAddPhotoListener(new IssueListenerHub(this, 4));
    }

    @OnClick({R.id.ll_select_area, R.id.iv_buy_add, R.id.iv_buy_minus, R.id.ll_end_time,
            R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // An empty field resets buyNum to 0 first, so "+" gives 1.0. Otherwise 2.5 becomes
            // 3.5, for example. String.valueOf on a double always shows a decimal, as in "3.5" or
            // "1.0".
            case R.id.iv_buy_add://购买数量加1
                String strAmount = etBuyAmount.getText().toString().trim();
                if (strAmount.isEmpty()) {
                    buyNum = 0;
                }

                buyNum = buyNum + 1;
                etBuyAmount.setText(String.valueOf(buyNum));
                AppUtils.moveCursorToEnd(etBuyAmount);
                break;

            // Acts only while buyNum is above 1. An empty field is treated as 2, so the result is
            // 1.0. Otherwise 3.0 becomes 2.0, for example.
            case R.id.iv_buy_minus://购买数量减1
                //至少为1
                if (buyNum > 1) {
                    String amount = etBuyAmount.getText().toString().trim();
                    if (amount.isEmpty()) {
                        buyNum = 0 + 2;
                    }
                    buyNum = buyNum - 1;
                    etBuyAmount.setText(String.valueOf(buyNum));
                    AppUtils.moveCursorToEnd(etBuyAmount);
                }
                break;

            case R.id.ll_select_area://选择地址
                hideSoftInput();

                // An existing picker is shown again. A non-null provinceList without a picker
                // means loading has already started, so repeated taps do not reload.
                if (areaPicker != null) {
                    areaPicker.show();
                    return;
                } else if (provinceList != null) {
                    return;
                }

                // The lists are created before the call so that loadRegionData fills these same
                // instances, which onLabelsEmpty later hands to the picker.
                provinceList = new ArrayList<>();
                cityList = new ArrayList<>();
                presenter.loadRegionData(provinceList, cityList);

                break;

            case R.id.ll_end_time://截止时间
                if (timePicker == null) {
                    timePicker = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
                    timePicker.setCyclic(false);
                    // Years range from the current year to 50 years later, with no wrap-around,
                    // starting at today's date.
                    int year = Calendar.getInstance().get(Calendar.YEAR);//当前年
                    timePicker.setRange(year, year + 50);
                    timePicker.setTime(new Date());
                    timePicker.setCancelable(true);

                    timePicker.setOnTimeSelectListener(new IssueFragmentCallbacks(this));
                }

                timePicker.show();
                break;

            case R.id.btn_submit://提交
                // Fields are checked in form order, and the first empty one stops submission with
                // its own toast. Quantity, photos and region ids are not checked here.
                String strIssueGoods = AppUtils.getTrimmedText(etIssueGoods);
                String strArea = tvSelectArea.getText().toString().trim();
                String strEndTime = tvEndTime.getText().toString().trim();
                String strRemark = AppUtils.getTrimmedText(etIssueRemark);

                if (strIssueGoods.isEmpty()) {
                    UiHelper.showToast(context, "请填写求购商品名称、品牌、型号");
                    return;
                }
                if (strArea.isEmpty()) {
                    UiHelper.showToast(context, "请选择供货商首选区域");
                    return;
                }
                if (strEndTime.isEmpty()) {
                    UiHelper.showToast(context, "请选择截止日期");
                    return;
                }
                if (strRemark.isEmpty()) {
                    UiHelper.showToast(context, "请输入求购商品详细介绍");
                    return;
                }

                activity.showLoading("提交中...");

                //上传的图片路径（请使用半角逗号间隔）
                StringBuilder builder = new StringBuilder();

                // Joins selectedPhotos with commas. For example, [a.jpg, b.jpg] gives
                // "a.jpg,b.jpg", and no photos gives an empty string.
                for (String url : selectedPhotos) {
                    if (builder.toString().isEmpty()) {
                        builder.append(url);
                    } else {
                        builder.append(",");
                        builder.append(url);
                    }
                }

                // A new request goes to submitBuyOrder. An edit goes to submitSellOrder, which
                // adds the entity id after the user id.
                if (issueEntity == null) {//新建求购
                    presenter.submitBuyOrder(UserDataHelper.currentUserId(),
                            provinceId,
                            cityId,
                            1,
                            strIssueGoods,
                            buyNum,
                            strEndTime,
                            builder.toString(),
                            strRemark);
                } else {//修改已有求购
                    presenter.submitSellOrder(UserDataHelper.currentUserId(),
                            issueEntity.getId(),
                            provinceId,
                            cityId,
                            1,
                            strIssueGoods,
                            buyNum,
                            strEndTime,
                            builder.toString(),
                            strRemark);
                }

                break;

            default://Ignore other click
                break;
        }
    }


    @Override
    protected IssuePresenter createPresenter() {
        // Every callback except onLabelsEmpty closes the activity dialog. A null message falls back
        // to the generic failure text.
        return new IssuePresenter(context, new EmptyIssueView() {
            @Override
            public void dismissDialog() {
                // Success path: close the dialog, toast, then leave the screen.
                activity.dismissLoading();
                UiHelper.showToast(context, "提交成功");

                pop();
            }

            @Override
            public void showNetError(String msg) {
                activity.dismissLoading();
                UiHelper.showToast(context, msg == null ? "提交失败，请重试!" : msg);
            }

            @Override
            public void onRequestError() {
                activity.dismissLoading();
            }

            // Like dismissDialog it reports success and pops, but it also posts "refresh_my_issue"
            // on the default EventBus.
            @Override
            public void onHelpRefresh() {
                activity.dismissLoading();
                UiHelper.showToast(context, "提交成功");
                EventBus.getDefault().post("refresh_my_issue");

                pop();
            }

            @Override
            public void showJoinTip(String msg) {
                activity.dismissLoading();
                UiHelper.showToast(context, msg == null ? "提交失败，请重试!" : msg);
            }

            @Override
            public void onNoNetwork() {
                activity.dismissLoading();
                UiHelper.showNetworkError(activity);
            }

            @Override
            public void onLabelsEmpty() {
                // Builds the picker from the lists filled by loadRegionData. It is not cancelable,
                // no column wraps around, and the choice goes to AreaSelectListener.
                areaPicker = new AddressPickerBuilder<>(context);
                areaPicker.setCancelable(false);
                areaPicker.setPicker(provinceList, cityList, true);
                areaPicker.setCyclic(false, false, false);
                areaPicker.setOnOptionsSelectListener(new AreaSelectListener(IssueGoodsFragment.this, DEFAULT_STATE));
                areaPicker.show();
            }
        });
    }

    /**
     * Rejects any time that is not more than one minute later than now.
     */
    public static void onTimeSelected(IssueGoodsFragment fragment, java.util.Date date) {
        // For example, a date 30 seconds ahead gives 30000 - 60000, which is below 0 and is
        // rejected. A date two minutes ahead passes and is shown through DateDbModule.formatDate.
        if (date.getTime() - 60 * 1000 <= System.currentTimeMillis()) {
            UiHelper.showToast(fragment.context, "选择的时间无效");
        } else {
            fragment.tvEndTime.setText(DateDbModule.formatDate(date.getTime()));
        }
    }

}
