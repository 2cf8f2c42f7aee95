/*
 * Applies the pay-type dispatch to a response, holding the presenter, payType and amount it needs.
 * The response is ignored once the presenter's view is null. Otherwise success or code 30003 is
 * routed by payType, and any other code goes to showError. Errors and completion both hide
 * loading, and errors reach handleError only while the presenter holds a context.
 */
package com.garretro.hm.hmyouzhu.ui.pay;

import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.OrderPayEntity;
import com.garretro.hm.hmyouzhu.model.WXPayEntity;

import java.util.Map;

import io.reactivex.disposables.Disposable;
import app.net.ApiSubscriber;
import order.OrderPayView;

class PayTypeSubscriber extends ApiSubscriber {
    /**
     * Forwarded as the discount to notifyPayResult, on the pay type 3 path only.
     */
    final double amount;
    final PayPresenter presenter;
    final int payType;

    PayTypeSubscriber(PayPresenter presenter, int payType, double amount) {
        this.presenter = presenter;
        this.payType = payType;
        this.amount = amount;
    }

    @Override
    public void onSuccess(Object entity) {
        String payResult;
        Object payInfo = entity;
        final HttpResult httpResult = (HttpResult) payInfo;
        // The payload is cast to HttpResult before this check, so a non-HttpResult payload throws
        // even when no view is attached.
        if (presenter.view == null) {
            return;
        }
        if (httpResult.isSuccess() || "30003".equals(httpResult.getCode())) {
            payInfo = httpResult.getData();
            // Type 0 or null data is checked before any cast. Type 6 casts the data to String.
            // Type 3 sends string data through notifyPayResult, and any remaining case with Map
            // data builds an OrderPayEntity.
            if (payType == 0 || payInfo == null) {
                presenter.view.showPayOrder(null, 0);
            } else if (6 == payType) {
                presenter.view.showAlipayOrder((String) payInfo);
            } else if (3 == payType && (payInfo instanceof String)) {
                payResult = (String) payInfo;
                PayPresenter.notifyPayResult(this.presenter, payResult, amount);
            } else if (payInfo instanceof Map) {
                Map<String, Object> mapData = (Map) payInfo;
                final OrderPayEntity orderPayEntity = new OrderPayEntity();
                // For example, type 1 with a payInfo map holding appid, noncestr, package,
                // partnerid, prepayid, sign and timestamp as strings yields a WXPayEntity with all
                // seven fields set. If payInfo is a String instead, the entity stays empty but is
                // still shown with type 1.
                Object payInfoObj = mapData.get("payInfo");
                if (2 == payType && (payInfoObj instanceof String)) {
                    orderPayEntity.setAliPay((String) payInfoObj);
                } else if (1 == payType && (payInfoObj instanceof Map)) {
                    Map iPayInfo = (Map) payInfoObj;
                    final WXPayEntity wxPayEntity = new WXPayEntity();
                    wxPayEntity.setAppid((String) iPayInfo.get("appid"));
                    wxPayEntity.setNoncestr((String) iPayInfo.get("noncestr"));
                    wxPayEntity.setPackageX((String) iPayInfo.get("package"));
                    wxPayEntity.setPartnerid((String) iPayInfo.get("partnerid"));
                    wxPayEntity.setPrepayid((String) iPayInfo.get("prepayid"));
                    wxPayEntity.setSign((String) iPayInfo.get("sign"));
                    wxPayEntity.setTimestamp((String) iPayInfo.get("timestamp"));
                    orderPayEntity.setWxPay(wxPayEntity);
                }
                presenter.view.showPayOrder(orderPayEntity, payType);
            }
        } else {
            final int code = android.support.v4.media.CommonHelpers.getErrorCode(httpResult);
            final String msg = httpResult.getMsg();
            presenter.view.showError(code, msg);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
        if (presenter.view != null) {
            presenter.view.hideLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.view != null) {
            presenter.view.hideLoading();
        }
        if (presenter.context != null) {
            presenter.handleError(e);
        }
    }
}
