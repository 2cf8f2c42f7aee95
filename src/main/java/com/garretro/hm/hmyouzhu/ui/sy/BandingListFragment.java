/*
 * Shows the pages of accounts bound to the current user, with pull-to-refresh. Page requests go
 * through the presenter at init, on refresh (page 1) and on load-more (the current pageNo). The
 * presenter calls back showBandingList. pageNo and loadingMore are set before each request and
 * read when the reply arrives, to choose between replacing and appending rows. setupAdapter builds
 * the adapter chain once and later only notifies it.
 */
package com.garretro.hm.hmyouzhu.ui.sy;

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
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.ui.sy.bean.ListBean;

import java.util.ArrayList;
import java.util.List;

import util.ListUtils;
import app.util3.UserDataHelper;
import app.toast.Logger2;

public class BandingListFragment extends MVPBaseFragment implements BandingListView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.pr_layout)
    SwipeRefreshLayout prLayout;
    @BindView(R.id.appbar_layout)
    AppTitleBar appbar_layout;
    /**
     * Starts at 1 and is later taken from the response's getLoadMorePage.
     */
    private int pageNo = 1;
    private LoadMoreWrapper loadMoreWrapper;
    private BandingListAdapter adapter;
    /**
     * True while a load-more request is pending; it decides whether a reply appends to or replaces
     * the rows.
     */
    private boolean loadingMore = false;
    /**
     * The adapter keeps the list from its first setup, so later changes must mutate this same list
     * in place.
     */
    private List<ListBean> dataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bandinglist;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((BandingListPresenter) presenter).loadBandingList(UserDataHelper.currentUserId(),pageNo);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        prLayout.setColorSchemeResources(R.color.colorPrimary);
        prLayout.setOnRefreshListener(this::reloadData);
        appbar_layout.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

    }

    @Override
    protected BasePresenter createPresenter() {
        return new BandingListPresenter(context, this);
    }

    @Override
    protected void onLoadMore() {
        loadingMore = true;
        String loadingMessage = "正在加载第: " + pageNo + "页数据.........";
        ((BandingListPresenter) presenter).loadBandingList(UserDataHelper.currentUserId(),pageNo);
    }

    /**
     * Resets to page 1 in replace mode, so the next reply clears the old rows before adding the
     * new ones.
     */
    protected void reloadData() {
        loadingMore = false;
        pageNo = 1;
        Logger2.logWarn("pagerNo0=" + pageNo);
        ((BandingListPresenter) presenter).loadBandingList(UserDataHelper.currentUserId(),pageNo);
    }


    @Override
    public void hideLoading5() {
        prLayout.setRefreshing(false);
    }

    /**
     * Shows the spinner, then reloads; the presenters call this after a successful rename or
     * re-bind.
     */
    @Override
    public void refresh() {
        prLayout.setRefreshing(true);
        reloadData();
    }

    @Override
    public void showBandingList(MultiPageEntity<ListBean> response) {
        // This local list shadows the field; this.dataList is the one the adapter shows.
        List<ListBean> dataList = response.getList();
        prLayout.setRefreshing(false);
        // On an empty page, load-more only switches the footer to its no-more state, while a fresh
        // load clears the rows so the empty view appears.
        if (!ListUtils.isNotEmpty(dataList)) {
            if (loadingMore) {
                showEmptyFooter(loadMoreWrapper);
            } else {
                this.dataList.clear();
                setupAdapter(this.dataList);
            }
        } else if (response.getLoadMorePage() == pageNo && !response.isHasNextPage() && loadingMore) {
            this.dataList.addAll(dataList);
            showEmptyFooter(loadMoreWrapper);
        } else {
            // The next pageNo comes from the response, so a later onLoadMore asks for that page.
            pageNo = response.getLoadMorePage();
            if (loadingMore) {
                this.dataList.addAll(dataList);
            } else {
                this.dataList.clear();
                this.dataList.addAll(dataList);
                showLoadMoreFooter(loadMoreWrapper);
            }
            setupAdapter(this.dataList);
        }
        // When an adapter already exists this only notifies loadMoreWrapper, so the local list is
        // used only if no adapter was built above.
        setupAdapter(dataList);
    }

    /**
     * The first call makes the adapter over the given list, wraps it in an EmptyWrapper with
     * placeholder text and then a LoadMoreWrapper, and installs that wrapper. Later calls only
     * notify the outer wrapper.
     */
    private void setupAdapter(List<ListBean> dataList) {
        if (adapter == null) {
            adapter = new BandingListAdapter(context,dataList,R.layout.bandinglist_item,(BandingListPresenter)presenter);
            recyclerView.setLayoutManager(createVerticalLayoutManager());
            EmptyWrapper emptyWrapper = new EmptyWrapper(context, adapter) {
                @Override
                public void onBindEmptyView(View view) {
                    TextView tv = (TextView) view.findViewById(R.id.tv_empty_title);
                    tv.setText("暂无相关订单");
                }
            };
            emptyWrapper.setEmptyView(R.layout.view_loading_data_empty);
            loadMoreWrapper = createLoadMoreWrapper(emptyWrapper, recyclerView);
            recyclerView.setAdapter(loadMoreWrapper);
        } else {
            loadMoreWrapper.notifyDataSetChanged();
        }
    }
}
