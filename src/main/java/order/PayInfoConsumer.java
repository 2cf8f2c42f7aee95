/*
 * Fills the payment fields of an order-pay HttpResult in place. On success with data, a String
 * payInfo becomes the AliPay value and a Map payInfo is copied into a WXPayEntity set as WxPay.
 * Other payInfo types, and null, leave both unset. On failure or null data, it acts only when the
 * code is "30003", attaching a new OrderPayEntity with pay type 2.
 */
package order;

import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.OrderPayEntity;
import com.garretro.hm.hmyouzhu.model.WXPayEntity;
import com.garretro.hm.hmyouzhu.ui.pay.OrderPayFragment;

import java.util.Map;

import io.reactivex.functions.Consumer;

public final class PayInfoConsumer implements Consumer {
    public static final PayInfoConsumer INSTANCE = new PayInfoConsumer();

    @Override
    @SuppressWarnings("unchecked")
    public final void accept(Object o) {
        HttpResult<OrderPayEntity> result = (HttpResult<OrderPayEntity>) o;
        int payFlag = OrderPayFragment.payFlag;
        if (!result.isSuccess() || result.getData() == null) {
            OrderPayEntity data = result.getData();
            // The constant comes first, so a null code compares false instead of throwing.
            if ("30003".equals(result.getCode())) {
                OrderPayEntity orderPayEntity = new OrderPayEntity();
                orderPayEntity.setPayType(2);
                result.setData(orderPayEntity);
            }
            return;
        }
        OrderPayEntity orderPay = result.getData();
        Object payInfo = orderPay.getPayInfo();
        if (payInfo instanceof String) {
            orderPay.setAliPay((String) payInfo);
        } else if (payInfo instanceof Map) {
            WXPayEntity wxPayEntity = new WXPayEntity();
            Map map = (Map) payInfo;
            // Each value is cast to String, so a non-String value throws ClassCastException. A
            // missing key just leaves that field null.
            wxPayEntity.setAppid((String) map.get("appid"));
            wxPayEntity.setNoncestr((String) map.get("noncestr"));
            wxPayEntity.setPackageX((String) map.get("package"));
            wxPayEntity.setPartnerid((String) map.get("partnerid"));
            wxPayEntity.setPrepayid((String) map.get("prepayid"));
            wxPayEntity.setSign((String) map.get("sign"));
            wxPayEntity.setTimestamp((String) map.get("timestamp"));
            orderPay.setWxPay(wxPayEntity);
        }
    }

    private PayInfoConsumer() {
    }
}
