/*
 * Recomputes the order's estimated total each time the cart adapter reports a new goods price,
 * adding the fragment's freight string to it. The sum goes into goodsTotal and the estimate label,
 * and also into the pay label for processes 4, 5 and 6. The empty hint is shown when the price is
 * "0.00".
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.view.View;

import com.garretro.hm.hmyouzhu.adapter.OrderCarRootAdapter_copy;

import app.util3.PriceFormat;

class AmountChangeListener implements OrderCarRootAdapter_copy.PriceChangeListener {
    final OrderSubmitFragment_copy fragment;

    AmountChangeListener(OrderSubmitFragment_copy orderSubmitFragmentCopy) {
        this.fragment = orderSubmitFragmentCopy;
    }

    @Override
    public void onPriceChanged(String price) {
        // Both price and freight are strings parsed with Double.valueOf, so a non-numeric value
        // throws NumberFormatException; for example "12.50" plus "3" gives 15.5.
        this.fragment.goodsTotal = PriceFormat.parseMoney(Double.valueOf(price) + Double.valueOf(this.fragment.freight));
        this.fragment.tv_total_money.setText("预估：" + PriceFormat.formatMoney(Double.valueOf(price) + Double.valueOf(this.fragment.freight)));
        if (this.fragment.process == 4 || this.fragment.process == 5 || this.fragment.process == 6) {
            this.fragment.tv_pay_money.setText(PriceFormat.formatMoney(Double.valueOf(price) + Double.valueOf(this.fragment.freight)));
        }
        // Only the exact text "0.00" counts as empty; "0" or "0.0" keep the hint hidden.
        if ("0.00".equals(price)) {
            this.fragment.tv_enpty.setVisibility(View.VISIBLE);
        } else {
            this.fragment.tv_enpty.setVisibility(View.GONE);
        }
    }
}
