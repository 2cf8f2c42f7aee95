/*
 * Handles a tap on a cart row's minus control. It reads the count from the quantity field and
 * returns at once when that count is 1. Otherwise it lowers the goods item's stored num by one,
 * hides the keyboard, drops focus, writes the new num into the adapter's static totalState and
 * passes that state to postAndReset.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.app.Activity;
import android.view.View;

import com.garretro.hm.hmyouzhu.model.goods.AreaGoodsDOList;
import com.garretro.hm.hmyouzhu.widget.TextEditTextView;

class CartQuantityMinusListener implements View.OnClickListener {


    final OrderCarGroupAdapter_copy adapter;
    final TextEditTextView editText;
    final AreaGoodsDOList goods;

    CartQuantityMinusListener(OrderCarGroupAdapter_copy orderCarGroupAdapter, TextEditTextView tvNumber, AreaGoodsDOList list) {
        adapter = orderCarGroupAdapter;
        editText = tvNumber;
        goods = list;
    }

    @Override
    public void onClick(View v) {
        // The field must hold a plain integer. Non-numeric text makes valueOf throw; an empty
        // field counts as 1, as QuantityTextWatcher reads it.
        final String text = editText.getText().toString().trim();
        final int integer = text.isEmpty() ? 1 : Integer.valueOf(text);
        if (integer == 1) //注意细节,数量为1的时候,不能再减了
            return;
        // The field text and the stored num can differ, so this guard keeps num from going below
        // zero: a field showing 3 with num 0 leaves num at 0.
        if (goods.getNum() > 0) {
            goods.setNum(goods.getNum() - 1);
        }
        if (adapter.inputHelper != null)
            adapter.inputHelper.hideKeyboard((Activity) adapter.mContext, editText);
        editText.clearFocus(); //失去焦点
        // totalState is static, so every adapter of this class shares it, and postAndReset
        // receives it right after it is set.
        OrderCarGroupAdapter_copy.totalState.value = goods.getNum();
        OrderCarGroupAdapter_copy.postAndReset(adapter, OrderCarGroupAdapter_copy.totalState);
    }
}
