/*
 * Shows the current user's points history as a paged list with pull-to-refresh and load-more.
 * Requests go through WalletPresenter.loadPointList with currentPage, and results come back
 * through showPointList. showPointList either replaces or appends to pointList depending on
 * loadingMore, then calls bindPointList, which builds the adapter chain once or notifies it.
 * onLoadMore sets loadingMore and asks for currentPage, refreshData restarts at page 1, and the
 * error callbacks stop the spinner and put the load-more footer into its failed state. Only the
 * points callbacks of WalletView do anything here.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.PointListAdapter;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.BankCardEntity;
import com.garretro.hm.hmyouzhu.model.BillListEntity;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.OrderPayEntity;
import com.garretro.hm.hmyouzhu.model.PointListEntity;
import com.garretro.hm.hmyouzhu.model.QualityCardEntity;

import java.util.ArrayList;
import java.util.List;

import app.util3.UserDataHelper;

import app.callback.WalletView;
import app.callback.WalletPresenter;
import app.callback.WalletPopListener;
import app.callback.WalletItemClickListener;

import app.toast.UiHelper;

import util.ListUtils;

public class PointsDetailFragment extends MVPBaseFragment implements WalletView {
    public static final int INITIAL_PAGE = 0;
    @BindView(R.id.pr_layout)
    SwipeRefreshLayout prLayout;
    @BindView(R.id.rv_point_list)
    RecyclerView rvPointList;
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;

    /**
     * Updated in place with clear and addAll; the adapter is built once with this instance and
     * afterwards only notified.
     */
    private List<PointListEntity> pointList = new ArrayList<>();

    private PointListAdapter pointListAdapter;
    /**
     * Outermost adapter of the list, null until the first bindPointList; after that, footer
     * changes and notifications go through it.
     */
    private LoadMoreWrapper loadMoreWrapper = null;
    /**
     * Page to request next: it starts at 1, and each non-empty response replaces it with
     * page.getLoadMorePage(). For example, if the first page reports 2, the next onLoadMore asks
     * for page 2.
     */
    private int currentPage = 1;
    /**
     * Decides in showPointList whether a response is appended (true) or replaces the list (false).
     */
    private boolean loadingMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_points_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new WalletPresenter(context, this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new WalletPopListener(this, 3));
        prLayout.setColorSchemeResources(R.color.colorPrimary);
        prLayout.setOnRefreshListener(new PointsBillRefreshListener(this, 0));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((WalletPresenter) presenter).loadPointList(UserDataHelper.currentUserId(), currentPage);
    }

    @Override
    protected void onLoadMore() {
        // Set before the request so that its response is appended rather than replacing the list.
        loadingMore = true;
        // 拼接当前加载页码的提示文本
        android.support.v4.media.CommonHelpers.logWithNumber(android.support.v4.media.CommonHelpers.newBuilder("正在加载第: "),
                currentPage, "页数据.........");
        ((WalletPresenter) presenter).loadPointList(UserDataHelper.currentUserId(), currentPage);
    }

    protected void refreshData() {
        // Clearing the flag and restarting at page 1 makes the response replace the whole list.
        loadingMore = false;
        currentPage = 1;
        ((WalletPresenter) presenter).loadPointList(UserDataHelper.currentUserId(), currentPage);
    }

    /**
     * Always called with this.pointList, so the parameter and the field are the same list.
     */
    private void bindPointList(List<PointListEntity> pointList) {
        if (pointListAdapter == null) {
            // The first call builds PointListAdapter inside an EmptyWrapper inside a
            // LoadMoreWrapper; later calls go straight to notifying the outer wrapper.
            pointListAdapter = new PointListAdapter(context, pointList,
                    R.layout.recycler_item_points_detail);
            rvPointList.setLayoutManager(createVerticalLayoutManager());
            // When the list is empty, this wrapper shows view_loading_data_empty and sets its
            // title to a no-data text.
            EmptyWrapper emptyWrapper = new EmptyWrapper(context, pointListAdapter) {
                @Override
                public void onBindEmptyView(View parentView) {
                    TextView tvTitle = parentView.findViewById(R.id.tv_empty_title);
                    tvTitle.setText("暂无数据");
                }
            };
            emptyWrapper.setEmptyView(R.layout.view_loading_data_empty);
            loadMoreWrapper = createLoadMoreWrapper(emptyWrapper, rvPointList);
            rvPointList.setAdapter(loadMoreWrapper);
            pointListAdapter.setOnItemClickListener(WalletItemClickListener.POINTS);
        } else loadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings are released after super.onDestroyView; the unbinder throws if this runs twice
        // for the same binding.
        unbinder.unbind();
    }

    @Override
    public void showPointList(MultiPageEntity<PointListEntity> page) {
        // A cached page does not stop the refresh spinner, so it stays on until the network result
        // arrives.
        if (!page.isCache()) prLayout.setRefreshing(false);
        List<PointListEntity> pointList = page.getList();
        if (ListUtils.isNotEmpty(pointList)) {
            // Only a non-empty page moves the page counter; an empty one leaves it where it was.
            currentPage = page.getLoadMorePage();
            if (loadingMore) this.pointList.addAll(pointList);
            else {
                this.pointList.clear();
                this.pointList.addAll(pointList);
                // A new first page resets the footer so activity more can start again after an
                // earlier end or failure.
                showLoadMoreFooter(loadMoreWrapper);
            }
            bindPointList(this.pointList);
        } else {
            // An empty load-more response keeps the rows already shown and switches the footer to
            // its empty state. An empty first page or refresh instead clears the list so the empty
            // view appears.
            if (loadingMore) showEmptyFooter(loadMoreWrapper);
            else {
                this.pointList.clear();
                bindPointList(this.pointList);
            }
        }
    }

    @Override
    public void showPointError(String message) {
        prLayout.setRefreshing(false);
        // currentPage is left unchanged, so a retry asks for the same page again.
        showLoadFailedFooter(loadMoreWrapper);
        // Falls back to a fixed text when the presenter gives no message.
        UiHelper.showToast(context, message == null ? "获取明细失败" : message);
    }

    @Override
    public void onRequestError() {
        prLayout.setRefreshing(false);
        // Also hides the activity's loading dialog, which showPointError does not do.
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

    /**
     * The remaining WalletView callbacks are empty here, since this fragment only requests the
     * point list.
     */
    @Override
    public void showBankCardError(String message) {
    }

    @Override
    public void showBankCards(List<BankCardEntity> bankCards) {
    }

    @Override
    public void showBillError(String message) {
    }

    @Override
    public void showBillList(MultiPageEntity<BillListEntity> page) {
    }

    @Override
    public void showBindCardError(String message) {
    }

    @Override
    public void onBindCardSuccess() {
    }

    @Override
    public void showQualityCardError(String message) {
    }

    @Override
    public void showQualityCards(List<QualityCardEntity> qualityCards) {
    }

    @Override
    public void showWithdrawError(String message) {
    }

    @Override
    public void onWithdrawSuccess() {
    }

    @Override
    public void showPasswordError(String message) {
    }

    @Override
    public void onPasswordSuccess() {
    }

    @Override
    public void showOrderError(String message) {
    }

    @Override
    public void onOrderCreated(OrderPayEntity orderPay, int payMode) {
    }
}
