/*
 * Coupon list screen that switches into selection mode when its arguments set "isSelect". In that
 * mode it retitles itself and shows a cancel row that pops back. It implements WalletView against
 * a WalletPresenter, but only onRequestError and onNoNetwork act, and both stop the refresh
 * spinner. Every list-delivery callback is empty. Pull-to-refresh goes through the shared
 * BankCardCouponRefreshListener with selector 1. initViews must run before initData, because
 * initData reads the mode flag that initViews stores.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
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

import app.callback.CardPopListener;
import app.callback.WalletPresenter;
import app.callback.WalletView;

import app.toast.UiHelper;

public class CouponListFragment extends MVPBaseFragment implements WalletView {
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
    public void onPasswordSuccess() {

    }

    @Override
    public void showPasswordError(String msg) {

    }

    @Override
    public void showQualityCardError(String msg) {

    }

    @Override
    public void showQualityCards(List<QualityCardEntity> qualityCards) {

    }

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.rv_coupon_list)
    RecyclerView rvCouponList;
    @BindView(R.id.pr_layout)
    SwipeRefreshLayout prLayout;
    @BindView(R.id.ll_cancel_use)
    LinearLayout llCancelUse;
    private List<BankCardEntity> bankCards = new ArrayList<>();
    /**
     * Set from the arguments in initViews and read in initData; it stays false unless the caller
     * passes true.
     */
    private boolean selectMode;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_list;
    }

    @Override
    public void onRequestError() {
        // Stops the spinner without any message to the user.
        prLayout.setRefreshing(false);
    }

    /**
     * A network failure stops the spinner and shows the network error through the activity dialog.
     */
    @Override
    public void onNoNetwork() {
        prLayout.setRefreshing(false);
        UiHelper.showNetworkError(activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Outside selection mode, the title from the layout and the hidden cancel row are left as
        // they are.
        if (selectMode) {
            titleBar.setTitle("选择抵用券");
            llCancelUse.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new CardPopListener(this, 1));

        getArguments().getIntArray("status");
        // getArguments must be non-null; when the key is absent, Bundle.getBoolean returns false,
        // which keeps the plain list mode.
        this.selectMode = getArguments().getBoolean("isSelect");
        getArguments().getDouble("payMoney");

        prLayout.setColorSchemeResources(R.color.colorPrimary);
        // Selector 1 distinguishes this screen from BankCardFragment, which passes 0 to the same
        // listener class.
        prLayout.setOnRefreshListener(new BankCardCouponRefreshListener(this, 1));
    }

    @Override
    protected BasePresenter createPresenter() {
        return new WalletPresenter(context, this);
    }

    @Override
    public void showBankCardError(String msg) {

    }

    public static final int defaultCode=0;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.ll_cancel_use)
    public void onViewClicked(View view) {
        // The handler is bound to a single id, so this check passes for every click routed here.
        if (view.getId() == R.id.ll_cancel_use) {
            pop();
        }
    }

    @Override
    public void showBankCards(List<BankCardEntity> bankCards) {

    }

    @Override
    public void showBillList(MultiPageEntity<BillListEntity> billListEntity) {

    }

    @Override
    public void showBillError(String msg) {

    }

    @Override
    public void onBindCardSuccess() {

    }

    @Override
    public void showBindCardError(String msg) {

    }
}
