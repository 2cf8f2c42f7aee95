package com.garretro.hm.hmyouzhu.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garretro.hm.hmyouzhu.model.OrderGoodsEntity;

import app.toast.UiHelper;
import app.util3.PriceFormat;

import org.greenrobot.eventbus.EventBus;

/**
 * Confirm handler for a quantity entry on an order detail row. An empty entry, or one above the
 * goods' num, shows a toast and changes nothing. Otherwise the text goes to numView, the parsed
 * value is stored as inputNum, the row at the captured position is redrawn and a refresh string is
 * posted on EventBus.
 */
class OrderDetailNumClickListener implements View.OnClickListener {
    final OrderDetailGoodsAdapter adapter;
    final OrderGoodsEntity goods;
    final TextView numView;
    final int position;

    OrderDetailNumClickListener(OrderDetailGoodsAdapter orderDetailGoodsAdapter, OrderGoodsEntity orderGoodsEntity, TextView textView, int position) {
        this.adapter = orderDetailGoodsAdapter;
        this.goods = orderGoodsEntity;
        this.numView = textView;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The cast requires the caller to pass the EditText as the clicked view.
        EditText editText = (EditText) view;
        if (editText.getText().toString().isEmpty()) {
            UiHelper.showToast(this.adapter.mContext, "请输入购买数量");
            return;
        }
        Double parseMoney = PriceFormat.parseMoney(Double.valueOf(editText.getText().toString()));
        if (parseMoney > this.goods.getNum()) {
            UiHelper.showToast(this.adapter.mContext, "输入数量不能大于当前商品数量");
            return;
        }
        this.numView.setText(editText.getText());
        this.goods.inputNum = parseMoney;
        this.adapter.notifyItemChanged(this.position);
        EventBus.getDefault().post("refresh_shopping_cart_money");
    }
}
