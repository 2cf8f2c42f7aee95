/*
 * Shows a brand shop screen with a horizontal strip of recommended brands, a paged vertical shop
 * list with pull-to-refresh and load-more, three sort buttons and a slide-in two-level category
 * panel. Loading starts from a one-shot device location fix: onLocationChanged turns it into a
 * city id and sends the recommend, first-page and category requests to the presenter. Results come
 * back through the listener built in createPresenter, which refills the fragment's lists in place
 * and calls the static update helpers. Each helper builds its adapter on its first call and only
 * notifies it afterwards. The paging state (pageNumber, isLoadingMore), categoryId and sortType
 * are shared by refreshData and onLoadMore, and decide whether a result replaces the list or
 * extends it.
 */
package com.garretro.hm.hmyouzhu.ui.brand;

import app.brand.ui.BrandShopPresenter;
import app.brand.ui.CallbackRouter;
import app.brand.ui.EmptyBrandShopListener;
import app.brand.ui.ShopItemClickListener;
import app.brand.ui.ShopTouchListener;
import app.brand.ui.ViewEventDispatcher;
import app.toast.Logger2;
import app.toast.ScreenAdapter;
import app.toast.UiHelper;
import app.ui.listeners.NavigationClickListener;
import app.util3.MarketCache;
import app.util3.UserDataHelper;
import util.ListUtils;

import android.Manifest;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.permissions.XXPermissions;
import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.HMApplication;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.BrandClassifyAdapter;
import com.garretro.hm.hmyouzhu.adapter.BrandRecommendAdapter;
import com.garretro.hm.hmyouzhu.adapter.BrandShopAdapter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.event.LocationBean;
import com.garretro.hm.hmyouzhu.model.BrandShopEntity;
import com.garretro.hm.hmyouzhu.model.CityListEntity;
import com.garretro.hm.hmyouzhu.model.ClassifyListEntity;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;

import java.util.ArrayList;
import java.util.List;

public class BrandShopFragment extends MVPBaseFragment<BrandShopPresenter> implements AMapLocationListener {

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.rv_brand_recommend)
    RecyclerView rvBrandRecommend;
    private BrandRecommendAdapter recommendAdapter;
    private List<BrandShopEntity> recommendList = new ArrayList<>();

    @BindView(R.id.ll_select_classify)
    LinearLayout llSelectClassify;
    @BindView(R.id.rv_brand_shop)
    RecyclerView rvBrandShop;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.pr_layout)
    SwipeRefreshLayout prLayout;
    @BindView(R.id.rv_brand_classify)
    RecyclerView rvBrandClassify;
    @BindView(R.id.rv_small_classify)
    RecyclerView rvSmallClassify;
    @BindView(R.id.ll_brand_classify)
    LinearLayout llBrandClassify;

    private BrandShopAdapter shopAdapter;
    /**
     * Outermost adapter of the shop list, created by the first updateShopList call. It is null
     * until the first shop result arrives, and every footer change and notification goes through
     * it.
     */
    private LoadMoreWrapper loadMoreWrapper = null;
    private List<BrandShopEntity> shopList = new ArrayList<>();
    /**
     * Next page for onLoadMore. refreshData sets it to 1, and each non-empty result then sets it
     * to the server's load-more page, so an empty page leaves it unchanged.
     */
    private int pageNumber = 1;
    /**
     * True while the pending shop request is a load-more: showShopList appends when it is set and
     * replaces the list when it is clear.
     */
    private boolean isLoadingMore = false;

    private BrandClassifyAdapter brandClassifyAdapter;
    private List<ClassifyListEntity> classifyList = new ArrayList<>();

    private BrandClassifyAdapter smallClassifyAdapter;
    private List<ClassifyListEntity> smallClassifyList = new ArrayList<>();

    /**
     * Selected sub-category id as a string, set by handleSmallClassifyClick. It is null until one
     * is picked and is sent as-is with every shop request.
     */
    private String categoryId;
    /**
     * Sort order sent with shop requests, set by the sort buttons in onViewClicked: "0" for
     * default, "1" for popularity, "2" for distance.
     */
    private String sortType = "0";

    public AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    /**
     * These hold the result of this fragment's own location lookup and are used by refreshData
     * and onLoadMore.
     */
    private int cityId;
    /**
     * Seeded from the application-wide coordinates in onLazyInitView and overwritten by a
     * successful fix. cityId stays 0 until a fix matches a known city.
     */
    private double latitude, longitude;

    public static final int initialFlag = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brand_shop;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        try {
            setStatusBarColor(R.color.title_bar_color);

            titleBar.setLeftLayoutClickListener(new NavigationClickListener(this, 5));

            prLayout.setColorSchemeResources(R.color.colorPrimary);
            prLayout.setOnRefreshListener(this::refreshData);


            // While the bar is partly collapsed, pull-to-refresh is disabled, so a downward drag
            // does not start a refresh.
            appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));
        } catch (Exception e) {

        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onLoadMore() {
        // Must be set before the request so that showShopList appends the returned page instead of
        // replacing the list.
        isLoadingMore = true;
        Logger2.logError("正在加载第: " + pageNumber + "页数据.........");
        int cityId = this.cityId;
        double latitude = this.latitude;
        double longitude = this.longitude;
        presenter.loadShopList(cityId, latitude, longitude, categoryId, sortType, pageNumber);
    }

    @Override
    protected BrandShopPresenter createPresenter() {
        // Every presenter result arrives through this listener. Each success callback refills the
        // matching field list in place and passes it to its static update helper.
        return new BrandShopPresenter(context, new EmptyBrandShopListener() {

            @Override
            public void showClassifyError(String errorMsg) {
                UiHelper.showToast(context, errorMsg);
            }

            @Override
            public void showShopListError(String errorMsg) {
                // A failure ends the spinner and puts the failed footer on the load-more wrapper,
                // whether the request was a refresh or a load-more.
                prLayout.setRefreshing(false);
                showLoadFailedFooter(loadMoreWrapper);
                UiHelper.showToast(context, errorMsg);
            }

            @Override
            public void showShopList(MultiPageEntity<BrandShopEntity> multiPage) {
                // A cached page leaves the spinner running; only a non-cache result stops it.
                if (!multiPage.isCache()) {
                    prLayout.setRefreshing(false);
                }
                List<BrandShopEntity> content = multiPage.getList();
                if (ListUtils.isNotEmpty(content)) {
                    // The paging cursor moves only when data arrives. For example, if page 1
                    // returns items with load-more page 2, the next onLoadMore requests page 2.
                    pageNumber = multiPage.getLoadMorePage();
                    if (isLoadingMore) {
                        shopList.addAll(content);
                    } else {
                        shopList.clear();
                        shopList.addAll(content);
                        // A refresh result puts the footer back in its load-more state, replacing
                        // an earlier end-of-list or failed footer.
                        showLoadMoreFooter(loadMoreWrapper);
                    }
                    updateShopList(BrandShopFragment.this, shopList);
                } else {
                    // An empty page while activity more means the end of the list: only the footer
                    // changes and the existing items stay. An empty refresh clears the list so the
                    // empty view shows.
                    if (isLoadingMore) {
                        showEmptyFooter(loadMoreWrapper);
                    } else {
                        shopList.clear();
                        updateShopList(BrandShopFragment.this, shopList);
                    }
                }
            }

            @Override
            public void showClassifyList(List<ClassifyListEntity> classifyList) {
                BrandShopFragment.this.classifyList.clear();

                if (ListUtils.isNotEmpty(classifyList)) {
                    BrandShopFragment.this.classifyList.addAll(classifyList);

                    // The first category is marked selected and its sub-categories are requested
                    // right away, without waiting for a click.
                    ClassifyListEntity entity = classifyList.get(0);
                    entity.setSelected(true);
                    presenter.loadSmallClassify(entity.getCategoryId());
                }

                // Runs even for an empty result, so the panel shrinks to a single row.
                updateBrandClassify(BrandShopFragment.this, BrandShopFragment.this.classifyList);
            }

            @Override
            public void showSmallClassify(List<ClassifyListEntity> smallClassifyList) {
                BrandShopFragment.this.smallClassifyList.clear();
                if (ListUtils.isNotEmpty(smallClassifyList)) {
                    BrandShopFragment.this.smallClassifyList.addAll(smallClassifyList);
                }
                updateSmallClassify(BrandShopFragment.this, BrandShopFragment.this.smallClassifyList);
            }

            @Override
            public void showSmallClassifyError(String errorMsg) {
                UiHelper.showToast(context, errorMsg);
            }

            @Override
            public void showRecommendList(List<BrandShopEntity> brandList) {
                recommendList.clear();
                if (ListUtils.isNotEmpty(brandList)) {
                    recommendList.addAll(brandList);
                }
                updateRecommend(BrandShopFragment.this, recommendList);
            }

            @Override
            public void showRecommendError(String errorMsg) {
                UiHelper.showToast(context, errorMsg);
            }
        });
    }

    /**
     * Starts over at page 1. Clearing isLoadingMore makes showShopList replace the list, and
     * pageNumber stays 1 until the response supplies the next page.
     */
    protected void refreshData() {
        isLoadingMore = false;
        pageNumber = 1;
        presenter.loadShopList(cityId, latitude, longitude, categoryId, sortType, 1);
    }

    @Override
    public void onDestroyView() {
        // The location client is stopped and released before the views are unbound, so a late fix
        // no longer reaches this fragment. The null check covers a lookup that never started.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(this);
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroyView();
        // Unbinding sets the @BindView fields to null, which is why the end callback in
        // hideClassifyPanel checks llBrandClassify.
        unbinder.unbind();
    }

    /**
     * Builds the horizontal recommend list on the first call; later calls only notify the existing
     * adapter. The fragment refills the same list object rather than passing a new one.
     */
    static void updateRecommend(BrandShopFragment context, List recommendList) {
        if (context.recommendAdapter == null) {
            context.recommendAdapter = new BrandRecommendAdapter(context.context, recommendList, R.layout.recycler_item_brand_recommend);
            context.setupLinearLayout(context.rvBrandRecommend, LinearLayoutManager.HORIZONTAL);
            context.rvBrandRecommend.setAdapter(context.recommendAdapter);
            context.recommendAdapter.setOnItemClickListener(new ShopItemClickListener(context, 1));
        } else {
            context.recommendAdapter.notifyDataSetChanged();
        }

    }

    /**
     * The first call stacks three adapters: shopAdapter inside an empty-view wrapper, which sits
     * inside the load-more wrapper, and the RecyclerView gets the outermost one. Later calls
     * notify loadMoreWrapper, the adapter the RecyclerView holds.
     */
    static void updateShopList(BrandShopFragment context, List shopList) {
        if (context.shopAdapter == null) {
            context.shopAdapter = new BrandShopAdapter(context.context, shopList, R.layout.recycler_item_brand_shop);

            context.setupLinearLayout(context.rvBrandShop, LinearLayoutManager.VERTICAL);

            EmptyWrapper emptyWrapper = new BrandShopEmptyWrapper(context, context.context, context.shopAdapter);
            emptyWrapper.setEmptyView(R.layout.view_loading_data_empty);

            // Before this line loadMoreWrapper is null, and the footer helpers in the presenter
            // listener receive whatever it holds at that moment.
            context.loadMoreWrapper = context.createLoadMoreWrapper(emptyWrapper, context.rvBrandShop);
            context.rvBrandShop.setAdapter(context.loadMoreWrapper);

            context.shopAdapter.setOnItemClickListener(new CallbackRouter(context, 0));
            context.rvBrandShop.setOnTouchListener(new ShopTouchListener(context));
        } else {
            context.loadMoreWrapper.notifyDataSetChanged();
        }

    }

    static void updateBrandClassify(BrandShopFragment context, List<ClassifyListEntity> classifyList) {
        if (context.brandClassifyAdapter == null) {
            context.brandClassifyAdapter = new BrandClassifyAdapter(context.context, classifyList, R.layout.recycler_item_brand_classify);
            context.setupLinearLayout(context.rvBrandClassify, LinearLayoutManager.VERTICAL);
            context.rvBrandClassify.setAdapter(context.brandClassifyAdapter);
            context.brandClassifyAdapter.setOnItemClickListener(new ViewEventDispatcher(context, 0));
        } else {
            context.brandClassifyAdapter.notifyDataSetChanged();
        }

        //设置"品牌分类"高度
        ViewGroup.LayoutParams layoutParams = context.llBrandClassify.getLayoutParams();
        int classifyItemHeight = ScreenAdapter.scaleHeight(60);
        // One row per category plus one. With 4 categories and scaleHeight(60) returning h, the
        // panel is 5h tall, and an empty list still leaves one row.
        layoutParams.height = (classifyList.size() + 1) * classifyItemHeight;
        context.llBrandClassify.setLayoutParams(layoutParams);
    }

    /**
     * Same create-once-then-notify pattern for the sub-category column, but unlike
     * updateBrandClassify it does not resize the panel.
     */
    static void updateSmallClassify(BrandShopFragment context, List smallClassifyList) {
        if (context.smallClassifyAdapter == null) {
            context.smallClassifyAdapter = new BrandClassifyAdapter(context.context, smallClassifyList, R.layout.recycler_item_brand_small_classify);
            context.setupLinearLayout(context.rvSmallClassify, LinearLayoutManager.VERTICAL);
            context.rvSmallClassify.setAdapter(context.smallClassifyAdapter);
            context.smallClassifyAdapter.setOnItemClickListener(new ShopItemClickListener(context, 0));
        } else {
            context.smallClassifyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        latitude = HMApplication.getInstance().latitude;
        longitude = HMApplication.getInstance().longitude;

        // Nothing is loaded here; onLocationChanged sends the recommend, shop and category
        // requests once a fix arrives.
        XXPermissions.with(getActivity())
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .request(new BrandShopPermissionCallback(this));
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result is ignored. Error code 0 means success; any other code is only logged and
        // nothing loads.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                String cityName = aMapLocation.getCity();//城市名称

                //纬度
                latitude = aMapLocation.getLatitude();
                //经度
                longitude = aMapLocation.getLongitude();

                // The city name comes from reverse geocoding (setNeedAddress in startLocation) and
                // is matched against the known cities. If none matches, no request is sent.
                CityListEntity cityListEntity = UserDataHelper.findCityByName(cityName);
                if (cityListEntity != null) {
                    cityId = cityListEntity.getCityId();

                    // A cached LocationBean stored under "location" overrides the located city
                    // with its cityAreaId; the coordinates stay those of the fix.
                    LocationBean bean = (LocationBean) MarketCache.getInstance().readObject("location");
                    if (bean != null) {
                        cityId = bean.getCityAreaId();
                    }

                    // Requests go out in this order: recommendations, then page 1 of shops with
                    // the spinner shown, then the top-level categories, whose first entry triggers
                    // the sub-category request.
                    presenter.loadRecommendList(cityId, latitude, longitude);

                    prLayout.setRefreshing(true);
                    refreshData();

                    presenter.loadClassify(-1);
                }
            } else {
                //定位失败:errCode + errInfo
                Logger2.logWarn("AmapError>>>location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * The scroll flags on the app bar's first child decide collapsing. SCROLL with
     * EXIT_UNTIL_COLLAPSED lets it scroll away down to its minimum height, and 0 pins it. The
     * params are set back so the change takes effect.
     */
    private void setAppBarScrollable(boolean isEnabled) {
        View mAppBarChildAt = appBarLayout.getChildAt(0);
        AppBarLayout.LayoutParams mAppBarParams = (AppBarLayout.LayoutParams) mAppBarChildAt.getLayoutParams();
        if (isEnabled) {
            mAppBarParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        } else {
            mAppBarParams.setScrollFlags(0);
        }
        mAppBarChildAt.setLayoutParams(mAppBarParams);
    }

    private void hideClassifyPanel() {
        Animation hideAnim = AnimationUtils.loadAnimation(context, R.anim.brand_shop_classify_out);
        hideAnim.setAnimationListener(new Animation.AnimationListener() {
            // The state changes when the animation starts, not when it ends: the selector is
            // deselected and the app bar can scroll again while the panel is still sliding out.
            @Override
            public void onAnimationStart(Animation animation) {
                llSelectClassify.setSelected(false);
                setAppBarScrollable(true);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The animation can end after onDestroyView has unbound the views, which leaves
                // this field null.
                if (llBrandClassify == null) {
                    return;
                }
                llBrandClassify.setVisibility(View.GONE);
                llBrandClassify.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        llBrandClassify.startAnimation(hideAnim);
    }


    @OnClick({R.id.tv_sort_popularity, R.id.tv_sort_distance, R.id.ll_select_classify, R.id.tv_sort_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A selected selector means the panel is open. Opening sets the slide-in animation,
            // makes the panel visible and pins the app bar.
            case R.id.ll_select_classify:
                if (llSelectClassify.isSelected()) {
                    hideClassifyPanel();
                } else {
                    llSelectClassify.setSelected(true);

                    Animation showAnim = AnimationUtils.loadAnimation(context, R.anim.brand_shop_classify_in);
                    llBrandClassify.setVisibility(View.VISIBLE);
                    llBrandClassify.setAnimation(showAnim);
                    setAppBarScrollable(false);
                }
                break;
            // Each sort button keeps the chosen category and reloads page 1 with the spinner
            // shown.
            case R.id.tv_sort_default:
                sortType = "0";
                prLayout.setRefreshing(true);
                refreshData();
                break;
            case R.id.tv_sort_popularity:
                sortType = "1";
                prLayout.setRefreshing(true);
                refreshData();
                break;
            case R.id.tv_sort_distance:
                sortType = "2";
                prLayout.setRefreshing(true);
                refreshData();
                break;
        }
    }

    /**
     * Selects a main category; a click on the already-selected row does nothing. The old row is
     * cleared through selectedPosition before that field is updated at the end, so these steps
     * must stay in this order.
     */
    public static void handleBrandClassifyItemClick(BrandShopFragment context, View view, int position) {
        if (context.brandClassifyAdapter.selectedPosition != position) {

            ClassifyListEntity entity = (ClassifyListEntity) context.brandClassifyAdapter.getItem(position);

            context.classifyList.get(context.brandClassifyAdapter.selectedPosition).setSelected(false);
            entity.setSelected(true);

            context.brandClassifyAdapter.notifyDataSetChanged();

            // The new sub-categories replace the second column through showSmallClassify. The shop
            // list is not reloaded until a sub-category is picked.
            context.presenter.loadSmallClassify(entity.getCategoryId());

            context.brandClassifyAdapter.selectedPosition = position;
        }
    }

    /**
     * Opens the brand detail screen with the tapped shop's id stored under "brand_id";
     * handleRecommendItemClick does the same from the recommend strip.
     */
    public static void handleShopItemClick(BrandShopFragment context, View view, int position) {
        BrandShopEntity entity = (BrandShopEntity) context.shopAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putInt("brand_id", entity.getId());
        context.start(BrandDetailFragment.newInstance(bundle));
    }

    /**
     * Any touch on the shop list closes an open category panel. Returning false leaves the event
     * unconsumed, so the list still scrolls.
     */
    public static boolean handleShopListTouch(BrandShopFragment context, View view, MotionEvent event) {
        if (context.llSelectClassify.isSelected()) {
            context.hideClassifyPanel();
        }
        return false;
    }

    public static void handleRecommendItemClick(BrandShopFragment context, View view, int position) {
        BrandShopEntity entity = (BrandShopEntity) context.recommendAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putInt("brand_id", entity.getId());
        context.start(BrandDetailFragment.newInstance(bundle));
    }

    /**
     * Picking a sub-category sets the filter, closes the panel and reloads page 1 with the current
     * sort.
     */
    public static void handleSmallClassifyClick(BrandShopFragment context, View view, int position) {
        ClassifyListEntity entity = (ClassifyListEntity) context.smallClassifyAdapter.getItem(position);
        context.categoryId = String.valueOf(entity.getCategoryId());
        //关闭下拉列表
        context.llSelectClassify.setSelected(false);
        context.hideClassifyPanel();

        context.prLayout.setRefreshing(true);
        context.refreshData();
    }

    /**
     * Requests a single battery-saving fix with reverse geocoding, which onLocationChanged needs
     * for getCity. The fragment is the listener, and onDestroyView stops and releases the client.
     */
    static void startLocation(BrandShopFragment context) {
        context.locationClient = new AMapLocationClient(context.context);
        context.locationClient.setLocationListener(context);

        context.locationOption = new AMapLocationClientOption();
        context.locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置是否返回逆地理地址信息
        context.locationOption.setNeedAddress(true);
        //单次定位
        context.locationOption.setOnceLocation(true);
        //设置是否使用缓存定位
        context.locationOption.setLocationCacheEnable(true);

        //设置是否允许模拟位置
        context.locationOption.setMockEnable(false);
        context.locationOption.setWifiActiveScan(true);
        //单位是毫秒
        context.locationOption.setInterval(60 * 1000);

        context.locationClient.setLocationOption(context.locationOption);

        context.locationClient.startLocation();
    }

}
