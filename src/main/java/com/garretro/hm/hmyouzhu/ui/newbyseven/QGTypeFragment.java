/*
 * Shows one category's goods from getFlashSaleGoods in a three-column grid, with paging and a
 * countdown to the category's end time. initData reads the category id and loads page 1. Each
 * response goes to handleGoodsList, which fills goodsList and calls showGoods; that builds the
 * adapter chain once and later only refreshes it. onLoadMore raises pageNo and repeats the request
 * with isLoadingMore set. A load with goods also sets remainingSeconds from the end time and
 * schedules a CountdownTask every second on one Timer, which onDestroy cancels.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import app.toast.UiHelper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import util.ListUtils;

import butterknife.BindView;

import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsDetailFragment_;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.net.ApiObserver;
import app.net.ApiClient;

import org.greenrobot.eventbus.EventBus;

public class QGTypeFragment extends MVPBaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tvTian)
    TextView tvTian;
    @BindView(R.id.tvShi)
    TextView tvShi;
    @BindView(R.id.tvFen)
    TextView tvFen;
    @BindView(R.id.tvMiao)
    TextView tvMiao;


    /**
     * Category id from the "id" argument, sent with every page request; 0 when the argument is
     * absent.
     */
    private int typeId;
    /**
     * This same instance goes to QGListAdapter on first display; later loads change it in place
     * and only notify the wrapper, so it is never reassigned.
     */
    private List<BeanQGList.Entity> goodsList = new ArrayList<>();
    private QGListAdapter listAdapter;
    /**
     * Outermost adapter on the RecyclerView; it stays null until the first showGoods, which is why
     * each use checks it.
     */
    private LoadMoreWrapper loadMoreWrapper = null;
    /**
     * Page number sent to the API, starting at 1.
     */
    private int pageNo = 1;
    private boolean isLoadingMore = false;

    /**
     * Reads the goods id at position in goodsList and posts a GoodsDetailFragment_ as a
     * StartBrotherEvent for the subscriber to open; the view argument is not read.
     */
    public static void openGoodsDetail(QGTypeFragment fragment, View v, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("goods_id", fragment.goodsList.get(position).goodsId);
        EventBus.getDefault().post(new StartBrotherEvent(GoodsDetailFragment_.newInstance(bundle)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qgtype;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the requests go straight through ApiClient.
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Needs arguments such as those set by QGTypeAdapter.getItem; with none, getArguments()
        // returns null and this line throws.
        typeId = getArguments().getInt("id", 0);
        loadFlashSaleGoods();
    }

    @Override
    protected LoadMoreWrapper createLoadMoreWrapper(RecyclerView.Adapter adapter, RecyclerView mRecyclerView) {

        // The loading, no-more and failed footer layouts are chosen later by setLoadState calls in
        // handleGoodsList and showError.
        LoadMoreWrapper loadMoreWrapper = new LoadMoreWrapper(context, adapter, mRecyclerView);
        loadMoreWrapper.setLoadMoreView(R.layout.view_load_more_footer);
        loadMoreWrapper.setNoMoreView(R.layout.view_empty_more_footer);
        loadMoreWrapper.setLoadFailedView(R.layout.view_load_failed_footer);
        loadMoreWrapper.setOnLoadMoreListener(new DispatchingListener(this, 1));

        return loadMoreWrapper;
    }

    @Override
    protected void onLoadMore() {
        // Set before the request so that handleGoodsList appends the next page's goods.
        isLoadingMore = true;
        // On the first load-more pageNo goes from 1 to 2, so the request below asks for page 2.
        pageNo++;
        android.support.v4.media.CommonHelpers.logWithNumber(android.support.v4.media.CommonHelpers.newBuilder("正在加载第: "),
                pageNo, "页数据.........");
        loadFlashSaleGoods();
    }

    @SuppressLint("CheckResult")
    private void loadFlashSaleGoods() {
        // The Disposable from subscribeWith is not kept, which the CheckResult suppression allows.
        ApiClient.getApiService()
                .getFlashSaleGoods(pageNo, typeId).compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver() {

                    @Override
                    public void onSuccess(Object o) {//成功
                        MultiPageEntity result = (MultiPageEntity) o;

                        // An empty page returns before any change: goodsList, the footer state and
                        // the countdown stay as they were.
                        if (result.getList().size() == 0) {
                            return;
                        }
                        // Past the last page, for example lastPage 3 with pageNo 4, an empty list
                        // is passed on. A load-more then shows no more data, and a first load
                        // clears the grid.
                        if (result.isIsLastPage() && pageNo > result.getLastPage()) {
                            result.setList(null);
                            handleGoodsList(QGTypeFragment.this, new ArrayList<BeanQGList.Entity>());
                            return;
                        }
                        // Only the first element of the page is read; its flashSaleGoodsVOList
                        // holds the goods and its endTime drives the countdown.
                        List<BeanQGList.Entity> entities = ((BeanQGList) result.getList().get(0)).flashSaleGoodsVOList;

                        handleGoodsList(QGTypeFragment.this, entities);

                        // The difference is in milliseconds; dividing by 1000 turns, for example,
                        // 90,061,000 into 90,061 seconds.
                        remainingSeconds = ((BeanQGList) result.getList().get(0)).endTime - System.currentTimeMillis();
                        remainingSeconds = remainingSeconds / 1000;

                        // The Timer is made once and reused, and each load that reaches here
                        // schedules a new CountdownTask with no delay and a 1000 ms period.
                        if (countdownTimer == null) {
                            countdownTimer = new Timer();
                        }
                        countdownTask = new CountdownTask(QGTypeFragment.this);
                        countdownTimer.schedule(countdownTask, 0, 1000);
                    }

                    @Override
                    public void onApiError(String message, String code) {
                        showError(QGTypeFragment.this, message);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        showError(QGTypeFragment.this, "网络异常");
                    }
                });
    }

    /**
     * The first call builds listAdapter inside an EmptyWrapper inside the LoadMoreWrapper, sets a
     * three-column grid and attaches the item click listener. Later calls only notify the outer
     * wrapper, which works because goodsList is the same list.
     */
    private void showGoods(List<BeanQGList.Entity> goodsList) {

        if (listAdapter == null) {
            listAdapter = new QGListAdapter(context, goodsList, R.layout.item_qglist);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            recyclerView.setLayoutManager(layoutManager);
            EmptyWrapper emptyWrapper = new EmptyWrapper(context, listAdapter) {
                @Override
                public void onBindEmptyView(View viewEmpty) {
                    TextView tvEmptyTitle = (TextView) viewEmpty.findViewById(R.id.tv_empty_title);
                    tvEmptyTitle.setText("暂无数据");
                }
            };
            // This layout must contain tv_empty_title, which onBindEmptyView fills.
            emptyWrapper.setEmptyView(R.layout.view_loading_data_empty);
            // The footer wrapper goes around the empty wrapper, so both sit around the same inner
            // adapter.
            loadMoreWrapper = createLoadMoreWrapper(emptyWrapper, recyclerView);
            recyclerView.setAdapter(loadMoreWrapper);
            listAdapter.setOnItemClickListener(new NewbySevenMultiListener(this, 7));
        } else {
            loadMoreWrapper.notifyDataSetChanged();
        }
    }

    /**
     * A non-empty result is appended when activity more. Otherwise it replaces the list and sets
     * the footer to status 0. An empty result sets status 1 when activity more, or clears the list
     * so the empty view shows.
     */
    static void handleGoodsList(QGTypeFragment fragment, List<BeanQGList.Entity> entities) {
        if (ListUtils.isNotEmpty(entities)) {
            if (fragment.isLoadingMore) {
                fragment.goodsList.addAll(entities);
            } else {
                fragment.goodsList.clear();
                fragment.goodsList.addAll(entities);
                if (fragment.loadMoreWrapper != null) {
                    fragment.loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_LOADING);
                }
            }
            fragment.showGoods(fragment.goodsList);
        } else {
            if (fragment.isLoadingMore) {
                if (fragment.loadMoreWrapper != null) {
                    fragment.loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_NO_MORE);
                }
            } else {
                fragment.goodsList.clear();
                fragment.showGoods(fragment.goodsList);
            }
        }
    }

    /**
     * API errors and network failures both come here: the footer shows its failed state once it
     * exists, and the message is toasted in every case.
     */
    static void showError(QGTypeFragment fragment, String message) {
        if (fragment.loadMoreWrapper != null) {
            fragment.loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_FAILED);
        }
        UiHelper.showToast(fragment.context, message);
    }


    private TimerTask countdownTask;
    private Timer countdownTimer;
    /**
     * Seconds left until the end time, set by the last load with goods; updateCountdown splits it
     * into day, hour, minute and second text.
     */
    long remainingSeconds;
    private int days, hours, minutes;
    String dayText, hourText, minuteText, secondText;

    /**
     * With remainingSeconds 90,061: days = 90,061/3600/24 = 1, hours = (90,061 - 86,400)/3600 = 1,
     * minutes = (3,661 - 3,600)/60 = 1, seconds = 1. The text is then "01" four times. A value of
     * two or more digits, such as 120 days, stays unpadded.
     */
    static void updateCountdown(QGTypeFragment fragment) {
        // Calculate days from remaining seconds
        fragment.days = (int) ((fragment.remainingSeconds / 3600) / 24);
        fragment.dayText = String.valueOf(fragment.days);
        if (fragment.dayText.length() == 1) // add the padding
            fragment.dayText = "0" + fragment.dayText;

        // Calculate hours from remaining seconds
        fragment.hours = (int) ((fragment.remainingSeconds - fragment.days * 3600 * 24) / 3600);
        fragment.hourText = String.valueOf(fragment.hours);
        if (fragment.hourText.length() == 1) // add the padding
            fragment.hourText = "0" + fragment.hourText;

        // Calculate minutes from remaining seconds
        fragment.minutes = (int) ((fragment.remainingSeconds - fragment.days * 3600 * 24 - fragment.hours * 3600) / 60);
        fragment.minuteText = String.valueOf(fragment.minutes);
        if (fragment.minuteText.length() == 1) // add the padding
            fragment.minuteText = "0" + fragment.minuteText;

        // Calculate seconds from remaining seconds
        int seconds = (int) (fragment.remainingSeconds - fragment.days * 3600 * 24 - fragment.hours * 3600 - fragment.minutes * 60);
        fragment.secondText = String.valueOf(seconds);
        if (fragment.secondText.length() == 1) // add the padding
            fragment.secondText = "0" + fragment.secondText;

        // Posting through tvTian runs CountdownDisplayUpdater on the main thread, after all four
        // text fields have been set.
        fragment.tvTian.post(new CountdownDisplayUpdater(fragment));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // countdownTask is set only in the same step that ensures the Timer exists, so the Timer
        // is non-null here. Timer.cancel() also drops every other task scheduled on it.
        if (countdownTask == null) return;
        countdownTask.cancel();
        countdownTimer.cancel();
    }
}
