/*
 * Shows a paged list of articles of type ENCYCLOPEDIAS for one category. initViews requests the
 * article categories and hands them to JCXGTabsCallback. loadData fetches page number page of
 * category categoryId and passes the result to handleData, which fills items and calls
 * setupAdapter. setupAdapter builds a BaiKeAdapter wrapped in a JCXGEmptyWrapper and a
 * LoadMoreWrapper on first use and only refreshes it after that. onLoadMore sets loadingMore and
 * advances page before loading, and the callbacks read that flag to choose between replacing and
 * appending and to roll page back on failure.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import app.toast.UiHelper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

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

import app.net.ApiObserver;
import app.net.ApiClient;

import util.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class JCXGFragment extends MVPBaseFragment {

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tableLayout)
    TabLayout tableLayout;

    private BaiKeAdapter adapter;
    private List<BeanBaiKe> items = new ArrayList<>();
    /**
     * Category sent with every getArticleList request.
     */
    int categoryId;
    public static final int defaultTab = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jcxg;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new ClickDispatcher(this, 1));
        ApiClient.getApiService().getArticleCategories("ENCYCLOPEDIAS",
                1)
                .compose(new IoSchedulerTransformer<>()).subscribeWith(new JCXGTabsCallback(this));

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * page is the page number of the next request, starting at 1; loadingMore is true from
     * onLoadMore until its response, marking that response as an appended page.
     */
    int page = 1;
    boolean loadingMore = false;
    /**
     * Null until setupAdapter first runs, so each use outside setupAdapter is guarded by a null
     * check.
     */
    private LoadMoreWrapper loadMoreWrapper = null;

    /**
     * Marks the load-more footer as failed when it exists, and shows msg as a toast.
     */
    static void showError(final JCXGFragment fragment, final String msg) {
        if (fragment.loadMoreWrapper != null) {
            fragment.loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_FAILED);
        }
        UiHelper.showToast(fragment.context, msg);
    }

    static void handleData(final JCXGFragment fragment, final List<BeanBaiKe> data) {
        Objects.requireNonNull(fragment);
        // There are three cases. A non-empty page is appended when loading more and otherwise
        // replaces items. An empty page while loading more only marks the footer as having no
        // more. An empty first page clears items and sets up the adapter so the empty view can
        // show.
        if (ListUtils.isNotEmpty(data)) {
            if (fragment.loadingMore) {
                fragment.loadingMore = false;
                fragment.items.addAll(data);
                // fewer than a full page of 10 means there is nothing more to load
                if (fragment.loadMoreWrapper != null && data.size() <
                        10) {
                    fragment.loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_NO_MORE);
                }
            } else {
                // A replaced list puts the footer back into its loading state, so paging resumes
                // even after an earlier no-more.
                fragment.items.clear();
                fragment.items.addAll(data);
                if (fragment.loadMoreWrapper != null) {
                    fragment.loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_LOADING);
                }
            }
            fragment.setupAdapter();
        } else if (fragment.loadingMore) {
            if (fragment.loadMoreWrapper != null) {
                fragment.loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_NO_MORE);
            }
        } else {
            fragment.items.clear();
            fragment.setupAdapter();
        }
    }

    @SuppressLint("CheckResult")
    final void loadData() {
        ApiClient.getApiService().getArticleList(categoryId, "ENCYCLOPEDIAS", page).
                compose(new IoSchedulerTransformer<>()).subscribeWith(new ApiObserver() {
                    @Override
                    public void onApiError(String errorMessage, String errorCode) {
                        if (loadingMore) {
                            loadingMore = false;
                            page--;
                        }
                        showError(JCXGFragment.this, errorMessage);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        List list = (List) data;
                        // On a fresh load the old adapter is emptied and nulled, so handleData's
                        // call to setupAdapter builds a new adapter chain around the refilled
                        // items.
                        if (!loadingMore) {
                            items.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                                adapter.getData().clear();
                                adapter = null;
                                loadMoreWrapper.notifyDataSetChanged();
                            }
                        }
                        handleData(JCXGFragment.this, list);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        if (loadingMore) {
                            loadingMore = false;
                            page--;
                        }
                        if (loadMoreWrapper != null) {
                            loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_FAILED);
                        }

                    }});
    }

    /**
     * position must be a valid index into items; the bundle keys match those used by the
     * recommended-item click listeners.
     */
    public static void openDetail(JCXGFragment fragment, View view, int position) {
        Objects.requireNonNull(fragment);
        Bundle bundle = new Bundle();
        bundle.putString("url", fragment.items.get(position).url);
        bundle.putInt("cai", fragment.items.get(position).negativeComment);
        bundle.putInt("zan", fragment.items.get(position).praisePoints);
        bundle.putInt("id", fragment.items.get(position).id);
        EventBus.getDefault().post(new StartBrotherEvent(BaiKeNewsFragment.newInstance(bundle)));
    }

    private void setupAdapter() {
        // The adapter and its wrappers are created only once. The outer LoadMoreWrapper is what
        // the RecyclerView shows, so later refreshes notify it rather than the inner adapter.
        if (adapter == null) {
            adapter = new BaiKeAdapter(context, items, R.layout.item_baike);
            setupLinearLayout(recyclerView, 1);
            EmptyWrapper emptyWrapper = new JCXGEmptyWrapper(this, context, adapter);
            emptyWrapper.setEmptyView(R.layout.view_loading_data_empty);
            loadMoreWrapper = createLoadMoreWrapper(emptyWrapper, recyclerView);
            recyclerView.setAdapter(this.loadMoreWrapper);
            adapter.setOnItemClickListener(new NewbySevenDispatchListener(this, 3));
        } else {
            loadMoreWrapper.notifyDataSetChanged();
        }
    }

    @Override
    protected void onLoadMore() {
        // The flag is set and page advanced before loadData, so the response callbacks treat this
        // response as an append and can roll page back on failure.
        loadingMore = true;
        StringBuilder sb = new StringBuilder();
        sb.append("正在加载第: ");
        sb.append(page);
        sb.append("页数据.........");
        page++;
        loadData();
    }

}
