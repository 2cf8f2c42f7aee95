/*
 * Walks the forgotten-password flow from the login screen. It requests an SMS code, watches the
 * resend countdown, rejects mismatched passwords and a wrong code, then resets the stored
 * password. It then proves that the login form accepts only the new password. A TestScheduler
 * replaces RxJava's computation scheduler before each test, so the countdown moves only when the
 * test advances it.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.LoginActivity2;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.TimeUnit;

import app.util3.UserPrefs;
import backend.Backend;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The forgotten password (ForgetPwdFragment), from the login screen's link. */
public class ForgetPwdTest extends JobTest {

    /**
     * Shared with the handler below. Time on it stands still until advanceTimeBy is called.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void clock() {
        // Installed in @Before so that any timer scheduled on the computation scheduler during the
        // test runs on this clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @Test
    public void aNewPasswordWithTheSentCodeReplacesTheOldOne() {
        startMain();
        // No login() call precedes this, so the cart tab starts LoginActivity2 instead of showing
        // the cart.
        click(main.getWindow().getDecorView(), R.id.btn_container_shopping_car);
        Intent intent = shadowOf(main).getNextStartedActivity();
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class, intent).setup().get();
        View v = login.getWindow().getDecorView();
        click(v, R.id.tv_forget_password);
        // The forget link places ForgetPwdFragment into the login activity's fl_content container.
        ForgetPwdFragment page = (ForgetPwdFragment) login.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        View f = page.getView();

        type(f, R.id.et_user_phone, PHONE);
        click(f, R.id.tv_obtain_code);
        assertEquals("验证码已发送!", toast());
        // One simulated second after sending, the label reads 59s, so the countdown starts at 60,
        // and the button stays disabled while it runs.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertEquals("59s后重新获取", text(f, R.id.tv_obtain_code));
        assertFalse(f.findViewById(R.id.tv_obtain_code).isEnabled());
        String code = Backend.sentCode(PHONE);

        type(f, R.id.et_new_password, "abc12345");
        type(f, R.id.et_confirm_password, "abc1234");
        click(f, R.id.btn_submit);
        assertEquals("两次输入密码不一致!", toast());
        type(f, R.id.et_confirm_password, "abc12345");
        // Chooses a six-digit code that differs from the one sent: 111111 if the sent code is
        // 000000, otherwise 000000.
        type(f, R.id.et_check_code, code.equals("000000") ? "111111" : "000000");
        click(f, R.id.btn_submit);
        assertEquals("验证码错误", toast());
        // The wrong code leaves the stored password at the original PASSWORD.
        assertEquals(PASSWORD, Backend.store().coll("users").get(0).get("password").getAsString());

        type(f, R.id.et_check_code, code);
        click(f, R.id.btn_submit);
        assertEquals("密码重设成功!", toast());
        assertEquals("abc12345", Backend.store().coll("users").get(0).get("password").getAsString());
        // On success the fragment is removed, exposing the login form again.
        assertNull(login.getSupportFragmentManager().findFragmentById(R.id.fl_content));

        // Back on the login form: the old password fails, the new one logs in.
        ((CheckBox) v.findViewById(R.id.cb_agreement)).setChecked(true);
        type(v, R.id.et_login_account, PHONE);
        type(v, R.id.et_login_password, PASSWORD);
        click(v, R.id.tv_login);
        assertEquals("密码错误", toast());
        type(v, R.id.et_login_password, "abc12345");
        click(v, R.id.tv_login);
        assertTrue(UserPrefs.getInstance().isLogin());
        // A successful login both marks UserPrefs as logged in and finishes LoginActivity2.
        assertTrue(login.isFinishing());
    }
}
