/*
 * Shows an order's payment screen, either the balance due after a deposit or, when the order
 * status is -1, the full payment, and then hands off to the pay screen. onLazyInitView reads the
 * order from the arguments and fills the address, goods, fee and discount rows. It derives the
 * deposit and balance discounts from the order's coupon records and writes the amount due into the
 * submit button text. Picking a coupon opens UseCouponFragment for result with request code 18,
 * and onFragmentResult recomputes the amount shown in the button. Submitting captures the content
 * view, then submitPayment parses the amount back out of the button text, pops this fragment and
 * starts OrderPayFragment.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.OrderGoodsAdapter_copy_order;
import com.garretro.hm.hmyouzhu.coupon.UseCouponFragment;
import com.garretro.hm.hmyouzhu.model.OrderGoodsEntity;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;
import com.garretro.hm.hmyouzhu.model.TabModelsBean;
import com.garretro.hm.hmyouzhu.ui.pay.OrderPayFragment;
import com.garretro.hm.hmyouzhu.widget.WrapHeightRecyclerView;

import util.ListUtils;
import app.toast.UiHelper;
import util.throttle.ClickThrottle;
import app.util3.PriceFormat;
import app.util3.UserDataHelper;
import app.util3.ViewShot;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * The view fields are bound by ButterKnife from the layout returned by getLayoutId. The submit
 * button's text is the only place the amount due is kept, and submitPayment reads it back from
 * there, so every path that changes the amount must rewrite the button.
 */
public class OrderFinalPayMentFragment extends BaseFragment {
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.tv_user_name)
    TextView userName;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.tv_user_address)
    TextView tv_user_address;
    @BindView(R.id.recyclerView)
    WrapHeightRecyclerView recyclerView;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.account_paid)
    TextView account_paid;
    @BindView(R.id.item_content)
    LinearLayout item_content;

    @BindView(R.id.price_total)
    TextView price_total;
    @BindView(R.id.discount)
    TextView discount;
    @BindView(R.id.discount_wekuan)
    TextView discount_wekuan;
    @BindView(R.id.next_total)
    TextView next_total;
    @BindView(R.id.freight)
    TextView freight;
    @BindView(R.id.other_money)
    TextView ll_other_pay;
    @BindView(R.id.tv_dingjing)
    TextView tv_dingjing;
    @BindView(R.id.ll_select_coupon)
    LinearLayout ll_select_coupon;
    @BindView(R.id.tv_select_coupon)
    TextView tv_select_coupon;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.tv_orderPoint)
    TextView tv_orderPoint;

    /**
     * The order passed in under the key OrderListEntity. When extra-fee entries exist,
     * onLazyInitView overwrites its work money with their sum, so every later total and the coupon
     * picker use that sum.
     */
    OrderListEntity orderEntity;

    /**
     * Id of the coupon picked in UseCouponFragment. It is sent back to the picker as couponId and
     * joined onto couponIds on submit.
     */
    private String couponId = "";
    /**
     * Value of the picked coupon after onFragmentResult caps it to what is left to pay and floors
     * it at 0.
     */
    private double selectedCouponMoney = 0;//选中代金券的金额
    /**
     * Type of the picked coupon. Type 3 may also cover work money and freight, while other types
     * only cover the goods balance.
     */
    private int couponType;
    /**
     * Comma-joined ids of the coupons already recorded on the order, built in onLazyInitView.
     */
    private String couponIds="";
    /**
     * Shared by all instances; each instance adds itself in onLazyInitView.
     */
    public static ArrayList<BaseFragment> fragments=new ArrayList<>();

    /**
     * 截取订单内容视图
     */
    public static String animateContentIn(OrderFinalPayMentFragment fragment, Integer type) {
        // Captures ll_content through ViewShot with an OrderPaymentHandler for this fragment. The
        // empty string returned is what the Rx chain in onViewClicked passes on as image.
        ViewShot.captureView(fragment.ll_content, new OrderPaymentHandler(fragment, 1));
        return "";

    }

    /**
     * 提交订单支付
     *
     * @param fragment
     * @param image
     */
    public static void submitPayment(OrderFinalPayMentFragment fragment, String image) {
        double real = PriceFormat.parseMoney((fragment.orderEntity.getMoney() + fragment.orderEntity.getWorkMoney() + fragment.orderEntity.freight) - (fragment.selectedCouponMoney) - (fragment.couponDiscountAmount) - fragment.orderEntity.getDeposit());
        if (fragment.couponType != 3) {
            if (fragment.orderEntity.getMoney() < fragment.orderEntity.getDeposit()) {
                real = fragment.orderEntity.getWorkMoney() + fragment.orderEntity.freight;
            }
        }

        // The button text is payLabel, which is two characters, followed by a full-width colon and
        // ¥. Dropping the first four characters therefore leaves the formatted amount: 尾款：¥12.50
        // gives 12.50. Changing payLabel's length or the button format breaks this parse.
        double payMoney = Double.parseDouble(fragment.btn_submit.getText().toString().substring(4));
        Bundle bundle = new Bundle();
        bundle.putDouble("pay_money", payMoney);
        bundle.putParcelable("order_data", fragment.orderEntity);
        bundle.putInt("order_id", fragment.orderEntity.getId());
        bundle.putBoolean("from_list", true);
        bundle.putInt("process", fragment.orderEntity.getProcess());
        // Status -1 means the order is paid in full here rather than as a balance, so the pay
        // screen gets type -1 instead of 4.
        if (fragment.orderEntity.getStatus() == -1) {
            bundle.putInt("type", -1);
        } else {
            bundle.putInt("type", 4);
        }
        //积分支付的积分数量
        double point;
        point = fragment.orderEntity.getOrderPoint();
        // Points default to the order's orderPoint. An authenticated user (authentication 1) of
        // type 9 or 14 pays with internalPoint instead.
        if(UserDataHelper.getCurrentUser()!=null && UserDataHelper.getCurrentUser().getAuthentication() == 1){
            if(UserDataHelper.getCurrentUser().getType() == 9
                    || UserDataHelper.getCurrentUser().getType() == 14){//用内部返佣
                point =fragment.orderEntity.getInternalPoint();
            }
        }

        bundle.putInt("finalpayment", 1);
        bundle.putString("point", "" + point);
        // Coupon ids already attached to the order (comma-separated) are joined to the newly
        // picked id with a comma between them.
        bundle.putString("couponId", TextUtils.isEmpty(fragment.couponIds) || TextUtils.isEmpty(fragment.couponId)
                ? fragment.couponIds + fragment.couponId : fragment.couponIds + "," + fragment.couponId);
        BaseFragment toFragment = null;
        toFragment = OrderPayFragment.newInstance(bundle);
        // Popping this one and then starting the pay screen from the one below means Back from
        // payment does not return here.
        fragment.activity.pop();
        fragment.activity.start(toFragment);
    }


    /**
     * Arguments must carry the order under OrderListEntity; without it, onLazyInitView stops after
     * wiring the title bar's left action.
     */
    public static OrderFinalPayMentFragment newInstance(Bundle bundle) {
        OrderFinalPayMentFragment fragment = new OrderFinalPayMentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Discount on the balance, summed from coupon records with useOrderStatus 3, then capped or
     * zeroed in onLazyInitView.
     */
    double couponDiscountAmount=0;//尾款折扣
    /**
     * Discount on the deposit, summed from coupon records with useOrderStatus 0 and capped at the
     * deposit.
     */
    double depositDiscount=0;//定金折扣
    /**
     * 支付方式字段   尾款 或 付款
     */
    private String payLabel="尾款";
    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        //接收选中代金券
        if (requestCode == 18 && data != null) {
            // Request code 18 is the one onViewClicked passes to startForResult for
            // UseCouponFragment. Its result supplies couponId, money and couponType.
            couponId = data.getString("couponId");
            selectedCouponMoney = data.getDouble("money");
            couponType=data.getInt("couponType");
            //当代金券金额大于支付金额时，只能抵扣到 0
            if (couponType != 3) {
                // Coupons that are not type 3 only cover the goods balance. With money 100,
                // deposit 30 and a coupon worth 80, the value is capped at 70.
                if ((orderEntity.getMoney()-orderEntity.getDeposit()) < selectedCouponMoney) {
                    selectedCouponMoney = orderEntity.getMoney()-orderEntity.getDeposit();
                }
            }
            // Type 3 coupons can cover work money and freight too. When the deposit exceeds the
            // goods money, only work money plus freight remains for them to cover.
            if (couponType == 3) {
                if (orderEntity.getMoney()<orderEntity.getDeposit()) {
                    if ((orderEntity.getWorkMoney()+orderEntity.freight) < selectedCouponMoney) {
                        selectedCouponMoney = orderEntity.getWorkMoney()+orderEntity.freight;
                    }
                }
                else{
                    double real=(orderEntity.getMoney()+orderEntity.getWorkMoney()  + orderEntity.freight)-orderEntity.getDeposit();
                    if ((real) < selectedCouponMoney) {
                        selectedCouponMoney = real;
                    }
                }
            }else{
                // Other coupon types have nothing left to discount once the deposit exceeds the
                // goods money, so their value drops to 0.
                if (orderEntity.getMoney()<orderEntity.getDeposit()) {
                    selectedCouponMoney=0;
                }
            }

            if(selectedCouponMoney<0){
                selectedCouponMoney=0;
            }
            // The base balance is goods plus work money plus freight, minus the order's coupon
            // money and the deposit. With money 100, work money 10, freight 5, coupon money 0 and
            // deposit 30, real is 85, and a capped coupon of 70 leaves 15.
            double real=orderEntity.getMoney()+orderEntity.getWorkMoney()-(orderEntity.getCouponMoney())-orderEntity.getDeposit()+orderEntity.freight;
            double amountDue=real-selectedCouponMoney;
            if(orderEntity.getMoney()<orderEntity.getDeposit()){
                if (couponType == 3) {
                    amountDue =(orderEntity.getWorkMoney()+orderEntity.freight)-selectedCouponMoney;
                }
            }

            // When the deposit exceeds the goods money, a coupon that is not type 3 leaves the
            // amount due unchanged at work money plus freight.
            if(couponType!=3){
                if (orderEntity.getMoney()<orderEntity.getDeposit()) {
                    amountDue =orderEntity.getWorkMoney()+orderEntity.freight;
                }
            }

            //当没有选择代金券时的显示内容
            if(selectedCouponMoney==0&&couponId.isEmpty()){
                // The picker row goes back to its hint only when the value is 0 and no id came
                // back.
                tv_select_coupon.setText("");
                tv_select_coupon.setHint("选择可用优惠券");
                tv_select_coupon.setTextColor(Color.parseColor("#ff858585"));
            }else{
                tv_select_coupon.setText(PriceFormat.formatYuan(selectedCouponMoney));
                tv_select_coupon.setTextColor(Color.parseColor("#FF4F4F"));
            }

            // The amount is floored at 0 before it is written into the button, where submitPayment
            // later reads it.
            amountDue=amountDue<0?0:amountDue;
            btn_submit.setText(String.format(payLabel + "：¥%1$s",
                    PriceFormat.formatMoney(amountDue)));
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // The arguments come from newInstance. The order is read before the null check so that the
        // title bar's left action is wired even when no order was passed.
        Bundle bundle = getArguments();
        fragments.add(this);
        orderEntity = bundle.getParcelable("OrderListEntity");
        titleBar.setLeftLayoutClickListener(new OrderClickDispatcher(this, 4));
        if (orderEntity == null) return;
        //处理付款详情的内容
        userName.setText(orderEntity.getUserName());
        tv_user_phone.setText(orderEntity.getPhone());
        String address = String.format("%1$s%2$s%3$s%4$s", orderEntity.getProvinceName(), orderEntity.getCityName(), orderEntity.getAreaName(), orderEntity.getAddress());
        tv_user_address.setText(address);
        List<OrderGoodsEntity> goodsList = orderEntity.getList();
        //列表
        if (orderEntity.getType() == 4) {
            // Orders of type 4 list their small orders through the adapter. Every other type
            // inflates one row per goods entry into item_content.
            OrderGoodsAdapter_copy_order OrderGoodsAdapter_copy_order = new OrderGoodsAdapter_copy_order(context,
                    orderEntity.getSmallOrder(), R.layout.recycler_item_order_car_root_copy_order,
                    null, orderEntity, false, "final");
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(OrderGoodsAdapter_copy_order);
        } else if (goodsList != null) {
            for (int i = 0; i < goodsList.size(); i++) {
                OrderGoodsEntity goodsEntity = goodsList.get(i);
                @SuppressLint("InflateParams") View itemView = getLayoutInflater().inflate(R.layout.recycler_item_order_goods, null);
                ImageView ivGoodsAvatar = itemView.findViewById(R.id.iv_goods_avatar);
                TextView tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
                TextView tvGoodsSpec = itemView.findViewById(R.id.tv_goods_spec);
                TextView tvGoodsPrice = itemView.findViewById(R.id.tv_goods_price);
                TextView tvGoodsAmount = itemView.findViewById(R.id.tv_goods_amount);

                //总计和小计
                TextView tvReporter = itemView.findViewById(R.id.tv_rp_total);
                // tvReporter, found by tv_rp_total, gets the item count, and tvRpTotal, found by
                // tv_reporter, gets the subtotal.
                TextView tvRpTotal = itemView.findViewById(R.id.tv_reporter);
                tvReporter.setText("共计" + PriceFormat.formatPlain(goodsEntity.getNum()) + "件商品");
                // The subtotal is quantity times unit price, rounded to two places: 3 items at
                // 19.99 show ¥59.97.
                tvRpTotal.setText("小计: " + String.format("¥%.2f", PriceFormat.roundTwoDecimals(goodsEntity.getNum() * goodsEntity.getPrice())));

                tvGoodsName.setText(goodsEntity.getGoodsName());
                tvGoodsSpec.setText(goodsEntity.getSkuName());
                tvGoodsPrice.setText("￥ " + goodsEntity.getPrice());
                tvGoodsAmount.setText("数量：" + goodsEntity.getNum());
                UiHelper.loadBitmapImage(context, ivGoodsAvatar, goodsEntity.getGoodsImage(), R.drawable.icon_placeholder);
                item_content.addView(itemView);
            }
        }

        //商品总价
        price_total.setText("商品总价：" + orderEntity.getMoney());


        //处理额外费用
        List<TabModelsBean> list = orderEntity.getTabModels();
        // Extra-fee entries are listed one per line with tab indentation. Their sum replaces the
        // order's work money, which all later totals and the coupon picker use.
        if (ListUtils.isNotEmpty(list)) {
            double totalMoney=0;
            StringBuilder sb = new StringBuilder("额外费用：");
            for (int i = 0; i < list.size(); i++) {
                TabModelsBean item = list.get(i);

                sb.append(item.getWorkMoneyComment()).append(" ")
                        .append("¥").append(item.getMoney()).append(i == list.size() - 1 ? "" : "\n\t\t\t\t\t\t\t");
                totalMoney+=item.getMoney();
            }
            orderEntity.setWorkMoney(totalMoney);
            ll_other_pay.setText(sb.toString());
        } else {
            ll_other_pay.setText(String.format("额外费用：¥%1$s", orderEntity.getWorkMoney()));
        }


        //代金券详情
        List<OrderListEntity.UserDiscountRecordDOListBean> userCoupons = orderEntity.getUserDiscountRecordDOList();
        // noCoupons ends up reflecting only the last record with useOrderStatus 3. It is true if
        // there is no such record or that record has useStatus 4, and when it is false the coupon
        // picker row is hidden.
        boolean noCoupons = true;
        // This local couponType shadows the field. It holds the type of the last coupon with
        // useOrderStatus 3 and chooses which cap applies below.
        int couponType=0;
        if (userCoupons != null) {
            // The first pass sums the deposit discount from records with useOrderStatus 0. For
            // status -1 orders it also collects the ids of records with useOrderStatus 3 or 0
            // whose useStatus is not 4.
            for (int i = 0; i < userCoupons.size(); i++) {
                OrderListEntity.UserDiscountRecordDOListBean couponItem = userCoupons.get(i);
                int itemStatus = couponItem.getUseStatus();
                OrderListEntity.UserDiscountRecordDOListBean.DiscountDOBean discountItem = couponItem.getDiscountDO();

                int orderStatus = couponItem.getUseOrderStatus();
                if(orderStatus==3){
                    if (itemStatus != 4 && orderEntity.getStatus()==-1) {
                        if(TextUtils.isEmpty(couponIds)){
                            couponIds = couponIds + couponItem.getIdX();
                        }else{
                            couponIds = couponIds +  ","+couponItem.getIdX();
                        }
                    }
                }else if(orderStatus==0){
                    if(discountItem.getCouponType()==2){
                        // Type 2 coupons are percentages, where couponDiscount is the percent
                        // still paid. A deposit of 50 with couponDiscount 80 gives 50 - 40 = 10
                        // off. Other types add their fixed couponAmount.
                        depositDiscount+=PriceFormat.parseMoney(orderEntity.getDeposit()-orderEntity.getDeposit()*(discountItem.getCouponDiscount()/100.0));
                    }else{
                        depositDiscount +=discountItem.getCouponAmount();
                    }
                    if (itemStatus != 4 && orderEntity.getStatus()==-1) {
                        if(TextUtils.isEmpty(couponIds)){
                            couponIds = couponIds + couponItem.getIdX();
                        }else{
                            couponIds = couponIds +  ","+couponItem.getIdX();
                        }
                    }
                }
            }

            // The second pass sums the balance discount from records with useOrderStatus 3. For
            // orders not at status -1 it also collects their ids.
            for (int i = 0; i < userCoupons.size(); i++) {
                OrderListEntity.UserDiscountRecordDOListBean couponItem = userCoupons.get(i);
                int itemStatus = couponItem.getUseStatus();
                OrderListEntity.UserDiscountRecordDOListBean.DiscountDOBean discountItem = couponItem.getDiscountDO();
                int orderStatus = couponItem.getUseOrderStatus();

                if (orderStatus == 3) {
                    couponType=discountItem.getCouponType();
                    if (discountItem.getCouponType() == 2) {
                        if (depositDiscount > 0) {
                            // When a deposit discount exists, the percentage applies to goods
                            // money minus the deposit; otherwise it applies to all the goods
                            // money. With money 200, deposit 50 and couponDiscount 90, the
                            // discount is 150 - 135 = 15.
                            couponDiscountAmount =couponDiscountAmount+PriceFormat.parseMoney((orderEntity.getMoney()-orderEntity.getDeposit()) -((orderEntity.getMoney()-orderEntity.getDeposit())*(discountItem.getCouponDiscount()/100.0)));
                        } else {
                            couponDiscountAmount =couponDiscountAmount+PriceFormat.parseMoney(orderEntity.getMoney() - (orderEntity.getMoney() * (discountItem.getCouponDiscount()/100.0)));
                        }
                    } else {
                        couponDiscountAmount += discountItem.getCouponAmount();
                    }

                    if (itemStatus == 4) {
                        noCoupons = true;
                    } else {
                        if(orderEntity.getStatus()==-1){
                            // Collected in the first pass.
                        }else if(TextUtils.isEmpty(couponIds)){
                            couponIds = couponIds + couponItem.getIdX();
                        }else{
                            couponIds = couponIds +  ","+couponItem.getIdX();
                        }
                        noCoupons = false;
                    }
                }
            }
        }
        // When the deposit exceeds the goods money there is no goods balance, so the balance
        // discount is dropped.
        if(orderEntity.getMoney()<orderEntity.getDeposit()){
            couponDiscountAmount=0;
        }
        //定金折扣
        if(orderEntity.getDeposit()<depositDiscount){
            // The deposit discount can never exceed the deposit itself.
            depositDiscount=orderEntity.getDeposit();
        }
        discount.setText("定金折扣：-¥"+depositDiscount);

        //折扣券处理
        if(couponType!=3){
            // The balance discount is capped at goods money minus deposit for coupons that are not
            // type 3, and at goods plus work money plus freight minus deposit for type 3.
            if ((orderEntity.getMoney()-orderEntity.getDeposit()) < couponDiscountAmount) {
                couponDiscountAmount = PriceFormat.parseMoney(orderEntity.getMoney() - orderEntity.getDeposit());
            }
        }else{
            if ((orderEntity.getMoney()+orderEntity.getWorkMoney()+ orderEntity.freight)-orderEntity.getDeposit() < couponDiscountAmount) {
                couponDiscountAmount = PriceFormat.parseMoney((orderEntity.getMoney() + orderEntity.getWorkMoney() + orderEntity.freight) - orderEntity.getDeposit());
            }
        }
        // A zero or negative discount hides its row and is reset to 0, so the button sums below do
        // not subtract it.
        if (couponDiscountAmount <= 0) {
            discount_wekuan.setVisibility(View.GONE);
            couponDiscountAmount=0;
        }
        discount_wekuan.setText("尾款折扣：-¥" + couponDiscountAmount);
        freight.setText("运费：¥" + orderEntity.freight);

        //总计
        double next_total_text= orderEntity.getMoney()+orderEntity.getWorkMoney()+orderEntity.freight;
        // real starts as the full order total. For balance orders whose deposit exceeds the goods
        // money it becomes work money plus freight plus deposit, so subtracting the deposit later
        // leaves just work money and freight.
        double real=next_total_text;
        if(orderEntity.getStatus()!=-1){
            if(orderEntity.getMoney()<orderEntity.getDeposit()){
                real=(orderEntity.getWorkMoney()+orderEntity.freight)+orderEntity.getDeposit();
            }
        }
        if (!noCoupons) {
            ll_select_coupon.setVisibility(View.GONE);
        } else {
            ll_select_coupon.setVisibility(View.VISIBLE);
        }

        // Status -1 switches the screen to full payment. The coupon picker, extra-fee and paid
        // rows are hidden, the label becomes 付款, and the deposit rows are hidden when there is no
        // deposit.
        if (orderEntity.getStatus() == -1) {
            ll_select_coupon.setVisibility(View.GONE);
            ll_other_pay.setVisibility(View.GONE);
            account_paid.setVisibility(View.GONE);
            payLabel="付款";
            titleBar.setTitle("付款");
            discount_wekuan.setText("折扣：-¥" + couponDiscountAmount);
            //没有定金时隐藏定金相关显示
            if (orderEntity.getDeposit() <= 0) {
                tv_dingjing.setVisibility(View.GONE);
                discount.setVisibility(View.GONE);
            }
        }
        next_total.setText("总计：¥" + PriceFormat.formatMoney(real));
        tv_dingjing.setText("定金：¥" + PriceFormat.formatMoney(orderEntity.getDeposit()));
        account_paid.setText("实际支付：" + orderEntity.getPayDeposit());



        // User type 1 sees no points row. For other users, commissionType 2 shows internalPoint,
        // and in full payment without a deposit that amount is also taken off the price.
        if(UserDataHelper.getCurrentUser().getType()!= 1){
            tv_orderPoint.setVisibility(View.VISIBLE);
            if(orderEntity.getStatus()==-1){
                if(orderEntity.getDeposit()>0){
                    btn_submit.setText(String.format(payLabel +
                            "：¥%1$s", PriceFormat.formatMoney(Math.max(0, orderEntity.getDeposit()-couponDiscountAmount-depositDiscount))));
                }else{
                    if(orderEntity.getCommissionType()==2){
                        tv_orderPoint.setText("积分: "+orderEntity.getInternalPoint());
                        btn_submit.setText(String.format(payLabel +
                                "：¥%1$s", PriceFormat.formatMoney((real-couponDiscountAmount-orderEntity.getInternalPoint()))));
                    }else{
                        tv_orderPoint.setText("积分: 0");
                        btn_submit.setText(String.format(payLabel +
                                "：¥%1$s", PriceFormat.formatMoney((real-couponDiscountAmount))));
                    }
                }
            }else{//尾款
                // In the balance case the amount is total minus deposit minus balance discount,
                // floored at 0. With real 215, deposit 50 and a discount of 15, the button shows
                // 150.
                if((real-orderEntity.getDeposit()-couponDiscountAmount)<0){
                    real=0;
                }else{
                    real=real-orderEntity.getDeposit()-couponDiscountAmount;
                }
                if(orderEntity.getCommissionType()==2){
                        tv_orderPoint.setText("积分: "+orderEntity.getInternalPoint());
                        btn_submit.setText(String.format(payLabel +
                                "：¥%1$s", PriceFormat.formatMoney((real))));
                }else{
                    tv_orderPoint.setText("积分: 0");
                    btn_submit.setText(String.format(payLabel +
                            "：¥%1$s", PriceFormat.formatMoney((real))));
                }
            }

        }else{
            tv_orderPoint.setVisibility(View.GONE);
            // For user type 1, a full payment with a deposit charges the deposit minus both
            // discounts. Without a deposit and with commissionType 2, orderPoint rather than
            // internalPoint is subtracted; both results are floored at 0.
            if(orderEntity.getStatus()==-1){
                if(orderEntity.getDeposit()>0){
                    btn_submit.setText(String.format(payLabel +
                            "：¥%1$s", PriceFormat.formatMoney((orderEntity.getDeposit()-couponDiscountAmount-depositDiscount<0)?0:(orderEntity.getDeposit()-couponDiscountAmount-depositDiscount))));
                }else{
                    if(orderEntity.getCommissionType()==2){
                        btn_submit.setText(String.format(payLabel +
                                "：¥%1$s", PriceFormat.formatMoney((real-couponDiscountAmount-orderEntity.getOrderPoint()<0)?0:(real-couponDiscountAmount-orderEntity.getOrderPoint()))));
                    }else{
                        btn_submit.setText(String.format(payLabel +
                                "：¥%1$s", PriceFormat.formatMoney((real-couponDiscountAmount))));
                    }
                }

            }else{//尾款
                btn_submit.setText(String.format(payLabel +
                        "：¥%1$s", PriceFormat.formatMoney((real-orderEntity.getDeposit()-couponDiscountAmount<0)?0:(real-orderEntity.getDeposit()-couponDiscountAmount))));
            }
        }

        // In full-payment mode, users of type 3 or type 1 also lose the points row, even if the
        // branch above showed it.
        if(orderEntity.getStatus()==-1){
            if(UserDataHelper.getCurrentUser()!=null && UserDataHelper.getCurrentUser().getType() ==3
                    || UserDataHelper.getCurrentUser().getType() == 1){
                tv_orderPoint.setVisibility(View.GONE);//不显示积分
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_finalpay_mentfragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Brings back the submit button that the submit click hid, once this fragment becomes
        // visible again.
        if (btn_submit.getVisibility() == View.GONE) {
            btn_submit.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btn_submit, R.id.ll_select_coupon})
    public void onViewClicked(View view) {
        // Quick repeated taps on the same view id are ignored.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        switch (view.getId()) {
            case R.id.btn_submit:
                if (orderEntity == null) return;
                // Hiding the button blocks a second submit while the capture and hand-off run.
                btn_submit.setVisibility(View.GONE);
                // No scheduler is given, so this chain runs on the click thread: the capture runs
                // first, then submitPayment gets the returned string.
                Observable
                        .just(1)
                        .map(type -> animateContentIn(OrderFinalPayMentFragment.this, type))
                        .subscribe(image -> submitPayment(OrderFinalPayMentFragment.this, image));
                break;
            case R.id.ll_select_coupon:
                // This uses the same rule as onLazyInitView. The picker opens only when the last
                // record with useOrderStatus 3 is missing or has useStatus 4.
                boolean noCoupons = true;
                if(orderEntity!=null){
                    List<OrderListEntity.UserDiscountRecordDOListBean> userCoupons= orderEntity.getUserDiscountRecordDOList();
                    if(userCoupons!=null) {
                        for (int i = 0; i < userCoupons.size(); i++) {
                            OrderListEntity.UserDiscountRecordDOListBean couponItem = userCoupons.get(i);
                            int itemStatus = couponItem.getUseStatus();
                            couponItem.getDiscountDO();

                            int orderStatus = couponItem.getUseOrderStatus();
                            if(orderStatus==3){
                                if (itemStatus == 4) {
                                    noCoupons=true;
                                }else{
                                    noCoupons=false;
                                }
                            }
                        }
                    }
                }
                if(noCoupons){
                    Bundle bundle = new Bundle();
                    bundle.putString("couponId", couponId);
                    bundle.putInt("agencyid", orderEntity.getAgencyid());
                    bundle.putInt("pCategoryId", orderEntity.getpCategoryId());
                    orderEntity.getMoney();
                    orderEntity.getWorkMoney();
                    orderEntity.getCouponMoney();
                    orderEntity.getDeposit();
                    // The amounts go to the picker as strings, with work money under processFee.
                    // The type 2 flag and payDeposit go as typed values.
                    bundle.putString("money", orderEntity.getMoney() + "");
                    bundle.putString("freight",orderEntity.freight + "" );
                    bundle.putString("processFee",orderEntity.getWorkMoney() + "" );
                    bundle.putString("deposit", orderEntity.getDeposit() + "");
                    bundle.putInt("type",2);
                    bundle.putDouble("payDeposit", orderEntity.getPayDeposit());
                    bundle.putInt("orderId", orderEntity.getId());
                    // Request code 18 routes the chosen coupon back to onFragmentResult.
                    startForResult(UseCouponFragment.newInstance(bundle), 18);
                }
                break;
            default:
                break;
        }
    }

}
