/*
 * Applies the earnings-detail response to its fragment. On a successful HttpResult it caches the
 * WalletBean on the fragment, then fills the total and four per-category TextViews, each a plus
 * sign followed by PriceFormat.formatMoney of the amount. A result that is not successful leaves
 * both the fragment and its views unchanged.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import android.widget.TextView;

import app.util3.PriceFormat;
import app.net.ApiSubscriber;

import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.ui.wallet.bean.WalletBean;

class EarningsDetailCallback extends ApiSubscriber {
    final EarningsDetailFragment fragment;

    EarningsDetailCallback(EarningsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object j) {
        HttpResult httpResult = (HttpResult) j;
        if (httpResult.isSuccess()) {
            EarningsDetailFragment earningsDetailFragment = this.fragment;

            // The bean is stored on the fragment so other fragment code can read it, and it is
            // dereferenced right away, so this relies on getData() being non-null whenever
            // isSuccess() is true.
            earningsDetailFragment.walletBean = (WalletBean) httpResult.getData();
            WalletBean walletBean = fragment.walletBean;
            TextView textView = this.fragment.tv_all;

            StringBuilder sb = android.support.v4.media.CommonHelpers.newBuilder("+");

            double bindingProfit = walletBean.getBindingProfit();
            double identityGains = walletBean.getIdentityGains();

            // The total is binding + identity + management + sales income; for example 10.00 +
            // 5.00 + 2.50 + 0.50 = 18.00, shown as "+" plus formatMoney(18.0). VIP and share
            // income are not part of this total.
            double bindingAndIdentity = identityGains + bindingProfit;
            double managementIncome = walletBean.getManagementIncome();

            double withManagement = bindingAndIdentity + managementIncome;
            double salesRrevenue = walletBean.getSalesRrevenue();
            sb.append(PriceFormat.formatMoney(withManagement + salesRrevenue));
            textView.setText(sb.toString());

            // Each category line uses the same plus-prefixed format for its single component, so
            // the four lines add up to the total shown above.
            this.fragment.tv_binding.setText(android.support.v4.media.CommonHelpers.newBuilder("+")
                    .append(PriceFormat.formatMoney(walletBean.getBindingProfit())).toString());
            this.fragment.tv_shengfeng.setText(android.support.v4.media.CommonHelpers.newBuilder("+")
                    .append(PriceFormat.formatMoney(walletBean.getIdentityGains())).toString());
            this.fragment.tv_guanli.setText(android.support.v4.media.CommonHelpers.newBuilder("+")
                    .append(PriceFormat.formatMoney(walletBean.getManagementIncome())).toString());
            this.fragment.tv_xiaoshou.setText(android.support.v4.media.CommonHelpers.newBuilder("+")
                    .append(PriceFormat.formatMoney(walletBean.getSalesRrevenue())).toString());
        }
    }

}
