/*
 * Shows a paged list of design schemes or real cases, filtered by style and size labels and by a
 * picked province, city and district. initData reads the arguments and requests the style labels.
 * buildFilterLabels builds that row, and while building its 全部 entry it starts the first product
 * load and the size-label request. loadProducts, onLoadMore and onLoadFailed share pageNum and
 * loadingMore to choose between replacing and appending dataList. showList builds the adapter
 * chain once and only refreshes it after that. The district picker is built once, from lists that
 * loadAreaData fills, and onAreaSelected turns its picked indexes into ids before reloading.
 */
package com.garretro.hm.hmyouzhu.upprod;

import app.toast.Logger2;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import basetypes.SortKeyBase;

import butterknife.BindView;
import butterknife.OnClick;


import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.AreaListEntity;
import com.garretro.hm.hmyouzhu.model.CityListEntity;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.ProvinceListEntity;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.ui.newbyseven.BaiKeNewsFragment;
import com.garretro.hm.hmyouzhu.ui.newbyseven.newsbaike.NewBaikeProdAdapter;
import com.garretro.hm.hmyouzhu.ui.newbyseven.newsbaike.NewsBaikeBean;
import com.garretro.hm.hmyouzhu.widget.CustomScrollView;

import util.ListUtils;

import app.brand.ui.ViewEventDispatcher;

import address2.AddressEventDispatcher;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import app.listener2.AreaLoadOnSubscribe;

import app.net.ApiClient;
import app.net.ApiObserver;
import app.net.ApiSubscriber;

import org.greenrobot.eventbus.EventBus;

import picker.AddressPickerBuilder;


import app.toast.StatusBarHelper;

import app.util3.UserDataHelper;

public class DesigningSchemeFragment extends MVPBaseFragment {
    @BindView(R.id.title_bar)
    AppTitleBar title_bar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_style)
    LinearLayout ll_style;
    @BindView(R.id.ll_size)
    LinearLayout ll_size;
    @BindView(R.id.ll_mj)
    LinearLayout ll_mj;
    @BindView(R.id.ll_money)
    LinearLayout ll_money;
    @BindView(R.id.tvSelectArea)
    TextView tvSelectArea;


    @BindView(R.id.scrollView)
    CustomScrollView scrollView;

    /**
     * 滑动距离及坐标 归还页面至该位置
     */
    private int scrollX = 0;// 标记上次滑动位置
    /**
     * Saved from scrollView in onSupportInvisible and scrolled back to in onSupportVisible.
     */
    private int scrollY = 0;

    /**
     * Kept between picks: if a lookup in onAreaSelected finds nothing, the previous id stays and
     * is used to look up the next level.
     */
    private int cityId;
    private int provinceId;
    /**
     * Stays null until showList first runs and wraps the adapter.
     */
    private LoadMoreWrapper loadMoreWrapper = null;
    // 是否正在加载跟多
    private boolean loadingMore = false;
    public static final int defaultFlag = 0;
    /**
     * One-based page number sent to getSchemeList. onLoadMore raises it, onLoadFailed lowers it
     * again, and loadProducts resets it to 1 unless loadingMore is set.
     */
    private int pageNum = 1;
    /**
     * Backing list for the adapter. It is cleared on every first-page load and only grows during
     * load-more.
     */
    private List<NewsBaikeBean> dataList = new ArrayList<>();
    private NewBaikeProdAdapter adapter;
    /**
     * Sent as-is to getSchemeList on every load; both start as null.
     */
    Integer styleId = null;
    Integer sizeId = null;
    private Integer regionTypeId;
    /**
     * Set in initData from UserDataHelper.currentUserId() and sent as the first argument of each
     * scheme request.
     */
    String regionCode;
    /**
     * Set in onAreaSelected, and null when the picked district name is not found.
     */
    private Integer areaId = null;

    // 省市区数据
    private List<String> provinceNames = null;
    private List<List<String>> cityNames = null;
    private List<List<List<String>>> areaNames = null;
    // 地址选择器
    private AddressPickerBuilder<String> areaPicker = null;
    // 上次地址选择索引
    private int savedPickerFirst = 0;
    private int savedPickerSecond = 0;
    private int savedPickerThird = 0;

    int type;
    Integer initialType = null;// 类型
    Integer lastType = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_designing_scheme;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * 加载方案或者真实案例 数据
     */
    final void loadProducts(String regionCode, Integer regionTypeId) {
        // The spinner shown here is dismissed in onSuccess, in onLoadFailed, or again in showList.
        activity.showLoading("加载中...");
        // A new filter asks for the first page again; only load-more asks for the next one.
        if (!loadingMore) {
            pageNum = 1;
        }
        // Arguments are regionCode, regionTypeId, an always-null value, the style, size and area
        // filters, then the page.
        ApiClient.getApiService()
                .getSchemeList(regionCode, regionTypeId, null, styleId, sizeId, areaId, pageNum)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver() {
                    @Override
                    public void onFailure(Throwable e) {
                        onLoadFailed();
                    }

                    @Override
                    public void onApiError(String code, String message) {
                        onLoadFailed();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // When loadingMore is set, a non-empty page is appended to dataList.
                        // Otherwise dataList is replaced and the load-more footer is shown again.
                        // An empty load-more page switches the footer to its empty state, while an
                        // empty first page clears dataList and re-renders it. A null entity
                        // passes null to showList.
                        MultiPageEntity pageEntity = (MultiPageEntity) o;
                        activity.dismissLoading();
                        if (pageEntity != null) {
                            List<NewsBaikeBean> list = pageEntity.getList();
                            if (ListUtils.isNotEmpty(list)) {
                                if (loadingMore) {
                                    dataList.addAll(list);
                                    loadingMore = false;
                                } else {
                                    dataList.clear();
                                    dataList.addAll(list);
                                    showLoadMoreFooter(loadMoreWrapper);
                                }
                                showList(DesigningSchemeFragment.this, dataList);
                            } else {
                                if (loadingMore) {
                                    showEmptyFooter(loadMoreWrapper);
                                    loadingMore = false;
                                } else {
                                    dataList.clear();
                                    showList(DesigningSchemeFragment.this, dataList);
                                }
                            }
                        } else {
                            showList(DesigningSchemeFragment.this, null);
                        }
                    }
                });
    }

    /**
     * Undoes the increment from onLoadMore so the same page is asked for again: if page 3 fails,
     * pageNum goes back to 2 and the next load-more asks for 3. A failed first-page load leaves
     * pageNum and the list unchanged.
     */
    private void onLoadFailed() {
        if (loadingMore) {
            pageNum--;
            loadingMore = false;
        }
        activity.dismissLoading();
    }

    /**
     * 查询风格或户型标签
     */
    final void loadFilters(Integer regionTypeId, final int query) {
        // Asks for the ENCYCLOPEDIAS labels of a type. On failure or API error only the spinner is
        // dismissed and no label row is built.
        ApiClient.getApiService()
                .getSortKeyList("ENCYCLOPEDIAS", regionTypeId)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver() {

                    @Override
                    public void onFailure(Throwable e) {
                        activity.dismissLoading();
                    }

                    @Override
                    public void onApiError(String code, String message) {
                        activity.dismissLoading();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        List<SortKeyBase> sortKeyBaseList = (List<SortKeyBase>) o;
                        activity.dismissLoading();
                        buildFilterLabels(DesigningSchemeFragment.this, sortKeyBaseList, query);
                    }
                });
    }

    /**
     * 构建标签界面
     */
    static void buildFilterLabels(DesigningSchemeFragment designingSchemeFragment, List<SortKeyBase> sortKeyBaseList, int query) {
        // A null or empty list builds nothing. query 0 fills ll_style, and any other value clears
        // ll_size and fills it.
        if (sortKeyBaseList != null) {
            try {
                // Checked before the blank 全部 entry is inserted, so after the insert the list
                // holds at least two entries and index 1 is a real label.
                if (sortKeyBaseList.size() > 0) {
                    if (query == 0) {   //设计风格
                        // 首先添加全部
                        sortKeyBaseList.add(0, new SortKeyBase());
                        // Index 0 is the blank SortKeyBase added to the caller's list. Its text is
                        // overwritten with 全部 and it gets id 0.
                        for (int i = 0; i < sortKeyBaseList.size(); i++) {
                            TextView tv = new TextView(designingSchemeFragment.context);
                            tv.setPadding(12, 3, 12, 3);
                            SortKeyBase keyBase = sortKeyBaseList.get(i);
                            tv.setText(keyBase.getStyleName());
                            if (i != 0) {
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                int leftMargin = 70;
                                float scaleTemp = designingSchemeFragment.context.getResources().getDisplayMetrics().density;
                                // The margin is 70 divided by the screen density and then rounded.
                                // At density 2.0 that is 70 / 2.0 + 0.5 = 35.5, stored as 35
                                // pixels; at density 3.0 it is 23.83, stored as 23.
                                params.leftMargin = (int) (leftMargin / scaleTemp + 0.5f);
                                tv.setLayoutParams(params);
                                int styleId = sortKeyBaseList.get(i).getStyleId();
                                // Each label view takes the server style id as its view id, so a
                                // click listener can read the filter value from the view.
                                tv.setId(styleId);
                            } else {
                                // The style row's 全部 entry starts the first product load and asks
                                // for the size row (query 1), passing the first real label's style
                                // id as the type.
                                designingSchemeFragment.loadProducts(designingSchemeFragment.regionCode, designingSchemeFragment.regionTypeId);
                                SortKeyBase sortKeyBase = sortKeyBaseList.get(i + 1);
                                designingSchemeFragment.loadFilters(sortKeyBase.getStyleId(), 1);
                                tv.setId(0);  //默认点击了第一个
                                tv.setText("全部");
                                Drawable drawable = designingSchemeFragment.getResources().getDrawable(R.drawable.prod_list_labelbg);
                                tv.setBackground(drawable);

                            }
                            tv.setTextSize(13.0f);
                            tv.setTextColor(Color.parseColor("#1F1F1F"));
                            tv.setOnClickListener(new StyleClickListener(designingSchemeFragment));
                            designingSchemeFragment.ll_style.addView(tv);
                        }
                    } else {    //户型
                        // Clearing first lets a repeated size request replace the row instead of
                        // adding to it. The style branch has no such clear.
                        designingSchemeFragment.ll_size.removeAllViews();
                        // 首先添加全部
                        sortKeyBaseList.add(0, new SortKeyBase());
                        for (int i = 0; i < sortKeyBaseList.size(); i++) {
                            TextView tv = new TextView(designingSchemeFragment.context);
                            tv.setPadding(12, 3, 12, 3);
                            if (i != 0) {
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                int leftMargin = 70;
                                float scaleTemp = designingSchemeFragment.context.getResources().getDisplayMetrics().density;
                                params.leftMargin = (int) (leftMargin / scaleTemp + 0.5f);
                                tv.setLayoutParams(params);
                                tv.setText(sortKeyBaseList.get(i).getStyleName());
                                tv.setId(sortKeyBaseList.get(i).getStyleId());
                            } else {
                                tv.setText("全部");
                                tv.setId(0);  //默认点击了第一个
                                Drawable drawable = designingSchemeFragment.getResources().getDrawable(R.drawable.prod_list_labelbg);
                                tv.setBackground(drawable);
                            }
                            tv.setTextSize(13.0f);
                            tv.setTextColor(Color.parseColor("#1F1F1F"));
                            tv.setOnClickListener(new SizeClickListener(designingSchemeFragment));
                            designingSchemeFragment.ll_size.addView(tv);
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception while building labels is printed and the rest of the row is
                // skipped. Views added before the exception stay.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Each money and area-size option gets a listener that carries its child index.
        for (int i = 0; i < ll_money.getChildCount(); i++) {
            ll_money.getChildAt(i).setOnClickListener(new MoneyClickListener(this, i));
        }

        for (int i = 0; i < ll_mj.getChildCount(); i++) {
            ll_mj.getChildAt(i).setOnClickListener(new MjClickListener(this, i));
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Bundle.getInt returns 0 for a missing key, so missing arguments give the 设计方案 title and
        // type 0. A null arguments bundle throws here.
        Bundle arguments = getArguments();
        int flag = arguments.getInt("flag");
        type = arguments.getInt("type");
        if (flag == 0) {
            title_bar.setTitle("设计方案");
        } else {
            title_bar.setTitle("真实案例");
        }
        title_bar.setLeftLayoutClickListener(v -> pop());

        // Snapshot of the static picker indexes shared through AddressPickerBuilder. onDestroy
        // writes them back, so selections made on this screen do not remain in the shared fields.
        savedPickerFirst = AddressPickerBuilder.provinceIndex;
        savedPickerSecond = AddressPickerBuilder.cityIndex;
        savedPickerThird = AddressPickerBuilder.districtIndex;

        // regionTypeId and initialType start from the type argument. The label request below also
        // uses that type.
        regionCode = UserDataHelper.currentUserId();
        regionTypeId = type;
        initialType = type;
        // defaultFlag is 0, so the first filter request builds the style row. The size row follows
        // from inside buildFilterLabels. It needs the type read above.
        loadFilters(type, defaultFlag);
    }

    @OnClick(R.id.ll_area) //区域
    public void onClick(View v) {
        if (v.getId() == R.id.ll_area) {
            hideSoftInput();
            // The picker exists only after a successful load. If loadAreaData fails, areaPicker
            // stays null and the next tap loads again.
            if (areaPicker != null) {
                // 数据已经加载过了
                areaPicker.show();
            } else {
                // 数据尚未加载，加载省市区数据
                provinceNames = new ArrayList<>();
                cityNames = new ArrayList<>();
                areaNames = new ArrayList<>();

                // 加载省市区信息到上述三个列表中
                loadAreaData(provinceNames, cityNames, areaNames);
            }
        }

    }

    /**
     * 加载省市区信息到提供的列表中
     *
     * @param provinces 要填充的省列表
     * @param cities    要填充的市列表
     * @param areas     要填充的区列表
     */
    public void loadAreaData(List<String> provinces, List<List<String>> cities, List<List<List<String>>> areas) {
        // AreaLoadOnSubscribe fills the three lists passed in. The picker is built in onSuccess,
        // and the spinner is dismissed in onComplete or onError.
        activity.showLoading("请稍后...");
        // The three lists are the fragment's own fields, which showAreaPicker reads once onSuccess
        // fires.
        Observable.create(new AreaLoadOnSubscribe(provinces, cities, areas, 2)).compose(new IoSchedulerTransformer<>()).safeSubscribe(new ApiSubscriber() {
            @Override
            public void onSuccess(Object o) {
                String areaVersion = (String) o;
                showAreaPicker(DesigningSchemeFragment.this);
            }

            @Override
            public void onComplete() {
                activity.dismissLoading();
                Logger2.logDebug("获取省市区数据完成...");
            }

            @Override
            public void onError(Throwable e) {
                activity.dismissLoading();
                e.printStackTrace();
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });

    }

    /**
     * 显示地区选择器
     */
    static void showAreaPicker(DesigningSchemeFragment designingSchemeFragment) {
        // Not cancelable, so the picker is closed only by a choice or by the back handling in
        // onBackPressedSupport.
        designingSchemeFragment.areaPicker = new AddressPickerBuilder<>(designingSchemeFragment.context);
        designingSchemeFragment.areaPicker.setCancelable(false);
        designingSchemeFragment.areaPicker.setPicker(designingSchemeFragment.provinceNames, designingSchemeFragment.cityNames, designingSchemeFragment.areaNames, true);
        designingSchemeFragment.areaPicker.setCyclic(false, false, false);
        // The wheels start at the shared static indexes, which other pickers may have left there.
        designingSchemeFragment.areaPicker.setSelectOptions(AddressPickerBuilder.provinceIndex, AddressPickerBuilder.cityIndex, AddressPickerBuilder.districtIndex);
        designingSchemeFragment.areaPicker.setCyclic(false, false, true);
        designingSchemeFragment.areaPicker.setOnOptionsSelectListener(new AddressEventDispatcher(designingSchemeFragment, 14));
        designingSchemeFragment.areaPicker.show();
    }

    /**
     * 地区选择器结果回传
     */
    public static void onAreaSelected(DesigningSchemeFragment designingSchemeFragment, int code, int data, int flag) {
        // code, data and flag are the picked province, city and area indexes. If a province or
        // city is not found, the previous provinceId or cityId is kept.
        ProvinceListEntity provinceData = UserDataHelper.findProvinceByName(designingSchemeFragment.provinceNames.get(code));
        // The indexes must be within the lists that loadAreaData filled. An out-of-range index
        // throws before any id changes.
        if (provinceData != null) {
            designingSchemeFragment.provinceId = provinceData.getProvinceId();
        }
        // 根据名称查找城市
        String cityName = designingSchemeFragment.cityNames.get(code).get(data);
        // The city is looked up under the current provinceId, which may still be the one from an
        // earlier pick if the province name was not found.
        CityListEntity cityData = UserDataHelper.findCityByNameAndProvince(designingSchemeFragment.provinceId, cityName);
        if (cityData != null) {
            designingSchemeFragment.cityId = cityData.getCityId();
        }
        // 根据名称查找区域
        String areaName = designingSchemeFragment.areaNames.get(code).get(data).get(flag);
        AreaListEntity areaData = UserDataHelper.findArea(designingSchemeFragment.cityId, areaName);
        if (areaData != null) {
            designingSchemeFragment.areaId = areaData.getAreaId();
        } else {
            // Clearing areaId drops the district filter from the next request instead of keeping a
            // stale district.
            designingSchemeFragment.areaId = null;
        }
        designingSchemeFragment.tvSelectArea.setText(String.format("%1$s", areaName));
        // Reloads from page 1 unless a load-more is in progress at that moment.
        designingSchemeFragment.loadProducts(designingSchemeFragment.regionCode, designingSchemeFragment.regionTypeId);
    }

    static void showList(DesigningSchemeFragment designingSchemeFragment, List<NewsBaikeBean> dataList) {
        // The first call builds the chain: adapter, empty-view wrapper, then load-more wrapper,
        // and the last one becomes the RecyclerView adapter. Later calls only swap the data and
        // refresh both the adapter and the outer wrapper.
        if (designingSchemeFragment.adapter == null) {
            designingSchemeFragment.adapter = new NewBaikeProdAdapter(designingSchemeFragment.context, dataList, R.layout.my_prod_item, 1);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(designingSchemeFragment.context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            designingSchemeFragment.recyclerView.setLayoutManager(linearLayoutManager);
            designingSchemeFragment.recyclerView.setAdapter(designingSchemeFragment.adapter);
            EmptyWrapper emptyWrapper = new DesigningSchemeEmptyWrapper(designingSchemeFragment, designingSchemeFragment.context, designingSchemeFragment.adapter);
            emptyWrapper.setEmptyView(R.layout.view_loading_data_empty);
            designingSchemeFragment.adapter.setOnItemClickListener(new ViewEventDispatcher(designingSchemeFragment, 23));
            // Replaces the plain adapter set just above. loadMoreWrapper must exist before any
            // later showList call refreshes it.
            designingSchemeFragment.loadMoreWrapper = designingSchemeFragment.createLoadMoreWrapper(emptyWrapper, designingSchemeFragment.recyclerView);
            designingSchemeFragment.recyclerView.setAdapter(designingSchemeFragment.loadMoreWrapper);
        } else {
            designingSchemeFragment.adapter.setDataList(dataList);
            designingSchemeFragment.adapter.notifyDataSetChanged();
            designingSchemeFragment.loadMoreWrapper.notifyDataSetChanged();
        }
        // The dismiss is guarded, so an exception from the host activity is only printed.
        try {
            designingSchemeFragment.activity.dismissLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openItemDetail(DesigningSchemeFragment designingSchemeFragment, View view, int position) {
        // The position must index the adapter's current data. The detail screen gets flag 1, the
        // item's url, its praise count as zan, and its id, and is opened by posting a
        // StartBrotherEvent.
        List<NewsBaikeBean> data = designingSchemeFragment.adapter.getData();
        Bundle bundle = android.support.v4.media.MiscHelpers.bundleWithInt("flag", 1);
        bundle.putString("url", data.get(position).getUrl());
        bundle.putInt("zan", data.get(position).getPraisePoints());
        bundle.putInt("id", data.get(position).getId());
        EventBus.getDefault().post(new StartBrotherEvent(BaiKeNewsFragment.newInstance(bundle)));
    }

    @Override
    protected void onLoadMore() {
        // The page is raised before the request. loadingMore makes loadProducts keep that page and
        // append the results: after page 1, this asks for page 2.
        pageNum++;
        loadingMore = true;
        android.support.v4.media.CommonHelpers.logWithNumber(android.support.v4.media.CommonHelpers.newBuilder("正在加载第: "),
                pageNum, "页数据.........");
        loadProducts(regionCode, regionTypeId);
    }

    /**
     * 系统返回处理
     */
    @Override
    public boolean onBackPressedSupport() {
        // 如果区域选择控件已显示，则隐藏
        if (areaPicker != null && areaPicker.isShowing()) {
            // Returning true consumes the back press so the fragment is not popped while the
            // picker is open.
            areaPicker.dismiss();
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the indexes captured in initData.
        AddressPickerBuilder.provinceIndex = savedPickerFirst;
        AddressPickerBuilder.cityIndex = savedPickerSecond;
        AddressPickerBuilder.districtIndex = savedPickerThird;

        if (null != areaPicker && areaPicker.isShowing()) {
            areaPicker.dismiss();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Stored here so that onSupportVisible can scroll back to the same place.
        scrollX = scrollView.getScrollX();
        scrollY = scrollView.getScrollY();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        StatusBarHelper.setLightMode(getActivity(), true);
        scrollView.scrollTo(scrollX, scrollY);
    }

    static void resetLabelBackground(DesigningSchemeFragment fragment, LinearLayout linearLayout) {
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            // Clears every label in the row to white, including the 全部 label that started with the
            // prod_list_labelbg background.
            linearLayout.getChildAt(i).setBackgroundColor(Color.WHITE);
        }
    }
}
