/*
 * Runs the wallet recharge screen: the user types an amount, picks Alipay or WeChat, and submits,
 * which asks WalletPresenter to create a recharge order and shows a loading dialog. The presenter
 * answers through the WalletView callbacks. onOrderCreated starts AliPayHelper for pay type 2, or
 * for type 1 builds an Observable whose WeChat results arrive as HttpResult items on an emitter,
 * via startWechatPay and WechatPayCallback. Success on either path ends in onRechargeSuccess. The
 * static helpers take the fragment as a parameter so other classes can reach its bound views and
 * its private WeChat start method.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.renvafen.widget.AppTitleBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.BankCardEntity;
import com.garretro.hm.hmyouzhu.model.BillListEntity;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.OrderPayEntity;
import com.garretro.hm.hmyouzhu.model.PointListEntity;
import com.garretro.hm.hmyouzhu.model.QualityCardEntity;
import com.garretro.hm.hmyouzhu.model.WXPayEntity;
import com.garretro.hm.hmyouzhu.ui.newbyseven.NewbySevenAdapterDispatcher;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.List;

import app.util.AppUtils;
import app.util3.AliPayHelper;
import app.util3.UserDataHelper;
import app.util3.WeChatPayManager;

import app.callback.RechargePopListener;
import app.callback.WalletPresenter;
import app.callback.WalletView;

import app.toast.UiHelper;

import app.net.ApiObserver;

import address2.LocationEventDispatcher;

import org.greenrobot.eventbus.EventBus;

public class RechargeFragment extends MVPBaseFragment implements WalletView {
    public static final int defaultType = 0;

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;

    @BindView(R.id.et_recharge_money)
    EditText etRechargeMoney;

    @BindView(R.id.ll_pay_alipay)
    LinearLayout llPayAlipay;

    @BindView(R.id.ll_pay_wechat)
    LinearLayout llPayWechat;

    @BindView(R.id.btn_submit_recharge)
    Button btnSubmitRecharge;

    /**
     * Sets up the title-bar back click and subscribes to every change of the amount field.
     * CheckResult is suppressed because the Disposable returned by subscribe is dropped.
     */
    @SuppressLint( "CheckResult" )
    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new RechargePopListener(this));

        RxTextView.textChanges(etRechargeMoney)
                .subscribe(new LocationEventDispatcher(this, 4));
    }

    /**
     * Rewrites input that begins with "." to "0." and puts the cursor after those two characters,
     * so ".5" becomes "0.". The button label shows the trimmed text as typed, e.g. "12.5" gives
     * "确认充值 ¥12.5", and empty input gives ¥0.00. Null input changes nothing. If this runs from a
     * text-change listener, setText fires it again with "0.", which no longer starts with ".", so
     * it does not recurse further.
     */
    public static void updateSubmitText(RechargeFragment context, CharSequence s) {
        if (s != null) {
            String money = s.toString().trim();
            if (money.startsWith(".")) {
                money = "0.";
                context.etRechargeMoney.setText(money);
                context.etRechargeMoney.setSelection(2);
            }
            context.btnSubmitRecharge.setText(String.format("确认充值 ¥%1$s", money.isEmpty() ? "0.00" : money));
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Submit derives the pay type only from llPayAlipay.isSelected(), so one option must start
        // selected, and Alipay is that default.
        llPayAlipay.setSelected(true);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new WalletPresenter(context, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recharge;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. A second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * The two pay options act as a radio pair: each click selects one and deselects the other.
     */
    @OnClick( {R.id.ll_pay_alipay, R.id.ll_pay_wechat, R.id.btn_submit_recharge} )
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pay_alipay:
                llPayAlipay.setSelected(true);
                llPayWechat.setSelected(false);
                break;
            case R.id.ll_pay_wechat:
                llPayAlipay.setSelected(false);
                llPayWechat.setSelected(true);
                break;
            case R.id.btn_submit_recharge:
                // Only an empty amount is rejected here. The loading dialog shown next is
                // dismissed by onOrderCreated, showOrderError, onRequestError or onNoNetwork.
                String money = AppUtils.getTrimmedText(etRechargeMoney);
                if (money.isEmpty()) {
                    UiHelper.showToast(context, "请输入充值金额!");
                } else {
                    activity.showLoading("支付中...");
                    // pay type: 2 = Alipay, 1 = WeChat
                    ((WalletPresenter) presenter).createRechargeOrder(UserDataHelper.currentUserId(), money, llPayAlipay.isSelected() ? 2 : 1);
                }
                break;
        }
    }

    /**
     * Posts the string "refresh_user_info" on the default EventBus so its subscribers can reload
     * user data, then empties the amount field and shows a success toast.
     */
    static void onRechargeSuccess(RechargeFragment context) {
        EventBus.getDefault().post("refresh_user_info");
        context.etRechargeMoney.getText().clear();
        UiHelper.showToast(context.context, "充值成功");
    }

    /**
     * Registers the app id with the WeChat API first. If WeChat is missing, it emits one
     * HttpResult with code "-1" and returns without paying. Otherwise it loads the order data and
     * an empty PayReq into the WeChatPayManager singleton and pays, with the outcome reported on
     * the same emitter by WechatPayCallback. Nothing here completes the emitter.
     */
    private void startWechatPay(WXPayEntity wxPayData, ObservableEmitter emitter) throws Exception {
        String wxAppId = "YOUR_WECHAT_APP_ID";
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, wxAppId, true);
        wxApi.registerApp(wxAppId);
        if (!wxApi.isWXAppInstalled()) {
            HttpResult<Object> result = new HttpResult<>();
            result.setMsg("微信未安装!");
            result.setCode("-1");
            emitter.onNext(result);
            return;
        }
        PayReq request = new PayReq();
        WeChatPayManager.getInstance().init(context, wxPayData, request, wxApi);
        WeChatPayManager.getInstance().pay(new WechatPayCallback(this, emitter));
    }

    /**
     * This screen ignores the bank-card, quality-card, bill and point callbacks of WalletView, so
     * they are left empty.
     */
    @Override
    public void showBankCards(List<BankCardEntity> cards) {
    }

    @Override
    public void showBankCardError(String err) {
    }

    @Override
    public void showQualityCards(List<QualityCardEntity> cards) {
    }

    @Override
    public void showQualityCardError(String err) {
    }

    @Override
    public void showBillList(MultiPageEntity<BillListEntity> bills) {
    }

    @Override
    public void showBillError(String err) {
    }

    @Override
    public void showPointList(MultiPageEntity<PointListEntity> points) {
    }

    @Override
    public void showPointError(String err) {
    }

    /**
     * Dismisses loading before branching. payType uses the same codes as the submit click, 2 for
     * Alipay and 1 for WeChat. Any other value does nothing more.
     */
    @Override
    public void onOrderCreated(OrderPayEntity order, int payType) {
        activity.dismissLoading();
        switch (payType) {
            case 2:
                new AliPayHelper(context, order.getAliPay())
                        .pay(new AliPayHelper.PayCallback() {
                            @Override
                            public void onSuccess() {
                                onRechargeSuccess(RechargeFragment.this);
                            }

                            @Override
                            public void onFailure(int errCode) {
                                UiHelper.showToast(context, "支付失败，请重试!");
                            }

                            // A pending Alipay result shows no toast and does not count as
                            // success.
                            @Override
                            public void onPending() {
                            }

                            @Override
                            public void onCancel() {
                                UiHelper.showToast(context, "支付取消!");
                            }
                        });
                break;

            case 1:
                WXPayEntity wxPay = order.getWxPay();
                // The WeChat flow runs as an Observable with IoSchedulerTransformer applied.
                // ApiObserver decides from each HttpResult whether it goes to onSuccess or
                // onApiError, and onApiError shows the result's own message, such as the text set
                // for code "-1".
                Observable.create(new NewbySevenAdapterDispatcher( this, wxPay,4))
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new ApiObserver<Object>() {
                            @Override
                            public void onFailure(Throwable e) {
                                e.printStackTrace();
                                UiHelper.showToast(RechargeFragment.this.context, "支付失败，请重试!");
                            }

                            @Override
                            public void onApiError(String msg, String code) {
                                UiHelper.showToast(RechargeFragment.this.context, msg);
                            }

                            @Override
                            public void onSuccess(Object result) {
                                onRechargeSuccess(RechargeFragment.this);
                            }
                        });
                break;
        }
    }

    /**
     * Static bridge that lets code outside this class start the private WeChat payment with its
     * own emitter.
     */
    public static void runWechatPay(RechargeFragment context, WXPayEntity wxPayData, ObservableEmitter emitter) throws Exception {
        context.startWechatPay(wxPayData, emitter);
    }

    @Override
    public void showOrderError(String err) {
        activity.dismissLoading();
        // A null error message falls back to a generic submit-failed toast.
        UiHelper.showToast(context, err == null ? "提交失败，请重试!" : err);
    }

    @Override
    public void showPasswordError(String err) {
    }

    @Override
    public void onPasswordSuccess() {
    }

    @Override
    public void onBindCardSuccess() {
    }

    @Override
    public void showBindCardError(String err) {
    }

    @Override
    public void showWithdrawError(String err) {
    }

    @Override
    public void onWithdrawSuccess() {
    }

    @Override
    public void onRequestError() {
        // Only hides the loading dialog and shows no message.
        activity.dismissLoading();
    }

    @Override
    public void onNoNetwork() {
        activity.dismissLoading();
        UiHelper.showNetworkError(activity);
    }
}
