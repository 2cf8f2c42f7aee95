/*
 * Lists the current user's quality cards with pull-to-refresh and handles a card tap in one of two
 * ways, chosen by the "type" argument. initData and refreshData both call
 * WalletPresenter.loadQualityCards, and the result arrives in showQualityCards, which replaces
 * cardList and creates the adapter on first use. onCardClick either hands the chosen card's code
 * back to the previous screen and closes this one, or opens QualityDetailFragment with the whole
 * card. Only the quality-card callbacks of WalletView do anything here.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.QualityCardAdapter;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.BankCardEntity;
import com.garretro.hm.hmyouzhu.model.BillListEntity;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.OrderPayEntity;
import com.garretro.hm.hmyouzhu.model.PointListEntity;
import com.garretro.hm.hmyouzhu.model.QualityCardEntity;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.MultiEventListener;

import app.util3.UserDataHelper;

import app.callback.WalletView;
import app.callback.WalletPresenter;

import app.toast.UiHelper;

import util.ListUtils;

import titlebar.TitleBarClickListener;

public class QualityCardFragment extends MVPBaseFragment implements WalletView {
    public static final int INITIAL_PAGE = 0;
    @BindView(R.id.pr_layout)
    SwipeRefreshLayout prLayout;
    @BindView(R.id.rv_quality_card)
    RecyclerView rvQualityCard;
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;

    /**
     * Refilled in place by showQualityCards; the adapter is given this instance once and then only
     * notified.
     */
    private List<QualityCardEntity> cardList = new ArrayList<>();

    /**
     * Read from the "type" argument in initViews. A value of 1 puts onCardClick into
     * pick-and-return mode, and any other value opens the detail screen.
     */
    public int cardType;
    private QualityCardAdapter cardAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quality_card;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new WalletPresenter(context, this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new TitleBarClickListener(this, 18));
        // The fragment must be created with an arguments Bundle; a missing "type" key reads as 0,
        // which takes the detail path.
        cardType = getArguments().getInt("type");
        prLayout.setColorSchemeResources(R.color.colorPrimary);
        prLayout.setOnRefreshListener(new WalletPickerRefreshListener(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((WalletPresenter) presenter).loadQualityCards(UserDataHelper.currentUserId());
    }

    /**
     * There is no paging here, so a refresh simply reloads the full card list.
     */
    protected void refreshData() {
        ((WalletPresenter) presenter).loadQualityCards(UserDataHelper.currentUserId());
    }

    @Override
    public void showQualityCards(List<QualityCardEntity> qualityCards) {
        prLayout.setRefreshing(false);
        // The list is cleared first, so a null or empty result leaves it empty instead of keeping
        // old cards.
        cardList.clear();
        if (ListUtils.isNotEmpty(qualityCards))
            cardList.addAll(qualityCards);
        // The adapter and layout manager are set only once; later results just notify the adapter.
        if (cardAdapter == null) {
            cardAdapter = new QualityCardAdapter(context, cardList, R.layout.recycler_item_quality_card);
            rvQualityCard.setLayoutManager(createVerticalLayoutManager());
            rvQualityCard.setAdapter(cardAdapter);
            cardAdapter.setOnItemClickListener(new MultiEventListener(this, 6));
        } else cardAdapter.notifyDataSetChanged();
    }

    /**
     * Static, and given the fragment explicitly. It reads cardAdapter, so it can only run after
     * showQualityCards has created the adapter, and position indexes that adapter's items.
     */
    public static void onCardClick(QualityCardFragment fragment, View view, int position) {
        QualityCardEntity cardEntity = (QualityCardEntity) fragment.cardAdapter.getItem(position);
        // 类型为 1 时把所选卡号返回给上一页，否则打开详情
        if (fragment.cardType == 1) {
            Bundle bundle = new Bundle();
            // The result is set before pop, so the previous fragment receives the card code under
            // "card" with RESULT_OK.
            bundle.putString("card", cardEntity.getCode());
            fragment.setFragmentResult(RESULT_OK, bundle);
            fragment.pop();
        } else {
            Bundle bundle = new Bundle();
            // The full card is passed as a Parcelable under "card_data", the key that
            // QualityDetailFragment.initViews reads back.
            bundle.putParcelable("card_data", cardEntity);
            QualityDetailFragment qualityDetailFragment = new QualityDetailFragment();
            qualityDetailFragment.setArguments(bundle);
            fragment.start(qualityDetailFragment);
        }
    }

    @Override
    public void showQualityCardError(String message) {
        prLayout.setRefreshing(false);
        // Uses a fixed failure text when the presenter supplies none.
        UiHelper.showToast(context, message == null ? "获取质保卡失败!" : message);
    }

    @Override
    public void onRequestError() {
        // Only stops the spinner; unlike onNoNetwork, it shows no message.
        prLayout.setRefreshing(false);
    }

    @Override
    public void onNoNetwork() {
        prLayout.setRefreshing(false);
        UiHelper.showNetworkError(activity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings are released after super.onDestroyView, and a second unbind would throw.
        unbinder.unbind();
    }

    /**
     * WalletView callbacks for points, bank cards, bills, binding cards, withdrawals, passwords
     * and orders are empty in this fragment.
     */
    @Override
    public void showPointError(String message) {
    }

    @Override
    public void showPointList(MultiPageEntity<PointListEntity> page) {
    }

    @Override
    public void showBankCardError(String message) {
    }

    @Override
    public void showBankCards(List<BankCardEntity> bankCards) {
    }

    @Override
    public void showBillError(String message) {
    }

    @Override
    public void showBillList(MultiPageEntity<BillListEntity> page) {
    }

    @Override
    public void showBindCardError(String message) {
    }

    @Override
    public void onBindCardSuccess() {
    }

    @Override
    public void showWithdrawError(String message) {
    }

    @Override
    public void onWithdrawSuccess() {
    }

    @Override
    public void showPasswordError(String message) {
    }

    @Override
    public void onPasswordSuccess() {
    }

    @Override
    public void showOrderError(String message) {
    }

    @Override
    public void onOrderCreated(OrderPayEntity orderPay, int payMode) {
    }
}
