/*
 * A form for publishing a new project listing, or editing an existing one when an entity arrives
 * in the launching intent. Pickers fill the region, budget and deadline fields, and a four-column
 * grid manages up to six photos. On submit, the selected tag chips are merged into the typed type
 * and nature text, and the required fields are checked. The form then calls either the update or
 * the publish endpoint. Region ids, the tendering flag and imageList are shared state, written by
 * the static helpers and listeners and read back at submit time.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.fragmentation.BaseActivity;
import com.renvafen.images.preview.impl.DefaultViewInfo;
import com.renvafen.pickerview.TimePickerView;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.SelectPhotoAdapter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.model.AreaListEntity;
import com.garretro.hm.hmyouzhu.model.CityListEntity;
import com.garretro.hm.hmyouzhu.model.ProvinceListEntity;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.dialog.ActionSheetDialog;
import app.util.AppUtils;
import app.ui.callbacks.RegionLoader;
import app.mall.LabelClickListener;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.net.ApiClient;
import picker.AddressPickerBuilder;
import preview.ImagePreviewBuilder;
import app.util3.UserDataHelper;
import app.util3.UserPrefs;
import app.toast.GsonHolder;
import app.toast.Logger2;
import app.toast.ScreenAdapter;
import app.toast.StatusBarHelper;
import app.toast.UiHelper;

/**
 * Holds both the view bindings and the form state that the static helpers below read and write
 * through the activity reference they receive.
 */
public class GZFBActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.etType)
    EditText etType;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPerson)
    EditText etPerson;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.tv_select_area)
    TextView tvSelectArea;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCaiLiao)
    EditText etCaiLiao;
    @BindView(R.id.tv_select_time)
    TextView tv_select_time;
    @BindView(R.id.tv_select_money)
    TextView tv_select_money;
    @BindView(R.id.etZiZhi)
    EditText etZiZhi;
    @BindView(R.id.etMark)
    EditText etMark;
    @BindView(R.id.ivMark)
    ImageView ivMark;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rbY)
    RadioButton rbY;
    @BindView(R.id.rbN)
    RadioButton rbN;
    @BindView(R.id.tv_zhaosheji)
    TextView tv_zhaosheji;
    @BindView(R.id.tv_cailiao)
    TextView tv_cailiao;
    @BindView(R.id.tv_zhaoshigong)
    TextView tv_zhaoshigong;
    @BindView(R.id.tv_bangongshi)
    TextView tv_bangongshi;
    @BindView(R.id.tv_mendian)
    TextView tv_mendian;
    @BindView(R.id.etXingZhi)
    EditText etXingZhi;
    @BindView(R.id.rv_select_photo)
    RecyclerView rvSelectPhoto;
    /**
     * A non-null value means edit mode: it pre-fills the form, and submit calls updateProject with
     * its id instead of publishProject.
     */
    private BeanZhaoShiGong.Entity editItem;
    /**
     * These three ids go straight into the submit request; they stay 0 unless edit mode or
     * onAreaSelected sets them, and a failed name lookup leaves the previous value in place.
     */
    private int provinceId;
    private int cityId;
    private int areaId;
    /**
     * Rebuilt on every budget click, whereas areaPopup is built once and then reused.
     */
    private AddressPickerBuilder<String> moneyPopup =null;
    private AddressPickerBuilder<String> areaPopup =null;
    /**
     * Three parallel lists indexed as provinces[p], cities[p][c] and areas[p][c][a], so one picker
     * selection (p, c, a) addresses all three levels.
     */
    private List<String> provinces = null;
    private List<List<String>> cities = null;
    private List<List<List<String>>> areas = null;
    /**
     * Created lazily on the first deadline click and kept for later clicks.
     */
    private TimePickerView timePicker =null;
    /**
     * Sent to the server as the string "0" or "1" through tendering+"".
     */
    private int tendering =0;//0=否，1=是
    SelectPhotoAdapter photoAdapter;
    /**
     * Display list for the grid: the real images first, then a trailing "add_photo" marker entry
     * that the adapter renders with the footer layout.
     */
    List<String> adapterImages = new ArrayList();
    public static final int REQ_CODE_OPEN_ALBUM = 0;
    private String selectedImagePath = null;
    /**
     * Only the real image entries: joined with commas on submit, counted against the six-photo
     * limit, and used to build the preview list.
     */
    List<String> imageList = new ArrayList<String>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gzfb;
    }

    @Override
    protected void initWindow() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//软键盘被覆盖时
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ScreenAdapter.adaptActivity(this);
        StatusBarHelper.setTranslucent(this);
        // The light-mode result is kept in statusBarEnabled before the bar colour is applied.
        statusBarEnabled = StatusBarHelper.setLightMode(this, true);
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new FinishClickListener(this, 0));
        int type_status = getIntent().getIntExtra("type_status", 0);
        editItem = (BeanZhaoShiGong.Entity) getIntent().getSerializableExtra("type_item");
        // Edit mode copies every stored field into its view, so submitting without changes sends
        // back the same values.
        if (editItem != null) {
            etType.setText(editItem.type);
            etName.setText(editItem.name);
            etPerson.setText(editItem.contacts);
            etAddress.setText(editItem.address);
            tvSelectArea.setText(editItem.district);
            etPhone.setText(editItem.phone);
            etCaiLiao.setText(editItem.requiredMaterials);
            tv_select_time.setText(editItem.deadlineStr);
            tv_select_money.setText(editItem.budget);
            etZiZhi.setText(editItem.requirement);
            etXingZhi.setText(editItem.projectNature);
            etMark.setText(editItem.remarks);
            provinceId =editItem.provinceId;
            cityId =editItem.cityId;
            areaId =editItem.areaId;
            // Only the exact string "0" means no tendering; any other value, null included, checks
            // rbY and sets tendering to 1.
            if ("0".equals(editItem.tendering)) {
                rbN.setChecked(true);
                rbY.setChecked(false);
                tendering =0;
            } else {
                rbN.setChecked(false);
                rbY.setChecked(true);
                tendering =1;
            }
            // If reading the image list throws, the trace is printed and the form opens with
            // whatever had been added before the failure.
            try {
                selectedImagePath = editItem.thumbnail;
                imageList.addAll(editItem.getImageList());
                // Inserting at index 0 keeps the images ahead of the "add_photo" marker that is
                // appended just after.
                adapterImages.addAll(0, editItem.getImageList());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // On first setup the adapter is created with the marker appended last; otherwise only a
        // refresh is requested.
        if(photoAdapter ==null){
            adapterImages.add("add_photo");
            photoAdapter =new  SelectPhotoAdapter(context,adapterImages,imageList,R.layout.recycler_item_upload_photo,R.layout.recycler_item_upload_photo_footer);
            final GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            rvSelectPhoto.setLayoutManager(layoutManager );
            rvSelectPhoto.setAdapter(photoAdapter);
            photoAdapter.setAddPhotoListener(new ActivityPhotoListener(this));
            // The clicked position is passed on as the preview's starting index; this works
            // because images occupy positions 0 to n-1, ahead of the marker.
            photoAdapter.setOnItemClickListener((view, position) ->{
                showPreview(this,layoutManager,view,position);
            });
        }else{
            photoAdapter.notifyDataSetChanged();
        }

        // The listener only fires on a change, so a value pre-filled in edit mode stands until the
        // user toggles the group.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbY:
                        tendering =1;
                        break;
                    case R.id.rbN:
                        tendering =0;
                        break;
                }
            }
        });
    }

    /**
     * The work runs on an IO thread and the result is delivered on the main thread. The path may
     * be null, because the camera branch passes null when no file was written.
     */
    @SuppressLint("CheckResult")
    public void uploadImage(String imgPath) {
        Observable.create(new NewbySevenMultiListener(imgPath, 3))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UploadOrSearchConsumer(this, 0));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the camera result read from cameraFile, and 3 is the album picker
        // result read through Matisse.
        switch (requestCode) {
            case 1:
                if (cameraFile != null && cameraFile.exists()) {
                    selectedImagePath = cameraFile.getAbsolutePath();
                    Logger2.logError("相机拍摄图片路径>>>" + selectedImagePath);
                } else {
                    selectedImagePath = null;
                }
                // Called even when selectedImagePath is null, so a cancelled capture still reaches
                // uploadImage.
                uploadImage(selectedImagePath);
                break;
            case 3:
                if (data != null) {
                    // Each chosen path starts its own upload, and selectedImagePath ends up
                    // holding the last one.
                    for (String path : Matisse.obtainPathResult(data)) {
                        AppUtils.logMessage("从相册选的路径>>>>>>>", path);
                        selectedImagePath = path;
                        uploadImage(selectedImagePath);
                    }
                } else {
                    selectedImagePath = null;
                }
                break;
        }
    }

    @OnClick({R.id.btn_submit,   R.id.ll_select_area, R.id.ll_select_money, R.id.ll_select_time,R.id.ivMark,
            R.id.tv_zhaosheji, R.id.tv_cailiao, R.id.tv_zhaoshigong, R.id.tv_bangongshi, R.id.tv_mendian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // The chip states come from the toggle in the case further down, since
                // view.isSelected() is the only record of which chips were tapped.
                boolean isZhaoSheJi = tv_zhaosheji.isSelected();
                boolean isMaterial = tv_cailiao.isSelected();
                boolean isZhaoShiGong = tv_zhaoshigong.isSelected();
                boolean isBanGongShi = tv_bangongshi.isSelected();
                boolean isMenDian = tv_mendian.isSelected();
                // The type is built from the typed text plus each selected chip label, joined with
                // commas; for example, typed "A" with two chips selected gives
                // "A,<chip1>,<chip2>". With empty typed text the first chip gets no leading comma.
                StringBuilder type =new StringBuilder();
                StringBuilder project_nature =new StringBuilder();
                String et_project_nature = etXingZhi.getText().toString();
                type.append(etType.getText().toString());
                project_nature.append(et_project_nature);
                if (isZhaoSheJi) {
                    if (TextUtils.isEmpty(type.toString())) {
                        //说明输入框中没有
                        type.append(tv_zhaosheji.getText());
                    } else {
                        type.append(",");
                        type.append(tv_zhaosheji.getText());
                    }

                }
                if (isMaterial) {
                    if (TextUtils.isEmpty(type.toString())) {
                        //说明输入框中没有
                        type.append(tv_cailiao.getText());
                    } else {
                        type.append(",");
                        type.append(tv_cailiao.getText());
                    }
                }
                if (isZhaoShiGong) {
                    if (TextUtils.isEmpty(type.toString())) {
                        //说明输入框中没有
                        type.append(tv_zhaoshigong.getText());
                    } else {
                        type.append(",");
                        type.append( tv_zhaoshigong.getText());
                    }
                }
                // Project nature follows the same rule, using the typed nature text and the office
                // and storefront chips.
                if (isBanGongShi) {
                    if (TextUtils.isEmpty(project_nature.toString())) {
                        //说明输入框中没有
                        project_nature.append(tv_bangongshi.getText());
                    } else {
                        project_nature.append(",");
                        project_nature.append(( tv_bangongshi.getText()));
                    }
                }
                if (isMenDian) {
                    if (TextUtils.isEmpty(project_nature.toString())) {
                        //说明输入框中没有
                        project_nature.append( tv_mendian.getText());
                    } else {
                        project_nature.append(",");
                        project_nature.append(( tv_mendian.getText()));
                    }
                }
                // Joins imageList into one comma-separated string; with no images it stays "", and
                // photos are not among the required fields.
                StringBuilder sb = new StringBuilder();
                for (String s : imageList) {
                    if (sb.toString().isEmpty()) {
                        sb.append(s);
                    } else {
                        sb.append(",");
                        sb.append(s);
                    }
                }
                // Required fields are type, name, contact, phone, region label, street address,
                // deadline, budget and nature; materials, qualification and remarks may be empty.
                // isSelectTime and isSelectMoney are true when those fields are empty.
                boolean isEmptyType = TextUtils.isEmpty(type.toString());
                boolean isEmptyName = TextUtils.isEmpty(etName.getText().toString());
                boolean isEmptyPerson = TextUtils.isEmpty(etPerson.getText().toString());
                boolean isEmptyPhone = TextUtils.isEmpty(etPhone.getText().toString());
                boolean isEmptyAddress = TextUtils.isEmpty(tvSelectArea.getText().toString());
                boolean isEmptyStreet = TextUtils.isEmpty(etAddress.getText().toString());
                boolean isSelectTime = TextUtils.isEmpty(tv_select_time.getText().toString());
                boolean isSelectMoney = TextUtils.isEmpty(tv_select_money.getText().toString());
                boolean isXingZhi = TextUtils.isEmpty(project_nature.toString());
                if (isEmptyType || isEmptyName || isEmptyPerson || isEmptyPhone || isEmptyAddress || isEmptyStreet || isSelectTime || isSelectMoney ||
                        isXingZhi) {
                    UiHelper.showToast(this, "请将信息填写完整");
                } else {
                    showLoading("提交中...");
                    // Both calls send the same arguments in the same order; update only adds
                    // editItem.id in front and uses a different result observer.
                    if (editItem != null) {
                        ApiClient.getApiService().updateProject(editItem.id, UserPrefs.getInstance().getUserId()
                                , etName.getText().toString(),
                                type.toString(),
                                etPerson.getText().toString(),
                                etPhone.getText().toString(),
                                etCaiLiao.getText().toString(), sb.toString(), provinceId,cityId,areaId, etAddress.getText().toString(),
                                tv_select_time.getText().toString(),
                                tv_select_money.getText().toString(),
                                etZiZhi.getText().toString(),
                                tendering+"",
                                project_nature.toString(),
                                etMark.getText().toString())
                                .compose(new IoSchedulerTransformer<>())
                                .subscribeWith(new GZFBSubmitObserver(this));
                    } else {
                        ApiClient.getApiService().publishProject(UserPrefs.getInstance().getUserId()
                                , etName.getText().toString(),
                                type.toString(),
                                etPerson.getText().toString(),
                                etPhone.getText().toString(),
                                etCaiLiao.getText().toString(), sb.toString(), provinceId,cityId,areaId, etAddress.getText().toString(),
                                tv_select_time.getText().toString(),
                                tv_select_money.getText().toString(),
                                etZiZhi.getText().toString(),
                                tendering+"",
                                project_nature.toString(),
                                etMark.getText().toString())
                                .compose(new IoSchedulerTransformer<>())
                                .subscribeWith(new GZFBSubmitObserverAlt(this));
                    }
                }

                break;
            case R.id.tv_zhaosheji:
            case R.id.tv_cailiao:
            case R.id.tv_zhaoshigong:
            case R.id.tv_bangongshi:
            case R.id.tv_mendian:
                // Each tap flips the chip's selected state, which submit reads later to build type
                // or nature.
                if (view.isSelected()) {
                    view.setSelected(false);
                } else {
                    view.setSelected(true);
                }
                break;

            case R.id.ivMark:
                // The sheet cannot be dismissed by back or an outside tap, so the user must choose
                // one of its items.
                ActionSheetDialog actionSheetDialog = new  ActionSheetDialog(context);
                actionSheetDialog.build();
                actionSheetDialog.setCancelable(false);
                actionSheetDialog.setCanceledOnTouchOutside(false);
                actionSheetDialog.addSheetItem("拍照", "#3994f1", new NewbySevenMultiListener(this, 5));
                actionSheetDialog.addSheetItem("从相册选择", "#414141", new DispatchingListener(this, 4));
                actionSheetDialog.show();


                break;
            case R.id.ll_select_area:
                hideSoftInput();
                // Once built, the region popup is reused, so the region data is loaded at most
                // once per activity instance.
                if (areaPopup != null) {
                    areaPopup.show();
                } else {
                    //省市区选择器
                    this.provinces = new ArrayList<>();
                    this.cities = new ArrayList<>();
                    this.areas = new ArrayList<>();
                    showLoading("请稍后...");
                    Observable.create(new RegionLoader(this.provinces, this.cities, this.areas,1)).compose(new IoSchedulerTransformer<>())
                            .safeSubscribe(new GZFBAreaObserver(this));
                }

                break;
            case R.id.ll_select_money:
                // List order matters because the selected index picks the label; for example,
                // index 2 gives "10万元——30万元".
                ArrayList<String> priceStrs = new ArrayList<String>();
                priceStrs.add("1万元——5万元");//1
                priceStrs.add("5万元——10万元");//2
                priceStrs.add("10万元——30万元");//3
                priceStrs.add("30万元——50万元");//4
                priceStrs.add("50万元以上");//5
                moneyPopup = new AddressPickerBuilder<String>(context);
                moneyPopup.setPicker(priceStrs);
                moneyPopup.setCyclic(false);
                moneyPopup.setOnOptionsSelectListener(new LabelClickListener(this,priceStrs,2));
                moneyPopup.show();

                break;
            case R.id.ll_select_time:
                // The range runs from the current year to 50 years later, with today as the
                // initial selection.
                if (timePicker == null) {
                    timePicker = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
                    timePicker.setCyclic(false);
                    Calendar instance = Calendar.getInstance();
                    int year = instance.get(Calendar.YEAR);
                    timePicker.setRange(year, year + 50);
                    Date date = new Date();
                    timePicker.setTime(date);
                    timePicker.setCancelable(true);
                    timePicker.setOnTimeSelectListener(new GZFBDatePickerListener(this));
                }

                timePicker.show();
                break;
        }
    }



    /**
     * Only which is used: it indexes priceStrs, and the chosen label becomes the budget text that
     * is sent on submit.
     */
    public static void onMoneySelected(GZFBActivity activity, List priceStrs, int which, int x1, int y1){
        String moneyStr = (String) priceStrs.get(which);
        activity.tv_select_money.setText(moneyStr);
    }

    /**
     * Expects provinces, cities and areas to be filled already, because setPicker reads them
     * directly; the popup is stored so later clicks only call show().
     */
    static void showAreaPicker(GZFBActivity activity){
        activity. areaPopup =new AddressPickerBuilder<String>(activity.context);
        activity. areaPopup.setCancelable(false);
        // Passing true links the three wheels, so changing the province updates the city and area
        // choices.
        activity.    areaPopup.setPicker(activity.provinces,activity.cities,activity.areas,true);
        activity. areaPopup.setCyclic( false,false,false);
        activity. areaPopup.setOnOptionsSelectListener(new ActivityPhotoListener(activity));
        activity.   areaPopup.show();
    }

    /**
     * The indices which, x1 and y1 select province, city and area from the parallel lists; each
     * name is resolved to an id by lookup. The city lookup is scoped by the current provinceId and
     * the area lookup by cityId, so the steps must run in this order.
     */
    public static void onAreaSelected(GZFBActivity activity, int which, int x1, int y1) {
        String province = activity.provinces.get(which);//选择的 省
        ProvinceListEntity provinceEntity = UserDataHelper.findProvinceByName(province);
        if(provinceEntity !=null){
            Logger2.logError("搜索到的省信息>>>"+GsonHolder.getGson().toJson(provinceEntity));
            activity. provinceId = provinceEntity.getProvinceId();
        }
        String provinceText = "";
        // Guards the switch below, because switching on a null String throws NullPointerException.
        if (province == null) {
            province = "";
        }

        // For the four listed municipalities provinceText stays empty, so the label shows only
        // city plus area; any other province is prefixed, giving province+city+area.
        switch (province) {
            case "上海市":
            case "北京市":
            case "天津市":
            case "重庆市":
                // 直辖市不显示省名
                break;
            default:
                provinceText = province;
                break;
        }
        String city = activity.cities.get(which).get(x1);
        CityListEntity cityEntity = UserDataHelper.findCityByNameAndProvince(activity.provinceId, city);
        if (cityEntity != null){
            Logger2.logError("搜索到的市信息>>>" + GsonHolder.getGson().toJson(cityEntity));
            activity.cityId = cityEntity.getCityId();
        }

        String area = activity.areas.get(which).get(x1).get(y1);
        AreaListEntity areaEntity = UserDataHelper.findArea(activity.cityId, area);
        if (areaEntity != null){
            Logger2.logError("搜索到的市信息>>>" + GsonHolder.getGson().toJson(areaEntity));
            activity.areaId = areaEntity.getAreaId();
        }
        activity.tvSelectArea.setText(String.format("%1$s%2$s%3$s", provinceText, city, area));
    }


    /**
     * Builds one preview entry per real image, using the on-screen bounds of its grid cell so the
     * preview can open from that cell.
     */
    public static void showPreview(GZFBActivity activity, GridLayoutManager layoutManager, View view, int position) {
        List photoInfoList = new ArrayList<>();
        for (int i = 0; i < activity.imageList.size(); i++) {
            Rect bounds = new Rect();
            View itemView = layoutManager.findViewByPosition(i);
            // A cell that is not currently laid out returns null, and its entry keeps an empty
            // Rect.
            if (itemView != null) {
                itemView.getGlobalVisibleRect(bounds);
                // 将可见区域向上偏移 16
                bounds.offset(0, -ScreenAdapter.scaleHeight(16));
            }
            // Index i of imageList is used as grid position i, which relies on the images
            // preceding the "add_photo" marker in the adapter list.
            DefaultViewInfo imageInfo = new DefaultViewInfo(activity. imageList.get(i), bounds);
            photoInfoList.add(imageInfo);
        }

        ImagePreviewBuilder previewBuilder = ImagePreviewBuilder.from(activity);
        previewBuilder.setData(photoInfoList);
        previewBuilder.setCurrentIndex(position);
        previewBuilder.setPlaceholder(R.drawable.icon_placeholder);
        previewBuilder.start();
    }


    /**
     * Caps the photos at six. For example, with four images already added maxSelectCount is 2, and
     * that count goes to the album option so no more than six can be reached.
     */
    public static void showPhotoChooser(GZFBActivity activity) {
        // At exactly six images a toast is shown and no dialog opens.
        if (activity. imageList.size() == 6) {
            UiHelper.showToast(activity.context, "图片数量已达限制！");
            return;
        }

        int maxSelectCount = 6 - activity. imageList.size();
        //弹窗
        final ActionSheetDialog dialog = new ActionSheetDialog(activity.context);
        dialog.build();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.addSheetItem("拍照", "#3994f1", new GZFBDatePickerListener(activity));

        dialog.addSheetItem("从相册选择", "#414141", new GZFBStorageItemClickListener(activity, maxSelectCount));

        dialog.show();
    }

}
