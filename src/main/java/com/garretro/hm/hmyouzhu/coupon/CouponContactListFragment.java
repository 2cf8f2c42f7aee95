/*
 * Shows a paged list of coupon contacts for one of three statuses, picked by tab, with
 * pull-to-refresh and load-more. Every load goes through loadContacts, which asks the API for page
 * pageNum of currentStatus in pages of 20. Its onSuccess and onError update the shared pageNum,
 * loadingMore, contactList and contactPage, then stop the refresh or load-more animation. A tab
 * click or refresh resets pageNum to 1 and loadingMore to false before loading, so the reply
 * replaces the list; load-more keeps them, so the reply is appended. requestSeq numbers requests
 * so that only the newest reply touches the list.
 */
package com.garretro.hm.hmyouzhu.coupon;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.widget.AppTitleBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;

import app.net.ApiClient;
import app.net.ApiSubscriber;
import com.garretro.hm.hmyouzhu.coupon.bean.CouponContactBean;
import util.ListUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class CouponContactListFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.title_bar)
    AppTitleBar appTitleBar;
    @BindView(R.id.tv_ing)
    TextView rl_ing;
    @BindView(R.id.tv_end)
    TextView rl_end;
    @BindView(R.id.tv_fail)
    TextView rl_fail;
    @BindView(R.id.iv_ing)
    ImageView iv_ing;
    @BindView(R.id.iv_end)
    ImageView iv_end;
    @BindView(R.id.iv_fail)
    ImageView iv_fail;

    private ContactListAdapter adapter;
    /**
     * Rows of every page loaded so far for the current status; showContacts is handed this list
     * after each non-empty reply.
     */
    private List<CouponContactBean> contactList =new ArrayList<>();
    /**
     * True while a load-more request is pending; the reply handlers read it to choose append over
     * replace and to finish the footer animation.
     */
    private boolean loadingMore =false;
    /**
     * Page to request next: reset to 1 by refresh and tab clicks, and taken from getLoadMorePage()
     * after a non-empty reply.
     */
    private int pageNum = 1;
    /**
     * Page entity from the last successful reply; load-more checks its isIsLastPage() before
     * sending a request.
     */
    private MultiPageEntity<CouponContactBean> contactPage;
    public static final int DEFAULT_STATUS=0;
    /**
     * Status sent with every request: 0, 1 or 2, as set by the tab clicks.
     */
    private int currentStatus= DEFAULT_STATUS;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_contact_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        appTitleBar.setLeftLayoutClickListener(v -> pop());
        // Kept in a field because loadContacts and onSuccess set its no-more-data state directly
        // as well as through refreshLayout.
        footer = new ClassicsFooter(context, null);
        refreshLayout.setRefreshFooter(footer);
        ClassicsHeader header =new ClassicsHeader(context, null);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadingMore = true;
                Log.e("OkHttp", "正在加载第: " + (pageNum) + "页数据.........");
                // If the last reply said it was the last page, no request is sent and the footer
                // just shows that there is no more data.
                if (contactPage != null && contactPage.isIsLastPage()) {
                    CouponContactListFragment.this.refreshLayout.setNoMoreData(true);
                } else {
                    //从接口请求数据
                    loadContacts(currentStatus);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 with loadingMore false makes onSuccess clear contactList and replace it,
                // not append to it.
                pageNum = 1;
                loadingMore = false;
                loadContacts(currentStatus);
            }
        });
        // The first load is for status 0 with a loading dialog; the reply handlers dismiss it.
        activity.showLoading("请稍等...");
        rl_ing.setSelected(true);
        loadContacts(currentStatus);

    }

    @OnClick({R.id.rl_ing,R.id.rl_end,R.id.rl_fail})
    public void OnClick(View view) {
        // Each case resets paging, sets the status to 0, 1 or 2, selects its own tab text and
        // indicator image, deselects the other two and reloads. The old rows stay on screen until
        // the reply replaces them.
        switch (view.getId()) {
            case R.id.rl_ing:
                pageNum = 1;
                loadingMore = false;
                currentStatus= 0;
                rl_ing.setSelected(true);
                rl_end.setSelected(false);
                rl_fail.setSelected(false);
                iv_ing.setVisibility(View.VISIBLE);
                iv_end.setVisibility(View.GONE);
                iv_fail.setVisibility(View.GONE);
                loadContacts(currentStatus);
                break;
            case R.id.rl_end:
                pageNum = 1;
                loadingMore = false;
                currentStatus= 1;
                rl_end.setSelected(true);
                rl_fail.setSelected(false);
                rl_ing.setSelected(false);
                iv_end.setVisibility(View.VISIBLE);
                iv_ing.setVisibility(View.GONE);
                iv_fail.setVisibility(View.GONE);
                loadContacts(currentStatus);
                break;
            case R.id.rl_fail:
                pageNum = 1;
                loadingMore = false;
                currentStatus= 2;
                rl_fail.setSelected(true);
                rl_end.setSelected(false);
                rl_ing.setSelected(false);
                iv_fail.setVisibility(View.VISIBLE);
                iv_end.setVisibility(View.GONE);
                iv_ing.setVisibility(View.GONE);
                loadContacts(currentStatus);
                break;
        }
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    public void loadContacts(int couponStatus) {
        // Each call takes a new number; a reply whose seq no longer equals requestSeq is ignored.
        // Example: the first load gets seq 1, a tab click before it answers gets seq 2, so the
        // late reply for seq 1 is dropped.
        final int seq = ++requestSeq;
        // A fresh first-page load clears any earlier no-more-data state so that load-more works
        // again for the new list.
        if (!loadingMore) {
            footer.setNoMoreData(false);
            refreshLayout.setNoMoreData(false);
        }
        ApiClient.getApiService().getCouponContactList(pageNum,couponStatus,20)
                .compose(new IoSchedulerTransformer<>())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Runs before the seq check so the loading dialog closes even when the
                        // reply is stale.
                        activity.dismissLoading();
                        if (seq != requestSeq) {
                            return;
                        }
                        if(refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        if (loadingMore) {
                            loadingMore = false;
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onComplete() {
                        activity.dismissLoading();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        HttpResult httpResult = (HttpResult) o;
                        activity.dismissLoading();
                        if (seq != requestSeq) {
                            return;
                        }
                        if(refreshLayout.isRefreshing()) {//如果是刷新,调用此方法会结束刷新
                            refreshLayout.finishRefresh();
                        }
                        // A first-page reply always starts from an empty list.
                        if (pageNum==1){
                            contactList.clear();
                        }
                        contactPage = (MultiPageEntity<CouponContactBean>) httpResult.getData();
                        // Example: isIsLastPage() true, getLastPage() 3 and pageNum 4 means the
                        // request was beyond the end, so its rows are dropped and the empty branch
                        // below runs.
                        if(contactPage!=null&&contactPage.isIsLastPage()&&(pageNum>contactPage.getLastPage())){
                            //已超过最后一页,清空数据
                            contactPage.setList(null);
                        }
                        if (contactPage!=null){
                            List<CouponContactBean> contacts =contactPage.getList();
                            if (ListUtils.isNotEmpty(contacts)){
                                // pageNum only moves on after a page with rows, so an empty reply
                                // leaves it unchanged.
                                pageNum=contactPage.getLoadMorePage();
                                if (loadingMore){
                                    contactList.addAll(contacts);
                                    loadingMore = false;
                                    refreshLayout.finishLoadMore();
                                }else {
                                    contactList.clear();
                                    contactList.addAll(contacts);
                                }
                                showContacts(contactList);
                            }else{
                                // An empty load-more reply keeps the rows already shown and marks
                                // the footer as having no more data.
                                if (loadingMore){
                                    refreshLayout.finishLoadMore();
                                    footer.setNoMoreData(true);
                                    loadingMore = false;
                                }else{
                                    // An empty first load clears the screen; contacts may be null
                                    // or an empty list here.
                                    contactList.clear();
                                    showContacts(contacts);
                                }
                            }
                        }else{
                            if (loadingMore){
                                refreshLayout.finishLoadMore();
                                footer.setNoMoreData(true);
                                loadingMore = false;
                            }else{
                               // No page entity at all: the adapter gets null. contactList was
                               // already cleared above when pageNum is 1.
                               showContacts(null);
                            }
                        }

                    }

                });
    }

    /**
     * The first call builds the adapter around the given list and attaches a vertical layout
     * manager; later calls swap the adapter's data and redraw every row.
     */
    public void showContacts(List<CouponContactBean> contacts){
        if(adapter==null){
            adapter = new ContactListAdapter(context, contacts, R.layout.coupon_contact_list_adapter_item);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
        }else{
            adapter.setDataList(contacts);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Built in initViews; loadContacts uses it, so initViews must run before any load.
     */
    private ClassicsFooter footer;

    /**
     * Incremented by every loadContacts call; the reply handlers compare their captured seq
     * against it.
     */
    private int requestSeq = 0;

}
