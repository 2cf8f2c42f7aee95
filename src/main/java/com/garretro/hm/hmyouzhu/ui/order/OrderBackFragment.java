/*
 * Lists the user's refund orders page by page, with pull-to-refresh and load-more. Requests go
 * through OrderPresenter.getOrderBackList with the current user id and the page field. Results
 * arrive in showBackOrders, which replaces or extends orderList depending on loadingMore and then
 * calls setupAdapter. refreshData resets paging and is triggered by a "refresh" string on the
 * EventBus; the fragment registers in initViews and unregisters in onDestroyView. Tapping an order
 * opens RefundDetailFragment with that order.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.order.view.EmptyOrderListView;
import app.order.view.OrderFragmentClickListener;
import app.brand.ui.ViewEventDispatcher;
import app.toast.UiHelper;
import app.util3.UserDataHelper;
import util.ListUtils;

import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.OrderBackAdapter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.OrderBackEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderBackFragment extends MVPBaseFragment<OrderPresenter> {

    //页码起始
    public static final int INITIAL_PAGE = 0;

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.rv_order_back)
    RecyclerView rvOrderBack;
    @BindView(R.id.pr_layout)
    SwipeRefreshLayout prLayout;

    private List<OrderBackEntity> orderList = new ArrayList<>();
    private OrderBackAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper = null;

    /**
     * Page numbers start at 1 (INITIAL_PAGE + 1). After each non-empty response this holds
     * entity.getLoadMorePage(), the page the next load-more asks for.
     */
    private int page = INITIAL_PAGE + 1;
    /**
     * True while the latest request is a load-more, so its results are appended; only refreshData
     * sets it back to false.
     */
    private boolean loadingMore = false;


    /**
     * The adapter chain is OrderBackAdapter inside BackOrderEmptyWrapper, which shows
     * view_loading_data_empty for an empty list, inside LoadMoreWrapper, which the RecyclerView
     * holds. Later calls therefore notify the outermost wrapper, and they rely on data being the
     * same orderList instance passed the first time.
     */
    static void setupAdapter(OrderBackFragment fragment, List data) {
        //初始化adapter
        if (fragment.adapter == null) {
            fragment.adapter = new OrderBackAdapter(fragment.context, data, R.layout.recycler_item_order_back);
            fragment.rvOrderBack.setLayoutManager(fragment.createVerticalLayoutManager());
            EmptyWrapper emptyWrapper = new BackOrderEmptyWrapper(fragment, fragment.context, fragment.adapter);
            emptyWrapper.setEmptyView(R.layout.view_loading_data_empty);
            fragment.loadMoreWrapper = fragment.createLoadMoreWrapper(emptyWrapper, fragment.rvOrderBack);
            fragment.rvOrderBack.setAdapter(fragment.loadMoreWrapper);
            fragment.adapter.setLoadMoreWrapper(fragment.loadMoreWrapper);
            fragment.adapter.setOnItemClickListener(new ViewEventDispatcher(fragment, 10));
        } else {
            fragment.loadMoreWrapper.notifyDataSetChanged();
        }
    }

    //打开详情
    public static void onOrderItemClick(OrderBackFragment fragment, View view, int position) {
        // The tapped entity is passed whole as a Parcelable under the key order_refund.
        final OrderBackEntity entity = (OrderBackEntity) fragment.adapter.getItem(position);
        Bundle bundle = new Bundle();
        OrderBackEntity order_refund = entity;
        bundle.putParcelable("order_refund", order_refund);
        RefundDetailFragment refundDetailFragment = new RefundDetailFragment();
        refundDetailFragment.setArguments(bundle);
        fragment.start(refundDetailFragment);
    }

    @Subscribe
    public void Event(String event) {
        // Only the exact string "refresh" triggers a reload; any other String posted to the bus is
        // ignored.
        switch (event) {
            case "refresh":
                refreshData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter.getOrderBackList(UserDataHelper.currentUserId(), page);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        // EventBus rejects registering the same subscriber twice, so this must stay paired with
        // the unregister in onDestroyView, which runs each time the view is torn down.
        EventBus.getDefault().register(this);
        titleBar.setLeftLayoutClickListener(new OrderFragmentClickListener(this, 1));
        prLayout.setColorSchemeResources(R.color.colorPrimary);
        prLayout.setOnRefreshListener(new OrderListClickHandler(this, 0));

    }


    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(context, new EmptyOrderListView() {

            @Override
            public void showBackOrders(MultiPageEntity<OrderBackEntity> entity) {
                // Cached results leave the spinner running, so it stops only when a fresh,
                // non-cached response arrives.
                if (!entity.isCache()) {
                    prLayout.setRefreshing(false);
                }

                List<OrderBackEntity> data = entity.getList();
                if (ListUtils.isNotEmpty(data)) {
                    // Example: a refresh fetches page 1, and the response reports load-more page
                    // 2. The next onLoadMore then requests page 2, and its items are appended.
                    page = entity.getLoadMorePage();
                    if (loadingMore) {
                        orderList.addAll(data);
                    } else {
                        orderList.clear();
                        orderList.addAll(data);
                        showLoadMoreFooter(loadMoreWrapper);
                    }
                    setupAdapter(OrderBackFragment.this, orderList);
                } else {
                    // An empty load-more page marks the end of the list and switches to the empty
                    // footer. An empty first page clears the list, so the empty wrapper's view
                    // appears.
                    if (loadingMore) {
                        showEmptyFooter(loadMoreWrapper);
                    } else {
                        orderList.clear();
                        setupAdapter(OrderBackFragment.this, orderList);
                    }
                }
            }

            @Override
            public void onRequestError() {
                prLayout.setRefreshing(false);
                showLoadFailedFooter(loadMoreWrapper);
            }


            @Override
            public void showPayResult(String result) {
                prLayout.setRefreshing(false);
                showLoadFailedFooter(loadMoreWrapper);
                // Falls back to a fixed error message when the presenter passes a null result.
                UiHelper.showToast(context, result == null ? "获取售后订单失败!" : result);
            }

            @Override
            public void onNoNetwork() {
                prLayout.setRefreshing(false);
                showLoadFailedFooter(loadMoreWrapper);
                UiHelper.showNetworkError(activity);
            }
        });
    }

    protected void refreshData() {
        loadingMore = false;
        // Resetting both fields before the request makes the response replace orderList and
        // restore the load-more footer.
        page = INITIAL_PAGE + 1;
        presenter.getOrderBackList(UserDataHelper.currentUserId(), page);
    }

    @Override
    protected void onLoadMore() {
        loadingMore = true;
        // 拼接加载进度文本，结果未被使用
        android.support.v4.media.CommonHelpers.logWithNumber(android.support.v4.media.CommonHelpers.newBuilder("正在加载第: "),
                page, "页数据.........");
        presenter.getOrderBackList(UserDataHelper.currentUserId(), page);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_back;
    }


}
