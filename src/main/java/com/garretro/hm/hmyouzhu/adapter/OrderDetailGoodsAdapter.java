/*
 * Binds one order's goods rows on the order-detail screen: image, name, spec, quantity and price,
 * plus an optional refund button, quantity field and selection checkmark. Which of these appear
 * depends on showActions, displayMode and checkable, which are fixed at construction. The refund
 * button sends the whole order, not the row's item, to the OrderPresenter. Tapping the checkmark
 * flips the item's selected flag, rebinds the row and posts an EventBus string so a subscriber can
 * recompute the total. The quantity field can open an input dialog prefilled with its current
 * text.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.InputDialog;
import app.util3.PriceFormat;
import app.ui.listeners.OrderGoodsClickListener;
import app.ui.listeners.OrderListHelper;
import app.toast.Logger2;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.OrderGoodsEntity;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;
import com.garretro.hm.hmyouzhu.ui.order.OrderPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailGoodsAdapter extends CommonAdapter<OrderGoodsEntity> {

    /**
     * Receives refund-button taps, always with the order given to the constructor rather than the
     * tapped item.
     */
    private OrderPresenter orderActionListener;
    private OrderListEntity order;
    private boolean showActions;
    /**
     * Only the value 1 lets the refund button and the quantity field appear; the first two
     * constructors leave it at 0.
     */
    private int displayMode = 0; //orderpresenter显示方式
    /**
     * Takes effect only when showActions is false and a presenter is present; see the checkable
     * branch in convertView.
     */
    private boolean checkable = false;//是否可以选择商品

    public OrderDetailGoodsAdapter(Context context, List<OrderGoodsEntity> datas, int layoutId, OrderPresenter orderAction, OrderListEntity order, boolean showActions) {
        super(context, datas, layoutId);
        this.orderActionListener = orderAction;
        this.order = order;
        this.showActions = showActions;
    }

    public OrderDetailGoodsAdapter(Context context, List<OrderGoodsEntity> datas, int layoutId, OrderPresenter orderAction, OrderListEntity order, boolean showActions, boolean checkable) {
        super(context, datas, layoutId);
        this.orderActionListener = orderAction;
        this.order = order;
        this.showActions = showActions;
        this.checkable = checkable;
    }


    public OrderDetailGoodsAdapter(Context context, List<OrderGoodsEntity> datas, int layoutId, OrderPresenter orderAction, OrderListEntity order, boolean showActions, int displayMode) {
        super(context, datas, layoutId);
        this.orderActionListener = orderAction;
        this.order = order;
        this.showActions = showActions;
        this.displayMode = displayMode;
    }


    @Override
    protected void convertView(final ViewHolder holder, final OrderGoodsEntity orderGoodsEntity, final int pos) {
        final OrderGoodsEntity entity = orderGoodsEntity;
        holder.setImageUrl(R.id.iv_goods_avatar, entity.getGoodsImage(), R.drawable.icon_placeholder);
        holder.setText(R.id.tv_goods_name, entity.getGoodsName());
        Logger2.logWarn("规格：" + entity.getSkuName());
        holder.setText(R.id.tv_goods_spec, String.format("%1$s", entity.getSkuName()));
        holder.setText(R.id.tv_goods_amount, String.format("数量：%1$s", PriceFormat.formatPlain(entity.getNum())));
        // The view returned by OrderListHelper.bindFormattedText, given the price format and both
        // view ids, is used below as this row's checkmark.
        ImageView checkView = (ImageView) OrderListHelper.bindFormattedText("¥%1$s", new Object[]{entity.getPrice()}, holder, R.id.tv_goods_price, R.id.iv_check);
        final TextView tv_input_goods_num = (TextView) holder.getView(R.id.tv_input_goods_num);
        // Shows the item's inputNum field, which is separate from the getNum value shown in
        // tv_goods_amount.
        tv_input_goods_num.setText(PriceFormat.formatPlain(entity.inputNum) + "");
        boolean selected = entity.isSelected();


        //退款按钮状态
        holder.setVisible(R.id.tv_order_back, showActions);
        holder.setVisible(R.id.tv_input_goods_num, showActions);

        // Net effect: both views show only when showActions is true and displayMode is 1. With the
        // first constructor (displayMode 0), for example, they stay hidden.
        if (displayMode != 1) {
            holder.setVisible(R.id.tv_order_back, false);
            holder.setVisible(R.id.tv_input_goods_num, false);
        }

        // Runs after the hiding above, so in checkable mode it shows the quantity field again even
        // when displayMode is not 1. The checkmark mirrors the item's current selected flag.
        if (!showActions && orderActionListener != null && checkable) {
            checkView.setVisibility(View.VISIBLE);
            holder.setVisible(R.id.tv_input_goods_num, true);
            checkView.setSelected(selected);
        }

        // Status 31 gets the label 退款中 (tapping it shows the refund) and 32 gets 退款成功 (disabled).
        // Any other status gets back the text the view had when first bound, and is enabled.
        final TextView tv_order_back = (TextView) holder.getView(R.id.tv_order_back);
        // RecyclerView reuses row views, so the first bind saves the layout's original label in
        // the view's plain tag. Later binds restore that label instead of keeping one left by a
        // previous item.
        if (tv_order_back.getTag() == null) {
            tv_order_back.setTag(tv_order_back.getText());
        }
        // Reset before the status check so that a recycled row disabled for status 32 becomes
        // tappable again for other statuses.
        holder.setEnabled(R.id.tv_order_back, true);
        if (entity.getRefundStatus() == 31) {
            holder.setText(R.id.tv_order_back, "退款中");
        } else if (entity.getRefundStatus() == 32) {
            holder.setText(R.id.tv_order_back, "退款成功");
            holder.setEnabled(R.id.tv_order_back, false);
        } else {
            tv_order_back.setText((CharSequence) tv_order_back.getTag());
        }
        // The status is read again at tap time, so the action follows the item's current refund
        // state. Every status other than 31 goes to displayOrder.
        holder.setOnClickListener(R.id.tv_order_back, v -> {
            if (entity.getRefundStatus() == 31) {
                orderActionListener.showOrderInfo(order);
            } else {
                orderActionListener.displayOrder(order);
            }
        });

        // The view to update, the item and the row position pos go to OrderGoodsClickListener,
        // which handles the tap.
        holder.setOnClickListener(R.id.tv_input_goods_num, new OrderGoodsClickListener(this, tv_input_goods_num, entity, pos, 0));
        // A new listener is made on every bind. It captures this row's item, its selection and pos.
        checkView.setOnClickListener(new OrderGoodsSelectListener(this, entity, selected, pos));
    }

    /**
     * Holds the row's item and the selected value seen at bind time. Because onClick triggers
     * notifyItemChanged, the row is rebound and gets a new listener with the updated flag.
     * Example: bound with false, a tap sets true, the rebind captures true, and the next tap sets
     * false.
     */
    private static class OrderGoodsSelectListener implements View.OnClickListener {

        private OrderGoodsEntity entity;
        private boolean selected;
        private OrderDetailGoodsAdapter adapter;
        private int pos;

        OrderGoodsSelectListener(OrderDetailGoodsAdapter adapter, OrderGoodsEntity order, boolean selected, int pos) {
            this.adapter = adapter;
            this.entity = order;
            this.selected = selected;
            this.pos = pos;
        }

        @Override
        public void onClick(View v) {
            // Inverts the captured flag, refreshes the row and asks the screen to recompute the total.
            entity.setSelected(!selected);
            adapter.notifyItemChanged(pos);
            // Posted after the flag has changed, so a subscriber that reads the items sees the new
            // selection.
            EventBus.getDefault().post("refresh_shopping_cart_money");
        }
    }

    /**
     * Confirm is handled by OrderDetailNumClickListener, which receives this row's view, item and
     * position; cancel only closes the dialog.
     */
    private void showQuantityDialog(final TextView amountView, final OrderGoodsEntity goodsEntity, int pos) {
        InputDialog inputDialog = new InputDialog(mContext);
        inputDialog.initViews();
        // Prefilled with the view's current text, which is the formatted inputNum set in
        // convertView.
        inputDialog.setInputText(amountView.getText().toString());
        inputDialog.setTitle("请输入数量");
        inputDialog.setPositiveButton("确定", new OrderDetailNumClickListener(this, goodsEntity, amountView, pos));
        inputDialog.setNegativeButton("取消", null);
        inputDialog.show();
    }

    /**
     * Static entry point that opens the quantity dialog on the given adapter for one row.
     */
    public static void onQuantityClick(OrderDetailGoodsAdapter adapter, TextView amountView, OrderGoodsEntity goodsEntity, int pos, View view) {
        adapter.showQuantityDialog(amountView, goodsEntity, pos);
    }


}
