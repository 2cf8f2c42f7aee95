/*
 * Shows a paged list of RuZhuBean entries for the current user, fetched from getRuZhuList by user
 * id and page number. onResume resets to page 1 and reloads, while loadMore fetches the next page
 * in append mode; both go through loadData, which routes results into showPage or showError.
 * currentPage and isLoadingMore are the shared state: the first holds the server's next-page
 * number, and the second chooses append or replace. setupList builds the adapter, empty-view and
 * load-more wrapper chain once and afterwards only refreshes it. deleteItem is a static hook that
 * removes one row for a delete result.
 */
package com.garretro.hm.hmyouzhu.ui.newbyeight;

import app.toast.UiHelper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.renvafen.fragmentation.BaseActivity;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;

import java.util.ArrayList;
import java.util.List;

import app.net.ApiClient;
import app.net.ApiObserver;
import app.toast.Logger2;
import app.toast.ScreenAdapter;
import app.toast.StatusBarHelper;

import app.ui.callbacks.EmptyItemClickListener;
import util.ListUtils;
import app.ui.listeners.NavClickListener;
import app.util3.UserPrefs;

public class WDCGActivity extends BaseActivity implements RuZhuAdapter.ItemListener {
    /**
     * The same list instance goes to setupList on every call; showPage clears and extends it in
     * place rather than replacing it.
     */
    private List<RuZhuBean> items = new ArrayList<>();
    private RuZhuAdapter adapter;
    /**
     * Stays null until the first setupList call, so showError and showPage null-check it: the
     * first result is handled before any list exists.
     */
    private LoadMoreWrapper loadMoreWrapper = null;
    /**
     * The page the next request asks for. It starts at 1 and is overwritten with getLoadMorePage
     * after each non-empty page.
     */
    private int currentPage = 1;
    /**
     * When true, showPage appends rows; when false, it replaces them. Only onResume sets it back
     * to false.
     */
    private boolean isLoadingMore = false;
    /**
     * Default for the "flag" extra; any value other than 1 hides the right title layout.
     */
    public static final int DEFAULT_FLAG = 0;
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wdsq;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ScreenAdapter.adaptActivity(this);
        StatusBarHelper.setTranslucent(this);
        statusBarEnabled = StatusBarHelper.setLightMode(this, true);
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new NavClickListener(this, 6));
        int flag = getIntent().getIntExtra("flag", DEFAULT_FLAG);
        // Only flag 1 shows the right layout with its title. INVISIBLE hides it but keeps its
        // space in the bar.
        if (flag != 1) {
            titleBar.getRightLayout().setVisibility(View.INVISIBLE);
        } else {
            titleBar.getRightLayout().setVisibility(View.VISIBLE);
            titleBar.setRightTitle("我要入驻");

        }
    }

    /**
     * currentPage already holds the next-page number stored by showPage, so loadData requests that
     * page and showPage appends what it returns.
     */
    protected void loadMore() {
        isLoadingMore = true;
        android.support.v4.media.CommonHelpers.logWithNumber(android.support.v4.media.CommonHelpers.newBuilder("正在加载第: "),
                currentPage, "页数据.........");
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume restarts at page 1 in replace mode, so the list is reloaded from the top and
        // earlier appended pages are dropped.
        isLoadingMore = false;
        currentPage = 1;
        loadData();
    }

    //获取网络数据
    @SuppressLint("CheckResult")
    private void loadData() {
        ApiClient.getApiService().getRuZhuList(UserPrefs.getInstance().getUserId(), currentPage)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<MultiPageEntity<RuZhuBean>>() {

                    @Override
                    public void onSuccess(MultiPageEntity<RuZhuBean> multiPageEntity) {
                        // A null entity is ignored: no toast, no footer change.
                        if (multiPageEntity != null) {
                            if (multiPageEntity.isIsLastPage()) {//已经到最后一页
                                // On the last page, a request beyond getLastPage has its rows
                                // nulled so showPage handles it as empty. Example: lastPage 3 with
                                // currentPage 4 gives null, while currentPage 3 keeps its rows.
                                if ((currentPage > multiPageEntity.getLastPage())) {//当前页码大于总页码
                                    multiPageEntity.setList(null);
                                }
                            }
                            showPage(multiPageEntity);
                        }
                    }

                    @Override
                    public void onApiError(String errorMsg, String errorCode) {
                        showError(errorMsg);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        showError("加载失败");
                    }
                });
    }

    /**
     * Sets the footer to failed only if the list exists, then toasts msg. onApiError passes its
     * errorMsg here unchanged, including null.
     */
    private void showError(String msg) {
        if (loadMoreWrapper != null) {
            loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_FAILED);
        }

        UiHelper.showToast(context, msg);
    }

    /**
     * Non-empty data replaces or extends the list and then refreshes it. Empty data in append mode
     * only sets the footer state with STATE_NO_MORE. Empty data in replace mode clears the list so
     * the empty view shows.
     */
    private void showPage(MultiPageEntity<RuZhuBean> multiPageEntity) {
        List<RuZhuBean> data = multiPageEntity.getList();
        if (ListUtils.isNotEmpty(data)) {
            // The next page number comes from the server, not currentPage + 1. It is stored only
            // when rows arrived, so an empty page leaves currentPage as it was.
            currentPage = multiPageEntity.getLoadMorePage();

            if (isLoadingMore) {
                items.addAll(data);
            } else {
                items.clear();
                items.addAll(data);

                // A fresh first page re-arms the footer to loading, which clears an earlier
                // no-more or failed state.
                if (loadMoreWrapper != null) {
                    loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_LOADING);
                }
            }

            setupList(items);
        } else {
            if (isLoadingMore) {
                if (loadMoreWrapper != null) {
                    loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_NO_MORE);
                }
            } else {
                items.clear();
                setupList(items);
            }
        }
    }

    /**
     * On the first call, builds RuZhuAdapter, wraps it in EmptyWrapper, wraps that in
     * LoadMoreWrapper, and gives the outer wrapper to the RecyclerView. Later calls ignore the
     * argument and only notify the outer wrapper, so items must stay the list the adapter was
     * built with.
     */
    private void setupList(List<RuZhuBean> items) {
        if (adapter == null) {
            this.adapter = new RuZhuAdapter(context,items, R.layout.item_ruzhu,this);

            recyclerView.setLayoutManager(new LinearLayoutManager(context) {
                {
                    setOrientation(RecyclerView.VERTICAL);
                }

            });

            EmptyWrapper emptyWrapper = new EmptyWrapper(context, adapter) {
                @Override
                public void onBindEmptyView(View emptyView) {
                    TextView layoutEmptyTitle = emptyView.findViewById(R.id.tv_empty_title);
                    layoutEmptyTitle.setText("暂无数据");
                }
            };
            emptyWrapper.setEmptyView(R.layout.view_loading_data_empty);

            loadMoreWrapper = new LoadMoreWrapper(context, emptyWrapper, recyclerView);
            loadMoreWrapper.setLoadMoreView(R.layout.view_load_more_footer);
            loadMoreWrapper.setNoMoreView(R.layout.view_empty_more_footer);
            loadMoreWrapper.setLoadFailedView(R.layout.view_load_failed_footer);
            loadMoreWrapper.setOnLoadMoreListener(new DispatchClickListener(this, 0));

            recyclerView.setAdapter(loadMoreWrapper);
            adapter.setOnItemClickListener(EmptyItemClickListener.INSTANCE);
        } else {
            loadMoreWrapper.notifyDataSetChanged();
        }
    }

    /**
     * Dismisses loading, logs the result's message and data, removes the row at position and
     * refreshes through the outer wrapper. It dereferences adapter and loadMoreWrapper, so
     * setupList must have run first.
     */
    public static void deleteItem(WDCGActivity activity, int position, HttpResult result) {
        activity.dismissLoading();
        Logger2.logError("WDRZAdapter == " + result.getMsg() + "=====" + result.getData());
        activity.adapter.remove(position);
        activity.loadMoreWrapper.notifyDataSetChanged();
        UiHelper.showToast(activity, "删除成功");
    }
}
