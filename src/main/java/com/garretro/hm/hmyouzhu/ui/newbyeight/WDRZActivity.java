/*
 * Shows a paged list of BeanZXM entries for the current user, fetched from getZxmList. onStart
 * clears the rows, drops the adapter chain and reloads page 1; loadMore fetches the next page in
 * append mode. loadData routes each result into showPage or showError, and showPage builds or
 * refreshes the list through setupList. The right title action opens FuJinRuZhuActivity and
 * forwards the same flag. deleteItem is a static hook that removes one row for a delete result.
 */
package com.garretro.hm.hmyouzhu.ui.newbyeight;

import app.toast.UiHelper;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.garretro.hm.hmyouzhu.ui.newbyseven.BeanZXM;

import java.util.ArrayList;
import java.util.List;

import app.net.ApiClient;
import app.net.ApiObserver;
import app.toast.ScreenAdapter;
import app.toast.StatusBarHelper;

import app.ui.callbacks.LoggingItemClickListener;
import util.ListUtils;
import app.ui.listeners.ActionClickListener;
import app.util3.UserPrefs;

/**
 * Lists the user's BeanZXM entries with paging. Unlike WDCGActivity, it rebuilds the adapter chain
 * on every onStart and calls showLoading before each request.
 */
public class WDRZActivity extends BaseActivity implements WDRZAdapter.ItemActionListener {
    /**
     * A single list instance, cleared in onStart and mutated in place by showPage, then handed to
     * each new adapter.
     */
    private List<BeanZXM> items = new ArrayList<>();
    private WDRZAdapter adapter;
    /**
     * Null on first start and again after every onStart until setupList rebuilds it, which is why
     * showError and showPage null-check it.
     */
    private LoadMoreWrapper loadMoreWrapper = null;
    /**
     * The next page to request. onStart resets it to 1, and showPage updates it from
     * getLoadMorePage after a non-empty page.
     */
    private int currentPage = 1;
    /**
     * Selects append over replace in showPage; set by loadMore and cleared by onStart.
     */
    private boolean isLoadingMore = false;
    /**
     * Default for the "flag" extra when the intent does not carry one.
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
        titleBar.setLeftLayoutClickListener(new ActionClickListener(this, 12));
        int flag = getIntent().getIntExtra("flag", DEFAULT_FLAG);
        // Any flag other than 1 hides the right layout with GONE, which also removes its space
        // from the bar.
        if (flag != 1) {
            titleBar.getRightLayout().setVisibility(View.GONE);
        } else {
            titleBar.getRightLayout().setVisibility(View.VISIBLE);
            titleBar.setRightTitle("我要入驻");

        }

        // The listener is set even when the layout is hidden. It captures the effectively final
        // local flag and forwards it to FuJinRuZhuActivity.
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WDRZActivity.this, FuJinRuZhuActivity.class);
                intent.putExtra("flag", flag);
                startActivity(intent);
            }

        });
    }


    /**
     * Requests the page stored in currentPage with append mode on, so the rows are added below the
     * existing ones.
     */
    protected void loadMore() {
        isLoadingMore = true;
        android.support.v4.media.CommonHelpers.logWithNumber(android.support.v4.media.CommonHelpers.newBuilder("正在加载第: "),
                currentPage, "页数据.........");
        loadData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clearing items and notifying the old wrapper before nulling it empties the visible list
        // at once. Nulling adapter makes the next setupList build a new chain and attach it to the
        // RecyclerView.
        items.clear();
        if (loadMoreWrapper != null) {
            loadMoreWrapper.notifyDataSetChanged();
        }
        adapter = null;
        loadMoreWrapper = null;
        currentPage = 1;
        isLoadingMore = false;
        loadData();
    }

    //获取网络数据
    @SuppressLint("CheckResult")
    private void loadData() {
        // Every outcome below calls dismissLoading after this: success (even with a null entity), API
        // error, and failure.
        showLoading("加载中...");
        ApiClient.getApiService().getZxmList(UserPrefs.getInstance().getUserId(), currentPage,1)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<MultiPageEntity<BeanZXM>>() {

                    @Override
                    public void onSuccess(MultiPageEntity<BeanZXM> multiPageEntity) {
                        if (multiPageEntity != null) {
                            if (multiPageEntity.isIsLastPage()) {//已经到最后一页
                                // Example: with lastPage 2, a request for page 3 on the last page
                                // nulls the list, and showPage then handles it as an empty page.
                                if ((currentPage > multiPageEntity.getLastPage())) {//当前页码大于总页码
                                    multiPageEntity.setList(null);
                                }
                            }
                            showPage(multiPageEntity);
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onApiError(String errorMsg, String errorCode) {
                        // Here loading is dismissed before the error toast, whereas on success it
                        // is dismissed after the list updates.
                        dismissLoading();
                        showError(errorMsg);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissLoading();
                        showError("加载失败");
                    }
                });
    }

    /**
     * Marks the footer failed only when a wrapper exists; the toast is shown either way.
     */
    private void showError(String msg) {
        if (loadMoreWrapper != null) {
            loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_FAILED);
        }

        UiHelper.showToast(context, msg);
    }

    /**
     * Non-empty rows store the server's next page, then are appended when loading more or replace
     * the list otherwise. Empty rows while loading more switch the footer to no-more; empty rows
     * on a fresh load clear the list so the empty view shows. Example: page 1 returns 10 rows with
     * getLoadMorePage 2, so currentPage becomes 2. If page 2 then returns none, the footer shows
     * no-more and currentPage stays 2.
     */
    private void showPage(MultiPageEntity<BeanZXM> multiPageEntity) {
        List<BeanZXM> data = multiPageEntity.getList();
        if (ListUtils.isNotEmpty(data)) {
            currentPage = multiPageEntity.getLoadMorePage();

            if (isLoadingMore) {
                items.addAll(data);
            } else {
                items.clear();
                items.addAll(data);

                // On the first load after onStart the wrapper is still null, so this is skipped
                // and the new wrapper starts in its initial state.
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
     * When adapter is null, builds WDRZAdapter inside EmptyWrapper inside LoadMoreWrapper and sets
     * that on the RecyclerView. Otherwise it only notifies the existing outer wrapper and ignores
     * the argument.
     */
    private void setupList(List<BeanZXM> items) {
        if (adapter == null) {
            this.adapter = new WDRZAdapter(context, items, R.layout.item_wdrz, this);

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
            loadMoreWrapper.setOnLoadMoreListener(new DispatchClickListener(this, 1));

            recyclerView.setAdapter(loadMoreWrapper);
            adapter.setOnItemClickListener(LoggingItemClickListener.INSTANCE);
        } else {
            loadMoreWrapper.notifyDataSetChanged();
        }
    }

    /**
     * Dismisses loading, logs the result, removes the row at position and refreshes the outer
     * wrapper. setupList must have run since the last onStart, because onStart sets adapter and
     * loadMoreWrapper to null.
     */
    public static void deleteItem(WDRZActivity activity, int position, HttpResult result) {
        activity.dismissLoading();
        android.support.v4.media.CommonHelpers.logWithValue(new StringBuilder().append("WDRZAdapter == ").append(result.getMsg())
                .append("====="), (String) result.getData());
        activity.adapter.remove(position);
        activity.loadMoreWrapper.notifyDataSetChanged();
        UiHelper.showToast(activity, "删除成功");
    }
}
