/*
 * Shows a paged news list in a pull-to-refresh RecyclerView and opens a tapped item's url in
 * WebViewActivity. initTitleBar, onRefresh and onLoadMore set page and loadingMore and then call
 * requestNews, whose observer passes the response to handlePageData or any failure to
 * showLoadError. handlePageData either replaces or extends newsList, advances page from the
 * response and sets the footer state. showNews builds the adapter chain on its first call and only
 * refreshes it afterwards, so loadMoreWrapper stays null until that first call.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven.news;

import util.ListUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.renvafen.fragmentation.BaseFragment;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.ui.newbyseven.BeanNews;
import com.garretro.hm.hmyouzhu.ui.newbyseven.NewsAdapter;
import com.garretro.hm.hmyouzhu.ui.newbyseven.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import app.net.ApiClient;
import app.net.ApiObserver;

import address2.AddressEventDispatcher;

import app.toast.UiHelper;

public class NewsFragment extends BaseFragment {
    @BindView(R.id.pr_layout)
    SwipeRefreshLayout prLayout;
    /**
     * Outermost adapter on the RecyclerView; its load state picks the footer shown (loading, no
     * more or failed).
     */
    private LoadMoreWrapper loadMoreWrapper = null;
    private NewsAdapter newsAdapter;
    /**
     * Page number sent by the next request; reset to 1 on refresh and replaced by the response's
     * load-more page after each page that has a next one.
     */
    private int page = 1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * True when the pending request came from onLoadMore, which makes the response append instead
     * of replace.
     */
    private boolean loadingMore = false;
    /**
     * Cleared and refilled in place rather than reassigned, because showNews hands this same
     * object to NewsAdapter.
     */
    private List<BeanNews> newsList = new ArrayList<>();

    /**
     * Opens the url of the newsList item at position; position must be a valid index into
     * newsList, or get throws IndexOutOfBoundsException.
     */
    public static void openNewsDetail(NewsFragment fragment, View view, int position) {
        Intent it = new Intent();
        it.putExtra("data", fragment.newsList.get(position).url);
        it.setClass(fragment.getActivity(), WebViewActivity.class);
        fragment.startActivity(it);
    }

    /**
     * With items, a load-more on the last page appends once and marks no more; otherwise page
     * advances and the items are appended (load-more) or replace the list (refresh). Without
     * items, a load-more only marks no more, and a refresh empties the list.
     */
    static void handlePageData(NewsFragment fragment, MultiPageEntity data) {
        // Cached data leaves the refresh spinner running; only a non-cache response stops it.
        if (!data.isCache()) {
            fragment.prLayout.setRefreshing(false);
        }
        List<BeanNews> newsInfoList = data.getList();
        if (ListUtils.isNotEmpty(newsInfoList)) {
            // Example: with lastPage 5, a load-more for page 5 appends its items, while a repeated
            // request for page 6 adds nothing; in both cases page is left as it is.
            if (!data.isHasNextPage() && fragment.loadingMore) {
                // A page asked for past the last one is not added again.
                if (fragment.page <= data.getLastPage()) {
                    fragment.newsList.addAll(newsInfoList);
                    fragment.showNews(fragment.newsList);
                }
                fragment.loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_NO_MORE);
                return;
            }
            // Example: if getLoadMorePage returns 3, the next onLoadMore requests page 3.
            fragment.page = data.getLoadMorePage();
            if (fragment.loadingMore) {
                fragment.newsList.addAll(newsInfoList);
            } else {
                fragment.newsList.clear();
                fragment.newsList.addAll(newsInfoList);
                // A refresh resets the footer so reaching the end can load again; the wrapper is
                // still null on the first response, before showNews creates it.
                if (fragment.loadMoreWrapper != null) {
                    fragment.loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_LOADING);
                }
            }
            //通知update
            fragment.showNews(fragment.newsList);
        } else if (fragment.loadingMore) {
            // No usable items while loading more. The same STATE_NO_MORE as the no-next-page
            // case is set, and the current list is kept.
            if (fragment.loadMoreWrapper != null) {
                fragment.loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_NO_MORE);
            }
        } else {
            // An empty first load or refresh clears the list so the empty view set up in showNews
            // can appear.
            fragment.newsList.clear();
            fragment.showNews(fragment.newsList);
        }

    }

    /**
     * Shared failure path for thrown errors, API errors and null responses; page and newsList are
     * left as they are, so a retry asks for the same page.
     */
    static void showLoadError(NewsFragment fragment, String msg) {
        fragment.prLayout.setRefreshing(false);
        if (fragment.loadMoreWrapper != null) {
            // Errors use STATE_FAILED, while success paths use STATE_LOADING or STATE_NO_MORE.
            fragment.loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_FAILED);
        }
        UiHelper.showToast(fragment.context, msg);
    }


    @SuppressLint("CheckResult")
    private void requestNews() {
        ApiClient.getApiService().getNewsList(page)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver() {
                    @Override
                    public void onFailure(Throwable t) {
                        // A Throwable with no message falls back to its toString so the toast
                        // still says something.
                        showLoadError(NewsFragment.this, t.getMessage() != null ? t.getMessage() : t.toString());
                    }

                    @Override
                    public void onApiError(String msg, String errorCode) {
                        showLoadError(NewsFragment.this, msg);

                    }

                    @Override
                    public void onSuccess(Object data) {
                        MultiPageEntity dataEntity = (MultiPageEntity) data;
                        // A null body takes the same path as a failure.
                        if (dataEntity == null) {
                            showLoadError(NewsFragment.this, "data is empty");
                        } else {
                            handlePageData(NewsFragment.this, dataEntity);

                        }
                    }
                });
    }

    /**
     * On the first call wraps newsInfoList in NewsAdapter, then EmptyWrapper, then
     * LoadMoreWrapper, and sets the outermost on the RecyclerView; later calls ignore the argument
     * and only notify loadMoreWrapper, relying on newsList being the same object.
     */
    private void showNews(List<BeanNews> newsInfoList) {
        if (newsAdapter == null) {
            newsAdapter = new NewsAdapter(context, newsInfoList, R.layout.recycler_item_news_view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            // Sets the empty view's title each time that view is bound.
            EmptyWrapper emptyWrapper = new EmptyWrapper(context, newsAdapter) {
                @Override
                public void onBindEmptyView(View view) {
                    ((TextView) view.findViewById(R.id.tv_empty_title)).setText("暂无数据");
                }
            };
            emptyWrapper.setEmptyView(R.layout.view_loading_data_empty);
            loadMoreWrapper = new LoadMoreWrapper(context, emptyWrapper, recyclerView);
            loadMoreWrapper.setLoadMoreView(R.layout.view_load_more_footer);
            loadMoreWrapper.setNoMoreView(R.layout.view_empty_more_footer);
            loadMoreWrapper.setLoadFailedView(R.layout.view_load_failed_footer);
            // The wrapper calls onLoadMore when it wants the next page.
            loadMoreWrapper.setOnLoadMoreListener(this::onLoadMore);
            recyclerView.setAdapter(loadMoreWrapper);
            // Item clicks go to an AddressEventDispatcher built from this fragment and 7.
            newsAdapter.setOnItemClickListener(new AddressEventDispatcher(this, 7));
        } else {
            loadMoreWrapper.notifyDataSetChanged();
        }
    }

    @Override
    protected void initTitleBar(Bundle savedInstanceState) {
        // Registers pull-to-refresh and starts the first load with page 1 and loadingMore false.
        prLayout.setColorSchemeResources(R.color.colorPrimary);
        prLayout.setOnRefreshListener(this::onRefresh);
        requestNews();
    }

    //=============================刷新加载回调===============================//
    protected void onRefresh() {
        // Back to page 1 in replace mode, so handlePageData clears and refills the list.
        loadingMore = false;
        page = 1;
        requestNews();
    }

    protected void onLoadMore() {
        // Append mode; page already holds the next number set by the previous handlePageData.
        loadingMore = true;
        StringBuilder stringBuilder;
        stringBuilder = new StringBuilder();
        stringBuilder.append("正在加载第: ");
        stringBuilder.append(page);
        stringBuilder.append("页数据.........");
        requestNews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }


}
