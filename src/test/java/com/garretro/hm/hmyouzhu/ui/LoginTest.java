package com.garretro.hm.hmyouzhu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.garretro.hm.hmyouzhu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util3.UserPrefs;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Password login with the seed user saves the login and closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void backend() throws Exception {
        int port = backend.Backend.start(0);
        System.setProperty("hm.baseUrl", "http://127.0.0.1:" + port + "/hmAPI/");
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void passwordLoginSavesTheUserAndFinishes() {
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        if (login.findViewById(R.id.rl_password).getVisibility() != View.VISIBLE) {
            login.findViewById(R.id.tv_password_login).performClick();
        }
        ((EditText) login.findViewById(R.id.et_login_account)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("123456");
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(UserPrefs.getInstance().isLogin());
        assertFalse(UserPrefs.getInstance().getToken().isEmpty());
        assertTrue(login.isFinishing());
    }
}
