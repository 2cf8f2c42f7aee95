/*
 * Keeps a cart item's count in step with its quantity field as the user types. After each edit it
 * parses the text, treating empty as 1, and rejects a count above the goods entity's stock.
 * Otherwise it stores the count in the goods item and in the adapter's static totalState. Only
 * afterTextChanged does any work.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import app.toast.Logger2;
import app.toast.UiHelper;
import app.util3.NumberFormatter;

import com.garretro.hm.hmyouzhu.model.goods.AreaGoodsDOList;
import com.garretro.hm.hmyouzhu.model.goods.GoodsNewEntity;
import com.garretro.hm.hmyouzhu.widget.TextEditTextView;

class QuantityTextWatcher implements TextWatcher {

    final OrderCarGroupAdapter_copy adapter;
    final TextEditTextView editText;

    final GoodsNewEntity entity;
    final AreaGoodsDOList goods;

    QuantityTextWatcher(OrderCarGroupAdapter_copy adapter, TextEditTextView
            etExchangeQuantity, GoodsNewEntity entity, AreaGoodsDOList goodsEntity) {
        this.adapter = adapter;
        this.editText = etExchangeQuantity;
        this.entity = entity;
        this.goods = goodsEntity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int
            count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String quantity = editText.getText().toString();
        if ("".equals(quantity)) {
            quantity = "1";
        }
        // Non-numeric text, such as a stray sign or a decimal, makes valueOf throw
        // NumberFormatException.
        Integer num = Integer.valueOf(quantity);
        double stock = entity.getStock();

        // Example: stock 5.0 and a typed 8 show the shortage toast and put the formatted stock
        // into the field; that setText runs this watcher again, which then stores 5 if the
        // formatted text parses as an integer.
        if (stock < num) {
            UiHelper.showToast(this.adapter.mContext, "库存不足");
            editText.setText(NumberFormatter.format(Double.valueOf(stock)));
            return;
        }
        goods.setNum(num);
        // Unlike the minus listener, this only sets the shared value and does not call
        // postAndReset.
        OrderCarGroupAdapter_copy.totalState.value = goods.getNum();
        Logger2.logWarn(quantity);
    }
}
