package com.garretro.hm.hmyouzhu.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.garretro.hm.hmyouzhu.model.goods.GoodsDetailInfoEntity;
import com.garretro.hm.hmyouzhu.widget.ShoppingCarPopupWindow;

import util.ListUtils;
import app.brand.ui.ViewEventDispatcher;
import app.toast.Logger2;
import app.toast.UiHelper;
import app.util3.NumberFormatter;

/**
 * Checks the quantity typed into a goods field on every text change. It rewrites a leading dot to
 * 0., clears a lone 0, caps the value at the goods' stock with a toast, stores the result as an
 * int buy count, and then notifies the ShoppingCarPopupWindow behind the adapter's listener.
 */
class ShoppingCarStockTextWatcher implements TextWatcher {
    final ShoppingCarAdapterGoods adapter;
    final EditText numText;
    final GoodsDetailInfoEntity goods;

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    ShoppingCarStockTextWatcher(ShoppingCarAdapterGoods shoppingCarAdapterGoods, EditText editText, GoodsDetailInfoEntity goodsDetailInfoEntity) {
        this.adapter = shoppingCarAdapterGoods;
        this.numText = editText;
        this.goods = goodsDetailInfoEntity;
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String amountText = charSequence.toString();
        Logger2.logError("输入购买数量>>>" + amountText);
        if (ListUtils.isNotEmpty(amountText)) {
            // Any text that starts with a dot, such as .5, is replaced by 0. with the cursor
            // placed after it at index 2, so the parse below reads 0.
            if (amountText.startsWith(".")) {
                amountText = "0.";
                this.numText.setText("0.");
                this.numText.setSelection(2);
            }
            // A lone 0 empties the field, so a count cannot begin with zero.
            if ("0".equals(amountText)) {
                this.numText.setText("");
                return;
            }
            double doubleValue = Double.valueOf(amountText).doubleValue();
            // Clamp the entered amount to the available stock
            if (doubleValue > this.goods.getStock()) {
                UiHelper.showToast(this.adapter.mContext, "商品库存不足");
                this.numText.setText(NumberFormatter.format(Double.valueOf(this.goods.getStock())));
                doubleValue = this.goods.getStock();
            }
            // The int cast drops any fraction, so 2.7 is stored as 2 while the field still shows
            // 2.7.
            this.goods.setBuyNum((int) doubleValue);
            if (this.adapter.listener != null) {
                // The cast requires listener to be a ViewEventDispatcher whose target is a
                // ShoppingCarPopupWindow.
                ShoppingCarPopupWindow.onGoodsNumChanged((ShoppingCarPopupWindow) ((ViewEventDispatcher) this.adapter.listener).target);
            }
        }
    }
}
