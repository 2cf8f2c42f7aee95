/*
 * Shows the encyclopedia tab: a paged BeanBaiKe list inside a CustomScrollView, plus shortcut
 * tiles that open other fragments through EventBus StartBrotherEvents. loadData requests a page,
 * and the static handleData and showError update the shared items list, page counter and
 * loadingMore/noMore flags. setupList then builds or refreshes the adapter chain. When the outer
 * scroll view reaches its bottom, it calls onLoadMore to fetch the next page. The scroll position
 * is saved when the fragment becomes invisible and restored when it reappears.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.renvafen.widget.AppTitleBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.widget.CustomScrollView;

import util.ListUtils;
import app.net.ApiClient;
import app.net.ApiObserver;
import app.toast.Logger2;

import java.util.ArrayList;
import java.util.List;

import app.toast.StatusBarHelper;

import org.greenrobot.eventbus.EventBus;

public class BaiKeFragment extends MVPBaseFragment {


    /**
     * Saved in onSupportInvisible and reapplied in onSupportVisible, so returning to the tab keeps
     * the reading position.
     */
    private int scrollX, scrollY;

    @BindView(R.id.iv1)
    RoundedImageView iv1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.iv2)
    RoundedImageView iv2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.appbar)
    AppTitleBar appbar;
    @BindView(R.id.scrollView)
    CustomScrollView scrollView;
    @BindView(R.id.rv_wiki_list)
    RecyclerView rvWikiList;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    /**
     * handleData mutates this list in place, clearing or appending, and passes the same instance
     * to setupList on every load.
     */
    List<BeanBaiKe> items = new ArrayList<BeanBaiKe>();
    private BaiKeAdapter adapter;
    /**
     * This stays null until the first non-failed response reaches setupList, which is why every
     * state change checks it for null first.
     */
    private LoadMoreWrapper loadMoreWrapper = null;
    /**
     * Starts at 1. onLoadMore raises it before the request, and showError lowers it again if that
     * request fails.
     */
    private int page = 1;
    /**
     * This flag tells handleData whether a response should be appended (true) or replace the list
     * (false). It also blocks overlapping load-more requests.
     */
    private boolean loadingMore = false;
    /**
     * Set once a load-more page comes back short or empty; no further pages are requested.
     */
    private boolean noMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_baike;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.tab_text_color_selected);
        appbar.getTitleLayout().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // Two requests start here: loadData fetches page 1 of the list, and a content-list request
        // is handled by BaiKeDataSubscriber.
        loadData();
        ApiClient.getApiService().getContentList(3,
                "ENCYCLOPEDIAS",1, page
        )
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new BaiKeDataSubscriber(this));
    }

    @Override
    protected void onLoadMore() {
        Logger2.logWarn("doloadMore");
        // Scroll-to-bottom can fire repeatedly. This guard allows one request at a time and stops
        // requesting for good once noMore is set.
        if (loadingMore || noMore) {
            return;
        }
        loadingMore = true;
        page++;
        loadData();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        scrollX = scrollView.getScrollX();//水平滚动距离
        scrollY = scrollView.getScrollY();//垂直滚动距离
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        StatusBarHelper.setLightMode(getActivity(), false);
        // Restoring the scroll here pairs with the values captured in onSupportInvisible. Before
        // the first hide, both values are 0, so the view scrolls to the top.
        scrollView.scrollTo(scrollX, scrollY);//改变滚动条的位置
    }

    @SuppressLint("CheckResult")
    private void loadData() {
        ApiClient.getApiService().getBaiKeList(page)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<List<BeanBaiKe>>() {
                    @Override
                    public void onApiError(String message, String code) {
                        showError(BaiKeFragment.this, message);
                    }

                    @Override
                    public void onSuccess(List<BeanBaiKe> data) {
                        handleData(BaiKeFragment.this, data);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        showError(BaiKeFragment.this, e.getMessage());
                    }
                });
    }

    /**
     * A failed load-more undoes its page step. For example, if page 3 fails, page returns to 2 and
     * loadingMore clears, so the next scroll to bottom retries page 3. noMore stays false, so
     * retries are still allowed even though the footer shows no-more. A failed first load leaves
     * page and items unchanged.
     */
    static void showError(BaiKeFragment fragment, String message) {
        if (fragment.loadingMore) {
            fragment.loadingMore = false;
            fragment.page--;
        }
        if (fragment.loadMoreWrapper != null) {
            //加载更多失败
            fragment.loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_NO_MORE);
        }

    }

    /**
     * Four cases are handled: non-empty load-more, non-empty first load, empty load-more and empty
     * first load. A load-more with fewer than 10 entries, say 7, is appended and marks the end
     * with noMore and STATE_NO_MORE, while a full 10 keeps the footer in STATE_LOADING.
     */
    static void handleData(BaiKeFragment fragment, List<BeanBaiKe> data) {

        if (ListUtils.isNotEmpty(data)) {
            if (fragment.loadingMore) {
                fragment.loadingMore = false;
                fragment.items.addAll(data);

                if (fragment.loadMoreWrapper != null) {
                    if (data.size() < 10) {
                        fragment.noMore = true;
                        fragment.loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_NO_MORE);
                    } else {
                        fragment.loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_LOADING);
                    }
                }
            } else {
                // A non-load-more response is treated as a fresh first page and replaces
                // everything shown.
                fragment.items.clear();
                fragment.items.addAll(data);
                if (fragment.loadMoreWrapper != null) {
                    fragment.loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_LOADING);
                }
            }
            fragment.setupList(fragment.items);
        } else if (fragment.loadingMore) {
            // An empty load-more page means the end was reached: no page rollback, and further
            // load-more calls are refused.
            fragment.loadingMore = false;
            fragment.noMore = true;
            if (fragment.loadMoreWrapper != null) {
                fragment.loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_NO_MORE);
            }
        } else {

            // An empty first page still goes through setupList, so the adapter chain is created
            // and the empty view can show its "no data" text.
            fragment.items.clear();
            fragment.setupList(fragment.items);
        }
    }

    private void setupList(List<BeanBaiKe> items) {
        // The first call wraps BaiKeAdapter in an EmptyWrapper and then a LoadMoreWrapper,
        // attaches it, and installs the scroll listener. Later calls only notify the outer
        // wrapper, since the adapter already holds the items list.
        if (adapter == null) {
            adapter = new BaiKeAdapter(context, items, R.layout.item_baike);
            rvWikiList.setLayoutManager(createLinearLayoutManager(true));

            EmptyWrapper emptyWrapper = new EmptyWrapper(context, adapter) {
                @Override
                public void onBindEmptyView(View emptyView) {
                    ((TextView) emptyView.findViewById(R.id.tv_empty_title)).setText("暂无数据");
                }
            };
            emptyWrapper.setEmptyView(R.layout.view_loading_data_empty);
            loadMoreWrapper = createLoadMoreWrapper(emptyWrapper, rvWikiList);
            // Paging is driven by the outer CustomScrollView reaching its bottom, not by the
            // RecyclerView, because the list sits inside that scroll view.
            scrollView.setOnScrollChangeListener(new CustomScrollView.OnScrollListener() {
                @Override
                public void onScrollToTop() {
                }

                @Override
                public void onScrollToBottom() { //scrollview 滚动到了最底部
                    Log.i("tmh", "end");
                    Logger2.logWarn("doloadMore");
                    BaiKeFragment.this.onLoadMore();
                }
            });
            rvWikiList.setAdapter(loadMoreWrapper);
            adapter.setOnItemClickListener(new MultiActionListener(this, 1));
        } else {
            loadMoreWrapper.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.llJCXG, R.id.llZXGL, R.id.llSJFA, R.id.llGCZS, R.id.tvMore, R.id.tvSGZS, R.id.tvCZLC, R.id.tvGYZS})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()){
            case R.id.llGCZS: {
                EventBus bus = EventBus.getDefault();
                GCZSFragment fragment = new GCZSFragment();
                fragment.setArguments(new Bundle());
                bus.post(new StartBrotherEvent(fragment));
                break;
            }
            case R.id.llJCXG: {
                EventBus bus = EventBus.getDefault();
                JCXGFragment fragment = new JCXGFragment();
                fragment.setArguments(new Bundle());
                bus.post(new StartBrotherEvent(fragment));
                break;
            }
            case R.id.llSJFA: {
                EventBus bus = EventBus.getDefault();
                SJFAFragment fragment = new SJFAFragment();
                fragment.setArguments(new Bundle());
                bus.post(new StartBrotherEvent(fragment));
                break;
            }
            case R.id.llZXGL: {
                EventBus bus = EventBus.getDefault();
                ZXGLFragment fragment = new ZXGLFragment();
                fragment.setArguments(new Bundle());
                bus.post(new StartBrotherEvent(fragment));
                break;
            }
            case R.id.tvMore: {
                EventBus bus = EventBus.getDefault();
                SJFAFragment fragment = new SJFAFragment();
                fragment.setArguments(new Bundle());
                bus.post(new StartBrotherEvent(fragment));
                break;
            }
            default:
                break;
        }
    }

    /**
     * position must be a valid index into items, or get throws. The detail fragment receives the
     * entry's url, its negativeComment under "cai", praisePoints under "zan" and id under "id".
     */
    public static void openDetail(BaiKeFragment fragment, android.view.View view, int position) {
        Bundle bundle = new Bundle();

        bundle.putString("url", fragment.items.get(position).url);

        bundle.putInt("cai", fragment.items.get(position).negativeComment);
        bundle.putInt("zan", fragment.items.get(position).praisePoints);
        bundle.putInt("id", fragment.items.get(position).id);

        EventBus.getDefault().post(new StartBrotherEvent(BaiKeNewsFragment.newInstance(bundle)));
    }
    ArrayList<BeanBaiKe> recommendList = new ArrayList<>();

}
