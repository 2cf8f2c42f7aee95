/*
 * Shows the current user's repair records as a paged list with pull-to-refresh and load-more, and
 * opens a record's detail screen when it is tapped. Each request sends the current user id and the
 * page field to the presenter. Results come back in showRepairPage, which either appends to
 * repairList or replaces it, depending on loadingMore. The adapter chain is built on the first
 * result: the list adapter inside an empty-view wrapper, inside a load-more wrapper. Failures stop
 * the refresh spinner and switch the footer to its failed state.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.RepairListAdapter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.RepairListEntity;

import app.order.view.EmptyOrderListView;
import app.toast.UiHelper;
import app.util3.UserDataHelper;
import util.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 维修记录
 */
public class RepairListFragment extends MVPBaseFragment<OrderPresenter> {
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.rv_repair_list)
    RecyclerView rvRepairList;
    @BindView(R.id.pr_layout)
    SwipeRefreshLayout prLayout;

    /**
     * The adapter is given this same list instance, so it is changed in place with clear and
     * addAll, never reassigned; notifyDataSetChanged then shows the changes.
     */
    private List<RepairListEntity> repairList = new ArrayList<>();
    private RepairListAdapter adapter;
    /**
     * Stays null until updateRepairList first runs, and the failure callbacks pass it as it is to
     * showLoadFailedFooter.
     */
    private LoadMoreWrapper loadMoreWrapper = null;

    /**
     * Holds the next page to request: it starts at 1, refreshData resets it to 1, and after each
     * non-empty result it takes the value from getLoadMorePage.
     */
    private int page = 1;
    /**
     * Decides whether the next result is appended or replaces the list; onLoadMore sets it true
     * and refreshData sets it false, and the first load relies on its initial false.
     */
    private boolean loadingMore = false;

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(context, new EmptyOrderListView() {

            @Override
            public void onNoNetwork() {
                prLayout.setRefreshing(false);
                showLoadFailedFooter(loadMoreWrapper);
                UiHelper.showNetworkError(activity);
            }

            @Override
            public void showError(String message) {
                prLayout.setRefreshing(false);
                showLoadFailedFooter(loadMoreWrapper);
                UiHelper.showToast(context, message == null ? "获取维修记录失败" : message);
            }

            @Override
            public void onRequestError() {
                prLayout.setRefreshing(false);
                showLoadFailedFooter(loadMoreWrapper);
            }

            @Override
            public void showRepairPage(MultiPageEntity<RepairListEntity> repairListData) {
                // Only a non-cached result stops the spinner, although a cached page still updates
                // the list below.
                if (!repairListData.isCache())
                    prLayout.setRefreshing(false);

                List<RepairListEntity> repairItems = repairListData.getList();

                if (ListUtils.isNotEmpty(repairItems)) {
                    // The page advances only on a non-empty result; an empty load-more leaves it
                    // unchanged, so the next load-more asks for the same page again.
                    page = repairListData.getLoadMorePage();
                    if (loadingMore) {
                        repairList.addAll(repairItems);
                    } else {
                        repairList.clear();
                        repairList.addAll(repairItems);
                        // Replacing the list resets the footer to its load-more state, for example
                        // after an earlier load-more had shown the empty footer.
                        showLoadMoreFooter(loadMoreWrapper);
                    }
                    updateRepairList(repairList);
                } else {
                    if (loadingMore) {
                        // An empty page while loading more keeps the rows already shown and
                        // changes only the footer.
                        showEmptyFooter(loadMoreWrapper);
                    } else {
                        // An empty first page or refresh clears the list, which lets the empty
                        // wrapper show its empty view.
                        repairList.clear();
                        updateRepairList(repairList);
                    }
                }
            }
        });
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The first load uses page 1 with loadingMore still false, so its result replaces the
        // list.
        presenter.loadRepairList(UserDataHelper.currentUserId(), page);
    }

    @Override
    protected void initTitleBar(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(v -> pop());
        prLayout.setColorSchemeResources(R.color.colorPrimary);
        prLayout.setOnRefreshListener(this::refreshData);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_repair_list;
    }

    @Override
    protected void onLoadMore() {
        loadingMore = true;
        // Reports which page is being loaded
        android.support.v4.media.CommonHelpers.logWithNumber(android.support.v4.media.CommonHelpers.newBuilder("正在加载第: "),
                page, "页数据.........");
        presenter.loadRepairList(UserDataHelper.currentUserId(), page);
    }

    /**
     * Pull-to-refresh starts again from page 1 in replace mode, so older pages already loaded are
     * dropped when the result arrives.
     */
    protected void refreshData() {
        loadingMore = false;
        page = 1;
        presenter.loadRepairList(UserDataHelper.currentUserId(), page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public static void onRepairItemClick(RepairListFragment fragment, View view, int position) {
        // Reads the fragment's private adapter, so this works only after the first result has
        // created it; getItem's result is cast to a record.
        RepairListEntity repair = (RepairListEntity) fragment.adapter.getItem(position);

        Bundle data = new Bundle();
        data.putParcelable("repair_data", repair);
        RepairDetailFragment detail = new RepairDetailFragment();
        detail.setArguments(data);
        fragment.start(detail);
    }

    private void updateRepairList(List<RepairListEntity> repairList) {
        // The first call builds the wrapper chain once, and later calls notify the outermost
        // wrapper so that every layer refreshes.
        if (adapter == null) {
            adapter = new RepairListAdapter(context, repairList, R.layout.recycler_item_my_repair);
            rvRepairList.setLayoutManager(createVerticalLayoutManager());
            EmptyWrapper emptyWrapper = new EmptyRecordWrapper(this, context, adapter);
            emptyWrapper.setEmptyView(R.layout.view_loading_data_empty);
            loadMoreWrapper = createLoadMoreWrapper(emptyWrapper, rvRepairList);
            rvRepairList.setAdapter(loadMoreWrapper);
            adapter.setOnItemClickListener(new OrderPaymentHandler(this, 3));
        } else {
            loadMoreWrapper.notifyDataSetChanged();
        }
    }
}
