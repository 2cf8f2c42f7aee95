/*
 * A Consumer whose token field means different things by type. For type 0, token is a
 * PayPwdSetFragment and each CharSequence goes to onPwd5Input. Otherwise token is a pay-token
 * String, written to the current user when the incoming HttpResult succeeds.
 */
package order;

import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.UserInfoEntity;
import com.garretro.hm.hmyouzhu.ui.pay.PayPwdSetFragment;

import io.reactivex.functions.Consumer;

import app.util3.UserDataHelper;

public final class PayTokenConsumer implements Consumer {
    public final int type;
    public final Object token;

    public PayTokenConsumer(Object token, int type) {
        this.type = type;
        this.token = token;
    }

    @Override
    public final void accept(Object o) {
        switch (this.type) {
            case 0:
                PayPwdSetFragment.onPwd5Input((PayPwdSetFragment) this.token, (CharSequence) o);
                break;
            default:
                String payToken = (String) this.token;
                HttpResult result = (HttpResult) o;
                // The token is set on the current user object and saveUser persists it. A null or
                // failed result leaves the stored user unchanged.
                if (result != null && result.isSuccess()) {
                    UserInfoEntity currentUser = UserDataHelper.getCurrentUser();
                    currentUser.setPayToken(payToken);
                    UserDataHelper.saveUser(currentUser);
                    break;
                }
                break;
        }
    }
}
