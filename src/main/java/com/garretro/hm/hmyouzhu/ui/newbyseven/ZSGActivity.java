/*
 * Shows a paged list of company items, a horizontal strip of recommended items, three sort tabs
 * and an address picker that filters the list by area. initViews sets up the views and starts
 * loadData for page 1 and a separate recommend search. Each list response goes through
 * handleDataResult, which uses isLoadingMore to choose between appending and replacing itemList,
 * then hands the list to showItems. The fields page, isLoadingMore, sortType, cityId and areaId
 * make up the query state, and reloadFirstPage or loadNextPage must set them before loadData runs.
 * The picker's region lists are loaded off the main thread on the first tap; onAreaPicked turns
 * the chosen names into ids and reloads page 1.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import app.toast.Logger2;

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

import com.google.android.material.appbar.AppBarLayout;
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

import util.ListUtils;
import app.net.ApiClient;
import app.net.ApiObserver;
import picker.AddressPickerBuilder;
import app.util3.UserDataHelper;
import app.toast.GsonHolder;

import app.toast.ScreenAdapter;
import app.toast.StatusBarHelper;
import app.toast.UiHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ZSGActivity extends BaseActivity {
    /**
     * Read from the "keyword" intent extra and passed to both the list request and the recommend
     * request.
     */
    private String keyword;
    private ZSGTJAdapter brandAdapter;
    public static final int DEFAULT_TYPE = 0;
    private ZSGAdapter_copy adapter;
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.pr_layout)
    SwipeRefreshLayout prLayout;
    @BindView(R.id.rv_brand_recommend)
    RecyclerView rvBrandRecommend;
    /**
     * openRecommendDetail indexes into this list by click position, so it has to match what the
     * recommend strip displays.
     */
    List<BeanZXM> recommendList = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * This same list instance backs the adapter created in showItems; handleDataResult changes it
     * in place, so it must never be reassigned.
     */
    private List<BeanZXM> itemList = new ArrayList<>();
    private LoadMoreWrapper loadMoreWrapper = null;
    /**
     * The page to request next. reloadFirstPage resets it to 1, and each non-empty response
     * replaces it with the server's getLoadMorePage value.
     */
    private int page = 1;
    /**
     * When true, the next response is appended to itemList; when false, it replaces itemList.
     */
    private boolean isLoadingMore = false; // 是否正在加载更多
    /**
     * Set by the tabs to "0" (default), "1" (popularity) or "2" (distance); it also picks the
     * endpoint in loadData.
     */
    private String sortType="0";

    /**
     * Starts as the application's city and is replaced when a city is picked; onAreaPicked parses
     * it with Integer.valueOf, so it must hold a decimal integer.
     */
    private String cityId = HMApplication.getInstance().getCityIdString();

    /**
     * Both are 0 until an area is picked. areaId is sent only when sortType is not "0".
     */
    private int provinceId, areaId;

    @BindView(R.id.tv_sort_default)
    TextView tv_sort_default;
    @BindView(R.id.tv_sort_popularity)
    TextView tv_sort_popularity;
    @BindView(R.id.tv_sort_distance)
    TextView tv_sort_distance;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zsg;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initViews(Bundle savedInstanceState) {
        ScreenAdapter.adaptActivity(this);
        // 状态栏透明化
        StatusBarHelper.setTranslucent(this);
        statusBarEnabled = StatusBarHelper.setLightMode(this, true);
        setStatusBarColor(R.color.title_bar_color);
        areaId = 0;
        titleBar.setLeftLayoutClickListener(new NavigateBackClickListener(this, 3));
        prLayout.setColorSchemeResources(R.color.colorPrimary);
        prLayout.setOnRefreshListener(new NewbySevenMultiListener(this, 0));
        // The keyword is read before both requests below, because both of them use it.
        keyword=getIntent().getStringExtra("keyword");
        setupToolbarScroll();
        // page is 1 and isLoadingMore is false here, so the first response replaces the list.
        loadData();
        // The recommend strip uses its own request, whose result goes to ZSGDataCallback,
        // independent of the paged list.
        ApiClient.getApiService().searchRecommendList(1,keyword, HMApplication.getInstance().longitude,HMApplication.getInstance().latitude,1 )
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ZSGDataCallback(ZSGActivity.this));
    }

    private void setupToolbarScroll() {
        // 应用 AppBarLayout.LayoutParams，实现自定义滚动
        View child = this.appBarLayout.getChildAt(0);
        // The cast holds because this view is a direct child of an AppBarLayout.
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) child.getLayoutParams();
        // With these flags the child scrolls away with the content until only its minimum height
        // stays visible.
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        // The params are set back on the child so the new scroll flags take effect.
        child.setLayoutParams(layoutParams);
        appBarLayout.addOnOffsetChangedListener(new ZSGAppBarOffsetListener(this));
    }


    @SuppressLint("CheckResult")
    private void loadData() {
       // The default sort queries by city only; any other sort uses the area endpoint and adds
       // areaId.
       if ("0".equals(sortType)){
           ApiClient.getApiService().getCompanyList(page,HMApplication.getInstance().longitude,HMApplication.getInstance().latitude,sortType,cityId,keyword )
                   .compose(new IoSchedulerTransformer<>())
                   .subscribeWith(new ApiObserver() {

                       @Override
                       public void onFailure(Throwable t) {
                           // A transport failure only stops the refresh spinner. Unlike an API
                           // error, it does not mark the load-more footer as failed.
                           prLayout.setRefreshing(false);
                       }

                       @Override
                       public void onApiError(String msg, String code) {
                           showError(ZSGActivity.this, msg);
                       }

                       @Override
                       public void onSuccess(Object data) {
                           MultiPageEntity page = (MultiPageEntity) data;
                           if (page == null) {
                               showError(ZSGActivity.this, "data is empty");
                           } else {
                               // The local variable page shadows the field here. If the server
                               // reports the last page and the requested page is past it, the list
                               // is dropped. For example, with lastPage 3 and a request for page
                               // 4, the list becomes null, and a load-more then ends in the
                               // no-more state.
                               if (page.isIsLastPage() && ZSGActivity.this.page > page.getLastPage()){
                                   page.setList(null);
                               }
                               handleDataResult(ZSGActivity.this, page);
                           }
                       }
                   });
       }else {
           ApiClient.getApiService().getCompanyListByArea(page,HMApplication.getInstance().longitude,HMApplication.getInstance().latitude,sortType,cityId,
                   android.support.v4.media.EmitterAndTextHelpers.textWithValue(new StringBuilder(), areaId, ""),keyword )
                   .compose(new IoSchedulerTransformer<>())
                   .subscribeWith(new ApiObserver() {

                       @Override
                       public void onFailure(Throwable t) {
                           prLayout.setRefreshing(false);
                       }

                       @Override
                       public void onApiError(String msg, String code) {
                           showError(ZSGActivity.this, msg);
                       }

                       @Override
                       public void onSuccess(Object data) {
                           MultiPageEntity page = (MultiPageEntity) data;
                           if (page == null) {
                               showError(ZSGActivity.this, "data is empty");
                           } else {
                               if (page.isIsLastPage() && ZSGActivity.this.page > page.getLastPage()){
                                   page.setList(null);
                               }
                               handleDataResult(ZSGActivity.this, page);
                           }
                       }
                   });
       }


    }

    @OnClick({R.id.tv_sort_default,
            R.id.tv_sort_popularity,
            R.id.tv_sort_distance, R.id.ll_select_classify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_classify:
                hideSoftInput();
                // Once built, the picker is reused. Until setupPicker has created it, each tap
                // starts a new region load with new lists.
                if (picker != null) {
                    picker.show();
                } else {
                    // setupPicker reads these fields, so they are assigned before the loader fills
                    // them on the IO scheduler.
                    provinces = new ArrayList<>();
                    cities = new ArrayList<>();
                    areas = new ArrayList<>();
                    showLoading("请稍后...");
                    Observable.create(new AreaDataLoader(provinces, cities, areas, 1))
                            .compose(new IoSchedulerTransformer<>())
                            .safeSubscribe(new RegionLoadObserver(this));
                }
                break;
            case R.id.tv_sort_default:
                sortType = "0";
                // The spinner shown here is stopped by handleDataResult (for results that are not
                // cached), by showError, or by onFailure.
                prLayout.setRefreshing(true);
                reloadFirstPage();
                highlightSortTab(view);
                break;
            case R.id.tv_sort_popularity:
                sortType = "1";
                prLayout.setRefreshing(true);
                reloadFirstPage();
                highlightSortTab(view);
                break;
            case R.id.tv_sort_distance:
                sortType = "2";
                prLayout.setRefreshing(true);
                reloadFirstPage();
                highlightSortTab(view);
                break;
        }
    }

    /**
     * All three tabs are reset to black, then the tapped one is colored. Only the three sort ids
     * reach this method, so the cast to TextView holds.
     */
    private void highlightSortTab(View view) {
        tv_sort_default.setTextColor(Color.BLACK);
        tv_sort_popularity.setTextColor(Color.BLACK);
        tv_sort_distance.setTextColor(Color.BLACK);
        ((TextView) view).setTextColor(getResources().getColor(R.color.share_bg));
    }


    /*--------------------      城市选择picker       --------------------*/
    private AddressPickerBuilder<String> picker = null;

    private List<String> provinces = null;
    private List<List<String>> cities = null;
    private List<List<List<String>>> areas = null;

    /* package */
    static void setupPicker(ZSGActivity activity) {
        // The wheels are built from the lists that the region loader filled into the activity's
        // fields.
        activity.picker = new AddressPickerBuilder<>(activity.context);
        activity.picker.setCancelable(false);
        activity.picker.setPicker(activity.provinces, activity.cities, activity.areas, true);
        com.google.gson.internal.PickerListsCheck.requirePresent(activity.provinces, activity.cities, activity.areas);
        // These indices are static on AddressPickerBuilder, so the last choice is shared by every
        // picker instance.
        activity.picker.setSelectOptions(AddressPickerBuilder.provinceIndex, AddressPickerBuilder.cityIndex,
                AddressPickerBuilder.districtIndex);
        // Cycling is turned off on all three wheels, so none of them wraps from its last entry
        // back to its first.
        activity.picker.setCyclic(false, false, false);
        activity.picker.setOnOptionsSelectListener(new ZSGActivityListener(activity));
        activity.picker.show();
    }

    public static void onAreaPicked(ZSGActivity activity, int provinceIndex, int cityIndex, int areaIndex) {
        // Each level is matched by name. If the province is not found, provinceId keeps its
        // previous value (0 at first), and the city lookup below uses that value.
        ProvinceListEntity province = UserDataHelper.findProvinceByName(activity.provinces.get(provinceIndex));
        if (null != province) {
            Logger2.logError(android.support.v4.media.CommonHelpers.newBuilder("搜索到的省信息>>>")
                    .append(GsonHolder.getGson().toJson(province)).toString());
            activity.provinceId = province.getProvinceId();
        }

        // The city and area names come from the same indices in the nested lists, so the three
        // lists must stay aligned by province and city.
        String cityName = activity.cities.get(provinceIndex).get(cityIndex);
        CityListEntity city = UserDataHelper.findCityByNameAndProvince(activity.provinceId, cityName);
        if (null != city) {
            Logger2.logError(android.support.v4.media.CommonHelpers.newBuilder("搜索到的市信息>>>")
                    .append(GsonHolder.getGson().toJson(city)).toString());
            activity.cityId = city.getCityId() + "";
        }

        String areaName = activity.areas.get(provinceIndex).get(cityIndex).get(areaIndex);
        // If no city matched, the lookup uses the previous cityId.
        AreaListEntity area = UserDataHelper.findArea(Integer.valueOf(activity.cityId), areaName);
        if (null != area) {
            Logger2.logError(android.support.v4.media.CommonHelpers.newBuilder("搜索到的市信息>>>")
                    .append(GsonHolder.getGson().toJson(area)).toString());
            // The list reloads only when the area matches. A matched province or city without a
            // matched area updates the ids but does not refresh.
            activity.areaId = area.getAreaId();
            activity.prLayout.setRefreshing(true);
            activity.reloadFirstPage();
        }
    }


    private void showItems(List<BeanZXM> list) {
        // The first call wraps the adapter in an EmptyWrapper and then a LoadMoreWrapper. Later
        // calls only notify the outer wrapper, because the adapter already holds itemList.
        if (null == adapter) {
            adapter = new ZSGAdapter_copy(context, list, R.layout.item_zxm_copy);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

            EmptyWrapper emptyWrapper = new EmptyWrapper(context, adapter) {
                @Override
                public void onBindEmptyView(View containerView) {
                    TextView tvEmptyTitle = containerView.findViewById(R.id.tv_empty_title);
                    tvEmptyTitle.setText("暂无数据");
                }
            };

            // This empty layout appears when the list has no items, with its title set in
            // onBindEmptyView.
            emptyWrapper.setEmptyView(R.layout.view_loading_data_empty);
            loadMoreWrapper = new LoadMoreWrapper(context, emptyWrapper, recyclerView);
            loadMoreWrapper.setLoadMoreView(R.layout.view_load_more_footer);
            // Separate footers show loading, no more data and failure; handleDataResult and
            // showError switch between them through setLoadState.
            loadMoreWrapper.setNoMoreView(R.layout.view_empty_more_footer);
            loadMoreWrapper.setLoadFailedView(R.layout.view_load_failed_footer);
            loadMoreWrapper.setOnLoadMoreListener(new MultiActionListener(this, 0));
            this.recyclerView.setAdapter(loadMoreWrapper);

            adapter.setOnItemClickListener(new ZSGActivityListener(this));

        } else {
            loadMoreWrapper.notifyDataSetChanged();
        }
    }

    /**
     * position indexes itemList directly. The item is put in the intent as an extra, so BeanZXM
     * must be Serializable or Parcelable.
     */
    public static void openItemDetail(ZSGActivity activity, View view, int position) {
        Intent intent = new Intent();
        intent.setClass(activity, GSXQActivity.class);
        intent.putExtra("data", activity.itemList.get(position));
        activity.startActivity(intent);
    }

    public static void openRecommendDetail(ZSGActivity activity, View view, int position) {
        Intent intent = new Intent();
        intent.setClass(activity, GSXQActivity.class);
        intent.putExtra("data", activity.recommendList.get(position));
        activity.startActivity(intent);
    }

    /**
     * The adapter is created only once, from the list passed on the first call. Later calls only
     * notify, so any list passed after that is ignored.
     */
    static void setupRecommendAdapter(ZSGActivity activity, List recommendList) {
        if (null == activity.brandAdapter) {
            activity.brandAdapter = new ZSGTJAdapter(activity.context, recommendList, R.layout.recycler_item_brand_recommend);
            activity.rvBrandRecommend.setLayoutManager(new LinearLayoutManager(activity.context, RecyclerView.HORIZONTAL, false));
            activity.rvBrandRecommend.setAdapter(activity.brandAdapter);
            // The click and scroll listeners are attached only when the adapter is first created.
            activity.brandAdapter.setOnItemClickListener(new NewbySevenDispatchListener(activity, 4));
            activity.rvBrandRecommend.addOnScrollListener(new ZSGScrollListener(activity));
        } else {
            activity.brandAdapter.notifyDataSetChanged();
        }
    }

    /* package */
    static void handleDataResult(ZSGActivity activity, MultiPageEntity dataList) {
        // Cached results leave the spinner running.
        if (!dataList.isCache()) {
            activity.prLayout.setRefreshing(false);
        }
        List list = dataList.getList();

        if (ListUtils.isNotEmpty(list)) {
            // The page advances only on a non-empty result. For example, if page 1 returns items
            // and the server gives a next page of 2, loadNextPage then asks for page 2. Empty
            // results leave page unchanged.
            activity.page = dataList.getLoadMorePage();
            if (activity.isLoadingMore) {
                //开始加载更多
                activity.itemList.addAll(list);
            } else {
                activity.itemList.clear();
                activity.itemList.addAll(list);

                // After a refresh the footer goes back to loading, so load-more can fire again
                // after an earlier no-more or failed state.
                if (null != activity.loadMoreWrapper) {
                    activity.loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_LOADING);
                }
            }

            activity.showItems(activity.itemList);
        } else {
            if (activity.isLoadingMore) {
                //加载更多为空
                if (null != activity.loadMoreWrapper) {
                    // The list stays as it was, and the footer shows that nothing more can be
                    // loaded.
                    activity.loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_NO_MORE);
                }
            } else {
                //刷新为空
                activity.itemList.clear();
                // Clearing the list makes the EmptyWrapper show its empty view.
                activity.showItems(activity.itemList);
            }
        }
    }


    /*--------------------      列表数据加载       --------------------*/

    /**
     * 加载第一页数据 === 点击 Tab 时，需要重新加载
     */
    protected void reloadFirstPage() {
        // Both flags are set before loadData, because the response handler reads them.
        isLoadingMore = false;
        page = 1;
        loadData();
    }

    /**
     * 加载更多数据
     */
    protected void loadNextPage() {
        // page is not changed here, because it already holds the next page number set by the last
        // non-empty response.
        isLoadingMore = true;
        android.support.v4.media.CommonHelpers.logWithNumber(android.support.v4.media.CommonHelpers.newBuilder("正在加载第: "),
                page, "页数据.........");
        loadData();
    }

    /*package*/
    static void showError(ZSGActivity activity, String errorMsg) {
        // Used for API errors and null responses. It stops the spinner, marks the load-more footer
        // as failed so the user can see the failure, and shows the message as a toast.
        activity.prLayout.setRefreshing(false);
        if (null != activity.loadMoreWrapper) {
            activity.loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_FAILED);
        }
        UiHelper.showToast(activity.context, errorMsg);
    }

}
