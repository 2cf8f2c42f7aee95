/*
 * Shows the signed-in user's orders as a paged RecyclerView with pull-to-refresh. loadOrderList
 * turns userType and orderType into a status filter and asks the presenter for page pageNo. The
 * presenter answers through the anonymous view built in createPresenter, which replaces or appends
 * to orderList depending on isLoadMore and then calls refreshAdapter. pageNo, isLoadMore and
 * orderList are shared by these steps. A posted "refresh_order_list" string restarts loading from
 * page one. The other callbacks report the results of order actions by toast, by reloading the
 * list, or by starting another fragment on the parent, which must be a BaseFragment.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.MiscHelpers;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.fragmentation.anim.DefaultNoAnimator;
import com.renvafen.fragmentation.anim.FragmentAnimator;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.CustomPayAdapter_copy;
import com.garretro.hm.hmyouzhu.adapter.OrderListAdapter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;

import app.util3.UserDataHelper;
import app.util3.UserPrefs;
import app.toast.Logger2;
import app.toast.UiHelper;
import app.order.view.EmptyOrderListView;
import util.ListUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//订单列表

public class OrderListFragment extends MVPBaseFragment<OrderPresenter> {

    /**
     * Assigned by OrderListFragment_ViewBinding and set back to null when the view is unbound.
     */
    @BindView(R.id.rv_my_order)
    RecyclerView rvMyOrder;
    @BindView(R.id.pr_layout)
    SwipeRefreshLayout prLayout;

    /**
     * A value of 1 takes the first branch of loadOrderList and any other value takes the default
     * branch; values 2, 3, 5 and 6 pass true as the adapter's boolean flag.
     */
    private int userType;
    private OrderListAdapter adapter;
    //订单集合
    private List<OrderListEntity> orderList = new ArrayList<>();
    /**
     * Stays null until refreshAdapter first builds the adapter chain; the footer helpers in the
     * presenter callbacks receive whatever it holds at that moment.
     */
    private LoadMoreWrapper loadMoreWrapper = null;
    /**
     * Page to request next: reset to 1 by refreshData and onLazyInitView, and taken from
     * getLoadMorePage after each non-empty page.
     */
    private int pageNo = 1;
    /**
     * True after onLoadMore and false after refreshData; showOrderPage uses it to choose between
     * appending and replacing the list.
     */
    private boolean isLoadMore = false;
    // 订单列表回调
    private OrderListCallback listener;
    /**
     * Read from the "type" argument; together with userType it selects the status filter sent to
     * the presenter.
     */
    private int orderType;
    private int pageType;
    private String name;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initData(Bundle data) {
        // 判断是司机订单还是用户订单
        userType = getArguments().getInt("user_type");
        orderType = getArguments().getInt("type");

        pageType = getArguments().getInt("pageType");
        // Also saved under "pageType" in UserPrefs, so the value can be read outside this
        // fragment's arguments.
        UserPrefs.getInstance().put("pageType",pageType);

        name = getArguments().getString("name");

        prLayout.setColorSchemeResources(R.color.colorPrimary);
        // A swipe goes through refreshData, so paging restarts at page one rather than continuing.
        prLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        // Paired with the unregister in onDestroyView, so updateAction receives posted String
        // events only while this view exists.
        EventBus.getDefault().register(this);
    }


    /**
     * Only "refresh_order_list" does anything; every other string is ignored. The reload waits 100
     * ms, then shows the spinner and refreshes on the main thread.
     */
    @Subscribe
    public void updateAction(String string) {
        Logger2.logWarn("update");
        switch (string) {
            case "refresh_order_list":
                Observable.timer(100, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long data) {
                                // The view may have been unbound during the delay, which leaves
                                // prLayout null; in that case the refresh is skipped.
                                if (prLayout != null) {
                                    prLayout.setRefreshing(true);
                                    refreshData();
                                }
                            }
                        });
                break;
        }
    }

    // 刷新列表数据
    private void refreshAdapter(List<OrderListEntity> orderList) {
        // The adapter is built once for each view and keeps a reference to orderList. orderList is
        // only cleared and refilled, never reassigned, so later calls just notify the outermost
        // wrapper.
        if (adapter == null || rvMyOrder.getAdapter() != loadMoreWrapper) {
            // The chain is OrderListAdapter inside OrderListEmptyWrapper inside LoadMoreWrapper.
            // Only the outer wrapper is set on the RecyclerView, and that identity is what the
            // rebuild check above compares.
            adapter = new OrderListAdapter(context, orderList, R.layout.recycler_item_my_order, presenter, userType == 2 || userType == 3 || userType == 5 || userType == 6, name, pageType);
            adapter.setOrderListener(new OrderListItemClickListener(OrderListFragment.this));
            rvMyOrder.setLayoutManager(createVerticalLayoutManager());
            EmptyWrapper emptyWrapper = new OrderListEmptyWrapper(OrderListFragment.this, context, adapter);
            // The empty wrapper shows this layout when the inner adapter has no items.
            emptyWrapper.setEmptyView(R.layout.view_loading_data_empty);
            loadMoreWrapper = createLoadMoreWrapper(emptyWrapper,rvMyOrder);
            rvMyOrder.setAdapter(loadMoreWrapper);
            // The adapter keeps the same wrapper instance that is set on the RecyclerView.
            adapter.setLoadMoreWrapper(loadMoreWrapper);
            adapter.setOnItemClickListener(new OrderListClickHandler(OrderListFragment.this, 3));
        } else {
            // Notifying the outer wrapper makes every layer re-read the shared orderList.
            loadMoreWrapper.notifyDataSetChanged();
        }
    }

    // 列表项点击，跳转订单详情
    public static void onItemClick(OrderListFragment orderListFragment, View view, int position) {
        // 点击商品订单跳转
        Bundle args = MiscHelpers.bundleWithParcelable("order_info",
                (OrderListEntity) orderListFragment.adapter.getItem(position));
        // The parent fragment must be a BaseFragment, or the cast throws. The position indexes the
        // inner adapter.
        args.putInt("user_type", orderListFragment.userType);
        ((BaseFragment) orderListFragment.getParentFragment()).start(OrderDetailFragment.newInstance(args));
    }

    @Override
    protected void onLoadMore() {
        // pageNo already holds the page returned by the previous response, so this requests that
        // next page and marks the result to be appended.
        isLoadMore = true;
        Logger2.logWarn("正在加载第: " + pageNo + "页数据.........");
        loadOrderList();
    }

    // 按用户类型和订单类型加载订单列表
    private void loadOrderList() {
        Logger2.logWarn("刷新订单列表数据");
        // The current user id goes into every request made below.
        String userId = UserDataHelper.currentUserId();
        // Example: userType 1 with orderType 3 sends "3,4,5,6,13,14". With any other userType
        // there is no case for orderType 1, and an orderType outside 1 to 5 matches no case, so no
        // request is made and no presenter callback follows.
        switch (userType) {
            case 1:  // 用户
                switch (orderType) {
                    case 1: // 全部
                        // "-1" is sent as the status list for the all-orders tab.
                        presenter.loadOrderPage(userId, userType, pageNo,"-1");
                        break;
                    case 2: // 待付款 有司机接单 等待司机联系   0 1 2
                        presenter.loadOrderPage(userId, userType, pageNo,"0,1,2");
                        break;
                    case 3: // 未安装 待安装 安装中   3 4 5 6 13 14
                        presenter.loadOrderPage(userId, userType, pageNo,"3,4,5,6,13,14");
                        break;
                    case 4: // 已安装 退货申请中  7 8
                        presenter.loadOrderPage(userId, userType, pageNo,"7,8");
                        break;
                    case 5: // 已完成 等待评论 交易完成 完成评论  9 10 11 12
                        presenter.loadOrderPage(userId, userType, pageNo,"9,10,11,12");
                        break;
                }
                break;
            default: // 司机
                switch (orderType) {
                    case 2: // 待接单 司机端  1 2
                        presenter.loadOrderPage(userId, userType, pageNo,"1,2");
                        break;
                    case 3: // 待安装 司机端  11 14
                        presenter.loadOrderPage(userId, userType, pageNo,"11,14");
                        break;
                    case 4: // 已安装 司机端  8 9 11
                        presenter.loadOrderPage(userId, userType, pageNo,"8,9,11");
                        break;
                    case 5: // 已完成 司机端  10 12
                        presenter.loadOrderPage(userId, userType, pageNo,"10,12");
                        break;
                }
                break;
        }
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(context, new EmptyOrderListView() {
            @Override
            public void showOrderPage(MultiPageEntity<OrderListEntity> pageEntity, int tabType) {
                // A cached page leaves the spinner running; only a non-cached page stops it.
                if (!pageEntity.isCache()) {
                    prLayout.setRefreshing(false);
                }
                // 通知更新订单数量
                Intent intent = new Intent("refresh_order_progress_count");
                intent.putExtra("order_progress_type", orderType);
                intent.putExtra("order_progress_count", tabType);
                getActivity().sendBroadcast(intent);

                List<OrderListEntity> data = pageEntity.getList();
                // Example: a refresh returns 10 items with load-more page 2, so the list is
                // replaced, the footer is shown and the next onLoadMore asks for page 2. An empty
                // load-more page keeps the list and shows the empty footer. An empty refresh
                // clears the list, so the empty view appears.
                if (ListUtils.isNotEmpty(data)) {
                    pageNo = pageEntity.getLoadMorePage();
                    if (isLoadMore) {
                        orderList.addAll(data);
                    } else {
                        orderList.clear();
                        orderList.addAll(data);
                        // The footer is reset only when the first page replaces the list.
                        showLoadMoreFooter(loadMoreWrapper);
                    }
                    refreshAdapter(orderList);
                } else {
                    if (isLoadMore) {
                        showEmptyFooter(loadMoreWrapper);
                    } else {
                        orderList.clear();
                        refreshAdapter(orderList);
                    }
                }
            }

            @Override
            public void showNotice(String s) {
                activity.dismissLoading();
                // A null message falls back to the fixed failure text.
                UiHelper.showToast(context, s == null ? "提交失败请重试!" : s);
            }

            @Override
            public void onNoNetwork() {
                // Network failures and request errors both stop the spinner, hide the loading
                // dialog and switch the footer to its failed state.
                prLayout.setRefreshing(false);
                activity.dismissLoading();
                showLoadFailedFooter(loadMoreWrapper);
                UiHelper.showNetworkError(activity);
            }

            @Override
            public void onRequestError() {
                prLayout.setRefreshing(false);
                activity.dismissLoading();
                showLoadFailedFooter(loadMoreWrapper);
            }

            @Override
            public void showSaleNote(String info) {
                prLayout.setRefreshing(false);
                showLoadFailedFooter(loadMoreWrapper);
                UiHelper.showToast(context, info == null ? "获取订单列表失败!" : info);
            }

            @Override
            public void showInvoice(OrderListEntity data) {
                // Opens OrderProgressFragment with the order, its jump flag and the user type.
                Bundle args = MiscHelpers.bundleWithParcelable("order_info", data);
                args.putBoolean("jump", data.isJump());
                args.putInt("user_type", userType);
                ((BaseFragment) getParentFragment()).start(OrderProgressFragment.newInstance(args));
            }

            @Override
            public void showOrderFlag(OrderListEntity data, boolean jump) {

                // When jump is true only a toast is shown; otherwise the payment screen opens only
                // if the login check passes.
                if (jump) {
                    UiHelper.showToast(context, "该版本暂不支持");
                } else {
                    if (UserPrefs.getInstance().checkLogin(activity )) {
                        Bundle args = MiscHelpers.bundleWithParcelable("OrderListEntity", data);
                        ((BaseFragment) getParentFragment()).start(OrderFinalPayMentFragment.newInstance(args));
                    }
                }
            }


            @Override
            public void showOrderDetail(OrderListEntity data) {
                activity.showLoading("发送中...");
                String userId = UserDataHelper.currentUserId();
                // The last argument is 2 when userType is 1 and 1 for every other type.
                presenter.updateOrderStatus(userId, data.getId(), userType == 1 ? 2 : 1);
            }

            //用户绑定
            @Override
            public void showOrderUpdate(OrderListEntity data) {
                activity.dismissLoading();
                UiHelper.showToast(context, "绑定删除成功");
                // After the action succeeds, the spinner is shown and the list reloads from page
                // one so it reflects the change.
                prLayout.setRefreshing(true);
                refreshData();
            }

            @Override
            public void showCarryOrder(OrderListEntity data) {
                activity.showLoading("删除中...");
                String userId = UserDataHelper.currentUserId();
                // The loading dialog stays up until a later callback, such as resetForm or
                // showNotice, dismisses it.
                presenter.confirmOrder(userId, data.getId());
            }

            @Override
            public void showTabCount(int type) {
                Bundle args = MiscHelpers.bundleWithInt("orderId", type);
                ((BaseFragment) getParentFragment()).start(OrderCommentFragment.newInstance(args));
            }

            @Override
            public void resetForm() {
                activity.dismissLoading();
                UiHelper.showToast(context, "订单删除成功");
                prLayout.setRefreshing(true);
                refreshData();
            }


            @Override
            public void showCount(int count) {
                activity.dismissLoading();
                prLayout.setRefreshing(true);
                refreshData();
                // The list reloads first, and then the count is passed on to the presenter.
                presenter.setLoadingState(count);
            }


            @Override
            public void showOrderRemark(OrderListEntity data) {
                Bundle args = MiscHelpers.bundleWithParcelable("order_info", data);
                ((BaseFragment) getParentFragment()).start(ToInstallFragment.newInstance(args));
            }

            @Override
            public void showOrderSettle(OrderListEntity data) {
                Bundle args = MiscHelpers.bundleWithParcelable("order_info", data);
                ((BaseFragment) getParentFragment()).start(ToMeasureFragment.newInstance(args));
            }

            @Override
            public void showAreaName(String name) {
                activity.dismissLoading();
                UiHelper.showToast(context, name);
            }

            @Override
            public void showAddress(String msg) {
                activity.dismissLoading();
                UiHelper.showToast(context, msg);
            }

            @Override
            public void showOrderCancel(OrderListEntity data) {
                activity.showLoading("提交中...");
                String userId = UserDataHelper.currentUserId();
                // Shows a loading dialog and sends the user id with the order id to the presenter.
                presenter.removeOrderItem(userId, data.getId());
            }

            @Override
            public void showRange(int orderId, int type) {
                // The order id is passed as a string. The static lists in CustomPayAdapter_copy
                // are cleared before the screen starts, so entries from an earlier visit are not
                // carried over.
                Bundle args = MiscHelpers.bundleWithInt("type", type);
                args.putString("orderId", "" + orderId);
                BaseFragment f = (BaseFragment) getParentFragment();
                CustomPayFragment_copy fragment_copy = new CustomPayFragment_copy();
                fragment_copy.setArguments(args);
                CustomPayAdapter_copy.photoLists.clear();
                CustomPayAdapter_copy.selectedLists.clear();
                f.start(fragment_copy);
            }

            @Override
            public void dismissDialog() {
                activity.dismissLoading();
                UiHelper.showToast(context, "提醒成功");
            }
        });
    }

    // 刷新数据
    protected void refreshData() {
        // Clearing isLoadMore makes the response replace orderList instead of appending to it.
        isLoadMore = false;
        pageNo = 1;
        Logger2.logWarn("pagerNo0=" + pageNo);
        loadOrderList();
    }



    /**
     * Returns this so the call can be chained after construction.
     */
    public OrderListFragment setListener(OrderListCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected FragmentAnimator createFragmentAnimator() {
        // Fragment transitions run without animation.
        return new DefaultNoAnimator();
    }

    // 订单列表回调
    public interface OrderListCallback {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls rvMyOrder and prLayout; the delayed refresh in updateAction checks
        // prLayout for this reason.
        unbinder.unbind();
        listener = null;
        // Stops event delivery for this view, matching the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        pageNo = 1;
        loadOrderList();
    }

    @Override
    public void onResume() {
        // The resume and start overrides only log.
        super.onResume();
        Logger2.logWarn("onresume");
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger2.logWarn("onstart");
    }


}
