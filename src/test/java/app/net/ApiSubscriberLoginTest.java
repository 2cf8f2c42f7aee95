/*
 * Starts the backend on a free port, then signs in with the seed phone and password and stores the
 * returned token in UserPrefs. It then requests that user's info and checks the phone. Results
 * collect in answers in arrival order, so index 0 is the login and index 1 the user info.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.util3.UserPrefs;

import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.LoginResultEntity;
import com.garretro.hm.hmyouzhu.model.UserInfoEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Sign-in and the user's own data through ApiClient's service and ApiSubscriber, against the
 * backend stand-in; the sign-in's token is kept where the app keeps it, for the next request.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiSubscriberLoginTest {

    private final List<Object> answers = new ArrayList<>();

    @Before
    public void startBackend() {
        int port = backend.Backend.start(0);
        System.setProperty("hm.baseUrl", "http://127.0.0.1:" + port + "/hmAPI/");
    }

    @After
    public void stopBackend() {
        System.clearProperty("hm.baseUrl");
        backend.Backend.stop();
    }

    /**
     * Only onSuccess is overridden, so errors go to ApiSubscriber's own handling and add nothing;
     * a failed call shows up as a missing entry in answers.
     */
    private <T> ApiSubscriber<T> collect() {
        return new ApiSubscriber<T>() {
            @Override
            public void onSuccess(T t) {
                answers.add(t);
            }
        };
    }

    @Test
    public void loginThenUserInfo() {
        ApiClient.getApiService().userLoginV1("13800000000", "123456", null, "test-device")
                .subscribe(this.<HttpResult<LoginResultEntity>>collect());
        LoginResultEntity login = ((HttpResult<LoginResultEntity>) answers.get(0)).getData();
        assertNotNull(login.getToken());
        UserPrefs.getInstance().setToken(login.getToken());

        // The id comes from the login result, so the request asks for the account that just signed
        // in.
        ApiClient.getApiService().getUserInfo(String.valueOf(login.getId()))
                .subscribe(this.<HttpResult<UserInfoEntity>>collect());
        UserInfoEntity user = ((HttpResult<UserInfoEntity>) answers.get(1)).getData();
        assertEquals("13800000000", user.getPhone());
    }
}
