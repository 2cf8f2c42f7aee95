/*
 * Reacts to a freight quote by taking the old freight out of the displayed estimate and putting
 * the new one in. If the fragment is flagged enabled or the quote equals the stored freight, the
 * labels update at once and the order may be submitted. Otherwise a non-cancelable dialog reports
 * the change and defers to CheckClickListener. In both cases enabled is cleared, and goodsTotal
 * and freight are rebased on the first quote.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import app.dialog.AlertDialog2;
import app.net.ApiSubscriber;
import app.util3.PriceFormat;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.ui.newbyeight.YuFeiBean;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.List;

class FreightUpdateObserver extends ApiSubscriber {
    final OrderSubmitFragment_copy fragment;

    FreightUpdateObserver(OrderSubmitFragment_copy fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object o) {
        List<YuFeiBean> data = ((HttpResult<List<YuFeiBean>>) o).getData();
        if (data != null && data.size() > 0) {
            // The total label must start with the three-character prefix written below. For
            // example, "…120.50" yields "120.50"; subtracting old freight "10.0" leaves 110.5 as a
            // float for the goods-only amount.
            String money = fragment.tv_total_money.getText().toString().substring(3, fragment.tv_total_money.getText().toString().length());
            fragment.tv_yf.getText().toString().substring(4, fragment.tv_yf.getText().toString().length());
            Float aFloat = new BigDecimal(money).subtract(new BigDecimal(fragment.freight)).floatValue();
            // Only the first element of the quote list is ever read.
            if (fragment.enabled || fragment.freight.equals("" + data.get(0).getMoney())) {
                fragment.tv_yf.setText("运费：¥" + data.get(0).getMoney() + "");
                fragment.tv_total_money.setText("预估：" + PriceFormat.formatMoney(data.get(0).getMoney() + aFloat.doubleValue()));
                // Process values 4, 5 and 6 also mirror the new total into the pay label.
                if(fragment.process==4||fragment.process==5 ||fragment.process==6){
                    fragment.tv_pay_money.setText(PriceFormat.formatMoney(data.get(0).getMoney() + aFloat.doubleValue()));
                }
                // freight still holds the old value here; an old freight of "-0.0" blocks
                // submission, and a submit also needs the static needRefreshCart flag set.
                if (!"-0.0".equals(fragment.freight)) {
                    if (OrderSubmitFragment_copy.needRefreshCart) {
                        OrderSubmitFragment_copy.submitOrder(fragment);
                    }
                }
            } else {
                AlertDialog2 alertDialog2 = new AlertDialog2(fragment.activity);
                alertDialog2.createDialog();
                alertDialog2.setMessage("运费发生改变");
                alertDialog2.setPositiveButton("确定", new CheckClickListener(this, data, aFloat));
                alertDialog2.setCancelable(false);
                alertDialog2.show();
            }
            fragment.enabled = false;
            //首先把goodsTotal减去原来的运费得到商品总价格
            //然后再加上新的运费得到新的商品总价格
            fragment.goodsTotal = fragment.goodsTotal - Double.valueOf(fragment.freight);
            fragment.freight = data.get(0).getMoney() + "";
            if (!"-0.0".equals(fragment.freight)) {
                fragment.goodsTotal = fragment.goodsTotal + Double.valueOf(fragment.freight);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
    }

    /**
     * onComplete and onSubscribe have empty bodies, so whatever ApiSubscriber does on these events
     * is not run here.
     */
    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }
}
