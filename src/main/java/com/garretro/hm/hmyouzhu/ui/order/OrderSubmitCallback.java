package com.garretro.hm.hmyouzhu.ui.order;

import com.garretro.hm.hmyouzhu.http.MessageException;
import com.garretro.hm.hmyouzhu.model.HttpResult;

import app.net.ApiSubscriber;
import app.toast.UiHelper;

/**
 * Carries the order details built before submit, so a result can pass them on to
 * submitOrderBundle.
 */
class OrderSubmitCallback extends ApiSubscriber {
    final OrderSubmitFragment_fucai fragment;
    final StringBuilder priceText;
    final StringBuilder nameText;
    final StringBuilder addressText;
    final StringBuilder remarkText;
    final StringBuilder detailText;
    final String orderNo;
    final String cityCode;
    final double total;
    final int payType;

    OrderSubmitCallback(OrderSubmitFragment_fucai orderSubmitFragmentFucai, StringBuilder priceText, StringBuilder nameText, StringBuilder addressText, StringBuilder remarkText, StringBuilder detailText, String orderNo, String cityCode, double total, int payType) {
        this.fragment = orderSubmitFragmentFucai;
        this.priceText = priceText;
        this.nameText = nameText;
        this.addressText = addressText;
        this.remarkText = remarkText;
        this.detailText = detailText;
        this.orderNo = orderNo;
        this.cityCode = cityCode;
        this.total = total;
        this.payType = payType;
    }

    @Override
    public void onSuccess(Object data) {
        HttpResult httpResult = (HttpResult) data;
        // The result body is not inspected. Any onResult continues with the captured values.
        OrderSubmitFragment_fucai.submitOrderBundle(this.fragment, this.priceText, this.nameText, this.addressText, this.remarkText, this.detailText, this.orderNo, this.cityCode, this.total, this.payType);
    }

    @Override
    public boolean onMessageError(MessageException messageException) {
        // Only codes 30001 and 30002 are handled here. They stop loading and show the message in a
        // dialog. Returning false leaves every other code to the caller's handling.
        if (30001 != messageException.getCode() && 30002 != messageException.getCode()) {
            return false;
        }
        this.fragment.activity.dismissLoading();
        UiHelper.showDialog(this.fragment.context, messageException.getMsg());
        return true;
    }
}
