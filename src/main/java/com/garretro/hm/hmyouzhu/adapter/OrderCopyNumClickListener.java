package com.garretro.hm.hmyouzhu.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garretro.hm.hmyouzhu.model.OrderEntityListDetail;

import app.dialog.InputDialog;
import app.toast.UiHelper;
import app.util3.PriceFormat;

import org.greenrobot.eventbus.EventBus;

/**
 * Opens an input dialog filled with the row's current quantity. On confirm, it checks that the
 * entry is not empty and not above the goods' num. A valid entry is shown in numView, stored as
 * inputNum and the row is redrawn, then a refresh string is posted on EventBus.
 */
class OrderCopyNumClickListener implements View.OnClickListener {
    final TextView numView;
    final OrderEntityListDetail.ListBean goods;
    final int position;
    final OrderCarGroupAdapter_copy_order adapter;

    /**
     * position is captured when the listener is built, so notifyItemChanged later targets that
     * index even if rows have moved by the time the dialog is confirmed.
     */
    OrderCopyNumClickListener(OrderCarGroupAdapter_copy_order orderCarGroupAdapter_copy_order, TextView textView, OrderEntityListDetail.ListBean listBean, int position) {
        this.adapter = orderCarGroupAdapter_copy_order;
        this.numView = textView;
        this.goods = listBean;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        InputDialog inputDialog = new InputDialog(this.adapter.mContext);
        inputDialog.initViews();
        inputDialog.setInputText(this.numView.getText().toString());
        inputDialog.setTitle("请输入数量");
        inputDialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view2) {
                // The cast requires the dialog to pass its EditText to this callback rather than
                // the button.
                EditText editText = (EditText) view2;
                if (editText.getText().toString().isEmpty()) {
                    UiHelper.showToast(OrderCopyNumClickListener.this.adapter.mContext, "请输入购买数量");
                    return;
                }
                // The text is parsed with Double.valueOf and run through PriceFormat.parseMoney.
                // The strict comparison below uses that result, so an entry equal to num is
                // accepted.
                Double parseMoney = PriceFormat.parseMoney(Double.valueOf(editText.getText().toString()));
                if (parseMoney > OrderCopyNumClickListener.this.goods.getNum()) {
                    UiHelper.showToast(OrderCopyNumClickListener.this.adapter.mContext, "输入数量不能大于当前商品数量");
                    return;
                }
                // The field shows the text as typed, while inputNum keeps the parsed value.
                OrderCopyNumClickListener.this.numView.setText(editText.getText());
                OrderCopyNumClickListener.this.goods.inputNum = parseMoney;
                OrderCopyNumClickListener orderCopyNumClickListener = OrderCopyNumClickListener.this;
                orderCopyNumClickListener.adapter.notifyItemChanged(orderCopyNumClickListener.position);
                EventBus.getDefault().post("refresh_shopping_cart_money");
            }
        });
        inputDialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view2) {
            }
        });
        inputDialog.show();
    }
}
