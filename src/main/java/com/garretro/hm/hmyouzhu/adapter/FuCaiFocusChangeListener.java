package com.garretro.hm.hmyouzhu.adapter;

import android.view.View;
import android.widget.EditText;

import com.garretro.hm.hmyouzhu.model.MallCarBean;

import app.toast.Logger2;

/**
 * Attaches a BuyNumWatcher while the quantity field has focus and removes it when focus is lost.
 */
class FuCaiFocusChangeListener implements View.OnFocusChangeListener {
    final OrderCarGoodsAdapter_fucai adapter;
    final MallCarBean.CarGoodsBean goods;
    final EditText numText;

    FuCaiFocusChangeListener(OrderCarGoodsAdapter_fucai orderCarGoodsAdapter_fucai, EditText editText, MallCarBean.CarGoodsBean carGoodsBean) {
        this.adapter = orderCarGoodsAdapter_fucai;
        this.numText = editText;
        this.goods = carGoodsBean;
    }

    @Override // android.view.View.OnFocusChangeListener
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            if (this.adapter.buyNumWatcher != null) {
                this.numText.removeTextChangedListener(this.adapter.buyNumWatcher);
                return;
            }
            return;
        }
        // -1 means no row has been touched yet, so gaining focus without a touch attaches no
        // watcher.
        if (this.adapter.focusedPosition == -1) {
            Logger2.logWarn("-1");
            return;
        }
        OrderCarGoodsAdapter_fucai orderCarGoodsAdapter_fucai = this.adapter;
        // The adapter keeps a single buyNumWatcher. Each focus gain replaces it, and focus loss
        // removes whichever one is current.
        orderCarGoodsAdapter_fucai.buyNumWatcher = orderCarGoodsAdapter_fucai.new BuyNumWatcher(this.goods, view);
        this.numText.addTextChangedListener(this.adapter.buyNumWatcher);
    }
}
