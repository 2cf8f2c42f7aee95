/*
 * Runs the payment screen for an order: initTitleBar copies the order details from the fragment
 * arguments into fields, initViews uses those fields to build the amount labels and the
 * commission-free option, and onViewClicked records the chosen method in payType. When a submit
 * button is pressed, verifyPayPassword asks for a wallet password if needed and then calls
 * submitPayment. submitPayment branches on orderType and either opens DaiFuFragment for friend-pay
 * or starts a server request; the results come back through the OrderPayView callbacks
 * (showPayOrder, showAlipayOrder, showOrderPrice, showOrderNumber). The static payFlag marks that
 * a payment has started and changes back navigation. onActivityResult, onSupportVisible and
 * checkPayResult follow up after an external payment app returns, and the static handlePaySuccess
 * and handlePayFailure helpers act on a given fragment.
 */
package com.garretro.hm.hmyouzhu.ui.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.widget.AppTitleBar;
import com.pay.paytypelibrary.base.OrderInfo;
import com.pay.paytypelibrary.base.PayUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;
import com.garretro.hm.hmyouzhu.model.OrderPayEntity;
import com.garretro.hm.hmyouzhu.model.OrderPayEntityNew;
import com.garretro.hm.hmyouzhu.model.UserInfoEntity;
import com.garretro.hm.hmyouzhu.model.WXPayEntity;
import com.garretro.hm.hmyouzhu.ui.newbyseven.DaiFuFragment;
import com.garretro.hm.hmyouzhu.ui.newbyseven.HttpRequestOnSubscribe;
import com.garretro.hm.hmyouzhu.ui.newbyseven.PagedHttpRequestOnSubscribe;
import com.garretro.hm.hmyouzhu.ui.order.MyOrderFragment;
import com.garretro.hm.hmyouzhu.ui.order.OrderActionFragment;
import com.garretro.hm.hmyouzhu.ui.order.OrderFinalPayMentFragment;
import com.garretro.hm.hmyouzhu.ui.order.OrderProgressFragment;
import com.garretro.hm.hmyouzhu.ui.order.OrderSubmitFragment;
import com.garretro.hm.hmyouzhu.widget.OrderPayPwdDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

import app.dialog.AlertDialog2;
import app.net.ApiClient;
import app.net.ApiObserver;
import app.net.ApiSubscriber;
import app.toast.GsonHolder;
import app.toast.Logger2;
import app.toast.UiHelper;
import app.ui.listeners.ActionClickListener;
import app.util3.AliPayHelper;
import app.util3.AppConfig;
import app.util3.PriceFormat;
import app.util3.UserDataHelper;
import app.util3.UserPrefs;
import app.util3.WeChatPayManager;

import util.ListUtils;

import order.FragmentPopRunnable;
import order.NoOpResultConsumer;
import order.OrderPayView;
import order.PayInfoConsumer;
import order.PayStatusRequest;
import order.PaymentRequest;
import order.PopToSubmitRunnable;
import order.ResultHandler;

public class OrderPayFragment extends MVPBaseFragment implements OrderPayView {

    private String carIds;
    private String car2Ids;
    private String remarks;
    private String addressIds;
    /**
     * Defaults to -1 when the argument is absent. The values 1 to 3 limit when initViews offers
     * commission-free payment, and handlePaySuccess passes this value on to OrderActionFragment.
     */
    private int process;
    /**
     * Full amount taken from the arguments. The commission-free click handlers can overwrite it
     * with the amount parsed from the commission-free button label.
     */
    private double payMoney;
    private String instalAreas;
    private String groupId;
    private String buyAmounts;
    private String installPlaces;
    private String skuIds;
    private String skuAllIds;
    /**
     * Used by orderType -1 and 4 requests, while orderType -2 uses payOrderId (argument "orderId")
     * instead.
     */
    private int orderId;
    /**
     * Parcelable order from the list screen. handlePaySuccess advances its status in place and
     * forwards it to OrderProgressFragment.
     */
    private OrderListEntity orderData;
    /**
     * Chooses between the two success paths in handlePaySuccess. initTitleBar forces it to false
     * for orderType -1 and -2.
     */
    private boolean fromList;
    private boolean isFuCai = false;
    private int goUpstairs;
    private int orderType;
    /**
     * Selected payment method as set in onViewClicked: 0 wallet, 1 WeChat, 2 Alipay, 3 and 5
     * friend-pay, 6 the new-pay row. Only 0 requires a password, 3 and 5 open DaiFuFragment, and 6
     * makes onSupportVisible poll for a result.
     */
    private int payType;
    private int groupType;
    /**
     * When it equals 1, handlePayFailure sets a fragment result and pops the screen, and
     * handlePaySuccess returns to OrderFinalPayMentFragment.
     */
    private int finalPayment;
    /**
     * Commission amount kept as text; it defaults to "0.0" and is subtracted from payMoney with
     * Double.valueOf to get the commission-free amount.
     */
    private String points;
    private String couponId;
    private int payOrderId;
    private int proType;
    /**
     * Filled by onActivityResult for request code 100 and cleared by checkPayResult on success.
     * While it is non-null with payType 6, onSupportVisible schedules a result check.
     */
    OrderInfo orderInfo;
    /**
     * Parsed from the JSON given to showAlipayOrder; its productCode decides in onSupportVisible
     * whether the direct check runs.
     */
    OrderPayEntityNew orderPayEntity;

    private int selectedPayMode = 1; //支付金额的方式，全额是1， 无佣是2
    private UserInfoEntity userInfo;
    /**
     * true marks a background refresh from onSupportVisible, whose result loadUserInfo ignores.
     * false marks the commission-free identity check, whose result goes on to
     * verifyPayPassword(2).
     */
    private boolean refreshingUserInfo = false;
    /**
     * Fragment two levels below this one, captured in initViews. handlePaySuccess starts
     * OrderProgressFragment from it after popping to the final-payment screen.
     */
    private BaseFragment preFragment;
    /**
     * Set by onSupportVisible and cancelled by handlePayFailure so that its onFinish pop does not
     * race the failure pop.
     */
    private CountDownTimer countDownTimer;

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.ll_pay_wallet)
    LinearLayout llPayWallet;
    @BindView(R.id.ll_pay_wechat)
    LinearLayout llPayWechat;
    @BindView(R.id.ll_pay_alipay)
    LinearLayout llPayAlipay;
    @BindView(R.id.ll_pay_friend_pay_wx)
    LinearLayout llPayFriend;
    @BindView(R.id.ll_pay_friend_pay_zfb)
    LinearLayout llPayFriendzgb;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.btn_submit_pay)
    TextView btnSubmitPay;
    @BindView(R.id.tv_pay_state)
    TextView tvPayState;
    @BindView(R.id.btn_submit_wuyong)
    Button btn_submit_wuyong;
    @BindView(R.id.rl_pay_selec)
    RelativeLayout rl_pay_selec;
    @BindView(R.id.iv_pay_selec)
    ImageView iv_pay_selec;
    @BindView(R.id.ll_pay_way)
    LinearLayout ll_pay_way;
    @BindView(R.id.ll_new_pay)
    LinearLayout ll_new_pay;
    /**
     * Integer SKU ids passed only in the orderType 3 non-FuCai branches, next to the skuIds
     * string.
     */
    private int[] skuIdArray;
    @BindView(R.id.new_pay_ll)
    LinearLayout new_pay_ll;
    @BindView(R.id.old_pay_ll)
    LinearLayout old_pay_ll;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_pay;
    }

    @Override
    protected void initTitleBar(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        Logger2.logWarn(getActivity().getClass().getSimpleName());
        // payFlag is static and shared by every instance, so it is reset here; otherwise a payment
        // started on an earlier screen would change the back behavior of this one.
        payFlag = 0;
        // Same rule as onBackPressedSupport: after a payment has started on a cart order
        // (orderType 1), back returns to OrderSubmitFragment and removes it too.
        titleBar.setLeftLayoutClickListener(v -> {
            if (orderType == 1 && payFlag == 1) {
                popTo(OrderSubmitFragment.class, true);
            } else {
                pop();
            }
        });

        Bundle bundle = getArguments();
        if (bundle != null) {
            carIds = bundle.getString("car_ids");
            car2Ids = bundle.getString("car_2ids");
            remarks = bundle.getString("remarks");
            addressIds = bundle.getString("address_ids");
            process = bundle.getInt("process", -1);
            payMoney = bundle.getDouble("pay_money");
            instalAreas = bundle.getString("instalAreas");
            DecimalFormat df = new DecimalFormat("#.00");
            df.format(payMoney);
            groupId = bundle.getString("group_id");
            buyAmounts = bundle.getString("buy_amounts");
            installPlaces = bundle.getString("install_places");
            skuIds = bundle.getString("sku_ids");
            orderId = bundle.getInt("order_id");
            skuAllIds = bundle.getString("sku_all_ids");
            orderData = bundle.getParcelable("order_data");
            fromList = bundle.getBoolean("from_list", false);
            orderType = bundle.getInt("type");
            groupType = bundle.getInt("gropType");
            finalPayment = bundle.getInt("finalpayment", 0);
            // A missing "point" yields "0.0", so the commission-free amount equals payMoney.
            points = bundle.getString("point", "0.0");
            couponId = bundle.getString("couponId");
            payOrderId = bundle.getInt("orderId");
            proType = bundle.getInt("proType");
            // Reads the same bundle as the surrounding lines, through getArguments() instead of
            // the local.
            skuIdArray = getArguments().getIntArray("skuid");
            isFuCai = getArguments().getBoolean("isFuCai");
            if (isFuCai) {
                // goUpstairs is read only for FuCai orders; otherwise it stays 0 and is used only
                // in the FuCai branches of submitPayment.
                goUpstairs = getArguments().getInt("goUpstairs", 0);
            }
            // Orders of type -1 and -2 take the OrderActionFragment path in handlePaySuccess even
            // when opened from a list.
            if (orderType == -1 || orderType == -2) {
                fromList = false;
            }
        }
        llPayFriendzgb.setVisibility(View.VISIBLE);
        llPayFriend.setVisibility(View.VISIBLE);
        // The stored preference picks the layout: "3" shows the new payment block, and anything
        // else, including the default "1", shows the old one.
        String user_pay_type = UserPrefs.getInstance().getString("user_pay_type", "1");
        if ("3".equals(user_pay_type)) {
            new_pay_ll.setVisibility(View.VISIBLE);
            old_pay_ll.setVisibility(View.GONE);
        } else {
            new_pay_ll.setVisibility(View.GONE);
            old_pay_ll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // The presenter gets the hosting activity and this fragment as its OrderPayView;
        // submitPayment casts it back to PayPresenter.
        return new PayPresenter(activity, this);
    }

    public static OrderPayFragment newInstance(Bundle bundle) {
        OrderPayFragment fragment = new OrderPayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (userInfo == null) {
            userInfo = UserDataHelper.getCurrentUser();
        }

        // Users who are not authenticated cannot use the wallet, so Alipay is preselected with
        // payType 2. Otherwise the wallet row is selected and payType stays at its initial 0.
        if (userInfo.getAuthentication() != 1) {
            llPayWallet.setVisibility(View.GONE);
            llPayAlipay.setSelected(true);
            payType = 2;
        } else {
            llPayWallet.setVisibility(View.VISIBLE);
            llPayWallet.setSelected(true);
        }
        // Amounts are shown with two decimals: payMoney 87.5 gives "¥87.50" and "全额支付¥87.50".
        // submitPayment later parses the text after the 5-character prefix.
        tvPayMoney.setText(String.format("¥%1$s", String.format("%.2f", payMoney)));
        btnSubmitPay.setText(String.format("全额支付¥%1$s", String.format("%.2f", payMoney)));
        // Every orderType except 4 shows the same product-purchase text; 4 shows the
        // balance-payment text.
        tvPayState.setText(orderType == 1 ? "订单信息：商品购买"
                : (orderType == 2 ? "订单信息：商品购买" : (orderType == 4 ? "订单信息：支付尾款" : "订单信息：商品购买")));
        int type = UserDataHelper.getCurrentUser().getType();
        boolean isBuy = orderType == -2;
        if (!isBuy) {
            // The commission-free selector is offered only to authenticated users of type 9 or 14,
            // and not for orderType -2. With process 1 to 3 it is shown only for orderType 4. For
            // example, payMoney 100 and points "12.5" label the button "无佣支付¥87.50".
            if ((userInfo.getType() == 9 || userInfo.getType() == 14)
                    && userInfo.getAuthentication() == 1) {
                if (process == 1 || process == 2 || process == 3) {
                    if (orderType == 4) {//尾款的支付，无论是来源于什么类型的订单，都显示无佣支付
                        iv_pay_selec.setVisibility(View.VISIBLE);
                        btn_submit_wuyong.setText(String.format("无佣支付¥%1$s", String.format("%.2f", payMoney - Double.valueOf(points))));
                    }
                } else {
                    iv_pay_selec.setVisibility(View.VISIBLE);
                    btn_submit_wuyong.setText(String.format("无佣支付¥%1$s", String.format("%.2f", payMoney - Double.valueOf(points))));
                }
            }
        }
        // A coupon id containing at least one digit hides the selector, so commission-free payment
        // is not offered together with such a coupon.
        if (!TextUtils.isEmpty(couponId) && Pattern.compile(".*\\d+.*").matcher(couponId).matches()) {
            iv_pay_selec.setVisibility(View.GONE);
        }
        // Evaluates as (orderData present with status -1) or (current user type -2). Either
        // condition hides the selector.
        if (null != orderData && orderData.getStatus() == -1 || type == -2) {
            iv_pay_selec.setVisibility(View.GONE);
        }
        preFragment = getPreFragment().getPreFragment();
    }

    /**
     * commissionType is 1 for full payment and 2 for commission-free; it is passed unchanged to
     * submitPayment. Only the wallet (payType 0) asks for a password. Without a stored pay token,
     * a confirm dialog hands off to ActionClickListener with code 13; otherwise the password
     * dialog calls submitPayment when input completes. Every other method submits with a null
     * password.
     */
    private void verifyPayPassword(final int commissionType) {
        if (payType == 0) {
            if (ListUtils.isEmpty(UserDataHelper.getCurrentUser().getPayToken())) {
                AlertDialog2 dialog = new AlertDialog2(activity);
                dialog.createDialog();
                dialog.setTitle("提示");
                dialog.setMessage("您还未设置支付密码，现在去设置?");
                dialog.setNegativeButton(getString(R.string.cancel), null);
                dialog.setPositiveButton(getString(R.string.confirm), new ActionClickListener(this, 13));
                dialog.show();
            } else {
                OrderPayPwdDialog payPwdDialog = new OrderPayPwdDialog(activity);
                payPwdDialog.buildDialog();
                payPwdDialog.setPayPwdListener(new OrderPayPwdDialog.PayPwdListener() {
                    @Override
                    public void onPasswordComplete(String password) {
                        submitPayment(password, commissionType);
                    }
                });
                payPwdDialog.setCanceledOnTouchOutside(false);
                payPwdDialog.show();
            }
        } else {
            submitPayment(null, commissionType);
        }
    }

    /**
     * Parses the amount from a button label, stores it in AppConfig.localGoods with a type code
     * per orderType, and then takes one of two routes. For friend-pay (payType 3 or 5) it builds a
     * bundle for DaiFuFragment. For other methods it shows the loading dialog and starts the
     * request that fits the orderType.
     */
    private void submitPayment(String password, int commissionType) {
        // The amount is read back from the button label. Both "全额支付¥" and "无佣支付¥" are 5
        // characters, so "全额支付¥87.50" yields 87.50. A prefix of another length breaks this parse.
        // Commission type 2 reads the commission-free button once it carries its amount.
        Double money = PriceFormat.parseMoney(Double.valueOf((commissionType == 2 && btn_submit_wuyong.getText().toString().contains("¥") ? btn_submit_wuyong : btnSubmitPay).getText().toString().trim().substring(5)));
        if (orderType == -2) {
            if (AppConfig.localGoods != null) {
                AppConfig.localGoods.money = PriceFormat.formatMoney(money);
                AppConfig.localGoods.type = 2;
            }
            // Friend-pay moves to DaiFuFragment instead of calling the server here. Each order
            // type packs its own key set into the bundle.
            if (payType == 3 || payType == 5) {
                Bundle bundleArguments = new Bundle();
                bundleArguments.putString("userId", userInfo.getUserId());
                bundleArguments.putInt("orderId", payOrderId);
                bundleArguments.putInt("payType", payType);
                bundleArguments.putInt("type", orderType);
                bundleArguments.putInt("proType", proType);
                bundleArguments.putString("password", password);
                bundleArguments.putInt("commissionType", commissionType);
                // Rounds through a two-decimal string: 87.499 becomes "87.50" and then 87.5. A
                // result of exactly 0 cannot be paid by a friend, so the user is asked to pick
                // another method and stays on this screen.
                double daiFuMoney = Double.valueOf(String.format("%.2f", money));
                bundleArguments.putDouble("payMoney", daiFuMoney);
                if (daiFuMoney == 0) {
                    UiHelper.showToast(activity, "请选择其它支付方式支付");
                } else {
                    startDaiFu(bundleArguments);
                }

            } else {//微信1 支付宝2 钱包0
                activity.showLoading("支付中...");
                PayPresenter payPresenter = (PayPresenter) presenter;
                // The request runs on the io scheduler, and PayTypeSubscriber receives its result
                // on the main thread together with the payment method and amount.
                Observable.create(new PayStatusRequest(payOrderId, payType, password, proType))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new PayTypeSubscriber(payPresenter, payType, money.doubleValue()));
            }
        } else if (orderType == -1) {
            if (AppConfig.localGoods != null) {
                AppConfig.localGoods.money = PriceFormat.formatMoney(money);
                AppConfig.localGoods.type = 3;
            }
            if (payType == 3 || payType == 5) {
                Bundle bundleArguments = new Bundle();
                bundleArguments.putString("userId", userInfo.getUserId());
                bundleArguments
                        .putInt("orderId", orderId);
                bundleArguments.putInt("payType", payType);
                bundleArguments.putInt("type", orderType);
                bundleArguments.putString("password", password);
                bundleArguments.putInt("commissionType", commissionType);
                bundleArguments.putString("couponId", couponId);
                bundleArguments.putDouble("payMoney", Double.valueOf(String.format("%.2f", money)));
                startDaiFu(bundleArguments);
            } else {//微信1 支付宝2 钱包0
                activity.showLoading("支付中...");
                PayPresenter payPresenter = (PayPresenter) presenter;
                // Existing orders (orderType -1) are paid by orderId and coupon, with no
                // commission type in the request.
                Observable.create(new HttpRequestOnSubscribe(orderId, payType, password, couponId))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new PayTypeSubscriber(payPresenter, payType, money.doubleValue()));
            }
        } else if (orderType == 1) {
            if (AppConfig.localGoods != null) {
                AppConfig.localGoods.money = PriceFormat.formatMoney(money);
                AppConfig.localGoods.type = 5;
            }
            if (payType == 3 || payType == 5) {
                Bundle bundleArguments = new Bundle();
                bundleArguments.putString("userId", userInfo.getUserId());
                bundleArguments.putString("carIds", carIds);
                bundleArguments.putString("remarks", remarks);
                bundleArguments.putInt("payType", payType);
                bundleArguments.putInt("type", orderType);
                bundleArguments.putString("car2Ids", car2Ids);
                bundleArguments.putInt("commissionType", commissionType);
                bundleArguments.putDouble("payMoney", Double.valueOf(String.format("%.2f"
                        , money)));
                bundleArguments.putString("couponId", couponId);
                startDaiFu(bundleArguments);

            } else {//微信1 支付宝2 钱包0
                activity.showLoading("支付中...");
                PayPresenter payPresenter = (PayPresenter) presenter;
                // Cart checkout (orderType 1) sends the cart id strings and the commission type.
                Observable.create(new PaymentRequest(userInfo.getUserId(), carIds, payType, password, remarks,
                                commissionType, car2Ids, couponId))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new PayTypeSubscriber(payPresenter, payType, money.doubleValue()));
            }
        } else if (orderType == 2) {
            // Group type 4 sends typeId 4. Other orderType 2 orders send typeId 1 when a groupId
            // exists and 3 when it does not, both in the friend-pay bundle and in createOrder.
            if (groupType == 4) {
                if (AppConfig.localGoods != null) {
                    AppConfig.localGoods.money = PriceFormat.formatMoney(money);
                    AppConfig.localGoods.type = 1;
                }
                if (payType == 3 || payType == 5) {
                    Bundle bundleArguments = new Bundle();
                    bundleArguments.putString("userId", userInfo.getUserId());
                    bundleArguments.putString("addressIds", addressIds);
                    bundleArguments.putString("carIds", carIds);
                    bundleArguments.putString("remarks", remarks);
                    bundleArguments.putInt("typeId", 4);
                    bundleArguments.putInt("payType", payType);
                    bundleArguments.putInt("type", orderType);
                    bundleArguments.putString("password", password);
                    bundleArguments.putString("groupId", groupId);
                    bundleArguments.putString("skuIds", skuIds);
                    bundleArguments.putString("amounts", buyAmounts);
                    bundleArguments.putString("places", installPlaces);
                    bundleArguments.putString("instalAreas", instalAreas);
                    bundleArguments.putInt("commissionType", commissionType);
                    bundleArguments.putString("couponId", couponId);
                    bundleArguments.putDouble("payMoney", Double.valueOf(String.format("%.2f", money)));
                    startDaiFu(bundleArguments);

                } else {//微信1 支付宝2 钱包0
                    // The order is created and paid through the presenter in a single call, with
                    // the parsed amount.
                    activity.showLoading("支付中...");
                    ((PayPresenter) presenter).createOrder(userInfo.getUserId(),
                            addressIds, remarks, 4, payType, password, groupId, skuIds, buyAmounts,
                            installPlaces, instalAreas, commissionType, money, couponId);
                }
            } else {
                if (AppConfig.localGoods != null) {
                    AppConfig.localGoods.money = PriceFormat.formatMoney(money);
                    AppConfig.localGoods.type = 1;
                }
                if (payType == 3 || payType == 5) {
                    Bundle bundleArguments = new Bundle();
                    bundleArguments.putString("userId", userInfo.getUserId());
                    bundleArguments.putString("addressIds", addressIds);
                    bundleArguments.putString("carIds", carIds);
                    bundleArguments.putString("remarks", remarks);
                    bundleArguments.putInt("typeId", groupId != null ? 1 : 3);
                    bundleArguments.putInt("payType", payType);
                    bundleArguments.putInt("type", orderType);
                    bundleArguments.putString("password", password);
                    bundleArguments.putString("groupId", groupId);
                    bundleArguments.putString("skuIds", skuIds);
                    bundleArguments.putString("amounts", buyAmounts);
                    bundleArguments.putString("places", installPlaces);
                    bundleArguments.putString("instalAreas", instalAreas);
                    bundleArguments.putInt("commissionType", commissionType);
                    bundleArguments.putString("couponId", couponId);
                    bundleArguments.putDouble("payMoney", Double.valueOf(String.format("%.2f", money)));
                    startDaiFu(bundleArguments);

                } else {//微信1 支付宝2 钱包0
                    activity.showLoading("支付中...");
                    ((PayPresenter) presenter).createOrder(userInfo.getUserId(),
                            addressIds, remarks, groupId != null ? 1 : 3, payType, password, groupId, skuIds, buyAmounts,
                            installPlaces, instalAreas, commissionType, money, couponId);
                }
            }
        } else if (orderType == 3) {
            if (AppConfig.localGoods != null) {
                AppConfig.localGoods.money = PriceFormat.formatMoney(money);
                AppConfig.localGoods.type = 2;
            }
            // FuCai orders send skuAllIds and goUpstairs instead of skuIds and skuIdArray.
            if (isFuCai) {
                if (payType == 3 || payType == 5) {
                    Bundle bundleArguments = new Bundle();
                    bundleArguments.putString("userId", userInfo.getUserId());
                    bundleArguments.putString("addressIds", addressIds);
                    bundleArguments.putString("remarks", remarks);
                    bundleArguments.putInt("payType", payType);
                    bundleArguments.putInt("type", orderType);
                    bundleArguments.putString("password", password);
                    bundleArguments.putString("skuIds", skuAllIds);
                    bundleArguments.putString("amounts", buyAmounts);
                    bundleArguments.putString("places", installPlaces);
                    bundleArguments.putBoolean("isFuCai", true);
                    bundleArguments.putInt("goUpstairs", goUpstairs);
                    bundleArguments.putInt("commissionType", commissionType);
                    bundleArguments.putString("couponId", couponId);
                    bundleArguments.putDouble("payMoney", Double.valueOf(String.format("%.2f", money)));
                    startDaiFu(bundleArguments);

                } else {//微信1 支付宝2 钱包0
                    activity.showLoading("支付中...");
                    // payType 6 creates a cashier order handled by PayInfoSubscriber; the other
                    // methods create a regular FuCai order handled by OrderPayInfoSubscriber with
                    // the payType.
                    if (payType == 6) {
                        ApiClient.getApiService().createFuCaiCashierOrder(userInfo.getUserId(), addressIds,
                                remarks, orderType, payType, password, skuAllIds,
                                buyAmounts, installPlaces, commissionType, goUpstairs, couponId)
                                .doOnNext(NoOpResultConsumer.INSTANCE)
                                .compose(new IoSchedulerTransformer<>())
                                .subscribe(new PayInfoSubscriber(this));

                    } else {
                        ApiClient.getApiService().createFuCaiOrder(userInfo.getUserId(), addressIds,
                                remarks, orderType, payType, password, skuAllIds,
                                buyAmounts, installPlaces, commissionType, goUpstairs, couponId)
                                .doOnNext(PayInfoConsumer.INSTANCE)
                                .compose(new IoSchedulerTransformer<>())
                                .subscribe(new OrderPayInfoSubscriber(this, payType));
                    }
                }
            } else {
                if (payType == 3 || payType == 5) {
                    Bundle bundleArguments = new Bundle();
                    bundleArguments.putString("userId", userInfo.getUserId());
                    bundleArguments.putString("addressIds", addressIds);
                    bundleArguments.putString("remarks", remarks);
                    bundleArguments.putInt("payType", payType);
                    bundleArguments.putInt("type", orderType);
                    bundleArguments.putString("password", password);
                    bundleArguments.putString("skuIds", skuIds);
                    bundleArguments.putIntArray("skuid", skuIdArray);
                    bundleArguments.putString("amounts", buyAmounts);
                    bundleArguments.putString("places", installPlaces);
                    bundleArguments.putInt("commissionType", commissionType);
                    bundleArguments.putString("couponId", couponId);
                    bundleArguments.putDouble("payMoney", Double.valueOf(String.format("%.2f", money)));
                    startDaiFu(bundleArguments);

                } else {//微信1 支付宝2 钱包0
                    activity.showLoading("支付中...");
                    PayPresenter payPresenter = (PayPresenter) presenter;
                    // Same split for ordinary direct purchases: payType 6 goes through the cashier
                    // endpoint to PayUrlSubscriber, and the rest go through directOrderPay to
                    // OrderPayObserver.
                    if (payType == 6) {
                        ApiClient.getApiService().createGoodsCashierOrder(userInfo.getUserId(), addressIds,
                                remarks, payType, password, skuIds, skuIdArray,
                                buyAmounts, installPlaces, commissionType, couponId)
                                .compose(new IoSchedulerTransformer<>())
                                .subscribe(new PayUrlSubscriber(payPresenter));
                    } else {
                        ApiClient.getApiService().directOrderPay(userInfo.getUserId(), addressIds,
                                remarks, payType, password, skuIds, skuIdArray,
                                buyAmounts, installPlaces, commissionType, couponId)
                                .doOnNext(ResultHandler.PAY_INFO)
                                .compose(new IoSchedulerTransformer<>())
                                .subscribe(new OrderPayObserver(payPresenter, payType));
                    }
                }
            }
        } else if (orderType == 4) {
            // Balance payments (orderType 4) pay an existing orderId and send the commission type,
            // which the orderType -1 request does not.
            if (AppConfig.localGoods != null) {
                AppConfig.localGoods.money = PriceFormat.formatMoney(money);
                AppConfig.localGoods.type = 3;
            }
            if (payType == 3 || payType == 5) {
                Bundle bundleArguments = new Bundle();
                bundleArguments.putString("userId", userInfo.getUserId());
                bundleArguments
                        .putInt("orderId", orderId);
                bundleArguments.putInt("payType", payType);
                bundleArguments.putInt("type", orderType);
                bundleArguments.putString("password", password);
                bundleArguments.putInt("commissionType", commissionType);
                bundleArguments.putString("couponId", couponId);
                bundleArguments.putDouble("payMoney", Double.valueOf(String.format("%.2f", money)));
                startDaiFu(bundleArguments);

            } else {//微信1 支付宝2 钱包0
                activity.showLoading("支付中...");
                PayPresenter payPresenter = (PayPresenter) presenter;
                Observable.create(new PagedHttpRequestOnSubscribe(userInfo.getUserId(), orderId, payType, password,
                                commissionType, couponId))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new PayTypeSubscriber(payPresenter, payType, money.doubleValue()));
            }
        } else {
            // Any orderType outside -2 to 4 ends here, and the activity dialog is dismissed even
            // though none was shown.
            Logger2.logWarn("暂不支持该类型支付");
            activity.dismissLoading();
            UiHelper.showToast(activity, "暂不支持该类型支付");
        }
    }

    /**
     * Pushes a new DaiFuFragment with the given bundle. It is used by the friend-pay branches and
     * by showOrderPrice, which passes only a QR code and an amount.
     */
    private void startDaiFu(Bundle bundleArguments) {
        DaiFuFragment daiFuFragment = new DaiFuFragment();
        daiFuFragment.setArguments(bundleArguments);
        start(daiFuFragment);
    }

    @Override
    public void onNoNetwork() {
        activity.dismissLoading();
        UiHelper.showNetworkError(activity);
    }

    @Override
    public void onRequestError() {
        activity.dismissLoading();
    }


    @Override
    public void showPayOrder(OrderPayEntity entity, int payStatus) {
        Logger2.logWarn("orderPaySuccess");
        activity.dismissLoading();
        payFlag = 1;
        if (payStatus == 0 && orderType == -2) {
            UiHelper.showToast(activity, "支付成功");
            pop();
            return;
        }

        if (null != entity && entity.getPayType() == 2) {
            showPayStateDelayed();
            return;
        }
        switch (payStatus) {
            case 1: {//微信支付
                payFlag = 1;
                WXPayEntity wxPayEntity = entity.getWxPay();
                // startWechatPay runs inside Observable.create, so the HttpResult it emits, or an
                // exception it throws, reaches the ExitCallback below.
                Observable.create(emitter -> startWechatPay(wxPayEntity, emitter))
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new ExitCallback() {
                            @Override
                            public void onFailure(Throwable t) {
                                t.printStackTrace();
                                hideLoading();
                                UiHelper.showToast(activity, "支付失败，请重试!");
                            }

                            @Override
                            public void onApiError(String message, String code) {
                                UiHelper.showToast(activity, message);
                                hideLoading();
                            }

                            @Override
                            public void onSuccess(Object data) {
                                if (orderType == -2) {
                                    UiHelper.showToast(activity, "支付成功");
                                    // Waits 400 ms before popping so the success toast is visible
                                    // first.
                                    tvPayState.postDelayed(new PopFragmentRunnable(this), 400);
                                } else {
                                    showPayStateDelayed();
                                }
                            }
                        });
            }
            break;
            case 2: {//支付宝支付
                payFlag = 1;
                // Launches Alipay with the order string from the entity. Failure and cancel both
                // show a toast and run handlePayFailure.
                new AliPayHelper(activity, entity.getAliPay())
                        .pay(new CloseCallback() {
                            @Override
                            public void onSuccess() {
                                if (orderType == -2) {
                                    UiHelper.showToast(activity, "支付成功");
                                    tvPayState.postDelayed(new ActionRunnable(this, 0), 400);
                                } else {
                                    showPayStateDelayed();
                                }
                            }

                            @Override
                            public void onFailure(int errorCode) {
                                UiHelper.showToast(activity, "支付失败，请重试!");
                                handlePayFailure(OrderPayFragment.this);
                            }

                            @Override
                            public void onPending() {

                                // A pending Alipay result only logs; the screen stays as it is.
                                Logger2.logWarn("zyc");
                            }

                            @Override
                            public void onCancel() {
                                UiHelper.showToast(activity, "支付取消!");
                                handlePayFailure(OrderPayFragment.this);
                            }
                        });
            }
            break;
            case 0: {
                showPayStateDelayed();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Emits a failure HttpResult with code "-1" and returns when WeChat is not installed, so no
     * payment request is built. Otherwise it hands the request to WeChatPayManager, and
     * WechatPayCallback emits the outcome on e.
     */
    private void startWechatPay(WXPayEntity wxPayEntity, final ObservableEmitter e) throws Exception {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            HttpResult httpResult = new HttpResult();
            httpResult.setMsg("微信未安装!");
            httpResult.setCode("-1");
            e.onNext(httpResult);
            return;
        }
        final PayReq req = new PayReq();
        WeChatPayManager.getInstance().init(activity, wxPayEntity, req, api);
        WeChatPayManager.getInstance().pay(new WechatPayCallback(this, e));
    }

    /** Callbacks of this screen's payment steps; the runnables they post reach the screen through fragment. */
    abstract class ExitCallback extends ApiObserver {
        final OrderPayFragment fragment = OrderPayFragment.this;
    }

    /**
     * Alipay result callback used in showPayOrder.
     */
    abstract class CloseCallback implements AliPayHelper.PayCallback {
        final OrderPayFragment fragment = OrderPayFragment.this;
    }

    /**
     * Subscriber used by checkPayResult.
     */
    abstract class BackCallback extends ApiSubscriber {
        final OrderPayFragment fragment = OrderPayFragment.this;
    }

    /**
     * Delayed task posted by onSupportVisible. Its own reference is what UserPayRunnable and
     * UserPayDirectRunnable receive.
     */
    abstract class UserInfoCallback implements Runnable {
        final OrderPayFragment fragment = OrderPayFragment.this;
    }

    /**
     * Static flag shared by all instances. showPayOrder, showAlipayOrder and showOrderPrice set it
     * to 1, and initTitleBar resets it to 0. With orderType 1 it redirects back presses to
     * OrderSubmitFragment, and onSupportVisible uses it to start the auto-pop timer.
     */
    public static int payFlag = 0;

    /**
     * Acts only when finalPayment is 1. It first sets fragment result 1, then for orderType 1 or 4
     * cancels any pending timer and pops after 500 ms, to the submit screen or one level back.
     * Other order types get only the result.
     */
    static void handlePayFailure(OrderPayFragment that) {
        if (that.finalPayment == 1) {
            that.setFragmentResult(1, null);
            if (that.orderType == 1) {
                if (that.countDownTimer != null) {
                    that.countDownTimer.cancel();
                }
                new Handler().postDelayed(new PopToSubmitRunnable(that), 500);
            } else if (that.orderType == 4) {
                if (that.countDownTimer != null) {
                    that.countDownTimer.cancel();
                }
                new Handler().postDelayed(new FragmentPopRunnable(that, 0), 500);
            }
        }
    }

    /**
     * Outside the list flow, the screen is replaced by OrderActionFragment carrying process. From
     * a list, orderData's status is first advanced through the table below, then the user is sent
     * to OrderProgressFragment.
     */
    public static void handlePaySuccess(OrderPayFragment fragment) {
        UiHelper.showToast(fragment.activity, "支付成功");
        if (!fragment.fromList) {
            Bundle bundle = new Bundle();
            bundle.putInt("process", fragment.process);
            OrderActionFragment actionFragment = new OrderActionFragment();
            actionFragment.setArguments(bundle);
            fragment.startWithPop(actionFragment);
        } else {
            //支付后更新订单状态
            OrderListEntity entity = fragment.orderData;
            int newStatus;
            if (entity == null) {
                newStatus = 0;
            } else {
                int status = entity.getStatus();
                // Maps the status to the next stage: 0 or 1 gives 2, 2 gives 3, 3 to 5 give 6, 6
                // to 8 give 9, 9 or 11 give 10, 10 or 12 give 13, and 13 gives 14. Any other
                // value, such as 15, is kept.
                switch (status) {
                    case -1:
                        newStatus = 0;
                        break;
                    case 0:
                    case 1:
                        newStatus = 2;
                        break;
                    case 2:
                        newStatus = 3;
                        break;
                    case 3:
                    case 4:
                    case 5:
                        newStatus = 6;
                        break;
                    case 6:
                    case 7:
                    case 8:
                        newStatus = 9;
                        break;
                    case 9:
                    case 11:
                        newStatus = 10;
                        break;
                    case 10:
                    case 12:
                        newStatus = 13;
                        break;
                    case 13:
                        newStatus = 14;
                        break;
                    default:
                        newStatus = status;
                        break;
                }
            }
            if (entity != null) { entity.setStatus(newStatus); }
            // For a final payment, the stack is popped back to and including
            // OrderFinalPayMentFragment, and the progress screen is started from preFragment; any
            // exception in this sequence is swallowed.
            if (fragment.finalPayment == 1) {
                try {
                    fragment.popTo(OrderFinalPayMentFragment.class, true);
                    Bundle bundle = new Bundle();
                    bundle.putInt("current_index", 97);
                    bundle.putParcelable("order_info", fragment.orderData);
                    bundle.putInt("user_type", 1);
                    OrderProgressFragment progressFragment = OrderProgressFragment.newInstance(bundle);
                    BaseFragment pre = fragment.preFragment;
                    if (pre != null) {
                        pre.start(progressFragment);
                    }
                } catch (Exception e) {
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("current_index", 97);
                bundle.putParcelable("order_info", fragment.orderData);
                bundle.putInt("user_type", 1);
                fragment.startWithPop(OrderProgressFragment.newInstance(bundle));
            }
        }
    }

    @Override
    public void showOrderNumber(String msg) {
        Logger2.logWarn("orderPayFailure");
        activity.dismissLoading();
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();

    }

    /**
     * The 400 ms delay lets the activity dialog close first. A failure to post is ignored.
     */
    private void showPayStateDelayed() {
        try {
            tvPayState.postDelayed(new ActionRunnable(this, 1), 400);
        } catch (Exception e) {
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger2.logError("requestCode:" + requestCode);
        if (data == null) {
            hideLoading();
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            // For request 100, the returned OrderInfo is kept so that onSupportVisible can check
            // the result later. With a tokenId it opens a WeChat mini program, appending
            // "token_id=" and the token to the path. Integer.parseInt throws if the mini program
            // type is not numeric.
            if (requestCode == 100) {//返回码
                orderInfo = (OrderInfo) data.getSerializableExtra("orderInfo");
                if (orderInfo != null) {
                    if (!TextUtils.isEmpty(orderInfo.getTokenId())) {
                        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), orderInfo.getWxAppId());
                        api.registerApp(orderInfo.getWxAppId());
                        WXLaunchMiniProgram.Req request = new WXLaunchMiniProgram.Req();
                        // 填小程序原始id
                        request.userName = orderInfo.getGhOriId();
                        // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                        request.path = orderInfo.getPathUrl() + "token_id=" + orderInfo.getTokenId();
                        // 拉起小程序的类型
                        request.miniprogramType = Integer.parseInt(orderInfo.getMiniProgramType());
                        api.sendReq(request);
                    } else {
                        // Without a tokenId, a trade URL means the friend-share flow: the URL is
                        // copied and a notice dialog is shown.
                        if (!TextUtils.isEmpty(orderInfo.getTradeUrl())) {
                            // The trade URL is copied to the clipboard before the dialog tells the
                            // user to share it.
                            Context pContext = activity;
                            String tradeUrl = orderInfo.getTradeUrl();
                            ClipboardManager cm = (ClipboardManager) pContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setPrimaryClip(ClipData.newPlainText("tradeUrl", tradeUrl));
                            AlertDialog.Builder builder = new AlertDialog.Builder(pContext);
                            builder.setMessage("复制成功，请到微信或支付宝分享给好友");
                            builder.setInverseBackgroundForced(true);
                            builder.setNegativeButton("确定", new DismissClickListener());
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        }
                    }
                }
            }
        } else {
            // Non-OK results only show retMsg when present; any exception while reading it is
            // ignored.
            try {
                String retMsg = data.getStringExtra("retMsg");
                if (!TextUtils.isEmpty(retMsg)) {
                    Toast.makeText(getActivity(), retMsg, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        if (orderType == 1 && payFlag == 1) {
            popTo(OrderSubmitFragment.class, true);
            return true;
        } else {
            return super.onBackPressedSupport();
        }
    }

    @Override
    public void showAlipayOrder(String orderInfo) {
        payFlag = 1;
        orderPayEntity = GsonHolder.getGson().fromJson(orderInfo, OrderPayEntityNew.class);
        PayUtil.CashierPayMulti(getActivity(), orderInfo);
    }

    @Override
    public void showOrderPrice(String qrCode, double price3) {
        activity.showLoading("正在生成图片...");
        Bundle bundle = new Bundle();
        bundle.putString("qrCode", qrCode);
        bundle.putDouble("payMoney", Double.valueOf(String.format("%.2f", price3)));
        startDaiFu(bundle);
        payFlag = 1;
    }

    @Override
    public void showPaySuccess() {

    }

    @Override
    public void showPayError(String msg) {

    }

    @Override
    public void hideLoading3() {

    }

    @Override
    public void showOrderStatus(String msg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        Logger2.logWarn("onDestory");
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        UserInfoEntity currentUser = UserDataHelper.getCurrentUser();
        if (currentUser != null) {
            refreshingUserInfo = true;
            loadUserInfo(currentUser.getUserId());
        }
        // For payType 6, a result check is scheduled after 500 ms, then a further 1 s. It runs
        // only if the screen is still visible and either orderInfo or a matching orderPayEntity is
        // present.
        if (payType == 6) {
            btnSubmitPay.postDelayed(new UserInfoCallback() {
                @Override
                public void run() {
                    if (isSupportVisible()) {//防止页面已经不显示了仍然执行该任务
                        if (null != orderInfo) {
                            showLoading();
                            // Here this is the UserInfoCallback instance; the runnable reaches the
                            // screen through its fragment field.
                            new Handler().postDelayed(new UserPayRunnable(this, currentUser), 1000);
                        } else if (null != orderPayEntity && orderPayEntity.productCode.contains("02020004")) {
                            showLoading();
                            new Handler().postDelayed(new UserPayDirectRunnable(this, currentUser), 1000);
                        }
                    }
                }
            }, 500);
        } else {
            if (payFlag == 1 && payType != 6) {
                // A single 500 ms countdown whose onFinish leaves the screen after a started
                // payment: to OrderSubmitFragment inclusive for orderType 1, or back to
                // MyOrderFragment for orderType 4.
                countDownTimer = new CountDownTimer(500, 500) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        if (orderType == 1) {
                            popTo(OrderSubmitFragment.class, true);
                        } else if (orderType == 4) {
                            popTo(MyOrderFragment.class, false);
                        }
                    }
                }.start();
            }
        }
    }

    @OnClick({R.id.ll_pay_wallet, R.id.ll_pay_alipay, R.id.ll_pay_wechat, R.id.btn_submit_pay,
            R.id.ll_pay_friend_pay_wx, R.id.btn_submit_wuyong, R.id.rl_pay_selec, R.id.tv_pay_all,
            R.id.tv_pay_wy, R.id.ll_pay_friend_pay_zfb, R.id.ll_new_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pay_wallet://支付钱包
                llPayWallet.setSelected(true);
                llPayAlipay.setSelected(false);
                llPayWechat.setSelected(false);
                llPayFriend.setSelected(false);
                llPayFriendzgb.setSelected(false);
                ll_new_pay.setSelected(false);
                payType = 0;
                break;
            case R.id.ll_pay_wechat://微信支付
                llPayWallet.setSelected(false);
                llPayAlipay.setSelected(false);
                llPayWechat.setSelected(true);
                llPayFriend.setSelected(false);
                llPayFriendzgb.setSelected(false);
                payType = 1;
                break;
            case R.id.ll_pay_alipay://支付宝
                llPayWallet.setSelected(false);
                llPayAlipay.setSelected(true);
                llPayWechat.setSelected(false);
                llPayFriend.setSelected(false);
                llPayFriendzgb.setSelected(false);
                payType = 2;
                break;
            case R.id.ll_pay_friend_pay_wx://好友代付
                llPayWallet.setSelected(false);
                llPayAlipay.setSelected(false);
                llPayWechat.setSelected(false);
                llPayFriend.setSelected(true);
                llPayFriendzgb.setSelected(false);
                payType = 3;
                break;
            case R.id.ll_pay_friend_pay_zfb://好友代付
                llPayWallet.setSelected(false);
                llPayAlipay.setSelected(false);
                llPayWechat.setSelected(false);
                llPayFriend.setSelected(false);
                llPayFriendzgb.setSelected(true);
                ll_new_pay.setSelected(false);
                payType = 5;
                break;
            case R.id.btn_submit_pay:
                // User type 11 cannot pay from the wallet; any other method continues with
                // commissionType 1 or 2 from selectedPayMode.
                if (UserDataHelper.getCurrentUser().getType() == 11 && payType == 0) {
                    UiHelper.showToast(activity, "当前身份不能余额支付");
                } else {
                    verifyPayPassword(selectedPayMode);
                }
                break;
            case R.id.btn_submit_wuyong:
                if (UserDataHelper.getCurrentUser().getType() == 11 && payType == 0) {
                    UiHelper.showToast(activity, "当前身份不能余额支付");
                } else {
                    //点击无佣的时候验证身份
                    UserInfoEntity userInfo = UserDataHelper.getCurrentUser();
                    int typeEntity = userInfo.getType();
                    // Users of type 2, 4 or 8 who are not authenticated are checked again on the
                    // server; loadUserInfo continues the payment only if the fresh data shows
                    // authentication.
                    if ((typeEntity == 2 || typeEntity == 4 || typeEntity == 8) && userInfo.getAuthentication() != 1) {
                        refreshingUserInfo = false;
                        loadUserInfo(userInfo.getUserId());
                        return;
                    }
                    int currentUserType = UserDataHelper.getCurrentUser().getType();
                    if (currentUserType != 1 && orderType != 4 && currentUserType != 3) {
                        // The commission-free label is parsed back into payMoney: "无佣支付¥87.50"
                        // minus its 5-character prefix gives 87.5. Users of type 1 or 3, and
                        // orderType 4, keep the original amount.
                        payMoney = Double.valueOf(btn_submit_wuyong.getText().toString().substring(5));
                    }
                    // With commissionType 2, submitPayment reads the amount from this button's
                    // label.
                    verifyPayPassword(2);
                }
                break;
            case R.id.tv_pay_all:
                // Full payment mode, so the submit button passes commissionType 1.
                selectedPayMode = 1;
                tvPayMoney.setText(String.format("¥%1$s", String.format("%.2f", payMoney)));
                btnSubmitPay.setText(String.format("全额支付¥%1$s", String.format("%.2f", payMoney)));
                ll_pay_way.setVisibility(View.GONE);
                break;
            case R.id.tv_pay_wy:
                // Commission-free mode relabels the main button with the reduced amount and makes
                // it pass commissionType 2. For example, payMoney 100 and points "12.5" show
                // "无佣支付¥87.50".
                selectedPayMode = 2;
                tvPayMoney.setText(String.format("¥%1$s", String.format("%.2f", payMoney - Double.valueOf(points))));
                btnSubmitPay.setText(String.format("无佣支付¥%1$s", String.format("%.2f", payMoney - Double.valueOf(points))));
                ll_pay_way.setVisibility(View.GONE);
                break;
            case R.id.rl_pay_selec://弹出选择框
                // The mode list opens only when the commission-free selector is visible; tapping
                // again closes it.
                if (iv_pay_selec.getVisibility() == View.VISIBLE) {
                    if (ll_pay_way.getVisibility() == View.VISIBLE) {
                        ll_pay_way.setVisibility(View.GONE);
                    } else {
                        ll_pay_way.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.ll_new_pay://支付
                ll_new_pay.setSelected(true);
                llPayWallet.setSelected(false);
                llPayFriendzgb.setSelected(false);
                payType = 6;
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the user on the io scheduler and reports back on the main thread through
     * ApiObserver. A failure or API error only hides loading.
     */
    public void loadUserInfo(String uId) {
        ApiClient.getApiService().getUserInfo(uId)
                .doOnNext(ResultHandler.USER_INFO)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver() {
                    @Override
                    public void onFailure(Throwable t) {
                        t.printStackTrace();
                        hideLoading();
                    }

                    @Override
                    public void onApiError(String message, String code) {
                        android.support.v4.media.TextHelpers.log("获取用户信息失败>>>", message);
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(Object data) {
                        UserInfoEntity userInfoEntity = (UserInfoEntity) data;
                        // Only the commission-free check (refreshingUserInfo false) acts on the
                        // result. An authenticated user continues to verifyPayPassword(2), and
                        // anyone else is told the identity review is pending. Here only user type
                        // 1 and orderType 4 keep payMoney, while the click handler also spares
                        // type 3.
                        if (!refreshingUserInfo) {
                            if (userInfoEntity.getAuthentication() == 1) {
                                if (UserDataHelper.getCurrentUser().getType() != 1 && orderType != 4) {
                                    String s = btn_submit_wuyong.getText().toString().substring(5);
                                    payMoney = Double.valueOf(s);

                                }
                                verifyPayPassword(2);//选择不佣金的支付
                            } else {
                                UiHelper.showToast(activity, "身份审核中，通过后才能使用");
                            }

                        }
                    }
                });

    }


    /**
     * Asks the server whether the order identified by the three codes was paid. A data value of
     * "1" counts as success; any other value runs handlePayFailure.
     */
    public void checkPayResult(String productCode, String serviceCode, String orderNo) {
        ApiClient.getApiService().queryPayResult(productCode, serviceCode, orderNo).compose(new IoSchedulerTransformer<>()).subscribe(new BackCallback() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Object data) {
                HttpResult httpResult = (HttpResult) data;
                hideLoading();
                if ("1".equals(httpResult.getData())) {
                    // Clearing both references stops onSupportVisible from scheduling another
                    // check for this payment.
                    orderInfo = null;
                    orderPayEntity = null;
                    if (orderType == -2) {
                        UiHelper.showToast(activity, "支付成功");
                        // For orderType -2, pops after 400 ms so the success toast is visible.
                        tvPayState.postDelayed(new PopRunnable(this), 400);
                    } else {
                        showPayStateDelayed();
                    }
                } else {
                    handlePayFailure(OrderPayFragment.this);
                }
            }


            @Override
            public void onError(Throwable e) {
                // Loading is hidden on success, on error and on completion, so the dialog closes
                // whichever way the request ends.
                hideLoading();
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

}
