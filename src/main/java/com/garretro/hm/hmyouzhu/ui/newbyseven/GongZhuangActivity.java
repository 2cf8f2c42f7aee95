/*
 * Shows a screen with a banner carousel, two tabbed lists and shortcut rows that open other
 * screens. initViews reads the area code and user id, then starts the paged project request, the
 * cached banner request and a PagedListController for recyclerView1. Each project response goes
 * through onSuccess, which drops pages past the last one, and then into handleListResult. That
 * method replaces or extends dataList and updates page, then calls setupList, which builds the
 * adapter chain once or refreshes it. The shared fields page and loadingMore decide which page is
 * fetched next and whether results replace or extend the list.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.renvafen.fragmentation.BaseActivity;
import com.garretro.hm.hmyouzhu.HMApplication;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.HomeBannerAdapter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.model.HomeBannerEntity;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.widget.CarouselViewPager;
import com.garretro.hm.hmyouzhu.widget.FixedDurationScroller;
import com.garretro.hm.hmyouzhu.widget.IndicatorDotView;

import app.cache.CacheSource;
import app.net.ApiClient;
import app.net.ApiObserver;
import app.toast.ScreenAdapter;
import app.toast.StatusBarHelper;
import app.util3.UserDataHelper;
import util.ListUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class GongZhuangActivity extends BaseActivity{
    @BindView(R.id.ivTitleBack)
    ImageView ivTitleBack;
    @BindView(R.id.vp_index_loop)
    CarouselViewPager vpIndexLoop;
    @BindView(R.id.ll_dot_group)
    IndicatorDotView llDotGroup;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.goods_list_tv_new)
    TextView goods_list_tv_new;
    @BindView(R.id.goods_list_tv_low)
    TextView goods_list_tv_low;
    @BindView(R.id.goods_list_v_new)
    View goods_list_v_new;
    @BindView(R.id.goods_list_v_low)
    View goods_list_v_low;

    /**
     * Created for the first non-empty banner list and reused afterwards.
     */
    HomeBannerAdapter bannerAdapter;
    private ZXMAdapter_copy adapter;
    /**
     * Never reassigned: results are cleared and added into this same instance, which setupList
     * hands to the adapter on its first call.
     */
    private List<BeanZhaoShiGong.Entity> dataList = new ArrayList<>();
    private LoadMoreWrapper loadMoreWrapper = null;
    /**
     * Sent as the page number of the next request; starts at 1 and is replaced by
     * entity.getLoadMorePage() after each non-empty response.
     */
    private int page = 1;
    /**
     * When true, handleListResult appends new items instead of replacing the list, and treats an
     * empty response as the end of the data.
     */
    private boolean loadingMore = false;
    private String areaCode;
    private String userId;


    /**
     * Opens XMXQActivity with the entity at position under the "data" extra; position must be a
     * valid index into dataList or the get throws.
     */
    public static void openDetailAt(GongZhuangActivity activity, View clickedView, int position) {
        Intent intent = new Intent();
        intent.putExtra("data", activity.dataList.get(position));
        intent.setClass(activity, XMXQActivity.class);
        activity.startActivity(intent);
    }
    public static void loadNextPage(GongZhuangActivity activity) {
        // Set before the request so its result is appended rather than replacing what is shown.
        activity.loadingMore = true;
        String loadingMessage = "正在加载第: " + activity.page + "页数据.........";
        activity.requestList();
    }

    /**
     * Example: on the first load, a response with 10 items and getLoadMorePage() of 2 replaces
     * dataList with those 10 and sets page to 2. After loadNextPage, an empty response instead
     * switches the footer to STATE_NO_MORE and leaves the list as it was.
     */
    static void handleListResult(GongZhuangActivity activity, MultiPageEntity entity) {

        List<BeanZhaoShiGong.Entity> appGoodsList = entity.getList();
        if (ListUtils.isNotEmpty(appGoodsList)) {
            // page only advances on a non-empty result, so an empty or failed response leaves the
            // next request asking for the same page.
            activity. page = entity. getLoadMorePage();

            if (activity. loadingMore) {
                activity.dataList.addAll(appGoodsList);
            } else {
                activity.dataList.clear();
                activity.dataList.addAll(appGoodsList);

                if (activity.loadMoreWrapper != null) {
                    // A fresh first page puts the footer back into the loading state, undoing an
                    // earlier no-more or failed state.
                    activity.loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_LOADING);
                }
            }
            activity. setupList(activity. dataList);
        } else {
            if (activity. loadingMore) {
                if (activity.loadMoreWrapper != null) {
                    activity.loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_NO_MORE);
                }
            } else {
                // An empty first page clears the old rows so the empty layout set in setupList can
                // show.
                activity.dataList.clear();
                activity.setupList(activity.dataList);
            }
        }
    }


    /**
     ***************************begin 请求工长多项目********************************************************************
     */

    @SuppressLint("CheckResult")
    private void requestList() {
        ApiClient.getApiService().getProjectList( 1,areaCode,page,userId,null)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<MultiPageEntity<BeanZhaoShiGong.Entity>>(){
                    @Override
                    public void onSuccess(final MultiPageEntity<BeanZhaoShiGong.Entity> entity) {
                        if (entity != null) {
                            // When the server marks the last page and the requested page is beyond
                            // it, for example page 4 with getLastPage() of 3, the list is dropped.
                            // handleListResult then does not show that data again and, while
                            // loading more, reports no more items.
                            if (entity.isIsLastPage()) {
                                if (page > entity.getLastPage()) {
                                    entity.setList(null);
                                }
                            }
                            // A null entity is ignored entirely, leaving the list and footer state
                            // unchanged.
                            handleListResult(GongZhuangActivity.this, entity);
                        }
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        // loadMoreWrapper is null until setupList first runs, so a failure on the
                        // very first request changes nothing on screen.
                        if (loadMoreWrapper != null) {
                            loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_FAILED);
                        }
                    }

                    @Override
                    public void onApiError(String code, String message) {
                        // An error reported by the API is shown the same way as a network failure,
                        // through the footer's failed state.
                        if (loadMoreWrapper != null) {
                            loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_FAILED);
                        }
                    }
                });
    }

    /***************************end 请求工长多项目*********************************************************************/


    private void setupList(List<BeanZhaoShiGong.Entity> list) {
        // The wrapper chain is built only once: the item adapter is wrapped by an EmptyWrapper,
        // which is wrapped by a LoadMoreWrapper set on recyclerView. Later calls only refresh the
        // outer wrapper.
        if (adapter == null) {
            adapter = new ZXMAdapter_copy(context, list, R.layout.item_zxm_copy);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            EmptyWrapper emptyWrapper = new EmptyWrapper(context, adapter) {
                // Fills in the title of the empty layout whenever the wrapper shows it.
                @Override
                public void onBindEmptyView(View emptyView) {
                    TextView tvEmptyTitle = (TextView) emptyView.findViewById(R.id.tv_empty_title);
                    tvEmptyTitle.setText("暂无数据");
                }
            };
            emptyWrapper.setEmptyView(R.layout.view_loading_data_empty);

            loadMoreWrapper = new LoadMoreWrapper(context, emptyWrapper, recyclerView);
            loadMoreWrapper.setLoadMoreView(R.layout.view_load_more_footer);
            loadMoreWrapper.setNoMoreView(R.layout.view_empty_more_footer);
            loadMoreWrapper.setLoadFailedView(R.layout.view_load_failed_footer);
            loadMoreWrapper.setOnLoadMoreListener(new MultiActionListener(this, 4));
            recyclerView.setAdapter(loadMoreWrapper);
            adapter.setOnItemClickListener(new NewbySevenDispatchListener(this, 2));
        } else {
            // The adapter was built with dataList, so notifying the outermost wrapper is what
            // redraws the changed rows.
            loadMoreWrapper.notifyDataSetChanged();
        }
    }

//     添加轮播图
    public void showBanners(List<HomeBannerEntity> pagerHomeBannerRes) {
        // Does nothing for an empty list. Otherwise it builds the carousel once or swaps its data,
        // then resets the dots to the adapter's real banner count with the first dot selected.
        if (ListUtils.isNotEmpty(pagerHomeBannerRes)) {
            if (bannerAdapter == null) {

                // ViewPager keeps its scroller in a private field, so it is replaced by reflection
                // with a FixedDurationScroller; if the field cannot be found or set, the error is
                // printed and the pager keeps its default scrolling.
                try {
                    //1.反射对象
                    Field field = ViewPager.class.getDeclaredField("mScroller");
                    //2.设置非私有的访问
                    field.setAccessible(true);
                    FixedDurationScroller scroller = new FixedDurationScroller(context);
                    //3.属性值替换
                    field.set(vpIndexLoop, scroller);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                bannerAdapter = new HomeBannerAdapter(vpIndexLoop,context);
                bannerAdapter.setBannerList(pagerHomeBannerRes);

                vpIndexLoop.setAdapter(bannerAdapter);

                vpIndexLoop.setOnPageChangeListener(new GongZhuangPageChangeListener(this));

            } else {
                bannerAdapter.setBannerList(pagerHomeBannerRes);
                bannerAdapter.notifyDataSetChanged();
            }

            llDotGroup.updateDots(bannerAdapter.getRealCount(), 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gongzhuang;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        ScreenAdapter.adaptActivity(this);
        StatusBarHelper.setTranslucent(this);
        statusBarEnabled = StatusBarHelper.setLightMode(this, true);

        // The first child of the app bar is set to scroll and exit until collapsed, so it scrolls
        // away only down to its minimum height as the content scrolls up.
        View child = appBarLayout.getChildAt(0);
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) child.getLayoutParams();
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        child.setLayoutParams(layoutParams);
        String city = HMApplication.getInstance().token;
        // areaCode and userId must be read before requestList, which sends them with each page
        // request.
        areaCode = HMApplication.getInstance().getCityIdString();
        userId = UserDataHelper.currentUserId();
        tvCity.setText(city);

        requestList();

        requsetBanner();

        // recyclerView1, the list behind the second filter tab, is filled by its own controller
        // rather than by requestList.
        new PagedListController(this,recyclerView1).requestPage();

        // Overrides the light mode set above, so the screen ends with light status bar mode turned
        // off while statusBarEnabled keeps the earlier result.
        StatusBarHelper.setLightMode(this, false);

    }

    private void requsetBanner() {
        // With type 3 the cache key becomes "getHomeBannerList?type=3", giving one cache entry per
        // banner type.
        int type = 3;
        String cacheKey = String.format("getHomeBannerList?type=%1$s", type);
        CacheSource.fetchWithCache(cacheKey,
                new HomeBannerTypeReference(this).getType(),
                ApiClient.getApiService().getHomeBannerList(type)
        ).subscribeWith(new GongZhuangListObserver(this,true,cacheKey));

    }

    /**
     * Each id here must also be tested in the switch below, or its click
     * matches no case.
     */
    @OnClick({R.id.llGZFB, R.id.llGSRZ, R.id.llZXM, R.id.llZSG, R.id.ivTitleBack, R.id.tvWDFB,
            R.id.goods_list_ll_filter_lastest, R.id.goods_list_ll_filter_low_price, R.id.ll_search_bar, R.id.tvCity})
    public void onViewClicked(View view) {
        // The two filter cases swap which list is visible, together with its underline and label
        // colour. INVISIBLE rather than GONE keeps the hidden list's space in the layout, so the
        // visible one does not move.
        switch (view.getId()) {
            case R.id.ivTitleBack:
                finish();
                break;
            case R.id.tvWDFB:
                startActivity(new Intent(this, WDFBActivity.class));
                break;
            case R.id.llZXM:
                startActivity(new Intent(this, ZXMActivity.class));
                break;
            case R.id.llGZFB:
                startActivity(new Intent(this, GZFBActivity.class));
                break;
            case R.id.llZSG:
                startActivity(new Intent(this, ZSGActivity.class));
                break;
            case R.id.ll_search_bar:
                startActivity(new Intent(this, GZSearchActivity.class));
                break;
            case R.id.llGSRZ:
                startActivity(new Intent(this, GSRZActivity.class));
                break;
            case R.id.goods_list_ll_filter_lastest:
                recyclerView.setVisibility(View.VISIBLE);
                goods_list_v_new.setVisibility(View.VISIBLE);
                goods_list_tv_new.setTextColor(Color.BLACK);
                recyclerView1.setVisibility(View.INVISIBLE);
                goods_list_v_low.setVisibility(View.INVISIBLE);
                goods_list_tv_low.setTextColor(Color.parseColor("#6e6e6e"));
                break;
            case R.id.goods_list_ll_filter_low_price:
                recyclerView1.setVisibility(View.VISIBLE);
                goods_list_v_low.setVisibility(View.VISIBLE);
                goods_list_tv_low.setTextColor(Color.BLACK);
                recyclerView.setVisibility(View.INVISIBLE);
                goods_list_v_new.setVisibility(View.INVISIBLE);
                goods_list_tv_new.setTextColor(Color.parseColor("#6e6e6e"));
                break;
        }
    }
}
