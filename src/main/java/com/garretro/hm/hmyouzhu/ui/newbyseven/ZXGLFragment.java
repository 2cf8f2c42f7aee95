/*
 * Lists encyclopedia articles chosen through a two-level menu of types and sub-types, and loads
 * them page by page. initViews requests the type list for ZXGLTypeListObserver. setupTypeAdapter
 * fills recyclerView2 with types. onSubTypeSelected marks the picked type and shows its sub-types
 * in recyclerView1. onTypeItemClick takes a sub-type, resets paging and calls loadBaikeList.
 * Results go to onBaikeListLoaded or onLoadError, which share page, loadingMore, baikeList and
 * loadMoreWrapper with onLoadMore. That state is what separates a fresh list from an appended
 * page.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import app.toast.UiHelper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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

import org.greenrobot.eventbus.EventBus;

import app.cache.DelegatingCallback;

import app.net.ApiClient;
import app.net.ApiObserver;
import util.ListUtils;

public class ZXGLFragment extends MVPBaseFragment {
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvZhanKai)
    TextView tvZhanKai;
    /**
     * Holds the sub-type list; its visibility is toggled by both the header click and a sub-type
     * pick.
     */
    @BindView(R.id.llType)
    LinearLayout llType;
    private ZXGLAdapter typeAdapter;
    private ZXGL2Adapter subTypeAdapter;
    private BaiKeAdapter baikeAdapter;
    /**
     * Set to 0 in the static block below; the fragment's own selection index is tracked separately
     * in selectedTypeIndex.
     */
    public static final int defaultIndex;
    /**
     * Index of the type currently flagged isSelected; it starts at 0, so the first pick clears the
     * flag of the first type.
     */
    private int selectedTypeIndex;
    private List<BeanQGTypeList> subTypeList = new ArrayList<>();
    private List<BeanBaiKe> baikeList = new ArrayList<>();
    private LoadMoreWrapper loadMoreWrapper = null;
    /**
     * Page requested next, starting at 1; onLoadMore increments it and onLoadError undoes that
     * increment.
     */
    private int page = 1;
    /**
     * True while an extra page is in flight, so results are appended rather than replacing the
     * list.
     */
    private boolean loadingMore = false;
    /** The type whose articles are shown, whose next page onLoadMore asks for. */
    private int typeId;


    static {
        defaultIndex = 0;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; network calls are made directly in this fragment.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zxgl;
    }

    @Override
    protected void initViews(Bundle state) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new FragmentPopClickListener(this,2));

        // Requests category type data for encyclopedias; the observer receives this fragment so it
        // can build the type list.
        ApiClient.getApiService().getTypeList("ENCYCLOPEDIAS", 2)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ZXGLTypeListObserver(this));
    }

    public static void onTypeItemClick(ZXGLFragment fragment, List list, View view, int position) {
        if (fragment.llType.getVisibility() == View.VISIBLE) {
            fragment.llType.setVisibility(View.INVISIBLE);
        } else {
            fragment.llType.setVisibility(View.VISIBLE);
        }
        // Shows the picked sub-type's name on the header that also toggles the menu.
        fragment.tvZhanKai.setText(((BeanQGTypeList) list.get(position)).getName());
        // A picked sub-type lists from its first page.
        fragment.page = 1;
        fragment.loadingMore = false;
        fragment.loadBaikeList(((BeanQGTypeList) list.get(position)).getId());
    }

    @SuppressLint("CheckResult")
    final void loadBaikeList(int id) {
        // Stored so onLoadMore can request the next page of the same sub-type.
        typeId = id;

        ApiClient.getApiService().getArticleList(id,"ENCYCLOPEDIAS",page)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver() {
                    // onFailure and onApiError both update the footer state and show a toast.
                    @Override
                    public void onFailure(Throwable throwable) {
                        onLoadError(ZXGLFragment.this, "加载失败");
                    }
                    @Override
                    public void onApiError(String s, String code) {
                        onLoadError(ZXGLFragment.this, s);
                    }
                    @Override
                    public void onSuccess(Object data) {

                            List<BeanBaiKe> values = (List<BeanBaiKe>) data;

                            // A null result is treated as an empty page, so the empty and no-more
                            // branches below still run.
                            if (values == null) {

                                onBaikeListLoaded(ZXGLFragment.this, new ArrayList<>());
                                return;
                            }
                            onBaikeListLoaded(ZXGLFragment.this, values);
                    }
                });
    }

    static void onLoadError(ZXGLFragment fragment, String message) {
        // Undoes onLoadMore's increment so a retry asks for the same page again; a failed first
        // load leaves page unchanged.
        if (fragment.loadingMore) {
            fragment.loadingMore = false;
            fragment.page--;
        }
        if (fragment.loadMoreWrapper != null) {
            fragment.loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_FAILED);
        }
        UiHelper.showToast(fragment.context,message);
    }

    static void onBaikeListLoaded(ZXGLFragment fragment, List<BeanBaiKe> values) {
        // Fresh loads replace baikeList and appended pages extend it. A page with fewer than 10
        // items marks the end: for example, 7 items after a load-more sets STATE_NO_MORE.
        if (ListUtils.isNotEmpty(values)) {
            if (fragment.loadingMore) {
                fragment.baikeList.addAll(values);
                fragment.loadingMore = false;
                if (fragment.loadMoreWrapper != null) {
                    if (values.size() < 10) {

                        //  设置不让加载更多
                        fragment.loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_NO_MORE);
                    }
                }
            } else {
                // A fresh load replaces the contents, but the list object stays the same because
                // the adapter holds this reference.
                fragment.baikeList.clear();
                fragment.baikeList.addAll(values);
                if (fragment.loadMoreWrapper != null) {
                    // Resets the footer after a fresh load, including after an earlier sub-type
                    // reached STATE_NO_MORE.
                    fragment.loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_LOADING);
                }
            }
            fragment.showBaikeList(fragment.baikeList);
        } else {
            // An empty appended page keeps the existing items and only stops further loading,
            // while an empty fresh load clears the list to show the empty view.
            if (fragment.loadingMore) {
                //  不再加载
                if (fragment.loadMoreWrapper != null) {
                    fragment.loadMoreWrapper.setLoadState(LoadMoreWrapper.STATE_NO_MORE);
                }
            } else {
                fragment.baikeList.clear();
                fragment.showBaikeList(fragment.baikeList);
            }
        }
    }

    private void showBaikeList(List<BeanBaiKe> list) {
        // The adapter chain is built on the first call only; later calls just refresh, because
        // baikeList is the same list object the adapter was given.
        if (baikeAdapter == null) {
            baikeAdapter = new BaiKeAdapter(context, list, R.layout.item_baike);
            setupLinearLayout(recyclerView, 1);
            final EmptyWrapper emptyWrapper = new EmptyWrapper(context, baikeAdapter) {
                @Override
                public void onBindEmptyView(View emptyView) {
                    TextView tvEmptyTitle = (TextView) (emptyView.findViewById(R.id.tv_empty_title));
                    tvEmptyTitle.setText("暂无数据");
                }
            };
            emptyWrapper.setEmptyView(R.layout.view_loading_data_empty);
            // The load-more wrapper sits outside the empty wrapper, and it is the wrapper that
            // must be notified on later updates.
            loadMoreWrapper = createLoadMoreWrapper(emptyWrapper ,recyclerView);
            recyclerView.setAdapter(loadMoreWrapper);
            baikeAdapter.setOnItemClickListener(new MultiActionListener(this, 6));
        } else {
            loadMoreWrapper.notifyDataSetChanged();
        }
    }

    public static void onBaikeItemClick(ZXGLFragment fragment, View view, int position) {
        Bundle data = new Bundle();
        // The position indexes baikeList directly; the article's url, counts and id go in a
        // Bundle, and a StartBrotherEvent carrying the new BaiKeNewsFragment is posted on
        // EventBus.
        data.putString("url", fragment.baikeList.get(position).url);
        data.putInt("cai", fragment.baikeList.get(position).negativeComment);
        data.putInt("zan", fragment.baikeList.get(position).praisePoints);
        data.putInt("id", fragment.baikeList.get(position).id);
        EventBus.getDefault().post(new StartBrotherEvent(BaiKeNewsFragment.newInstance(data)));
    }

    @Override
    protected void onLoadMore() {
        // Set before the request so onBaikeListLoaded appends the page and onLoadError knows to
        // undo the page increment.
        loadingMore = true;
        android.support.v4.media.CommonHelpers.logWithNumber(android.support.v4.media.CommonHelpers.newBuilder("正在加载第: "),
                page, "页数据.........");
        // Logs the page that was last loaded, then moves to the next one. With page 2 loaded, the
        // log shows 2 and page 3 is requested.
        page++;
        loadBaikeList(typeId);
    }

    @OnClick(R.id.tvZhanKai)
    public void onViewClicked() {
        if (llType.getVisibility() == View.VISIBLE) {
            llType.setVisibility(View.INVISIBLE);
        } else {
            llType.setVisibility(View.VISIBLE);
        }
    }

    static void setupTypeAdapter(ZXGLFragment fragment, List list) {
        // Each call builds a new adapter and click dispatcher over the given list, replacing any
        // earlier ones.
        fragment.typeAdapter = new ZXGLAdapter(fragment.context, list, R.layout.item_zxgl);
        fragment.recyclerView2.setLayoutManager(fragment.createVerticalLayoutManager());
        fragment.recyclerView2.setAdapter(fragment.typeAdapter);
        fragment.typeAdapter.setOnItemClickListener(new NewbySevenAdapterDispatcher(fragment,list,0));
        fragment.typeAdapter.notifyDataSetChanged();
    }

    public static void onSubTypeSelected(ZXGLFragment fragment, List list, View view, int position) {
        // The item is read from typeAdapter while the old index is cleared through list, so both
        // must refer to the same list.
        BeanQGType info = (BeanQGType) fragment.typeAdapter.getItem(position);
        ((BeanQGType)list.get(fragment.selectedTypeIndex)).isSelected = false;
        info.isSelected = true;
        fragment.typeAdapter.notifyDataSetChanged();
        fragment.subTypeList.clear();
        // info.list is copied into subTypeList, whose object stays the same, so an adapter built
        // once keeps working when a different type is picked.
        fragment.subTypeList.addAll(info.list);
        List<BeanQGTypeList> data = fragment.subTypeList;
        if (fragment.subTypeAdapter == null) {
            fragment.subTypeAdapter = new ZXGL2Adapter(fragment.context, data, R.layout.item_zxgl_);
            fragment.recyclerView1.setLayoutManager(fragment.createVerticalLayoutManager());
            fragment.recyclerView1.setAdapter(fragment.subTypeAdapter);
            // The click callback receives data, the same subTypeList, so a click reads the
            // sub-types currently shown.
            fragment.subTypeAdapter.setOnItemClickListener(new DelegatingCallback(fragment,data,6));
        } else {
            fragment.subTypeAdapter.notifyDataSetChanged();
        }
        // Recorded last so the next pick clears the flag of the type chosen now.
        fragment.selectedTypeIndex = position;
    }
}
