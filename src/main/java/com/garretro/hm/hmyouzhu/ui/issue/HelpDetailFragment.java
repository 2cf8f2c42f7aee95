/*
 * Shows a help request as a list header above its paged, pull-to-refresh replies. The help entity
 * comes from the "help_data" argument in initViews. initData, refresh and onLoadMore ask the
 * presenter for replies by its id and page, and showReplyList merges each result into replies
 * before showReplies builds or notifies the adapter stack. Results append while loadingMore is set
 * and replace the list otherwise. A button opens a reply page for this help request.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.listener2.FragmentPopClickListener;
import app.listener2.EmptyIssueView;
import app.toast.UiHelper;
import util.ListUtils;

import com.renvafen.adapter.recyclerview.wrapper.HeaderFooterWrapper;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.ReplyListAdapter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.IssueHelpEntity;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.ReplyListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 助力详情页面
 */
public class HelpDetailFragment extends MVPBaseFragment<IssuePresenter> {

    public static final int DEFAULT_FLAG;

    @BindView(R.id.rv_reply_list)
    RecyclerView rvReplyList;
    @BindView(R.id.pr_layout)
    SwipeRefreshLayout prLayout;
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;

    //求助对象
    private IssueHelpEntity helpEntity;
    //回复列表项
    private List<ReplyListEntity> replies = new ArrayList<>();
    private ReplyListAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper = null;
    // 当前列表页数值
    private int page = 1;
    //是否在加载更多
    private boolean loadingMore = false;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_help_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new FragmentPopClickListener(this, 0));

        // initData, refresh, onLoadMore and onViewClicked all call helpEntity.getId(), so this
        // argument must be present.
        helpEntity = getArguments().getParcelable("help_data");

        prLayout.setColorSchemeResources(R.color.colorPrimary);
        prLayout.setOnRefreshListener(new IssueFragmentCallbacks(this));
    }

    /**
     * The first call builds ReplyListAdapter, wraps it in a HeaderFooterWrapper whose header is
     * bound to helpEntity, then in the load-more wrapper set on the list. Later calls only notify
     * loadMoreWrapper and ignore their list, so replies must stay the list given first.
     */
    static void showReplies(HelpDetailFragment fragment, List<ReplyListEntity> listEntityList) {
        if (fragment.adapter == null) {
            fragment.adapter = new ReplyListAdapter(fragment.context, listEntityList, R.layout.recycler_item_issue_reply);

            fragment.rvReplyList.setLayoutManager(fragment.createVerticalLayoutManager());

            //设置header
            HeaderFooterWrapper headerFooterWrapper = new HeaderFooterWrapper(fragment.context, fragment.adapter);
            View headerView = UiHelper.inflateView(fragment.context, R.layout.header_help_detail_view);
            // The header shows the help request itself, so it stays visible even when replies is
            // empty.
            fragment.adapter.bindIssueHelp(headerView, fragment.helpEntity);
            headerFooterWrapper.addHeaderView(headerView);


            fragment.loadMoreWrapper = fragment.createLoadMoreWrapper(headerFooterWrapper, fragment.rvReplyList);
            fragment.rvReplyList.setAdapter(fragment.loadMoreWrapper);
        } else {
            fragment.loadMoreWrapper.notifyDataSetChanged();
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Needs helpEntity from initViews, so it must run after it; page is still 1 here.
        presenter.loadReplyList(String.valueOf(helpEntity.getId()), null, page);
    }

    @OnClick(R.id.ll_issue_reply)
    public void onViewClicked() {
        Bundle args = new Bundle();
        // Passes type 1 and this help request's id to the reply page, which is pushed with this
        // fragment's start.
        args.putInt("type", 1);
        args.putInt("help_id", helpEntity.getId());
        IssueReplyFragment replyFragment = new IssueReplyFragment();
        replyFragment.setArguments(args);
        start(replyFragment);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bindings, including the reply button's click listener; unbinding twice
        // throws.
        unbinder.unbind();
    }

    protected void refresh() {
        // Resets to page 1 and clears loadingMore, so the next result replaces replies.
        loadingMore = false;
        page = 1;
        presenter.loadReplyList(String.valueOf(helpEntity.getId()), null, page);
    }

    @Override
    protected void onLoadMore() {
        // Asks for the page saved by the last non-empty result; failed or empty loads leave page
        // as it was.
        loadingMore = true;
        String loadingTip = "正在加载第: " + page + "页数据.........";
        presenter.loadReplyList(String.valueOf(helpEntity.getId()), null, page);
    }

    @Override
    protected IssuePresenter createPresenter() {
        return new IssuePresenter(context, new EmptyIssueView() {

            @Override
            public void showReplyList(MultiPageEntity<ReplyListEntity> multiPageEntity) {
                // Cached results keep the refresh spinner running; any other result stops it.
                if (!multiPageEntity.isCache()) prLayout.setRefreshing(false);
                List<ReplyListEntity> listEntities = multiPageEntity.getList();
                if (ListUtils.isNotEmpty(listEntities)) {
                    // Stores the next page to request, for example 3 after page 2 when the result
                    // reports 3.
                    page = multiPageEntity.getLoadMorePage();
                    if (loadingMore) {
                        replies.addAll(listEntities);
                    } else {
                        replies.clear();
                        replies.addAll(listEntities);
                        // Only a replacing load resets the footer to load-more.
                        showLoadMoreFooter(loadMoreWrapper);
                    }
                    showReplies(HelpDetailFragment.this, replies);
                } else {
                    // Empty while activity more marks the end and keeps the replies. Empty on
                    // refresh clears them, leaving only the header.
                    if (loadingMore) {
                        showEmptyFooter(loadMoreWrapper);
                    } else {
                        replies.clear();
                        showReplies(HelpDetailFragment.this, replies);
                    }
                }
            }

            @Override
            public void showReplyTip(String errTip) {
                // Stops the spinner and shows the failure footer while keeping the current
                // replies; a null message gets a fixed failure text.
                prLayout.setRefreshing(false);
                showLoadFailedFooter(loadMoreWrapper);
                UiHelper.showToast(context, errTip == null ? "获取评论列表失败!" : errTip);
            }

            @Override
            public void onNoNetwork() {
                prLayout.setRefreshing(false);
                // Network and request failures also dismiss the activity's loading indicator.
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
        });
    }
}
