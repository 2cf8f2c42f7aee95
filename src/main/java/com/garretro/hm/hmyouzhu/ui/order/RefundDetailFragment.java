/*
 * Shows one refund taken from the "order_refund" parcelable argument: status, times, amounts,
 * reason, codes, refund route and goods list. initTitleBar registers with EventBus and reads the
 * refund; initViews then fills every view from it. For status 31 only, initViews also shows a row
 * that asks to confirm revoking the request. onDestroyView releases the view bindings and
 * unregisters from EventBus, pairing with the register call.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.OrderGoodsAdapter;
import com.garretro.hm.hmyouzhu.model.OrderBackEntity;
import com.garretro.hm.hmyouzhu.model.OrderGoodsEntity;

import util.ListUtils;
import app.dialog.AlertDialog2;
import app.util3.DateDbModule;
import app.util3.PriceFormat;
import app.order.view.OrderFragmentClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RefundDetailFragment extends BaseFragment {
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.rv_order_goods)
    RecyclerView rvOrderGoods;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_return_money)
    TextView tvReturnMoney;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_refund_path)
    TextView tvRefundPath;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.ll_repeal)
    LinearLayout ll_repeal;
    OrderBackEntity refundOrder;
    public static final int  NO_VALUE = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_refund_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // refundOrder is assigned in initTitleBar, which runs first. This method relies on the
        // parcelable being present.
        int status = refundOrder.getStatus();
        // Status codes map to labels: 33 failed, 32 succeeded, 34 cancelled; any other value, 31
        // included, reads as under review.
        tvOrderStatus.setText(status == 33 ? "退款失败" : (status == 32 ? "退款成功" : (status == 34 ? "取消退款" : "审核中")));
        // getCreateTime is used as epoch milliseconds; the same value is formatted again, with
        // seconds, for the apply time below.
        tvRefundTime.setText(new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault())
                .format(new Date(refundOrder.getCreateTime())));
        tvReturnMoney.setText(String.format("¥%1$s", refundOrder.getReturnMoney()));

        // Only status 31, which shows the under-review label, offers the revoke row.
        if (refundOrder.getStatus() == 31) {
            ll_repeal.setVisibility(View.VISIBLE);
        } else {
            ll_repeal.setVisibility(View.GONE);
        }

        List<OrderGoodsEntity> goods = refundOrder.getList();
        // With a null or empty goods list no adapter is set and no total is computed.
        if (ListUtils.isNotEmpty(goods)) {
            refundOrder.getType();
            OrderGoodsAdapter goodsAdapter = new OrderGoodsAdapter(context, goods,  R.layout.recycler_item_order_goods);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvOrderGoods.setLayoutManager(linearLayoutManager);
            rvOrderGoods.setAdapter(goodsAdapter);

            // Sums each item's money, e.g. 12.5 and 7.5 give 20.0, formatted through PriceFormat;
            // the total view is then set GONE, so the text is filled but not shown.
            double price = 0;
            for (OrderGoodsEntity good : goods) {
                price += good.getMoney();
            }
            tvTotalMoney.setText(String.format("共含%1$s件商品  合计¥%2$s", goods.size(), PriceFormat.formatMoney(price)));
            tvTotalMoney.setVisibility(View.GONE);
        }

        tvRefundReason.setText(String.format("退款原因：%1$s", refundOrder.getContent()));
        tvRefundMoney.setText(String.format("退款金额：¥%1$s", refundOrder.getReturnMoney()));
        tvApplyTime.setText(String.format("申请时间：%1$s", DateDbModule.formatDateTimeSeconds(refundOrder.getCreateTime())));
        tvOrderCode.setText(String.format("订单编号: %1$s", refundOrder.getOrderCode()));
        tvOrderNumber.setText(String.format("退单编号：%1$s", refundOrder.getCode()));

        int type = refundOrder.getType();
        // Refund route: 0 balance, 1 WeChat, 2 Alipay; any other type shows as the original
        // payment method.
        tvRefundPath.setText(String.format("退回路径：%1$s", type == 0 ? "余额" : (type == 1 ? "微信" : (type == 2 ? "支付宝" : "同支付方式"))));

        // Tapping the revoke row asks for confirmation; the positive button goes to a dispatcher
        // built with this fragment, and the negative button has no listener.
        ll_repeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog2 alertDialog = new AlertDialog2(activity);
                alertDialog.createDialog();
                alertDialog.setTitle("提示");
                alertDialog.setMessage("是否撤销退款申请?");
                alertDialog.setPositiveButton("确定", new OrderClickDispatcher(RefundDetailFragment.this, 0));
                alertDialog.setNegativeButton(getString(R.string.cancel), null);
                alertDialog.show();
            }
        });
    }

    @Override
    protected void initTitleBar(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        // Registered here and unregistered in onDestroyView, so each view creation pairs with one
        // teardown.
        EventBus.getDefault().register(this);
        titleBar.setLeftLayoutClickListener(new OrderFragmentClickListener(this, 5));
        refundOrder = (OrderBackEntity) getArguments().getParcelable("order_refund");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void Event(String isFresh) {
    }
}
