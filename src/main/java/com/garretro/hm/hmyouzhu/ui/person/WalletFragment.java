/*
 * Shows one user's paged message list for a message type taken from the fragment arguments, with
 * pull-to-refresh, load-more paging and per-item deletion. initViews reads the type, sets the
 * title and reports the type to the message-status endpoint. initData then fetches the first page
 * through loadWalletData. Each successful page updates the items list and calls showWalletList,
 * which builds the adapter, empty-view wrapper and load-more wrapper on its first call and
 * afterwards only refreshes them. currentPage and loadingMore carry the paging state between the
 * load-more callback, onRefresh and the response handler.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import app.toast.Logger2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.MsgCenterChilderAdapter;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.wallet.WalletBean;

import app.net.ApiClient;
import app.net.ApiObserver;
import app.ui.listeners.NavClickListener;
import util.ListUtils;
import app.util3.UserDataHelper;

import app.toast.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class WalletFragment extends MVPBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final int DEFAULT_VALUE = 0;
    private LoadMoreWrapper loadMoreWrapper = null;
    /**
     * Next page to request: starts at 1, is advanced after each page that is not the last, and is
     * reset to 1 by onRefresh.
     */
    private int currentPage = 1;
    /**
     * Set once a load-more is triggered, and decides whether a non-empty page is appended or
     * replaces the list; only onRefresh sets it back to false.
     */
    private boolean loadingMore = false;
    @BindView(R.id.recyclerView)
    RecyclerView rvWikiList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    private MsgCenterChilderAdapter adapter;
    /**
     * The list handed to the adapter on its first build; later pages clear or extend this same
     * list object.
     */
    private List<WalletBean.ListBean> items=new ArrayList<>();
    /**
     * Message type from the arguments; it is sent with every request and passed to the adapter.
     */
    private int msgType;


    /**
     * The arguments must carry an int under "type", which initViews reads.
     */
    public static WalletFragment newInstance(Bundle args) {
        WalletFragment fragment = new WalletFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; this fragment calls ApiClient directly.
        return null;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // getInt returns 0 when the key is absent, and no case below matches 0 or values above 4,
        // so such types get no title here.
        msgType = bundle.getInt("type");
        refreshLayout.setOnRefreshListener(this);
        titleBar.setLeftLayoutClickListener(new NavClickListener(this, 17));
        switch (msgType) {
            case 1:
                titleBar.setTitle("系统消息");
                break;
            case 2:
                titleBar.setTitle("订单消息");
                break;
            case 3:
                titleBar.setTitle("钱包");
                break;
            case 4:
                titleBar.setTitle("活动");
                break;
        }
        // Reports this user and type to the message-status endpoint as soon as the screen opens;
        // WalletStringObserver receives the response.
        ApiClient.getApiService().refreshMessageStatus(UserDataHelper.currentUserId(), msgType)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new WalletStringObserver(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadWalletData();
    }

    @Override
    protected void setupLinearLayout(RecyclerView recyclerView, int orientation) {
        // Builds a new LinearLayoutManager with the given orientation on each call; showWalletList
        // calls this only when it first builds the adapter.
        LinearLayoutManager manager = new LinearLayoutManager(this.context);
        manager.setOrientation(orientation);
        recyclerView.setLayoutManager(manager);

    }

    /**
     * Only the first call builds the adapter chain and uses its argument. Later calls ignore the
     * argument and just notify loadMoreWrapper, because that wrapper is the adapter attached to
     * the RecyclerView.
     */
    public void showWalletList(List<WalletBean.ListBean> items) {
        if (adapter == null) {
            adapter = new MsgCenterChilderAdapter(activity, items, R.layout.fragment_wallet_item_2, msgType);
            adapter.setListener(new MsgCenterChilderAdapter.OnDeleteListener() {
                @Override
                public void onDelete(WalletBean.ListBean item) {
                    // The numeric id is sent as a String. On success the item is removed from the
                    // adapter and the outer wrapper is notified, since the RecyclerView draws from
                    // that wrapper.
                    ApiClient.getApiService().deleteMessage(item.getId() + "")
                            .compose(new IoSchedulerTransformer<>())
                            .subscribeWith(new ApiObserver() {
                                @Override
                                public void onSuccess(Object result) {
                                    adapter.remove(item);
                                    loadMoreWrapper.notifyDataSetChanged();
                                    UiHelper.showToast(context,"删除成功");

                                }

                                @Override
                                public void onFailure(Throwable e) {

                                }

                                @Override
                                public void onApiError(String errorMessage, String errorCode) {

                                }
                            });
                }
            });
            setupLinearLayout(rvWikiList, LinearLayoutManager.VERTICAL);
            // EmptyWrapper shows the empty layout with a fixed message when the adapter has no
            // items; LoadMoreWrapper then wraps it to add the paging footer.
            EmptyWrapper emptyWrapper = new EmptyWrapper(this.context, adapter) {
                @Override
                public void onBindEmptyView(View view) {
                    TextView tvTitle = view.findViewById(R.id.tv_empty_title);
                    tvTitle.setText("暂无数据");
                }
            };
            emptyWrapper.setEmptyView(R.layout.view_loading_data_empty);
            loadMoreWrapper = createLoadMoreWrapper(emptyWrapper, rvWikiList);
            loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    Logger2.logDebug("doloadMore");
                    // Marks the next response as an append, then requests currentPage, which the
                    // previous success already advanced.
                    loadingMore = true;
                    loadWalletData();
                }
            });
            rvWikiList.setAdapter(loadMoreWrapper);
        } else {
            loadMoreWrapper.notifyDataSetChanged();
        }
    }

    private void loadWalletData() {
        ApiClient.getApiService().listWalletNews(currentPage, UserDataHelper.currentUserId(), msgType)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<WalletBean>() {
                    @Override
                    public void onSuccess(WalletBean result) {
                        // All three callbacks stop the refresh spinner first, so it never stays on
                        // after a response.
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                        if (result != null) {
                            List<WalletBean.ListBean> list = result.getList();
                            if (ListUtils.isNotEmpty(list)) {
                                // Appending keeps earlier pages. A fresh load replaces the list
                                // and sets the footer back to loading, in case an earlier response
                                // had set it to no-more.
                                if (loadingMore) {
                                    items.addAll(list);
                                } else {
                                    items.clear();
                                    items.addAll(list);
                                    if (loadMoreWrapper != null) {
                                        loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_LOADING);
                                    }
                                }
                                showWalletList(items);
                            } else {
                                // An empty page while activity more only updates the footer. An
                                // empty page on a fresh load clears the list so the empty view can
                                // appear.
                                if (loadingMore) {
                                    if (loadMoreWrapper != null) {
                                        loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_NO_MORE);
                                    }
                                } else {
                                    items.clear();
                                    showWalletList(items);
                                }
                            }
                            // Example: with lastPage 3, the replies to pages 1 and 2 advance
                            // currentPage to 2 and then 3. The reply to page 3 matches, sets the
                            // footer to no-more and leaves currentPage at 3. A null result skips
                            // this check and leaves the page unchanged.
                            if (currentPage == result.getLastPage()) {
                                if (loadMoreWrapper != null) {
                                    loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_NO_MORE);
                                }
                            } else {
                                currentPage++;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                        handleLoadError("加载失败");
                    }

                    @Override
                    public void onApiError(String errorMessage, String errorCode) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                        handleLoadError(errorMessage);
                    }
                });
    }


    /**
     * 处理加载出错
     *
     * @param message 错误消息
     */
    private void handleLoadError(String message) {
        // A failed load ends paging by showing the no-more footer, then shows the message as a
        // toast. currentPage is not advanced here, and only a refresh restarts the list.
        if (loadMoreWrapper != null) {
            loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_NO_MORE);
        }
        UiHelper.showToast(context, message);
    }

    @Override
    public void onRefresh() {
        // Resets paging so the next response replaces the list starting from page 1 instead of
        // appending to it.
        refreshLayout.setRefreshing(true);
        currentPage = 1;
        loadingMore = false;
        loadWalletData();
    }



}
