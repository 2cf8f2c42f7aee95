/*
 * Issues the payment-related network calls for an OrderPayView and turns each response into view
 * calls. createOrder builds its Observable from OrderSubmitRequest and dispatches the result by
 * pay type. requestPayment and queryOrderStatus go through ApiClient with IoSchedulerTransformer
 * and an ApiObserver. Each subscription is handed to addDisposable.
 */
package com.garretro.hm.hmyouzhu.ui.pay;

import android.content.Context;

import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.BaseView;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.OrderPayEntity;
import com.garretro.hm.hmyouzhu.model.WXPayEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import app.net.ApiClient;
import app.net.ApiObserver;
import app.net.ApiSubscriber;
import order.PayTokenConsumer;
import order.OrderPayView;
import order.OrderSubmitRequest;

public class PayPresenter extends BasePresenter<OrderPayView> {

    public PayPresenter(Context context, OrderPayView view) {
        super(context, view);
    }

    /**
     * Submits an order and routes the response by type. Type 0 or null data shows an empty pay
     * order, and type 6 shows a string order. Type 3 with string data shows a price through
     * notifyPayResult. Map data becomes an OrderPayEntity. discount is used only on the type 3
     * path.
     */
    public void createOrder(final String orderId, final String productId, final String skuId,
                            int number, final int type, String receiver, String mobile, String provinceCode,
                            String cityCode, String areaCode, String detailAddress, int address, final double discount, String note) {
        Observable createOrder =
                Observable.create(new OrderSubmitRequest(number, orderId, productId, skuId,
                        type, receiver, mobile, provinceCode, cityCode, areaCode, detailAddress, address, note));
        // observeOn delivers the callbacks, which touch the view, on the Android main thread.
        // subscribeOn runs the OrderSubmitRequest emission on the io scheduler.
        createOrder.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onSuccess(Object object) {
                        HttpResult result = (HttpResult) object;
                        // Code 30003 takes the same path as success. Any other unsuccessful result
                        // falls through to showError below, using the code from getErrorCode.
                        if (result.isSuccess() || "30003".equals(result.getCode())) {
                            Object data = result.getData();
                            // The order of checks matters: type 0 or null data is tested before
                            // any type-specific cast. So type 6 with null data also shows an empty
                            // pay order instead of passing null on.
                            if (type == 0 || data == null) {
                                view.showPayOrder(null, 0);
                                return;
                            } else if (6 == type) {
                                view.showAlipayOrder((String) data);
                                return;
                            } else if (3 == type && (data instanceof String)) {
                                PayPresenter.notifyPayResult(PayPresenter.this, (String) data, discount);
                                return;
                            } else if (data instanceof Map) {
                                Object payData;
                                Map dataMap = (Map) data;
                                OrderPayEntity orderPayEntity = new OrderPayEntity();
                                // The entity is filled only when the type and payInfo's shape
                                // agree: type 2 with a String sets setAliPay, and type 1 with a
                                // Map builds a WXPayEntity. Otherwise an empty OrderPayEntity is
                                // still shown with the original type.
                                payData = dataMap.get("payInfo");
                                if (2 == type && (payData instanceof String)) {
                                    orderPayEntity.setAliPay((String) payData);
                                } else if (1 == type && (payData instanceof Map)) {
                                    Map<String, Object> stringObjectMap = (Map) payData;
                                    WXPayEntity wxPayEntity = new WXPayEntity();
                                    // Each field is read by key and cast to String, so a value of
                                    // another type, such as a numeric timestamp, throws
                                    // ClassCastException; a missing key sets null.
                                    wxPayEntity.setAppid((String) stringObjectMap.get("appid"));
                                    wxPayEntity.setNoncestr((String) stringObjectMap.get("noncestr"));
                                    wxPayEntity.setPackageX((String) stringObjectMap.get("package"));
                                    wxPayEntity.setPartnerid((String) stringObjectMap.get("partnerid"));
                                    wxPayEntity.setPrepayid((String) stringObjectMap.get("prepayid"));
                                    wxPayEntity.setSign((String) stringObjectMap.get("sign"));
                                    wxPayEntity.setTimestamp((String) stringObjectMap.get("timestamp"));
                                    orderPayEntity.setWxPay(wxPayEntity);
                                }
                                view.showPayOrder(orderPayEntity, type);
                                return;
                            }
                            return;
                        }
                        int code = android.support.v4.media.CommonHelpers.getErrorCode(result);
                        String msg = result.getMsg();
                        view.showError(code, msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden first; handleError then runs only while the presenter
                        // holds a context.
                        if (view != null) {
                            view.hideLoading();
                        }
                        if (context != null) {
                            handleError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to addDisposable, as the ApiClient-based requests
                        // below also do.
                        addDisposable(d);
                    }
                });
    }

    /**
     * PayTokenConsumer(preNum, 1) runs on each emitted value before the observer sees it. The
     * subscription is passed to addDisposable.
     */
    public void requestPayment(final String orderId, String preNum, final String payType, String token) {
        // setPayToken is sent with the order id, preNum, the payType string and the token. A
        // successful reply shows pay success. An API error passes only its code to
        // showOrderStatus, and other failures go to handleError.
        final Disposable disposable = (Disposable) ApiClient.getApiService()
                .setPayToken(orderId, preNum, payType, token)
                .doOnNext(new PayTokenConsumer(preNum, 1))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<Object>() {

                    @Override
                    public void onSuccess(Object object) {
                        view.showPaySuccess();
                    }

                    @Override
                    public void onApiError(String code, String msg) {
                        view.showOrderStatus(code);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        handleError(throwable);
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Calls sendVerifyCode with the order id and the fixed second argument 3. Success only calls
     * hideLoading3, an API error passes its code to showPayError, and failures go to handleError.
     */
    public void queryOrderStatus(String orderId) {
        final Disposable disposable = (Disposable) ApiClient.getApiService()
                .sendVerifyCode(orderId, 3)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<Object>() {

                    @Override
                    public void onSuccess(Object object) {
                        view.hideLoading3();
                    }

                    @Override
                    public void onApiError(String code, String msg) {
                        view.showPayError(code);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        handleError(throwable);
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Static helper also called from the subscriber classes. It forwards data and discount to
     * showOrderPrice and does nothing when the view is null. The cast is needed because view is
     * read here as a BaseView.
     */
    static void notifyPayResult(PayPresenter payPresenter, String data, double discount) {
        BaseView baseView = payPresenter.view;
        if (baseView != null) {
            ((OrderPayView) baseView).showOrderPrice(data, discount);
        }
    }
}
