package com.garretro.hm.hmyouzhu.adapter;

import android.app.Activity;
import android.view.View;

import com.garretro.hm.hmyouzhu.model.goods.AreaGoodsDOList;
import com.garretro.hm.hmyouzhu.widget.TextEditTextView;

/**
 * Handles the plus button on a group row. It raises the goods count by one, hides the keyboard
 * when an input helper is set, drops focus from the quantity field, and then posts the new count
 * through the adapter's shared totalState.
 */
class GroupPlusClickListener implements View.OnClickListener {
    final OrderCarGroupAdapter_copy adapter;
    final AreaGoodsDOList goods;
    final TextEditTextView numText;

    GroupPlusClickListener(OrderCarGroupAdapter_copy orderCarGroupAdapter_copy, AreaGoodsDOList areaGoodsDOList, TextEditTextView textEditTextView) {
        this.adapter = orderCarGroupAdapter_copy;
        this.goods = areaGoodsDOList;
        this.numText = textEditTextView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.goods.setNum(this.goods.getNum() + 1);
        if (this.adapter.inputHelper != null) {
            // mContext is cast to Activity here, so the adapter needs an Activity context whenever
            // inputHelper is set.
            this.adapter.inputHelper.hideKeyboard((Activity) this.adapter.mContext, this.numText);
        }
        this.numText.clearFocus();
        // value must be set before postAndReset so the posted state carries the new count.
        OrderCarGroupAdapter_copy.totalState.value = this.goods.getNum();
        OrderCarGroupAdapter_copy.postAndReset(this.adapter, OrderCarGroupAdapter_copy.totalState);
    }
}
