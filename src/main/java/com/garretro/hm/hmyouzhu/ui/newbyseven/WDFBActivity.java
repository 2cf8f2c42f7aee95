/*
 * Shows a paged list of BeanZhaoShiGong.Entity records returned by the API's getMyPublished call
 * for the stored user id. onResume resets to page 1 and calls requestPage, whose observer hands
 * results to onPageLoaded and failures to showLoadError. onPageLoaded replaces or appends to
 * items, then refreshList draws them. The first refreshList call builds the chain ZXMAdapter,
 * EmptyWrapper, LoadMoreWrapper; later calls only notify the outer wrapper. Footer load and retry
 * callbacks go through loadNextPage, and a tapped row opens XMXQActivity.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.renvafen.fragmentation.BaseActivity;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;

import app.util3.UserPrefs;
import util.ListUtils;
import app.net.ApiClient;
import app.net.ApiObserver;
import app.toast.ScreenAdapter;
import app.toast.StatusBarHelper;
import app.toast.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class WDFBActivity extends BaseActivity implements ZXMAdapter.ItemActionListener {
    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ZXMAdapter adapter;
    //数据源
    private List<BeanZhaoShiGong.Entity> items = new ArrayList<>();
    /**
     * Null until the first refreshList call, which is why showLoadError and onPageLoaded check it;
     * onDeleteSuccess does not check it, so it needs a page to have been shown first.
     */
    private LoadMoreWrapper loadMoreWrapper = null;
    /**
     * Page number sent with the next request: reset to 1 in onResume and replaced by the server's
     * getLoadMorePage value after each non-empty page, never incremented here.
     */
    private int page = 1;
    /**
     * Decides whether an arriving page replaces items (false, set in onResume) or is appended
     * (true, set in loadNextPage).
     */
    private boolean loadingMore = false;

    /**
     * position indexes items directly; the record travels as the data extra, which XMXQActivity
     * reads back with getSerializableExtra.
     */
    public static void openDetail(WDFBActivity activity, View itemView, int position) {
        Intent intent = new Intent();
        intent.putExtra("data", activity.items.get(position));
        intent.setClass(activity, XMXQActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Removes the row from ZXMAdapter but notifies the outer LoadMoreWrapper, because that wrapper
     * is the adapter the RecyclerView holds.
     */
    public static void onDeleteSuccess(WDFBActivity activity, int position, HttpResult ret) {
        activity.dismissLoading();
        activity.adapter.remove(position);
        activity.loadMoreWrapper.notifyDataSetChanged();
        UiHelper.showToast(activity, "删除成功");
    }

    /**
     * Before the first page is drawn the wrapper does not exist, so only the toast appears;
     * afterwards the footer also switches to its failed state.
     */
    static void showLoadError(WDFBActivity activity, String msg) {
        if (activity.loadMoreWrapper != null) activity.loadMoreWrapper.setLoadState(FOOTER_STATUS_ERROR);
        UiHelper.showToast(activity.context, msg);
    }

    /**
     * Example: after onResume (page 1, loadingMore false), 10 records with loadMorePage 2 replace
     * items and set page to 2; the next loadNextPage requests page 2 and appends. An empty or null
     * list leaves page unchanged and either sets the no-more footer (load-more) or clears items
     * (refresh).
     */
    static void onPageLoaded(WDFBActivity activity, MultiPageEntity data) {
        List<BeanZhaoShiGong.Entity> list = data.getList();

        if (ListUtils.isNotEmpty(list)) {
            activity.page = data.getLoadMorePage();
            if (activity.loadingMore) {
                activity.items.addAll(list);
            } else {
                activity.items.clear();//清除数据
                activity.items.addAll(list);
                if (activity.loadMoreWrapper != null)
                    activity.loadMoreWrapper.setLoadState(FOOTER_STATUS_SUCCESS);
            }
            activity.refreshList(activity.items);
        } else {
            if (activity.loadingMore) {
                if (activity.loadMoreWrapper != null)
                    activity.loadMoreWrapper.setLoadState(FOOTER_STATUS_EMPTY);
            } else {
                // Clearing and still calling refreshList drops rows from an earlier load and
                // builds the adapter chain even when the first load returns nothing.
                activity.items.clear();
                activity.refreshList(activity.items);
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wdfb;
    }

    /**
     * Sends the current page value; a null body is reported through showLoadError rather than
     * treated as an empty page.
     */
    @SuppressLint("CheckResult")
    private void requestPage() {
        ApiClient.getApiService()
                .getMyPublished(UserPrefs.getInstance().getUserId(), page)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<MultiPageEntity<BeanZhaoShiGong.Entity>>() {
                    @Override
                    public void onSuccess(MultiPageEntity<BeanZhaoShiGong.Entity> data) {
                        if (data == null) {
                            showLoadError(WDFBActivity.this, "data is empty");
                            return;
                        }
                        // If the server flags its last page and the requested page is past
                        // getLastPage, the list is dropped so onPageLoaded treats it as empty;
                        // e.g. lastPage 3 and page 4 gives a null list and, on load-more, the
                        // no-more footer.
                        if (data.isIsLastPage() && page > data.getLastPage()) {
                            data.setList(null);
                        }
                        onPageLoaded(WDFBActivity.this, data);
                    }

                    @Override
                    public void onApiError(String msg, String code) {
                        showLoadError(WDFBActivity.this, msg);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        showLoadError(WDFBActivity.this, "加载失败");
                    }
                });
    }


    /**
     * The list argument is used only when the adapter is first created; every later call just
     * notifies loadMoreWrapper.
     */
    private void refreshList(List<BeanZhaoShiGong.Entity> data) {
        if (adapter == null) {
            //创建适配器
            adapter = new ZXMAdapter(context,
                    data,
                    R.layout.item_zxm, this);
            //创建布局管理器
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            //设置布局管理器
            recyclerView.setLayoutManager(layoutManager);

            //创建普通的空视图的包装适配器
            EmptyWrapper emptyWrapper = new EmptyWrapper<BeanZhaoShiGong.Entity>(context, adapter) {
                @Override
                public void onBindEmptyView(View emptyView) {
                    TextView tvTitle = (TextView) emptyView.findViewById(R.id.tv_empty_title);
                    tvTitle.setText("暂无数据");
                }
            };
            emptyWrapper.setEmptyView(R.layout.view_loading_data_empty);//加载中视图

            //创建加载更多的包装适配器
            loadMoreWrapper = new LoadMoreWrapper<BeanZhaoShiGong.Entity>(context, emptyWrapper, recyclerView);
            loadMoreWrapper.setLoadMoreView(R.layout.view_load_more_footer);
            loadMoreWrapper.setNoMoreView(R.layout.view_empty_more_footer);
            loadMoreWrapper.setLoadFailedView(R.layout.view_load_failed_footer);

            // Load-next and retry both call loadNextPage; since page only moves on a non-empty
            // result, a retry after a failure asks for the same page again.
            loadMoreWrapper.setLoadDispatchListener(new LoadMoreWrapper.LoadDispatchListener() {
                @Override
                public void loadNext(int loadIndex) {
                    WDFBActivity.this.loadNextPage();
                }

                @Override
                public void reLoad(int loadIndex) {
                    WDFBActivity.this.loadNextPage();
                }
            });
//        设置适配器
            recyclerView.setAdapter(loadMoreWrapper);

            //设置item点击事件
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    openDetail(WDFBActivity.this, itemView, position);
                }
            });
        } else {
            loadMoreWrapper.notifyDataSetChanged();
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        //屏幕适配
        ScreenAdapter.adaptActivity(this);
        //透明状态栏
        StatusBarHelper.setTranslucent(this);
        statusBarEnabled = StatusBarHelper.setLightMode(this, true);
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(v -> finish());
    }

    /**
     * Footer states passed to loadMoreWrapper.setLoadState by showLoadError and onPageLoaded.
     */
    protected final static int FOOTER_STATUS_SUCCESS = 0;          //成功
    protected final static int FOOTER_STATUS_EMPTY = 1;          //没有更多数据了
    protected final static int FOOTER_STATUS_ERROR = 2;          //加载失败

    /**
     * 加载下一页
     */
    protected void loadNextPage() {
        // Set before the request so the result is appended to items instead of replacing them.
        loadingMore = true;
        String progress = "正在加载第: " + page + "页数据.........";
        requestPage();
    }

    /**
     * Each return to the foreground reloads from page 1 and replaces the list, including when
     * coming back from XMXQActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadingMore = false;
        page = 1;
        requestPage();
    }
}
