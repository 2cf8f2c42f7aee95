/*
 * Drives a paged project list in a RecyclerView. requestPage fetches the current page, applyPage
 * merges or replaces the items, and setupAdapter builds the wrapped adapter on the first result
 * and only refreshes it afterwards. The page number and the loading-more flag are shared across
 * these steps, so loadNextPage sets the flag before sending its request. Load-more, no-more and
 * failure footers come from LoadMoreWrapper, and item clicks open a detail screen.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.garretro.hm.hmyouzhu.HMApplication;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;

import java.util.ArrayList;
import java.util.List;

import app.toast.Logger2;
import app.toast.UiHelper;
import app.net.ApiClient;
import app.net.ApiObserver;
import util.ListUtils;

public class PagedListController {
    /**
     * The backing list is handed to the adapter once; later pages change it in place and the
     * adapter picks that up on notifyDataSetChanged.
     */
    private List<BeanZXM> items = new ArrayList<>();
    private ZSGAdapter_copy adapter;
    private RecyclerView recyclerView;
    private LoadMoreWrapper loadMoreWrapper = null;
    /**
     * Page sent with the next request, replaced by the server's getLoadMorePage value after each
     * non-empty result.
     */
    private int page = 1;
    /**
     * true makes results append, false makes them replace the list; only loadNextPage sets it.
     */
    private boolean loadingMore = false;
    private Context context;


    public PagedListController(Context context, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.context = context;
    }

    static void applyPage(PagedListController controller, MultiPageEntity multiPage) {
        List<BeanZXM> items = multiPage.getList();
        if (ListUtils.isNotEmpty(items)) {
            // The server supplies the next page number; this code never increments page itself.
            controller.page = multiPage.getLoadMorePage();

            if (controller.loadingMore) {
                controller.items.addAll(items);
            } else {
                // Refresh path: replace all items and set the footer back to loading so further
                // pages can be fetched.
                controller.items.clear();
                controller.items.addAll(items);

                if (controller.loadMoreWrapper != null) {
                    controller.loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_LOADING);
                }
            }

            controller.setupAdapter(controller.items);
        } else {
            // An empty result while loading more marks the end of the list, while an empty first
            // load clears the items so the empty view shows.
            if (controller.loadingMore) {
                if (controller.loadMoreWrapper != null) {
                    controller.loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_NO_MORE);
                }
            } else {
                controller.items.clear();
                controller.setupAdapter(controller.items);
            }
        }
    }

    private void setupAdapter(List<BeanZXM> items) {
        if (adapter == null) {
            // The adapter keeps the list passed here, which is always the controller's items list,
            // because applyPage is the only caller.
            adapter = new ZSGAdapter_copy(this.context, items, R.layout.item_zxm_copy);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            // EmptyWrapper sits inside LoadMoreWrapper, so both the empty view and the footers are
            // layered over ZSGAdapter_copy.
            EmptyWrapper emptyWrapper = new EmptyWrapper(this.context, adapter) {
                @Override
                public void onBindEmptyView(View empty) {
                    ((TextView) empty.findViewById(R.id.tv_empty_title)).setText("暂无数据");
                }
            };
            emptyWrapper.setEmptyView(R.layout.view_loading_data_empty);
            RecyclerView recyclerView = this.recyclerView;
            loadMoreWrapper = new LoadMoreWrapper(this.context, emptyWrapper, recyclerView);
            loadMoreWrapper.setLoadMoreView(R.layout.view_load_more_footer);
            loadMoreWrapper.setNoMoreView(R.layout.view_empty_more_footer);
            loadMoreWrapper.setLoadFailedView(R.layout.view_load_failed_footer);
            loadMoreWrapper.setOnLoadMoreListener(new DispatchingListener(this, 0));
            recyclerView.setAdapter(loadMoreWrapper);
            adapter.setOnItemClickListener(new NewbySevenMultiListener(this, 6));
        } else {
            // The outer wrapper is notified because it is the adapter attached to the
            // RecyclerView.
            loadMoreWrapper.notifyDataSetChanged();
        }
    }

    protected void loadNextPage() {
        this.loadingMore = true;
        Logger2.logDebug("正在加载第: " + page + "页数据.........");
        requestPage();
    }

    @SuppressLint("CheckResult")
    public void requestPage() {
        // Sends the current page together with the app's stored longitude and latitude; the result
        // arrives in the observer below on the schedulers set by IoSchedulerTransformer.
        ApiClient.getApiService().getProjectList
                (page, "", HMApplication.getInstance().longitude, HMApplication.getInstance().latitude, 1)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver() {
                    @Override
                    public void onSuccess(Object data) {
                        MultiPageEntity<BeanZXM> multiPage = (MultiPageEntity<BeanZXM>) data;
                        if (multiPage == null) {
                            showError(PagedListController.this, "data is empty");
                            return;
                        }

                        // Past the last page: treat the result as empty
                        if (multiPage.isIsLastPage()) {
                            // Example: with lastPage 3 and page 4, the list is set to null, so
                            // applyPage takes its empty branch and shows the no-more footer when
                            // loading more.
                            if (page > multiPage.getLastPage()) {
                                multiPage.setList(null);
                            }
                        }

                        applyPage(PagedListController.this, multiPage);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Falls back to toString when the exception has no message, so the toast
                        // text is never null.
                        showError(PagedListController.this, e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onApiError(String msg, String code) {
                        showError(PagedListController.this, msg);
                    }

                });
    }

    /**
     * Marks the footer failed only once the wrapper exists; before the first data arrives, the
     * toast is the only sign of the error.
     */
    static void showError(PagedListController controller, String err) {
        if (controller.loadMoreWrapper  != null) {
            controller.loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_FAILED);
        }
        UiHelper.showToast(controller.context, err);
    }

    /**
     * position indexes items directly and throws IndexOutOfBoundsException if it is outside the
     * list.
     */
    public static void openDetail(PagedListController controller, View v, int position) {
        Intent intent = new Intent();
        intent.setClass(controller.context, GSXQActivity.class);
        BeanZXM BeanZXM = controller.items.get(position);
        intent.putExtra("data", BeanZXM);
        controller.context.startActivity(intent);
    }
}
