/*
 * Lets the user withdraw their wallet balance to either an Alipay account or a chosen bank card.
 * initData reads the balance and asks the presenter for the user's cards, and the anonymous view
 * callbacks refill bankCards and report submit results. Click handling records the chosen mode in
 * the selected flags of the two mode layouts and the card in bankCardNo, bankName and userName. On
 * submit it validates everything, then opens a payment-password dialog whose WithdrawPwdListener
 * and WithdrawSubscriber read those same fields to call submitWithdraw. EventBus is registered in
 * initViews and unregistered in onDestroyView, and "refresh_bank_card" events reload the cards.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.BankCardEntity;
import com.garretro.hm.hmyouzhu.ui.pay.PayPwdSetFragment;
import com.garretro.hm.hmyouzhu.widget.OrderPayPwdDialog;
import com.garretro.hm.hmyouzhu.widget.SelectBankCardDialog;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import util.ListUtils;
import app.util3.UserDataHelper;

import app.callback.EmptyWalletView;
import app.callback.WalletPopListener;
import app.callback.WalletPresenter;

import app.toast.UiHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 提现界面
 */
public class WithdrawFragment extends MVPBaseFragment<WalletPresenter> {

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.et_withdraw_money)
    EditText etWithdrawMoney;//提现金额
    @BindView(R.id.tv_user_balance)
    TextView tvUserBalance;//用户余额
    @BindView(R.id.ll_withdraw_alipay)
    LinearLayout llWithdrawAlipay;//使用支付宝提现
    @BindView(R.id.ll_withdraw_bank)
    LinearLayout llWithdrawBank;//使用银行卡提现
    @BindView(R.id.ll_select_bank)
    LinearLayout llSelectBank;//选择银行卡
    @BindView(R.id.iv_bank_avatar)
    ImageView ivBankAvatar;
    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;//已选银行卡
    @BindView(R.id.tv_withdraw_time)
    TextView tvWithdrawTime;//提现到账时间
    @BindView(R.id.et_alipay_account)
    EditText etAlipayAccount;//支付宝账号
    @BindView(R.id.ll_select_alipay)
    LinearLayout llSelectAlipay;//选择支付宝
    @BindView(R.id.et_alipay_name)
    EditText et_alipay_name;//支付宝真实姓名
    /**
     * Snapshot of the user's money taken once in initData and not refreshed here; it feeds
     * "withdraw all" and the upper-bound check on submit.
     */
    private double balance;
    /**
     * Created on the first bank click and then reused, so showBankCards can show it again after a
     * reload.
     */
    private SelectBankCardDialog bankCardDialog;

    /**
     * Cleared and refilled in place, never reassigned, so the instance passed to the dialog stays
     * the same object.
     */
    private List<BankCardEntity> bankCards = new ArrayList<>();
    /**
     * bankCardNo stays null until a card is picked, and the submit check for bank mode relies on
     * that null.
     */
    String bankCardNo, userName;

    String bankName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_withdrawals;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        balance = UserDataHelper.getCurrentUser().getMoney();
        // %s on a double uses its plain string form, so a balance of 250.5 prints as "250.5".
        tvUserBalance.setText(String.format("零钱余额%1$s，", balance));
        // Alipay is the default mode; the selected flags are the mode state read at submit and
        // again in WithdrawSubscriber.
        llWithdrawAlipay.setSelected(true);
        tvBankCard.setText("选择银行卡");
        // Loads cards up front; the dialog is still null here, so the callback only fills the
        // list.
        presenter.loadBankCards(UserDataHelper.currentUserId());//获取银行卡列表
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new WalletPopListener(this, 5));
        // Paired with the unregister in onDestroyView; without it updateAction never receives
        // events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected WalletPresenter createPresenter() {
        return new WalletPresenter(context, new EmptyWalletView() {
            @Override
            public void showBankCards(List<BankCardEntity> cardEntities) {
                // Clearing first means a null or empty result leaves an empty list, not the
                // previous cards.
                bankCards.clear();
                if (ListUtils.isNotEmpty(cardEntities)) {
                    bankCards.addAll(cardEntities);
                }
                // Only reopens once the user has opened the dialog; a reload from
                // "refresh_bank_card" then shows the updated list.
                if (bankCardDialog != null) {
                    bankCardDialog.show();
                }
            }


            @Override
            public void showBankCardError(String errorMsg) {
                android.support.v4.media.TextHelpers.log("获取银行卡列表失败>>>", errorMsg);
            }


            @Override
            public void onWithdrawSuccess() {
                // Each result callback hides the activity that WithdrawSubscriber shows before
                // submitting.
                activity.dismissLoading();
                // Posted while still registered, but updateAction only acts on
                // "refresh_bank_card", so this fragment ignores it.
                EventBus.getDefault().post("refresh_user_info");
                UiHelper.showToast(context, "提交成功!");
                pop();
            }

            @Override
            public void showWithdrawError(String msg) {
                activity.dismissLoading();
                // A null server message falls back to a generic retry text.
                UiHelper.showToast(context, msg == null ? "提交失败，请重试!" : msg);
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
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.btn_submit, R.id.ll_withdraw_bank, R.id.ll_withdraw_alipay,
            R.id.ll_select_bank, R.id.tv_all_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all_withdraw://全部提现
                // The text is Double's string form, e.g. 1200.0 becomes "1200.0", which
                // isValidAmount accepts on submit.
                etWithdrawMoney.setText(String.valueOf(balance));
                AppUtils.moveCursorToEnd(etWithdrawMoney);
                break;
            case R.id.ll_withdraw_alipay://使用支付宝提现
                llWithdrawAlipay.setSelected(true);
                llWithdrawBank.setSelected(false);
                llSelectAlipay.setVisibility(View.VISIBLE);
                llSelectBank.setVisibility(View.GONE);
                break;
            case R.id.ll_withdraw_bank://使用银行卡提现
            case R.id.ll_select_bank://选择银行卡
                // The dialog and its listener are built only once; later clicks just show it
                // again.
                if (bankCardDialog == null) {
                    bankCardDialog = new SelectBankCardDialog(context, bankCards);
                    bankCardDialog.show2();
                    bankCardDialog.setListener(new SelectBankCardDialog.SelectBankCardListener() {
                        @Override
                        public void onBankCardSelected(BankCardEntity bankCard) {
                            llSelectBank.setVisibility(View.VISIBLE);
                            UiHelper.loadBitmapImage(context, ivBankAvatar,
                                    bankCard.getLogo(), R.drawable.icon_placeholder);
                            // Shows the last four digits, e.g. "6222020200112233" gives "2233"; a
                            // null or shorter number shows "****".
                            String bankCardNumber = bankCard.getBankcard();
                            tvBankCard.setText(String.format("%1$s（%2$s）", bankCard.getBankname(),
                                    bankCardNumber != null && bankCardNumber.length() >= 4 ?
                                            bankCardNumber.substring(bankCardNumber.length() - 4, bankCardNumber.length()) : "****"));
                            tvWithdrawTime.setText("预计2个工作日内到账");
                            // These three fields are what WithdrawSubscriber sends for a bank
                            // withdrawal.
                            bankCardNo = bankCard.getBankcard();
                            bankName = bankCard.getBankname();
                            userName = bankCard.getUserName();
                        }

                        @Override
                        public void onAddCardClicked() {
                            start(new BankCardAddFragment());
                        }
                    });
                    bankCardDialog.setCanceledOnTouchOutside(false);
                }
                bankCardDialog.show();
                // Bank mode is selected even if the dialog is closed without picking a card, so
                // bankCardNo may still be null at submit.
                llWithdrawAlipay.setSelected(false);
                llWithdrawBank.setSelected(true);
                // llSelectBank is not made visible here; that happens only in onBankCardSelected.
                llSelectAlipay.setVisibility(View.GONE);
                break;
            case R.id.btn_submit://提交
                // The pay token is used only to decide whether a payment password exists yet.
                String payPwd = UserDataHelper.getCurrentUser().getPayToken();
                String withdrawMoney = AppUtils.getTrimmedText(etWithdrawMoney);
                String alipayAccount = AppUtils.getTrimmedText(etAlipayAccount);
                // Checks run in order and the first failure shows a toast and stops. With a
                // balance of 300, "150" passes the balance check and fails the 200 minimum, while
                // with a balance of 100 it fails as insufficient first.
                if (withdrawMoney.isEmpty() || !isValidAmount(withdrawMoney)) {
                    UiHelper.showToast(context, "请输入提现金额!");
                } else if (Double.valueOf(withdrawMoney) > balance) {
                    UiHelper.showToast(context, "可用余额不足!");
                } else if (Double.valueOf(withdrawMoney) < 200 ) {
                    UiHelper.showToast(context, "每次提现金额不低于200元");
                } else if (Double.valueOf(withdrawMoney) > 50000) {
                    UiHelper.showToast(context, "提现额度不得大于5万元");
                } else if (llWithdrawAlipay.isSelected() && alipayAccount.isEmpty()) {
                    UiHelper.showToast(context, "请输入您的支付宝账号!");
                } else if (llWithdrawAlipay.isSelected() && android.support.v4.media.CommonHelpers.isInputEmpty(et_alipay_name)) {
                    UiHelper.showToast(context, "请输入您的支付宝真实姓名!");
                } else if (llWithdrawBank.isSelected() && bankCardNo == null) {
                    UiHelper.showToast(context, "请选择提现银行卡!");
                } else if (ListUtils.isEmpty(payPwd)) {
                    start(new PayPwdSetFragment());//设置支付密码
                } else {
                    OrderPayPwdDialog pwdDialog = new OrderPayPwdDialog(context);
                    pwdDialog.buildDialog();
                    // Amount and Alipay account are captured now; the Alipay name and bank fields
                    // are read from the fragment later, when the password call succeeds.
                    pwdDialog.setPayPwdListener(new WithdrawPwdListener(this, withdrawMoney, alipayAccount));
                    pwdDialog.setCanceledOnTouchOutside(false);
                    pwdDialog.show();
                }


                break;
        }
    }


    @Subscribe
    public void updateAction(String action) {
        // Events are plain strings; any other value falls through and is ignored.
        switch (action) {
            case "refresh_bank_card"://刷新银行卡
                presenter.loadBankCards(UserDataHelper.currentUserId());//获取银行卡列表
                break;
        }
    }


    public static final int defaultValue = 0;

    /**
     * parseDouble trims whitespace and accepts forms like "1e3" or "Infinity". "NaN" parses but is
     * rejected here, and "Infinity" is then caught by the balance check.
     */
    static boolean isValidAmount(String text) {
        try {
            return !Double.isNaN(Double.parseDouble(text));
        } catch (NumberFormatException e) {
            return false;
        }
    }




}
