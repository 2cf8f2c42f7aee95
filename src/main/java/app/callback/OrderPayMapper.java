/*
 * Turns the raw reply of a recharge-order request into an HttpResult carrying an OrderPayEntity.
 * WalletPresenter applies INSTANCE with map() before the result reaches its observer. A successful
 * payload becomes a new result with code "0", whose entity holds either an Alipay string or WeChat
 * Pay fields copied from a map. A failed result is passed through as it is.
 */
package app.callback;

import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.OrderPayEntity;
import com.garretro.hm.hmyouzhu.model.WXPayEntity;

import java.util.Map;

import io.reactivex.functions.Function;

/**
 * Description:转换支付数据
 */
public final class OrderPayMapper implements Function<HttpResult<?>, HttpResult<OrderPayEntity>> {

    public static final OrderPayMapper INSTANCE = new OrderPayMapper();

    private OrderPayMapper(){}

    @Override
    public final HttpResult<OrderPayEntity> apply(HttpResult<?> t) {
        HttpResult<OrderPayEntity> result = null;
        // Failed results are passed on with their own code and message; successful ones with null
        // data are not copied into a result.
        if (t.isSuccess() && t.getData() != null) {
            result = new HttpResult<>();
            // Only the code and the new entity are set on the fresh result; the message and other
            // fields of t are not copied over.
            result.setCode("0");
            OrderPayEntity entity = new OrderPayEntity();
            Object data = t.getData();
            // a string is an Alipay order, a map holds WeChat Pay parameters
            if (data instanceof String) {
                entity.setAliPay((String) data);
            } else if (data instanceof Map) {
                WXPayEntity wx = new WXPayEntity();
                Map map = (Map) data;
                wx.setAppid((String) map.get("appid"));
                wx.setNoncestr((String) map.get("noncestr"));
                // The map's "package" entry is stored through setPackageX.
                wx.setPackageX((String) map.get("package"));
                wx.setPartnerid((String) map.get("partnerid"));
                wx.setPrepayid((String) map.get("prepayid"));
                wx.setSign((String) map.get("sign"));
                wx.setTimestamp((String) map.get("timestamp"));
                entity.setWxPay(wx);
            }
            result.setData(entity);
        } else if (!t.isSuccess()) {
            @SuppressWarnings("unchecked")
            HttpResult<OrderPayEntity> passed = (HttpResult<OrderPayEntity>) t;
            result = passed;
        }
        return result;
    }
}
