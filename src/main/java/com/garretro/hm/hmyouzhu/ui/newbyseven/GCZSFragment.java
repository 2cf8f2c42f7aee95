/*
 * Shows a paged list of encyclopedia entries for one category and opens an entry's detail page
 * when it is tapped. On start, tab types are fetched once. loadData requests the current page for
 * categoryId. onLoadMore raises page and sets loadingMore so that results are appended, while
 * reloadData goes back to page 1 so that results replace the list. handleLoadResult merges each
 * response into items and sets the load-more footer state. showItems builds the adapter chain
 * (BaiKeAdapter inside EmptyWrapper inside LoadMoreWrapper) once and afterwards only refreshes it.
 * page and loadingMore are shared by these callbacks, and both error callbacks restore them so the
 * same page can be requested again.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import app.toast.UiHelper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;

import java.util.ArrayList;
import java.util.List;


import util.ListUtils;
import app.net.ApiClient;
import app.net.ApiObserver;

import org.greenrobot.eventbus.EventBus;

public class GCZSFragment extends MVPBaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tableLayout)
    TabLayout tableLayout;
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    /**
     * Backing list for the screen; it is never reassigned in this class, and showItems hands this
     * same list to BaiKeAdapter, so it is cleared and refilled in place.
     */
    private List<BeanBaiKe> items = new ArrayList<>();
    private BaiKeAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper = null;
    /**
     * 1-based number of the page last requested; onLoadMore raises it and the error callbacks
     * lower it again when that load-more fails.
     */
    private int page = 1;
    /**
     * True while a load-more request is in flight; it decides whether a response is appended to
     * items or replaces them.
     */
    private boolean loadingMore = false;
    public static final int NO_VALUE = 0;
    /**
     * Category sent with every list request; it is package-visible and loadData reads it at
     * request time.
     */
    int categoryId;

    @Override
    protected void onLoadMore() {
        // Example: with page at 1 the log shows 1, page becomes 2 and page 2 is requested; if that
        // request fails, page returns to 1.
        loadingMore = true;
        android.support.v4.media.CommonHelpers.logWithNumber(android.support.v4.media.CommonHelpers.newBuilder("正在加载第: "),
                page, "页数据.........");
        page++;
        loadData();
    }

    /** A new category starts again from page 1 and replaces the list. */
    final void reloadData() {
        page = 1;
        loadingMore = false;
        loadData();
    }

    @SuppressLint("CheckResult")
    final void loadData() {
        ApiClient.getApiService().getBaiKeList(categoryId, "ENCYCLOPEDIAS", page)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<List<BeanBaiKe>>() {
                    @Override
                    public void onApiError(String message, String code) {
                        if (loadingMore) {
                            page--;
                            loadingMore = false;
                        }
                        showError(GCZSFragment.this, message);
                    }

                    @Override
                    public void onSuccess(List<BeanBaiKe> data) {
                        // On a fresh load the views are first told the list is empty and the
                        // adapter is then dropped, so showItems builds a new adapter chain for the
                        // new results.
                        if (!loadingMore) {
                            items.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                                adapter = null;
                                loadMoreWrapper.notifyDataSetChanged();
                            }
                        }
                        handleLoadResult(GCZSFragment.this, data);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // a failed load-more gives back its page number so it can be requested again
                        if (loadingMore) {
                            page--;
                            loadingMore = false;
                        }
                    }
                });
    }

    /**
     * Example: a load-more returning 4 items appends them and marks the footer as having no more,
     * since a full page is taken to be 10 items. An empty load-more also marks no more. An empty
     * fresh load passes the cleared list to showItems. If the footer does not exist yet on an
     * empty load-more, the method returns with loadingMore still set.
     */
    static void handleLoadResult(GCZSFragment fragment, List<BeanBaiKe> data) {
        if (ListUtils.isNotEmpty(data)) {
            if (fragment.loadingMore) {
                fragment.items.addAll(data);
                fragment.loadingMore = false;
                // fewer than a full page means there is nothing more to load
                if (fragment.loadMoreWrapper != null && data.size() < 10) {
                    fragment.loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_NO_MORE);
                }
            } else {
                fragment.items.clear();
                fragment.items.addAll(data);
                if (fragment.loadMoreWrapper != null) {
                    // A fresh non-empty page puts the footer back into the loading state, so
                    // scrolling can request further pages.
                    fragment.loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_LOADING);
                }
            }
            fragment.showItems(fragment.items);
        } else if (fragment.loadingMore) {
            if (fragment.loadMoreWrapper == null) {
                return;
            }
            fragment.loadingMore = false;
            fragment.loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_NO_MORE);
        } else {
            fragment.items.clear();
            fragment.showItems(fragment.items);
        }
    }

    private void showItems(List<BeanBaiKe> data) {
        // The first call builds BaiKeAdapter, wraps it in EmptyWrapper and then LoadMoreWrapper,
        // and sets the outer wrapper on the RecyclerView; later calls only refresh the outer
        // wrapper.
        if (adapter == null) {
            adapter = new BaiKeAdapter(context, data, R.layout.item_baike);
            setupLinearLayout(recyclerView, LinearLayoutManager.VERTICAL);
            EmptyWrapper emptyWrapper = new EmptyWrapper(context, adapter) {
                @Override
                public void onBindEmptyView(View emptyView) {
                    TextView tv = emptyView.findViewById(R.id.tv_empty_title);
                    // Text shown by the empty view when items is empty.
                    tv.setText("暂无数据");

                }
            };
            emptyWrapper.setEmptyView(R.layout.view_loading_data_empty);
            loadMoreWrapper = createLoadMoreWrapper(emptyWrapper, recyclerView);
            recyclerView.setAdapter(loadMoreWrapper);

            adapter.setOnItemClickListener(new MultiActionListener(this, 2));
        } else {
            loadMoreWrapper.notifyDataSetChanged();
        }
    }

    /**
     * position indexes items, so it must come from the current list. The entry's url and id go
     * into the Bundle with negativeComment under cai and praisePoints under zan, and the detail
     * fragment is started by posting StartBrotherEvent.
     */
    public static void openNewsDetail(GCZSFragment fragment, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("url", fragment.items.get(position).url);
        bundle.putInt("cai", fragment.items.get(position).negativeComment);
        bundle.putInt("zan", fragment.items.get(position).praisePoints);
        bundle.putInt("id", fragment.items.get(position).id);
        EventBus.getDefault().post(new StartBrotherEvent(BaiKeNewsFragment.newInstance(bundle)));
    }

    /**
     * Marks the footer as failed when it already exists, and always shows the message as a toast.
     */
    static void showError(GCZSFragment gczsFragment, String errorMsg) {
        if (gczsFragment.loadMoreWrapper != null) {
            gczsFragment.loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_FAILED);
        }
        UiHelper.showToast(gczsFragment.context, errorMsg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gyzs;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new FragmentPopClickListener(this,0));
        // Tab types are fetched here and handled by TabTypesObserver; the list itself is only
        // requested through loadData.
        ApiClient.getApiService().getBaiKeTypes("ENCYCLOPEDIAS",4)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new TabTypesObserver(this) );
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; requests go straight to ApiClient.
        return null;
    }

}
