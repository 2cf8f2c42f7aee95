/*
 * Shows a paged, pull-to-refresh list of project entries filtered by tab type 1 to 3, a city, an
 * optional area and a keyword from the launching intent. Every load goes through loadData, which
 * picks the request by areaId and hands results to showPageData or showError; these share
 * currentPage, isLoadingMore and dataList. reload starts again from page one, while loadNextPage
 * appends. Tapping the region row fills province, city and area name lists on a background task
 * and shows an address picker; selectAddress turns a chosen index triple into ids and reloads.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.renvafen.fragmentation.BaseActivity;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.HMApplication;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.model.AreaListEntity;
import com.garretro.hm.hmyouzhu.model.CityListEntity;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.ProvinceListEntity;

import app.ui.callbacks.RegionLoader;
import app.toast.GsonHolder;
import app.toast.Logger2;
import app.toast.ScreenAdapter;
import app.toast.StatusBarHelper;
import app.toast.UiHelper;
import app.net.ApiClient;
import app.net.ApiObserver;
import picker.AddressPickerBuilder;
import app.util3.UserDataHelper;
import util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class ZXMActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.pr_layout)
    SwipeRefreshLayout prLayout;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;

    /**
     * Set only by selectAddress, where it narrows the city lookup to the chosen province.
     */
    private int provinceId;

    /**
     * The adapter is built with this same list, so showPageData changes it in place and setupList
     * then only notifies.
     */
    private List<BeanZhaoShiGong.Entity> dataList = new ArrayList<>();
    /**
     * Created with the adapter on the first setupList; until then showError and showPageData skip
     * their footer state changes through null checks.
     */
    private LoadMoreWrapper loadMoreWrapper= null;
    //列表数据适配器
    private ZXMAdapter_copy adapter;
    //城市ID
    private String cityId = HMApplication.getInstance().getCityIdString();
    //分类ID
    private int tabType=1;
    /**
     * Read from the launching intent's "keyword" extra in initViews; null when the extra is
     * absent, and sent as is with every request.
     */
    private String keyword;
    /**
     * 0 means no area is chosen and loadData calls getProjectList; a nonzero id set by
     * selectAddress switches it to getProjectListByArea.
     */
    private int areaId = 0;

    //地址筛选
    private List<String> provinceNames = null;
    /**
     * Parallel to provinceNames: cityNames.get(i) holds the cities of provinceNames.get(i), and
     * areaNames.get(i).get(j) the areas of that city, which is how selectAddress indexes them.
     */
    private List<List<String>> cityNames = null;
    private List<List<List<String>>> areaNames = null;
    /**
     * Built once by initPicker; later taps on the region row only show it again.
     */
    private  AddressPickerBuilder<String> pickerView=null;

    /**
     * Page sent with the next request; showPageData sets it from the response's load-more page,
     * and reload and refresh reset it to 1.
     */
    private int currentPage = 1;
    /**
     * True while the request appends a page; showPageData uses it to choose appending or
     * replacing, and whether an empty page means no more data or an empty list.
     */
    private boolean isLoadingMore = false;
    public static final int DEFAULT_INDEX = 0;

    /**
     * Maps the three picker indices to names and then to ids by lookup. A lookup that finds
     * nothing leaves the earlier id in place, and only a found area shows the spinner and reloads,
     * so an unmatched area name loads nothing. The area lookup parses cityId with Integer.valueOf,
     * so cityId must hold an integer string at that point.
     */
    public static void selectAddress(ZXMActivity activity, int optIndex1, int optIndex2, int optIndex3) {
        final ProvinceListEntity provinceModel = UserDataHelper.findProvinceByName(activity.provinceNames.get(optIndex1));
        if(null!=provinceModel){
            Logger2.logError("搜索到的省信息>>>"+GsonHolder.getGson().toJson(provinceModel));
            activity.provinceId = provinceModel.getProvinceId();
        }
        final String cityName = activity.cityNames.get(optIndex1).get(optIndex2);
        final CityListEntity cityModel = UserDataHelper.findCityByNameAndProvince(activity.provinceId, cityName);
        if(null!=cityModel){
            Logger2.logError("搜索到的市信息>>>"+GsonHolder.getGson().toJson(cityModel));
            activity.cityId = cityModel.getCityId() + "";
        }
        final String areaName = activity.areaNames.get(optIndex1).get(optIndex2).get(optIndex3);
        final AreaListEntity areaListEntity = UserDataHelper.findArea(Integer.valueOf(activity.cityId),areaName);

        if(null!=areaListEntity){
            Logger2.logError("搜索到的市信息>>>"+GsonHolder.getGson().toJson(areaListEntity));
            activity.areaId = areaListEntity.getAreaId();
            activity.prLayout.setRefreshing(true);
            activity.reload();
        }
    }

    /**
     * position must be a valid index into dataList; the entry at it goes to XMXQActivity as the
     * "data" extra.
     */
    public static void openDetail(ZXMActivity activity, View v, int position) {
        Intent intent = new Intent();
        intent.putExtra("data", activity.dataList.get(position));
        intent.setClass(activity, XMXQActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Stops the spinner and marks the footer failed without touching dataList, so a failed first
     * or next page leaves the shown rows as they were.
     */
    static void showError(ZXMActivity incomeAct, String msg) {
        incomeAct.prLayout.setRefreshing(false);
        if (incomeAct.loadMoreWrapper != null) {
            incomeAct.loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_FAILED);
        }
        UiHelper.showToast(incomeAct.context, msg);
    }

    /**
     * Only a non-cached response stops the spinner. Example: appending a three-item page to ten
     * rows gives thirteen and stores the response's load-more page in currentPage; on a refresh
     * the rows are replaced and the footer is reset to loading. An empty page sets the footer to
     * no-more when appending, or clears the list on a refresh so the empty view shows.
     */
    static void showPageData(ZXMActivity incomeAct, MultiPageEntity pageEntity) {
        if (!pageEntity.isCache()) {
            incomeAct.prLayout.setRefreshing(false);
        }
        List<BeanZhaoShiGong.Entity> list = pageEntity.getList();//新数据
        if (ListUtils.isNotEmpty(list)) {//有数据
            incomeAct.currentPage = pageEntity.getLoadMorePage();
            if (incomeAct.isLoadingMore) {
                incomeAct.dataList.addAll(list);
            } else {
                incomeAct.dataList.clear();
                incomeAct.dataList.addAll(list);

                if (incomeAct.loadMoreWrapper != null) {
                    incomeAct.loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_LOADING);
                }
            }
            incomeAct.setupList(incomeAct.dataList);
        } else {
            if (incomeAct.isLoadingMore) {
                if (incomeAct.loadMoreWrapper != null) {
                    incomeAct.loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_NO_MORE);
                }
            } else {
                incomeAct.dataList.clear();
                incomeAct.setupList(incomeAct.dataList);
            }
        }
    }

    /**
     * Must run after the three name lists are filled. The picker is non-cyclic, built with
     * setCancelable(false), opens at AddressPickerBuilder's static province, city and district
     * indices, and sends its selection to a DispatchingListener with code 7.
     */
    static void initPicker(ZXMActivity zhaoShiGongAct) {
        zhaoShiGongAct.pickerView = new AddressPickerBuilder<>(zhaoShiGongAct.context);

        zhaoShiGongAct.pickerView.setCancelable(false);
        zhaoShiGongAct.pickerView.setPicker(zhaoShiGongAct.provinceNames, zhaoShiGongAct.cityNames, zhaoShiGongAct.areaNames, true);
        com.google.gson.internal.PickerListsCheck.requirePresent(zhaoShiGongAct.provinceNames, zhaoShiGongAct.cityNames, zhaoShiGongAct.areaNames);
        zhaoShiGongAct.pickerView.setCyclic(false, false, false);
        zhaoShiGongAct.pickerView.setSelectOptions(AddressPickerBuilder.provinceIndex, AddressPickerBuilder.cityIndex, AddressPickerBuilder.districtIndex);
        zhaoShiGongAct.pickerView.setOnOptionsSelectListener(new DispatchingListener(zhaoShiGongAct, 7));
        zhaoShiGongAct.pickerView.show();
    }

    /**
     * Both branches request the same page and share identical result handling; areaId alone picks
     * the endpoint. onFailure reports the error through showError, like onApiError.
     */
    @SuppressLint("CheckResult")
    private void loadData() {
        if (areaId == 0) {
            ApiClient.getApiService().getProjectList(tabType,cityId, currentPage, UserDataHelper.currentUserId(), keyword)
                    .compose(new IoSchedulerTransformer<>()).subscribeWith(new ApiObserver() {
                @Override
                public void onFailure(Throwable e) {
                    showError(ZXMActivity.this, "网络异常，请稍后重试");
                }

                @Override
                public void onApiError(String errMessage, String code) {
                    showError(ZXMActivity.this, errMessage);
                }

                @Override
                public void onSuccess(Object data) {
                    MultiPageEntity pageEntity = (MultiPageEntity) data;
                    // A null body is reported like an error, stopping the spinner and marking the
                    // footer failed.
                    if (null == pageEntity) {
                        showError(ZXMActivity.this, "data is empty");
                    } else {
                        // Dropping the list makes showPageData treat a page past the last as
                        // empty: with lastPage 3 and currentPage 4 while appending, the footer
                        // turns to no-more.
                        if (pageEntity.isIsLastPage()) {
                            if (currentPage > pageEntity.getLastPage()) {
                                pageEntity.setList(null);
                            }
                        }
                        showPageData(ZXMActivity.this, pageEntity);
                    }
                }
            });
        } else {
            ApiClient.getApiService().getProjectListByArea(tabType,cityId, currentPage, UserDataHelper.currentUserId(), areaId, keyword)
                    .compose(new IoSchedulerTransformer<>()).subscribeWith(new ApiObserver() {
                @Override
                public void onFailure(Throwable e) {
                    showError(ZXMActivity.this, "网络异常，请稍后重试");
                }

                @Override
                public void onApiError(String errMessage, String code) {
                    showError(ZXMActivity.this, errMessage);
                }

                @Override
                public void onSuccess(Object data) {
                    MultiPageEntity pageEntity = (MultiPageEntity) data;
                    if (null == pageEntity) {
                        showError(ZXMActivity.this, "data is empty");
                    } else {
                        if (pageEntity.isIsLastPage()) {
                            if (currentPage > pageEntity.getLastPage()) {
                                pageEntity.setList(null);
                            }
                        }
                        showPageData(ZXMActivity.this, pageEntity);
                    }
                }
            });
        }
    }


    /**
     * 更新选中的tab
     */
    private void updateTabSelection(View textView) {
        // All three tabs are reset to black before the tapped one gets share_bg, so only one tab
        // is highlighted; the view passed in must be a TextView.
        tv_1.setTextColor(Color.BLACK);
        tv_2.setTextColor(Color.BLACK);
        tv_3.setTextColor(Color.BLACK);
        ((TextView)textView).setTextColor(getResources().getColor(R.color.share_bg));
    }

    /**
     * Builds the adapter chain on the first call only: the item adapter sits inside an empty-view
     * wrapper, which sits inside the load-more wrapper set on the RecyclerView. Later calls only
     * notify the outer wrapper, because the item adapter already holds dataList.
     */
    private void setupList(List<BeanZhaoShiGong.Entity> entityList) {
        if (adapter == null) {
            adapter = new ZXMAdapter_copy(context, entityList, R.layout.item_zxm_copy);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);

            EmptyWrapper emptyWrapper = new EmptyWrapper(context, adapter) {
                @Override
                public void onBindEmptyView(View view) {
                    TextView tvEmptyTitle = view.findViewById(R.id.tv_empty_title);
                    tvEmptyTitle.setText("暂无数据");
                }
            };
            emptyWrapper.setEmptyView(R.layout.view_loading_data_empty);

            loadMoreWrapper = new LoadMoreWrapper(context, emptyWrapper,recyclerView);
            loadMoreWrapper.setLoadMoreView(R.layout.view_load_more_footer);
            loadMoreWrapper.setNoMoreView(R.layout.view_empty_more_footer);
            loadMoreWrapper.setLoadFailedView(R.layout.view_load_failed_footer);
            loadMoreWrapper.setOnLoadMoreListener(new GSRZActionListener(this, 1));

            recyclerView.setAdapter(loadMoreWrapper);
            adapter.setOnItemClickListener(new NewbySevenDispatchListener(this, 5));
        } else {
            loadMoreWrapper.notifyDataSetChanged();
        }
    }

    @Override
    protected void initViews(Bundle bundle) {
        ScreenAdapter.adaptActivity(this);
        StatusBarHelper.setTranslucent(ZXMActivity.this);
        statusBarEnabled = StatusBarHelper.setLightMode(ZXMActivity.this,true);
        setStatusBarColor(R.color.title_bar_color);

        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        prLayout.setColorSchemeResources(R.color.colorPrimary);
        // Does the same as reload, without setRefreshing, because the swipe gesture has already
        // shown the spinner.
        prLayout.setOnRefreshListener(() -> {
            isLoadingMore = false;
            currentPage = 1;
            loadData();
        });
        Intent intent = getIntent();
        keyword = intent.getStringExtra("keyword");
        // The first load runs before any adapter exists; setupList creates it when the first
        // result arrives.
        loadData();
    }

    protected void reload() {
        isLoadingMore = false;
        currentPage = 1;
        loadData();
    }

    /**
     * Requests currentPage as last stored by showPageData from the response's load-more page;
     * nothing is incremented here.
     */
    protected void loadNextPage() {
        isLoadingMore = true;
        android.support.v4.media.CommonHelpers.logWithNumber(android.support.v4.media.CommonHelpers.newBuilder("正在加载第: "),
                currentPage, "页数据.........");
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zxm;
    }

    /**
     * Each tab sets tabType, shows the spinner, reloads from page one and then recolors the tabs;
     * areaId and keyword stay as they were.
     */
    @OnClick({R.id.tv_1,R.id.tv_2,R.id.tv_3,R.id.ll_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_1:
                tabType = 1;
                prLayout.setRefreshing(true);
                reload();
                updateTabSelection(view);
                break;
            case R.id.tv_2:
                tabType = 2;
                prLayout.setRefreshing(true);
                reload();
                updateTabSelection(view);
                break;
            case R.id.tv_3:
                tabType = 3;
                prLayout.setRefreshing(true);
                reload();
                updateTabSelection(view);
                break;
            // An existing picker is shown again. Otherwise fresh name lists are created, a loading
            // dialog is shown, and RegionLoader fills the lists on an I/O thread, with
            // ZXMRegionObserver receiving the outcome.
            case R.id.ll_4:
                hideSoftInput();
                if (pickerView != null) {
                    pickerView.show();
                    return;
                }
                provinceNames = new ArrayList<>();
                cityNames = new ArrayList<>();
                areaNames = new ArrayList<>();
                RegionLoader task = new RegionLoader(
                        provinceNames, cityNames, areaNames, 2);
                showLoading("请稍后...");
                io.reactivex.Observable.create(task).compose(new IoSchedulerTransformer<>())
                        .safeSubscribe(new ZXMRegionObserver(this));
                break;
        }
    }
}
