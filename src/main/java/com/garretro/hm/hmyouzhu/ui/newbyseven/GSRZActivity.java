/*
 * Collects a certification application (name, address, phone, service, a province, city and
 * district, and 3 to 6 photos) and sends it to the server. When the intent carries a BeanZXM under
 * type_item, the form is pre-filled from it and submitting calls updateCertification with its id;
 * otherwise submitCertification is called. Photos come from the camera or the album through
 * onActivityResult, and each path goes through compressPhoto before FileUploadConsumer receives
 * the result. On the first area tap, area data is loaded into three parallel lists that feed the
 * address picker, and resolveArea turns the picked indices into provinceId, cityId and areaId.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import app.toast.UiHelper;

import app.toast.Logger2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.fragmentation.BaseActivity;
import com.renvafen.images.preview.impl.DefaultViewInfo;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.HMApplication;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.SelectPhotoAdapter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.model.AreaListEntity;
import com.garretro.hm.hmyouzhu.model.CityListEntity;
import com.garretro.hm.hmyouzhu.model.ProvinceListEntity;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

import app.cache.DelegatingCallback;
import app.toast.GsonHolder;

import app.toast.ScreenAdapter;
import app.toast.StatusBarHelper;

import app.dialog.ActionSheetDialog;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.util.AppUtils;
import app.net.ApiClient;
import picker.AddressPickerBuilder;
import preview.ImagePreviewBuilder;
import app.util3.UserDataHelper;
import app.util3.UserPrefs;

public class GSRZActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.ivMark)
    ImageView ivMark;
    @BindView(R.id.etMark)
    EditText etMark;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etService)
    EditText etService;
    @BindView(R.id.tv_select_area)
    TextView tvSelectArea;
    @BindView(R.id.rv_select_photo)
    RecyclerView rvSelectPhoto;
    SelectPhotoAdapter photoAdapter;
    /**
     * Ids sent with the submission. They are filled from the edited item or by resolveArea, and an
     * id keeps its value when a lookup there finds nothing.
     */
    private int provinceId;
    private int cityId;
    private int areaId;
    /**
     * Parallel picker data: cities.get(p) lists the cities of provinces.get(p), and
     * areas.get(p).get(c) lists the districts of that city. These stay null until the first area
     * tap.
     */
    private List<String> provinces = null;
    private List<List<String>> cities = null;
    private List<List<List<String>>> areas = null;
    /**
     * Built once by showAddressPicker and reused on later area taps.
     */
    private AddressPickerBuilder<String> addressPicker = null;
    private String imagePath = null;
    /**
     * Grid contents: photo entries come first, followed by a trailing add_photo marker.
     * selectedPhotos holds only the photo paths, and its size drives the 6-photo limit and the
     * 3-photo minimum.
     */
    List<String> photoList = new ArrayList();
    List<String> selectedPhotos = new ArrayList();
    private BeanZXM item;
    public static final int DEFAULT_VALUE = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gsrz;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ScreenAdapter.adaptActivity(this);
        StatusBarHelper.setTranslucent(this);
        statusBarEnabled = StatusBarHelper.setLightMode(this, true);
        setStatusBarColor(R.color.title_bar_color);

        getIntent().getIntExtra("type_status", DEFAULT_VALUE);
        item = (BeanZXM) getIntent().getSerializableExtra("type_item");
        if (item != null){
            etName.setText(item.name);
            etAddress.setText(item.address);
            tvSelectArea.setText(item.district);
            etPhone.setText(item.phone);
            etService.setText(item.service);
            provinceId = item.provinceId;
            cityId = item.cityId;
            areaId = item.areaId;
            // In edit mode the right title is cleared and gets no click listener; only a new
            // application links to WDSQActivity from it.
            titleBar.setRightTitle("");

            // If reading the images throws, the exception is printed and the form keeps the text
            // fields and ids already set, plus any photos added before the failure.
            try {
                imagePath = item.thumbnail;
                selectedPhotos.addAll(item.getImg());
                // Inserting at index 0 keeps the photos ahead of the add_photo marker appended
                // below.
                photoList.addAll(0,item.getImg());
            }catch (Exception e){
                e.printStackTrace();;
            }
        }else {
            titleBar.setRightLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(GSRZActivity.this,WDSQActivity.class));
                }
            });
        }
        titleBar.setLeftLayoutClickListener(new ClickDispatcher(this, DEFAULT_VALUE));

        if (photoAdapter == null) {
            photoList.add("add_photo");
            photoAdapter = new SelectPhotoAdapter(
                    context, photoList,selectedPhotos,
                    R.layout.recycler_item_upload_photo,
                    R.layout.recycler_item_upload_photo_footer
            );

            // Four photos per row.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            rvSelectPhoto.setLayoutManager(layoutManager);
            rvSelectPhoto.setAdapter(photoAdapter);
            photoAdapter.setAddPhotoListener(new NewbySevenMultiListener(this,4));
            photoAdapter.setOnItemClickListener(new DelegatingCallback(this,layoutManager,5));
        }else {
            photoAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void initWindow() {
        // Pan mode moves the window to the focused field rather than resizing the form when the
        // soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Example: with 4 photos chosen the album may add up to 2 more; at 6 a toast is shown instead
     * of the sheet.
     */
    public static void showPhotoChooser(GSRZActivity gsrzActivity) {
        if (gsrzActivity.selectedPhotos.size()==6)
            UiHelper.showToast(gsrzActivity.context, "图片数量已达限制！");
        else {
            final int maxSelectCount = 6 - gsrzActivity.selectedPhotos.size();
            ActionSheetDialog dialog = new ActionSheetDialog(gsrzActivity.context);
            dialog.build();
            // The sheet cannot be dismissed by touching outside it or pressing back.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            dialog.addSheetItem("拍照", "#3994f1",new GSRZActionListener(gsrzActivity,2));
            dialog.addSheetItem("从相册选择",  "#414141", new StoragePermissionListener(gsrzActivity,maxSelectCount,0));
            dialog.show();
        }

    }

    /**
     * Assumes grid position i shows selectedPhotos.get(i), which holds while the photos sit before
     * the add marker; the itemView argument is overwritten. Items not currently laid out get an
     * empty Rect, and visible ones are shifted up by 16 scaled through ScreenAdapter.
     */
    public static void previewPhotos(GSRZActivity gsrzActivity, GridLayoutManager layoutManager, View itemView, int position) {
        ArrayList infos = new ArrayList<>();
        for (int i = 0; i < gsrzActivity.selectedPhotos.size(); i++) {
            Rect bounds = new Rect();
            itemView = layoutManager.findViewByPosition(i);
            if (itemView != null) {
                itemView.getGlobalVisibleRect(bounds);
                bounds.offset(0, -ScreenAdapter.scaleHeight(16));
            }
            infos.add(new DefaultViewInfo(gsrzActivity.selectedPhotos.get(i), bounds));
        }
        ImagePreviewBuilder previewBuilder = ImagePreviewBuilder.from(gsrzActivity);
        previewBuilder.setData(infos);
        // position chooses which photo the preview opens on.
        previewBuilder.setCurrentIndex(position);
        previewBuilder.setPlaceholder(R.drawable.icon_placeholder);
        previewBuilder.start();
    }

    /**
     * The work of NewbySevenMultiListener runs on an io thread, and FileUploadConsumer gets its
     * result on the main thread; the returned Disposable is not kept.
     */
    @SuppressLint("CheckResult")
    public void compressPhoto(String imagePath) {
        Observable
                .create(new NewbySevenMultiListener(imagePath,3) )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FileUploadConsumer(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Each path picked in the album is processed separately, and imagePath ends up holding
            // the last one.
            case 3:// 从相册选择图片
                if (data != null) {
                    List<String> uris = Matisse.obtainPathResult(data);
                    for (String uri : uris) {
                        AppUtils.logMessage("从相册选的路径>>>>>>>", uri);
                        imagePath = uri;
                        compressPhoto(imagePath);
                    }
                } else {
                    imagePath = null;
                }
                break;
            case 1: // 手机的摄像头
                // cameraFile is not declared in this class. A null or missing file leaves
                // imagePath null, and compressPhoto is still called with that value.
                if (cameraFile != null) {
                    if (cameraFile.exists()) {
                        imagePath = cameraFile.getAbsolutePath();
                        android.support.v4.media.CommonHelpers.logWithValue(
                                android.support.v4.media.CommonHelpers.newBuilder("相机拍摄图片路径>>>"), imagePath);
                    } else {
                        imagePath = null;
                    }
                }else {
                    imagePath = null;
                }
                compressPhoto(imagePath);
                break;
        }
    }

    /**
     * options1, options2 and options3 index provinces, cities.get(options1) and
     * areas.get(options1).get(options2). The order matters: the city lookup uses the provinceId
     * just set, and the district lookup uses the new cityId.
     */
    public static void resolveArea(GSRZActivity gsrzActivity,int options1, int options2, int options3) {
        String ovProvince = gsrzActivity.provinces.get(options1);
        ProvinceListEntity provinceVo = UserDataHelper.findProvinceByName(ovProvince);
        if (provinceVo != null) {
            Logger2.logError(android.support.v4.media.CommonHelpers.newBuilder("搜索到的省信息>>>")
                    .append(GsonHolder.getGson().toJson(provinceVo)).toString());
            gsrzActivity.provinceId = provinceVo.getProvinceId();
        }

        // A switch on a null String throws NullPointerException, so null becomes the empty string
        // first.
        if (ovProvince == null) ovProvince = "";
        String mmProvince;
        // For these four names the province part is left out of the label; any other province is
        // shown followed by the city and district names, for example 广东省 then the city and
        // district.
        switch (ovProvince) {
            case "北京市":
            case "天津市":
            case "上海市":
            case "重庆市":
                mmProvince = "";
                break;
            default:
                mmProvince = ovProvince;
        }
        String cityName = gsrzActivity.cities.get(options1).get(options2);
        CityListEntity cityVo = UserDataHelper.findCityByNameAndProvince(gsrzActivity.provinceId, cityName);
        if (cityVo != null) {
            Logger2.logError(android.support.v4.media.CommonHelpers.newBuilder("搜索到的市信息>>>")
                    .append(GsonHolder.getGson().toJson(cityVo)).toString());
            gsrzActivity.cityId = cityVo.getCityId();
        }
        String areaName = gsrzActivity.areas.get(options1).get(options2).get(options3);
        AreaListEntity areaVo = UserDataHelper.findArea(gsrzActivity.cityId, areaName);
        if (areaVo != null) {
            Logger2.logError(android.support.v4.media.CommonHelpers.newBuilder("搜索到的市信息>>>")
                    .append(GsonHolder.getGson().toJson(areaVo)).toString());
            gsrzActivity.areaId = areaVo.getAreaId();
        }
        // On submit, this label is what proves an area was chosen.
        gsrzActivity.tvSelectArea.setText(String.format("%1$s%2$s%3$s", mmProvince, cityName, areaName));
    }

    /**
     * Needs the three lists already filled. The picker cannot be cancelled, none of its columns
     * wrap around, and its selection goes to MultiActionListener.
     */
    static void showAddressPicker(GSRZActivity gsrzActivity) {
        gsrzActivity.addressPicker = new AddressPickerBuilder<String>(gsrzActivity.context);
        gsrzActivity.addressPicker.setCancelable(false);
        gsrzActivity.addressPicker.setPicker(gsrzActivity.provinces, gsrzActivity.cities, gsrzActivity.areas, true);
        gsrzActivity.addressPicker.setCyclic(false, false, false);
        gsrzActivity.addressPicker.setOnOptionsSelectListener(new MultiActionListener(gsrzActivity,3));
        gsrzActivity.addressPicker.show();
    }

    @OnClick({ R.id.btn_submit, R.id.ivMark,R.id.ll_select_area})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.ll_select_area:
                hideSoftInput();
                if (addressPicker != null)
                    addressPicker.show();
                else {
                    // Fresh lists are handed to AreaDataLoader, which fills them through
                    // IoSchedulerTransformer; GoodsListCallback handles the end of that load while
                    // the loading dialog is showing.
                    provinces = new ArrayList<>();
                    cities = new ArrayList<>();
                    areas = new ArrayList<>();
                    showLoading("请稍等...");
                    Observable.create(new AreaDataLoader(provinces,cities,areas,0))
                            .compose(new IoSchedulerTransformer<>())
                            .safeSubscribe(new GoodsListCallback(this));
                }
                break;
            case R.id.ivMark:
                openAlbum(DEFAULT_VALUE +1);
                break;
            case R.id.btn_submit:
                StringBuilder photoBuilder = new StringBuilder();
                // At least 3 photos are required here, and showPhotoChooser caps them at 6.
                if (selectedPhotos.size() < 3 ) {
                    UiHelper.showToast(this, "至少选择3张照片");
                } else{
                    // Example: paths a, b and c become "a,b,c"; empty paths at the start add
                    // nothing, since the separator is only written once the builder holds text.
                    for (String photoPath: selectedPhotos) {
                        if (photoBuilder.toString().isEmpty()) {
                            photoBuilder.append(photoPath);
                        } else {
                            photoBuilder.append(",").append(photoPath);
                        }
                    }
                    // The joined string is only empty when every path is empty. The text fields
                    // and the area label must all be filled before anything is sent.
                    if (TextUtils.isEmpty(photoBuilder.toString())) {
                        UiHelper.showToast(this, "请选择图片");
                    } else if (android.support.v4.media.CommonHelpers.isInputEmpty(etName) ||
                            android.support.v4.media.CommonHelpers.isInputEmpty(etAddress) ||
                            android.support.v4.media.CommonHelpers.isInputEmpty(etPhone) ||
                            android.support.v4.media.CommonHelpers.isInputEmpty(etService) ||
                            TextUtils.isEmpty(tvSelectArea.getText().toString())) {
                        UiHelper.showToast(this, "请将信息填写完整");
                    } else {
                        showLoading("提交中...");
                        String photos = photoBuilder.toString();
                        // Editing sends the item's id to updateCertification; otherwise a new
                        // certification is submitted. Both send the same fields, the picker ids
                        // and the coordinates held by HMApplication, and each uses its own
                        // observer.
                        if (item != null) {
                            ApiClient.getApiService().updateCertification(item.id, UserPrefs.getInstance().getUserId(),
                                    etName.getText().toString(),
                                    etService.getText().toString(),
                                    etPhone.getText().toString(),
                                    photos,
                                    provinceId,
                                    cityId,
                                    areaId,
                                    etAddress.getText().toString(),
                                    HMApplication.getInstance().longitude,
                                    HMApplication.getInstance().latitude

                            )
                                    .compose(new IoSchedulerTransformer<>())
                                    .subscribeWith(new SubmitObserver(this));
                        } else {
                            ApiClient.getApiService().submitCertification(UserPrefs.getInstance().getUserId(),
                                    etName.getText().toString(),
                                    etService.getText().toString(),
                                    etPhone.getText().toString(),
                                    photos,
                                    provinceId,
                                    cityId,
                                    areaId,
                                    etAddress.getText().toString(),
                                    HMApplication.getInstance().longitude,
                                    HMApplication.getInstance().latitude
                            )
                                    .compose(new IoSchedulerTransformer<>())
                                    .subscribeWith(new GSRZSubmitObserver(this));
                        }
                    }
                }
                break;
        }
    }
}
