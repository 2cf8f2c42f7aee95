/*
 * Lets a customer rate an order on three rows of five marks each (measuring, installation,
 * customer service) and submit the three scores. initViews gives each row its own five-entry list
 * and adapter. The static onXxxItemClick methods pass a click to setMarkScore, which marks entries
 * 0 through the clicked position, sets that row's text and stores position + 1 as its score; the
 * adapter is then redrawn. onViewClicked refuses to submit while any score is still NO_SCORE;
 * otherwise it shows a loading dialog and calls the presenter, whose callbacks built in
 * createPresenter close it. Back presses and exit requests both go through a confirmation dialog.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.order.view.EmptyOrderListView;
import app.order.view.FragmentClickListener;

import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.OrderCommentMarkAdapter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.CommonMarkEntity;

import app.dialog.AlertDialog2;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.AdapterItemClickHandler;
import app.ui.listeners.ItemClickListener;
import app.ui.listeners.RegionTreeSubscriber;

import org.greenrobot.eventbus.EventBus;

import app.toast.UiHelper;

import app.util3.UserDataHelper;

/** 订单评价页*/
public class OrderCommentFragment extends MVPBaseFragment<OrderPresenter> {

    /**
     * Filled in by OrderCommentFragment_ViewBinding from the layout and set back to null by its
     * unbind, so these views are usable only between binding and onDestroyView.
     */
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.rv_measure_comment)
    RecyclerView rvMeasureComment;
    @BindView(R.id.tv_measure_comment)
    TextView tvMeasureComment;
    @BindView(R.id.rv_install_comment)
    RecyclerView rvInstallComment;
    @BindView(R.id.tv_install_comment)
    TextView tvInstallComment;
    @BindView(R.id.rv_service_comment)
    RecyclerView rvServiceComment;
    @BindView(R.id.tv_service_comment)
    TextView tvServiceComment;

    /** 默认未评分 */
    public static final int NO_SCORE = 0;
    /** 评分 1-5，1是最差，5是最佳 */
    private int measureScore, installScore, serviceScore;
    /**
     * Sent unchanged with the three scores; it stays 0 if the arguments carry no int under
     * "orderId".
     */
    private int orderId;//订单id

    /**
     * The bundle is expected to hold the int "orderId", which initData reads through
     * getArguments(), so a fragment made without arguments fails there.
     */
    public static OrderCommentFragment newInstance(Bundle bundle) {
        OrderCommentFragment fragment = new OrderCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_comment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new FragmentClickListener(this, 2));
        // Bundle.getInt gives 0 when the key is missing, while a null arguments bundle throws
        // here.
        orderId = getArguments().getInt("orderId");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Each row starts with five fresh entries, and setMarkScore indexes positions 0–4
        // directly, so a shorter list would throw once a high mark is clicked.
        List<CommonMarkEntity> measureMarkList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            CommonMarkEntity entity = new CommonMarkEntity();
            measureMarkList.add(entity);
        }
        // The row text starts as "很好" while measureScore is still NO_SCORE, so this text alone
        // does not mean a score was chosen, and submitting still needs a click on this row.
        tvMeasureComment.setText("很好");
        MultiItemTypeAdapter<CommonMarkEntity> measureMarkAdapter
                = new OrderCommentMarkAdapter(context, measureMarkList, R.layout.recycler_item_order_comment_mark);
        LinearLayoutManager measureLayoutManager = new LinearLayoutManager(context);
        measureLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//左右排列
        rvMeasureComment.setLayoutManager(measureLayoutManager);
        rvMeasureComment.setAdapter(measureMarkAdapter);
        measureMarkAdapter.setOnItemClickListener(new RegionTreeSubscriber(this, measureMarkList, measureMarkAdapter, 3));
        List<CommonMarkEntity> installMarkList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            CommonMarkEntity entity = new CommonMarkEntity();
            installMarkList.add(entity);
        }
        tvInstallComment.setText("很好");
        MultiItemTypeAdapter<CommonMarkEntity> installMarkAdapter
                = new OrderCommentMarkAdapter(context, installMarkList, R.layout.recycler_item_order_comment_mark);
        LinearLayoutManager installLayoutManager = new LinearLayoutManager(context);
        installLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//左右排列
        rvInstallComment.setLayoutManager(installLayoutManager);
        rvInstallComment.setAdapter(installMarkAdapter);
        installMarkAdapter.setOnItemClickListener(new AdapterItemClickHandler(this, installMarkList, installMarkAdapter, 2));
        List<CommonMarkEntity> serviceMarkList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            CommonMarkEntity entity = new CommonMarkEntity();
            serviceMarkList.add(entity);
        }
        tvServiceComment.setText("很好");
        MultiItemTypeAdapter<CommonMarkEntity> serviceMarkAdapter
                = new OrderCommentMarkAdapter(context, serviceMarkList, R.layout.recycler_item_order_comment_mark);
        LinearLayoutManager serviceLayoutManager = new LinearLayoutManager(context);
        serviceLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//左右排列
        rvServiceComment.setLayoutManager(serviceLayoutManager);
        rvServiceComment.setAdapter(serviceMarkAdapter);
        serviceMarkAdapter.setOnItemClickListener(new ItemClickListener(this, serviceMarkList, serviceMarkAdapter, 7));
    }

    @Override
    protected OrderPresenter createPresenter() {
        // Every callback hides the activity dialog shown in onViewClicked, so it is closed whatever
        // the result.
        return new OrderPresenter(context, new EmptyOrderListView() {

            // Unlike showError, no message is shown here; the scores are kept, so the user can
            // submit again without re-rating.
            @Override
            public void onRequestError() {
                activity.dismissLoading();
            }

            @Override
            public void onNoNetwork() {
                activity.dismissLoading();
                UiHelper.showNetworkError(activity);
            }

            @Override
            public void onCommentSuccess() {
                activity.dismissLoading();
                UiHelper.showToast(context, "感谢您的宝贵评价");
                // Posted as a plain String on the default EventBus, so only subscribers taking a
                // String and checking this exact text can react; pop() is reached only on this
                // success path.
                EventBus.getDefault().post("refresh_order_list");
                pop();
            }

            @Override
            public void showError(String msg) {
                activity.dismissLoading();
                UiHelper.showToast(context, msg);
            }
        });
    }

    /**
     * 点击事件的监听，1到5代表评分
     * 同时要改变评分级文字描述和评分级样式
     */
    public static void onMeasureItemClick(OrderCommentFragment orderCommentFragment, List list, OrderCommentMarkAdapter adapter, View view, int position) {
        // Static and given the fragment explicitly, so a listener outside the class can route a
        // click here; type 1 selects the measuring row's text and score.
        orderCommentFragment.setMarkScore( list, position, 1);
        // setMarkScore only changes the entities' mark flags, so without this refresh the row
        // would keep drawing the old marks.
        adapter.notifyDataSetChanged();
    }
    public static void onInstallItemClick(OrderCommentFragment orderCommentFragment, List list, OrderCommentMarkAdapter adapter, View view, int position) {
        // Type 2 selects the installation row's text and score.
        orderCommentFragment.setMarkScore( list, position, 2);
        adapter.notifyDataSetChanged();
    }
    public static void onServiceItemClick(OrderCommentFragment orderCommentFragment, List list, OrderCommentMarkAdapter adapter, View view, int position) {
        // Type 3 selects the customer-service row's text and score.
        orderCommentFragment.setMarkScore( list, position, 3);
        adapter.notifyDataSetChanged();
    }
    // type: 1 量尺，2 安装，3 客服
    private void setMarkScore(List<CommonMarkEntity> markList, int position, int type) {
        // Clearing every flag first lets a lower click shrink the selection: clicking position 1
        // after position 4 leaves only entries 0 and 1 marked.
        for (CommonMarkEntity markEntity : markList) {//重置所有
            markEntity.setMark( false);
        }
        // position is the 0-based index of the clicked mark and the score is position + 1, in 1–5;
        // for example, position 2 marks entries 0–2, shows "一般" and stores 3. Positions 1 and 2
        // share the text "一般". A position outside 0–4 matches no case, leaving the row with no
        // marks while its stored score and text stay as before.
        switch (position) {
            // NO_SCORE doubles as index 0 here; the first mark gives score 1, so a chosen score
            // can never equal NO_SCORE.
            case NO_SCORE:
                markList.get( NO_SCORE).setMark( true);
                // A type other than 1–3 still sets the mark flags but stores no score and changes
                // no text.
                switch (type) {
                    case 1:
                        tvMeasureComment.setText("很差");
                        measureScore = position + 1;
                        break;
                    case 2:
                        tvInstallComment.setText("很差");
                        installScore = position + 1;
                        break;
                    case 3:
                        tvServiceComment.setText("很差");
                        serviceScore = position + 1;
                        break;
                }
                break;
            case 1:
                markList.get( NO_SCORE).setMark( true);
                markList.get( 1).setMark( true);
                switch (type) {
                    case 1:
                        tvMeasureComment.setText("一般");
                        measureScore = position + 1;
                        break;
                    case 2:
                        tvInstallComment.setText("一般");
                        installScore = position + 1;
                        break;
                    case 3:
                        tvServiceComment.setText("一般");
                        serviceScore = position + 1;
                        break;
                }
                break;
            case 2:
                markList.get( NO_SCORE).setMark( true);
                markList.get( 1).setMark( true);
                markList.get( 2).setMark( true);
                switch (type) {
                    case 1:
                        tvMeasureComment.setText("一般");
                        measureScore = position + 1;
                        break;
                    case 2:
                        tvInstallComment.setText("一般");
                        installScore = position + 1;
                        break;
                    case 3:
                        tvServiceComment.setText("一般");
                        serviceScore = position + 1;
                        break;
                }
                break;
            case 3:
                markList.get( NO_SCORE).setMark( true);
                markList.get( 1).setMark( true);
                markList.get( 2).setMark( true);
                markList.get( 3).setMark( true);
                switch (type) {
                    case 1:
                        tvMeasureComment.setText("满意");
                        measureScore = position + 1;
                        break;
                    case 2:
                        tvInstallComment.setText("满意");
                        installScore = position + 1;
                        break;
                    case 3:
                        tvServiceComment.setText("满意");
                        serviceScore = position + 1;
                        break;
                }
                break;
            case 4:
                markList.get( NO_SCORE).setMark( true);
                markList.get( 1).setMark( true);
                markList.get( 2).setMark( true);
                markList.get( 3).setMark( true);
                markList.get( 4).setMark( true);
                switch (type) {
                    case 1:
                        tvMeasureComment.setText("很好");
                        measureScore = position + 1;
                        break;
                    case 2:
                        tvInstallComment.setText("很好");
                        installScore = position + 1;
                        break;
                    case 3:
                        tvServiceComment.setText("很好");
                        serviceScore = position + 1;
                        break;
                }
                break;
        }
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Checked in row order, so a tap reports only the first unrated row; each score stays 0,
        // which is NO_SCORE, until setMarkScore runs for its row.
        if (measureScore == NO_SCORE) {
            UiHelper.showToast(context, "请选择量尺评分");
        } else if (installScore == NO_SCORE) {
            UiHelper.showToast(context, "请选择安装评分");
        } else if (serviceScore == NO_SCORE) {
        UiHelper.showToast(context, "请选择客服评分");
        } else {
            // The activity dialog is closed again by one of the presenter callbacks.
            activity.showLoading("提交中...");
            // Each score is in 1–5 by this point, and the user id is fetched from UserDataHelper
            // at submit time rather than kept on the fragment.
            presenter.submitComment(UserDataHelper.currentUserId(), orderId, measureScore, installScore, serviceScore);
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        showExitDialog();
        // Returning true reports the back press as handled, so the default back navigation does
        // not run and the dialog takes over.
        return true;
    }
    /**
     * Static entry that takes the fragment explicitly, giving outside handlers the same
     * confirmation as the back key.
     */
    public static void onExitClick(OrderCommentFragment orderCommentFragment, View view) {
        orderCommentFragment.showExitDialog();
    }
    private void showExitDialog() {
        AlertDialog2 dialog2 = new AlertDialog2( context);
        dialog2.createDialog();
        dialog2.setTitle("提示");
        dialog2.setMessage("您的宝贵评价对安装工十分重要，您确认要退出评价吗?");
        // No listener is passed for "留下来"; only the positive button gets a handler, built from
        // this fragment and 3.
        dialog2.setNegativeButton("留下来", null);
        dialog2.setPositiveButton("狠心离开", new OrderClickDispatcher(this, 3));
        // Outside touches and cancel are both turned off, so the dialog ends only through one of
        // its two buttons.
        dialog2.setCanceledOnTouchOutside(false);
        dialog2.setCancelable(false);
        dialog2.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind() sets the bound views to null and throws IllegalStateException on a second call,
        // so it must run once per binding, and nothing may touch the views afterward.
        unbinder.unbind();
    }
}
