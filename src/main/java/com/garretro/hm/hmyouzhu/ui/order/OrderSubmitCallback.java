/*
 * Callback whose success calls OrderSubmitFragment_fucai.submitOrderBundle with the order fields
 * captured when it was built: car ids, remarks, address ids, amounts, sku ids, group ids, install
 * place, points and the upstairs flag. Server codes 30001 and 30002 instead dismiss loading and
 * show the server message in a dialog.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import com.garretro.hm.hmyouzhu.http.MessageException;
import com.garretro.hm.hmyouzhu.model.HttpResult;

import app.net.ApiSubscriber;
import app.toast.UiHelper;

class OrderSubmitCallback extends ApiSubscriber {
    final OrderSubmitFragment_fucai fragment;
    /**
     * The builders are held by reference, so submitOrderBundle receives their content as it is
     * when onSuccess runs, not as it was at construction.
     */
    final StringBuilder carIdBuilder;
    final StringBuilder remarkBuilder;
    final StringBuilder addressIdBuilder;
    final StringBuilder buyAmountBuilder;
    final StringBuilder skuIdBuilder;
    final String groupIds;
    final String installPlaceStr;
    final double totalPoint;
    final int goUpstairs;

    OrderSubmitCallback(OrderSubmitFragment_fucai orderSubmitFragmentFucai, StringBuilder carIdBuilder, StringBuilder remarkBuilder, StringBuilder addressIdBuilder, StringBuilder buyAmountBuilder, StringBuilder skuIdBuilder, String groupIds, String installPlaceStr, double totalPoint, int goUpstairs) {
        this.fragment = orderSubmitFragmentFucai;
        this.carIdBuilder = carIdBuilder;
        this.remarkBuilder = remarkBuilder;
        this.addressIdBuilder = addressIdBuilder;
        this.buyAmountBuilder = buyAmountBuilder;
        this.skuIdBuilder = skuIdBuilder;
        this.groupIds = groupIds;
        this.installPlaceStr = installPlaceStr;
        this.totalPoint = totalPoint;
        this.goUpstairs = goUpstairs;
    }

    @Override
    public void onSuccess(Object data) {
        HttpResult httpResult = (HttpResult) data;
        // httpResult is not read; any success goes on with the stored arguments.
        OrderSubmitFragment_fucai.submitOrderBundle(this.fragment, this.carIdBuilder, this.remarkBuilder, this.addressIdBuilder, this.buyAmountBuilder, this.skuIdBuilder, this.groupIds, this.installPlaceStr, this.totalPoint, this.goUpstairs);
    }

    @Override
    public boolean onMessageError(MessageException messageException) {
        // Any code other than 30001 or 30002 returns false, so this method does not mark it
        // handled.
        if (30001 != messageException.getCode() && 30002 != messageException.getCode()) {
            return false;
        }
        // For these two codes, loading is dismissed first and then the message is shown as a
        // dialog; returning true marks the error as handled.
        this.fragment.activity.dismissLoading();
        UiHelper.showDialog(this.fragment.context, messageException.getMsg());
        return true;
    }
}
