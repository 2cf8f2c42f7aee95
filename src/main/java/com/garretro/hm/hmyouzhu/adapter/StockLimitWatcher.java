/*
 * Watches the buy-quantity EditText of one SKU. It keeps the typed value within the SKU's stock,
 * stores it on the entity as an int, and then tells the adapter's listener the cart changed.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.garretro.hm.hmyouzhu.model.goods.GoodsSkuEntity;
import util.ListUtils;
import app.util3.NumberFormatter;
import app.toast.Logger2;
import app.toast.UiHelper;

class StockLimitWatcher implements TextWatcher {

    final AddCarGoodsAdapter_ adapter;
    final EditText editText;
    final GoodsSkuEntity entity;

    StockLimitWatcher(AddCarGoodsAdapter_ adapter, EditText editText, GoodsSkuEntity entity) {
        this.adapter = adapter;
        this.editText = editText;
        this.entity = entity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String num = s.toString();
        Logger2.logError("输入购买数量>>>" + num);
        if (ListUtils.isValidNumber(num)) {
            // ".5" is rewritten to "0." with the cursor after it, and that setText runs this
            // watcher again.
            if (num.startsWith(".")) {
                num = "0.";
                editText.setText(num);
                editText.setSelection(2);
            }
            // A lone "0" clears the field and returns without updating the entity or notifying the
            // listener. The setText runs this watcher again with the empty text.
            if ("0".equals(num)) {
                editText.setText("");
                return;
            }
            double buyNum = Double.valueOf(num);
            // Above stock, a toast is shown, the field is rewritten to the stock amount, and that
            // amount is used: stock 5 with input 8 stores 5.
            if (buyNum > entity.getStock()) {
                UiHelper.showToast(adapter.mContext, "商品库存不足");
                editText.setText(NumberFormatter.formatNumber(Double.valueOf(entity.getStock())));
                buyNum = entity.getStock();
            }
            // The int cast drops any fraction, so 2.7 is stored as 2.
            entity.setBuyNum((int) buyNum);
            if (adapter.listener != null) {
                adapter.listener.onCartChanged();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
