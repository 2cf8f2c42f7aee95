/*
 * Handles a network HttpResult in one of two ways, chosen by kind. Kind 0 re-saves the currently
 * stored user when the call succeeded. Every other kind saves the returned UserInfoEntity through
 * UserDataHelper and posts it to the default EventBus as a UserInfoEvent. The two shared instances
 * cover kinds 0 and 1 for use as an RxJava Consumer.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.UserInfoEntity;
import com.garretro.hm.hmyouzhu.model.event.UserInfoEvent;

import app.util3.UserDataHelper;

import app.toast.GsonHolder;
import app.toast.Logger2;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public final class UserInfoResultConsumer implements Consumer<Object> {

    public static final UserInfoResultConsumer SUCCESS_HANDLER = new UserInfoResultConsumer(0);

    public static final UserInfoResultConsumer USER_INFO_HANDLER = new UserInfoResultConsumer(1);

    public final int kind;

    public UserInfoResultConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object res) {
        // Any kind other than 0 takes the default branch, so USER_INFO_HANDLER (kind 1) and any
        // other value behave the same.
        switch (kind) {
            case 0: {
                // Kind 0 needs a non-null result, because isSuccess is called on it directly.
                HttpResult r = (HttpResult) res;
                if (r.isSuccess()) {
                    UserDataHelper.saveUser(UserDataHelper.getCurrentUser());
                }
                break;
            }
            default: {
                HttpResult r = (HttpResult) res;
                if (r != null && r.isSuccess()) {
                    Logger2.logError("用户信息>>>" + GsonHolder.getGson().toJson(r));
                    UserInfoEntity user = (UserInfoEntity) r.getData();
                    // On a successful result with a null payload, nothing is saved or posted.
                    if (user != null) {
                        UserDataHelper.saveUser(user);

                        // Broadcast UserInfoEvent
                        UserInfoEvent evt = new UserInfoEvent();
                        evt.user = user;
                        EventBus.getDefault().post(evt);
                    }
                }
                break;
            }
        }
    }
}
