/*
 * Shows a paged list of wiki entries of one type at a time, filtered by an optional label and
 * search keyword, with a flow of tappable labels above it. onLazyInitView starts the first label
 * request and the page-1 list request through WikiPresenter, which answers through WikiView
 * callbacks such as showLabels, showWikiPage and the error methods. wikiType, labelId,
 * searchKeyword, page and loadingMore are shared by every request path: refreshData restarts at
 * page 1 and replaces the list, while onLoadMore appends to it. Static callbacks handle typed
 * text, the keyboard search key, label taps and item taps.
 */
package com.garretro.hm.hmyouzhu.ui.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.WikiListAdapter;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.WikiLabelEntity;
import com.garretro.hm.hmyouzhu.model.WikiListEntity;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.ui.web.WebViewFragment;
import com.garretro.hm.hmyouzhu.widget.AutoFlowLayout;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.WikiLabelAdapter;

import util.ListUtils;

import app.util.AppUtils;

import app.toast.UiHelper;

import app.mall.WikiPresenter;
import app.mall.WikiView;

import org.greenrobot.eventbus.EventBus;

/**
 * 百科
 */
public class WikiFragment extends MVPBaseFragment implements WikiView {
    @BindView(R.id.tv_wiki_type)
    TextView tvWikiType;
    @BindView(R.id.et_search_wiki)
    EditText etSearchWiki;
    @BindView(R.id.iv_input_delete)
    ImageView ivInputDelete;
    @BindView(R.id.fl_search_wiki)
    AutoFlowLayout<WikiLabelEntity> flSearchWiki;
    @BindView(R.id.rv_wiki_list)
    RecyclerView rvWikiList;
    @BindView(R.id.pr_layout)
    SwipeRefreshLayout prLayout;

    /**
     * Sent with every list request; onViewClicked flips it between its two values and reloads.
     */
    private String wikiType = "1";  //1 图文，2 视频

    private WikiListAdapter adapter;
    /**
     * The same list object is handed to WikiListAdapter on first display and is afterwards only
     * cleared and refilled, so reassigning it would leave the adapter showing the old list.
     */
    private List<WikiListEntity> wikiList = new ArrayList<>();
    private LoadMoreWrapper loadMoreWrapper = null;

    private String labelId; //标签id
    private String searchKeyword;   //百科搜索关键词

    /**
     * The page the next request asks for: reset to 1 by refreshData and replaced by the response's
     * load-more page only when that response has items.
     */
    private int page = 1;
    /**
     * True after onLoadMore and false after refreshData; showWikiPage uses it to choose between
     * appending and replacing.
     */
    private boolean loadingMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wiki;
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);

        //textChanges()监听输入
        RxTextView.textChanges(etSearchWiki)
                .subscribe(text -> onSearchTextChanged(this, text));

        //监听键盘搜索事件
        RxTextView.editorActionEvents(etSearchWiki)
                .subscribe(event -> onSearchEditorAction(this, event));

        prLayout.setColorSchemeResources(R.color.colorPrimary);
        // A pull-to-refresh keeps the current type, label and keyword and starts again from page
        // 1.
        prLayout.setOnRefreshListener(this::refreshData);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new WikiPresenter(context, this);
    }

    @Override
    protected void onLoadMore() {
        loadingMore = true;
        Log.d("WikiFragment", "正在加载第: " + page + "页数据.........");
        ((WikiPresenter) presenter).loadWikiList(wikiType, labelId, searchKeyword, page);
    }

    protected void refreshData() {
        loadingMore = false;
        page = 1;
        ((WikiPresenter) presenter).loadWikiList(wikiType, labelId, searchKeyword, page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        /*设置默认百科分类，图文*/
        tvWikiType.setText("图文");

        ((WikiPresenter) presenter).loadWikiLabels();    //标签
        ((WikiPresenter) presenter).loadWikiList(wikiType, labelId, searchKeyword, page); //百科列表
    }


    @Override
    public void showLabels(List<WikiLabelEntity> labelList) {
        // Cleared first so labels from an earlier response vanish even when the new list is empty
        // and no adapter is set.
        flSearchWiki.clear();
        if (ListUtils.isNotEmpty(labelList)) {
            final WikiLabelAdapter wikiLabelAdapter = new WikiLabelAdapter(context, labelList, R.layout.list_item_wiki_label);
            flSearchWiki.setAdapter(wikiLabelAdapter);
            flSearchWiki.setOnItemClickListener((position, view) -> onSearchLabelSelected(this, labelList, position, view));
        }
    }

    private void showWikiList(List<WikiListEntity> wikiList){
        // The adapter and its LoadMoreWrapper are built only once; the wrapper is the object the
        // footer helpers are given.
        if (adapter == null) {
            adapter = new WikiListAdapter(context, wikiList, R.layout.recycler_item_wiki_view);
            rvWikiList.setLayoutManager(createVerticalLayoutManager());
            loadMoreWrapper = createLoadMoreWrapper(adapter, rvWikiList);
            rvWikiList.setAdapter(loadMoreWrapper);
            adapter.setOnItemClickListener((view, position) -> onWikiItemClick(this, view, position));
        } else {
            loadMoreWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestError() {
        prLayout.setRefreshing(false);
        showLoadFailedFooter(loadMoreWrapper);
    }

    @Override
    public void showLabelError(String msg) {
        Log.e("获取标签列表失败>>>", msg);
    }

    @Override
    public void showWikiPage(MultiPageEntity<WikiListEntity> resultPage) {
        // A cached page leaves the refresh indicator running; only a non-cached result stops it.
        if (!resultPage.isCache()) {
            prLayout.setRefreshing(false);
        }
        List<WikiListEntity> newWikis = resultPage.getList();
        // Example: a refresh returns 10 items with load-more page 2, so page becomes 2, wikiList
        // is replaced by the 10 and the load-more footer shows; a later load-more with 5 items and
        // page 3 grows the list to 15.
        if (ListUtils.isNotEmpty(newWikis)) {
            page = resultPage.getLoadMorePage();
            if (loadingMore) {
                wikiList.addAll(newWikis);
            } else {
                wikiList.clear();
                wikiList.addAll(newWikis);
                showLoadMoreFooter(loadMoreWrapper);
            }
            showWikiList(wikiList);
        } else {    //新data为空
            // An empty load-more reply shows the empty footer and leaves page unchanged; an empty
            // refresh clears the list on screen.
            if (loadingMore) {
                showEmptyFooter(loadMoreWrapper);
            } else {
                wikiList.clear();
                showWikiList(wikiList);
            }
        }
    }

    @Override
    public void showWikiError(String msg) {
        prLayout.setRefreshing(false);
        showLoadFailedFooter(loadMoreWrapper);
        UiHelper.showToast(context, null == msg ? "获取百科失败!" : msg);
    }

    @Override
    public void onNoNetwork() {
        prLayout.setRefreshing(false);
        showLoadFailedFooter(loadMoreWrapper);
        UiHelper.showNetworkError(activity);
    }


    @OnClick({R.id.iv_input_delete, R.id.tv_wiki_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wiki_type:
                /*百科类型切换*/
                if ("1".equals(wikiType)) {
                    tvWikiType.setText("视频");
                    wikiType = "2";
                } else {
                    tvWikiType.setText("图文");
                    wikiType = "1";
                }
                // Switching type shows the spinner and reloads page 1, keeping the label and
                // keyword.
                prLayout.setRefreshing(true);
                refreshData();
                break;
            case R.id.iv_input_delete:
                // Clearing the text also fires textChanges, which hides this icon; the list is not
                // reloaded until the next search or refresh.
                etSearchWiki.getText().clear();
                searchKeyword = null;
                break;
        }
    }

    // *************************************   回调实现方法  ************************************** //
    /*搜索输入变化事件*/
    public static void onSearchTextChanged(final WikiFragment fragment, CharSequence charSequence) {
        if (null != charSequence) {
            fragment.ivInputDelete.setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /*键盘搜索事件*/
    public static void onSearchEditorAction(final WikiFragment fragment, TextViewEditorActionEvent actionEvent) {
        // Other editor actions are ignored; the trimmed text becomes the keyword, and both the
        // page-1 list and the labels are reloaded.
        if (actionEvent.actionId() == EditorInfo.IME_ACTION_SEARCH) {
            fragment.searchKeyword = AppUtils.getTrimmedText(fragment.etSearchWiki);
            fragment.prLayout.setRefreshing(true);
            fragment.refreshData();
            ((WikiPresenter) fragment.presenter).loadWikiLabels();
        }
    }

    /*标签搜索事件*/
    public static void onSearchLabelSelected(WikiFragment fragment, List<WikiLabelEntity> wikiLabels, int position, View view) {
        // labelId is set only here, so once a label is picked it stays in every later request,
        // including type switches and searches.
        fragment.labelId = String.valueOf(wikiLabels.get(position).getId());
        fragment.prLayout.setRefreshing(true);
        fragment.refreshData();
    }

    /*百科列表Item点击事件*/
    public static void onWikiItemClick(WikiFragment fragment, View view, int position) {
        // position indexes the inner adapter's data; the entry's content goes to the web fragment
        // as local HTML under a title built from its class name, and the new fragment is posted as
        // a StartBrotherEvent for an EventBus subscriber to start.
        WikiListEntity wikiEntity = (WikiListEntity) fragment.adapter.getItem(position);
        Bundle args = new Bundle();
        args.putString("title", wikiEntity.getClassName()+"详情");
        args.putString("load_local_html", wikiEntity.getContent());
        EventBus.getDefault().post(new StartBrotherEvent(WebViewFragment.newInstance(args)));
    }
}
