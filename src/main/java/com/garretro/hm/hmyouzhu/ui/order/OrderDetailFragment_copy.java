/*
 * Shows one order's details and the actions allowed on it. initViews reads the parcelable order
 * and a user type from the fragment arguments, and initData then fills the address, goods list,
 * fee lines, discounts and paid amount from that order and starts a refund-info request.
 * onViewClicked routes taps to the clipboard, the dialer, map choices, customer service,
 * cancellation screens, confirmation dialogs and the invoice screen. The static methods take the
 * fragment as a parameter and read its private order. They sit beside the listener and dispatcher
 * objects that are built with this. The presenter's receipt callback calls refreshOrder, which
 * queries the order's refund state.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.OrderDetailGoodsAdapter_copy;
import com.garretro.hm.hmyouzhu.adapter.OrderGoodsAdapter_copy_order;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.OrderGoodsEntity;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;
import com.garretro.hm.hmyouzhu.model.TabModelsBean;
import com.garretro.hm.hmyouzhu.ui.kf.KeFuFragment;
import com.garretro.hm.hmyouzhu.ui.newbyseven.NewbySevenAdapterDispatcher;

import app.ui.callbacks.ItemClickDispatcher;
import util.ListUtils;
import app.util3.DateDbModule;
import app.util3.NameIndexHelper;
import app.util3.PriceFormat;
import app.util3.UserDataHelper;
import app.util3.UserPrefs;
import app.dialog.ActionSheetDialog;
import app.dialog.AlertDialog2;
import app.ui.listeners.NavClickListener;
import app.net.ApiClient;
import app.order.view.EmptyOrderListView;
import app.order.view.FragmentPopClickListener;
import app.order.view.GoodsGroupConsumer;
import app.order.view.OrderFragmentClickListener;
import util.throttle.ClickThrottle;
import app.toast.AppInstallChecker;
import app.toast.UiHelper;

import java.util.List;

public class OrderDetailFragment_copy extends MVPBaseFragment<OrderPresenter> {

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_user_index)
    TextView tvUserIndex;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.iv_daohang)
    ImageView iv_daohang;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    @BindView(R.id.ll_order_link)
    LinearLayout llOrderLink;
    @BindView(R.id.tv_link_name)
    TextView tvLinkName;
    @BindView(R.id.tv_link_phone)
    TextView tvLinkPhone;
    @BindView(R.id.iv_boda)
    ImageView iv_boda;
    @BindView(R.id.rv_order_goods)
    RecyclerView rvOrderGoods;
    @BindView(R.id.tv_order_cause)
    TextView tv_order_cause;
    @BindView(R.id.tv_order_money)
    TextView tv_order_money;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_worker_money)
    TextView tvWorkerMoney;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.tv_delivery_money)
    TextView tvDeliveryMoney;
    @BindView(R.id.tv_discount_money)
    TextView tvDiscountMoney;
    @BindView(R.id.tv_actual_money)
    TextView tvActualMoney;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_deal_time)
    TextView tvDealTime;
    @BindView(R.id.tv_beizhu)
    TextView tv_beizhu;
    @BindView(R.id.tv_cancel_measure)
    TextView tvCancelMeasure;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.tv_order_invoice)
    TextView tvOrderInvoice;

    /**
     * Public constant that no code in this class reads.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Read from the "user_type" argument; a value of 1 hides the dial and navigation icons,
     * enables the staged-payment flag and shows the cancel and invoice buttons, while values above
     * 1 show the contact block.
     */
    private int userType;
    /**
     * Set once from the "order_info" argument in initViews; initData, the click handler and every
     * static helper dereference it, so they need initViews to have run first.
     */
    private OrderListEntity order;
    /**
     * This field is never reset in initData, so a value of 3 from an earlier run of initData would
     * still hold the type-3 cap on a later run.
     */
    private int couponType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_detail_copy;
    }

    @Override
    protected OrderPresenter createPresenter() {
        // The view is an EmptyOrderListView that overrides only two callbacks; only the receipt
        // callback does work, and it triggers a refund query for this fragment.
        return new OrderPresenter(context, new EmptyOrderListView() {
            @Override
            public void showOrderStatus(OrderListEntity info) {
                // Nothing to do for this callback.
            }

            @Override
            public void showOrderReceipt(OrderListEntity info) {
                refreshOrder(OrderDetailFragment_copy.this, info);
            }
        });
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        // Passes 2 to FragmentPopClickListener together with this fragment to handle the title
        // bar's left button.
        titleBar.setLeftLayoutClickListener(new FragmentPopClickListener(this, 2));
        // A missing "order_info" argument leaves order null, and initData would then fail on its
        // first call to order.getStatus().
        order = getArguments().getParcelable("order_info");
        userType = getArguments().getInt("user_type");

        // Only userType 1 hides the dial and navigation icons; every other value, including 0 and
        // negative values, shows them.
        if (userType == 1) {
            iv_boda.setVisibility(View.GONE);
            iv_daohang.setVisibility(View.GONE);
        } else {
            iv_boda.setVisibility(View.VISIBLE);
            iv_daohang.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings after the base teardown, so no bound view is used
        // after this point.
        unbinder.unbind();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        int status = order.getStatus();
        // The status text is always the same fixed string, and only the icon depends on status,
        // which must be 0 or above.
        tvOrderStatus.setText("审核中");
        if (status >= 0) {
            ivOrderStatus.setImageResource(R.drawable.ic_order_already_payment);
        }
        // NameIndexHelper derives the avatar text from the user name.
        tvUserIndex.setText(NameIndexHelper.getIndex(order.getUserName()));
        tvUserName.setText(order.getUserName());
        tvUserPhone.setText(order.getPhone());
        // The four address parts are joined with no separator, and the same format is rebuilt for
        // navigation in onViewClicked.
        tvUserAddress.setText(String.format("%1$s%2$s%3$s%4$s", order.getProvinceName(), order.getCityName(), order.getAreaName(), order.getAddress()));
        // Only user types above 1 reveal the contact block; otherwise it keeps its layout
        // visibility.
        if (userType > 1) {
            llOrderLink.setVisibility(View.VISIBLE);
            tvLinkName.setText(String.format("预约人：%1$s", order.getLinkName()));
            tvLinkPhone.setText(String.format("联系电话：%1$s", order.getLinkPhone()));
        }
        //初始化商品列表
        List<OrderGoodsEntity> goodsList = order.getList();
        Log.e("====", status + " " + userType);
        // The flag is true only for userType 1 with status 3 to 9, or 13 or 14. For example,
        // status 10 gives false and status 13 gives true. It is passed to whichever goods adapter
        // is built below.
        boolean isShowFenQi = userType == 1 && status >= 3 && status < 10;
        if (status == 13 && userType == 1)
            isShowFenQi = true;
        if (status == 14 && userType == 1)
            isShowFenQi = true;

        // Type 4 orders list their sub-orders from getSmallOrder with the car-root layout; all
        // other types list getList items with the goods-detail layout.
        if (order.getType() == 4) {
            OrderGoodsAdapter_copy_order orderGoodsAdapter = new OrderGoodsAdapter_copy_order(context, order.getSmallOrder(), R.layout.recycler_item_order_car_root_copy_order, presenter, order, isShowFenQi);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rvOrderGoods.setLayoutManager(linearLayoutManager);
            rvOrderGoods.setAdapter(orderGoodsAdapter);
        } else {
            OrderDetailGoodsAdapter_copy orderDetailGoodsAdapterCopy = new OrderDetailGoodsAdapter_copy(context, goodsList, R.layout.recycler_item_order_detail_goods, presenter, order, isShowFenQi);
            rvOrderGoods.setLayoutManager(createVerticalLayoutManager());
            rvOrderGoods.setAdapter(orderDetailGoodsAdapterCopy);
        }

        // The order id is sent as a string, and the response goes to RefundDetailObserver, which
        // holds this fragment.
        ApiClient.getApiService().getReturnOrderInfo("" + order.getId(), UserDataHelper.currentUserId())
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new RefundDetailObserver(this));

        //初始化状态数据
        tvTotalMoney.setText(new StringBuilder()
                .append("共含")
                .append(order.getList().size())
                .append("件商品")
                .append("  ")
                .append(String.format("合计：¥%1$s", order.getMoney()))
                .toString());
        tv_freight.setText(String.format("运费：¥%1$s", order.freight));

        List<TabModelsBean> tabModels = order.getTabModels();

        // Each tab model becomes "comment ¥money", with a newline between entries and none after
        // the last. For example, models A 30 and B 20 give "额外费用：A ¥30", a newline, then "B ¥20".
        // With no models, the single workMoney value is shown instead.
        if (ListUtils.isNotEmpty(tabModels)) {
            StringBuilder mTxtStr = new StringBuilder();
            mTxtStr.append("额外费用：");
            for (int i = 0; i < tabModels.size(); i++) {
                TabModelsBean tabModelsBean = tabModels.get(i);
                mTxtStr.append(tabModelsBean.getWorkMoneyComment());
                mTxtStr.append(" ");
                mTxtStr.append("¥" + tabModelsBean.getMoney());
                if (i == tabModels.size() - 1) {
                    mTxtStr.append("");

                } else {
                    mTxtStr.append("\n");
                }
            }
            tvWorkerMoney.setText(mTxtStr.toString());
        } else {
            tvWorkerMoney.setText(String.format("额外费用：¥%1$s", order.getWorkMoney()));
        }

        tvDeliveryMoney.setText(String.format("运费：%1$s", "暂无"));

        double discountMoney = order.getCouponMoney();

        // This text is replaced at the end of initData by the sum of the computed coupon amounts.
        tvDiscountMoney.setText(String.format("折扣：-¥%1$s", discountMoney));

        tvOrderNumber.setText(String.format("订单编号：%1$s", order.getCode()));

        int payType = order.getPayType();
        // The pay-type codes map 0, 1, 2, 3 and 5 to fixed labels; 4 and every other code fall
        // through to the final label.
        String payTypeStr = payType == 0 ? "余额" : payType == 1 ? "微信" : payType == 2 ? "支付宝" : payType == 3 ? "微信代付" : payType == 5 ? "支付宝代付" : "其它";
        tvPayType.setText(String.format("退回路径：%1$s", payTypeStr));

        // The pay time is formatted to seconds by DateDbModule.
        tvDealTime.setText(String.format("成交时间：%1$s", DateDbModule.formatDateTimeSeconds(order.getPayTime())));
        tv_beizhu.setText(String.format("备注：%1$s", order.getMemo()));

        // The three action buttons are set only for userType 1; for other types they keep whatever
        // visibility the layout gives them.
        if (userType == 1) {
            tvCancelMeasure.setVisibility(status == 0 || status == 1 ? View.VISIBLE : View.GONE);
            tvCancelOrder.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
            // The invoice button needs status 10 or 12 and isBill not equal to 1.
            tvOrderInvoice.setVisibility((status == 10 || status == 12) && order.getIsBill() != 1 ? View.VISIBLE : View.GONE);
        }

        //可用优惠折扣
        double couponMoney = 0d;
        //已使用优惠折扣
        double usedCouponMoney = 0d;

        // The first loop sums couponMoney from records whose useOrderStatus is 0. Records with
        // useOrderStatus 3 on orders at status 3 or above are skipped here and priced in the
        // second loop. All other records add nothing.
        List<OrderListEntity.UserDiscountRecordDOListBean> userDiscountRecordDOList = order.getUserDiscountRecordDOList();
        if (userDiscountRecordDOList != null) {
            for (int i = 0; i < userDiscountRecordDOList.size(); i++) {
                OrderListEntity.UserDiscountRecordDOListBean discountList = userDiscountRecordDOList.get(i);
                int useStatus = discountList.getUseStatus();
                OrderListEntity.UserDiscountRecordDOListBean.DiscountDOBean discount = discountList.getDiscountDO();

                if (discountList.getUseOrderStatus() == 3 && order.getStatus() >= 3) {

                } else if (discountList.getUseOrderStatus() == 0) {
                    if (discount.getCouponType() == 2) {
                        // A type-2 coupon on an unused record is valued against the deposit. For
                        // example, deposit 200 and couponDiscount 90 give 200 − 0.9 × 200 = 20,
                        // passed through PriceFormat.parseMoney.
                        couponMoney = couponMoney + PriceFormat.parseMoney((order.getDeposit() - ((discount.getCouponDiscount() / 100.0) * order.getDeposit())));
                    } else {
                        couponMoney = couponMoney + discount.getCouponAmount();
                    }
                }
            }

            for (int i = 0; i < userDiscountRecordDOList.size(); i++) {
                OrderListEntity.UserDiscountRecordDOListBean discountList = userDiscountRecordDOList.get(i);
                int useStatus = discountList.getUseStatus();
                OrderListEntity.UserDiscountRecordDOListBean.DiscountDOBean discount = discountList.getDiscountDO();
                // couponType stays 3 once any record has type 3; otherwise it holds the last
                // record's type, and the type 3 cap below depends on it. Each record's
                // discountDO is dereferenced here and in the first loop without a check.
                if (couponType != 3) {
                    couponType = discount.getCouponType();
                }

                // Only records with useOrderStatus 3 on an order at status 3 or above add to
                // usedCouponMoney.
                if (discountList.getUseOrderStatus() == 3 && order.getStatus() >= 3) {
                    //1 现金券 2折扣券
                    if (discount.getCouponType() == 2) {
                        // When the first loop produced a deposit coupon, a type-2 discount applies
                        // only to money above the deposit. For example, money 1000, deposit 200
                        // and discount 90 give 800 − 720 = 80, which is then capped at 800.
                        if (couponMoney > 0) {
                            // If money is below the deposit, the running total is reset to 0
                            // rather than kept, and the loop moves to the next record.
                            if (order.getMoney() < order.getDeposit()) {
                                usedCouponMoney = 0d;
                                continue;
                            }
                            usedCouponMoney = usedCouponMoney + PriceFormat.parseMoney((order.getMoney() - order.getDeposit()) - (((discount.getCouponDiscount() / 100.0) * (order.getMoney() - order.getDeposit()))));
                            if (usedCouponMoney > (order.getMoney() - order.getDeposit())) {
                                usedCouponMoney = (order.getMoney() - order.getDeposit());
                            }
                        } else {
                            // With no deposit coupon, the type-2 discount applies to the full
                            // money. For example, 1000 with discount 90 adds 100.
                            usedCouponMoney = usedCouponMoney + PriceFormat.parseMoney((order.getMoney() - ((discount.getCouponDiscount() / 100.0) * order.getMoney())));
                        }
                    } else if (discount.getCouponType() == 1) {
                        // A type-1 record adds its couponAmount. The running sum is capped at
                        // money minus deposit, so with money 1000 and deposit 200 it never exceeds
                        // 800 after this step.
                        if (order.getMoney() < order.getDeposit()) {
                            usedCouponMoney = 0d;
                            continue;
                        }
                        usedCouponMoney = usedCouponMoney + discount.getCouponAmount();
                        if (usedCouponMoney > (order.getMoney() - order.getDeposit())) {
                            usedCouponMoney = (order.getMoney() - order.getDeposit());
                        }
                    } else if (discount.getCouponType() == 3) {
                        // Type-3 amounts are added uncapped here and limited after the loop.
                        usedCouponMoney = usedCouponMoney + discount.getCouponAmount();
                    }
                }
            }
        }

        // For type 3 the used amount is capped at the part of the order above the deposit. For
        // example, money 1000, freight 20, work 50 and deposit 200 give a cap of 870. When money
        // is below the deposit, only freight plus work money can be covered.
        if (couponType == 3) {
            if (order.getMoney() < order.getDeposit()) {
                if ((order.freight + order.getWorkMoney()) < usedCouponMoney) {
                    usedCouponMoney = order.freight + order.getWorkMoney();
                }
            } else {
                if (((order.getMoney() + order.freight + order.getWorkMoney()) - order.getDeposit()) < usedCouponMoney) {
                    usedCouponMoney = (((order.getMoney() + order.freight + order.getWorkMoney()) - order.getDeposit()));
                }
            }
        }

        // The unused-coupon total never exceeds the deposit. For example, 250 against a deposit of
        // 200 becomes 200.
        couponMoney = couponMoney < order.getDeposit() ? couponMoney : order.getDeposit();
        // For example, money 1000, work 50, freight 20, couponMoney 100 and usedCouponMoney 0 give
        // 1000 + 50 − 100 + 20 = 970. For commission type 2, orderPoint is then subtracted.
        double newTotal = PriceFormat.parseMoney(order.getMoney() + order.getWorkMoney() - (couponMoney + usedCouponMoney) + order.freight);
        if (order.getCommissionType() == 2) {
            newTotal = PriceFormat.parseMoney(newTotal - order.getOrderPoint());
        }
        //可退保证金
        double backMoney = PriceFormat.parseMoney(order.getDeposit() - (couponMoney + usedCouponMoney));
        tvDiscountMoney.setText(String.format("折扣：-¥%1$s", couponMoney + usedCouponMoney));
        // Status below 0 shows "0.00". Status 0 to 2 shows the refundable deposit with a suffix,
        // or 0 when it is negative. Any other status shows newTotal, floored at 0. For example,
        // status 1 with backMoney 100 shows "100.0" followed by the suffix.
        Object discountSpread = status < 0 ? "0.00" :
                (status == 0 || status == 1 || status == 2) ? (backMoney < 0 ? (Object) 0 : backMoney + "（上门量尺定金）") :
                (Object) ((newTotal < 0) ? 0 : newTotal);
        tvActualMoney.setText(String.format("实付款：¥%1$s",
                discountSpread));
    }


    /**
     * Asks for the order's refund state using the stored user id, and passes both the fragment and
     * the presenter's info to OrderDetailCopyRefundObserver.
     */
    static void refreshOrder(OrderDetailFragment_copy fragment, OrderListEntity info) {
        ApiClient.getApiService().queryOrderRefund(UserPrefs.getInstance().getUserId(), fragment.order.getId()).compose(new IoSchedulerTransformer<>()).
                subscribeWith(new OrderDetailCopyRefundObserver(fragment, info));
    }

    @OnClick({R.id.tv_copy, R.id.tv_cancel_measure, R.id.tv_cancel_order, R.id.ll_repeal, R.id.iv_daohang,
            R.id.iv_boda, R.id.iv_boda1, R.id.ll_customer_service, R.id.tv_order_invoice})
    public void onViewClicked(View view) {
        // Repeated taps that ClickThrottle reports as too rapid for this view id do nothing.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_copy:
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Label", tvOrderNumber.getText().toString().substring(5)));
                UiHelper.showToast(context, "复制成功");
                break;
            case R.id.iv_boda:
            case R.id.iv_boda1:
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself. Both dial icons use the customer's phone.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse(new StringBuilder()
                                .append("tel:")
                                .append(order.getPhone())
                                .toString()));
                startActivity(intent);
                break;
            case R.id.iv_daohang:
                String address = String.format("%1$s%2$s%3$s%4$s", order.getProvinceName(), order.getCityName(), order.getAreaName(), order.getAddress());
                ActionSheetDialog sheetDialog = new ActionSheetDialog(context);
                sheetDialog.build();
                // Each sheet item gets a dispatcher holding this fragment, the joined address and
                // its own number; the address is the same string initData displays.
                sheetDialog.addSheetItem("百度地图", "#333333", new ItemClickDispatcher(this, address, 3));
                sheetDialog.addSheetItem("高德地图", "#333333", new NewbySevenAdapterDispatcher(this, address, 1));
                sheetDialog.setCanceledOnTouchOutside(false);
                sheetDialog.show();
                break;
            case R.id.ll_customer_service:
                startActivity(new Intent(context, KeFuFragment.class));
                // Calls dismissLoading on the host activity right after starting KeFuFragment
                // through an Intent.
                activity.dismissLoading();
                break;
            case R.id.tv_cancel_measure:
                Bundle bundle = new Bundle();
                bundle.putParcelable("order_info", order);
                bundle.putInt("type", 1);
                // Opens CancelMeasureFragment with type 1; onCancelMeasureClick opens the same
                // screen with type 2.
                start(CancelMeasureFragment.newInstance(bundle));
                break;
            case R.id.tv_cancel_order:
                AlertDialog2 err = new AlertDialog2(context);
                err.createDialog();
                err.setTitle("提示");
                err.setMessage("您的订单已完成量尺，取消量尺不予退还订金，确认取消订单？");
                err.setNegativeButton(getString(R.string.cancel), null);
                // The confirm button gets a NavClickListener built with this fragment and 9; the
                // cancel button only closes the dialog.
                err.setPositiveButton(getString(R.string.confirm), new NavClickListener(this, 9));
                err.show();
                break;
            case R.id.ll_repeal:
                AlertDialog2 alertDialog3 = new AlertDialog2(activity);
                alertDialog3.createDialog();
                alertDialog3.setMessage("确定撤销申请？");
                // The confirm button gets an OrderFragmentClickListener built with this fragment
                // and 2.
                alertDialog3.setPositiveButton("确定", new OrderFragmentClickListener(this, 2));
                alertDialog3.setNegativeButton(getString(R.string.cancel), null);
                alertDialog3.show();
                break;
            case R.id.tv_order_invoice:
                Bundle invoiceBundle = new Bundle();
                invoiceBundle.putParcelable("order_info", order);
                // The invoice screen receives the same order parcelable under "order_info".
                OrderInvoiceFragment orderInvoiceFragment = new OrderInvoiceFragment();
                orderInvoiceFragment.setArguments(invoiceBundle);
                start(orderInvoiceFragment);
                break;
        }
    }

    /**
     * Static entry point that builds the same bundle as the tv_cancel_measure case but with type
     * 2, then starts CancelMeasureFragment from the given fragment.
     */
    public static void onCancelMeasureClick(OrderDetailFragment_copy fragment, View v) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("order_info", fragment.order);
        bundle.putInt("type", 2);
        fragment.start(CancelMeasureFragment.newInstance(bundle));
    }

    /**
     * Despite its name, this sends a refund cancellation for the order's id and current user. It
     * subscribes a GoodsGroupConsumer built with the fragment and 0, rather than an observer.
     */
    public static void fetchOrderInfo(OrderDetailFragment_copy fragment, View v) {
        ApiClient.getApiService().cancelRefund("" + fragment.order.getId(), UserDataHelper.currentUserId())
                .compose(new IoSchedulerTransformer<>())
                .subscribe(new GoodsGroupConsumer(fragment, 0));
    }

    public static void openBaiduMap(OrderDetailFragment_copy fragment, String clickMsg, int itemId) {
        // The address is URL-encoded into a driving-direction URI. When the app's package is not
        // installed, a toast is shown and no intent is started.
        if (AppInstallChecker.isInstalled(fragment.context, "com.baidu.BaiduMap")) {
            Intent intent = new Intent();
            intent.setData(Uri.parse("baidumap://map/direction?destination=" + Uri.encode(clickMsg) + "&mode=driving"));
            fragment.context.startActivity(intent);
        } else {
            UiHelper.showToast(fragment.context, "百度地图未安装");
        }
    }

    /**
     * On success this shows a toast and pops back to MyOrderFragment, passing false as the second
     * argument; on failure it shows a toast and the fragment stays open.
     */
    public static void onCancelRefundResult(OrderDetailFragment_copy fragment, HttpResult result) {
        if (result.isSuccess()) {
            UiHelper.showToast(fragment.activity, "撤销退款成功");
            fragment.popTo(MyOrderFragment.class, false);
        } else {
            UiHelper.showToast(fragment.activity, "撤销退款失败");
        }
    }

    /**
     * The address is URL-encoded into a route URI, and the VIEW action with the DEFAULT category
     * is set explicitly. When the app's package is missing, only a toast is shown.
     */
    public static void openAmap(OrderDetailFragment_copy fragment, String clickMsg, int itemId) {
        if (AppInstallChecker.isInstalled(fragment.context, "com.autonavi.minimap")) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setData(Uri.parse("amapuri://route/plan/?&dname=" + Uri.encode(clickMsg) + "&dev=0&t=0"));
            fragment.context.startActivity(intent);
        } else {
            UiHelper.showToast(fragment.context, "高德地图未安装");
        }
    }
}
