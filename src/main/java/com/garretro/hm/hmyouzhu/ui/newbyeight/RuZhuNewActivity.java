/*
 * Runs an application form for a company, covering name, contact, phone, area, brand,
 * building-material category, company type and address, then sends it as a new application or,
 * when a RuZhuBean comes in the intent, as an edit of that application. Two label lists (types 1
 * and 2) are fetched through a cache into horizontal lists, and tapping a label toggles it and
 * rewrites the matching text field. Province, city and area names are loaded off the main thread
 * into three nested lists on the first tap of the area row. showAreaPicker builds a picker from
 * those lists, and onAreaSelected turns the chosen indexes back into ids and display text.
 */
package com.garretro.hm.hmyouzhu.ui.newbyeight;

import picker.AddressPickerBuilder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.ItemClickDispatcher;
import app.ui.callbacks.RegionLoader;
import app.ui.listeners.NavClickListener;
import app.brand.ui.CallbackRouter;
import app.net.ApiClient;
import app.net.ApiObserver;
import app.cache.CacheSource;
import app.toast.GsonHolder;
import app.toast.Logger2;
import app.toast.ScreenAdapter;
import app.toast.StatusBarHelper;
import app.toast.UiHelper;
import app.util.AppUtils;
import util.ListUtils;
import app.util3.UserDataHelper;
import com.google.gson.reflect.TypeToken;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.fragmentation.BaseActivity;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.LabelListAdapter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.model.AreaListEntity;
import com.garretro.hm.hmyouzhu.model.CityListEntity;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.LabelListEntity;
import com.garretro.hm.hmyouzhu.model.ProvinceListEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class RuZhuNewActivity extends BaseActivity {
    /**
     * Fallback for the "type_status" extra when the intent doesn't carry it.
     */
    public static final int DEFAULT_TYPE = 0;//默认
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_contact_name)
    EditText etContactName;
    @BindView(R.id.et_contact_phone)
    EditText etContactPhone;
    @BindView(R.id.tv_select_area)
    TextView tvSelectArea;
    @BindView(R.id.et_deal_brand)
    EditText etDealBrand;
    @BindView(R.id.et_build_type)
    EditText etBuildType;
    @BindView(R.id.rv_build_type)
    RecyclerView rvBuildType;
    @BindView(R.id.et_company_type)
    EditText etCompanyType;
    @BindView(R.id.rv_company_type)
    RecyclerView rvCompanyType;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_dizhi)
    EditText et_dizhi;
    /**
     * Each list instance is handed to its adapter once and then cleared and refilled in place, so
     * the adapter keeps seeing the current labels.
     */
    private List<LabelListEntity> buildTypeLabels = new ArrayList<>();
    private List<LabelListEntity> companyTypeLabels = new ArrayList<>();
    private LabelListAdapter buildTypeAdapter;
    private LabelListAdapter companyTypeAdapter;
    /**
     * Stays null until the region lists have been loaded and a picker built; once set, later taps
     * on the area row just show it again.
     */
    private AddressPickerBuilder<String> areaPicker = null;
    /**
     * These three lists run in parallel: cityNames.get(p) holds the cities of province p, and
     * areaNames.get(p).get(c) holds the areas of city c in that province.
     */
    private List<String> provinceNames = null;
    private List<List<String>> cityNames = null;
    private List<List<List<String>>> areaNames = null;
    /**
     * These ids hold 0 until a lookup in onAreaSelected succeeds; submit sends areaId and treats 0
     * as "no area chosen".
     */
    private int provinceId;//选中的省id
    private int cityId;//选中的市id
    private int areaId;//选中的区域id
    /**
     * Non-null means the screen is editing an existing application, so submit calls modifyRuZhu
     * with its id.
     */
    private RuZhuBean ruZhuBean;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_join_submit;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        int statusType = DEFAULT_TYPE;
        ScreenAdapter.adaptActivity(this);
        StatusBarHelper.setTranslucent(this);
        statusBarEnabled = StatusBarHelper.setLightMode(this, true);
        setStatusBarColor(R.color.title_bar_color);
        Intent intent=getIntent();
        statusType = intent.getIntExtra("type_status",DEFAULT_TYPE);
        // Null when no "type_item" extra was passed, which leaves every field empty and submit in
        // create mode.
        ruZhuBean = (RuZhuBean) intent.getSerializableExtra("type_item");
        if (ruZhuBean!=null) {
            etCompanyName.setText(ruZhuBean.name);
            et_dizhi.setText(ruZhuBean.address);
            tvSelectArea.setText(ruZhuBean.district);
            // Seeds the id that is sent, so an edit that never opens the picker resubmits the
            // original area.
            areaId = ruZhuBean.areaId;
            etContactName.setText(ruZhuBean.userName);
            etContactPhone.setText(ruZhuBean.phone);
            etDealBrand.setText(ruZhuBean.brand);
            etBuildType.setText(ruZhuBean.type);
            etCompanyType.setText(ruZhuBean.label);
            // Hides the right-hand "my applications" entry while editing.
            titleBar.getRightLayout().setVisibility(View.INVISIBLE);
        }
        titleBar.setLeftLayoutClickListener(new NavClickListener(this, 5));
        titleBar.setRightTitle("我的申请");
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RuZhuNewActivity.this,WDCGActivity.class));
            }
        });
        //加载第一个标签
        loadLabelList(1);
        //加载第二个标签
        loadLabelList(2);
    }

    @SuppressLint("CheckResult")
    public void loadLabelList(int type){
        // The type goes into the key, so each label type is cached apart; for example, type 2
        // gives "getLabelList?labelType=2".
        String cacheKey = String.format("getLabelList?labelType=%1$s",type );
        // The Type tells the cache how to deserialize a stored HttpResult<List<LabelListEntity>>;
        // the same key goes to the observer.
        CacheSource.fetchWithCache(cacheKey,new TypeToken<HttpResult<List<LabelListEntity>>>() {}.getType(),
                ApiClient.getApiService().getLabelList(type)).subscribeWith(new ApiObserver(true,cacheKey) {
            @Override
            public void onSuccess(Object data) {
                // The captured type decides which list and adapter receive this result.
                updateLabelList((List<LabelListEntity>) data,type);
            }

            @Override
            public void onApiError(String code, String msg) {
                android.support.v4.media.TextHelpers.log("获取标签列表失败>>>", code);
            }

            // A failed request leaves the current labels as they are.
            @Override
            public void onFailure(Throwable e) {
            }
        });
    }



    /**
     * Type 1 feeds the build-type list and type 2 the company-type list; any other type is
     * ignored. The first call for a type builds the adapter, a horizontal layout manager and the
     * click listener, and later calls only refresh. An empty result clears the list shown.
     */
    public void updateLabelList(List<LabelListEntity> list,int type){
        if (type==1){
            buildTypeLabels.clear();
            if (ListUtils.isNotEmpty(list)){
                buildTypeLabels.addAll(list);
            }
            if (buildTypeAdapter==null) {
                buildTypeAdapter = new LabelListAdapter(context, buildTypeLabels, R.layout.recycler_item_label_type);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvBuildType.setLayoutManager(linearLayoutManager);
                rvBuildType.setAdapter(buildTypeAdapter);
                buildTypeAdapter.setOnItemClickListener(new ItemClickDispatcher(this,buildTypeLabels,3));
            }else{
                buildTypeAdapter.notifyDataSetChanged();
            }
        }else if (type==2){
            companyTypeLabels.clear();
            if (ListUtils.isNotEmpty(list)){
                companyTypeLabels.addAll(list);
            }
            if (companyTypeAdapter==null) {
                companyTypeAdapter = new LabelListAdapter(context, companyTypeLabels, R.layout.recycler_item_label_type);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvCompanyType.setLayoutManager(linearLayoutManager);
                rvCompanyType.setAdapter(companyTypeAdapter);
                companyTypeAdapter.setOnItemClickListener(new ItemClickDispatcher(this,companyTypeLabels,1));
            }else{
                companyTypeAdapter.notifyDataSetChanged();
            }
        }
    }
    @OnClick({R.id.ll_select_area, R.id.btn_submit})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.ll_select_area:
                hideSoftInput();
                // The region lists are already filled, so the picker is reused without loading
                // again.
                if (areaPicker != null) {
                    areaPicker.show();
                    return;
                }
                //加载省市区数据
                provinceNames = new ArrayList<>();
                cityNames = new ArrayList<>();
                areaNames =new ArrayList<>();
                showLoading("请稍后...");
                Observable
                        .create(new RegionLoader(provinceNames,cityNames,areaNames,0))
                        .compose(new IoSchedulerTransformer<>())
                        .safeSubscribe(new RegionLoadObserver2(this)
                        );
                break;
            case R.id.btn_submit:
                //申请提交
                String companyName = AppUtils.getTrimmedText(etCompanyName);
                String contactName = AppUtils.getTrimmedText(etContactName);
                String contactPhone = AppUtils.getTrimmedText(etContactPhone);
                // The area is read from the TextView that onAreaSelected or the prefill wrote to.
                String companyAddress = tvSelectArea.getText().toString().trim();
                String dealBrand = AppUtils.getTrimmedText(etDealBrand);
                String buildType = AppUtils.getTrimmedText(etBuildType);
                String companyType = AppUtils.getTrimmedText(etCompanyType);
                // The checks run in form order, and only the first empty field shows a toast and
                // stops the submit.
                if (companyName.isEmpty()){
                    UiHelper.showToast(context, "请输入您的公司名称!");
                    return;
                }
                if (contactName.isEmpty()){
                    UiHelper.showToast(context, "请输入您的称呼!");
                    return;
                }
                if (contactPhone.isEmpty()){
                    UiHelper.showToast(context, "请输入您的联系电话!");
                    return;
                }
                // Passes if either the area text or areaId is set, so an edit with prefilled
                // district text goes through even when its areaId is 0.
                if (companyAddress.isEmpty()&&areaId==0){
                    UiHelper.showToast(context, "请选择公司地址!");
                    return;
                }
                if (dealBrand.isEmpty()){
                    UiHelper.showToast(context, "请输入您的经营品牌!");
                    return;
                }
                if (buildType.isEmpty()){
                    UiHelper.showToast(context, "请输入或选择您所经营建材类别!");
                    return;
                }
                if (companyType.isEmpty()){
                    UiHelper.showToast(context, "请输入或选择您的公司性质!");
                    return;
                }
                //提交加盟申请
                if (ruZhuBean!=null){
                    showLoading("提交中...");
                    String userId = UserDataHelper.currentUserId();
                    // The value sent is areaId: the application's own unless an area is picked on
                    // this screen.
                    int district = areaId;
                    ApiClient.getApiService()
                            .modifyRuZhu(userId,companyName,contactName,contactPhone,district,dealBrand,buildType,
                                    et_dizhi.getText().toString(),companyType,ruZhuBean.getId())
                            .compose(new IoSchedulerTransformer<>())
                            .subscribeWith(new ModifyRuZhuCallback(this));
                } else {
                    // Create mode sends the same fields as the edit, minus the application id.
                    showLoading("提交中...");
                    String userId = UserDataHelper.currentUserId();
                    int district = areaId;
                    ApiClient.getApiService()
                            .submitRuZhu(userId,companyName,contactName,contactPhone,district,dealBrand,buildType,et_dizhi.getText().toString(),companyType)
                            .compose(new IoSchedulerTransformer<>())
                            .subscribeWith(new SubmitRuZhuCallback(this));
                }

                break;
        }
    }

    /**
     * Call this only after the three region lists are filled, because the wheels read them
     * directly. The starting selection comes from the static index fields on AddressPickerBuilder,
     * and the wheels don't wrap around. Storing the picker lets onViewClicked reuse it.
     */
    public void showAreaPicker() {
        areaPicker = new AddressPickerBuilder<>(context);
        areaPicker.setCancelable(false);
        areaPicker.setPicker(provinceNames, cityNames, areaNames,true);
        areaPicker.setCyclic(false, false, false);
        areaPicker.setSelectOptions(
                AddressPickerBuilder.provinceIndex,
                AddressPickerBuilder.cityIndex,
                AddressPickerBuilder.districtIndex
        );
        areaPicker.setOnOptionsSelectListener(new CallbackRouter(this,5));
        areaPicker.show();
    }

    /**
     * Toggles the tapped label, then rebuilds the field from every selected label in list order,
     * each followed by a comma; for example, with A and C selected the field reads "A,C,". Any
     * text the user typed there is overwritten.
     */
    public static void onCompanyTypeItemClick(RuZhuNewActivity activity, List list, View view, int position) {
        LabelListEntity item = (LabelListEntity) activity.companyTypeAdapter.getItem(position);
        item.setSelected(!item.isSelected());
        activity.companyTypeAdapter.notifyItemChanged(position);
        StringBuilder builder = new StringBuilder();
        for (LabelListEntity entity : (List<LabelListEntity>) list) {
            if (entity.isSelected()) {
                builder.append(entity.getName());
                builder.append(",");
            }
        }
        activity.etCompanyType.setText(builder.toString());
        AppUtils.moveCursorToEnd(activity.etCompanyType);
    }

    /**
     * The lookups run in a chain: the city is found within provinceId and the area within cityId.
     * When a lookup fails, the older id stays, which is the previous pick or the one from the
     * bean. Province, city and area names are joined for display, for example "P"+"C"+"A" gives
     * "PCA".
     */
    public static void onAreaSelected(RuZhuNewActivity activity, int provinceIndex, int cityIndex, int areaIndex) {
        String provinceName = activity.provinceNames.get(provinceIndex);
        ProvinceListEntity province = UserDataHelper.findProvinceByName(provinceName);
        if (province != null) {
            Logger2.logError(android.support.v4.media.CommonHelpers.newBuilder("搜索到的省信息>>>")
                    .append(GsonHolder.getGson().toJson(province)).toString());
            activity.provinceId = province.getProvinceId();
        }
        String shownProvince = "";
        // A switch on a null String throws NullPointerException, so null becomes "".
        if (provinceName == null) {
            provinceName = "";
        }
        //直辖市不重复显示省名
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
        String cityName = activity.cityNames.get(provinceIndex).get(cityIndex);
        CityListEntity city = UserDataHelper.findCityByNameAndProvince(activity.provinceId, cityName);
        if (city != null) {
            Logger2.logError(android.support.v4.media.CommonHelpers.newBuilder("搜索到的市信息>>>")
                    .append(GsonHolder.getGson().toJson(city)).toString());
            activity.cityId = city.getCityId();
        }
        String areaName = activity.areaNames.get(provinceIndex).get(cityIndex).get(areaIndex);
        AreaListEntity area = UserDataHelper.findArea(activity.cityId, areaName);
        if (area != null) {
            Logger2.logError(android.support.v4.media.CommonHelpers.newBuilder("搜索到的市信息>>>")
                    .append(GsonHolder.getGson().toJson(area)).toString());
            activity.areaId = area.getAreaId();
        }
        activity.tvSelectArea.setText(String.format("%1$s%2$s%3$s", shownProvince, cityName, areaName));
    }

    /**
     * Works like onCompanyTypeItemClick, but for the build-type list and field.
     */
    public static void onBuildTypeItemClick(RuZhuNewActivity activity, List list, View view, int position) {
        LabelListEntity item = (LabelListEntity) activity.buildTypeAdapter.getItem(position);
        item.setSelected(!item.isSelected());
        activity.buildTypeAdapter.notifyItemChanged(position);
        StringBuilder builder = new StringBuilder();
        for (LabelListEntity entity : (List<LabelListEntity>) list) {
            if (entity.isSelected()) {
                builder.append(entity.getName());
                builder.append(",");
            }
        }
        activity.etBuildType.setText(builder.toString());
        AppUtils.moveCursorToEnd(activity.etBuildType);
    }
}
