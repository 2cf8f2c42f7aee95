/*
 * Applies a list of YuFeiBean freight quotes to the shops and goods of OrderSubmitFragment, then
 * adds the freight to the pay amount. Each MallCarBean gets the money of the quote whose agency,
 * address, process and category key matches its own. orderType 2 and 3 touch only the first shop
 * and set its yj to the first quote; orderType 1 walks all shops, adds processes 4 to 6 to
 * totalPrice and sums quotes per address. Failures, API errors and any exception in onSuccess show
 * rl_error.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.view.View;

import com.garretro.hm.hmyouzhu.model.MallCarBean;
import com.garretro.hm.hmyouzhu.model.ShoppingCarEntity;
import com.garretro.hm.hmyouzhu.ui.newbyeight.YuFeiBean;

import app.util3.PriceFormat;
import app.net.ApiObserver;
import app.toast.Logger2;

import java.util.List;

class ShippingFeeCallback extends ApiObserver {
    final OrderSubmitFragment fragment;

    ShippingFeeCallback(OrderSubmitFragment orderSubmitFragment) {
        this.fragment = orderSubmitFragment;
    }

    @Override
    public void onFailure(Throwable e) {
        Logger2.logWarn("获取购物车异常>>>" + e.getMessage());
        // Transport failures show the error view; a later onSuccess hides it again.
        this.fragment.rl_error.setVisibility(View.VISIBLE);
    }

    @Override
    public void onApiError(String msg, String cityId) {
        Logger2.logWarn("cityId>>>" + cityId + "获取购物车失败>>>" + msg);
        this.fragment.rl_error.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(Object data) {
        List list = (List) data;
        try {
            // rl_error is hidden as soon as data arrives, even when the checks below then apply
            // nothing.
            if (this.fragment.rl_error.getVisibility() == View.VISIBLE) {
                this.fragment.rl_error.setVisibility(View.GONE);
            }
            // Nothing is applied without goodsAdapter or with a null or empty list, so payMoney is
            // left as it was.
            if (this.fragment.goodsAdapter != null && list != null && list.size() > 0) {
                int i;
                int j;
                MallCarBean mallCarBean;
                String key;
                double money;
                // orderType 2 and 3 share this branch and 1 has its own; any other type skips
                // straight to the pay-amount step.
                if (this.fragment.orderType == 3 || this.fragment.orderType == 2) {
                    if (this.fragment.shoppingCarList != null) {
                        int k;
                        if (this.fragment.shoppingCarList.size() > 0) {
                            ShoppingCarEntity shoppingCarEntity = this.fragment.shoppingCarList.get(0);
                            // In this branch the first shop's yj is just the first quote's money,
                            // not a sum.
                            shoppingCarEntity.setYj(((YuFeiBean) list.get(0)).getMoney());
                            List<MallCarBean> mallCarList = shoppingCarEntity.getMallCarList();
                            if (mallCarList != null) {
                                for (k = 0; mallCarList.size() > k; k++) {
                                    mallCarBean = mallCarList.get(k);
                                    // The key joins four ids with "_" between them. For example,
                                    // agency 12, address 3, process 4 and category 5 give "12_3_4_5".
                                    // Items use getProcess and quotes use getProcessId, so these
                                    // must hold the same value.
                                    key = "" + mallCarBean.getAgencyId() + "_" + mallCarBean.getAddressId() + "_" + mallCarBean.getProcess() + "_" + mallCarBean.getpCategoryId();
                                    for (int m = 0; list.size() > m; m++) {
                                        YuFeiBean yuFeiBean = (YuFeiBean) list.get(m);
                                        // If several quotes share a key, the last one wins,
                                        // because the loop does not stop at a match.
                                        if (key.equals("" + yuFeiBean.getAgencyId() + "_" + yuFeiBean.getAddressId() + "_" + yuFeiBean.getProcessId() + "_" + yuFeiBean.getpCategoryId())) {
                                            mallCarBean.setYf(yuFeiBean.getMoney());
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (this.fragment.orderType == 1) {
                    double yj;
                    for (i = 0; i < list.size(); i++) {
                        YuFeiBean yuFeiBean = (YuFeiBean) list.get(i);
                        int processId = yuFeiBean.getProcessId();
                        // Only processes 4, 5 and 6 are added; for example, quotes of 5 with
                        // process 4 and 7 with process 2 raise totalPrice by 5.
                        if (processId == 4 || processId == 5 || processId == 6) {
                            this.fragment.totalPrice = this.fragment.totalPrice + yuFeiBean.getMoney();
                        }
                    }
                    i = 0;
                    // shoppingCarList is not null-checked in this branch; a null list throws, and
                    // the catch below shows the error view.
                    while (i < this.fragment.shoppingCarList.size()) {
                        ShoppingCarEntity shoppingCarEntity = this.fragment.shoppingCarList.get(i);
                        List<MallCarBean> mallCarList = shoppingCarEntity.getMallCarList();
                        if (mallCarList != null) {
                            for (j = 0; mallCarList.size() > j; j++) {
                                mallCarBean = mallCarList.get(j);
                                key = "" + mallCarBean.getAgencyId() + "_" + mallCarBean.getAddressId() + "_" + mallCarBean.getProcess() + "_" + mallCarBean.getpCategoryId();
                                for (int k = 0; list.size() > k; k++) {
                                    YuFeiBean yuFeiBean = (YuFeiBean) list.get(k);
                                    if (key.equals("" + yuFeiBean.getAgencyId() + "_" + yuFeiBean.getAddressId() + "_" + yuFeiBean.getProcessId() + "_" + yuFeiBean.getpCategoryId())) {
                                        mallCarBean.setYf(yuFeiBean.getMoney());
                                    }
                                }
                            }
                        }
                        // Sum of the freight charged to this shop's address
                        yj = 0.0d;
                        // setYj runs after each matching quote, so the final value is the full
                        // sum, for example 4 and 6 end at 10; a shop with no matching quote keeps
                        // its old yj.
                        for (j = 0; j < list.size(); j++) {
                            YuFeiBean yuFeiBean = (YuFeiBean) list.get(j);
                            if (yuFeiBean.getAddressId() == shoppingCarEntity.getId()) {
                                money = yuFeiBean.getMoney();
                                yj += money;
                                shoppingCarEntity.setYj(yj);
                            }
                        }
                        i++;
                    }
                }
                // The same process 4 to 6 filter is applied for every order type; for example,
                // payMoney 100 with quotes 5 (process 4) and 3 (process 6) becomes
                // parseMoney(108).
                double freightTotal = 0.0d;
                for (int n = 0; n < list.size(); n++) {
                    YuFeiBean yuFeiBean = (YuFeiBean) list.get(n);
                    int processId = yuFeiBean.getProcessId();
                    if (processId == 4 || processId == 5 || processId == 6) {
                        freightTotal += yuFeiBean.getMoney();
                    }
                }
                // payMoney is added to, not recomputed, so before this call it must hold the
                // amount without freight.
                this.fragment.payMoney = PriceFormat.parseMoney(this.fragment.payMoney + freightTotal);
                this.fragment.tvPayMoney.setText(String.format("%1$s：¥%2$s", "支付金额", this.fragment.payMoney));
                this.fragment.goodsAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Any exception, such as a failed cast or a null list, shows the error view; changes
            // made before the exception stay in place.
            e.printStackTrace();
            this.fragment.rl_error.setVisibility(View.VISIBLE);
        }
    }
}
