/*
 * Shows a paged list of BeanZXM records returned by the API's getMyApplications call for the
 * stored user id. onResume resets to page 1 and calls requestPage, whose observer passes results
 * to onPageLoaded and errors to showLoadError. onPageLoaded replaces or appends to items, and
 * refreshList builds ZSGAdapter inside EmptyWrapper inside LoadMoreWrapper once, then only
 * notifies. loadNextPage sets loadingMore so the next result is appended, and a tapped non-null
 * row opens RZZXGSActivity.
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

public class WDSQActivity extends BaseActivity implements ZSGAdapter.ContextCallback {
    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ZSGAdapter adapter;
    //数据源
    private List<BeanZXM> items = new ArrayList<>();
    /**
     * Null until the first refreshList call; showLoadError and onPageLoaded check it,
     * onDeleteSuccess does not.
     */
    private LoadMoreWrapper loadMoreWrapper = null;
    /**
     * Next page to request: 1 after onResume, then the server's getLoadMorePage value after each
     * non-empty page.
     */
    private int page = 1;
    /**
     * true makes onPageLoaded append to items, false makes it replace them.
     */
    private boolean loadingMore = false;

    /**
     * Removes the row from ZSGAdapter and notifies the outer LoadMoreWrapper, which is the adapter
     * attached to the RecyclerView.
     */
    public static void onDeleteSuccess(WDSQActivity activity, int position, HttpResult ret) {
        activity.dismissLoading();
        activity.adapter.remove(position);
        activity.loadMoreWrapper.notifyDataSetChanged();
        UiHelper.showToast(activity, "删除成功");
    }

    /**
     * A null entry at position opens nothing; otherwise the record is sent as the data extra.
     */
    public static void openDetail(WDSQActivity activity, View itemView, int position) {
        if (activity.items.get(position) != null) {
            Intent intent = new Intent();
            intent.setClass(activity, RZZXGSActivity.class);
            intent.putExtra("data", activity.items.get(position));
            activity.startActivity(intent);
        }
    }

    /**
     * Before the first page is drawn only the toast shows; afterwards the footer also switches to
     * its failed state.
     */
    static void showLoadError(WDSQActivity activity, String msg) {
        if (activity.loadMoreWrapper != null) activity.loadMoreWrapper.setLoadState(FOOTER_STATUS_ERROR);
        UiHelper.showToast(activity.context, msg);
    }


    /**
     * Example: 8 records with loadMorePage 2 after onResume replace items and set page to 2; an
     * empty result during load-more leaves items and page as they were and sets the no-more
     * footer.
     */
    static void onPageLoaded(WDSQActivity activity, MultiPageEntity data) {
        List<BeanZXM> list = data.getList();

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
                // Clearing and still calling refreshList removes stale rows and builds the adapter
                // chain even when the first load is empty.
                activity.items.clear();
                activity.refreshList(activity.items);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wdsq;
    }

    /**
     * Sends the current page value; a null body goes to showLoadError rather than being treated as
     * an empty page.
     */
    @SuppressLint("CheckResult")
    private void requestPage() {
        ApiClient.getApiService()
                .getMyApplications(UserPrefs.getInstance().getUserId(), page)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<MultiPageEntity<BeanZXM>>() {
                    @Override
                    public void onSuccess(MultiPageEntity<BeanZXM> data) {
                        if (data == null) {
                            showLoadError(WDSQActivity.this, "data is empty");
                            return;
                        }
                        // Past the server's last page the list is dropped so onPageLoaded treats
                        // it as empty; e.g. lastPage 2 with page 3 yields the no-more footer on
                        // load-more.
                        if (data.isIsLastPage() && page > data.getLastPage()) {
                            data.setList(null);
                        }
                        onPageLoaded(WDSQActivity.this, data);
                    }

                    @Override
                    public void onApiError(String msg, String code) {
                        showLoadError(WDSQActivity.this, msg);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        showLoadError(WDSQActivity.this, "加载失败");
                    }
                });
    }

    /**
     * The list argument is used only on first creation; every later call just notifies
     * loadMoreWrapper.
     */
    private void refreshList(List<BeanZXM> data) {
        if (null == adapter) {
            //创建适配器
            adapter = new ZSGAdapter(context,
                    data,
                    R.layout.item_zxm, this);
            //创建布局管理器
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            //设置布局管理器
            recyclerView.setLayoutManager(layoutManager);

            //创建普通的空视图的包装适配器
            EmptyWrapper emptyWrapper = new EmptyWrapper<BeanZXM>(context, adapter) {
                @Override
                public void onBindEmptyView(View emptyView) {
                    TextView tvTitle = (TextView) emptyView.findViewById(R.id.tv_empty_title);
                    tvTitle.setText("暂无数据");
                }
            };
            emptyWrapper.setEmptyView(R.layout.view_loading_data_empty);//加载中视图

            //创建加载更多的包装适配器
            loadMoreWrapper = new LoadMoreWrapper<BeanZXM>(context, emptyWrapper, recyclerView);
            loadMoreWrapper.setLoadMoreView(R.layout.view_load_more_footer);
            loadMoreWrapper.setNoMoreView(R.layout.view_empty_more_footer);
            loadMoreWrapper.setLoadFailedView(R.layout.view_load_failed_footer);

            // Load-more requests from the footer go to a GSRZActionListener built with this
            // activity and 0, instead of an inline dispatch listener.
            loadMoreWrapper.setOnLoadMoreListener(new GSRZActionListener(this, 0));
            recyclerView.setAdapter(loadMoreWrapper);

            //设置item点击事件
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    openDetail(WDSQActivity.this, itemView, position);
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

    protected final static int FOOTER_STATUS_SUCCESS = 0;          //成功
    protected final static int FOOTER_STATUS_EMPTY = 1;          //没有更多数据了
    protected final static int FOOTER_STATUS_ERROR = 2;          //加载失败

    /**
     * 加载下一页
     */
    protected void loadNextPage() {
        // Set before the request so the result is appended to items.
        loadingMore = true;
        String progress = "正在加载第: " + page + "页数据.........";
        requestPage();
    }

    /**
     * Each return to the foreground reloads from page 1 and replaces the list, so changes made in
     * RZZXGSActivity are refetched.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadingMore = false;
        page = 1;
        requestPage();
    }
}
