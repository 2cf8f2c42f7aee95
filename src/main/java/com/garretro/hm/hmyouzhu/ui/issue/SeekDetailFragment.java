/*
 * Detail page for one buy request: a header shows the request and a paged reply list sits below
 * it. The request is read from the "seek_data" argument. The presenter's view callbacks append or
 * replace replies in one shared list, and then build the adapter chain or refresh it.
 * Pull-to-refresh resets paging to page 1. Load-more requests the page that the last response
 * reported, and a floating reply button opens the reply page for this request.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.adapter.recyclerview.wrapper.HeaderFooterWrapper;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.ReplyListAdapter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.IssueBuyEntity;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.ReplyListEntity;

import util.ListUtils;
import app.listener2.EmptyIssueView;
import app.listener2.IssueBuyClickListener;
import app.toast.UiHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :求购详情及回复列表页
 */
public class SeekDetailFragment extends MVPBaseFragment<IssuePresenter> {
    public static final int TYPE_SEEK = 0;

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.rv_reply_list)
    RecyclerView rvReplyList;
    @BindView(R.id.pr_layout)
    SwipeRefreshLayout prLayout;

    private ReplyListAdapter replyAdapter;
    private List<ReplyListEntity> replyList = new ArrayList<>();
    private LoadMoreWrapper loadMoreWrapper = null;
    /**
     * Holds the page to request next; after each non-empty response it is replaced by the server's
     * load-more page.
     */
    private int page = 1;//默认为第一页
    /**
     * Tells showReplyList whether to append the response to the list or to replace the list with
     * it.
     */
    private boolean loadingMore = false;
    private IssueBuyEntity seekData;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_seek_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // seekData is filled in initViews, so this first request depends on initViews having run
        // before initData.
        presenter.loadReplyList(null, String.valueOf(seekData.getId()), page);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        //设置标题栏的颜色
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new IssueBuyClickListener(this, 2));
        seekData = getArguments().getParcelable("seek_data");
        prLayout.setColorSchemeResources(R.color.colorPrimary);
        prLayout.setOnRefreshListener(new IssueListenerHub(this, 2));
    }

    @Override
    protected void onLoadMore() {
        // The page value requested here is the one set by the last non-empty response, not one
        // incremented here.
        loadingMore = true;
        android.support.v4.media.CommonHelpers.logWithNumber(android.support.v4.media.CommonHelpers.newBuilder("正在加载第: "),
                page, "页数据.........");
        presenter.loadReplyList(null, String.valueOf(seekData.getId()), page);
    }

    protected void onRefresh() {
        // Refresh clears the append mode and restarts at page 1, so the next response replaces the
        // whole list.
        loadingMore = false;
        page = 1;//默认为第一页
        presenter.loadReplyList(null, String.valueOf(seekData.getId()), page);
    }

    @Override
    protected IssuePresenter createPresenter() {
        return new IssuePresenter(context, new EmptyIssueView() {

            @Override
            public void onRequestError() {
                //刷新
                prLayout.setRefreshing(false);
                //加载框消失
                activity.dismissLoading();
                showLoadFailedFooter(loadMoreWrapper);
            }

            @Override
            public void showReplyTip(String msg) {
                //刷新
                prLayout.setRefreshing(false);
                // The reply-tip path resets the footer but does not dismiss the loading dialog,
                // unlike the error and no-network paths.
                showLoadFailedFooter(loadMoreWrapper);
                UiHelper.showToast(context, msg == null ? "获取评论列表失败!" : msg);
            }

            @Override
            public void onNoNetwork() {
                //刷新
                prLayout.setRefreshing(false);
                //加载框消失
                activity.dismissLoading();
                showLoadFailedFooter(loadMoreWrapper);
                UiHelper.showNetworkError(activity);
            }

            @Override
            public void showReplyList(MultiPageEntity<ReplyListEntity> data) {
                // Cached data leaves the refresh spinner running, so only a network response stops
                // it.
                if (!data.isCache()) {
                   prLayout.setRefreshing(false);
                }
                List<ReplyListEntity> list = data.getList();
                if (ListUtils.isNotEmpty(list)) {
                    page = data.getLoadMorePage();
                    // On load-more the new page is appended and the footer is left as it is; on
                    // refresh the list is replaced and the load-more footer is shown again.
                    if (loadingMore) {
                        replyList.addAll(list);
                    }else {
                        replyList.clear();
                        replyList.addAll(list);
                        // 有数据 显示加载更多
                        showLoadMoreFooter(loadMoreWrapper);
                    }

                    refreshReplyList(replyList);
                }else {
                    // An empty load-more response keeps the existing replies and switches the
                    // footer to the empty state; an empty refresh clears the list.
                    if (loadingMore) {
                        showEmptyFooter(loadMoreWrapper);
                    }else {
                        replyList.clear();
                        refreshReplyList(replyList);
                    }
                }
            }
        });
    }

    /**
     * 刷新回复列表
     * @param list 回复列表
     */
    private void refreshReplyList(List<ReplyListEntity> list){
        // The first call builds the chain reply adapter → header wrapper → load-more wrapper.
        // Later calls only notify the outer wrapper, which works because replyList is always the
        // same list object the adapter holds.
        if (replyAdapter == null) {
            replyAdapter = new ReplyListAdapter(context, list, R.layout.recycler_item_issue_reply);
            rvReplyList.setLayoutManager(createVerticalLayoutManager());

            HeaderFooterWrapper headerFooterWrapper = new HeaderFooterWrapper(context, replyAdapter);
            View headerView = UiHelper.inflateView(context, R.layout.header_seek_detail_view);
            // The header is bound to seekData once, when the chain is built, and is not rebound on
            // later refreshes.
            replyAdapter.bindIssueBuy(headerView, seekData);
            headerFooterWrapper.addHeaderView(headerView);
            loadMoreWrapper = createLoadMoreWrapper(headerFooterWrapper, rvReplyList);
            rvReplyList.setAdapter(loadMoreWrapper);
        }else {
            loadMoreWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the ButterKnife bindings made for this view, so the bound fields are null
        // after this point.
        unbinder.unbind();
    }

    @OnClick(R.id.ll_issue_reply)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // A request of type 1 is sent to the reply page as type 2, and any other type is sent as
        // 3, along with the request id.
        bundle.putInt("type", seekData.getType() == 1 ? 2 : 3);
        bundle.putInt("seek_id", seekData.getId());
        IssueReplyFragment replyFragment = new IssueReplyFragment();
        replyFragment.setArguments(bundle);
        start(replyFragment);
    }
}
