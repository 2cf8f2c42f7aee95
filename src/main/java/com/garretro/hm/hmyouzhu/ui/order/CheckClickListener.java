/*
 * Click handler made by FreightUpdateObserver that applies the first freight quote in its list to
 * OrderSubmitFragment_copy. It shows that freight and adds it to the captured goods amount for the
 * estimate, and for the pay label when the process is 4, 5 or 6. It then resets the coupon
 * selection and reloads the goods adapter with shoppingBeans.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.graphics.Color;
import android.view.View;

import com.garretro.hm.hmyouzhu.ui.newbyeight.YuFeiBean;

import app.util3.PriceFormat;

import java.util.List;

class CheckClickListener implements View.OnClickListener {
    final FreightUpdateObserver owner;
    final List list;
    final Float amount;

    CheckClickListener(FreightUpdateObserver freightUpdateObserver, List list, Float amount) {
        this.owner = freightUpdateObserver;
        this.list = list;
        this.amount = amount;
    }

    @Override
    public void onClick(View view) {
        // Only list.get(0) is used, so an empty list throws IndexOutOfBoundsException; with amount
        // 100 and freight 8 the estimate is formatMoney(108).
        this.owner.fragment.tv_yf.setText("运费：¥" + ((YuFeiBean) this.list.get(0)).getMoney() + "");
        this.owner.fragment.tv_total_money.setText("预估：" + PriceFormat.formatMoney(amount + ((YuFeiBean) this.list.get(0)).getMoney()));
        if (this.owner.fragment.process == 4 || this.owner.fragment.process == 5 || this.owner.fragment.process == 6) {
            this.owner.fragment.tv_pay_money.setText(PriceFormat.formatMoney(amount + ((YuFeiBean) this.list.get(0)).getMoney()));
        }
        // Changing the freight drops the selected coupon
        OrderSubmitFragment_copy.needRefreshCart = false;
        this.owner.fragment.couponId = "";
        this.owner.fragment.couponMoney = 0.0d;
        this.owner.fragment.tv_select_coupon.setText("");
        this.owner.fragment.tv_select_coupon.setHint("选择可用优惠券");
        this.owner.fragment.tv_select_coupon.setTextColor(Color.parseColor("#ff858585"));
        // The adapter may not exist yet; the coupon reset above still applies in that case.
        if (this.owner.fragment.goodsAdapter != null) {
            this.owner.fragment.goodsAdapter.setDataList(this.owner.fragment.shoppingBeans);
        }
    }
}
