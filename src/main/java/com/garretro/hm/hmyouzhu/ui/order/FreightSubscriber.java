/*
 * Handles the freight quote for OrderSubmitFragment_fucai. It compares the first returned fee with
 * the fee the adapter already shows, where -1.0 means none yet. On the first quote it fills in the
 * fee and the pay total. A changed fee produces a confirmation dialog, and an unchanged fee after
 * the pay button continues submission. Loading is hidden on both success and error.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import app.dialog.AlertDialog2;
import app.net.ApiSubscriber;
import app.toast.UiHelper;
import app.util3.PriceFormat;

import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.ui.newbyeight.YuFeiBean;

import java.util.List;

class FreightSubscriber extends ApiSubscriber {
    final OrderSubmitFragment_fucai fragment;

    FreightSubscriber(OrderSubmitFragment_fucai fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object o) {
        HttpResult<List<YuFeiBean>> result = (HttpResult) o;
        this.fragment.hideLoading();
        List<YuFeiBean> yuFeiBeans = result.getData();
        // A null or empty freight list shows a retry toast. If the adapter is null but data
        // exists, nothing is updated.
        if (this.fragment.adapter == null || yuFeiBeans == null || yuFeiBeans.size() <= 0) {
            if (yuFeiBeans == null || yuFeiBeans.size() == 0) {
                UiHelper.showToast(this.fragment.getContext(), "数据有误，请重试");
            }
        } else {
            // Discount starts at zero and takes couponMoney only when a car entity is selected,
            // which also gets the coupon amount written back. It is a one-element array so
            // CouponClickListener holds the same holder.
            double[] discount = {0.0d};
            if (this.fragment.selectedCarEntity != null) {
                this.fragment.selectedCarEntity.setCouponMoney(this.fragment.couponMoney);
                discount[0] = this.fragment.couponMoney;
            }
            // A known fee that differs from the response's first entry shows a non-cancelable
            // notice, and its confirm button passes the beans and discount on.
            if (this.fragment.adapter.getDeliveryFee() != -1.0d && this.fragment.adapter.getDeliveryFee() != yuFeiBeans.get(0).getMoney()) {
                AlertDialog2 alertDialog2 = new AlertDialog2(this.fragment.context);
                alertDialog2.createDialog();
                alertDialog2.setMessage("运费发生改变");
                alertDialog2.setPositiveButton("确定", new CouponClickListener(this, yuFeiBeans, discount));
                alertDialog2.setCancelable(false);
                alertDialog2.show();
            } else if (this.fragment.adapter.getDeliveryFee() != -1.0d && OrderSubmitFragment_fucai.payClicked) {
                if (this.fragment.fuCai) {
                    this.fragment.payMoney = (float) ((this.fragment.totalMoney + yuFeiBeans.get(0).getMoney()) - discount[0]);
                    this.fragment.tvPayMoney.setText(String.format("合计：¥%1$s", PriceFormat.formatMoney((this.fragment.totalMoney + yuFeiBeans.get(0).getMoney()) - discount[0])));
                }
                OrderSubmitFragment_fucai.checkAndSubmit(this.fragment);
            }
            // First quote: the fee is stored and pay is total plus fee minus discount, e.g. 100 +
            // 12 - 5 = 107.
            if (this.fragment.adapter.getDeliveryFee() == -1.0d) {
                this.fragment.adapter.setDeliveryFee(yuFeiBeans.get(0).getMoney());
                this.fragment.payMoney = (float) ((this.fragment.totalMoney + yuFeiBeans.get(0).getMoney()) - discount[0]);
                this.fragment.tvPayMoney.setText(String.format("合计：¥%1$s", PriceFormat.formatMoney((this.fragment.totalMoney + yuFeiBeans.get(0).getMoney()) - discount[0])));
            }
        }
        // The list is redrawn after every success outcome whenever an adapter exists.
        if (this.fragment.adapter != null) {
            this.fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override // app.net.ApiSubscriber
    public void onError(Throwable e) {
        super.onError(e);
        this.fragment.hideLoading();
    }
}
