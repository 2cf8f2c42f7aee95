/*
 * Drives a form for publishing a listing, or editing one when the arguments carry flag 1 and an
 * "item". The user picks a service region from a three-level address picker and a category chain
 * (column, then style, then house type) whose lists come from the server. The user also enters
 * area, cost and title, chooses a main image and writes a rich-text body that may hold images.
 * Picked images are processed off the main thread and uploaded, and `pickingIcon` decides whether
 * the returned path becomes the main image or goes into the editor. Submit checks the fields in
 * order and calls `addProduct` or `updateProduct`.
 */
package com.garretro.hm.hmyouzhu.upprod;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.widget.AppTitleBar;
import com.sendtion.xrichtext.RichTextEditor;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.model.AreaListEntity;
import com.garretro.hm.hmyouzhu.model.CityListEntity;
import com.garretro.hm.hmyouzhu.model.ProvinceListEntity;
import com.garretro.hm.hmyouzhu.ui.goods.ViewActionConsumer;
import com.garretro.hm.hmyouzhu.ui.newbyeight.PermissionOrUpProdAction;
import com.garretro.hm.hmyouzhu.ui.person.viewmodel.StringOnSubscribe;
import com.garretro.hm.hmyouzhu.upprod.bean.MyWorkerBean;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import picker.AddressPickerBuilder;
import app.util.AppUtils;
import app.toast.Logger2;
import app.toast.UiHelper;
import app.util3.NumberFormatter;
import app.util3.UserDataHelper;
import app.net.ApiClient;
import app.net.ApiObserver;
import app.net.ApiSubscriber;
import app.brand.ui.CallbackRouter;
import app.ui.listeners.MultiClickListener;
import address2.AddressEventDispatcher;
import basetypes.SortKeyBase;
import app.dialog.ActionSheetDialog;
import app.res.ImageLoader;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * 发布
 */
public class UpProdFragment extends BaseFragment {

    /**
     * `initViews` treats a flag of 1 as edit mode, so this value selects the create form.
     */
    public static final int DEFAULT_FLAG = 0;
    @BindView(R.id.icon_add)
    ImageView icon_add;
    @BindView(R.id.et_title)
    EditText et_title;
    /**
     * Shows the chosen region text, and submit refuses to continue while it is empty.
     */
    @BindView(R.id.tv_user_phone)
    TextView tvSelectArea;
    @BindView(R.id.ll_set_phone)
    LinearLayout ll_set_phone;
    @BindView(R.id.tv_sele_icon)
    TextView tv_sele_icon;
    @BindView(R.id.tv_sele_tv)
    TextView tv_sele_tv;
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.prod_et_area)
    EditText et_area; //房屋面积
    @BindView(R.id.et_money)
    EditText et_money; //金额
    @BindView(R.id.tv_user_house_type)
    TextView tv_user_house_type;  //户型
    @BindView(R.id.tv_user_style)
    TextView tv_user_style;  //风格
    @BindView(R.id.tv_user_colu)
    TextView tv_user_colu;  //  分类
    @BindView(R.id.et_new_content)
    RichTextEditor et_new_content;
    /**
     * Province, city and area ids are set by `onAddressSelected` or the edit prefill; 0 means
     * unset and blocks submit.
     */
    private int cityId;
    private int provinceId;
    private int areaId;
    /**
     * Together with `styleId` and `houseTypeId`, this forms the comma-joined `typeId` sent on
     * submit, in column, style, house-type order.
     */
    private int columnId;
    private MyWorkerBean workerBean;
    /**
     * A null category list means it is not loaded yet, failed to load, or was invalidated by a
     * change higher in the chain; the click handlers check for null before showing a picker.
     */
    private List<SortKeyBase> houseTypeList;
    private List<SortKeyBase> styleList;
    private List<SortKeyBase> columnList;
    private int houseTypeId;
    private int styleId;
    /**
     * Read from the "flag" argument; getInt yields 0 when the key is absent, so a missing flag
     * means create mode.
     */
    private int flag;
    private String richContent;
    io.reactivex.disposables.Disposable disposable;

    /**
     * `initViews` calls `getArguments()` without a null check, so callers pass a non-null bundle
     * holding "flag" and, for editing, a serializable `MyWorkerBean` under "item".
     */
    public static UpProdFragment newInstance(Bundle args) {
        UpProdFragment fragment = new UpProdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_upprod;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        Bundle arguments = getArguments();
        flag = arguments.getInt("flag");
        workerBean = (MyWorkerBean) arguments.getSerializable("item");
        // Loads the top-level column list, using -2 as the parent node.
        loadCategoryList(-2, FLAG_COLUMN_LIST);
        if (flag == 1 && workerBean != null) {
            tvSelectArea.setText(workerBean.getAddress());

            String typeIdStr = workerBean.getTypeIdStr();
            String typeId = workerBean.getTypeId();
            // `typeIdStr` holds names and `typeId` holds ids, in the same column, style,
            // house-type order that submit builds. For example, "12,34,56" gives columnId 12,
            // styleId 34 and houseTypeId 56, so each string needs at least three entries.
            String[] typeStr = typeIdStr.split(",");
            String[] typeid = typeId.split(",");
            tv_user_colu.setText(typeStr[0]);
            tv_user_style.setText(typeStr[1]);
            tv_user_house_type.setText(typeStr[2]);
            this.columnId = Integer.valueOf(typeid[0]);
            this.styleId = Integer.valueOf(typeid[1]);
            this.houseTypeId = Integer.valueOf(typeid[2]);
            // Keeps the existing image so submit's main-image check passes without picking a new
            // one.
            mainImagePath = workerBean.getImg();
            // Loads the child lists of the stored column and style so the style and house-type
            // pickers open without reselecting the parents.
            loadCategoryList(this.columnId, FLAG_STYLE_LIST);
            loadCategoryList(this.styleId, FLAG_HOUSE_TYPE_LIST);
            et_area.setText(workerBean.getSize() + "");
            et_money.setText(workerBean.getCost() + "");
            et_title.setText(workerBean.getName());
            Glide.with(context).load(workerBean.getImg()).asBitmap().into(icon_add);

            String detailsStr = workerBean.getDetailsStr();
            // `ImageParseSubscriber` works on the details string on the io thread, and
            // `HtmlImageObserver` gets its output on the main thread.
            io.reactivex.Observable.create(new ImageParseSubscriber(UpProdFragment.this, detailsStr)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new HtmlImageObserver(UpProdFragment.this));
            titleBar.getRightLayout().setVisibility(View.GONE);
            // Restoring the region ids lets submit pass its region check without reopening the
            // picker.
            provinceId = workerBean.getProvinceId();
            cityId = workerBean.getCityId();
            areaId = workerBean.getAreaId();
        }
        //初始化图片加载器
        ImageLoader.getInstance().setImageDisplayer(new com.garretro.hm.hmyouzhu.upprod.ImageLoader(context));

        // Deletes the local copy when an image is removed from the editor; a remote URL is not an
        // existing regular file, so `isFile` is false and nothing is deleted.
        et_new_content.setOnRtImageDeleteListener(new RichTextEditor.OnRtImageDeleteListener() {
            @Override
            public void onRtImageDelete(String imagePath) {
                if (!TextUtils.isEmpty(imagePath)) {
                    File file = new File(imagePath);
                    if (file.isFile()) {
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                }
            }
        });
        //设置图片点击事件
        et_new_content.setOnRtImageClickListener(new RichTextEditor.OnRtImageClickListener() {
            @Override
            public void onRtImageClick(View view, String imagePath) {
                try {
                    richContent = getRichContent();
                    if (TextUtils.isEmpty(richContent)) {
                        return;
                    }
                    ArrayList<String> paths = NumberFormatter.extractImagePaths(richContent, true);
                    if (!TextUtils.isEmpty(imagePath)) {
                        int index = paths.indexOf(imagePath);
                        ArrayList<Uri> uris = new ArrayList<>();
                        for (int i = 0; i < paths.size(); i++) {
                            Uri uri = null;
                            String path = paths.get(i);
                            if (!TextUtils.isEmpty(path)) {
                                if (path.startsWith("http")) {
                                    uri = Uri.parse(path);
                                } else {
                                    File file = new File(path);
                                    if (file.exists()) {
                                        uri = Uri.fromFile(file);
                                    }
                                }
                            }
                            uris.add(uri);
                        }
                        // no image preview is available; this always ends in the catch below
                        throw new NullPointerException();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // With adjust-pan, the activity dialog's window pans instead of resizing when the keyboard
        // is open.
        activity.getWindow().setSoftInputMode
                (WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // EventBus refuses to register a class without a @Subscribe method, which `evet` supplies;
        // `onDestroy` unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * Empty handler for String events; its presence is what keeps the registration above valid.
     */
    @Subscribe
    public void evet(String event) {

    }

    /**
     * Holds the uploaded server path or, when editing, the existing image; null makes submit ask
     * for a main image.
     */
    private String mainImagePath = null;//主图片路径
    /**
     * Parallel lists for the picker: cityNames[i] lists the cities of provinceNames[i], and
     * areaNames[i][j] lists the areas of city j in province i.
     */
    private List<String> provinceNames = null;
    private List<List<String>> cityNames = null;
    private List<List<List<String>>> areaNames = null;

    /**
     * The click handler passes the field lists themselves, so when `MultiClickListener` fills
     * these parameters it fills the fields that `showAddressPicker` reads.
     */
    public void loadAddressData(final List<String> provinceNames, final List<List<String>> cityNames, final List<List<List<String>>> areaNames) {

        // The dialog is dismissed in onComplete or onError.
        activity.showLoading("请稍后...");
        io.reactivex.Observable.create(new MultiClickListener(provinceNames, cityNames, areaNames)).
                compose(new IoSchedulerTransformer<>()).safeSubscribe(new ApiSubscriber<String>() {
            @Override
            public void onError(Throwable t) {
                activity.dismissLoading();
                t.printStackTrace();
            }

            @Override
            public void onSuccess(String s) {
                // Runs once the lists are filled; dismissing the loading dialog is left to
                // `onComplete`.
                showAddressPicker();
            }

            @Override
            public void onComplete() {
                activity.dismissLoading();
                Logger2.logError("获取省市区数据完成...");
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }
        });
    }

    /**
     * Created once and reused by later region clicks, so address data loads only once; it is also
     * closed by the back key and by `onDestroy`.
     */
    private AddressPickerBuilder<String> picker = null;

    void showAddressPicker() {
        picker = new AddressPickerBuilder<>(context);
        picker.setCancelable(true);
        picker.setPicker(provinceNames,
                cityNames,
                areaNames, true);
        picker.setCyclic(false,false,false);
        // The starting selection comes from static indices of `AddressPickerBuilder`, shared by
        // every picker.
        picker.setSelectOptions(AddressPickerBuilder.provinceIndex, AddressPickerBuilder.cityIndex, AddressPickerBuilder.districtIndex);
        // The chosen indices are routed through `AddressEventDispatcher`.
        picker.setOnOptionsSelectListener(new AddressEventDispatcher(this, 15));
        picker.show();
    }

    /**
     * Maps picker indices back to names and ids. Each lookup keeps the previous id when it finds
     * nothing, and it runs in province, city, area order because the city lookup uses the new
     * provinceId and the area lookup uses the new cityId. For example, 浙江省/杭州市/西湖区 shows
     * "浙江省杭州市西湖区".
     */
    public static void onAddressSelected(UpProdFragment fragment, int provinceIndex, int cityIndex, int areaIndex) {
        String provinceName = fragment.provinceNames.get(provinceIndex);
        ProvinceListEntity province = UserDataHelper.findProvinceByName(provinceName);
        if (province != null) {
            fragment.provinceId = province.getProvinceId();
        }
        // municipalities are shown without their province name
        String shownProvince = "";
        // A switch on a null String throws NullPointerException, so null becomes "" and falls to
        // the default case.
        if (provinceName == null) {
            provinceName = "";
        }
        switch (provinceName) {
            case "上海市":
            case "北京市":
            case "天津市":
            case "重庆市":
                break;
            default:
                shownProvince = provinceName;
                break;
        }
        String cityName = fragment.cityNames.get(provinceIndex).get(cityIndex);
        CityListEntity city = UserDataHelper.findCityByNameAndProvince(fragment.provinceId, cityName);
        if (city != null) {
            fragment.cityId = city.getCityId();
        }
        String areaName = fragment.areaNames.get(provinceIndex).get(cityIndex).get(areaIndex);
        AreaListEntity area = UserDataHelper.findArea(fragment.cityId, areaName);
        if (area != null) {
            fragment.areaId = area.getAreaId();
        }
        fragment.tvSelectArea.setText(String.format("%1$s%2$s%3$s", shownProvince, cityName, areaName));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                if (cameraFile != null && cameraFile.exists()) {
                    Log.e("TAG", "相机拍摄图片路径>>>" + mainImagePath);
                    processPickedImage(cameraFile.getAbsolutePath());
                }
                break;
            case 3:
                if (data != null) {
                    String path = null;
                    Iterator<String> iterator = Matisse.obtainPathResult(data).iterator();
                    while (iterator.hasNext()) {
                        path = iterator.next();
                        Logger2.logError("从相册选的路径>>>>>>>" + path);
                        processPickedImage(path);
                    }
                }
                break;
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        if (picker != null) {
            if (picker.isShowing()) {
                picker.dismiss();
                return true;
            }
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a picker that is still showing so it is not left on screen after the fragment
        // is destroyed.
        if (picker != null) {
            if (picker.isShowing()) {
                picker.dismiss();
            }

        }
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_sele_icon, R.id.tv_sele_tv, R.id.ll_set_phone, R.id.icon_add, R.id.ll_set_colu, R.id.ll_set_style, R.id.ll_set_house_type, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_add: {
                // Marks this pick as the main image, so `uploadImage` stores the upload result in
                // `mainImagePath` rather than inserting it into the editor.
                pickingIcon = true;
                ActionSheetDialog builder = new ActionSheetDialog(context);
                builder.build();
                builder.setCanceledOnTouchOutside(false);
                builder.setCancelable(false);
                builder.addSheetItem("拍照", "#3994f1", new CallbackRouter(this, 10));
                builder.addSheetItem("从相册选择", "#414141", new PermissionOrUpProdAction(this, 1, true, 1));
                builder.show();
                break;
            }
            case R.id.ll_set_phone: {
                hideSoftInput();
                // Reuses the picker and its already-loaded lists instead of reloading.
                if (picker != null) {
                    picker.show();
                    return;
                }
                activity.showLoading("加载中...");
                // New lists are assigned to the fields and passed on, so the loader fills exactly
                // what the picker will display.
                provinceNames = new ArrayList<>();
                cityNames = new ArrayList<>();
                areaNames = new ArrayList<>();
                loadAddressData(provinceNames, cityNames, areaNames);
                break;
            }
            case R.id.ll_set_colu: {
                // While the column list is still null the click does nothing, with no message.
                if (columnList != null) {
                    String[] columnNames = new String[columnList.size()];
                    for (int i = 0; i < columnList.size(); i++) {
                        columnNames[i] = columnList.get(i).getStyleName();
                    }

                    new XPopup.Builder(getContext()).asCenterList("", columnNames, new OnSelectListener() {
                        @Override
                        public void onSelect(int pos, String name) {
                            // A new column invalidates the lower levels: nulling the lists makes
                            // their pickers prompt until the reload finishes, and zeroing the ids
                            // and clearing the texts makes submit demand a new choice.
                            columnId = columnList.get(pos).getStyleId();
                            styleList = null;
                            houseTypeList = null;
                            loadCategoryList(columnId, FLAG_STYLE_LIST);
                            tv_user_colu.setText(name);
                            styleId = 0;
                            tv_user_style.setText("");
                            houseTypeId = 0;
                            tv_user_house_type.setText("");
                        }
                    }).show();
                }
                break;
            }
            case R.id.ll_set_style: {
                if (styleList != null) {
                    String[] styleNames = new String[styleList.size()];
                    for (int i = 0; i < styleList.size(); i++) {
                        styleNames[i] = styleList.get(i).getStyleName();
                    }

                    new XPopup.Builder(getContext()).asCenterList("", styleNames, new OnSelectListener() {
                        @Override
                        public void onSelect(int pos, String name) {
                            // A new style invalidates only the house-type level, in the same way
                            // as a column change.
                            styleId = styleList.get(pos).getStyleId();
                            houseTypeList = null;
                            loadCategoryList(styleId, FLAG_HOUSE_TYPE_LIST);
                            tv_user_style.setText(name);
                            houseTypeId = 0;
                            tv_user_house_type.setText("");
                        }
                    }).show();

                } else {
                    UiHelper.showToast(context, "请先选择栏目分类");
                }
                break;
            }
            case R.id.ll_set_house_type: {
                if (houseTypeList != null) {
                    String[] houseTypeNames = new String[houseTypeList.size()];
                    for (int i = 0; i < houseTypeList.size(); i++) {
                        houseTypeNames[i] = houseTypeList.get(i).getStyleName();
                    }

                    new XPopup.Builder(getContext()).asCenterList("", houseTypeNames, new OnSelectListener() {
                        @Override
                        public void onSelect(int pos, String name) {
                            houseTypeId = houseTypeList.get(pos).getStyleId();
                            tv_user_house_type.setText(name);

                        }
                    }).show();

                } else {
                    UiHelper.showToast(context, "请先选择风格类型");
                }
                break;
            }
            case R.id.tv_sele_icon:
                // Editor images take the other branch of `uploadImage` and are inserted into the
                // rich text.
                pickingIcon = false;
                startAlbum(1, true);
                break;
            case R.id.btn_submit: {
                String userId = UserDataHelper.currentUserId();
                // The checks run in order, and the first failure shows its toast and returns. The
                // region needs both the displayed text and all three ids to be non-zero.
                if (TextUtils.isEmpty(tvSelectArea.getText().toString())
                        || provinceId == 0 || cityId == 0 || areaId == 0) {
                    UiHelper.showToast(context, "请选择服务区域");
                    return;
                }
                if (TextUtils.isEmpty(tv_user_colu.getText().toString())) {
                    UiHelper.showToast(context, "请选择栏目分类");
                    return;
                }
                if (TextUtils.isEmpty(tv_user_style.getText().toString())) {
                    UiHelper.showToast(context, "请选择风格类型");
                    return;
                }
                if (TextUtils.isEmpty(tv_user_house_type.getText().toString())) {
                    UiHelper.showToast(context, "请选房屋户型");
                    return;
                }
                String typeId = "";
                StringBuilder typeIdBuilder = new StringBuilder();
                // For example, column 12, style 34 and house type 56 give "12,34,56".
                typeIdBuilder.append(this.columnId).append(",").append(this.styleId).append(",").append(this.houseTypeId);
                typeId = typeIdBuilder.toString();
                String area = et_area.getText().toString();
                if (TextUtils.isEmpty(area)) {
                    UiHelper.showToast(context, "请输入面积");
                    return;
                }
                String cost = et_money.getText().toString();
                if (TextUtils.isEmpty(cost)) {
                    UiHelper.showToast(context, "请输入金额");
                    return;
                }
                String title = et_title.getText().toString();
                if (TextUtils.isEmpty(title)) {
                    UiHelper.showToast(context, "请输入标题");
                    return;
                }
                if (mainImagePath == null) {
                    UiHelper.showToast(context, "请选择主图");
                    return;
                }
                String richContent = getRichContent();
                // The non-greedy pattern replaces each self-closing tag on its own, so "a<img
                // src=\"x.jpg\"/>b" becomes "a[图片]b". The result is only logged.
                String brief = new String(richContent).replaceAll("<.*?/>", "[图片]");
                if (TextUtils.isEmpty(richContent)) {
                    UiHelper.showToast(context, "请输入正文");
                    return;
                }
                Logger2.logWarn(brief);
                Logger2.logWarn(richContent);
                int id;
                // Edit mode sends the item's id to `updateProduct`; otherwise `addProduct` creates
                // a new record. Both hand the response to `RecommendSubscriber`.
                if (flag == 1 && workerBean != null) {
                    id = this.workerBean.getId();
                    activity.showLoading("正在提交...");
                    ApiClient.getApiService().updateProduct(userId, provinceId, cityId, areaId, typeId, area, cost, title, mainImagePath, richContent, id)
                            .compose(new IoSchedulerTransformer<>())
                            .subscribeWith(new RecommendSubscriber(this));
                } else {
                    activity.showLoading("正在提交...");
                    ApiClient.getApiService().addProduct(userId, provinceId, cityId, areaId, typeId, area, cost, title, mainImagePath, richContent)
                            .compose(new IoSchedulerTransformer<>()).subscribeWith(new RecommendSubscriber(UpProdFragment.this));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Set by the click that starts a pick and read when the upload returns, so it decides where
     * the uploaded image goes.
     */
    private boolean pickingIcon = false;

    @SuppressLint("CheckResult")
    public void processPickedImage(final String path) {
        io.reactivex.Observable.create(new StringOnSubscribe(path, 1)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ViewActionConsumer(this, 3), throwable -> {
                    Logger2.logError("upload failed>>>" + throwable);
                    activity.dismissLoading();
                });
    }

    /**
     * Static entry point that lets outside callbacks reach the private permission request;
     * `fetchImage` is not used.
     */
    public static void onCameraRequested(UpProdFragment ungrabbedFragment, int fetchImage) {
        ungrabbedFragment.requestCameraPermission();
    }

    private void requestCameraPermission() {
        // Casts `context` to Activity, so the fragment must be attached to an Activity when this
        // runs.
        XXPermissions.with(((Activity) context))
                .permission(Permission.CAMERA)
                .request(new FocusChangeListener(this));
    }

    /**
     * Starts the upload of a processed image; the thread name is logged to show which thread
     * delivered it.
     */
    public static void onImageReady(UpProdFragment fragment, String path) {
        Log.d("TAG", "accept:" + Thread.currentThread().getName());
        // uploadImage shows the same activity text again, so calling it here as well changes
        // nothing visible.
        fragment.activity.showLoading("请稍后...");
        fragment.uploadImage(new File(path));
    }

    @SuppressLint("CheckResult")
    private void uploadImage(final File imageFile) {
        Logger2.logError("文件大小: " + imageFile.length());
        activity.showLoading("请稍后...");
        final MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        List<MultipartBody.Part> parts = AppUtils.addFilePart(imageFile, multipartBuilder, "file", RequestBody.create(MediaType.parse("multipart/form-data"), imageFile));
        ApiClient.getApiService().uploadFile(parts).compose(new IoSchedulerTransformer<>()).subscribeWith(new ApiObserver<String>() {
            @Override
            public void onFailure(Throwable t) {
                activity.dismissLoading();
            }

            @Override
            public void onApiError(String message, String code) {
                activity.dismissLoading();
                if (message == null) {
                    message = "图片上传失败，请重试!";
                }
                UiHelper.showToast(context, message);
            }

            @Override
            public void onSuccess(String data) {
                String path = data;
                // Only the main-image branch dismisses the loading dialog here; for editor images,
                // `insertImageIntoEditor` keeps it until insertion ends.
                if (pickingIcon) {
                    activity.dismissLoading();
                    mainImagePath = path;
                    UiHelper.loadBitmapImage(context, icon_add, mainImagePath, R.drawable.icon_placeholder);
                } else {
                    insertImageIntoEditor(path);
                }
            }
        });
    }

    private io.reactivex.disposables.Disposable subscription;

    /**
     * Measures the editor on the io thread, then emits the path, which is inserted on the main
     * thread in `onSuccess`; `onComplete` or `onError` then dismisses the loading dialog and shows
     * the result.
     */
    private void insertImageIntoEditor(String path) {
        activity.showLoading();
        io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<String> emitter) throws Exception {
                try {
                    et_new_content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    emitter.onNext(path);
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Keeps the disposable of the insertion in a field.
                        subscription = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.dismissLoading();
                        UiHelper.showToast(context, "图片插入失败:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        activity.dismissLoading();
                        UiHelper.showToast(context, "图片插入成功");
                    }

                    @Override
                    public void onSuccess(String value) {
                        et_new_content.insertImage(value);
                    }
                });
    }

    /**
     * 获取富文本内容
     */
    private String getRichContent() {
        // Serializes the editor by appending each text segment as is and each image as <img
        // src="path"/>. For example, text "abc" followed by image /x.jpg gives abc<img
        // src="/x.jpg"/>. An empty editor gives "", and an exception returns whatever was built
        // before it.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            List<RichTextEditor.EditData> dataList = et_new_content.buildEditData();
            for (RichTextEditor.EditData bean : dataList) {
                if (bean.inputStr != null) {
                    stringBuilder.append(bean.inputStr);
                } else if (bean.imagePath != null) {
                    stringBuilder.append("<img src=\"").append(bean.imagePath).append("\"/>");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Tells `loadCategoryList` which field receives the response.
     */
    private static final int FLAG_COLUMN_LIST = 0;//栏目类型
    private static final int FLAG_STYLE_LIST = 1;//风格类型
    private static final int FLAG_HOUSE_TYPE_LIST = 2;//户型

    /**
     * `nodeType` is the parent id, -2 for the top level. The response replaces the list chosen by
     * `flag`, and errors are ignored, so that list keeps its previous value, which is null after a
     * parent change.
     */
    private void loadCategoryList(int nodeType, final int flag) {
        ApiClient.getApiService().getCategoryList("ENCYCLOPEDIAS", nodeType)
                .compose(new IoSchedulerTransformer<>()).subscribeWith(new ApiObserver<List<SortKeyBase>>() {
            @Override
            public void onSuccess(List<SortKeyBase> value) {
                if (flag == FLAG_COLUMN_LIST) {
                    columnList = value;
                } else if (flag == FLAG_STYLE_LIST) {
                    styleList = value;
                } else if (flag == FLAG_HOUSE_TYPE_LIST) {
                    houseTypeList = value;
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }

            @Override
            public void onApiError(String message, String code) {

            }
        });
    }

    /**
     * Static entry point that forwards to the private storage request; `ALBUM_LIST` is not used.
     */
    public static void onStorageRequested(UpProdFragment whatSayFragment, int titleRefIndex, boolean fromTitleRef, int ALBUM_LIST) {
        whatSayFragment.requestStoragePermission(titleRefIndex, fromTitleRef);
    }

    private void requestStoragePermission(final int requestCode, final boolean isAlbum) {
        // The outcome goes to `StoragePermissionCallback` together with the request code and the
        // `isAlbum` flag.
        XXPermissions.with(((Activity) context))
                .permission(Permission.Group.STORAGE)
                .request(new StoragePermissionCallback(UpProdFragment.this, requestCode, isAlbum));
    }
}
