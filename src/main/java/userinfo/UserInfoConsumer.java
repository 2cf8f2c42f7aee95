/*
 * Consumes a user-info response. When the response is a non-null successful HttpResult with
 * non-null data, the whole result is logged as JSON and the user is saved through UserDataHelper.
 * A UserInfoEvent carrying the same entity is then posted on the default EventBus.
 */
package userinfo;

import app.toast.GsonHolder;
import app.toast.Logger2;
import app.util3.UserDataHelper;

import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.UserInfoEntity;
import com.garretro.hm.hmyouzhu.model.event.UserInfoEvent;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public final class UserInfoConsumer implements Consumer {

    public static final UserInfoConsumer INSTANCE = new UserInfoConsumer();

    @Override
    public final void accept(Object value) {
        HttpResult result = (HttpResult) value;
        // A null or failed response is ignored, with no log and no event.
        if (result != null && result.isSuccess()) {
            Logger2.logError("用户信息>>>" + GsonHolder.getGson().toJson(result));
            UserInfoEntity data = (UserInfoEntity) result.getData();
            // A successful response without data is also dropped, so nothing is saved or posted.
            if (data != null) {
                UserDataHelper.saveUser(data);
                UserInfoEvent userInfoEvent = new UserInfoEvent();
                userInfoEvent.user = data;
                EventBus.getDefault().post(userInfoEvent);
            }
        }
    }

    private UserInfoConsumer() {
    }
}
