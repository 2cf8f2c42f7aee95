/*
 * Shows a paged, pull-to-refresh list of NewsBaikeBean items fetched with getBaikeNewsList for one
 * user key and category, also sending designUserId. initData turns the designUserId argument into
 * the key and starts a category request through MinusListener. Refresh and load-more run through
 * loadPage, which reads the shared page and loadingMore fields and merges results into newsList.
 * setupList builds the adapter chain on first use, then only updates data. onItemClick turns a
 * tapped row into arguments for a BaiKeNewsFragment and posts it on EventBus as a
 * StartBrotherEvent.
 */
package com.garretro.hm.hmyouzhu.upprod;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.ui.newbyseven.BaiKeNewsFragment;
import com.garretro.hm.hmyouzhu.ui.newbyseven.newsbaike.NewBaikeProdAdapter;
import com.garretro.hm.hmyouzhu.ui.newbyseven.newsbaike.NewsBaikeBean;
import util.ListUtils;
import app.net.ApiClient;
import app.net.ApiObserver;
import app.ui.listeners.MultiEventListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProdWayFragment_copy extends MVPBaseFragment  implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    int category;
    String designUserKey;
    private int designUserId;
    /**
     * Starts at 1. onLoadMore advances it, onRefresh resets it, and a failed load-more steps it
     * back.
     */
    private int page = 1;
    private LoadMoreWrapper loadMoreWrapper = null;
    /**
     * Null until the first setupList call, which uses that null to decide whether to build the
     * chain.
     */
    private NewBaikeProdAdapter newsAdapter;
    /**
     * True only while a load-more request is pending; it picks append versus replace and whether a
     * failure rolls page back.
     */
    private boolean loadingMore = false;
    private List<NewsBaikeBean> newsList = new ArrayList<>();
    /**
     * Reads the tapped row from the adapter's current data rather than newsList, so position must
     * index that data. Flag 1 plus the row's url, praise points and id go into the new fragment's
     * arguments. Opening it is left to whoever handles StartBrotherEvent on the default EventBus.
     */
    public static void onItemClick(ProdWayFragment_copy categoryFragment, View view, int position) {
        List<NewsBaikeBean> dataList = categoryFragment.newsAdapter.getData();

        Bundle args = new Bundle();
        args.putInt("flag", 1);
        args.putString("url", dataList.get(position).getUrl());
        args.putInt("zan",dataList.get(position).getPraisePoints());
        args.putInt("id",dataList.get(position).getId());
        StartBrotherEvent startBrotherEvent = new StartBrotherEvent(BaiKeNewsFragment.newInstance(args));
        EventBus.getDefault().post(startBrotherEvent);
    }

    /**
     * First call builds NewBaikeProdAdapter with designUserId, sets it on the RecyclerView, wraps
     * it in AddListener with the empty layout and then in createLoadMoreWrapper, and installs the
     * outer wrapper. Later calls only replace the data and notify both adapters.
     */
    static void setupList(ProdWayFragment_copy categoryFragment, List<NewsBaikeBean> list) {
        if (categoryFragment.newsAdapter == null) {
            categoryFragment.newsAdapter = new NewBaikeProdAdapter(categoryFragment.context, list,
                    R.layout.my_prod_item, 0,categoryFragment.designUserId);
            LinearLayoutManager layoutManager = new LinearLayoutManager(categoryFragment.context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            categoryFragment.recyclerView.setLayoutManager(layoutManager);
            categoryFragment.recyclerView.setAdapter(categoryFragment.newsAdapter);
            EmptyWrapper emptyWrapper = new AddListener(categoryFragment, categoryFragment.context, categoryFragment.newsAdapter);
            emptyWrapper.setEmptyView(R.layout.view_loading_data_empty);
            categoryFragment.loadMoreWrapper = categoryFragment.createLoadMoreWrapper(emptyWrapper, categoryFragment.recyclerView);
            categoryFragment.recyclerView.setAdapter(categoryFragment.loadMoreWrapper);
            categoryFragment.newsAdapter.setOnItemClickListener(new MultiEventListener(categoryFragment, 8));
        } else {
            categoryFragment.newsAdapter.setDataList(list);
            categoryFragment.newsAdapter.notifyDataSetChanged();
            categoryFragment.loadMoreWrapper.notifyDataSetChanged();
        }
        // The loading dialog is dismissed on both paths; any exception is only printed.
        try {
            categoryFragment.activity.dismissLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the current value of page, so callers set page and loadingMore first. Non-empty
     * results are appended during load-more and otherwise replace newsList. An empty or null
     * result during load-more shows the end footer and keeps the rows.
     */
    final void loadPage(String designUserKey, int category) {
        ApiClient.getApiService().getBaikeNewsList(designUserKey, category, null, null,
                null, null,
                page,designUserId)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<MultiPageEntity<NewsBaikeBean>>() {
                    @Override
                    public void onSuccess(MultiPageEntity<NewsBaikeBean> list) {
                        // The spinner stops on every success, whichever branch follows.
                        swipe_refresh_layout.setRefreshing(false);
                        if (null != list) {
                            // This local shadows the newsList field, so the field is reached
                            // through ProdWayFragment_copy.this below.
                            List<NewsBaikeBean> newsList = list.getList();
                            if (ListUtils.isNotEmpty(newsList)) {
                                // Example: 10 rows on page 1, then 10 on page 2, leave 20 in the
                                // field.
                                if (loadingMore) {
                                    ProdWayFragment_copy.this.newsList.addAll(newsList);
                                    // end load more
                                    loadingMore = false;
                                } else {
                                    ProdWayFragment_copy.this.newsList.clear();
                                    ProdWayFragment_copy.this.newsList.addAll(newsList);
                                    showLoadMoreFooter(loadMoreWrapper);
                                }
                                setupList(ProdWayFragment_copy.this, ProdWayFragment_copy.this.newsList);
                            } else if (loadingMore) {
                                showEmptyFooter(loadMoreWrapper);
                                loadingMore = false;
                            } else {
                                // An empty first page clears the earlier rows from the screen.
                                ProdWayFragment_copy.this.newsList.clear();
                                setupList(ProdWayFragment_copy.this, ProdWayFragment_copy.this.newsList);
                            }
                        } else {
                            if (loadingMore) {
                                showEmptyFooter(loadMoreWrapper);
                                loadingMore = false;
                            } else {
                                // A null response outside load-more passes null to setupList and
                                // leaves newsList unchanged.
                                setupList(ProdWayFragment_copy.this, null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        onLoadFailed();
                    }

                    @Override
                    public void onApiError(String code, String message) {
                        onLoadFailed();
                    }
                });
    }

    /**
     * A failed load-more undoes page++, so the next scroll retries the same page: failing on page
     * 4 leaves page at 3. A failed refresh only stops the spinner.
     */
    private void onLoadFailed() {
        swipe_refresh_layout.setRefreshing(false);
        if (loadingMore) {
            page--;
            loadingMore = false;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_prod_way;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing argument gives 0. The key is always designUserId as text, with no current-user
        // fallback.
        designUserId = getArguments().getInt("designUserId", 0);
            designUserKey = designUserId+"";
        swipe_refresh_layout.setOnRefreshListener(this);
        ApiClient.getApiService().getCategoryList()
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new MinusListener(this));
    }
    @Override
    protected void onLoadMore() {
        // The increment happens before the request; onLoadFailed reverts it if the request fails.
        page++;
        loadingMore = true;
        loadPage(designUserKey, category);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onRefresh() {
        // when refreshing, not activity more
        loadingMore = false;

        // The spinner is shown explicitly so that calls not made by a swipe also display it.
        swipe_refresh_layout.setRefreshing(true);
        // reload from page 1
        page = 1;
        loadPage(designUserKey, category);
    }
}
