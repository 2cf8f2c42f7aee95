/*
 * Shows a paged news list for the current user, with pull-to-refresh and load-more, and opens an
 * item's page when it is tapped. initData fixes the user key and designUserId, starts the spinner
 * and requests product types, passing the result to AllFitMentCopyTypesCallback. loadPage fetches
 * the page in pageNum through getNewsBaikeList, leaving the four middle filters null. Its observer
 * appends to newsList or replaces it, according to isLoadingMore, and showList hands the list to a
 * NewBaikeProdAdapter inside empty-view and load-more wrappers. onItemClick turns a tapped row
 * into a StartBrotherEvent carrying a BaiKeNewsFragment.
 */
package com.garretro.hm.hmyouzhu.upprod;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.net.ApiClient;
import app.net.ApiObserver;
import app.util3.UserDataHelper;
import util.ListUtils;

import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsListener;
import com.garretro.hm.hmyouzhu.ui.newbyseven.BaiKeNewsFragment;
import com.garretro.hm.hmyouzhu.ui.newbyseven.newsbaike.NewBaikeProdAdapter;
import com.garretro.hm.hmyouzhu.ui.newbyseven.newsbaike.NewsBaikeBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AllFitMentFragment_copy extends MVPBaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    String designUserKey; //应用户key
    int category;
    /**
     * Read from the arguments (0 when absent). It is passed both to the adapter and to the list
     * request.
     */
    private int designUserId;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    /**
     * One-based page for the next request. onLoadMore moves it forward, onRefresh sets it back to
     * 1, and a failed load-more steps it back.
     */
    private int pageNum = 1;
    private LoadMoreWrapper loadMoreWrapper = null;
    /**
     * True only from onLoadMore until a response or error arrives; it picks append or replace for
     * newsList.
     */
    private boolean isLoadingMore = false;
    /**
     * Items gathered across every loaded page; the same list object goes to showList each time.
     */
    private List<NewsBaikeBean> newsList = new ArrayList<>();//新闻list
    private NewBaikeProdAdapter newsAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_prod_way;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * The first call builds the adapter, the empty-view wrapper and the load-more wrapper, which
     * becomes the RecyclerView's adapter. Later calls set new data and notify both layers, since
     * the RecyclerView watches the outer wrapper. Errors from dismissLoading are printed and
     * ignored.
     */
    static void showList(AllFitMentFragment_copy fragment, List list) {
        if (fragment.newsAdapter == null) {
            fragment.newsAdapter = new NewBaikeProdAdapter(fragment.context, list, R.layout.my_prod_item, 0, fragment.designUserId);
            LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.context);
            layoutManager.setOrientation(OrientationHelper.VERTICAL);
            fragment.recyclerView.setLayoutManager(layoutManager);
            fragment.recyclerView.setAdapter(fragment.newsAdapter);
            EmptyWrapper emptyWrapper = new AllFitMentCopyEmptyWrapper(fragment, fragment.context, fragment.newsAdapter);
            emptyWrapper.setEmptyView(R.layout.view_loading_data_empty);
            fragment.loadMoreWrapper = fragment.createLoadMoreWrapper(emptyWrapper, fragment.recyclerView);
            fragment.recyclerView.setAdapter(fragment.loadMoreWrapper);
            // GoodsListener receives this fragment and the fixed value 11.
            fragment.newsAdapter.setOnItemClickListener(new GoodsListener(fragment, 11));
        } else {
            fragment.newsAdapter.setDataList(list);
            fragment.newsAdapter.notifyDataSetChanged();
            fragment.loadMoreWrapper.notifyDataSetChanged();
        }
        try {
            fragment.activity.dismissLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The method reads pageNum and isLoadingMore from fields, so callers set them first.
     * designUserId goes into the request alongside the key and category.
     */
    final void loadPage(String designUserKey, int category) {


        ApiClient.getApiService()
                .getNewsBaikeList(designUserKey, category, null, null, null, null, pageNum, designUserId)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        MultiPageEntity pageEntity = (MultiPageEntity) o;
                        swipe_refresh_layout.setRefreshing(false);
                        if (pageEntity != null) {
                            List newsTalks = pageEntity.getList();
                            if (ListUtils.isNotEmpty(newsTalks)) {
                                // For example, 15 shown plus a load-more page of 5 gives 20. A
                                // refresh clears the list to the new page and resets the footer to
                                // load-more.
                                if (isLoadingMore) {
                                    newsList.addAll(newsTalks);
                                    isLoadingMore = false;
                                } else {
                                    newsList.clear();
                                    newsList.addAll(newsTalks);
                                    showLoadMoreFooter(loadMoreWrapper);
                                }
                                showList(AllFitMentFragment_copy.this, newsList);
                            } else {
                                // An empty page ends load-more with the empty footer. On a refresh
                                // it clears newsList, so the empty view replaces the old items.
                                if (isLoadingMore) {
                                    showEmptyFooter(loadMoreWrapper);
                                    isLoadingMore = false;
                                } else {
                                    newsList.clear();
                                    showList(AllFitMentFragment_copy.this, newsList);
                                }
                            }
                        } else {
                            // A null page ends load-more like an empty one. On a refresh, showList
                            // receives null and newsList is kept.
                            if (isLoadingMore) {
                                showEmptyFooter(loadMoreWrapper);
                                isLoadingMore = false;
                            } else {
                                showList(AllFitMentFragment_copy.this, null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        onLoadFailed();
                    }

                    @Override
                    public void onApiError(String errCode, String errMsg) {
                        onLoadFailed();
                    }

                });
    }

    /**
     * Handles both failure callbacks. Only a failed load-more undoes its page step, so the same
     * page is asked for again.
     */
    private void onLoadFailed() {
        swipe_refresh_layout.setRefreshing(false);
        if (isLoadingMore) {
            pageNum--;
            isLoadingMore = false;
        }
    }


    /**
     * pos indexes the adapter's current data and must lie within it. The url, praise count and id
     * of that item go into a Bundle with flag 1, and a BaiKeNewsFragment built from it is posted
     * as a StartBrotherEvent.
     */
    public static void onItemClick(AllFitMentFragment_copy fragment, View view, int pos) {
        List<NewsBaikeBean> datas = fragment.newsAdapter.getData();
        Bundle args = new Bundle();
        args.putInt("flag", 1);
        args.putString("url", datas.get(pos).getUrl());
        args.putInt("zan", datas.get(pos).getPraisePoints());
        args.putInt("id", datas.get(pos).getId());
        EventBus.getDefault().post(new StartBrotherEvent(BaiKeNewsFragment.newInstance(args)));
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

        designUserId = getArguments().getInt("designUserId", 0);

        // The key is always the current user id, even when designUserId is non-zero.
        designUserKey = UserDataHelper.currentUserId();
        swipe_refresh_layout.setOnRefreshListener(this);
        // The spinner runs until the first page response or failure turns it off.
        swipe_refresh_layout.setRefreshing(true);
        ApiClient.getApiService().getProdTypes().compose(new IoSchedulerTransformer<>())
                .subscribeWith(new AllFitMentCopyTypesCallback(this));
    }

    //上啦加载回调：
    @Override
    protected void onLoadMore() {
        // The flag and the page are updated before loadPage, because the response handler reads
        // both.
        isLoadingMore = true;
        pageNum++;
        Log.d("dada", "正在加载第: " + pageNum + "页数据.........");
        loadPage(designUserKey, category);
    }

    @Override
    public void onRefresh() {
        // Clearing the flag makes the response replace newsList instead of appending to it.
        isLoadingMore = false;
        swipe_refresh_layout.setRefreshing(true);
        pageNum = 1;
        loadPage(designUserKey, category);
    }


}
