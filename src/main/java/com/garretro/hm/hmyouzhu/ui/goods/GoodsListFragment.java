/*
 * Shows a goods list in a pull-to-refresh RecyclerView with paging, three sort tabs and a search
 * box that filters the already loaded goods on the device. Arguments read in initViews pick the
 * request: type 0 goes through presenter.loadGoodsList with category, city, search key and
 * sortKey, and any other type goes through loadGoodsGroupList with sortType. Refresh, load-more
 * and sort-tab clicks all ask the presenter for a page. The view callback built in createPresenter
 * then merges that page into goodsList, choosing append or replace by loadingMore. It reapplies
 * the current search text, which ends in updateList handing the result to the adapter. currentPage
 * and loadingMore are the paging state shared by all these paths.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import app.toast.Logger2;

import util.ListUtils;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.GoodsListAdapter2;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.ClassifyListEntity;
import com.garretro.hm.hmyouzhu.model.GoodsListEntity;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.NavigationClickListener;

import app.brand.ui.ViewEventDispatcher;


import app.toast.UiHelper;

import app.net.ApiSubscriber;

import app.util3.AppConfig;
import com.garretro.hm.hmyouzhu.ui.MainActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 商品列表
 */

public class GoodsListFragment extends MVPBaseFragment<GoodsPresenter> {

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.rv_goods_list)
    RecyclerView rvGoodsList;
    @BindView(R.id.pr_layout)
    SwipeRefreshLayout prLayout;
    /**
     * 商品数据集
     */
    private List<GoodsListEntity> goodsList = new ArrayList<>();
    /**
     * 添加上拉加载操作, 注意这个 wrapper 的创建
     */
    private LoadMoreWrapper loadMoreWrapper = null;
    /**
     * 加载的商品列表的页数
     */
    private int currentPage = 1;
    /**
     * 是否在加载更多页
     */
    private boolean loadingMore = false;
    /**
     * Set by onLoadMore and cleared only by refreshData, so it stays true across successive
     * load-more pages until the next refresh.
     */
    private GoodsListAdapter2 adapter;
    /**
     * 0 selects the plain list request and any other value the group request; 4 also shows the
     * rush-buy image and hides the sort bar.
     */
    private int goodsType;
    public String categoryId;
    public String cityId;
    private String sortType;// 0、价格由高到低 1、价格由低到高 2、最新发布
    private int listType;
    public String searchKey;
    public static final int defaultType = 0;

    public String sortKey="0";// 0:默认排序，1：最新发布, 2:价格由高到低, 3:价格由低到高
    /**
     * Doubles as the way new data reaches the adapter, since showPagedGoods calls onTextChanged
     * directly after merging a page.
     */
    private final TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An empty keyword shows the full goodsList. Otherwise the matching subset is built
            // off the main thread.
            String keyword = s.toString();
            if (TextUtils.isEmpty(keyword)) {
                updateList(goodsList);
                return;
            }
            // With nothing loaded, nothing is filtered and the adapter keeps whatever it already
            // shows.
            if (ListUtils.isNotEmpty(goodsList)) {
                // The snapshot copy lets the io thread iterate while showPagedGoods may change
                // goodsList on the main thread.
                Observable.fromIterable(new ArrayList<>(goodsList))
                        .filter(new GoodsFilterListener(keyword))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())  //子线程发送，主线程接收
                        .subscribe(new ApiSubscriber<GoodsListEntity>() {
                            // Each keystroke subscribes anew, so every result list starts empty
                            // and holds only matches for that keyword.
                            private List<GoodsListEntity> filteredList = new ArrayList<>();
                            @Override
                            public void onSubscribe(Disposable d) { }
                            @Override
                            public void onSuccess(GoodsListEntity o) {
                                filteredList.add(o);
                            }
                            // On error updateList is never reached, so the last shown list stays
                            // on screen.
                            @Override
                            public void onError(Throwable e) {
                            }
                            @Override
                            public void onComplete() {
                                // Example: 20 loaded goods with 3 matching the keyword leave 3
                                // items in the adapter.
                                updateList(filteredList);
                            }
                        });
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    final TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only an Enter key event hides the keyboard; editor actions delivered without a
            // KeyEvent do not. Returning false leaves the action to default handling.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                hideSoftInput();
            }

            return false;
        }
    };

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Depends on goodsType, categoryId, cityId and searchKey having been read from the
        // arguments in initViews. currentPage is still 1 here, so the first page is requested.
        if (goodsType == 4){
            ivRushBuy.setVisibility(View.VISIBLE);
            llGoodsSort.setVisibility(View.GONE);
        }
        if (goodsType==0){
            presenter.loadGoodsList(categoryId,cityId,currentPage,searchKey, sortKey);

        }else{
            presenter.loadGoodsGroupList(goodsType,cityId,sortType,currentPage);

        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new NavigationClickListener(this, 8));
        titleBar.getRightLayout().setVisibility(View.INVISIBLE);
        // The "type" argument selects the request kind, and "type1" becomes listType, which is
        // handed to the adapter when it is created.
        goodsType = getArguments().getInt("type");
        String title = getArguments().getString("title");
        categoryId = getArguments().getString("categoryId");
        cityId = getArguments().getString("cityId");
        listType = getArguments().getInt("type1");
        searchKey = getArguments().getString("searchKey");
        boolean isFuCai = getArguments().getBoolean("isFucai");
        ClassifyListEntity data = getArguments().getParcelable("classify_data");
        titleBar.setTitle(title);
        mEtSearchContent.addTextChangedListener(searchWatcher);
        mEtSearchContent.setOnEditorActionListener(editorActionListener);

        prLayout.setColorSchemeResources(R.color.colorPrimary);
        prLayout.setOnRefreshListener(new GoodsListener(this, 0));
        ll_serch.setVisibility(View.GONE);
        rl_box.setVisibility(View.GONE);
    }
    /**
     * 上拉加载更多
     */
    @Override
    protected void onLoadMore() {
        // Tells showPagedGoods to append. The page requested is the load-more page stored by the
        // last non-empty response, or the unchanged page after a failure, so a failed page is
        // asked for again.
        loadingMore = true;
        String loadingMessage = "正在加载第: " + currentPage + "页数据.........";
        if (goodsType==0){
            presenter.loadGoodsList(categoryId,cityId,currentPage,searchKey,sortKey);
        }else{
            presenter.loadGoodsGroupList(goodsType,cityId,sortType,currentPage);
        }
    }
    /**
     * 下拉刷新
     */
    protected void refreshData() {
        // With the flag cleared, the response replaces goodsList instead of extending it.
        loadingMore = false;
        currentPage = 1;

        if (goodsType==0){
            presenter.loadGoodsList(categoryId,cityId,1,searchKey,sortKey);
        }else{
            presenter.loadGoodsGroupList(goodsType,cityId,sortType,1);
        }
    }

    @Override
    protected GoodsPresenter createPresenter() {
        return new GoodsPresenter(context, new EmptyGoodsView() {
            @Override
            public void showPagedGoods(MultiPageEntity<GoodsListEntity> pagedList) {
                // A page marked as cache leaves the refresh spinner running; any other page stops
                // it.
                if (!pagedList.isCache()) prLayout.setRefreshing(false);
                List<GoodsListEntity> list = pagedList.getList();
                if (ListUtils.isNotEmpty(list)) {
                    // The next page number comes from the response rather than being incremented
                    // here.
                    currentPage = pagedList.getLoadMorePage();
                    if (loadingMore) {
                        goodsList.addAll(list);
                    } else {
                        // A refresh result replaces the list and switches the footer back to
                        // load-more mode.
                        goodsList.clear();
                        goodsList.addAll(list);
                        showLoadMoreFooter(loadMoreWrapper);
                    }
                    // Reapplies the search box text to the merged list, which pushes the data to
                    // the adapter. Empty text shows goodsList as it is; otherwise only the
                    // filtered subset is shown.
                    searchWatcher.onTextChanged(mEtSearchContent.getText(), 0, 0, 0);
                } else {
                    // An empty page while activity more marks the end of the list. An empty page
                    // after a refresh clears what was shown.
                    if (loadingMore) {
                        showEmptyFooter(loadMoreWrapper);
                    } else {
                        goodsList.clear();
                        updateList(goodsList);

                    }
                }
            }

            @Override
            public void showCity(String msg) {
                // Each failure callback stops the spinner and puts the footer in its failed state.
                // goodsList and currentPage stay unchanged.
                prLayout.setRefreshing(false);
                showLoadFailedFooter(loadMoreWrapper);
                // Falls back to a fixed failure message when the presenter passes no text.
                UiHelper.showToast(context, msg == null ? "获取商品列表失败" : msg);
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
        });
    }

    private EmptyWrapper createEmptyWrapper(GoodsListAdapter2 adapter) {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        rvGoodsList.setLayoutManager(layoutManager);

        // The empty layout is shown by this wrapper when the goods adapter has no items.
        EmptyWrapper emptyWrapper = new EmptyGoodsWrapper(this, context, adapter);
        emptyWrapper.setEmptyView(R.layout.view_loading_data_empty);
        return emptyWrapper;
    }

    private void updateList(List<GoodsListEntity> list) {
        // The first call builds the chain goods adapter → EmptyWrapper → LoadMoreWrapper and
        // installs it. Later calls swap the data list and notify the outer wrapper, which is the
        // adapter the RecyclerView observes.
        if (adapter == null) {
            adapter = new GoodsListAdapter2(list, this, listType);
            EmptyWrapper wrapper = createEmptyWrapper(adapter);
            loadMoreWrapper = createLoadMoreWrapper(wrapper, rvGoodsList);
            rvGoodsList.setAdapter(loadMoreWrapper);
            adapter.setOnItemClickListener(new ViewEventDispatcher(this, 3));
        } else {
            adapter.setDataList(list);
            loadMoreWrapper.notifyDataSetChanged();
        }
    }

    public static void onItemClick(GoodsListFragment fragment, View view, int position) {
        // Reads the item at the given position from the current adapter list, which may be a
        // filtered list. Example: an item of type 1 opens the detail page with "type" 2; any other
        // type gives 1.
        GoodsListEntity item = fragment.adapter.getItem(position);
        Bundle data = new Bundle();
        int type = item.getType() == 1 ? 2 : 1;
        data.putInt("type", type);
        data.putInt("goods_id", item.getGoodsId());
        Logger2.logDebug("GoodsDetailFragment_  " + SystemClock.currentThreadTimeMillis());
        fragment.start(GoodsDetailFragment_.newInstance(data));
    }
    @BindView(R.id.goods_list_ll_filter_lastest)
    LinearLayout mLlNew;
    @BindView(R.id.goods_list_ll_filter_high_price)
    LinearLayout mLlDesc;
    @BindView(R.id.goods_list_ll_filter_low_price)
    LinearLayout ivLlAsc;
    @BindView(R.id.goods_list_tv_new)
    TextView mTvNew;
    @BindView(R.id.goods_list_tv_high)
    TextView mTvDesc;
    @BindView(R.id.goods_list_tv_low)
    TextView mTvAsc;
    @BindView(R.id.goods_list_v_new)
    View mIndicatorNew;
    @BindView(R.id.goods_list_v_high)
    View mIndicatorDesc;
    @BindView(R.id.goods_list_v_low)
    View mIndicatorAsc;
    @BindView(R.id.goods_list_et_search_goods)
    EditText mEtSearchContent;

    /**
     * -1 means no tab is selected yet, so the first tab click always passes the equality checks.
     */
    private int sortIndex = -1;

    private void selectSortTab(int index) {
        // Selecting the current tab again changes nothing, not even the search text.
        if (sortIndex == index) return;
        sortIndex = index;

        mTvNew.setTextColor(0xFF6E6E6E);
        mTvAsc.setTextColor(0xFF6E6E6E);
        mTvDesc.setTextColor(0xFF6E6E6E);
        mIndicatorNew.setVisibility(View.INVISIBLE);
        mIndicatorAsc.setVisibility(View.INVISIBLE);
        mIndicatorDesc.setVisibility(View.INVISIBLE);
        // Clearing the text fires searchWatcher with an empty keyword, so the full goodsList is
        // shown before the sorted refresh arrives.
        mEtSearchContent.setText(null);
        // Index 0 is latest, 1 is low price and 2 is high price, matching the assignments in
        // onViewClicked.
        switch (sortIndex) {
            case 0:
                mTvNew.setTextColor(0xFF000000);
                mIndicatorNew.setVisibility(View.VISIBLE);
                break;
            case 1:
                mTvAsc.setTextColor(0xFF000000);
                mIndicatorAsc.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTvDesc.setTextColor(0xFF000000);
                mIndicatorDesc.setVisibility(View.VISIBLE);
                break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null and must not be touched until the view is
        // bound again.
        unbinder.unbind();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        ((MainActivity) activity).setNavigationVisibility(View.VISIBLE);
    }
    @BindView(R.id.iv_rush_buy)
    ImageView ivRushBuy;
    @BindView(R.id.ll_serch)
    LinearLayout ll_serch;
    @BindView(R.id.rl_box)
    RelativeLayout rl_box;
    @BindView(R.id.ll_goods_sort)
    LinearLayout llGoodsSort;
    @OnClick({R.id.goods_list_ll_filter_lastest, R.id.goods_list_ll_filter_high_price, R.id.goods_list_ll_filter_low_price})
    public void onViewClicked(View view) {
        try {
            // Example: tapping high price sets index 2, sortKey "2" and sortType "0", highlights
            // that tab, shows the spinner and requests page 1 through refreshData.
            int index = 0;
            switch (view.getId()) {
                case R.id.goods_list_ll_filter_lastest:
                    index = 0;
                    sortKey = "1";
                    sortType = "2";
                    break;
                case R.id.goods_list_ll_filter_high_price:
                    index = 2;
                    sortKey = "2";
                    sortType = "0";
                    break;
                case R.id.goods_list_ll_filter_low_price:
                    index = 1;
                    sortKey = "3";
                    sortType = "1";
                    break;
                default:
                    break;
            }
            // The keys are assigned before this check, but re-tapping the selected tab assigns the
            // values it already has, so returning leaves the state unchanged.
            if (sortIndex == index) return;
            selectSortTab(index);
            prLayout.setRefreshing(true);
            refreshData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
