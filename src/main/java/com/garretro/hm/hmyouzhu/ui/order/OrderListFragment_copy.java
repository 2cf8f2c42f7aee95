/*
 * Shows the signed-in user's orders as a paged list with pull-to-refresh, and turns actions on
 * single orders into presenter calls or pushes to other screens. Loading starts in onLazyInitView.
 * Pull-to-refresh, the "refresh_order_list" EventBus string and some action callbacks restart from
 * page 1 through reloadFirstPage, while onLoadMore asks for the next page. Each of these goes
 * through loadOrders to the presenter, and results come back to the anonymous view built in
 * createPresenter. That view appends to or replaces orderList depending on isLoadingMore, then
 * hands it to setupOrderList, which builds the adapter chain once.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.OrderListAdapter_copy;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.util3.UserDataHelper;
import util.ListUtils;
import app.toast.Logger2;
import app.toast.UiHelper;
import app.order.view.EmptyOrderListView;
import app.order.view.OrderListPresenter;

public class OrderListFragment_copy extends MVPBaseFragment<OrderListPresenter>{
    public static final int DEFAULT_TYPE = 0;
    @BindView(R.id.rv_my_order)
    RecyclerView rvMyOrder;
    @BindView(R.id.pr_layout)
    SwipeRefreshLayout prLayout;
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    /**
     * Read from the arguments. Values 2, 3, 5 and 6 turn on the boolean passed to the adapter, and
     * value 1 maps to role 2 in detail requests while any other value maps to role 1.
     */
    private int userType;
    private OrderListAdapter_copy adapter;
    /**
     * Always cleared and refilled in place and never reassigned; this same instance is handed to
     * the adapter when it is first built.
     */
    private List<OrderListEntity> orderList = new ArrayList<>();
    private int type;
    /**
     * Stays null until the first response reaches setupOrderList, so footer calls made before that
     * receive null.
     */
    private LoadMoreWrapper loadMoreWrapper = null;
    /**
     * Starts at 1 and is set from the response's load-more page after each non-empty result, so
     * the next onLoadMore asks for that page.
     */
    private int pageNo = 1;
    /**
     * Set by onLoadMore and cleared only by reloadFirstPage, so it stays true across further
     * load-more responses and decides append versus replace.
     */
    private boolean isLoadingMore = false;
    private String name;

    /**
     * Receives every String posted to the default EventBus while registered, from the end of
     * initViews until onDestroyView; strings other than "refresh_order_list" are ignored.
     */
    @Subscribe
    public void updateAction(String action) {
        switch (action) {
            case "refresh_order_list" :
                prLayout.setRefreshing(true);
                reloadFirstPage();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list_copy;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // A missing int argument reads as 0.
        userType = getArguments().getInt("user_type");
        type = getArguments().getInt("type");
        name = getArguments().getString("name");
        prLayout.setColorSchemeResources(R.color.colorPrimary);
        prLayout.setOnRefreshListener(() -> {
            reloadFirstPage();
        });
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setLeftLayoutClickListener((v) -> {
            pop();
        });
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onLoadMore() {
        // Must be set before loadOrders so that the response is appended instead of replacing the
        // list.
        isLoadingMore = true;
        Logger2.logWarn("正在加载第: " + pageNo + "页数据.........");
        loadOrders();
    }

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter(context, new EmptyOrderListView() {
            @Override
            public void showOrderPage(MultiPageEntity<OrderListEntity> data, int orderProgressCount) {
                // Cached data leaves the refresh indicator running; only a non-cached result stops
                // it.
                if (!data.isCache()) {
                    prLayout.setRefreshing(false);
                }
                //在这里刷新订单数量
                Intent countBroadcast = new Intent("refresh_order_progress_count");
                countBroadcast.putExtra("order_progress_type",type);
                countBroadcast.putExtra("order_progress_count",orderProgressCount);
                getActivity().sendBroadcast(countBroadcast);
                List<OrderListEntity> newOrderList = data.getList();
                if (ListUtils.isNotEmpty(newOrderList)) {
                    // Example: a request for page 1 whose response reports load-more page 2 makes
                    // the next onLoadMore request page 2.
                    pageNo = data.getLoadMorePage();
                    if (isLoadingMore) {
                        orderList.addAll(newOrderList);
                    } else {
                        orderList.clear();
                        orderList.addAll(newOrderList);
                        // A replaced list resets the footer to its load-more state; on the very
                        // first response loadMoreWrapper is still null at this point.
                        showLoadMoreFooter(loadMoreWrapper);
                    }
                    setupOrderList(OrderListFragment_copy.this,orderList);
                } else {
                    // An empty result while activity more means the last page was already reached.
                    // The list is left as it is and only the footer changes.
                    if (isLoadingMore) {
                        //如果已经是加载到最后一页，那么就加载不到数据了
                        showEmptyFooter(loadMoreWrapper);
                    } else {
                        // Clearing and then calling setupOrderList still builds the adapter on a
                        // first load that returns no orders.
                        orderList.clear();
                        //订单列表为空
                        setupOrderList(OrderListFragment_copy.this,orderList);
                    }

                }
            }

            @Override
            public void showNotice(String msg) {
                activity.dismissLoading();
                // A null message falls back to a fixed text.
                UiHelper.showToast(context, msg != null ? msg :  "提交失败请重试!");
            }

            @Override
            public void showOrderDetail(OrderListEntity orderListEntity) {
                activity.showLoading("发送中...");
                String userId = UserDataHelper.currentUserId();
                //当前的身份
                int role =  userType == 1 ? 2 : 1;
                presenter.loadOrderDetail(userId, orderListEntity.getId(),role);
            }

            @Override
            public void showOrderFlag(OrderListEntity orderListEntity, boolean isSell) {
                if (isSell) {
                    UiHelper.showToast(context, "该版本暂不支持");
                } else {
                    //跳转到尾款支付
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("OrderListEntity", orderListEntity);
                    start(OrderFinalPayMentFragment.newInstance(bundle));
                }
            }

            @Override
            public void onRequestError() {
                // The list is kept as it is; only the indicator, the loading dialog and the footer
                // change.
                prLayout.setRefreshing(false);
                activity.dismissLoading();
                showLoadFailedFooter(loadMoreWrapper);
            }

            @Override
            public void showAddress(String msg) {
                activity.dismissLoading();
                UiHelper.showToast(context, msg);
            }

            @Override
            public void showTabCount(int orderStatus) {
                //跳转到点单评价页面
                Bundle bundle = new Bundle();
                // The int received here is stored under the key "orderId" unchanged.
                bundle.putInt("orderId", orderStatus);
                start(OrderCommentFragment.newInstance(bundle));
            }

            @Override
            public void showInvoice(OrderListEntity orderListEntity) {
                //跳转到订单进度页面
                Bundle bundle = new Bundle();
                bundle.putParcelable("order_info", orderListEntity);
                bundle.putInt("user_type",userType);
                start(OrderProgressFragment.newInstance(bundle));
            }

            @Override
            public void showSaleNote(String msg) {
                prLayout.setRefreshing(false);
                showLoadFailedFooter(loadMoreWrapper);
                UiHelper.showToast(context, msg != null ? msg :  "获取订单列表失败!");
            }

            @Override
            public void dismissDialog() {
                activity.dismissLoading();
                UiHelper.showToast(context, "提醒成功");
            }

            @Override
            public void showCarryOrder(OrderListEntity orderListEntity) {
                activity.showLoading("删除中...");
                String userId = UserDataHelper.currentUserId();
                presenter.loadRepairList(userId, orderListEntity.getId());
            }

            @Override
            public void resetForm() {
                activity.dismissLoading();
                UiHelper.showToast(context, "订单删除成功");
                prLayout.setRefreshing(true);
                reloadFirstPage();
            }

            @Override
            public void showOrderRemark(OrderListEntity orderListEntity) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("order_info", orderListEntity);
                //跳转到点单安装
                start(ToInstallFragment.newInstance(bundle));
            }

            @Override
            public void showOrderCancel(OrderListEntity orderListEntity) {
                activity.showLoading("提交中...");
                String userId = UserDataHelper.currentUserId();
                presenter.fetchOrderStatus(userId, orderListEntity.getId());
            }

            @Override
            public void showCount(int orderId) {
                activity.dismissLoading();
                // Page 1 is requested before updateOrderStatus is called with the given id.
                prLayout.setRefreshing(true);
                reloadFirstPage();
                presenter.updateOrderStatus(orderId);
            }

            @Override
            public void onNoNetwork() {
                prLayout.setRefreshing(false);
                activity.dismissLoading();
                showLoadFailedFooter(loadMoreWrapper);
                // Same cleanup as onRequestError, plus the network error notice.
                UiHelper.showNetworkError(activity);
            }

            @Override
            public void showAreaName(String msg) {
                activity.dismissLoading();
                UiHelper.showToast(context, msg);
            }

            @Override
            public void showOrderSettle(OrderListEntity orderListEntity) {
                //跳转到订单测量页面
                Bundle bundle = new Bundle();
                bundle.putParcelable("order_info", orderListEntity);
                start(ToMeasureFragment.newInstance(bundle));
            }
        });
    }

    /**
     * Clearing the flag and setting the page to 1 before activity makes the response replace the
     * whole list.
     */
    protected void reloadFirstPage() {
        isLoadingMore = false;
        pageNo = 1;
        Logger2.logWarn("pagerNo0=" + pageNo);
        loadOrders();
    }

    private void loadOrders() {
        Logger2.logWarn("刷新订单列表数据");
        String userId = UserDataHelper.currentUserId();
        // The status filter is a fixed comma-separated string, sent unchanged with every page
        // request.
        presenter.loadOrderList(userId, userType, pageNo, "9,10,11,12");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregistering here stops EventBus refreshes from reaching the views that unbind has just
        // cleared.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first data load happens here rather than in initViews; the adapter is only built
        // once a response arrives.
        loadOrders();
    }

    /**
     * The first call builds the chain: adapter, then the empty wrapper, then the load-more
     * wrapper, which is set on the RecyclerView. Later calls only notify the outer wrapper and do
     * not use the list argument, so changes must be made to the list instance passed in the first
     * call.
     */
    static void setupOrderList(OrderListFragment_copy fragment,List orderList) {
        if (fragment.adapter == null) {
            fragment.adapter = new OrderListAdapter_copy(
                    fragment.context,
                    orderList,
                    R.layout.recycler_item_my_order_copy,
                    fragment.presenter,
                    (fragment.userType == 2 || fragment.userType == 3 || fragment.userType == 5 || fragment.userType == 6),
                      fragment.name);
            fragment.adapter.setEntityListener(new KeyListeners(fragment) );
            fragment.rvMyOrder.setLayoutManager(fragment.createVerticalLayoutManager());
            // The empty wrapper sits between the adapter and the load-more wrapper, and its empty
            // layout is set before the load-more wrapper is built around it.
            EmptyWrapper tempTrackWrapper = new AmountTextWatcher(fragment,fragment.context, fragment.adapter);
            /*需要填充页面的数据id*/
            tempTrackWrapper.setEmptyView(R.layout.view_loading_data_empty);
            /*添加加载目录*/
            fragment.loadMoreWrapper = fragment.createLoadMoreWrapper(tempTrackWrapper, fragment.rvMyOrder);
            fragment.rvMyOrder.setAdapter(fragment.loadMoreWrapper);
            // The adapter is given the outer wrapper that was just created.
            fragment.adapter.setLoadMoreWrapper(fragment.loadMoreWrapper);
            fragment.adapter.setOnItemClickListener(new OrderAreaSelectHandler(fragment));
        } else {
            fragment.loadMoreWrapper.notifyDataSetChanged();
        }
    }

    public static void openOrderDetail(OrderListFragment_copy fragment,View view, int position) {
        Bundle bundle = new Bundle();
        //获取列表的对象
        bundle.putParcelable("order_info", fragment.adapter.getItem(position));
        bundle.putInt("user_type",fragment.userType);
        fragment.start(OrderDetailFragment.newInstance(bundle));
    }
}
