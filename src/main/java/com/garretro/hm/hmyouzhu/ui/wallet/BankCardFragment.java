/*
 * Lists the current user's bank cards in a pull-to-refresh list. Tapping a card hands it back to
 * the caller as a fragment result and pops this screen. A WalletPresenter created with this
 * fragment as its view does the loading. Results arrive through showBankCards, showBankCardError,
 * onRequestError or onNoNetwork, and all four stop the refresh spinner. The remaining WalletView
 * callbacks are empty here. The adapter is built on the first result and then reused, always
 * reading the same backing list.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.BankCardAdapter;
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

import app.order.view.FragmentClickListener;

import util.ListUtils;

import app.util3.UserDataHelper;

import app.callback.CardPopListener;
import app.callback.WalletPresenter;
import app.callback.WalletView;

import app.toast.UiHelper;

public class BankCardFragment extends MVPBaseFragment implements WalletView {
    @Override
    public void showQualityCardError(String msg) {

    }

    @Override
    public void showQualityCards(List<QualityCardEntity> qualityCards) {

    }

    @Override
    public void showPointList(MultiPageEntity<PointListEntity> pointListEntity) {

    }

    @Override
    public void showPointError(String msg) {

    }

    @Override
    public void onOrderCreated(OrderPayEntity order, int payType) {

    }

    @Override
    public void showOrderError(String msg) {

    }

    @Override
    public void onWithdrawSuccess() {

    }

    @Override
    public void showWithdrawError(String msg) {

    }

    @Override
    public void onBindCardSuccess() {

    }

    @Override
    public void showBindCardError(String msg) {

    }

    @Override
    public void onPasswordSuccess() {

    }

    @Override
    public void showPasswordError(String msg) {

    }

    @Override
    public void showBillList(MultiPageEntity<BillListEntity> billListEntity) {

    }

    @Override
    public void showBillError(String msg) {

    }

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.rv_bank_card)
    RecyclerView rvBankCard;
    @BindView(R.id.pr_layout)
    SwipeRefreshLayout prLayout;

    /**
     * The adapter is given this exact list instance. showBankCards clears and refills it instead
     * of reassigning it, so notifyDataSetChanged shows the new contents.
     */
    private List<BankCardEntity> bankCards = new ArrayList<>();
    private BankCardAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bank_card;
    }

    /**
     * Static form of the item-click handling in showBankCards, with the fragment passed in
     * explicitly. It performs the same cast, puts the card in the result bundle under "bank_card"
     * with RESULT_OK, and pops.
     */
    public static void onBankCardClick(BankCardFragment fragment, View view, int position) {
        // The cast assumes the adapter holds BankCardEntity items, and position must lie within
        // the current list.
        BankCardEntity card = (BankCardEntity) fragment.adapter.getItem(position);
        Bundle result = new Bundle();
        result.putParcelable("bank_card", card);
        fragment.setFragmentResult(RESULT_OK, result);
        fragment.pop();
    }

    @Override
    public void onRequestError() {
        prLayout.setRefreshing(false);
    }

    @Override
    public void showBankCards(List<BankCardEntity> bankCards) {
        prLayout.setRefreshing(false);

        // A null or empty response leaves the list empty, but the adapter is still created below,
        // so the screen shows an empty list instead of stale cards.
        this.bankCards.clear();
        if (ListUtils.isNotEmpty(bankCards)) {
            this.bankCards.addAll(bankCards);
        }

        List<BankCardEntity> newBankCards = this.bankCards;
        // The first response creates the adapter, layout manager and click handler; later
        // responses only notify, because the adapter already points at bankCards.
        if (adapter == null) {
            adapter = new BankCardAdapter(context, newBankCards, R.layout.recycler_item_bank_card);
            rvBankCard.setLayoutManager(createVerticalLayoutManager());
            rvBankCard.setAdapter(adapter);
            adapter.setOnItemClickListener((view, position) -> {
                BankCardEntity card = (BankCardEntity) adapter.getItem(position);
                Bundle result = new Bundle();
                result.putParcelable("bank_card", card);
                // The result is set before pop so that it is attached while this fragment is still
                // on the stack.
                setFragmentResult(RESULT_OK, result);
                pop();
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNoNetwork() {
        prLayout.setRefreshing(false);
        UiHelper.showNetworkError(activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((WalletPresenter) presenter).loadBankCards(UserDataHelper.currentUserId());
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // The spinner turned on here is turned off by whichever response callback the presenter
        // calls.
        prLayout.setRefreshing(true);
        ((WalletPresenter) presenter).loadBankCards(UserDataHelper.currentUserId());
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new CardPopListener(this, 0));

        prLayout.setColorSchemeResources(R.color.colorPrimary);
        // The shared refresh listener receives this fragment and selector 0; CouponListFragment
        // passes 1 to the same class.
        prLayout.setOnRefreshListener(new BankCardCouponRefreshListener(this, 0));

        titleBar.setRightTitleClickListener(new FragmentClickListener(this, 5));
    }

    @Override
    protected BasePresenter createPresenter() {
        return new WalletPresenter(context, this);
    }

    /**
     * The cast is needed because the presenter field is typed as the base presenter; it reloads
     * for whoever is the current user at call time.
     */
    protected void loadBankCards() {
        ((WalletPresenter) presenter).loadBankCards(UserDataHelper.currentUserId());
    }

    @Override
    public void showBankCardError(String msg) {
        prLayout.setRefreshing(false);
        // A null message falls back to a generic load-failure text.
        UiHelper.showToast(context, msg == null ? "获取银行卡失败!" : msg);
    }

    public static final int defaultCode=0;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
