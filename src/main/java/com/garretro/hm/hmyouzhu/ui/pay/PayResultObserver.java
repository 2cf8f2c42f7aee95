/*
 * Handles the response to a payment request on behalf of PayPresenter. It unwraps an HttpResult,
 * reports failures through the view's showError, and on success builds what the view needs
 * according to payType. Loading is hidden in onComplete and onError, not in onSuccess. Each
 * callback checks presenter.view first, so results that arrive after the view is gone are dropped,
 * although onError still passes the error to handleError when context is set.
 */
package com.garretro.hm.hmyouzhu.ui.pay;

import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.OrderPayEntity;
import com.garretro.hm.hmyouzhu.model.WXPayEntity;

import java.util.Map;

import app.net.ApiSubscriber;

import io.reactivex.disposables.Disposable;


import android.support.v4.media.CommonHelpers;

class PayResultObserver extends ApiSubscriber {
    final PayPresenter presenter;
    /**
     * Selects the success branch: 6, 3, 2 and 1 are handled below, and 0 leads to
     * showPayOrder(null, 0). amount is used only for type 3.
     */
    final int payType;
    final double amount;

    PayResultObserver(PayPresenter presenter, int payType, double amount) {
        this.presenter = presenter;
        this.payType = payType;
        this.amount = amount;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Object response) {
        HttpResult result = (HttpResult) response;
        if (this.presenter.view == null) {
            return;
        }
        // code 30003 is handled like a successful result
        if (!result.isSuccess() && !"30003".equals(result.getCode())) {
            // The error code comes from CommonHelpers.getErrorCode and the text from the server
            // message; nothing is built for the view.
            this.presenter.view.showError(CommonHelpers.getErrorCode(result), result.getMsg());
        } else {
            Object data = result.getData();
            // A zero payType or null data both end in showPayOrder(null, 0) below.
            if (this.payType != 0 && data != null) {
                OrderPayEntity orderPayBean;
                // Type 6 requires data to be a String, because the cast is unchecked.
                if (6 == this.payType) {
                    this.presenter.view.showAlipayOrder((String) data);
                } else if (3 == this.payType && data instanceof String) {
                    PayPresenter.notifyPayResult(this.presenter, (String) data, this.amount);
                } else if (data instanceof Map) {
                    orderPayBean = new OrderPayEntity();
                    Map<String, Object> entity = (Map) data;
                    Object payInfoObj = entity.get("payInfo");
                    if (2 == this.payType && payInfoObj instanceof String) {
                        orderPayBean.setAliPay((String) payInfoObj);
                    } else if (1 == this.payType && payInfoObj instanceof Map) {
                        // Example: payType 1 with data {payInfo: {appid: "a", sign: "s", ...}}
                        // copies each of the seven keys into WXPayEntity. A missing key leaves
                        // that field null.
                        Map<String, String> wxPayMap = (Map) payInfoObj;
                        WXPayEntity wxPayBean = new WXPayEntity();
                        wxPayBean.setAppid(wxPayMap.get("appid"));
                        wxPayBean.setNoncestr(wxPayMap.get("noncestr"));
                        wxPayBean.setPackageX(wxPayMap.get("package"));
                        wxPayBean.setPartnerid(wxPayMap.get("partnerid"));
                        wxPayBean.setPrepayid(wxPayMap.get("prepayid"));
                        wxPayBean.setSign(wxPayMap.get("sign"));
                        wxPayBean.setTimestamp(wxPayMap.get("timestamp"));
                        orderPayBean.setWxPay(wxPayBean);
                    }
                    this.presenter.view.showPayOrder(orderPayBean, this.payType);
                }
            } else {
                this.presenter.view.showPayOrder((OrderPayEntity) null, 0);
            }

        }
    }

    @Override
    public void onComplete() {
        if (this.presenter.view != null) {
            this.presenter.view.hideLoading();
        }

    }

    @Override
    public void onError(Throwable e) {
        if (this.presenter.view != null) {
            this.presenter.view.hideLoading();
        }

        // handleError runs whether or not the view still exists, as long as context is non-null.
        if (this.presenter.context != null) {
            this.presenter.handleError(e);
        }
    }
}
