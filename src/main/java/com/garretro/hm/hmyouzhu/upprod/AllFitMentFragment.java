/*
 * Shows one user's product list as a paged RecyclerView with pull-to-refresh and load-more.
 * initData picks the user key, starts the refresh spinner and requests the product types, passing
 * the result to AllFitMentTypesCallback. loadPage fetches the page in pageNum, and its observer
 * either appends to dataList or replaces it, depending on isLoadingMore, then passes the list to
 * showList. showList builds the adapter chain on its first call and only swaps data after that.
 * onRefresh goes back to page 1 and onLoadMore moves one page on; a failed load-more moves back. A
 * NullsafeBase event on the default EventBus triggers a refresh, and the fragment stays registered
 * from initData until onDestroy.
 */
package com.garretro.hm.hmyouzhu.upprod;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.net.ApiClient;
import app.net.ApiObserver;
import app.util3.UserDataHelper;
import basetypes.NullsafeBase;
import util.ListUtils;

import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.upprod.bean.MyWorkerBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AllFitMentFragment extends MVPBaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    /**
     * One-based page that the next loadPage asks for. For example, on page 2 a load-more sets it
     * to 3; if that request fails, onLoadFailed puts it back to 2.
     */
    private int pageNum = 1;
    private LoadMoreWrapper loadMoreWrapper = null;
    /**
     * True only from onLoadMore until a response or error arrives; it decides whether the page is
     * appended to dataList or replaces it.
     */
    private boolean isLoadingMore = false;
    /**
     * Items gathered across every page loaded so far; the same list object goes to showList each
     * time.
     */
    private List<MyWorkerBean> dataList = new ArrayList<>();
    /**
     * Set in initData to the current user id, or to designUserId as text when one was passed in.
     */
    String designUserKey; //应用户key
    int category;
    /**
     * Read from the fragment arguments; 0 means none was given, and the current user is used
     * instead.
     */
    private int designUserId;
    ProdAdapter prodAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_prod_way;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Static entry point for the item listeners. Only id is passed on to loadDetail; position
     * plays no part.
     */
    static void requestDetail(AllFitMentFragment fragment, int id, int position) {
        fragment.loadDetail(id);
    }

    /**
     * The first call builds ProdAdapter, wraps it in an empty-view wrapper and then a load-more
     * wrapper, and makes that outer wrapper the RecyclerView's adapter. Later calls swap the data
     * and notify both the inner adapter and the outer wrapper. The outer wrapper is the one the
     * RecyclerView is attached to, so notifying only ProdAdapter would leave the rows shown
     * unchanged.
     */
    static void showList(AllFitMentFragment fragment, List list) {
        if (fragment.prodAdapter == null) {
            fragment.prodAdapter = new ProdAdapter(fragment.context, list, R.layout.my_prod_item, 0);
            LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.context);
            layoutManager.setOrientation(OrientationHelper.VERTICAL);
            fragment.recyclerView.setLayoutManager(layoutManager);
            fragment.recyclerView.setAdapter(fragment.prodAdapter);
            EmptyWrapper emptyWrapper = new AllFitMentEmptyWrapper(fragment, fragment.context, fragment.prodAdapter);
            emptyWrapper.setEmptyView(R.layout.view_loading_data_empty);
            fragment.loadMoreWrapper = fragment.createLoadMoreWrapper(emptyWrapper, fragment.recyclerView);
            fragment.recyclerView.setAdapter(fragment.loadMoreWrapper);
            fragment.prodAdapter.setItemListener(new WorkerItemListener(fragment));
            fragment.prodAdapter.setOnItemClickListener(new WorkItemClickListener(fragment));
        } else {
            fragment.prodAdapter.setDataList(list);
            fragment.prodAdapter.notifyDataSetChanged();
            fragment.loadMoreWrapper.notifyDataSetChanged();
        }
        // Any exception from dismissLoading is printed and swallowed, so it cannot stop the list
        // update above.
        try {
            fragment.activity.dismissLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The page number comes from the pageNum field, not from a parameter. Callers must set pageNum
     * and isLoadingMore before calling, because the observer reads isLoadingMore when the response
     * arrives.
     */
    final void loadPage(String designUserKey, int category) {
        ApiClient.getApiService()
                .getProdList(designUserKey, category, pageNum)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        MultiPageEntity pageEntity = (MultiPageEntity) o;
                        // Every success branch stops the pull-to-refresh spinner, whatever the
                        // page holds.
                        swipe_refresh_layout.setRefreshing(false);
                        if (pageEntity != null) {
                            List workers = pageEntity.getList();
                            if (ListUtils.isNotEmpty(workers)) {
                                // For example, with 20 items shown, a load-more page of 10 makes
                                // 30 items. A refresh instead clears the list down to the new page
                                // and resets the footer, so scrolling can ask for further pages
                                // again.
                                if (isLoadingMore) {
                                    dataList.addAll(workers);
                                    isLoadingMore = false;
                                } else {
                                    dataList.clear();
                                    dataList.addAll(workers);
                                    showLoadMoreFooter(loadMoreWrapper);
                                }
                                showList(AllFitMentFragment.this, dataList);
                            } else {
                                // An empty page ends load-more with the empty footer. On a refresh
                                // it clears dataList, so the empty view replaces the old items.
                                if (isLoadingMore) {
                                    showEmptyFooter(loadMoreWrapper);
                                    isLoadingMore = false;
                                } else {
                                    dataList.clear();
                                    showList(AllFitMentFragment.this, dataList);
                                }
                            }
                        } else {
                            // A null page is handled like an empty one during load-more. On a
                            // refresh, showList gets null and dataList is left as it was.
                            if (isLoadingMore) {
                                showEmptyFooter(loadMoreWrapper);
                                isLoadingMore = false;
                            } else {
                                showList(AllFitMentFragment.this, null);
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
     * Shared by transport failures and API errors. Only a failed load-more moves pageNum back, so
     * the same page is asked for again next time; a failed refresh keeps page 1.
     */
    private void onLoadFailed() {
        swipe_refresh_layout.setRefreshing(false);
        if (isLoadingMore) {
            isLoadingMore = false;
            pageNum--;
        }
    }

    /**
     * Shows a loading dialog and calls deleteEncyclopedia for the id. AllFitMentSubscriber handles
     * the result.
     */
    final void loadDetail(int id) {
        activity.showLoading("请稍后...");
        ApiClient.getApiService().deleteEncyclopedia(id).compose(new IoSchedulerTransformer<>())
                .subscribeWith(new AllFitMentSubscriber(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // getArguments must not be null here, so the fragment has to be created with an arguments
        // Bundle.
        designUserId = getArguments().getInt("designUserId", 0);
        // Registration stays in place until the unregister in onDestroy.
        EventBus.getDefault().register(this);
        if (designUserId == 0) {
            designUserKey = UserDataHelper.currentUserId();
        } else {
            designUserKey = designUserId + "";
        }
        swipe_refresh_layout.setOnRefreshListener(this);
        // The spinner keeps running until a page response or a failure in loadPage turns it off.
        swipe_refresh_layout.setRefreshing(true);
        ApiClient.getApiService().getProdTypes().compose(new IoSchedulerTransformer<>())
                .subscribeWith(new AllFitMentTypesCallback(this));
    }

    //上啦加载回调：
    @Override
    protected void onLoadMore() {
        // The flag is set and the page advanced before loadPage, because the response handler
        // reads both.
        isLoadingMore = true;
        pageNum++;
        Log.d("dada", "正在加载第: " + pageNum + "页数据.........");
        loadPage(designUserKey, category);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        isLoadingMore = false;
        swipe_refresh_layout.setRefreshing(true);
        pageNum = 1;
        loadPage(designUserKey, category);
    }

    /**
     * Any NullsafeBase posted on the default bus reloads the list from page 1.
     */
    @Subscribe
    public void refresh(NullsafeBase updateEvent) {
        onRefresh();
    }
}
