/*
 * Shows a paged, pull-to-refresh list of orders for one status tab, fetching pages through the
 * presenter and merging them into orderList. initViews reads the tab settings from the fragment
 * arguments, and initData asks for the first page. A swipe refresh restarts from page 1, while
 * onLoadMore requests the page stored in pageNo. The anonymous view built in createPresenter
 * receives each page, broadcasts the tab's count, then either appends to or replaces orderList
 * according to loadingMore. bindAdapter builds the adapter chain once and afterwards only notifies
 * it; action callbacks show a loading dialog, call the presenter, and then reload or open another
 * fragment.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import app.toast.UiHelper;

import app.toast.Logger2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.OrderListAdapter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;

import util.ListUtils;
import app.order.view.EmptyOrderListView;
import app.util3.UserDataHelper;
import app.util3.UserPrefs;


import java.util.ArrayList;
import java.util.List;

public class OrderListFragment_all extends MVPBaseFragment<OrderPresenter> {

    @BindView(R.id.rv_my_order)
    RecyclerView rvMyOrder;

    @BindView(R.id.pr_layout)
    SwipeRefreshLayout prLayout;

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;

    /**
     * Stays null until the first bindAdapter call builds it; bindAdapter uses this null check to
     * decide between building and notifying.
     */
    private OrderListAdapter adapter;

    /**
     * Changed in place with clear and addAll and never reassigned, so the instance passed to
     * bindAdapter stays the same one.
     */
    private List<OrderListEntity> orderList = new ArrayList<>();

    /**
     * Null until bindAdapter creates it, so any footer call made before the first bind receives
     * null.
     */
    private LoadMoreWrapper loadMoreWrapper = null;

    /**
     * Next page to request: reset to 1 by refreshData and replaced by entity.getLoadMorePage()
     * after every non-empty page.
     */
    private int pageNo = 1;

    private int userType;
    private int orderType;
    /**
     * Tells showOrderPage whether to append or replace; onLoadMore sets it true and refreshData
     * sets it false, and the initial load sees its default of false.
     */
    private boolean loadingMore = false;

    private String orderName;

    private int pageType;

    @Override
    protected void initData(Bundle arguments) {
        // loadOrders depends on userType and orderType, which initViews reads from the arguments.
        loadOrders();
    }

    @Override
    protected void initViews(Bundle arguments) {
        // Bundle.getInt returns 0 for a missing key, and with userType 0 loadOrders sends no
        // request.
        userType = getArguments().getInt("user_type");
        orderType = getArguments().getInt("type");
        pageType = getArguments().getInt("pageType");
        // Also written to UserPrefs under "pageType"; the adapter gets the same value through
        // bindAdapter.
        UserPrefs.getInstance().put("pageType", pageType);
        orderName = getArguments().getString("name");
        prLayout.setColorSchemeResources(R.color.colorPrimary);
        prLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list_all;
    }

    @Override
    protected void onLoadMore() {
        // Set before the request so the response is appended; pageNo already holds the page named
        // by the last response.
        loadingMore = true;
        Logger2.logDebug("正在加载第: " + pageNo + "页数据.........");
        loadOrders();
    }

    /**
     * 发送查询订单的请求
     */
    private void loadOrders() {
        Logger2.logDebug( "刷新订单列表数据");
        String userId = UserDataHelper.currentUserId();
        // A request goes out only when userType is 1 and orderType is 1 to 5; any other
        // combination sends nothing.
        if (userType == 1)
        {
            // each tab filters the list by its own set of order statuses
            switch (orderType) {
                case 1: //全部
                    // A null status list is used for tab 1; tabs 2 to 5 pass comma-separated
                    // status codes to the presenter.
                    presenter.loadOrderPage(userId, userType, pageNo, null);
                    break;
                case 2:
                    presenter.loadOrderPage(userId, userType,pageNo, "0,1,2");
                    break;
                case 3:
                    presenter.loadOrderPage(userId, userType,pageNo, "3,4,5,6,13,14");
                    break;
                case 4:
                    presenter.loadOrderPage(userId, userType,pageNo, "7,8");
                    break;
                case 5:
                    presenter.loadOrderPage(userId, userType,pageNo, "9,10,11,12");
                    break;
            }
        }
    }

    protected void refreshData() {
        // Both resets are needed: with pageNo left at, say, 3 and loadingMore true, a refresh
        // would append page 3 instead of replacing the list with page 1.
        loadingMore=false;
        pageNo = 1;
        Logger2.logDebug( "pagerNo0="+pageNo);
        loadOrders();
    }
    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(context, new EmptyOrderListView() {
            @Override
            public void showOrderPage(MultiPageEntity<OrderListEntity> entity,int count) {
                // Only a non-cached page stops the refresh spinner, so it keeps spinning while a
                // cached page is shown.
                if (!entity.isCache())  prLayout.setRefreshing(false);

                // report this tab's order count
                Intent countBroadcast = new Intent("refresh_order_progress_count");
                // Sent for every page, including empty ones, tagged with orderType so the receiver
                // can tell which tab the count belongs to.
                countBroadcast.putExtra("order_progress_type",orderType);
                countBroadcast.putExtra("order_progress_count",count);
                getActivity().sendBroadcast(countBroadcast);
                List<OrderListEntity> list = entity.getList();
                if (ListUtils.isNotEmpty(list)) {
                    // The next load-more requests whatever page this response names, not simply
                    // pageNo + 1.
                    pageNo = entity.getLoadMorePage();;
                // Example: the first load of 10 items replaces the list, and a load-more returning
                // 10 more makes it 20.
                if (loadingMore){
                    orderList.addAll(list);
                } else {
                    orderList.clear();
                    orderList.addAll(list);
                    // The footer is reset only when the list is replaced.
                    showLoadMoreFooter(loadMoreWrapper);
                }
                bindAdapter(OrderListFragment_all.this, orderList);
            } else if (loadingMore)
                    showEmptyFooter(loadMoreWrapper);
                else {
                // An empty page on refresh clears the list so the empty wrapper's layout can show;
                // an empty load-more page leaves the list and pageNo unchanged and only switches
                // the footer.
                orderList.clear();
                bindAdapter(OrderListFragment_all.this, orderList);
            }
        }

            @Override
            public void showCarryOrder(OrderListEntity entity) {
                activity.showLoading("删除中...");
                presenter.confirmOrder(UserDataHelper.currentUserId(), entity.getId());
            }

            @Override
            public void showOrderCancel(OrderListEntity entity) {
                activity.showLoading("提交中...");
                String      userId = UserDataHelper.currentUserId();
                presenter.removeOrderItem(userId, entity.getId());
            }

            @Override
            public void showOrderDetail(OrderListEntity entity) {
                activity.showLoading("发送中...");
                String      userId = UserDataHelper.currentUserId();
                // The status argument is 2 when userType is 1 and 1 for any other user type.
                presenter.updateOrderStatus(userId, entity.getId(), userType == 1 ? 2 : 1);
            }
            @Override
            public void showOrderFlag(OrderListEntity entity,boolean flag) {
                // With flag true only a toast is shown; with flag false the final payment fragment
                // opens with this order.
                if(flag){
                    UiHelper.showToast(context, "该版本暂不支持");

                }else {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("OrderListEntity", entity);
                    start(OrderFinalPayMentFragment.newInstance(bundle));
                }
            }

            @Override
            public void showOrderUpdate(OrderListEntity entity) {
                activity.dismissLoading();
                UiHelper.showToast(context, "绑定删除成功");
                // The spinner is switched on by hand because refreshData itself does not show it;
                // the reload then replaces the list with page 1.
                prLayout.setRefreshing(true);
                refreshData();

            }

            @Override
            public void showOrderRemark(OrderListEntity entity) {
                Bundle bundle=new Bundle();
                bundle.putParcelable("order_info", entity);
                start(ToInstallFragment.newInstance(bundle));

            }

            @Override
            public void showOrderSettle(OrderListEntity entity) {
                Bundle bundle=new Bundle();
                bundle.putParcelable("order_info", entity);
                start(ToMeasureFragment.newInstance(bundle));
            }

            @Override
            public void showInvoice(OrderListEntity entity) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("order_info", entity);
                bundle.putInt("user_type", userType);
                bundle.putBoolean("jump", entity.isJump());
                start(OrderProgressFragment.newInstance(bundle));
            }

            @Override
            public void showTabCount(int n) {
                Bundle bundle=new Bundle();
                // The value passed to this callback is stored under "orderId" for the comment
                // fragment.
                bundle.putInt("orderId",n);
                start(OrderCommentFragment.newInstance(bundle));
            }

            @Override
            public void onRequestError() {
                // pageNo and loadingMore are left as they were, so the next load-more retries the
                // same page.
                prLayout.setRefreshing(false);
                activity.dismissLoading();
                showLoadFailedFooter(loadMoreWrapper);
            }

            @Override
            public void onNoNetwork() {
                prLayout.setRefreshing(false);
                activity.dismissLoading();
                showLoadFailedFooter(loadMoreWrapper);
                UiHelper.showNetworkError(activity);
            }

            @Override
            public void showAddress(String msg) {
                activity.dismissLoading();
                UiHelper.showToast(context, msg);
            }

            @Override
            public void showSaleNote(String msg) {
                prLayout.setRefreshing(false);
                showLoadFailedFooter(loadMoreWrapper);
                // A null message falls back to the default failure text.
                UiHelper.showToast(context, msg == null ? "获取订单列表失败!" : msg);
            }

            @Override
            public void showAreaName(String msg) {
                activity.dismissLoading();
                UiHelper.showToast(context, msg);
            }
            @Override
            public void showCount(int count) {
                activity.dismissLoading();
                // Reloads page 1 first and then passes count on to presenter.showLoadingState.
                prLayout.setRefreshing(true);
                refreshData();
                presenter.showLoadingState(count);
            }

            @Override
            public void resetForm() {

                activity.dismissLoading();
                UiHelper.showToast(context, "订单删除成功");
                prLayout.setRefreshing(true);
                refreshData();

            }

            @Override
            public void dismissDialog() {
                activity.dismissLoading();
                UiHelper.showToast(context, "提醒成功");

            }

            @Override
            public void showNotice(String msg) {
                activity.dismissLoading();
                UiHelper.showToast(context, msg == null ? "提交失败请重试!" : msg);
            }
        });
    }

    /**
     * The first call builds the chain OrderListAdapter, then AmountTouchListener as the empty
     * wrapper, then the load-more wrapper, and sets it on the RecyclerView; later calls only
     * notify the outermost wrapper.
     */
    static void bindAdapter(OrderListFragment_all fragment_all, List<OrderListEntity> orderList) {
        if (fragment_all.adapter == null) {
            // The boolean argument is true for userType 2, 3, 5 or 6 and false otherwise, for
            // example for 1.
            fragment_all.adapter = new OrderListAdapter(fragment_all.context, orderList,
                    R.layout.recycler_item_my_order, fragment_all.presenter,
                    fragment_all.userType == 2 || fragment_all.userType == 3 || fragment_all.userType == 5 || fragment_all.userType == 6, fragment_all.orderName, fragment_all.pageType);

            fragment_all.adapter.setOrderListener(new CameraPermissionCallback4(fragment_all));

            fragment_all.rvMyOrder.setLayoutManager(fragment_all.createVerticalLayoutManager());

            EmptyWrapper amountTouchListener = new AmountTouchListener(fragment_all,fragment_all.context,fragment_all.adapter);
            amountTouchListener.setEmptyView(R.layout.view_loading_data_empty);
            // Assigned here, so footer calls receive a non-null wrapper only after the first bind.
            fragment_all.loadMoreWrapper = fragment_all.createLoadMoreWrapper(amountTouchListener, fragment_all.rvMyOrder);
            fragment_all.rvMyOrder.setAdapter(fragment_all.loadMoreWrapper);
            fragment_all.adapter.setLoadMoreWrapper(fragment_all.loadMoreWrapper);
            fragment_all.adapter.setOnItemClickListener((view, position) -> openOrderDetail(fragment_all, view, position));
        } else {
            fragment_all.loadMoreWrapper.notifyDataSetChanged();
        }
}

    public static void openOrderDetail(OrderListFragment_all fragment, View v, int position) {
        Bundle bundle=new Bundle();
        // The item at the clicked position is cast to OrderListEntity and passed to the detail
        // fragment along with userType.
        bundle.putParcelable("order_info", (OrderListEntity) fragment.adapter.getItem(position));
        bundle.putInt("user_type",fragment.userType);
        fragment.start(OrderDetailFragment.newInstance(bundle));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
