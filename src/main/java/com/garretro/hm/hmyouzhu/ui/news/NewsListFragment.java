/*
 * Shows a paged list of notices for one chosen day, fetched through NoticePresenter, which answers
 * with showNoticeList or one of the error callbacks. The day arrows move selectedTime by one day
 * and call refreshData, which restarts at page 1; pulling down to refresh does the same.
 * onLoadMore asks for pageIndex, and each non-empty response sets pageIndex to the page number it
 * reports for loading more. isLoadingMore decides whether a response is appended to newsList or
 * replaces it, and bindAdapter builds the wrapped adapter on the first response and afterwards
 * only refreshes it.
 */
package com.garretro.hm.hmyouzhu.ui.news;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.NewsListAdapter;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.NoticeListEntity;
import com.garretro.hm.hmyouzhu.ui.web.WebViewFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.util3.DateDbModule;
import app.ui.listeners.MultiEventListener;

import util.ListUtils;

import notice.NoticeView;
import notice.NoticePresenter;

import app.toast.UiHelper;

public class NewsListFragment extends MVPBaseFragment implements NoticeView {

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R.id.rv_news_list)
    RecyclerView rvNewsList;
    @BindView(R.id.pr_layout)
    SwipeRefreshLayout prLayout;
    /**
     * Stays null until the first response reaches bindAdapter; the click handler reads items
     * through it.
     */
    private NewsListAdapter adapter;

    /**
     * Cleared and refilled in place rather than replaced, and passed to bindAdapter on every
     * response.
     */
    private List<NoticeListEntity> newsList = new ArrayList<>();
    private LoadMoreWrapper loadMoreWrapper = null;
    /**
     * Next page to request: 1 at start and after refreshData, otherwise the load-more page
     * reported by the last non-empty response.
     */
    private int pageIndex = 1;
    /**
     * Set by onLoadMore and cleared only by refreshData; showNoticeList reads it to choose between
     * appending a page and replacing the list.
     */
    private boolean isLoadingMore = false;
    private String selectedDate;
    /**
     * Milliseconds of the chosen day; selectedDate is the date-time string sent to the presenter,
     * and both are always updated together.
     */
    private long selectedTime;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Starts at the current moment; the label shows only the date, while requests use the
        // seconds-level string.
        selectedTime = System.currentTimeMillis();
        selectedDate = DateDbModule.formatDateTimeSeconds(selectedTime);
        tvSelectDate.setText(DateDbModule.formatDate(selectedTime));
        ((NoticePresenter) presenter).loadNoticeList(selectedDate, pageIndex);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(v -> {
            pop();
        });
        prLayout.setColorSchemeResources(R.color.colorPrimary);
        // A pull-down refresh restarts paging from page 1 for the same day.
        prLayout.setOnRefreshListener(this::refreshData);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new NoticePresenter(context, this);
    }

    /**
     * The first call builds the chain adapter, then EmptyWrapper, then LoadMoreWrapper, and
     * installs the outer one; later calls ignore the argument and only notify the outer wrapper,
     * so changes to newsList appear through it.
     */
    private void bindAdapter(List<NoticeListEntity> list) {
        if (adapter == null) {
            adapter = new NewsListAdapter(context, list, R.layout.recycler_item_news_view);
            rvNewsList.setLayoutManager(createVerticalLayoutManager());
            EmptyWrapper emptyWrapper = new EmptyWrapper(context, adapter);
            emptyWrapper.setEmptyView(R.layout.view_loading_data_empty);

            loadMoreWrapper = createLoadMoreWrapper(emptyWrapper, rvNewsList);
            rvNewsList.setAdapter(loadMoreWrapper);

            adapter.setOnItemClickListener(new MultiEventListener(this, 5));
        } else {
            loadMoreWrapper.notifyDataSetChanged();
        }

    }

    /**
     * Opens the item at this adapter position in WebViewFragment, passing its content as local
     * HTML under a fixed title.
     */
    public static void onItemClick(NewsListFragment fragment, View view, int position) {
        NoticeListEntity info = fragment.adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("title", "新闻资讯");
        bundle.putString("load_local_html", info.getContent());
        fragment.start(WebViewFragment.newInstance(bundle));
    }

    @Override
    protected void onLoadMore() {
        isLoadingMore = true;
        String loadingMessage = "正在加载第: " + pageIndex + "页数据.........";
        ((NoticePresenter) presenter).loadNoticeList(selectedDate, pageIndex);
    }

    /**
     * Resets both the flag and the page, so the response replaces newsList instead of adding to
     * it.
     */
    protected void refreshData() {
        isLoadingMore = false;
        pageIndex = 1;
        ((NoticePresenter) presenter).loadNoticeList(selectedDate, pageIndex);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound view fields; views must not be used after this point.
        unbinder.unbind();
    }

    @Override
    public void showNoticeList(MultiPageEntity<NoticeListEntity> data) {
        // Cached data leaves the spinner running, so it stops only once a network result arrives.
        if (!data.isCache()) {
            prLayout.setRefreshing(false);
        }
        List<NoticeListEntity> list = data.getList();
        if (ListUtils.isNotEmpty(list)) {
            // Example: a response for page 2 that reports load-more page 3 makes the next
            // onLoadMore request page 3.
            pageIndex = data.getLoadMorePage();
            if (isLoadingMore) {
                newsList.addAll(list);
            } else {
                newsList.clear();
                newsList.addAll(list);
                // A fresh first page re-enables the load-more footer, which may still show an end
                // or failure state from an earlier day.
                showLoadMoreFooter(loadMoreWrapper);
            }

            bindAdapter(newsList);
        } else {
            if (isLoadingMore) {
                // An empty page while loading more only switches the footer to its end state; the
                // items already shown stay.
                showEmptyFooter(loadMoreWrapper);
            } else {
                //设置数据
                newsList.clear();
                // An empty fresh load clears the list, so the previous day's items do not stay on
                // screen.
                bindAdapter(newsList);
            }
        }
    }

    @Override
    public void showError(String error) {
        prLayout.setRefreshing(false);
        showLoadFailedFooter(loadMoreWrapper);

        // A null message falls back to a fixed failure text.
        UiHelper.showToast(context, error == null ? "获取新闻资讯失败!" : error);
    }

    @Override
    public void onNoNetwork() {
        prLayout.setRefreshing(false);
        showLoadFailedFooter(loadMoreWrapper);
        UiHelper.showNetworkError(activity);
    }

    @Override
    public void onRequestError() {
        prLayout.setRefreshing(false);
        showLoadFailedFooter(loadMoreWrapper);
    }

    @OnClick({R.id.iv_arrow_next, R.id.iv_arrow_previous})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_arrow_next: {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(selectedTime));
                // Calendar rolls over month and year ends, e.g. 31 Jan plus one day gives 1 Feb,
                // and keeps the time of day.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                selectedTime = calendar.getTime().getTime();
                tvSelectDate.setText(DateDbModule.formatDate(selectedTime));

                selectedDate = DateDbModule.formatDateTimeSeconds(selectedTime);
                // setRefreshing(true) does not fire the refresh listener, so the spinner is
                // started here and refreshData is called directly.
                prLayout.setRefreshing(true);
                refreshData();
                break;
            }
            case R.id.iv_arrow_previous: {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(selectedTime));
                // Same steps as the next-day case, moving back one day.
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                selectedTime = calendar.getTime().getTime();
                tvSelectDate.setText(DateDbModule.formatDate(selectedTime));

                selectedDate = DateDbModule.formatDateTimeSeconds(selectedTime);
                prLayout.setRefreshing(true);
                refreshData();
                break;
            }
        }
    }
}
