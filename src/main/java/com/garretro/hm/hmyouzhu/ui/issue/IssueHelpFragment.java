/*
 * Shows the current user's help requests as a paged, pull-to-refresh list and opens a detail or
 * ask screen from it. initData requests page 1, and each result reaches the anonymous view
 * callback in createPresenter, which fills or appends to helpList before calling showHelpList.
 * showHelpList builds the adapter chain on its first call and only refreshes it after that. The
 * page and isLoadingMore fields are shared by refreshData, onLoadMore and the callback, so they
 * decide whether a result replaces the list or is appended to it. Follow and unfollow callbacks
 * change the clicked row in place and redraw only that row.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import app.toast.UiHelper;


import util.ListUtils;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.IssueHelpAdapter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.FollowReturnEntity;
import com.garretro.hm.hmyouzhu.model.IssueHelpEntity;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;

import app.listener2.EmptyIssueView;
import app.listener2.IssueBuyClickListener;

import app.util3.UserDataHelper;
import app.util.AppUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * 求助列表
 */
public class IssueHelpFragment extends MVPBaseFragment<IssuePresenter> {
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.rv_issue_help)
    RecyclerView rvIssueHelp;
    @BindView(R.id.pr_layout)
    SwipeRefreshLayout prLayout;

    /**
     * Created lazily by the first showHelpList call; null until the first result arrives.
     */
    private IssueHelpAdapter helpAdapter;
    /**
     * The one list instance handed to the adapter; callbacks clear and refill it in place instead
     * of replacing it.
     */
    private List<IssueHelpEntity> helpList = new ArrayList<>();
    /**
     * Outermost adapter set on the RecyclerView; every notify and footer call goes through it.
     */
    private LoadMoreWrapper loadMoreWrapper = null;

    public static final int INITIAL_VALUE = 0;
    /**
     * The page to request next. After each non-empty result it takes the server's load-more page,
     * so onLoadMore asks for the following page.
     */
    private int page = 1;// 当前页数

    /**
     * True while a load-more request is pending; tells the result callback to append rather than
     * replace.
     */
    private boolean isLoadingMore = false;


    /**
     * Reads the row at position from helpFragment's adapter, so the item there must be an
     * IssueHelpEntity or the cast fails. It passes the row to HelpDetailFragment under "help_data"
     * as a Parcelable.
     */
    public static void openHelpDetail(IssueHelpFragment helpFragment, View view, int position) {
        IssueHelpEntity helpEntity = (IssueHelpEntity) helpFragment.helpAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putParcelable("help_data", helpEntity);
        HelpDetailFragment fragment = new HelpDetailFragment();
        fragment.setArguments(bundle);
        helpFragment.start(fragment);
    }

    /**
     * On the first call it wraps IssueHelpAdapter in HelpEmptyWrapper, which uses the empty
     * layout, and then in a load-more wrapper, and sets that on the RecyclerView. Rows are
     * dispatched through ItemEventDispatcher(helpFragment, 3).
     */
    static void showHelpList(IssueHelpFragment helpFragment, List<IssueHelpEntity> entities) {
        if (helpFragment.helpAdapter == null) {
            helpFragment.helpAdapter = new IssueHelpAdapter(helpFragment.context, entities, R.layout.recycler_item_issue_help, helpFragment.presenter);
            helpFragment.rvIssueHelp.setLayoutManager(helpFragment.createVerticalLayoutManager());
            EmptyWrapper emptyWrapper = new HelpEmptyWrapper(helpFragment, helpFragment.context, helpFragment.helpAdapter);
            emptyWrapper.setEmptyView(R.layout.view_loading_data_empty);
            helpFragment.loadMoreWrapper = helpFragment.createLoadMoreWrapper(emptyWrapper, helpFragment.rvIssueHelp);
            helpFragment.rvIssueHelp.setAdapter(helpFragment.loadMoreWrapper);
            helpFragment.helpAdapter.setOnItemClickListener(new ItemEventDispatcher(helpFragment, 3));
        } else {
            // Later calls ignore entities and only notify the outer wrapper, so callers must have
            // updated helpList in place first.
            helpFragment.loadMoreWrapper.notifyDataSetChanged();
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        // The left side of the title bar goes to IssueBuyClickListener(this, 1), and
        // pull-to-refresh goes to IssueListenerHub(this, 0).
        titleBar.setLeftLayoutClickListener(new IssueBuyClickListener(this, 1));
        prLayout.setColorSchemeResources(R.color.colorPrimary);
        prLayout.setOnRefreshListener(new IssueListenerHub(this, 0));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // page is still 1 here, so the first request fetches the first page for the current user.
        presenter.loadIssueHelpList(UserDataHelper.currentUserId(), page);
    }

    @Override
    protected IssuePresenter createPresenter() {
        return new IssuePresenter(context, new EmptyIssueView() {
            @Override
            public void showHelpList(MultiPageEntity<IssueHelpEntity> entity) {
                // A cached result leaves the refresh spinner running, so it keeps showing until a
                // network result arrives.
                if (!entity.isCache()) {
                    prLayout.setRefreshing(false);
                }
                List<IssueHelpEntity> entities = entity.getList();
                if (ListUtils.isNotEmpty(entities)) {
                    // Only a non-empty page moves the cursor forward. For example, a first load
                    // that returns loadMorePage 2 makes the next onLoadMore request page 2.
                    page = entity.getLoadMorePage();
                    if (isLoadingMore) {
                        helpList.addAll(entities);
                    } else {
                        // A refresh or first load replaces the whole list and turns the load-more
                        // footer back on, which may have been set to empty or failed earlier.
                        helpList.clear();
                        helpList.addAll(entities);
                        showLoadMoreFooter(loadMoreWrapper);
                    }
                    IssueHelpFragment.showHelpList(IssueHelpFragment.this, helpList);
                } else if (isLoadingMore) {
                    showEmptyFooter(loadMoreWrapper);
                } else {
                    // An empty refresh clears the list so the empty-view layout of the wrapper is
                    // shown.
                    helpList.clear();
                    IssueHelpFragment.showHelpList(IssueHelpFragment.this, helpList);
                }
            }


            @Override
            public void showFollowResult(FollowReturnEntity entity) {
                UiHelper.showToast(context, "已成功关注");
                // The row is found through the adapter's clickedPosition, so it must still point
                // at the row whose follow button started the request.
                int position = helpAdapter.clickedPosition;
                IssueHelpEntity helpEntity = (IssueHelpEntity) helpAdapter.getItem(position);
                helpEntity.setIsFollow(1);
                // With no returned entity the follow id is stored as 0; the row's follower count
                // goes up by one.
                helpEntity.setFollowId(entity == null ? 0 : entity.getId());
                helpEntity.setFollowNum(helpEntity.getFollowNum() + 1);
                loadMoreWrapper.notifyItemChanged(position);
            }

            @Override
            public void onRefreshComplete() {
                UiHelper.showToast(context, "已取消关注!");
                int position = helpAdapter.clickedPosition;
                IssueHelpEntity helpEntity = (IssueHelpEntity) helpAdapter.getItem(position);
                // Returning to not-followed lowers the follower count by one and redraws only that
                // row.
                helpEntity.setIsFollow(0);
                helpEntity.setFollowNum(helpEntity.getFollowNum() - 1);
                loadMoreWrapper.notifyItemChanged(position);
            }

            @Override
            public void onRequestError() {
                // Request failures stop the spinner, hide any loading dialog and switch the footer
                // to its failed state.
                prLayout.setRefreshing(false);
                activity.dismissLoading();
                showLoadFailedFooter(loadMoreWrapper);
            }

            @Override
            public void showAddressError(String errorMsg) {
                // A null message falls back to the cancel-follow failure text.
                UiHelper.showToast(context, errorMsg == null ? "取消关注失败!" : errorMsg);
            }

            @Override
            public void showSubmitSuccess(String msg) {
                UiHelper.showToast(context, msg == null ? "关注失败!" : msg);
            }

            @Override
            public void showReplyError(String errorMsg) {
                prLayout.setRefreshing(false);
                showLoadFailedFooter(loadMoreWrapper);
                // Also shown when the list request fails, so the footer is set to failed and the
                // list error text is used when no message is given.
                UiHelper.showToast(context, errorMsg == null ? "获取求助列表失败!" : errorMsg);
            }

            @Override
            public void onNoNetwork() {
                prLayout.setRefreshing(false);
                activity.dismissLoading();
                showLoadFailedFooter(loadMoreWrapper);
                UiHelper.showNetworkError(activity);
            }
        });
    }

    protected void refreshData() {
        // Clearing isLoadingMore and resetting to page 1 makes the next result replace helpList
        // instead of appending to it.
        isLoadingMore = false;
        page = 1;
        presenter.loadIssueHelpList(UserDataHelper.currentUserId(), page);
    }

    @Override
    protected void onLoadMore() {
        // Requests the page stored by the last non-empty result; the callback appends when it
        // returns.
        isLoadingMore = true;
        String loadingMessage = "正在加载第: " + page + "页数据.........";
        presenter.loadIssueHelpList(UserDataHelper.currentUserId(), page);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_issue_help;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views through the generated binding, which throws IllegalStateException
        // if this runs twice.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Reached through the debounced click listener set up by the generated binding.
        start(new IssueAskFragment());
    }
}
