/*
 * Shows one order passed in through the fragment arguments: buyer and contact details, goods, fee
 * rows, a computed discount and amount due, order code, pay type and times. initViews must run
 * before initData, because it stores the parcelable order and userType that initData and every
 * click handler read. initData runs two passes over the discount records, builds the total
 * discount, and derives the payable text from the order status. Clicks dial numbers, offer a
 * navigation sheet, copy the order code, or push cancel, invoice and customer-service screens. The
 * static helpers take the fragment as a parameter so listener, observer and presenter callbacks
 * can reach its order and navigation.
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
import com.garretro.hm.hmyouzhu.adapter.OrderDetailGoodsAdapter;
import com.garretro.hm.hmyouzhu.adapter.OrderGoodsAdapter_copy_order;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.OrderGoodsEntity;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;
import com.garretro.hm.hmyouzhu.model.TabModelsBean;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsClickListener;
import com.garretro.hm.hmyouzhu.ui.kf.KeFuFragment;

import app.dialog.ActionSheetDialog;
import app.dialog.AlertDialog2;
import app.ui.listeners.NavClickListener;
import app.mall.LabelClickListener;
import app.net.ApiClient;
import app.order.view.EmptyOrderListView;
import app.order.view.FragmentPopClickListener;
import app.toast.AppInstallChecker;
import app.toast.UiHelper;
import app.util3.DateDbModule;
import app.util3.NameIndexHelper;
import app.util3.PriceFormat;
import app.util3.UserDataHelper;
import app.util3.UserPrefs;
import util.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderDetailFragment extends MVPBaseFragment<OrderPresenter> {

    public static final int DEFAULT_TYPE = 0;
    /**
     * 用户标题栏
     */
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    /**
     * 订单状态
     */
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    /**
     * 用户名索引
     */
    @BindView(R.id.tv_user_index)
    TextView tvUserIndex;
    /**
     * 用户名
     */
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    /**
     * 用户联系方式
     */
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    /**
     * 用户地址
     */
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    /**
     * 商品列表
     */
    @BindView(R.id.rv_order_goods)
    RecyclerView rvOrderGoods;
    /**
     * 商品总价
     */
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    /**
     * Shows order.freight as the shipping fee row; the same field is added into the amount due and
     * the coupon-type-3 cap below.
     */
    @BindView(R.id.tv_freight)
    TextView tv_freight;

    /**
     * 额外费用
     */
    @BindView(R.id.tv_worker_money)
    TextView tvWorkerMoney;
    /**
     * 配送费
     */
    @BindView(R.id.tv_delivery_money)
    TextView tvDeliveryMoney;
    /**
     * 优惠券
     */
    @BindView(R.id.tv_discount_money)
    TextView tvDiscountMoney;
    /**
     * 实付款
     */
    @BindView(R.id.tv_actual_money)
    TextView tvActualMoney;
    /**
     * 订单编号
     */
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    /**
     * 付款方式
     */
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    /**
     * 创建时间
     */
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    /**
     * 交易时间
     */
    @BindView(R.id.tv_deal_time)
    TextView tvDealTime;
    /**
     * 取消量尺单
     */
    @BindView(R.id.tv_cancel_measure)
    TextView tvCancelMeasure;
    /**
     * 取消订单
     */
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    /**
     * 申请发票
     */
    @BindView(R.id.tv_order_invoice)
    TextView tvOrderInvoice;

    /**
     * 预约人
     */
    @BindView(R.id.tv_link_name)
    TextView tvLinkName;
    /**
     * Filled together with tvLinkName only when userType is above 1.
     */
    @BindView(R.id.tv_link_phone)
    TextView tvLinkPhone;
    /**
     * Shows order.getMemo() after the remark prefix.
     */
    @BindView(R.id.tv_beizhu)
    TextView tv_beizhu;

    /**
     * 预约人布局
     */
    @BindView(R.id.ll_order_link)
    LinearLayout llOrderLink;
    /**
     * Read from the "order_info" argument in initViews; initData and every handler dereference it,
     * so the argument must be present.
     */
    private OrderListEntity order;
    /**
     * Groups the fee entries kept by initData under their getType() value; each stored list holds
     * at least one entry, and only keys 1, 2 and 3 are displayed.
     */
    private HashMap<Integer, List<TabModelsBean>> tabModelsByType = new HashMap<>();
    /**
     * Read from "user_type" and defaults to 0 when absent, as Bundle.getInt does; it picks icon
     * visibility, the contact block and the cancel or invoice buttons, and is passed to the goods
     * adapters and the copy detail screen.
     */
    private int userType;
    /* 已付员工费用*/
    private double workMoneyPaid = 0;

    /**
     * 量尺
     */
    @BindView(R.id.tv_measure)
    TextView tv_measure;

    // 已付员工费用
    @BindView(R.id.ll_worker_money)
    LinearLayout ll_worker_money;
    /**
     * Lists the type-3 fee entries, one per line, via showWorkMoney.
     */
    @BindView(R.id.tv_install_worker_money)
    TextView tv_install_worker_money;
    @BindView(R.id.ll_install_worker_money)
    LinearLayout ll_install_worker_money;
    /**
     * Made visible only when type-2 fee entries were kept.
     */
    @BindView(R.id.ll_send_worker_money)
    LinearLayout ll_send_worker_money;
    @BindView(R.id.tv_send_worker_money)
    TextView tv_send_worker_money;

    /**
     * Tapping it asks for confirmation; the confirm button pops through FragmentPopClickListener
     * with code 1.
     */
    @BindView(R.id.ll_repeal)
    LinearLayout ll_repeal;

    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;
    /**
     * Opens the dialer with the buyer phone; hidden when userType is 1.
     */
    @BindView(R.id.iv_boda)
    ImageView iv_boda;
    /**
     * Opens the dialer with the contact phone from getLinkPhone.
     */
    @BindView(R.id.iv_boda1)
    ImageView iv_boda1;
    /**
     * Opens a sheet of two navigation apps for the full address; hidden when userType is 1.
     */
    @BindView(R.id.iv_daohang)
    ImageView iv_daohang;

    /**
     * Keeps the field default 0 when there are no discount records, so the cap after the discount
     * loops is then skipped.
     */
    private int couponType;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_detail;
    }

    @Override
    protected void initViews(Bundle state) {
        setStatusBarColor(R.color.title_bar_color);
        // The title bar back tap is handled by NavClickListener, with this fragment and code 8.
        titleBar.setLeftLayoutClickListener(new NavClickListener(this, 8));
        //订单信息
        order = getArguments().getParcelable("order_info");
        userType = getArguments().getInt("user_type");
        // userType 1 hides the dial and navigation icons; any other value, including 0, shows them
        // and hides the measure label.
        if (userType == 1) {
            iv_boda.setVisibility(View.GONE);
            iv_daohang.setVisibility(View.GONE);
        } else {
            iv_boda.setVisibility(View.VISIBLE);
            iv_daohang.setVisibility(View.VISIBLE);
            tv_measure.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A negative status gives the unpaid label and leaves the status icon as laid out; zero or
        // above switches to the paid icon.
        int stateOrder = order.getStatus();
        tvOrderStatus.setText(stateOrder < 0 ? "买家未付款" : "买家已付款");
        if (stateOrder >= 0) {
            ivOrderStatus.setImageResource(R.drawable.ic_order_already_payment);
        }
        //用户信息
        tvUserIndex.setText(NameIndexHelper.getIndex(order.getUserName()));
        tvUserName.setText(order.getUserName());
        tvUserPhone.setText(order.getPhone());
        tvUserAddress.setText(String.format("%1$s%2$s%3$s%4$s", order.getProvinceName(), order.getCityName(), order.getAreaName(), order.getAddress()));

        //指定联系人
        if (userType > 1) {
            // Shown only for userType above 1; for 0 and 1 the contact block keeps its layout
            // visibility.
            llOrderLink.setVisibility(View.VISIBLE);
            tvLinkName.setText(String.format("预约人：%1$s", order.getLinkName()));
            tvLinkPhone.setText(String.format("联系电话：%1$s", order.getLinkPhone()));
        }

        //商品信息
        List<OrderGoodsEntity> ordergoods = order.getList();
        Log.e("====", stateOrder + " " + userType);
        // The flag is true for statuses 3 to 9 and for 11, 13 and 14; for example 10, 12 or 2
        // leave it false. It is handed to whichever goods adapter is built below.
        boolean isOER_KC = stateOrder >= 3 && stateOrder < 10;
        if (stateOrder == 13) {
            isOER_KC = true;
        }
        if (stateOrder == 11) {
            isOER_KC = true;
        }
        if (stateOrder == 14) {
            isOER_KC = true;
        }

        // Orders of type 4 list getSmallOrder() with a nested item layout; every other type lists
        // getList() with the plain goods layout.
        if (order.getType() == 4) {
            OrderGoodsAdapter_copy_order orderDetailGoodsAdapter = new OrderGoodsAdapter_copy_order(context, order.getSmallOrder(), R.layout.recycler_item_order_car_root_copy_order, presenter, order, isOER_KC, userType);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rvOrderGoods.setLayoutManager(linearLayoutManager);
            rvOrderGoods.setAdapter(orderDetailGoodsAdapter);
        } else {
            OrderDetailGoodsAdapter orderDetailGoodsAdapter = new OrderDetailGoodsAdapter(context, ordergoods, R.layout.recycler_item_order_detail_goods, presenter, order, isOER_KC, userType);
            rvOrderGoods.setLayoutManager(createVerticalLayoutManager());
            rvOrderGoods.setAdapter(orderDetailGoodsAdapter);
        }


        tvTotalMoney.setText(String.format("商品总价：¥%1$s", order.getMoney()));
        tv_freight.setText(String.format("运费：¥%1$s", order.freight));


        List<TabModelsBean> tabModelsBeans = order.getTabModels();
        // With fee entries present, up to three itemised rows replace the single extra-fee row,
        // which otherwise shows getWorkMoney().
        if (ListUtils.isNotEmpty(tabModelsBeans)) {

            for (int i = 0; i < tabModelsBeans.size(); i++) {
                TabModelsBean bean = tabModelsBeans.get(i);

                // The list already stored for this type is reused, so entries of one type
                // accumulate in input order.
                List<TabModelsBean> tabModelsBeans1 = tabModelsByType.get(bean.getType());
                if (!ListUtils.isNotEmpty(tabModelsBeans1)) {
                    tabModelsBeans1 = new ArrayList<>();
                }
                int payStatus = bean.getPayStatus();
                // Type-1 entries are kept whenever the order status is not 2, whatever their pay
                // status, and are not added to workMoneyPaid. Any entry with pay status 2 is kept
                // and its money added. Example: a type-1 entry of 50 unpaid and a type-2 entry of
                // 30 paid, with status 5, give {1:[50], 2:[30]} and workMoneyPaid 30.
                if (bean.getType() == 1 && order.getStatus() != 2) {
                    tabModelsBeans1.add(bean);
                    //存储tabModel
                    tabModelsByType.put(bean.getType(), tabModelsBeans1);

                } else if (payStatus == 2) {
                    tabModelsBeans1.add(bean);
                    //存储tabModel
                    tabModelsByType.put(bean.getType(), tabModelsBeans1);
                    workMoneyPaid = workMoneyPaid + bean.getMoney();
                }


            }

            // Kept entries of other types are never displayed, although their money still counts
            // in workMoneyPaid when paid.
            List<TabModelsBean> tabModelsBeans1 = tabModelsByType.get(1);
            List<TabModelsBean> tabModelsBeans2 = tabModelsByType.get(2);
            List<TabModelsBean> tabModelsBeans3 = tabModelsByType.get(3);
            if (tabModelsBeans1 != null) {
                ll_worker_money.setVisibility(View.VISIBLE);
                showWorkMoney(tabModelsBeans1, tvWorkerMoney);
            }
            if (tabModelsBeans2 != null) {
                ll_send_worker_money.setVisibility(View.VISIBLE);
                showWorkMoney(tabModelsBeans2, tv_send_worker_money);
            }
            if (tabModelsBeans3 != null) {
                ll_install_worker_money.setVisibility(View.VISIBLE);
                showWorkMoney(tabModelsBeans3, tv_install_worker_money);
            }
        } else
            tvWorkerMoney.setText(String.format("额外费用：¥%1$s", order.getWorkMoney()));

        // The delivery row always shows the fixed "none yet" text.
        tvDeliveryMoney.setText(String.format("运费：%1$s", "暂无"));


        // These first discount and payable texts are replaced below, once both discount passes are
        // done.
        double discountMoney = order.getCouponMoney();
        tvDiscountMoney.setText(String.format("折扣：-¥%1$s", discountMoney));
        tvActualMoney.setText(String.format("实付款：¥%1$s", stateOrder < 0 ? "0.00" : (stateOrder == 0 || stateOrder == 1 || stateOrder == 2) ? order.getDeposit() + "（上门量尺定金）" : order.getPayAmount() + order.getDeposit()));

        List<OrderListEntity.UserDiscountRecordDOListBean> discountList = order.getUserDiscountRecordDOList();
        double discountActual = 0;
        double discountDeposit = 0;
        // The first pass adds only records whose use-order status is 0 into discountActual. A
        // ratio coupon (type 2) yields the deposit minus deposit times discount/100, so a 500
        // deposit with discount 80 gives 500 - 400 = 100. Other types add couponAmount. Records
        // with any other use-order status add nothing here.
        if (discountList != null) {
            for (int i = 0; i < discountList.size(); i++) {
                OrderListEntity.UserDiscountRecordDOListBean bean = discountList.get(i);
                int useStatus = bean.getUseStatus();
                OrderListEntity.UserDiscountRecordDOListBean.DiscountDOBean discountDOBean = bean.getDiscountDO();
                if (bean.getUseOrderStatus() == 3 && order.getStatus() >= 3) {//完成单时的
                } else if (bean.getUseOrderStatus() == 0) {//未使用的
                    if (discountDOBean.getCouponType() == 2) {//比例
                        double deposit = order.getDeposit();
                        double ratio = (discountDOBean.getCouponDiscount()) / 100d;
                        double ratioDiscount = deposit - (order.getDeposit()) * ratio;
                        discountActual = discountActual + PriceFormat.parseMoney(ratioDiscount);
                    } else {
                        discountActual = discountActual + discountDOBean.getCouponAmount();
                    }
                }
            }
            // The second pass builds discountDeposit only from records with use-order status 3
            // while the order status is 3 or more.
            for (int i = 0; i < discountList.size(); i++) {
                OrderListEntity.UserDiscountRecordDOListBean bean = discountList.get(i);
                int useStatus = bean.getUseStatus();
                OrderListEntity.UserDiscountRecordDOListBean.DiscountDOBean discountDOBean = bean.getDiscountDO();
                // couponType stays 3 once any record has type 3; otherwise it keeps the type of
                // the last record in the list, and the cap after the loop reads it.
                if (couponType != 3) {
                    couponType = discountDOBean.getCouponType();
                }
                int useOrderStatus = bean.getUseOrderStatus();
                if (useOrderStatus == 3 && order.getStatus() >= 3) {

                    // For a ratio coupon the base is money minus deposit when the first pass found
                    // a discount, otherwise the full money. Example: money 2000, deposit 500,
                    // discount 90 gives 1500 - 1350 = 150 in the first case and 2000 - 1800 = 200
                    // in the second.
                    if (discountDOBean.getCouponType() == 2) {//比例
                        if (discountActual > 0) {
                            if (order.getMoney() < order.getDeposit()) {
                                discountDeposit = 0;
                            } else {
                                double goodsLessDeposit = order.getMoney() - order.getDeposit();
                                double ratio = (discountDOBean.getCouponDiscount()) / 100d;
                                double ratioDiscount = goodsLessDeposit - (order.getMoney() - order.getDeposit()) * ratio;
                                discountDeposit = discountDeposit + PriceFormat.parseMoney(ratioDiscount);
                            }
                        } else {
                            double goodsTotal = order.getMoney();
                            double ratio = (discountDOBean.getCouponDiscount()) / 100d;
                            double ratioDiscount = goodsTotal - (order.getMoney()) * ratio;
                            discountDeposit = discountDeposit + PriceFormat.parseMoney(ratioDiscount);
                        }

                        // The completion discount may not exceed the goods total minus the
                        // deposit, and is none when the goods total is below the deposit.
                        if (discountDeposit > Math.max(0, order.getMoney() - order.getDeposit())) {
                            discountDeposit = Math.max(0, order.getMoney() - order.getDeposit());
                        }
                    } else if (discountDOBean.getCouponType() == 1) {//定值
                        if (order.getMoney() < order.getDeposit()) {
                            discountDeposit = 0;
                        } else {
                            discountDeposit = discountDeposit + discountDOBean.getCouponAmount();
                            if (discountDeposit > (order.getMoney() - order.getDeposit())) {
                                discountDeposit = order.getMoney() - order.getDeposit();
                            }
                        }
                    } else if (discountDOBean.getCouponType() == 3) {
                        // A type-3 amount is added uncapped here; its limit is applied after the
                        // loop.
                        discountDeposit = discountDeposit + discountDOBean.getCouponAmount();
                    }
                }
            }

        }
        // The type-3 cap is freight plus work money when money is below the deposit; otherwise it
        // is money plus freight plus work money minus the deposit. Example: 2000 + 50 + 100 - 500
        // caps discountDeposit at 1650.
        if (couponType == 3) {
            double myMoneyAmount = order.getMoney() + order.freight + order.getWorkMoney();
            if (order.getMoney() < order.getDeposit()) {
                if ((order.freight + order.getWorkMoney()) < discountDeposit) {
                    discountDeposit = order.freight + order.getWorkMoney();
                }
            } else {
                if (myMoneyAmount - order.getDeposit() < discountDeposit) {
                    discountDeposit = myMoneyAmount - order.getDeposit();
                }
            }
        }


        // The first-pass discount counts at most the deposit: deposit 500 with discountActual 600
        // gives 500, and this is added to discountDeposit.
        double favorable;
        if (order.getDeposit() < discountActual) {
            favorable = order.getDeposit();
        } else {
            favorable = discountActual;
        }
        discountMoney = favorable + discountDeposit;


        // Due is goods money plus work money plus paid fee entries minus the total discount plus
        // freight. Example: 2000 + 100 + 30 - 650 + 50 = 1530. When money is below the deposit,
        // the deposit replaces money in that sum.
        double money = order.getMoney() + order.getWorkMoney() + workMoneyPaid;
        double amountDue = PriceFormat.parseMoney(money - discountMoney + order.freight);
        if (order.getMoney() < order.getDeposit()) {
            double depositBase = order.getDeposit() + order.getWorkMoney() + workMoneyPaid;
            amountDue = PriceFormat.parseMoney(depositBase - discountMoney + order.freight);
        }
        // Commission type 2 subtracts points: getInternalPoint for a current user of type 9 or 14
        // with authentication 1, otherwise getOrderPoint, including when no current user exists.
        if(order.getCommissionType()==2){
            if(UserDataHelper.getCurrentUser()!=null&&(UserDataHelper.getCurrentUser().getType()==9||UserDataHelper.getCurrentUser().getType()==14)&&UserDataHelper.getCurrentUser().getAuthentication()==1){
                amountDue = PriceFormat.parseMoney(amountDue - order.getInternalPoint());
            }else{
                amountDue = PriceFormat.parseMoney(amountDue - order.getOrderPoint());
            }
        }

        // Deposit minus the total discount, shown as the payable value for statuses 0, 1, 2 and
        // 15.
        double yingxin = order.getDeposit() - discountMoney;
        yingxin = PriceFormat.parseMoney(yingxin);
        tvDiscountMoney.setText(String.format("折扣：-¥%1$s", discountMoney));

        // A negative status shows "0.00". Statuses 0, 1, 2 and 15 show yingxin with the deposit
        // suffix, or a bare 0 when yingxin is negative. Any other status shows amountDue, clamped
        // at 0.
        tvActualMoney.setText(String.format("实付款：¥%1$s", stateOrder >= 0 ? (stateOrder == 0 || stateOrder == 1 || stateOrder == 2 || stateOrder == 15) ? yingxin < 0 ? 0 : yingxin + "（上门量尺定金）" : (amountDue < 0 ? 0 : amountDue) : "0.00"));


        //订单号
        tvOrderNumber.setText(String.format("订单编号：%1$s", order.getCode()));
//     0余额  1微信  2支付宝 3微信代付 5支付宝代付

//        付款方式
        int payType = order.getPayType();
        // Codes outside the listed five, including 4, show the "other" label.
        tvPayType.setText(String.format("付款方式：%1$s", (payType == 0) ? "余额" : (payType == 1) ? "微信" : (payType == 2) ? "支付宝" : (payType == 3) ? "微信代付" : (payType == 5) ? "支付宝代付" : "其它"));
//        创建时间
        tvCreateTime.setText(String.format("创建时间：%1$s", DateDbModule.formatDateTimeSeconds(order.getCreateTime())));
//        交易时间

        if (order.getStatus() == -1) {
            tvDealTime.setVisibility(View.GONE);
        }
        tvDealTime.setText(String.format("成交时间：%1$s", DateDbModule.formatDateTimeSeconds(order.getPayTime())));

        tv_beizhu.setText(String.format("备注：%1$s", order.getMemo()));

        // Only userType 1 changes these buttons: cancel-measure for status 0 or 1, cancel-order
        // for 2, and invoice for 10 or 12 unless getIsBill() is 1. Other user types keep the
        // layout visibility.
        if (userType == 1) {
//        取消 量尺单
            tvCancelMeasure.setVisibility((stateOrder == 0 || stateOrder == 1) ? View.VISIBLE : View.GONE);
            tvCancelOrder.setVisibility((stateOrder == 2 ? View.VISIBLE : View.GONE));
            tvOrderInvoice.setVisibility(((stateOrder == 10 || stateOrder == 12) && order.getIsBill() != 1) ? View.VISIBLE : View.GONE);

        }
    }


    @Override
    protected OrderPresenter createPresenter() {
        // A goods row's refund button: while a refund runs (showOrderInfo) it opens the copy
        // detail screen, otherwise (displayOrder) it asks for the refundable amount first.
        return new OrderPresenter(context, new EmptyOrderListView() {
            @Override
            public void showOrderInfo(OrderListEntity orderListEntity) {
                openCopyDetail(OrderDetailFragment.this, orderListEntity);
            }

            @Override
            public void displayOrder(OrderListEntity orderListEntity) {
                submitOrderAction(OrderDetailFragment.this, orderListEntity);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder comes from the base class; it is released after the superclass tears the view
        // down.
        unbinder.unbind();
    }

    /**
     * args must carry the "order_info" parcelable and the "user_type" int read in initViews.
     */
    public static OrderDetailFragment newInstance(Bundle args) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.tv_cancel_measure, R.id.tv_order_invoice, R.id.tv_cancel_order, R.id.tv_copy, R.id.iv_boda, R.id.iv_boda1, R.id.iv_daohang, R.id.ll_customer_service, R.id.ll_repeal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_boda:
                // ACTION_DIAL only pre-fills the dialer, so no call is placed without the user.
                Intent buyerDial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + order.getPhone()));
                startActivity(buyerDial);
                break;
            case R.id.iv_boda1:
                Intent contactDial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + order.getLinkPhone()));
                startActivity(contactDial);
                break;
            case R.id.iv_daohang:
                // Builds the same concatenated address as the address row, then hands it to the
                // two sheet listeners with codes 4 and 3.
                String address = String.format("%1$s%2$s%3$s%4$s", order.getProvinceName(), order.getCityName(), order.getAreaName(), order.getAddress());
                ActionSheetDialog actionSheetDialog = new ActionSheetDialog(context);
                actionSheetDialog.build();
                actionSheetDialog.addSheetItem("百度地图", "#333333", new GoodsClickListener(this, address, 4));
                actionSheetDialog.addSheetItem("高德地图", "#333333", new LabelClickListener(this, address, 3));
                actionSheetDialog.setCanceledOnTouchOutside(false);
                actionSheetDialog.show();
                break;
            case R.id.tv_cancel_measure:
                //取消量尺单
                if (true) {
                    // Opens the cancel screen with type 1; openCancelMeasure opens the same screen
                    // with type 2.
                    Bundle cancelMeasureArgs = new Bundle();
                    cancelMeasureArgs.putParcelable("order_info", order);
                    cancelMeasureArgs.putInt("type", 1);
                    start(CancelMeasureFragment.newInstance(cancelMeasureArgs));
                }
                break;
            case R.id.tv_order_invoice:
                //申请发票
                Bundle args = new Bundle();
                args.putParcelable("order_info", order);
                OrderInvoiceFragment orderInvoiceFragment = new OrderInvoiceFragment();
                orderInvoiceFragment.setArguments(args);
                start(orderInvoiceFragment);
                break;
            case R.id.tv_cancel_order:
                //                取消订单
                if (true) {
                    // A null negative listener only closes the dialog; confirming goes through
                    // FragmentPopClickListener with code 1.
                    AlertDialog2 dialog = new AlertDialog2(context);
                    dialog.createDialog();
                    dialog.setTitle("提示");
                    dialog.setMessage("您的订单已完成量尺，取消量尺不予退还订金，确认取消订单？");
                    dialog.setNegativeButton(getString(R.string.cancel), null);
                    dialog.setPositiveButton(getString(R.string.confirm), new FragmentPopClickListener(this, 1));
                    dialog.show();
                }

                break;
            case R.id.tv_copy:


                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // substring(5) drops the five-character prefix written into tvOrderNumber, so
                // "订单编号：A123" copies "A123"; changing that prefix changes what is copied.
                ClipData myClip = ClipData.newPlainText("Label", tvOrderNumber.getText().toString().substring(5));
                clipboard.setPrimaryClip(myClip);
                UiHelper.showToast(context, "复制成功");

                break;
            case R.id.ll_customer_service:
                // KeFuFragment is started as an activity class through an explicit Intent, and the
                // host's loading indicator is then dismissed.
                startActivity(new Intent(context, KeFuFragment.class));
                activity.dismissLoading();
                break;

            case R.id.ll_repeal:
                // This confirmation has no title or message and uses the same pop listener code as
                // cancel-order.
                AlertDialog2 dialog = new AlertDialog2(activity);
                dialog.createDialog();
                dialog.setPositiveButton("确定",
                        new FragmentPopClickListener(this, 1));
                dialog.setNegativeButton(getString(R.string.cancel), null);
                dialog.show();
                break;

        }
    }


    /**
     * Pushes OrderDetailFragment_copy with the order delivered by the presenter and this
     * fragment's userType, using the same argument keys initViews reads.
     */
    static void openCopyDetail(OrderDetailFragment detailFragment, OrderListEntity order) {
        Bundle args = new Bundle();
        args.putParcelable("order_info", order);
        args.putInt("user_type", detailFragment.userType);
        OrderDetailFragment_copy orderDetailFragment = new OrderDetailFragment_copy();
        orderDetailFragment.setArguments(args);
        detailFragment.start(orderDetailFragment);
    }


    /**
     * Writes one "comment ¥money" line per entry, with newlines only between entries; two entries
     * give "A ¥50\nB ¥30", and an empty list gives empty text.
     */
    private void showWorkMoney(List<TabModelsBean> tabModelsBeans1, TextView tvWorkerMoney) {
        StringBuilder result_str = new StringBuilder();
        for (int i = 0; i < tabModelsBeans1.size(); i++) {
            TabModelsBean result = tabModelsBeans1.get(i);
            result_str.append(result.getWorkMoneyComment()).append(" ").append("¥").append(result.getMoney()).append(i == tabModelsBeans1.size() - 1 ? "" : "\n");
        }
        tvWorkerMoney.setText(result_str.toString());
    }


    /**
     * 高德地图导航
     *
     * @param address   目的地地址
     * @param itemIndex 未使用
     */
    public static void navigateByAmap(OrderDetailFragment orderDetailFragment, String address, int itemIndex) {
        // Checks whether the navigation app's package is installed and shows a toast when it is
        // not; itemIndex is not read.
        boolean isInstalled = AppInstallChecker.isInstalled(orderDetailFragment.context, "com.autonavi.minimap");
        if (!isInstalled) {
            UiHelper.showToast(orderDetailFragment.context, "高德地图未安装");
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The address is URI-encoded into the route-planning link as the destination.
            intent.setData(Uri.parse("amapuri://route/plan/?&dname=" + Uri.encode(address) + "&dev=0&t=0"));
            orderDetailFragment.context.startActivity(intent);
        }

    }


    /**
     * 百度地图导航
     *
     * @param address   目的地地址
     * @param itemIndex 未使用
     */
    public static void navigateByBaidu(OrderDetailFragment orderDetailFragment, String address, int itemIndex) {
        // Same install check as navigateByAmap, but against the other map package.
        boolean isInstalled = AppInstallChecker.isInstalled(orderDetailFragment.context, "com.baidu.BaiduMap");
        if (!isInstalled) {
            UiHelper.showToast(orderDetailFragment.context, "百度地图未安装");
        } else {
            Intent intent = new Intent();
            // The destination is URI-encoded, and driving mode is requested.
            intent.setData(Uri.parse("baidumap://map/direction?destination=" + Uri.encode(address) + "&mode=driving"));
            orderDetailFragment.context.startActivity(intent);
        }

    }


    static void submitOrderAction(OrderDetailFragment detailFragment, OrderListEntity order) {
        // The order id comes from the fragment's own order; the order passed in only goes to
        // OrderDetailRefundObserver, which handles the response.
        ApiClient.getApiService().submitOrder(UserPrefs.getInstance().getUserId(), detailFragment.order.getId())
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new OrderDetailRefundObserver(detailFragment, order));
    }


    public static void requestOrderCancel(OrderDetailFragment detailFragment, View v) {
        // The order id is sent as a string with the current user id; OrderActionConsumer gets the
        // fragment and code 1 to handle the result.
        ApiClient.getApiService().cancelOrder(detailFragment.order.getId() + "", UserDataHelper.currentUserId())
                .compose(new IoSchedulerTransformer<>())
                .subscribe(new OrderActionConsumer(detailFragment, 1));
    }


    /**
     * 以 type=2 打开取消页面
     */
    public static void openCancelMeasure(OrderDetailFragment detailFragment, View v) {
        // Passes this fragment's order, with type 2, to the cancel screen.
        Bundle args = new Bundle();
        args.putParcelable("order_info", detailFragment.order);
        args.putInt("type", 2);
        detailFragment.start(CancelMeasureFragment.newInstance(args));
    }


    public static void onCancelRefundResult(OrderDetailFragment fragment, HttpResult httpResult) {
        // On success the fragment pops back off the stack; on failure it stays with a toast.
        if (httpResult.isSuccess()) {
            UiHelper.showToast(fragment.activity, "撤销退款成功");
            fragment.pop();
        } else {
            UiHelper.showToast(fragment.activity, "撤销退款失败");
        }
    }



}
