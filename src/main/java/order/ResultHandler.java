/*
 * A Consumer with two preset modes chosen by type. In USER_INFO (0), a successful user-info
 * HttpResult is logged as JSON. When its data is present, the data is saved through UserDataHelper
 * and then posted in a UserInfoEvent on the default EventBus. PAY_INFO, or any type other than 0,
 * fills AliPay or WxPay from payInfo in the same way as PayInfoConsumer, without PayInfoConsumer's
 * 30003 handling.
 */
package order;

import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.OrderPayEntity;
import com.garretro.hm.hmyouzhu.model.UserInfoEntity;
import com.garretro.hm.hmyouzhu.model.WXPayEntity;
import com.garretro.hm.hmyouzhu.model.event.UserInfoEvent;
import com.garretro.hm.hmyouzhu.ui.pay.OrderPayFragment;

import java.util.Map;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import app.util3.UserDataHelper;

import app.toast.GsonHolder;
import app.toast.Logger2;

public final class ResultHandler implements Consumer {
    public static final ResultHandler USER_INFO = new ResultHandler(0);
    public static final ResultHandler PAY_INFO = new ResultHandler(1);
    public final int type;

    public ResultHandler(int type) {
        this.type = type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object o) {
        switch (this.type) {
            // Arrow cases do not fall through, so type 0 never runs the default block.
            case 0 -> {
                HttpResult<UserInfoEntity> userResult = (HttpResult<UserInfoEntity>) o;
                int payFlag = OrderPayFragment.payFlag;
                // A null result is ignored here, whereas the default branch calls isSuccess
                // directly, so null input there throws NullPointerException.
                if (userResult != null && userResult.isSuccess()) {
                    Logger2.logError("用户信息>>>" + GsonHolder.getGson().toJson(userResult));
                    UserInfoEntity userInfo = userResult.getData();
                    if (userInfo != null) {
                        UserDataHelper.saveUser(userInfo);
                        // The event is built only after saveUser returns, and it carries the same
                        // UserInfoEntity that was saved.
                        UserInfoEvent userInfoEvent = new UserInfoEvent();
                        userInfoEvent.user = userInfo;
                        EventBus.getDefault().post(userInfoEvent);
                    }
                }
            }
            default -> {
                HttpResult<OrderPayEntity> payResult = (HttpResult<OrderPayEntity>) o;
                if (payResult.isSuccess() && payResult.getData() != null) {
                    OrderPayEntity payEntity = payResult.getData();
                    Object payInfo = payEntity.getPayInfo();
                    // A null or non-String, non-Map payInfo matches neither test and leaves both
                    // pay fields untouched.
                    if (payInfo instanceof String) {
                        payEntity.setAliPay((String) payInfo);
                    } else if (payInfo instanceof Map) {
                        WXPayEntity wxEntity = new WXPayEntity();
                        Map map = (Map) payInfo;
                        wxEntity.setAppid((String) map.get("appid"));
                        wxEntity.setNoncestr((String) map.get("noncestr"));
                        wxEntity.setPackageX((String) map.get("package"));
                        wxEntity.setPartnerid((String) map.get("partnerid"));
                        wxEntity.setPrepayid((String) map.get("prepayid"));
                        wxEntity.setSign((String) map.get("sign"));
                        wxEntity.setTimestamp((String) map.get("timestamp"));
                        payEntity.setWxPay(wxEntity);
                    }
                }
            }
        }
    }
}
