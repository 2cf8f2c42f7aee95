/*
 * Shows a paged, pull-to-refresh list of buy requests filtered by a type taken from the fragment
 * arguments. Lazy init, refresh and load-more all call the presenter with the current user id,
 * page and type. Results come back to the anonymous view built in createPresenter, which fills
 * items and passes it to showItems. The shared page and loadingMore fields decide which page is
 * requested and whether results append or replace. The same view updates a single row after a
 * follow or unfollow result.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.listener2.EmptyIssueView;
import app.toast.UiHelper;
import util.ListUtils;
import app.util3.UserDataHelper;

import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.fragmentation.anim.DefaultNoAnimator;
import com.renvafen.fragmentation.anim.FragmentAnimator;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.IssueBuyAdapter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.FollowReturnEntity;
import com.garretro.hm.hmyouzhu.model.IssueBuyEntity;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 求购信息列表页面
 */
public class BuyListFragment extends MVPBaseFragment<IssuePresenter> {

    @BindView(R.id.rv_issue_buy)
    RecyclerView rvIssueBuy;
    @BindView(R.id.pr_layout)
    SwipeRefreshLayout prLayout;

    //列表项
    private List<IssueBuyEntity> items = new ArrayList<>();
    private IssueBuyAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper = null;
    // 当前列表页数值
    private int page = 1;
    //是否在加载更多
    private boolean loadingMore = false;

    /**
     * List filter read from the "type" argument in initViews and sent with every load request;
     * Bundle.getInt gives 0 when the key is absent.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buy_list;
    }

    @Override
    protected FragmentAnimator createFragmentAnimator() {
        return new DefaultNoAnimator();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        type = getArguments().getInt("type");

        prLayout.setColorSchemeResources(R.color.colorPrimary);

        prLayout.setOnRefreshListener(new IssueListListener(this, 0));
    }

    /**
     * Restarts at page 1 and clears loadingMore, so the next result replaces items instead of
     * appending to them.
     */
    protected void refresh() {
        loadingMore = false;
        page = 1;
        presenter.loadIssueBuyList(UserDataHelper.currentUserId(), page, type);
    }

    @Override
    protected void onLoadMore() {
        // Requests the page stored by the last non-empty result. Page only advances in
        // showBuyList, so a failed request asks for the same page next time.
        loadingMore = true;
        String loadingTip = "正在加载第: " + page + "页数据.........";
        presenter.loadIssueBuyList(UserDataHelper.currentUserId(), page, type);
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        presenter.loadIssueBuyList(UserDataHelper.currentUserId(), page, type);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the Butter Knife bindings, which nulls rvIssueBuy and prLayout; a second unbind
        // on the same binding throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    protected IssuePresenter createPresenter() {
        // Only the callbacks overridden here react to presenter results. The list callbacks fill
        // items, and the follow callbacks change the clicked row in place.
        return new IssuePresenter(context, new EmptyIssueView() {

            @Override
            public void showBuyList(MultiPageEntity<IssueBuyEntity> multiPageEntity) {
                // A cached result leaves the refresh indicator running; only a non-cached one
                // stops it.
                if (!multiPageEntity.isCache()) prLayout.setRefreshing(false);
                List<IssueBuyEntity> listEntities = multiPageEntity.getList();
                if (ListUtils.isNotEmpty(listEntities)) {
                    // Takes the next page number from the result, so if it reports 2 the next
                    // onLoadMore asks for page 2; empty results leave page unchanged.
                    page = multiPageEntity.getLoadMorePage();
                    if (loadingMore) {
                        items.addAll(listEntities);
                    } else {
                        items.clear();
                        items.addAll(listEntities);
                        // Only a replacing load resets the footer to load-more; an appending load
                        // leaves the footer as it is.
                        showLoadMoreFooter(loadMoreWrapper);
                    }
                    showItems(BuyListFragment.this, items);
                } else {
                    // Empty while activity more means no further pages: the rows stay and the
                    // footer shows the end. Empty on a first load or refresh clears the list so
                    // the empty view appears.
                    if (loadingMore) {
                        showEmptyFooter(loadMoreWrapper);
                    } else {
                        items.clear();
                        showItems(BuyListFragment.this, items);
                    }
                }
            }

            @Override
            public void showBuyTip(String errTip) {
                // The error callbacks stop the spinner and show the failure footer, while page and
                // items keep their values; a null message falls back to a fixed text.
                prLayout.setRefreshing(false);
                showLoadFailedFooter(loadMoreWrapper);
                UiHelper.showToast(context, errTip == null ? "获取求购列表失败!" : errTip);
            }

            @Override
            public void onNoNetwork() {
                prLayout.setRefreshing(false);
                // Unlike showBuyTip, this also dismisses the activity's loading indicator.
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
            public void showFollowResult(FollowReturnEntity returnEntity) {
                UiHelper.showToast(context, "已成功关注");
                // Uses the row recorded in adapter.clickedPosition, so adapter must exist and that
                // position must still hold the followed entity. The entity is changed in place,
                // its count goes up by one, it stores follow id 0 when the result is null, and
                // only that row is redrawn.
                int position = adapter.clickedPosition;
                IssueBuyEntity entity = (IssueBuyEntity) adapter.getItem(position);
                entity.setIsFollow(1);
                entity.setFollowId(returnEntity == null ? 0 : returnEntity.getId());
                entity.setFollowNum(entity.getFollowNum() + 1);
                loadMoreWrapper.notifyItemChanged(position);
            }

            @Override
            public void showSubmitSuccess(String msg) {
                // Toasts the given message, or a fixed follow-failure text when it is null.
                UiHelper.showToast(context, msg == null ? "关注失败!" : msg);
            }

            @Override
            public void onRefreshComplete() {
                // Unfollow result for the clicked row: clears the follow flag and lowers the count
                // by one, leaving the stored follow id as it was.
                UiHelper.showToast(context, "已取消关注");
                int position = adapter.clickedPosition;
                IssueBuyEntity entity = (IssueBuyEntity) adapter.getItem(position);
                entity.setIsFollow(0);
                entity.setFollowNum(entity.getFollowNum() - 1);
                loadMoreWrapper.notifyItemChanged(position);
            }

            @Override
            public void showAddressError(String msg) {
                // Toasts the message, or a fixed unfollow-failure text when null.
                UiHelper.showToast(context, msg == null ? "取消关注失败!" : msg);
            }
        });
    }

    //向求购详情传递求购对象
    public static void openSeakDetail(BuyListFragment fragment, View view, int position) {
        // Passes the entity at the adapter position as the "seek_data" parcelable. The detail page
        // is started on the parent fragment, which must be a BaseFragment or the cast throws.
        IssueBuyEntity buyEntity = (IssueBuyEntity) fragment.adapter.getItem(position);
        Bundle args = new Bundle();
        args.putParcelable("seek_data", buyEntity);
        BaseFragment baseFragment = (BaseFragment) fragment.getParentFragment();
        SeekDetailFragment detailFragment = new SeekDetailFragment();
        detailFragment.setArguments(args);
        baseFragment.start(detailFragment);
    }

    /**
     * The first call builds the adapter stack: IssueBuyAdapter inside BuyListEmptyWrapper inside
     * the load-more wrapper, with an empty layout and an item click dispatcher. Later calls ignore
     * their list and only notify loadMoreWrapper, so callers must keep changing the list handed
     * over first; both callers pass items.
     */
    static void showItems(BuyListFragment fragment, List<IssueBuyEntity> listEntityList) {
        if (fragment.adapter == null) {
            fragment.adapter = new IssueBuyAdapter(
                    fragment.context,
                    listEntityList,
                    R.layout.recycler_item_issue_buy,
                    fragment.presenter
            );

            fragment.rvIssueBuy.setLayoutManager(fragment.createVerticalLayoutManager());
            //LoadMoreWrapper在EmptyWrapper之外，所以设置的Adapter只有一个
            //设置空数据提示布局
            EmptyWrapper emptyWrapper = new BuyListEmptyWrapper(fragment, fragment.context, fragment.adapter);
            emptyWrapper.setEmptyView(R.layout.view_loading_data_empty);

            //设置一个加载更多提示View
            fragment.loadMoreWrapper = fragment.createLoadMoreWrapper(emptyWrapper, fragment.rvIssueBuy);
            fragment.rvIssueBuy.setAdapter(fragment.loadMoreWrapper);

            fragment.adapter.setOnItemClickListener(new ItemEventDispatcher(fragment, 1));
        } else {
            fragment.loadMoreWrapper.notifyDataSetChanged();
        }
    }
}
