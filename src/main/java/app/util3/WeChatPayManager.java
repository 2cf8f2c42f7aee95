/*
 * Holds one shared WeChat pay setup. init must be called before pay, because pay copies the stored
 * order entity into the stored PayReq and sends it through the stored IWXAPI. onPayResponse then
 * maps the returned code onto the listener that pay saved.
 */
package app.util3;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.garretro.hm.hmyouzhu.model.WXPayEntity;

import app.toast.UiHelper;

/**
 * 微信支付
 */
public class WeChatPayManager {

    private static WeChatPayManager instance;
    private PayReq payReq;
    private WXPayEntity payEntity;
    private IWXAPI wxApi;
    private Context context;
    private PayResultListener payListener;


    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static WeChatPayManager getInstance() {
        if (instance == null) {
            instance = new WeChatPayManager();
        }
        return instance;
    }

    /**
     * Each call replaces the listener that onPayResponse reports to, so only the latest payment
     * gets results.
     */
    public void pay(PayResultListener payListener) {
        this.payListener = payListener;
        payReq.appId = payEntity.getAppid();
        payReq.partnerId = payEntity.getPartnerid();
        payReq.prepayId = payEntity.getPrepayid();
        payReq.packageValue = payEntity.getPackageX();
        payReq.nonceStr = payEntity.getNoncestr();
        payReq.timeStamp = payEntity.getTimestamp();
        payReq.sign = payEntity.getSign();
        wxApi.sendReq(payReq);
    }

    public void onPayResponse(int code) {
        // Responses that arrive before any pay call are ignored.
        if (payListener == null) {
            return;
        }
        switch (code) {
            case -4:  //拒绝支付
                UiHelper.showToast(context, "支付拒绝!");
                payListener.onRefuse(); //支付拒绝

                break;
            case -1:  //支付失败
                payListener.onError(code);
                break;

            case -2: //取消支付
                payListener.onCancel();
                break;
            case 0: //成功
                payListener.onSuccess();
                break;
            // Any code other than -4, -1, -2 and 0 shows a toast and reports onReturn.
            default: //返回
                UiHelper.showToast(context, "支付返回!");
                payListener.onReturn();
                break;
        }

    }

    /**
     * 回调的方式
     */
    public interface PayResultListener {

        /**
         * 支付成功
         */
        void onSuccess();

        /**
         * 支付拒绝
         */
        void onRefuse();

        /**
         * 错误
         */
        void onError(int code);

        /**
         * 支付返回
         */
        void onReturn();

        /**
         * 取消支付
         */
        void onCancel();
    }

    /**
     * Stores the given objects themselves. Later changes to payEntity before pay affect the
     * request that is sent.
     */
    public void init(Context context, WXPayEntity payEntity, PayReq payReq, IWXAPI wxApi) {
        this.context = context;
        this.payReq = payReq;
        this.payEntity = payEntity;
        this.wxApi = wxApi;
    }
}
