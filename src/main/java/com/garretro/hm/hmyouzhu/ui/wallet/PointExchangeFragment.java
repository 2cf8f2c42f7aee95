/*
 * Points-to-cash exchange screen. initData shows the user's point total, and typed input is turned
 * into a cash value as points times the user's proportion. The submit button validates the amount
 * before asking WalletPresenter to verify the pay password. The presenter answers through the
 * WalletView callbacks, of which only the error, no-network and password callbacks act here. The
 * current user is read from UserDataHelper at each use rather than cached.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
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
import com.garretro.hm.hmyouzhu.model.UserInfoEntity;

import java.util.List;

import app.util.AppUtils;
import app.util3.PriceFormat;
import app.util3.UserDataHelper;
import app.callback.WalletPresenter;
import app.callback.WalletView;
import app.toast.UiHelper;
import action.ConsumerDispatcher;

/**
 * 积分兑换
 */
public class PointExchangeFragment extends MVPBaseFragment implements WalletView {
    public static final int DEFAULT_STATE;

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;

    @BindView(R.id.tv_user_points)
    TextView tvUserPoints;
    @BindView(R.id.et_exchange_points)
    EditText etExchangePoints; // 积分数量
    @BindView(R.id.tv_exchange_money)
    TextView tvExchangeMoney; // 可兑换人民币金额

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_point_exchange;
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initViews(Bundle bundle) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(v -> pop());
        // 监听积分输入框文本变化
        RxTextView.textChanges(etExchangePoints)
                .subscribe(new ConsumerDispatcher(this, 8));
    }

    @Override
    protected void initData(Bundle bundle) {
        UserInfoEntity currentUser = UserDataHelper.getCurrentUser();
        // The point total is boxed as a Float for the %s placeholder, so 120 points appear as
        // 120.0 in the label.
        tvUserPoints.setText(String.format("积分总额%1$s，", Float.valueOf(currentUser.getPoints())));
    }

    @Override
    protected BasePresenter createPresenter() {
        return new WalletPresenter(context, this);
    }

    /**
     * Recomputes the cash label from the entered points. Empty text and text Float cannot parse
     * both return early, so the label keeps its last amount. For example, 250 points with
     * proportion 0.01 gives 2.5, shown through formatMoney.
     */
    public static void updateExchangeMoney(PointExchangeFragment pointExchangeFragment, CharSequence charSequence) {
        if (charSequence == null || charSequence.length() == 0) {
            return;
        }
        String pointsText = charSequence.toString();
        UserInfoEntity currentUser = UserDataHelper.getCurrentUser();

        double proportion = currentUser.getProportion();
        double exchangeMoney;
        try {
            // Points are parsed as a float and widened to double before multiplying, so precision
            // is that of a float.
            exchangeMoney = Float.valueOf(pointsText).floatValue() * proportion;
        } catch (NumberFormatException e) {
            return;
        }
        pointExchangeFragment.tvExchangeMoney.setText(String.format("可兑换人民币数额:%1$s元", PriceFormat.formatMoney(exchangeMoney)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is released after super.onDestroyView, clearing the bound view fields of this
        // fragment.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_all_exchange, R.id.btn_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_all_exchange) {
            // Fills the field with the full point total and puts the cursor after it; setting the
            // text also emits a change to the textChanges subscription from initViews.
            String pointsText = "" + UserDataHelper.getCurrentUser().getPoints();
            etExchangePoints.setText(pointsText);
            AppUtils.moveCursorToEnd(etExchangePoints);
        } else if (id != R.id.btn_submit) {
        } else {
            String trimmedText = AppUtils.getTrimmedText(etExchangePoints);
            // Checks run in order: empty or rejected by WithdrawFragment.isValidAmount, then
            // larger than the current point total (500 against 300 points shows the
            // insufficient-points toast). Only input that passes both shows the loading dialog and
            // sends the request.
            if (trimmedText.isEmpty() || !WithdrawFragment.isValidAmount(trimmedText)) {
                UiHelper.showToast(context, "请输入你要兑换的积分!");
            } else if (Double.valueOf(trimmedText) > UserDataHelper.getCurrentUser().getPoints()) {
                UiHelper.showToast(context, "可用积分不足，无法兑换!");
            } else {
                // Each result callback below dismisses this activity dialog, so any new result path
                // must do the same.
                activity.showLoading("提交中...");
                ((WalletPresenter) presenter).verifyPayPassword(UserDataHelper.currentUserId(), trimmedText);
            }
        }
    }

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
    public void onPasswordSuccess() {
        activity.dismissLoading();
        UiHelper.showToast(context, "积分兑换成功");
        // After the success toast the fragment pops back to the previous screen.
        pop();
    }

    @Override
    public void showPasswordError(String msg) {
        activity.dismissLoading();
        // A null message from the presenter is replaced by a generic failure text before the
        // toast.
        if (msg == null) {
            msg = "积分兑换失败，请重试!";
        }
        UiHelper.showToast(context, msg);
    }

    /**
     * The remaining WalletView callbacks are not used by this screen and do nothing.
     */
    @Override
    public void showBindCardError(String msg) {

    }

    @Override
    public void onBindCardSuccess() {

    }

    @Override
    public void showWithdrawError(String msg) {

    }

    @Override
    public void onWithdrawSuccess() {

    }

    @Override
    public void showBankCardError(String msg) {

    }

    @Override
    public void showBankCards(List<BankCardEntity> list) {

    }

    @Override
    public void showBillError(String msg) {

    }

    @Override
    public void showPointList(MultiPageEntity<PointListEntity> multiPageEntity) {

    }

    @Override
    public void showPointError(String msg) {

    }


    @Override
    public void showQualityCardError(String msg) {

    }

    @Override
    public void showQualityCards(List<QualityCardEntity> list) {


    }

    @Override
    public void onOrderCreated(OrderPayEntity orderPayEntity, int payType) {

    }

    @Override
    public void showOrderError(String msg) {

    }

    @Override
    public void showBillList(MultiPageEntity<BillListEntity> multiPageEntity) {

    }
}
