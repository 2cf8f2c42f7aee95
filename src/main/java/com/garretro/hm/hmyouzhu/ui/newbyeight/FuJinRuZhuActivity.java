/*
 * Form screen for applying for a nearby shop listing, or for viewing or updating one. initViews
 * fills the fields from the "type_item" merchant and sets the mode from "type_status". Photos run
 * from a source dialog, through a permission callback and the album or camera, into
 * onActivityResult, then to an upload call. The pickingThumbnail flag decides whether a result
 * becomes the shop-front thumbnail or joins the detail photos. Submit checks the fields in a fixed
 * order, then sends the texts, the comma-joined photo URLs and the region ids from
 * applySelectedArea to the apply or update endpoint.
 */
package com.garretro.hm.hmyouzhu.ui.newbyeight;

import picker.AddressPickerBuilder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import actions.BannerBeginCallbackBackAction;
import app.net.ApiClient;
import action.ConsumerDispatcher;
import app.dialog.ActionSheetDialog;
import address2.AddressEventDispatcher;
import app.ui.callbacks.TextObservable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.listener2.AreaLoadOnSubscribe;
import resource.ColorRes;
import app.util.AppUtils;
import app.util3.UserDataHelper;
import app.util3.UserPrefs;
import app.toast.GsonHolder;
import app.toast.Logger2;
import app.toast.ScreenAdapter;
import app.toast.StatusBarHelper;
import app.toast.UiHelper;
import util.ListUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.permissions.XXPermissions;
import com.renvafen.fragmentation.BaseActivity;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.SelectPhotoAdapter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.model.AreaListEntity;
import com.garretro.hm.hmyouzhu.model.CityListEntity;
import com.garretro.hm.hmyouzhu.model.ProvinceListEntity;
import com.garretro.hm.hmyouzhu.ui.newbyseven.BeanZXM;
import com.garretro.hm.hmyouzhu.widget.EditTextWithScrollView;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * status selects the mode: 2 makes the form read-only and hides submit, 1 submits through
 * updateShop, and any other value submits through applyShop.
 */
public class FuJinRuZhuActivity extends BaseActivity {
    /**
     * Built on the first area tap once the region lists are loaded, then kept and shown again on
     * later taps, so the lists load only once per activity.
     */
    private AddressPickerBuilder<String> picker = null;//省市区级联内容选择器
    /**
     * provinceNames, cityNames and areaNames are parallel: cityNames.get(p) lists the cities of
     * province p, and areaNames.get(p).get(c) lists the areas of city c in that province.
     */
    private List<String> provinceNames = null;//省列表
    private List<List<String>> cityNames = null;//市列表
    private List<List<List<String>>> areaNames = null;//地区列表,省市区三级联动
    /**
     * The three ids start at 0 and are set only by successful lookups in applySelectedArea. If a
     * lookup finds nothing, the id keeps its earlier value, and that value is what submit sends.
     */
    private int provinceId;
    private int cityId;
    private int areaId;
    public static final int DEFAULT_TYPE = 0;
    private int status = DEFAULT_TYPE;
    SelectPhotoAdapter photoAdapter;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etService)
    EditTextWithScrollView etService;
    @BindView(R.id.etTime)
    EditText etTime;
    @BindView(R.id.etType)
    EditText etType;
    @BindView(R.id.ivMark)
    ImageView ivMark;
    @BindView(R.id.ll_select_area)
    LinearLayout llSelectArea;
    @BindView(R.id.tv_select_area)
    TextView tvSelectArea;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    /**
     * Holds the grid's items with the "add_photo" entry last. In a non-default mode, the
     * merchant's images are inserted in front of it.
     */
    List<String> displayPhotos = new ArrayList<>();
    /**
     * Uploaded detail photo URLs. Adding stops at 6, and submit needs at least 3.
     */
    List<String> photoUrls = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView rvSelectPhoto;
    /**
     * Must be set before the source dialog opens, because onActivityResult reads it to route both
     * album and camera results.
     */
    private boolean pickingThumbnail;
    /**
     * Starts as the merchant's thumbnail when editing. Submit refuses to run while it is empty.
     */
    String thumbnailUrl;
    private BeanZXM merchant;
    /**
     * Only read when logging a camera result for the detail photos.
     */
    String photoPath;
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_fujinruzhu;
    }


    @Override
    protected void initViews(Bundle state) {
        ScreenAdapter.adaptActivity(this);
        int sdkInt = Build.VERSION.SDK_INT;
        int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // A labeled block, so a successful light-status-bar helper can skip the window setup
        // below.
        statusBar:
        {
            // Up to API 23 the light-status-bar flag is not used. When title_bar_color equals
            // ColorRes.white, either helper returning true ends the block. Otherwise the colored
            // bar is set with only LAYOUT_STABLE.
            if (sdkInt <= 23) {
                // on a white title bar, try dark status bar icons first
                if (R.color.title_bar_color == ColorRes.white) {
                    if (StatusBarHelper.applyLightStatusBar(getWindow(), true)
                            || StatusBarHelper.applyLightStatusBarFallback(getWindow(), true)) {
                        break statusBar;
                    }
                }
            } else {
                // Above API 23 the light flag makes the status bar icons dark on the title bar
                // color.
                uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            Window window = getWindow();
            // Clearing the translucent flags and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what
            // lets setStatusBarColor take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.title_bar_color));
            getWindow().getDecorView().setSystemUiVisibility(uiFlags);
        }
        Intent intent = getIntent();
        status = intent.getIntExtra("type_status", DEFAULT_TYPE);
        merchant = (BeanZXM) intent.getSerializableExtra("type_item");
        // flag 1 hides the right title action even in the default mode.
        int flag = intent.getIntExtra("flag", 0);

        // merchant is null for a new application, so the fields stay empty.
        if (merchant != null) {
            etName.setText(merchant.name);
            etAddress.setText(merchant.address);
            etPhone.setText(merchant.phone);
            etService.setText(merchant.details);
            etTime.setText(merchant.businessHours);
            etType.setText(merchant.label);

            // If getImg or Glide throws, thumbnailUrl may already be set while no detail URLs were
            // added.
            try {
                thumbnailUrl = merchant.thumbnail;
                Glide.with(this).load(merchant.thumbnail).asBitmap().into(ivMark);
                photoUrls.addAll(merchant.getImg());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Read-only mode: editing, the click targets and submit are all switched off.
        if (status == 2) {
            etName.setEnabled(false);
            etAddress.setEnabled(false);
            etPhone.setEnabled(false);
            etService.setEnabled(false);
            etTime.setEnabled(false);
            etType.setEnabled(false);

            ivMark.setClickable(false);
            rvSelectPhoto.setClickable(false);
            llSelectArea.setClickable(false);

            btn_submit.setVisibility(View.GONE);

            hideSoftInput();
        }

        // The right title, which opens WDRZActivity, shows only when status is 0 and flag is not
        // 1.
        if (status != 0 || flag == 1) {
            titleBar.getRightTitle().setVisibility(View.GONE);
        }

        titleBar.setLeftLayoutClickListener(
                builder -> finish()
        );

        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FuJinRuZhuActivity.this, WDRZActivity.class));
            }
        });


        displayPhotos.add("add_photo");

        // Any status other than 0 expects the "type_item" merchant to be present, since merchant
        // is dereferenced here.
        if (status != 0 && merchant.getImg() != null) {
            displayPhotos.addAll(0, merchant.getImg());
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        rvSelectPhoto.setLayoutManager(gridLayoutManager);
        // The adapter receives both lists: displayPhotos for the grid items and photoUrls for the
        // uploaded URLs.
        photoAdapter = new SelectPhotoAdapter(context, displayPhotos, photoUrls, R.layout.recycler_item_upload_photo, R.layout.recycler_item_upload_photo_footer);
        if (status == 2) {
            photoAdapter.hideDeleteButtons();
        }
        rvSelectPhoto.setAdapter(photoAdapter);

        // The add-photo listener is registered only when the form is editable.
        if (status != 2) {
            photoAdapter.setAddPhotoListener(new DispatchClickListener(this, 3));
        }
    }


    @OnClick({R.id.btn_submit, R.id.ivMark, R.id.ll_select_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_area:
                hideSoftInput();
                // First tap: fresh lists are filled by AreaLoadOnSubscribe on the IO scheduler
                // while a loading dialog shows, and RegionLoadObserver gets the result.
                // initAreaPicker builds the picker from these same lists.
                if (picker != null) {
                    picker.show();
                } else {
                    provinceNames = new ArrayList<>();
                    cityNames = new ArrayList<List<String>>();
                    areaNames = new ArrayList<List<List<String>>>();
                    showLoading("请稍后...");
                    Observable.create(new AreaLoadOnSubscribe(provinceNames, cityNames, areaNames, 0))
                            .compose(new IoSchedulerTransformer<>())
                            .safeSubscribe(new RegionLoadObserver(this));
                }
                break;

            case R.id.ivMark:
                // Set before the dialog, with a maximum of 1, so the single picked image becomes
                // the thumbnail.
                pickingThumbnail = true;
                showPhotoSourceDialog(1, true);
                break;
            case R.id.btn_submit:

                // The checks run in this order. The first failure shows its toast and returns, so
                // nothing is sent.
                if (android.support.v4.media.CommonHelpers.isInputEmpty(etName)) {
                    UiHelper.showToast(FuJinRuZhuActivity.this, "请输入公司（门店）名称");
                    return;
                }

                if (android.support.v4.media.CommonHelpers.isInputEmpty(etTime)) {
                    UiHelper.showToast(FuJinRuZhuActivity.this, "请输入营业时间");
                    return;

                }

                if (android.support.v4.media.CommonHelpers.isInputEmpty(etPhone)) {
                    UiHelper.showToast(FuJinRuZhuActivity.this, "请输入电话号码");
                    return;

                }
                if (!ListUtils.isMobileNumber(etPhone.getText().toString())) {
                    UiHelper.showToast(context, "手机号码格式不正确");
                    return;
                }
                // The area label is written only by applySelectedArea, so an empty label means no
                // region was picked.
                if (TextUtils.isEmpty(tvSelectArea.getText().toString())) {
                    UiHelper.showToast(FuJinRuZhuActivity.this, "请选择地址");
                    return;

                }
                if (android.support.v4.media.CommonHelpers.isInputEmpty(etAddress)) {
                    UiHelper.showToast(FuJinRuZhuActivity.this, "请输入详细地址");
                    return;

                }

                if (TextUtils.isEmpty(etService.getText().toString())) {
                    UiHelper.showToast(FuJinRuZhuActivity.this, "请输入公司简介");
                    return;
                }

                if (android.support.v4.media.CommonHelpers.isInputEmpty(etType)) {
                    UiHelper.showToast(FuJinRuZhuActivity.this, "请输入建材类别");
                    return;
                }

                if (TextUtils.isEmpty(thumbnailUrl)) {
                    UiHelper.showToast(FuJinRuZhuActivity.this, "请添加店铺门头照片");
                    return;
                }

                // With 0 photos the "add photos" toast shows. With 1 or 2 the next check shows the
                // "at least three" toast. With 3 or more the form goes on to submit.
                if (photoUrls == null || photoUrls.size() == 0) {
                    UiHelper.showToast(FuJinRuZhuActivity.this, "请添加店铺详情照片");
                    return;
                }

                if (photoUrls != null && photoUrls.size() < 3) {
                    UiHelper.showToast(FuJinRuZhuActivity.this, "店铺详情照片至少添加三张");
                    return;
                }


                // Joins the URLs with commas, for example [a, b, c] becomes "a,b,c". No comma
                // comes before the first one.
                StringBuilder urls = new StringBuilder();
                for (String url : photoUrls) {
                    if (urls.toString().isEmpty()) {
                        urls.append(url);
                    } else {
                        urls.append(",");
                        urls.append(url);
                    }
                }
                // An update sends the merchant id and a fixed "-2" ahead of the same fields an
                // application sends. SubmitObserver handles the reply.
                if (status == 1) {
                    String thumbnailUrl = this.thumbnailUrl;
                    String photoUrl = urls.toString();
                    showLoading("正在提交...");

                    ApiClient.getApiService().updateShop(merchant.id + "", "-2",
                                    UserPrefs.getInstance().getUserId(), etName.getText().toString(), etAddress.getText().toString(), etPhone.getText().toString(), etTime.getText().toString(),
                                    etService.getText().toString(), etType.getText().toString(), thumbnailUrl, photoUrl,
                                    cityId, provinceId, areaId)
                            .compose(new IoSchedulerTransformer<>())
                            .subscribeWith(new SubmitObserver(this));
                } else {
                    String thumbnailUrl = this.thumbnailUrl;
                    String photoUrl = urls.toString();

                    showLoading("正在提交...");
                    // Any status other than 1 reaches this branch. Status 2 hides submit, so in
                    // practice this is the default mode. FormSubmitObserver handles the reply.
                    ApiClient.getApiService().applyShop(UserPrefs.getInstance().getUserId(),
                                    etName.getText().toString(), etAddress.getText().toString(), etPhone.getText().toString(), etTime.getText().toString(),
                                    etService.getText().toString(), etType.getText().toString(), thumbnailUrl, photoUrl, cityId, provinceId, areaId)
                            .compose(new IoSchedulerTransformer<>())
                            .subscribeWith(new FormSubmitObserver(this));
                }

                break;
        }
    }

    public static void onAddPhotoClicked(FuJinRuZhuActivity activity) {
        // The cap is checked by equality with 6. The dialog is then allowed the remaining count,
        // for example 4 uploaded leaves room for 2.
        if (activity.photoUrls.size() == 6) {
            UiHelper.showToast(activity.context, "图片数量已达限制！");
        } else {
            activity.pickingThumbnail = false;
            List<String> photoUrls = activity.photoUrls;
            if (photoUrls == null) {
                activity.showPhotoSourceDialog(6, false);
            } else {
                activity.showPhotoSourceDialog(6 - photoUrls.size(), false);
            }
        }
    }

    @SuppressLint("CheckResult")
    public void addPhotoFromPath(String path) {
        // A DispatchClickListener built from the path and 2 runs on the IO scheduler, and
        // TextObservable handles its output on the main thread. An error is logged and the loading
        // dialog is dismissed.
        Observable.create(new DispatchClickListener(path, 2)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TextObservable(this, 3), throwable -> {
                    Logger2.logError("upload failed>>>" + throwable);
                    dismissLoading();
                });
    }

    @SuppressLint("CheckResult")
    public void setThumbnailFromPath(String path) {
        // Thumbnail counterpart of addPhotoFromPath: a DispatchClickListener built with 0, and
        // ConsumerDispatcher with 3 on the main thread.
        Observable.create(new DispatchClickListener(path, 0)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsumerDispatcher(this, 3), throwable -> {
                    Logger2.logError("upload failed>>>" + throwable);
                    dismissLoading();
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3: picked from the album, 1: taken with the camera
        if (requestCode == 3) {
            if (pickingThumbnail) {
                if (data != null) {
                    // The return value is discarded. The paths come from Matisse.obtainPathResult,
                    // and each one starts its own upload.
                    data.getStringArrayListExtra("select_result");
                    List<String> strings = Matisse.obtainPathResult(data);

                    for (String path : strings) {
                        Logger2.logError("从相册选的路径>>>>>>>" + path);
                        setThumbnailFromPath(path);
                    }
                }

            } else {
                if (data != null) {

                    data.getStringArrayListExtra("select_result");
                    List<String> strings = Matisse.obtainPathResult(data);
                    for (String path : strings) {
                        Logger2.logError("从相册选的路径>>>>>>>" + path);
                        addPhotoFromPath(path);
                    }


                }

            }

        } else if (requestCode == 1) {
            if (pickingThumbnail) {
                // Runs only when the capture file exists, and passes its absolute path on for
                // upload.
                if (cameraFile != null && cameraFile.exists()) {
                    android.support.v4.media.CommonHelpers.logWithValue(
                            android.support.v4.media.CommonHelpers.newBuilder("相机拍摄图片路径>>>"),
                            thumbnailUrl);
                    setThumbnailFromPath(cameraFile.getAbsolutePath());
                }

            } else {
                if (cameraFile != null && cameraFile.exists()) {
                    android.support.v4.media.CommonHelpers.logWithValue(
                            android.support.v4.media.CommonHelpers.newBuilder("相机拍摄图片路径>>>"),
                            photoPath);
                    addPhotoFromPath(cameraFile.getAbsolutePath());


                }

            }

        }
    }

    /**
     * Back and outside taps are disabled, so the dialog closes through its items. "拍照" goes to
     * BannerBeginCallbackBackAction, and the album item gets maxCount and the thumbnail flag
     * through PermissionOrUpProdAction.
     */
    private void showPhotoSourceDialog(int maxCount, boolean isChooseThumbnail) {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(context);
        actionSheetDialog.build();
        actionSheetDialog.setCancelable(false);
        actionSheetDialog.setCanceledOnTouchOutside(false);
        actionSheetDialog.addSheetItem("拍照", "#3994f1",
                new BannerBeginCallbackBackAction(this, 3));
        actionSheetDialog.addSheetItem("从相册选择", "#414141",
                new PermissionOrUpProdAction(this, maxCount, isChooseThumbnail, 0));
        actionSheetDialog.show();

    }

    /**
     * Uploads the file at path as a multipart form part named "file". NearbyImageUploadObserver
     * gets the response. The loading dialog is shown before the request starts.
     */
    public static void setupPhotoDrawerImages(FuJinRuZhuActivity fuJinRuZhuActivity, String path) {
        Log.d("TAG", "accept:" + Thread.currentThread().getName());
        fuJinRuZhuActivity.showLoading("请稍后...");
        File file = new File(path);
        Logger2.logError("文件大小: " + file.length());
        fuJinRuZhuActivity.showLoading("请稍后...");
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        List<MultipartBody.Part> parts = AppUtils.addFilePart(file, builder, "file", RequestBody.create(MediaType.parse("multipart/form-data"), file));
        ApiClient.getApiService().uploadImage(parts).compose(new IoSchedulerTransformer<>())
                .subscribeWith(new NearbyImageUploadObserver(fuJinRuZhuActivity));
    }

    /**
     * Same multipart upload as setupPhotoDrawerImages, but PhotoUploadObserver also receives the
     * local path.
     */
    public static void setupDrawerAction3Images(FuJinRuZhuActivity activity, String path) {
        Log.d("TAG", "accept:" + Thread.currentThread().getName());
        activity.showLoading("请稍后...");
        File file = new File(path);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        Logger2.logError("文件大小: " + file.length());
        List<MultipartBody.Part> parts = AppUtils.addFilePart(file, builder, "file", RequestBody.create(MediaType.parse("multipart/form-data"), file));
        ApiClient.getApiService().uploadImage(parts).compose(new IoSchedulerTransformer<>())
                .subscribeWith(new PhotoUploadObserver(activity, path));
    }

    /**
     * Requests CAMERA through XXPermissions. On a grant, CameraPermissionCallback calls
     * openCamera. On a denial it shows a toast only when quick is true.
     */
    public static void requestCameraPermission(FuJinRuZhuActivity activity, int maxFiles) {

        XXPermissions.with((Activity) activity.context)
                .permission("android.permission.CAMERA")
                .request(new CameraPermissionCallback(activity));

    }

    /**
     * Maps the picker's three indices to names and ids. For example, (0, 1, 2) reads
     * provinceNames[0], cityNames[0][1] and areaNames[0][1][2]. The city lookup uses the
     * provinceId set just above, and the area lookup uses the cityId, so this order must stay.
     */
    public static void applySelectedArea(FuJinRuZhuActivity fuJinRuZhuActivity, int selectedIndex0, int selectedindex1, int selectedIndex2) {
        String provinceName = fuJinRuZhuActivity.provinceNames.get(selectedIndex0);
        ProvinceListEntity provinceListEntity = UserDataHelper.findProvinceByName(provinceName);
        if (provinceListEntity != null) {
            Logger2.logError("搜索到的省信息>>>" + GsonHolder.getGson().toJson(provinceListEntity));
            fuJinRuZhuActivity.provinceId = provinceListEntity.getProvinceId();
        }
        // municipalities are shown without the province prefix
        String displayProvince = "";
        // A switch on a null String throws NullPointerException, so null becomes "".
        if (provinceName == null) {
            provinceName = "";
        }
        // The four municipalities add nothing to the label, so "北京市" plus a district shows as city
        // plus area. Any other province is prefixed.
        switch (provinceName) {
            case "上海市":
            case "北京市":
            case "天津市":
            case "重庆市":
                break;
            default:
                displayProvince = provinceName;
                break;
        }
        String cityName = fuJinRuZhuActivity.cityNames.get(selectedIndex0).get(selectedindex1);
        CityListEntity cityListEntity = UserDataHelper.findCityByNameAndProvince(fuJinRuZhuActivity.provinceId, cityName);
        if (cityListEntity != null) {
            Logger2.logError("搜索到的市信息>>>" + GsonHolder.getGson().toJson(cityListEntity));
            fuJinRuZhuActivity.cityId = cityListEntity.getCityId();
        }
        String areaName = fuJinRuZhuActivity.areaNames.get(selectedIndex0).get(selectedindex1).get(selectedIndex2);


        AreaListEntity areaListEntity = UserDataHelper.findArea(fuJinRuZhuActivity.cityId, areaName);
        if (areaListEntity != null) {
            Logger2.logError("搜索到的市信息>>>" + GsonHolder.getGson().toJson(areaListEntity));
            fuJinRuZhuActivity.areaId = areaListEntity.getAreaId();
        }

        // The label is the province part, city and area joined with no separator. Submit's area
        // check reads it.
        fuJinRuZhuActivity.tvSelectArea.setText(String.format("%1$s%2$s%3$s", displayProvince, cityName, areaName));


    }


    /**
     * Must run after the three lists are filled, since setPicker takes them. The wheels do not
     * loop, the start position comes from AddressPickerBuilder's static indices, and
     * AddressEventDispatcher(activity, 5) receives each selection.
     */
    static void initAreaPicker(FuJinRuZhuActivity activity) {
        activity.picker = new AddressPickerBuilder<>(activity.context);
        activity.picker.setCancelable(false);
        activity.picker.setPicker(activity.provinceNames, activity.cityNames, activity.areaNames, true);
        activity.picker.setCyclic(false, false, false);
        activity.picker.setSelectOptions(AddressPickerBuilder.provinceIndex, AddressPickerBuilder.cityIndex, AddressPickerBuilder.districtIndex);
        activity.picker.setOnOptionsSelectListener(new AddressEventDispatcher(activity, 5));
        activity.picker.show();
    }


}
