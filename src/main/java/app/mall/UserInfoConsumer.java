/*
 * RxJava consumer that handles a user-info response. Only a non-null, successful HttpResult with
 * non-null UserInfoEntity data is saved through UserDataHelper and then announced as a
 * UserInfoEvent on the default EventBus. Any other input is ignored without notice.
 */
package app.mall;

import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.UserInfoEntity;
import com.garretro.hm.hmyouzhu.model.event.UserInfoEvent;

import app.util3.UserDataHelper;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public final class UserInfoConsumer implements Consumer {
    public static final UserInfoConsumer INSTANCE = new UserInfoConsumer();

    private UserInfoConsumer() {
    }

    @Override
    public final void accept(Object result) {

        HttpResult res = (HttpResult) result;
        if (res != null) {
            if (res.isSuccess()) {
                UserInfoEntity userInfoEntity = (UserInfoEntity) res.getData();
                if (userInfoEntity != null) {
                    // The user is saved before the event is posted, so subscribers that read the
                    // stored user when the event arrives already see the new data.
                    UserDataHelper.saveUser(userInfoEntity);
                    UserInfoEvent userInfoEvent = new UserInfoEvent();
                    userInfoEvent.user = userInfoEntity;
                    EventBus.getDefault().post(userInfoEvent);
                }
            }
        }
    }
}
