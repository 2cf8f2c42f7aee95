/*
 * Listens to the buy-quantity EditText of one SKU in a goods group. Each valid number is written
 * into that SKU, and the shopping-cart add dialog, reached through the adapter's listener, is then
 * asked to recompute the total money.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.garretro.hm.hmyouzhu.model.GoodsGroupEntity;
import com.garretro.hm.hmyouzhu.widget.ShoppingCarAddDialog;
import app.cache.DelegatingCallback;
import util.ListUtils;
import app.toast.Logger2;

import java.util.List;

/**
 * 购买数量 input 文本监视器
 */
class GoodsBuyNumWatcher implements TextWatcher {

    final AddCarGoodsAdapter adapter;
    final EditText editText;
    final GoodsGroupEntity.GoodsSkuBean sku;

    GoodsBuyNumWatcher(AddCarGoodsAdapter adapter, EditText editText, GoodsGroupEntity.GoodsSkuBean sku) {
        this.adapter = adapter;
        this.editText = editText;
        this.sku = sku;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String num = s.toString();
        Logger2.logError("输入购买数量>>>" + num);
        if (ListUtils.isValidNumber(num)) {
            // Input such as ".5" is replaced by "0." with the cursor after it. setText runs this
            // watcher again, and the current call then parses "0.", which Double.valueOf reads as
            // 0.0.
            if (num.startsWith(".")) {
                num = "0.";
                editText.setText(num);
                editText.setSelection(2);
            }
            // The quantity is stored as a double, so fractional amounts such as 1.5 are kept as
            // typed.
            sku.setBuyNum(Double.valueOf(num));
            if (adapter.listener != null) {
                // The listener must be a DelegatingCallback whose first element is the
                // ShoppingCarAddDialog and whose second is the list handed to updateTotalMoney;
                // any other listener type fails this cast.
                DelegatingCallback callback = (DelegatingCallback) adapter.listener;
                ((ShoppingCarAddDialog) callback.first).updateTotalMoney((List) callback.second);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
