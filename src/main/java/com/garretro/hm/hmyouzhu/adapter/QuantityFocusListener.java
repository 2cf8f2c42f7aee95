/*
 * Writes "0" into the quantity field when it loses focus while empty, so the field is not left
 * blank after editing; gaining focus does nothing.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.view.View;
import android.widget.EditText;

class QuantityFocusListener implements View.OnFocusChangeListener {

    final EditText editText;

    QuantityFocusListener(OrderCarGroupAdapter_copy_order adapter, EditText etExchangeQuantity) {
        this.editText = etExchangeQuantity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        //当焦点改变的时候,如果状态是没有获得焦点,重新赋值
        if (!hasFocus) {
            String value = ((EditText) v).getText().toString(); //获取文本
            if (value==null || value.isEmpty()) {  //如果文本的值没有内容
                // The stored field is written, not v; they are the same view only when this
                // listener is registered on that field.
                editText.setText("0");
            }
        }
    }
}
