/*
 * Wraps the Alipay SDK's PayTask for one order string and turns its result status into calls on a
 * PayCallback. pay builds an RxJava Observable from a GoodsListener source and composes it with
 * IoSchedulerTransformer. It then maps the single emitted status string to one callback method,
 * and reports a stream error as failure code 2. doPay is a static step that takes an emitter: it
 * calls payV2 with the helper's PayTask and orderInfo, logs the raw result, emits its status and
 * completes.
 */
package app.util3;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsListener;

import app.net.ApiSubscriber;
import app.toast.Logger2;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AliPayHelper {

    private PayTask payTask;
    private String orderInfo;

    /**
     * The context must be an Activity, because it is cast to one for PayTask; any other Context
     * throws ClassCastException here.
     */
    public AliPayHelper(Context activity, String orderInfo) {
        this.orderInfo = orderInfo;
        payTask = new PayTask((Activity) activity);
    }

    /**
     * Receives the outcome of pay. onFailure gets 3 for a network error status, and 2 for an order
     * failure status or any stream error.
     */
    public interface PayCallback {
        void onSuccess();

        void onFailure(int code);//errorCode

        void onPending();

        void onCancel();
    }

    public void pay(PayCallback callback) {
        Observable.create(new GoodsListener(this, 12))
                .compose(new IoSchedulerTransformer<>())
                .safeSubscribe(new ApiSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        String paySuccess = "9000";// 支付成功
                        String paying = "8000";// 支付结果确认中
                        String cancel = "6001";// 用户中途取消
                        String errorNetWork = "6002";// 网络连接出错
                        String errorPayFailure = "4000";// 订单支付失败
                        // Each listed status selects exactly one callback; a status outside these
                        // five, or null, calls none.
                        String status = (String) o;
                        if (TextUtils.equals(status, paySuccess)) {
                            callback.onSuccess();
                        } else if (TextUtils.equals(status, paying)) {
                            callback.onPending();
                        } else if (TextUtils.equals(status, cancel)) {
                            callback.onCancel();
                        } else if (TextUtils.equals(status, errorNetWork)) {
                            callback.onFailure(3);
                        } else if (TextUtils.equals(status, errorPayFailure)) {
                            callback.onFailure(2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are printed and reported to the callback as a failed order.
                        e.printStackTrace();
                        callback.onFailure(2);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {
                        Logger2.logError("支付执行完毕");
                    }
                });
    }


    public static void doPay(AliPayHelper aliPay, io.reactivex.ObservableEmitter emitter) {
        final Map<String, String> result = aliPay.payTask.payV2(aliPay.orderInfo, true);
        // IssuePresenter wraps the payV2 result map, and its getResultStatus value is emitted as
        // the stream's only item.
        IssuePresenter presenter = new IssuePresenter(result);
        //打印支付结果返回的原始数据
        Logger2.logError("resultInfo : " + presenter.getResult());
        //返回支付状态码
        emitter.onNext(presenter.getResultStatus());
        emitter.onComplete();
    }
}
