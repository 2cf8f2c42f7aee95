/*
 * Applies the wallet summary response to the wallet screen. The result is cached on the fragment.
 * The balance and six income figures are written only while the balance view is selected, while
 * the coupon count and points are written whenever data is present. The early return on a null
 * balance view skips all work once the view binding's unbind has cleared the fragment's fields.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import android.widget.TextView;

import app.util3.PriceFormat;
import app.net.ApiSubscriber;

import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.ui.wallet.bean.WalletBean;

class MyWalletDataCallback extends ApiSubscriber {
    final MyWalletFragment_copy fragment;

    MyWalletDataCallback(MyWalletFragment_copy myWalletFragment_copy) {
        this.fragment = myWalletFragment_copy;
    }

    @Override
    public void onSuccess(Object j) {
        // The view binding's unbind sets tvUserBalance to null, so null here means the views are
        // gone and none of them may be touched.
        if (this.fragment.tvUserBalance == null) {
            return;
        }
        HttpResult httpResult = (HttpResult) j;
        if (httpResult.isSuccess()) {
            this.fragment.walletBean = (WalletBean) httpResult.getData();
            WalletBean walletBean = fragment.walletBean;
            // The selected state of the balance view gates every money figure; when it is not
            // selected, the balance and income views keep whatever text they already had.
            if (this.fragment.tvUserBalance.isSelected() && walletBean != null) {
                fragment.tvUserBalance.setText(PriceFormat.formatMoney(walletBean.getMoney()));
                TextView textView = this.fragment.tv_all;
                double bindingProfit = walletBean.getBindingProfit();
                double identityGains = walletBean.getIdentityGains();
                // The total sums six components without a plus sign; for example 10 + 5 + 2.5 +
                // 0.5 + 1 + 1 = 20, passed to formatMoney(20.0).
                double bindingAndIdentity = bindingProfit + identityGains;
                double managementIncome = walletBean.getManagementIncome();
                double withManagement = bindingAndIdentity + managementIncome;
                double salesRrevenue = walletBean.getSalesRrevenue();
                double withSales = withManagement + salesRrevenue;
                double vipIncome = walletBean.getVipIncome();
                double withVip = withSales + vipIncome;
                double shareIncome = walletBean.getShareIncome();
                textView.setText(PriceFormat.formatMoney(withVip + shareIncome));

                this.fragment.tv_binding.setText(PriceFormat.formatMoney(walletBean.getBindingProfit()));
                this.fragment.tv_shengfeng.setText(PriceFormat.formatMoney(walletBean.getIdentityGains()));
                this.fragment.tv_guanli.setText(PriceFormat.formatMoney(walletBean.getManagementIncome()));
                this.fragment.tv_xiaoshou.setText(PriceFormat.formatMoney(walletBean.getSalesRrevenue()));
                this.fragment.tv_huiyuan.setText(PriceFormat.formatMoney(walletBean.getVipIncome()));
                this.fragment.tv_yaoqing.setText(PriceFormat.formatMoney(walletBean.getShareIncome()));
            }
            // Coupon count and points do not depend on the selected state; concatenating with the
            // empty string turns the count into text for setText.
            if (walletBean != null) {
                this.fragment.tv_wallet_coupon_count.setText("" + walletBean.getCouponsNum());
                this.fragment.tv_wallet_jifeng.setText(PriceFormat.formatMoney(walletBean.getPoints()));
            }
        }
    }
}
