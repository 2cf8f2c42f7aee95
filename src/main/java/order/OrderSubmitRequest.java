/*
 * Makes one blocking order-creation call each time an Observable built from it is subscribed, and
 * reports the result through the emitter. The constructor stores thirteen order fields. subscribe
 * picks one of three API methods and runs it synchronously with execute. Any 2xx response, or a
 * response with code 30003, counts as success: the body goes to onNext when present, then
 * onComplete follows. execute blocks the subscribing thread, and an IOException escapes subscribe,
 * which RxJava's Observable.create turns into onError.
 */
package order;

import android.support.v4.media.EmitterAndTextHelpers;

import app.net.ApiClient;

import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsDetailFragment_;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

import java.io.IOException;

import retrofit2.Response;

import android.text.TextUtils;

public final class OrderSubmitRequest implements ObservableOnSubscribe {
    public final int type;
    public final String orderNo;
    public final String goodsId;
    public final String skuId;
    public final int quantity;
    public final String address;
    public final String remark;
    public final String phone;
    public final String consignee;
    public final String couponId;
    public final String invoice;
    public final int payMethod;
    public final String authToken;

    public OrderSubmitRequest(int type, String orderNo, String goodsId, String skuId, int quantity, String address, String remark, String phone, String consignee, String couponId, String invoice, int payMethod, String authToken) {
        this.type = type;
        this.orderNo = orderNo;
        this.goodsId = goodsId;
        this.skuId = skuId;
        this.quantity = quantity;
        this.address = address;
        this.remark = remark;
        this.phone = phone;
        this.consignee = consignee;
        this.couponId = couponId;
        this.invoice = invoice;
        this.payMethod = payMethod;
        this.authToken = authToken;
    }

    @Override
    public final void subscribe(ObservableEmitter resultEmitter) throws IOException {
        // The fields are final, so each subscription repeats the same call with the same values.
        // The same object can be subscribed again to resend the order.
        int type = this.type;
        String orderNo = this.orderNo;
        String goodsId = this.goodsId;
        String skuId = this.skuId;
        int quantity = this.quantity;
        String address = this.address;
        String remark = this.remark;
        String phone = this.phone;
        String consignee = this.consignee;
        String couponId = this.couponId;
        String invoice = this.invoice;
        int payMethod = this.payMethod;
        String authToken = this.authToken;
        ApiClient.getApiService();
        // Type 4 uses createRuleOrderWithAreas, the only variant that sends invoice (the install
        // areas). Otherwise a null or empty GoodsDetailFragment_.lastGoodsId selects createRuleOrder,
        // and a non-empty one selects createRuleOrderOffline. lastGoodsId is read when subscribe
        // runs, not when the request is built.
        Response<HttpResult<Object>> response = (type == 4
                ? ApiClient.getApiService().createRuleOrderWithAreas(orderNo, goodsId, skuId, type, quantity, address, remark, phone, consignee, couponId, invoice, payMethod, authToken)
                : TextUtils.isEmpty(GoodsDetailFragment_.lastGoodsId)
                ? ApiClient.getApiService().createRuleOrder(orderNo, goodsId, skuId, type, quantity, address, remark, phone, consignee, couponId, payMethod, authToken)
                : ApiClient.getApiService().createRuleOrderOffline(orderNo, goodsId, skuId, type, quantity, address, remark, phone, consignee, couponId, GoodsDetailFragment_.lastGoodsId, payMethod, authToken))
                .execute();
        // Failure goes through EmitterAndTextHelpers.emitError with this emitter, and neither onNext nor
        // onComplete is called here.
        if (!response.isSuccessful() && response.code() != 30003) {
            // Reached for any status outside 200–299 except 30003. For example, 500 lands here,
            // while 30003 goes to the else branch even though Retrofit's isSuccessful is false for
            // it.
            EmitterAndTextHelpers.emitError("请求失败", resultEmitter);
        } else {
            HttpResult<Object> result = response.body();
            // RxJava 2 rejects null in onNext, so a response with no body yields onComplete alone
            // and subscribers see zero items.
            if (result != null) {
                resultEmitter.onNext(result);
            }
            resultEmitter.onComplete();
        }
    }
}
