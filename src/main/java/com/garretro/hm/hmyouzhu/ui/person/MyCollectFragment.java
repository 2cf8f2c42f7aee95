/*
 * Shows the user's collected goods as a two-column paged list with pull-to-refresh and an edit
 * mode for removing several items at once. Requests go through CollectListPresenter, which answers
 * through the CollectView methods. showCollectPage either replaces or extends collectList
 * depending on loadingMore, and setupList builds the adapter chain once and afterwards only
 * notifies it. Selected ids are joined into a comma list and confirmed in a dialog before removal.
 * A successful removal leaves edit mode and reloads from page 1.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.HMApplication;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.CollectListAdapter;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.CollectListEntity;
import com.garretro.hm.hmyouzhu.model.GoodsInfoEntity;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsDetailFragment_;

import java.util.ArrayList;
import java.util.List;

import app.util3.UserDataHelper;
import app.dialog.AlertDialog2;
import app.brand.ui.ViewEventDispatcher;
import util.ListUtils;
import app.ui.listeners.DetailActionClickListener;
import app.ui.listeners.NavigationClickListener;
import titlebar.TitleBarClickListener;
import app.toast.UiHelper;

public class MyCollectFragment extends MVPBaseFragment implements CollectView {


    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.iv_check_all)
    ImageView ivCheckAll;
    @BindView(R.id.ll_list_menu)
    LinearLayout llListMenu;

    @BindView(R.id.rv_my_collect)
    RecyclerView rvMyCollect;
    @BindView(R.id.pr_layout)
    SwipeRefreshLayout prLayout;

    /**
     * True while checkboxes and the bottom menu are shown. onManageClick flips it, and a
     * successful removal resets it.
     */
    private boolean editMode = false;
    /**
     * The adapter holds this same list object, so it is always cleared and refilled in place,
     * never replaced.
     */
    private List<CollectListEntity> collectList = new ArrayList<>();
    private CollectListAdapter adapter;
    /**
     * Null until the first setupList call builds the wrapper chain.
     */
    private LoadMoreWrapper loadMoreWrapper = null;
    public static final int FIRST_PAGE;
    /**
     * Next page to request. It starts at 1, refreshData resets it to 1, and each non-empty
     * response replaces it with that response's getLoadMorePage value.
     */
    private int page = 1;
    /**
     * Tells showCollectPage whether to append the response (true, set by onLoadMore) or replace
     * the list (false, set by refreshData and the default for initData).
     */
    private boolean loadingMore = false;

    static {
        FIRST_PAGE = 0;
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_collect;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new NavigationClickListener(this, 14));
        prLayout.setColorSchemeResources(R.color.colorPrimary);
        prLayout.setOnRefreshListener(new RegisterCallback(this));
        titleBar.setRightTitleClickListener(new TitleBarClickListener(this, 14));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((CollectListPresenter) this.presenter).loadCollectList(UserDataHelper.currentUserId()
                , HMApplication.getInstance().getCityIdString(),page);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new CollectListPresenter(context,this);
    }

    protected void refreshData(){
        // Clearing loadingMore makes the next showCollectPage replace collectList instead of
        // extending it.
        loadingMore = false;
        page = 1;
        ((CollectListPresenter) this.presenter).loadCollectList(UserDataHelper.currentUserId(),
                HMApplication.getInstance().getCityIdString(), page);
    }



    @Override
    protected void onLoadMore() {
        // page is not advanced here; it changes only when a non-empty response arrives, so a
        // failed load asks for the same page again next time.
        loadingMore = true;
        android.support.v4.media.CommonHelpers.logWithNumber(android.support.v4.media.CommonHelpers.newBuilder("正在加载第: "),
                page, "页数据.........");
        ((CollectListPresenter) this.presenter).loadCollectList(UserDataHelper.currentUserId()
                , HMApplication.getInstance().getCityIdString(),page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_check_all, R.id.tv_menu_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_check_all:
                // The check-all icon's selected state decides the action: the click flips it and
                // passes the new state to adapter.selectAll.
                if (ivCheckAll.isSelected()) {
                    ivCheckAll.setSelected(false);
                    adapter.selectAll(false);
                } else {
                    ivCheckAll.setSelected(true);
                    adapter.selectAll(true);
                }
                break;
            case R.id.tv_menu_delete:
                // Joins the ids of selected items with commas. For example, selected ids 4 and 9
                // give "4,9": the first id goes in bare and each later one after a comma.
                StringBuilder builder = new StringBuilder();
                for (CollectListEntity entity : collectList) {
                    if (entity.isSelected()) {
                        if (builder.toString().isEmpty()) {
                            builder.append(entity.getId());
                        } else {
                            builder.append(",");
                            builder.append(entity.getId());
                        }
                    }
                }
                // With nothing selected the builder stays empty, so a toast is shown and no dialog
                // opens.
                if (builder.toString().isEmpty()) {
                    UiHelper.showToast(context, "请最少选中一个!");
                    return;
                }

                AlertDialog2 dialog = new AlertDialog2(context);
                dialog.createDialog();
                dialog.setTitle("提示");
                dialog.setMessage("删除选中的收藏?");
                dialog.setNegativeButton(getString(R.string.cancel), null);
                dialog.setPositiveButton(getString(R.string.confirm), new DetailActionClickListener(this, builder, 10));
                dialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * The first call builds the adapter, the grid layout, the empty-view wrapper and the load-more
     * wrapper, and installs them. Later calls only notify the outer wrapper, which works because
     * the adapter already holds collectList.
     */
    private void setupList(List<CollectListEntity> list) {
        if (adapter == null) {
            adapter = new CollectListAdapter(context, list, R.layout.recycler_item_my_collect, (CollectListPresenter) this.presenter);
            GridLayoutManager manager = new GridLayoutManager(context, 2);
            rvMyCollect.setLayoutManager(manager);
            EmptyWrapper emptyWrapper = new EmptyWrapper(context, adapter);
            emptyWrapper.setEmptyView(R.layout.view_loading_data_empty);
            loadMoreWrapper = createLoadMoreWrapper(emptyWrapper
                    , rvMyCollect);
            rvMyCollect.setAdapter(loadMoreWrapper);
            adapter.setLoadMoreWrapper(loadMoreWrapper);
            adapter.setOnItemClickListener(new ViewEventDispatcher(this, 20));
        } else {
            loadMoreWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadError(String message) {
        this.activity.dismissLoading();
        // The fallback text is about removing collects, which matches the loading dialog that
        // onDeleteConfirmed opens.
        UiHelper.showToast(context, message == null ? "取消收藏失败，请重试!" : message);
    }

    @Override
    public void onCancelCollectSuccess() {
        this.activity.dismissLoading();
        UiHelper.showToast(context, "取消收藏成功!");
        llListMenu.setVisibility(View.GONE);
        // The title text is not reset here; the reload's showCollectPage sets it to the manage
        // label or to blank.
        editMode = false;
        adapter.setShowCheck(false);
        // The spinner is turned on by hand because setRefreshing(true) does not call the refresh
        // listener. showCollectPage turns it off when a non-cached page arrives.
        prLayout.setRefreshing(true);
        refreshData();
    }

    @Override
    public void showCollectPage(MultiPageEntity<CollectListEntity> page) {
        // A page marked as cache leaves the refresh indicator running.
        if (!page.isCache()) {
            prLayout.setRefreshing(false);
        }
        List<CollectListEntity> collectList = page.getList();


        if (ListUtils.isNotEmpty(collectList)) {

            // The response names the next page to request. For example, if getLoadMorePage returns
            // 3, the next onLoadMore asks for page 3.
            this.page = page.getLoadMorePage();
            if (loadingMore) {
                this.collectList.addAll(collectList);
            } else {
                this.collectList.clear();
                this.collectList.addAll(collectList);
                // A fresh first page restores the load-more footer, which an earlier empty append
                // may have switched to the empty footer.
                this.showLoadMoreFooter(loadMoreWrapper);
            }
            setupList(this.collectList);
            titleBar.setRightTitle("管理");
        } else {
            // An empty result while appending keeps the current items and shows the empty footer.
            // An empty refresh clears the list so EmptyWrapper shows its empty view, and blanking
            // the right title hides the manage button.
            if (loadingMore) {
                this.showEmptyFooter(loadMoreWrapper);
            } else {
                this.collectList.clear();
                setupList(this.collectList);
                titleBar.setRightTitle("");
            }
        }
    }

    @Override
    public void showCollectItem(CollectListEntity entity) {
        // The check-all icon ends up selected only when no item is unselected, which also holds
        // for an empty list, since the loop then finds nothing.
        boolean hasNoSelected = false;
        for (CollectListEntity collect : collectList) {
            if (!collect.isSelected()) {
                hasNoSelected = true;
                break;
            }
        }
        boolean hasSelected = true;
        if (hasNoSelected) {
            hasSelected = false;
        }
        ivCheckAll.setSelected(hasSelected);
    }

    @Override
    public void onNoNetwork() {
        this.activity.dismissLoading();
        prLayout.setRefreshing(false);
        // Each failure path stops the spinner and marks the footer as failed. onNoNetwork and
        // onRequestError also dismiss the loading dialog, but showToast does not.
        showLoadFailedFooter(loadMoreWrapper);
        UiHelper.showNetworkError(this.activity);
    }

    @Override
    public void showToast(String msg) {
        prLayout.setRefreshing(false);
        showLoadFailedFooter(loadMoreWrapper);
        UiHelper.showToast(context, msg == null ? "获取收藏列表失败!" : msg);

    }

    @Override
    public void onRequestError() {
        this.activity.dismissLoading();
        prLayout.setRefreshing(false);
        showLoadFailedFooter(loadMoreWrapper);
    }

    // Opens the goods detail page for the clicked collect item
    public static void onCollectItemClick(MyCollectFragment fragment, View view, int position) {
        // Type 1 requires a goods group and opens detail type 1 keyed by group id. Type 2 requires
        // goods info and opens detail type 3 when its goods type is other than 1, otherwise type 2.
        // Any other type does nothing.
        CollectListEntity item = fragment.adapter.getItem(position);
        if (item.getType() == 1) {
            if (item.getGoodsGroup() == null) {
                UiHelper.showToast(fragment.context, "当前商品已下架");
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putInt("goods_id", item.getGroupId());
                fragment.start(GoodsDetailFragment_.newInstance(bundle));
            }
        } else {
            int type = item.getType();
            int defaultType = 2;
            if (type == 2) {
                GoodsInfoEntity goodsInfo = item.getGoodsInfo();
                if (goodsInfo == null) {
                    UiHelper.showToast(fragment.context, "当前商品不存在或已下架");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", goodsInfo != null && goodsInfo.getGoodsType() != 1 ? 3 : defaultType);
                    // Type 2 puts the goods id under goods_id, while type 1 puts the group id
                    // under the same key.
                    bundle.putInt("goods_id", item.getGoodsId());
                    fragment.start(GoodsDetailFragment_.newInstance(bundle));
                }
            }
        }
    }

    // Toggles the edit mode from the title bar's right button
    public static void onManageClick(MyCollectFragment fragment, View view) {
        if (fragment.editMode) {
            fragment.titleBar.setRightTitle("管理");
            fragment.llListMenu.setVisibility(View.GONE);
            fragment.editMode = false;
        } else {
            fragment.titleBar.setRightTitle("完成");
            fragment.llListMenu.setVisibility(View.VISIBLE);
            fragment.editMode = true;
        }
        // When no adapter exists yet, only the title and the menu change. Otherwise the outer
        // wrapper is notified so the rows redraw with or without checkboxes.
        CollectListAdapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.setShowCheck(fragment.editMode);
            fragment.loadMoreWrapper.notifyDataSetChanged();
        }
    }

    // Cancels the selected collects after the delete dialog is confirmed
    public static void onDeleteConfirmed(MyCollectFragment fragment, StringBuilder builder, View view) {
        // The activity dialog is dismissed by onCancelCollectSuccess or showLoadError.
        fragment.activity.showLoading("请稍后...");
        ((CollectListPresenter) fragment.presenter).removeCollect(builder.toString());
    }
}
