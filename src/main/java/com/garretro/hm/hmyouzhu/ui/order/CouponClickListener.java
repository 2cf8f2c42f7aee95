/*
 * Click handler made by FreightSubscriber that applies the first freight quote to
 * OrderSubmitFragment_fucai. When fuCai is set, it recomputes payMoney as totalMoney plus that
 * freight and shows it. In every case it passes the freight to the adapter and drops the coupon.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.view.View;

import com.garretro.hm.hmyouzhu.ui.newbyeight.YuFeiBean;

import app.util3.PriceFormat;

import java.util.List;

class CouponClickListener implements View.OnClickListener {
    final FreightSubscriber owner;
    final List list;
    /**
     * One-element array held by reference, so the code that passed it in sees the coupon amount
     * written here.
     */
    final double[] couponHolder;

    CouponClickListener(FreightSubscriber couponOwner, List list, double[] couponHolder) {
        this.owner = couponOwner;
        this.list = list;
        this.couponHolder = couponHolder;
    }

    // Adds the freight to the pay total and clears the chosen coupon
    @Override
    public void onClick(View view) {
        if (this.owner.fragment.fuCai) {
            OrderSubmitFragment_fucai orderSubmitFragmentFucai = this.owner.fragment;
            // The sum is narrowed to float; for example, totalMoney 50 and freight 6 give payMoney
            // 56.0f.
            orderSubmitFragmentFucai.payMoney = (float) (orderSubmitFragmentFucai.totalMoney + ((YuFeiBean) this.list.get(0)).getMoney());
            this.owner.fragment.tvPayMoney.setText(String.format("合计：¥%1$s", new Object[]{PriceFormat.formatMoney(orderSubmitFragmentFucai.totalMoney + ((YuFeiBean) this.list.get(0)).getMoney())}));
        }
        this.owner.fragment.adapter.setDeliveryFee(((YuFeiBean) this.list.get(0)).getMoney());
        this.owner.fragment.couponId = "";
        this.owner.fragment.couponMoney = 0.0d;
        // The holder is written only when a car entity is selected; otherwise it keeps its earlier
        // value.
        if (this.owner.fragment.selectedCarEntity != null) {
            this.owner.fragment.selectedCarEntity.setCouponMoney(this.owner.fragment.couponMoney);
            this.couponHolder[0] = this.owner.fragment.couponMoney;
        }
    }
}
