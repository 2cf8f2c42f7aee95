/*
 * Handles the refund request made from the copy order detail page. On success, it opens an
 * OrderRefundFragment with the captured order stored under the key "order_info". On an API error,
 * it logs the code and message and toasts the code. Transport failures do nothing.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.os.Bundle;

import com.renvafen.fragmentation.BaseFragment;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;

import app.net.ApiObserver;
import app.toast.Logger2;
import app.toast.UiHelper;

class OrderDetailCopyRefundObserver extends ApiObserver<String> {
    final OrderDetailFragment_copy fragment;
    final OrderListEntity orderInfo;

    OrderDetailCopyRefundObserver(OrderDetailFragment_copy fragment, OrderListEntity orderInfo) {
        this.fragment = fragment;
        this.orderInfo = orderInfo;
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onApiError(String errorCode, String message) {
        Logger2.logWarn(errorCode + "====" + message);
        UiHelper.showToast(fragment.context, errorCode);
    }

    @Override
    public void onSuccess(String response) {
        // The response string is not read; success alone is enough to move on to the refund page.
        Bundle args = new Bundle();
        args.putParcelable("order_info", orderInfo);

        BaseFragment handle = fragment;
        OrderRefundFragment instance = new OrderRefundFragment();
        instance.setArguments(args);
        handle.start(instance);
    }
}
