/*
 * Shows a paged, pull-to-refresh list of MyWorkerBean rows for one user key and category, fetched
 * with getMyWorkList. initData picks the key from the designUserId argument or the current user,
 * then starts a category request through MinusListener. Refresh and load-more both go through
 * loadPage, which reads the shared page and loadingMore fields and merges results into dataList.
 * setupList builds the adapter chain on first use and afterwards only swaps data and notifies. The
 * fragment is on the default EventBus from initData until onDestroy, and any NullsafeBase posted
 * there reloads from page 1.
 */
package com.garretro.hm.hmyouzhu.upprod;

import android.os.Bundle;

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
import com.garretro.hm.hmyouzhu.upprod.bean.MyWorkerBean;
import util.ListUtils;
import app.net.ApiClient;
import app.net.ApiObserver;
import basetypes.NullsafeBase;
import app.util3.UserDataHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProdWayFragment extends MVPBaseFragment  implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    /**
     * Package-visible, never assigned in this class, and sent with every page request.
     */
    int category;
    /**
     * Set in initData to either the current user's id or designUserId as text, and sent as the
     * user parameter of each page request.
     */
    String designUserKey;
    private int designUserId;
    /**
     * Starts at 1. onLoadMore increments it before requesting, onRefresh resets it to 1, and a
     * failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Outermost adapter; null until the first setupList call creates it.
     */
    private LoadMoreWrapper loadMoreWrapper = null;
    /**
     * True only while a load-more request is pending. loadPage uses it to choose append versus
     * replace, and onLoadFailed uses it to decide whether to roll page back.
     */
    private boolean loadingMore = false;
    /**
     * Backing list handed to the adapter: appended on load-more, cleared and refilled on a
     * first-page load.
     */
    private List<MyWorkerBean> dataList = new ArrayList<>();
    /**
     * First call (prodAdapter null): ProdAdapter goes on the RecyclerView, is wrapped in
     * WorkEmptyWrapper with the empty layout, then in createLoadMoreWrapper, and that outer
     * wrapper replaces the adapter. Later calls push the list into ProdAdapter and notify both it
     * and loadMoreWrapper so the wrappers redraw. Both paths dismiss the host activity's loading
     * dialog; any exception there is only printed.
     */
    static void setupList(ProdWayFragment categoryFragment, List<MyWorkerBean> list) {
        if (categoryFragment.prodAdapter == null) {
            categoryFragment.prodAdapter = new ProdAdapter(categoryFragment.context, list,
                    R.layout.my_prod_item, 0);
            LinearLayoutManager layoutManager = new LinearLayoutManager(categoryFragment.context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            categoryFragment.recyclerView.setLayoutManager(layoutManager);
            categoryFragment.recyclerView.setAdapter(categoryFragment.prodAdapter);
            EmptyWrapper emptyWrapper = new WorkEmptyWrapper(categoryFragment, categoryFragment.context, categoryFragment.prodAdapter);
            emptyWrapper.setEmptyView(R.layout.view_loading_data_empty);
            categoryFragment.loadMoreWrapper = categoryFragment.createLoadMoreWrapper(emptyWrapper, categoryFragment.recyclerView);
            categoryFragment.recyclerView.setAdapter(categoryFragment.loadMoreWrapper);
            categoryFragment.prodAdapter.setItemListener(new ProdItemListener(categoryFragment));
            categoryFragment.prodAdapter.setOnItemClickListener(new AmountTextWatcher(categoryFragment));
        } else {
            categoryFragment.prodAdapter.setDataList(list);
            categoryFragment.prodAdapter.notifyDataSetChanged();
            categoryFragment.loadMoreWrapper.notifyDataSetChanged();
        }
        try {
            categoryFragment.activity.dismissLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the current value of page, so callers set page and loadingMore first. A non-empty
     * page is appended while activity more and otherwise replaces dataList. An empty or null result
     * during load-more shows the end footer and keeps the current rows.
     */
    final void loadPage(String designUserKey, int category) {
        // IoSchedulerTransformer decides the threads; results arrive in the observer below.
        ApiClient.getApiService().getMyWorkList(designUserKey, category, page)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<MultiPageEntity<MyWorkerBean>>() {
                    @Override
                    public void onSuccess(MultiPageEntity<MyWorkerBean> list) {
                        // The spinner stops on every success, whichever branch follows.
                        swipe_refresh_layout.setRefreshing(false);
                        if (null != list) {
                            List<MyWorkerBean> newsList = list.getList();
                            if (ListUtils.isNotEmpty(newsList)) {
                                // Example: page 1 returns 10 rows, onLoadMore sets page 2 and
                                // loadingMore, and 10 more rows leave dataList with 20.
                                if (loadingMore) {
                                    dataList.addAll(newsList);
                                    // end load more
                                    loadingMore = false;
                                } else {
                                    dataList.clear();
                                    dataList.addAll(newsList);
                                    // A fresh first page switches the footer back to load-more
                                    // after an earlier end-of-list.
                                    showLoadMoreFooter(loadMoreWrapper);
                                }
                                setupList(ProdWayFragment.this, dataList);
                            } else if (loadingMore) {
                                showEmptyFooter(loadMoreWrapper);
                                loadingMore = false;
                            } else {
                                // An empty first page clears dataList, so the empty view is
                                // shown instead of rows from an earlier load.
                                dataList.clear();
                                setupList(ProdWayFragment.this, dataList);
                            }
                        } else {
                            // A null response during load-more ends it with the end footer.
                            if (loadingMore) {
                                showEmptyFooter(loadMoreWrapper);
                                loadingMore = false;
                            } else {
                                // setupList receives null here, while dataList keeps whatever rows
                                // it held.
                                setupList(ProdWayFragment.this, null);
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
     * Shared path for network and API errors. Undoing page++ makes the next load-more ask for the
     * same page: a failed request for page 3 leaves page at 2, so the next scroll retries 3. A
     * failed refresh only stops the spinner and keeps the old rows.
     */
    private void onLoadFailed() {
        swipe_refresh_layout.setRefreshing(false);
        if (loadingMore) {
            page--;
            loadingMore = false;
        }
    }
    /**
     * Inner adapter. setupList treats null as the signal to build the whole chain.
     */
    ProdAdapter prodAdapter;

    /**
     * Shows a loading message and requests the design scheme for this id; DesignSchemeObserver
     * handles the result.
     */
    final void loadDetail(int id) {
        activity.showLoading("请稍后...");
        ApiClient.getApiService().getDesignScheme(id)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new DesignSchemeObserver(this));
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_prod_way;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing argument gives 0, which selects the current user below.
        designUserId = getArguments().getInt("designUserId", 0);
        // Must be balanced by the unregister in onDestroy; refresh events arrive only between the
        // two calls.
        EventBus.getDefault().register(this);
        if(designUserId==0){
            designUserKey = UserDataHelper.currentUserId();
        }else{
            designUserKey = designUserId+"";
        }
        swipe_refresh_layout.setOnRefreshListener(this);
        // The first page is requested once the categories have arrived.
        ApiClient.getApiService().getCategoryList()
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new MinusListener(this));
    }
    /**
     * The increment happens before the request so loadPage asks for the next page; onLoadFailed
     * reverts it.
     */
    @Override
    protected void onLoadMore() {
        page++;
        loadingMore = true;
        loadPage(designUserKey, category);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // when refreshing, not activity more
        loadingMore = false;

        // The spinner is set here too, since refreshes triggered by an event don't come from a
        // swipe.
        swipe_refresh_layout.setRefreshing(true);
        // reload from page 1
        page = 1;
        loadPage(designUserKey, category);
    }
    /**
     * Any NullsafeBase posted to the default EventBus reloads from page 1; the event's contents
     * are ignored.
     */
    @Subscribe
    public void refresh(NullsafeBase nullsafeBase) {
        onRefresh();
    }
}
