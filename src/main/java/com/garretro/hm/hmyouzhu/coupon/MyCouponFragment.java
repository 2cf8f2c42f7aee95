/*
 * Shows the signed-in user's coupons as a paged list with pull-to-refresh and load-more. The
 * fields page, loadingMore, couponPage and coupons hold the paging state. Every request goes
 * through loadCoupons, and its success handler either replaces or extends coupons and hands the
 * result to showCoupons. Refresh and clearing invalid coupons both reset page to 1 and reload.
 * Load-more stops once the last response reported the final page. A clear button asks for
 * confirmation and then deletes expired or used coupons on the server.
 */
package com.garretro.hm.hmyouzhu.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.widget.AppTitleBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.coupon.bean.CouponBean;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;

import java.util.ArrayList;
import java.util.List;

import util.ListUtils;
import app.dialog.AlertDialog2;
import app.util3.UserDataHelper;
import io.reactivex.disposables.Disposable;
import app.ui.listeners.NavClickListener;
import app.net.ApiClient;
import app.net.ApiSubscriber;
import app.toast.UiHelper;
import app.toast.Logger2;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class MyCouponFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.appbar)
    AppTitleBar appTitleBar;
    private MyCouponAdapter adapter;
    @BindView(R.id.smart_refresh_layout)
    RefreshLayout refreshLayout;
    /**
     * This is the list the adapter shows after the first load. It is cleared and refilled in
     * place, so the adapter sees the changes once notified.
     */
    private List<CouponBean> coupons = new ArrayList<>();
    @BindView(R.id.tv_coupon_epty)
    TextView tv_coupon_epty;
    @BindView(R.id.tv_clear)
    TextView tv_clear;
    private ClassicsFooter footer;
    /**
     * The most recent page response. Load-more reads its last-page flag to decide whether to
     * request again.
     */
    private MultiPageEntity<CouponBean> couponPage;
    public static final int START_PAGE_FLAG = 0;
    /**
     * True from a load-more gesture until its response or error arrives. It decides whether
     * results are appended or replace the list.
     */
    private boolean loadingMore = false;
    /**
     * The page number the next request sends. It starts at 1 and, after a non-empty response,
     * moves to the server's load-more page.
     */
    private int page = 1;

    @Override
    protected void initTitleBar(Bundle savedInstanceState) {
        appTitleBar.setLeftLayoutClickListener(new NavClickListener(this, 3));
        // Only the confirm button runs the deletion. Cancelling leaves the list unchanged.
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog2 dialog = new AlertDialog2(context);
                dialog.createDialog();
                dialog.setTitle("提示");
                dialog.setMessage("确认清除已失效的优惠券?");
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteInvalidCoupons();
                    }
                });
                dialog.setNegativeButton("取消", null);
                dialog.show();
            }
        });
        footer = new ClassicsFooter(context, null);
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context, null));
        //刷新加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                loadingMore = true;
                Logger2.logError("正在加载第: " + page + "页数据.........");
                // Once the previous response was the last page, the footer is marked as having no
                // more data and no request is sent. Otherwise page already holds the next page
                // number.
                if (couponPage != null && couponPage.isIsLastPage()) {
                    refreshLayout.setNoMoreData(true);//是否全部加载完成
                } else {
                    loadCoupons();
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Resetting page to 1 makes the success handler clear the list and show only the
                // first page.
                page = 1;
                loadingMore = false;
                loadCoupons();
            }
        });
        // The loading dialog opened here is closed by the success or error handler of this first
        // request.
        activity.showLoading("请稍等...");
        loadCoupons();
    }

    public void showCoupons(List<CouponBean> coupons) {
        // A null or empty list shows the empty-state text. The adapter still receives the list.
        if (coupons == null || coupons.size() == 0) {
            tv_coupon_epty.setVisibility(View.VISIBLE);
        } else {
            tv_coupon_epty.setVisibility(View.GONE);
        }
        // The first call creates the adapter and a vertical layout manager around the given list.
        // Later calls hand over the new list and redraw every row.
        if (adapter == null) {
            adapter = new MyCouponAdapter(context, coupons, R.layout.my_coupon_item);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setDataList(coupons);
            adapter.notifyDataSetChanged();
        }
    }

    public void deleteInvalidCoupons() {
        activity.showLoading("请稍等...");
        // Asks the server to clear the current user's invalid coupons. If the server reports
        // failure, only the loading dialog is closed and the list is not reloaded.
        ApiClient.getApiService().clearInvalidCoupons(UserDataHelper.currentUserId())
                .compose(new IoSchedulerTransformer<>())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Object o) {
                        HttpResult httpResult = (HttpResult) o;
                        MyCouponFragment.this.activity.dismissLoading();
                        if (httpResult.isSuccess()) {
                            UiHelper.showToast(MyCouponFragment.this.context, httpResult.getMsg());
                            // After a successful clear, the server's message is shown and the list
                            // reloads from page 1 as a fresh list.
                            page = 1;
                            loadingMore = false;
                            loadCoupons();
                        }
                    }

                    @Override
                    public void onComplete() {
                        MyCouponFragment.this.activity.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        MyCouponFragment.this.activity.dismissLoading();
                    }
                });
    }

    public void loadCoupons() {
        ApiClient.getApiService().getCouponList(page)
                .compose(new IoSchedulerTransformer<>())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Object o) {
                        HttpResult httpResult = (HttpResult) o;
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        if (page == 1) {
                            coupons.clear();
                        }
                        couponPage = (MultiPageEntity) httpResult.getData();
                        // Example: with lastPage 3 and page 4, the list is dropped. The response
                        // is then handled as empty, and load-more marks no more data.
                        if (couponPage != null && couponPage.isIsLastPage() && page > couponPage.getLastPage()) {
                            couponPage.setList(null);
                        }
                        MyCouponFragment.this.activity.dismissLoading();
                        if (couponPage != null) {
                            List<CouponBean> couponBeanList = couponPage.getList();
                            if (ListUtils.isNotEmpty(couponBeanList)) {
                                // page only moves forward when items arrived, so an empty or
                                // failed response leaves it where it was.
                                page = couponPage.getLoadMorePage();
                                // Load-more appends the new items to what is shown. Any other load
                                // replaces the list with this page.
                                if (loadingMore) {
                                    coupons.addAll(couponBeanList);
                                    loadingMore = false;
                                    refreshLayout.finishLoadMore();
                                } else {
                                    coupons.clear();
                                    coupons.addAll(couponBeanList);
                                }
                                showCoupons(coupons);
                            } else {
                                // An empty page during load-more ends the footer animation and
                                // marks it as having no more data.
                                if (loadingMore) {
                                    refreshLayout.finishLoadMore();
                                    footer.setNoMoreData(true);
                                    loadingMore = false;
                                } else {
                                    coupons.clear();
                                    // The adapter is given the empty response list here rather
                                    // than coupons, so the empty-state text appears.
                                    showCoupons(couponBeanList);
                                }
                            }
                        } else {
                            // Null page data is handled like an empty page. In a fresh load,
                            // showCoupons receives null.
                            if (loadingMore) {
                                refreshLayout.finishLoadMore();
                                footer.setNoMoreData(true);
                                loadingMore = false;
                            } else {
                                showCoupons(null);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        MyCouponFragment.this.activity.dismissLoading();
                        // Both the refresh and load-more indicators are stopped and loadingMore is
                        // cleared. Because page does not change on failure, a retry asks for the
                        // same page again.
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        if (loadingMore) {
                            refreshLayout.finishLoadMore();
                            loadingMore = false;
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_coupon;
    }
}
