/*
 * Shows the user's wallet bills as a paged list with pull-to-refresh and load-more. initData and
 * refreshBills request page 1 in replace mode, and onLoadMore requests the stored page in append
 * mode. The loadingMore flag set by those calls tells showBillList whether to append or replace.
 * The RecyclerView adapter chain is built on the first result and only notified afterwards. Errors
 * stop the refresh spinner and show the failed footer.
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
import com.garretro.hm.hmyouzhu.adapter.BillListAdapter;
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

import util.ListUtils;
import app.util3.UserDataHelper;

import app.callback.WalletItemClickListener;
import app.callback.WalletPopListener;
import app.callback.WalletPresenter;
import app.callback.WalletView;

import app.toast.UiHelper;

public class WalletBillFragment extends MVPBaseFragment implements WalletView {
    public static final int defaultType = 0;

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;

    @BindView(R.id.rv_bill_list)
    RecyclerView rvBillList;

    @BindView(R.id.pr_layout)
    SwipeRefreshLayout prLayout;

    /**
     * The one list instance handed to the adapter. It is changed in place with clear and addAll,
     * so the adapter always sees the current items.
     */
    private List<BillListEntity> billList = new ArrayList<>();

    private BillListAdapter billAdapter;
    /**
     * Null until the first showBillList builds the adapter chain.
     */
    private LoadMoreWrapper loadMoreWrapper = null;

    /**
     * Next page to request: 1 at start and after refresh, otherwise taken from getLoadMorePage of
     * the last non-empty result.
     */
    private int page = 1;
    /**
     * Set true by onLoadMore and back to false only by refreshBills, so it stays true between
     * consecutive load-more requests.
     */
    private boolean loadingMore = false;

    /**
     * The first call wraps BillListAdapter in EmptyWrapper and then LoadMoreWrapper and sets that
     * on the RecyclerView. Later calls only notify the outer wrapper. The parameter shadows the
     * field, and callers pass the field itself.
     */
    private void setupAdapter(List<BillListEntity> billList) {
        if (billAdapter == null) {
            billAdapter = new BillListAdapter(context, billList, R.layout.recycler_item_wallet_bill);
            rvBillList.setLayoutManager(createVerticalLayoutManager());
            EmptyWrapper emptyWrapper = new EmptyWrapper(context, billAdapter) {
                @Override
                public void onBindEmptyView(View emptyView) {
                    TextView tvEmptyTitle = emptyView.findViewById(R.id.tv_empty_title);
                    tvEmptyTitle.setText("暂无数据");
                }
            };
            // EmptyWrapper shows this layout while the list has no items, and onBindEmptyView
            // fills in its title.
            emptyWrapper.setEmptyView(R.layout.view_loading_data_empty);
            loadMoreWrapper = createLoadMoreWrapper(emptyWrapper, this.rvBillList);
            rvBillList.setAdapter(loadMoreWrapper);

            billAdapter.setOnItemClickListener(WalletItemClickListener.BILL);
        } else {
            loadMoreWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void showBillList(MultiPageEntity<BillListEntity> bills) {
        // Cached results leave the spinner running, so it stops only when a fresh result arrives.
        if (!bills.isCache()) {
            prLayout.setRefreshing(false);
        }
        List<BillListEntity> billList = bills.getList();
        // A non-empty result is appended when activity more and replaces the list on refresh. An
        // empty result while activity more keeps the items and shows the end footer. An empty
        // result on refresh clears the list so the empty view shows.
        if (ListUtils.isNotEmpty(billList)) {
            page = bills.getLoadMorePage();
            if (loadingMore) {
                this.billList.addAll(billList);
            } else {
                this.billList.clear();
                this.billList.addAll(billList);
                // On refresh the load-more footer is restored, because an earlier empty page may
                // have left the end footer showing.
                showLoadMoreFooter(loadMoreWrapper);
            }
            setupAdapter(this.billList);
        } else {
            if (loadingMore) {
                showEmptyFooter(loadMoreWrapper);
            } else {
                this.billList.clear();
                setupAdapter(this.billList);
            }
        }
    }

    @Override
    public void showBillError(String err) {
        // Also marks the footer as failed.
        prLayout.setRefreshing(false);
        showLoadFailedFooter(loadMoreWrapper);
        UiHelper.showToast(context, err == null ? "获取明细失败!" : err);
    }

    @Override
    public void onRequestError() {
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
    protected void initData(Bundle savedInstanceState) {
        ((WalletPresenter) presenter).loadBillList(UserDataHelper.currentUserId(), page);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new WalletPopListener(this, 4));
        prLayout.setColorSchemeResources(R.color.colorPrimary);
        prLayout.setOnRefreshListener(new PointsBillRefreshListener(this, 1));
    }

    @Override
    protected BasePresenter createPresenter() {
        return new WalletPresenter(context, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet_bill;
    }

    @Override
    protected void onLoadMore() {
        loadingMore = true;
        // Logs which page number is about to be requested.
        android.support.v4.media.CommonHelpers.logWithNumber(android.support.v4.media.CommonHelpers.newBuilder("正在加载第: "),
                page, "页数据.........");
        ((WalletPresenter) presenter).loadBillList(UserDataHelper.currentUserId(), page);
    }

    /**
     * Resets to replace mode and page 1, so the next result replaces the whole list.
     */
    protected void refreshBills() {
        loadingMore = false;
        page = 1;
        ((WalletPresenter) presenter).loadBillList(UserDataHelper.currentUserId(), page);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The card, order, point, password and withdraw callbacks of WalletView do nothing on this
     * screen.
     */
    @Override
    public void showBankCards(List<BankCardEntity> cards) {
    }

    @Override
    public void showBankCardError(String err) {
    }

    @Override
    public void showQualityCards(List<QualityCardEntity> cards) {
    }

    @Override
    public void showQualityCardError(String err) {
    }

    @Override
    public void onOrderCreated(OrderPayEntity order, int type) {
    }

    @Override
    public void showPointList(MultiPageEntity<PointListEntity> points) {
    }

    @Override
    public void showPointError(String err) {
    }

    @Override
    public void showOrderError(String err) {
    }

    @Override
    public void showPasswordError(String err) {
    }

    @Override
    public void onPasswordSuccess() {
    }

    @Override
    public void onBindCardSuccess() {
    }

    @Override
    public void showBindCardError(String err) {
    }

    @Override
    public void showWithdrawError(String err) {
    }

    @Override
    public void onWithdrawSuccess() {
    }
}
