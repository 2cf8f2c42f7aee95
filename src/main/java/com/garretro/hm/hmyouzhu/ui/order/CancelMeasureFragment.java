/*
 * Screen for cancelling a measurement order and requesting a refund of its deposit. initViews
 * reads the order and a type from the arguments, and initData, which relies on those values, fills
 * the goods list and the refund amount. Submitting sends the picked reason and the typed remark
 * through presenter.payOrder while a loading dialog shows. The view given to the presenter closes
 * that dialog, and on success it posts a refresh event and leaves the screen.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.OrderDetailGoodsAdapter;
import com.garretro.hm.hmyouzhu.adapter.OrderGoodsAdapter_copy;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.OrderEntityListDetail;
import com.garretro.hm.hmyouzhu.model.OrderGoodsEntity;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.order.view.EmptyOrderListView;

import picker.AddressPickerBuilder;

import app.util.AppUtils;
import app.util3.UserDataHelper;

import app.toast.UiHelper;

public class CancelMeasureFragment extends MVPBaseFragment<OrderPresenter> {


    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.rv_order_goods)
    RecyclerView rvOrderGoods;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.tv_refund_rule)
    TextView tvRefundRule;
    @BindView(R.id.et_refund_remark)
    EditText etRefundRemark;
    @BindView(R.id.tv_dj)
    TextView tv_dj;

    /**
     * Created anew on each reason tap and kept so that back can close it while it is showing.
     */
    private AddressPickerBuilder<String> reasonPicker = null;
    private OrderListEntity orderInfo;
    /**
     * Read from the "type" argument: 2 changes the title, and 1 replaces the amount with a fixed
     * zero text.
     */
    private int refundType;
    /**
     * Computed in initData only for display; it is not passed on submit.
     */
    private double refundMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cancel_measure;
    }

    public static CancelMeasureFragment newInstance(Bundle args) {
        CancelMeasureFragment fragment = new CancelMeasureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The group name shows only for order type 2.
        tvGroupName.setVisibility(orderInfo.getType() == 2 ? View.VISIBLE : View.GONE);
        tvGroupName.setText(orderInfo.getGroupName());
        // Type 4 orders list their nested small orders with a different adapter and row layout;
        // all other types list their goods.
        if (orderInfo.getType() == 4) {
            List<OrderEntityListDetail> goodsList = orderInfo.getSmallOrder();
            OrderGoodsAdapter_copy adpater = new OrderGoodsAdapter_copy(context, goodsList, R.layout.recycler_item_order_car_root_copy_order, false);
            LinearLayoutManager layout = new LinearLayoutManager(context);
            layout.setOrientation(RecyclerView.VERTICAL);
            rvOrderGoods.setLayoutManager(layout);
            rvOrderGoods.setAdapter(adpater);
        } else {
            List<OrderGoodsEntity> goodsList = orderInfo.getList();
            OrderDetailGoodsAdapter adpater = new OrderDetailGoodsAdapter(context, goodsList, R.layout.recycler_item_order_detail_goods, presenter, orderInfo, false);
            rvOrderGoods.setLayoutManager(createVerticalLayoutManager());
            rvOrderGoods.setAdapter(adpater);
        }

        //退定金
        refundMoney = refundType == 1 ? 100.0 : 0;
        tvRefundMoney.setText(String.format("¥%1$s", refundMoney));
        // Trace: type 1 sets 100.0, then the text is overwritten with fixed zero text and the
        // value reset to 0; any other type gives 0 and shows "¥0.0".
        if (refundType == 1) {
            tvRefundMoney.setText("¥0.0（取消不退定金）");
            refundMoney = 0;
        }

        // This still uses refundMoney, which is 0 for type 1 to match the fixed text on the money
        // line above.
        tvRefundRule.setText(String.format("最多¥%1$s，请参照", refundMoney));
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(v -> {
            pop();
        });
        // The arguments must carry "order_info", or orderInfo stays null and the next line throws;
        // initData reads it too.
        orderInfo = getArguments().getParcelable("order_info");
        refundType = getArguments().getInt("type");
        // Shows the paid deposit, joined into the label as it stands.
        tv_dj.setText("已付：¥" + orderInfo.getDeposit() + "（上门量尺定金）");

        if (refundType == 2) {
            titleBar.setTitle("取消订单");
        }

    }

    @Override
    protected OrderPresenter createPresenter() {
        // Only the submit, request-error and no-network callbacks are overridden. Each one
        // dismisses the activity dialog.
        return new OrderPresenter(context, new EmptyOrderListView() {

            // Called on success: posts "refresh_order_list" for any EventBus subscribers, then
            // pops the back stack twice.
            @Override
            public void finishRefresh() {
                activity.dismissLoading();

                UiHelper.showToast(context, "提交申请成功");
                EventBus.getDefault().post("refresh_order_list");
                pop();
                pop();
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
    public boolean onBackPressedSupport() {
        // Back closes an open reason picker first and keeps the user on this screen.
        if (reasonPicker != null && reasonPicker.isShowing()) {
            reasonPicker.dismiss();
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        // Resets the amount, so the next initData starts from a fresh value.
        refundMoney = 0;
    }

    @OnClick({R.id.ll_refund_reason, R.id.ll_refund_rule, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_refund_reason:
                List<String> list = new ArrayList<>();
                list.add("买错/买多/不想要");
                list.add("协商一致退款");
                list.add("其他");

                reasonPicker = new AddressPickerBuilder<>(context);
                reasonPicker.setPicker(list);
                reasonPicker.setCyclic(false);
                // Only the first option index is used; it indexes the three fixed reasons.
                reasonPicker.setOnOptionsSelectListener((position, option2, option3) -> {
                    tvRefundReason.setText(list.get(position));
                });
                reasonPicker.show();
                break;
            case R.id.ll_refund_rule:

                break;
            case R.id.btn_submit:
                // Read from the label, so it is whatever text the label holds if no reason was
                // picked.
                String refundReason = tvRefundReason.getText().toString().trim();

                String refundRemark = AppUtils.getTrimmedText(etRefundRemark);
                // An empty remark stops the submit before the dialog shows and before any request
                // is sent.
                if (refundRemark.isEmpty()) {
                    UiHelper.showToast(context, "请填写退款原因");
                    return;
                }

                // This dialog is dismissed by the presenter view's callbacks for success, request
                // error and no network.
                activity.showLoading("提交中...");
                presenter.payOrder(UserDataHelper.currentUserId(), orderInfo.getId(), refundReason,
                        refundRemark, null, "0",
                        null, null, activity);
                break;
        }
    }
}
