/*
 * Turns the server's reply to a payment-order request into a call on the presenter's view,
 * choosing the call by payType. A success, or the code "30003", which is handled the same way,
 * sends payType 0 or null data to an empty order. Type 6 sends a String straight to Alipay. Type 3
 * with a String goes to notifyPayResult with the amount. A Map becomes an OrderPayEntity built
 * from its "payInfo" entry. Other codes show an error. Each callback checks that the view is still
 * attached before using it.
 */
package com.garretro.hm.hmyouzhu.ui.pay;

import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.OrderPayEntity;
import com.garretro.hm.hmyouzhu.model.WXPayEntity;

import java.util.Map;

import io.reactivex.disposables.Disposable;

import app.net.ApiSubscriber;

/**
 * payType and amount are fixed when the request starts, so the reply is read as the payment type
 * that was asked for.
 */
class PayResultObserver2 extends ApiSubscriber {
    final int payType;
    final double amount;
    final PayPresenter presenter;

    PayResultObserver2(PayPresenter presenter, int payType, double amount) {
        this.presenter = presenter;
        this.payType = payType;
        this.amount = amount;
    }

    @Override
    public void onSuccess(Object o) {
        HttpResult result = (HttpResult) o;
        if (presenter.view == null) {
            return;
        }
        // Only "30003" is accepted besides isSuccess(); any other failure code goes to showError.
        if (result.isSuccess() || "30003".equals(result.getCode())) {
            Object data = result.getData();
            // payType 0 always gives showPayOrder(null, 0), whatever the data holds.
            if (payType == 0 || data == null) {
                presenter.view.showPayOrder(null, 0);
            } else {
                if (6 == payType) {
                    presenter.view.showAlipayOrder((String) data);
                } else if (3 == payType && data instanceof String) {
                    PayPresenter.notifyPayResult(presenter, (String) data, amount);
                } else if (data instanceof Map) {
                    OrderPayEntity orderPayEntity = new OrderPayEntity();
                    Object payInfo = ((Map) data).get("payInfo");
                    // With a Map but any other type, or a mismatched payInfo, showPayOrder still
                    // runs, with an OrderPayEntity that has neither payment set.
                    if (2 == payType && payInfo instanceof String) { //支付宝
                        orderPayEntity.setAliPay((String) payInfo);
                    } else if (1 == payType && payInfo instanceof Map) { //微信
                        // 微信支付
                        WXPayEntity wxPayEntity = new WXPayEntity();
                        wxPayEntity.setAppid((String) ((Map) payInfo).get("appid"));
                        wxPayEntity.setNoncestr((String) ((Map) payInfo).get("noncestr"));
                        wxPayEntity.setPackageX((String) ((Map) payInfo).get("package"));
                        wxPayEntity.setPartnerid((String) ((Map) payInfo).get("partnerid"));
                        wxPayEntity.setPrepayid((String) ((Map) payInfo).get("prepayid"));
                        wxPayEntity.setSign((String) ((Map) payInfo).get("sign"));
                        wxPayEntity.setTimestamp((String) ((Map) payInfo).get("timestamp"));
                        orderPayEntity.setWxPay(wxPayEntity);
                    }

                    presenter.view.showPayOrder(orderPayEntity, payType);
                }
            }
        } else {
            presenter.view.showError(android.support.v4.media.CommonHelpers.getErrorCode(result), result.getMsg());
        }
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
        // Without a context the error is dropped once loading is hidden.
        if (presenter.context != null) {
            presenter.handleError(e);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
    }
}
