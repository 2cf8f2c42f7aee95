/*
 * Shows a paged list of articles fetched with type 3 and category "ENCYCLOPEDIAS", loading page 1
 * on setup and the next page whenever onLoadMore fires. Each response goes to applyListResult,
 * which replaces the list for a first load and appends for a load-more; showItems then builds the
 * adapter chain once and afterwards only refreshes it. The page counter and the loadingMore flag
 * are shared by these steps: onLoadMore sets both before requesting, and the result and error
 * paths reset them. Tapping an item posts an event that opens the article.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import app.net.ApiClient;
import app.net.ApiObserver;
import app.toast.UiHelper;
import util.ListUtils;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SJFAFragment extends MVPBaseFragment {
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BaiKeAdapter adapter;
    public static final int DEFAULT_INT = 0;
    private List<BeanBaiKe> items = new ArrayList<>();
    private LoadMoreWrapper loadMoreWrapper = null;
    /**
     * Page last requested, starting at 1; onLoadMore raises it and a failed load-more lowers it
     * again.
     */
    private int page = 1;
    private boolean loadingMore = false;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sjfa;
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }



    @Override
    protected void initData(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(v -> pop());
        loadPage();
    }


    @Override
    protected void onLoadMore() {

        // The flag is set before the request so its result is appended rather than replacing the
        // list.
        loadingMore = true;
        page++;
        loadPage();
    }


    @SuppressLint("CheckResult")
    private void loadPage() {
        ApiClient.getApiService().getArticleList(3,"ENCYCLOPEDIAS",page)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver() {
                    @Override
                    public void onSuccess(Object data) {
                        List<BeanBaiKe> bannerList = (List<BeanBaiKe>) data;
                        // Null data counts as an error, while an empty list goes on to
                        // applyListResult.
                        if (bannerList == null) {
                            showLoadError( "data is empty");
                        } else {
                            applyListResult(bannerList);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        showLoadError(String.valueOf(throwable.getMessage()));
                    }

                    @Override
                    public void onApiError(String s, String s1) {
                        showLoadError(s);
                    }

                });
    }

    /**
     * 根据数据源设置适配器
     */
    private void showItems(List<BeanBaiKe> items) {
        if (adapter == null) {
            // Built once, on the list passed in; showItems is only ever given this.items, and
            // later calls just notify the outer wrapper.
            adapter = new BaiKeAdapter(context, items, R.layout.item_baike);
            //创建默认的线性LayoutManager
            setupLinearLayout(recyclerView, 1);

            EmptyWrapper emptyWrapper = new EmptyWrapper(context, adapter) {
                @Override
                public void onBindEmptyView(View view) {
                    ((TextView) view.findViewById(R.id.tv_empty_title)).setText("暂无数据");
                }
            };
            emptyWrapper.setEmptyView(R.layout.view_loading_data_empty);
            // The load-more wrapper encloses the empty wrapper, which encloses the article
            // adapter.
            loadMoreWrapper = createLoadMoreWrapper(emptyWrapper, recyclerView);
            recyclerView.setAdapter(loadMoreWrapper);
            adapter.setOnItemClickListener((v, position) -> openArticle(this, v, position));
        } else {
            loadMoreWrapper.notifyDataSetChanged();
        }
    }

    /**
     * Copies url, negativeComment, praisePoints and id of the item at position into a bundle under
     * "url", "cai", "zan" and "id", then posts a StartBrotherEvent carrying a BaiKeNewsFragment
     * built from it. Position must be a valid index into fragment.items.
     */
    public static void openArticle(SJFAFragment fragment, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("url",fragment.items.get(position).url);
        bundle.putInt("cai",fragment.items.get(position).negativeComment);
        bundle.putInt("zan",fragment.items.get(position).praisePoints);
        bundle.putInt("id",fragment.items.get(position).id);
        EventBus.getDefault().post(new StartBrotherEvent(BaiKeNewsFragment.newInstance(bundle)));
    }

    private void applyListResult(List<BeanBaiKe> newItems) {
        if (ListUtils.isNotEmpty(newItems)) {
            if (loadingMore) {
                items.addAll(newItems);
                loadingMore = false;
                // A short page ends paging: a load-more returning 7 items sets no-more, while one
                // returning 10 leaves paging open, and an empty following page sets no-more in the
                // branch below.
                if (loadMoreWrapper != null && newItems.size() < 10) {
                    loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_NO_MORE);
                }
                showItems(items);
            } else {
                items.clear();
                items.addAll(newItems);
                if (loadMoreWrapper != null) {
                    // A fresh first page resets the wrapper to loading so further pages can be
                    // fetched.
                    loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_LOADING);
                }
            }
            showItems(items);
        } else {
            // An empty page while activity more sets state 1. An empty first page clears the list
            // so the empty view appears.
            if (loadingMore) {
                if (loadMoreWrapper != null) {
                    loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_NO_MORE);
                }
            } else {
                items.clear();
                showItems(items);
            }
        }

    }
    private void showLoadError( String loadError) {
        // A failed load-more gives its page back so the next attempt requests it again.
        if (loadingMore) {
            page--;
            loadingMore = false;
        }
        // On a first-page failure before any adapter exists the wrapper is still null, so only the
        // toast appears and items stay as they were.
        if (loadMoreWrapper != null) {
            loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_FAILED);
        }
        UiHelper.showToast(context, loadError);
    }

}
