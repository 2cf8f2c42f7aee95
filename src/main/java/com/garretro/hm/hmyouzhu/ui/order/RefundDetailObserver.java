/*
 * Loads refund details for the copy order detail page. The raw response body is read into a string
 * and parsed with Gson into OrderListEntity_copy. The result's reason, amount and formatted
 * creation time are then written into three text views of the fragment. If result is null, no view
 * changes.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import com.google.gson.Gson;
import com.google.gson.internal.Primitives;
import com.garretro.hm.hmyouzhu.model.OrderListEntity_copy;

import java.io.IOException;
import java.lang.reflect.Type;

import io.reactivex.disposables.Disposable;
import app.net.ApiSubscriber;
import app.toast.Logger2;
import app.util3.DateDbModule;
import okhttp3.ResponseBody;

class RefundDetailObserver extends ApiSubscriber<ResponseBody> {
    final OrderDetailFragment_copy fragment;

    RefundDetailObserver(OrderDetailFragment_copy fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseBody data) {
        ResponseBody responseBody = data;
        Logger2.logWarn("dev" + responseBody);
        try {
            // bytes() reads the whole body in one go; if it throws IOException, the trace is
            // printed and the views keep their old text.
            String raw = new String(responseBody.bytes());
            // Primitives.wrap returns a non-primitive class unchanged, so this is a checked cast
            // of the parsed object to OrderListEntity_copy.
            OrderListEntity_copy orderRefundEntity = Primitives.wrap(OrderListEntity_copy.class).cast(new Gson().fromJson(raw, (Type) OrderListEntity_copy.class));
            OrderListEntity_copy.ResultBean resultBean = orderRefundEntity.getResult();
            if (resultBean != null) {
                fragment.tv_order_cause.setText("退款原因：" + resultBean.getContent());
                fragment.tv_order_money.setText("退款金额：" + resultBean.getReturnMoney());
                fragment.tv_create_time.setText("申请时间：" + DateDbModule.formatDateTime(resultBean.getCreateTime()));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }
}
