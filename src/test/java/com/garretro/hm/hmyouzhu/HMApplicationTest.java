package com.garretro.hm.hmyouzhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.garretro.hm.hmyouzhu.ui.LoginActivity2;
import com.garretro.hm.hmyouzhu.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.net.ApiClient;
import app.util3.UserDataHelper;
import app.util3.UserPrefs;

/**
 * The application object, one per process: a sign-in on another device shows its
 * login-conflict dialog, whose confirm logs out to the login screen (logout()); logged in again
 * there, the login ends on the main screen.
 */
public class HMApplicationTest extends JobTest {

    @Test
    public void aLoginOnAnotherDeviceShowsTheConflictAndLogsOutToTheLoginScreen() {
        login();
        startMain();
        // The screens and the app's helpers reach the one started application of the process.
        assertSame(RuntimeEnvironment.getApplication(), HMApplication.getInstance());
        assertSame(HMApplication.getInstance(), main.getApplication());

        // The same account signs in on another device; this device's next request meets the conflict.
        ApiClient.getApiService().userLoginV1(PHONE, PASSWORD, null, "another-device").blockingFirst();
        click(main.getWindow().getDecorView(), R.id.btn_container_mine);
        assertTrue(text(dialog(), R.id.tv_dialog_message).startsWith("您的账号当前在另外一台设备"));
        confirm();

        assertFalse(UserPrefs.getInstance().isLogin());
        assertEquals(null, UserPrefs.getInstance().getToken());
        assertEquals(null, UserDataHelper.getCurrentUser().getUserId());
        Intent intent = shadowOf(HMApplication.getInstance()).getNextStartedActivity();
        assertEquals(LoginActivity2.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("logout", false));
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, intent.getFlags() & flags);

        // Opened with logout=true, the login screen ends on the main screen.
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class, intent).setup().get();
        View v = login.getWindow().getDecorView();
        ((CheckBox) v.findViewById(R.id.cb_agreement)).setChecked(true);
        type(v, R.id.et_login_account, PHONE);
        type(v, R.id.et_login_password, PASSWORD);
        click(v, R.id.tv_login);
        assertTrue(UserPrefs.getInstance().isLogin());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
