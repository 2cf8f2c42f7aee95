/*
 * Lists the current user's messages in a pull-to-refresh RecyclerView, as the MsgCenterView of a
 * MsgCenterPresenter. The list is requested each time the fragment becomes visible and on each
 * swipe-down, always with the current user id. The presenter answers through showMessages or one
 * of the error callbacks, each of which stops the refresh spinner. The adapter and the item click
 * listener share one list instance, so new results replace its contents in place.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.MsgCenterAdapter;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.MsgCenterEntity;
import com.garretro.hm.hmyouzhu.widget.SwipeItemLayout;

import util.ListUtils;
import app.toast.UiHelper;
import app.util3.UserDataHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息
 */
public class MsgCenterFragment extends MVPBaseFragment implements MsgCenterView,
        SwipeRefreshLayout.OnRefreshListener {
    public static final int DEFAULT_STATE = 0;
    @BindView(R.id.title_bar)
    AppTitleBar         titleBar;
    @BindView(R.id.refresh)
    SwipeRefreshLayout  refreshLayout;
    @BindView(R.id.rv_msg_list)
    RecyclerView        rvMsgList;
    private MsgCenterAdapter      adapter;
    /**
     * Created once and never reassigned, because the adapter and the item click listener keep this
     * same reference; reassigning it would leave them on stale data.
     */
    private List<MsgCenterEntity> messages = new ArrayList<>();

    @Override public void onRequestError() {
        activity.dismissLoading();
        refreshLayout.setRefreshing(false);
    }

    @Override public void showError(String msg) {
        // Unlike the other error paths, this one does not dismiss the loading indicator. A null
        // message falls back to a generic toast.
        UiHelper.showToast(context, msg == null ? "获取消息失败!" : msg);
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onNoNetwork() {
        activity.dismissLoading();
        refreshLayout.setRefreshing(false);
        UiHelper.showNetworkError(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg_center;
    }

    @Override
    protected void initData(Bundle state) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return new MsgCenterPresenter(context, this);
    }

    @Override
    protected void initViews(Bundle state) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new titlebar.TitleBarClickListener(this,13));
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void showMessages(List<MsgCenterEntity> messages) {
        // Clearing first means a null or empty result leaves an empty list instead of the previous
        // messages.
        this.messages.clear();
        refreshLayout.setRefreshing(false);
        if (ListUtils.isNotEmpty(messages)) {
            this.messages.addAll(messages);
        }
        // The adapter is built on the first result only. The first load wires the layout manager,
        // swipe-item touch handling and both listeners; every later load just calls
        // notifyDataSetChanged on the refilled list.
        if (adapter == null) {
            adapter = new MsgCenterAdapter(context, this.messages, R.layout.recycler_item_my_message);
            rvMsgList.setLayoutManager(createVerticalLayoutManager());
            rvMsgList.setAdapter(adapter);
            rvMsgList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(context));
            adapter.setOnItemClickListener(new MsgCenterItemClickListener(this,this.messages));
            adapter.setListener(new MsgCenterAdapterListener(this));
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override public void onRefresh() {
        // Every answer path (showMessages, showError, onRequestError and onNoNetwork) turns the
        // spinner off again.
        refreshLayout.setRefreshing(true);
        ((MsgCenterPresenter) presenter).loadMessages(UserDataHelper.currentUserId());
    }

    @Override
    public void onSupportVisible() {
        // Reloads each time the fragment becomes visible, so coming back to it refreshes the list
        // without a swipe.
        super.onSupportVisible();
        ((MsgCenterPresenter) presenter).loadMessages(UserDataHelper.currentUserId());
    }
}
