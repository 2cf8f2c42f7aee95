/*
 * Lists the current user's own issues of one kind, chosen by the "type" argument, with paging,
 * pull-to-refresh and swipe-to-reveal row actions. The first request runs in onLazyInitView;
 * results pass through the anonymous callback in createPresenter, which fills or appends to
 * issueList before calling showIssueList. The page and isLoadingMore fields decide whether a
 * result replaces the list or is appended. Deletes and unfollows report back through callbacks
 * that show the spinner and reload from page 1. The fragment registers with EventBus in initViews
 * and unregisters in onDestroyView, so a "refresh_my_issue" event posted elsewhere reloads the
 * list.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import app.toast.UiHelper;


import util.ListUtils;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.renvafen.fragmentation.anim.DefaultNoAnimator;
import com.renvafen.fragmentation.anim.FragmentAnimator;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.IssueListAdapter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.IssueListEntity;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.widget.SwipeItemLayout;

import app.listener2.EmptyIssueView;

import app.util3.UserDataHelper;
import app.util.AppUtils;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 求购求助列表
 */
public class IssueListFragment extends MVPBaseFragment<IssuePresenter> {
    @BindView(R.id.rv_issue_list)
    RecyclerView rvIssueList;
    @BindView(R.id.pr_layout)
    SwipeRefreshLayout prLayout;

    private IssueListAdapter issueAdapter;
    private List<IssueListEntity> issueList = new ArrayList<>();
    private LoadMoreWrapper loadMoreWrapper = null;

    /**
     * Next page to request. It resets to 1 on refresh and takes the server's load-more page after
     * each non-empty result.
     */
    private int page = 1;// 当前页数
    /**
     * Read from the arguments in initViews; it sets the adapter mode and is sent with every list
     * request.
     */
    private int type;
    private boolean isLoadingMore = false;

    /**
     * The first call creates IssueListAdapter with five row layouts in the mode given by type,
     * then wraps it in an empty-view wrapper and a load-more wrapper. Later calls ignore entities
     * and only notify the outer wrapper, so issueList must already be updated in place.
     */
    static void showIssueList(IssueListFragment listFragment, List<IssueListEntity> entities) {
        if (listFragment.issueAdapter == null) {
            listFragment.issueAdapter = new IssueListAdapter(listFragment.context, entities, R.layout.recycler_item_my_issue_buy, R.layout.recycler_item_my_issue_help, R.layout.recycler_item_my_follow_buy, R.layout.recycler_item_my_follow_help, R.layout.recycler_item_my_reply);
            listFragment.issueAdapter.setMode(listFragment.type);
            listFragment.rvIssueList.setLayoutManager(listFragment.createVerticalLayoutManager());
            EmptyWrapper emptyWrapper = new IssueListEmptyWrapper(listFragment, listFragment.context, listFragment.issueAdapter);
            emptyWrapper.setEmptyView(R.layout.view_loading_data_empty);
            listFragment.loadMoreWrapper = listFragment.createLoadMoreWrapper(emptyWrapper, listFragment.rvIssueList);
            listFragment.rvIssueList.setAdapter(listFragment.loadMoreWrapper);
            // 侧滑菜单
            listFragment.rvIssueList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(listFragment.context));
            // Row actions from the swipe menu go to IssueListItemListener.
            listFragment.issueAdapter.setItemActionListener(new IssueListItemListener(listFragment));
        } else {
            listFragment.loadMoreWrapper.notifyDataSetChanged();
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // getArguments must be non-null here; if the "type" key is absent, Bundle.getInt returns
        // 0.
        type = getArguments().getInt("type");
        prLayout.setColorSchemeResources(R.color.colorPrimary);
        prLayout.setOnRefreshListener(new IssueListenerHub(this, 1));
        // Registered here and unregistered in onDestroyView, so each view lifetime has exactly one
        // registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Loads only when the fragment first becomes visible, not when it is created; page is 1 at
        // that point.
        presenter.loadMyIssueList(UserDataHelper.currentUserId(), page, type);
    }

    @Override
    protected void onLoadMore() {
        isLoadingMore = true;
        String loadingMessage = "正在加载第: " + page + "页数据.........";
        // Requests the page stored by the last non-empty result; the callback appends what comes
        // back.
        presenter.loadMyIssueList(UserDataHelper.currentUserId(), page, type);
    }

    @Override
    protected IssuePresenter createPresenter() {
        return new IssuePresenter(context, new EmptyIssueView() {
            @Override
            public void showIssueList(MultiPageEntity<IssueListEntity> entity) {
                // A cached result leaves the spinner running until network data arrives.
                if (!entity.isCache()) {
                    prLayout.setRefreshing(false);
                }
                List<IssueListEntity> entities = entity.getList();
                if (ListUtils.isNotEmpty(entities)) {
                    // For example, if the first load returns loadMorePage 2, the next onLoadMore
                    // asks for page 2. Empty pages leave page unchanged.
                    page = entity.getLoadMorePage();
                    if (isLoadingMore) {
                        issueList.addAll(entities);
                    } else {
                        issueList.clear();
                        issueList.addAll(entities);
                        showLoadMoreFooter(loadMoreWrapper);
                    }
                    IssueListFragment.showIssueList(IssueListFragment.this, issueList);
                } else if (isLoadingMore) {
                    // An empty load-more page keeps the current rows and sets the footer to its
                    // empty state.
                    showEmptyFooter(loadMoreWrapper);
                } else {
                    // An empty refresh clears the list so the empty-view layout is shown.
                    issueList.clear();
                    IssueListFragment.showIssueList(IssueListFragment.this, issueList);
                }
            }

            @Override
            public void onHelpDone() {
                activity.dismissLoading();
                UiHelper.showToast(context, "求购删除成功");
                // After a successful change the spinner is shown and the list reloads from page 1
                // rather than editing rows in place.
                prLayout.setRefreshing(true);
                refreshData();
            }

            @Override
            public void showHelpTip(String message) {
                activity.dismissLoading();
                UiHelper.showToast(context, message);
            }

            @Override
            public void showBuyTip(String message) {
                activity.dismissLoading();
                UiHelper.showToast(context, message);
            }

            @Override
            public void onLoadMoreEnd() {
                activity.dismissLoading();
                UiHelper.showToast(context, "求助删除成功");
                prLayout.setRefreshing(true);
                refreshData();
            }

            @Override
            public void onRefreshComplete() {
                activity.dismissLoading();
                UiHelper.showToast(context, "已取消关注");
                prLayout.setRefreshing(true);
                refreshData();
            }

            @Override
            public void showAddressError(String errorMsg) {
                activity.dismissLoading();
                UiHelper.showToast(context, errorMsg == null ? "取消关注失败!" : errorMsg);
            }

            @Override
            public void showMessage(String msg) {
                // Used as the list-load failure path: the spinner stops, the footer shows failed
                // and the fallback text is used when msg is null.
                prLayout.setRefreshing(false);
                showLoadFailedFooter(loadMoreWrapper);
                UiHelper.showToast(context, msg == null ? "获取求购求助失败!" : msg);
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
        });
    }

    protected void refreshData() {
        // Resetting both fields makes the next result replace issueList and restore the load-more
        // footer.
        isLoadingMore = false;
        page = 1;
        presenter.loadMyIssueList(UserDataHelper.currentUserId(), page, type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_issue_list;
    }

    @Override
    protected FragmentAnimator createFragmentAnimator() {
        // Switches off the fragment's transition animation.
        return new DefaultNoAnimator();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregistering balances the registration made in initViews.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void updateAction(String action) {
        // Only "refresh_my_issue" triggers a reload, with the spinner shown; every other posted
        // string is ignored.
        switch (action) {
            case "refresh_my_issue":// 刷新列表
                prLayout.setRefreshing(true);
                refreshData();
                break;
            default:
                break;
        }
    }
}
