/*
 * Drives the two login activities with the computation scheduler swapped for a TestScheduler, so
 * the send-code countdown moves only when the test advances it. LoginActivity2 is reached from the
 * cart tab while logged out. It is checked for the agreement gate, a wrong and then a right
 * password, the SMS-code panel with a wrong and then a right code, and its two policy links.
 * LoginActivity is built directly, registers a new user through RegisterFragment and then logs
 * that user in. The backend's stored users and sent codes are read to check the outcomes.
 */
package com.garretro.hm.hmyouzhu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.newbyseven.WebViewActivity;
import com.garretro.hm.hmyouzhu.ui.person.RegisterFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.TimeUnit;

import app.util3.UserPrefs;
import backend.Backend;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * The login screen (LoginActivity2) with a password or an SMS code, as a logged-out user
 * meets it; and its other version (LoginActivity), which nothing opens. Opened with logout=true (by
 * HMApplication.logout) it ends on the main screen: HMApplicationTest runs that case.
 */
public class LoginTest extends JobTest {

    /** The send-code countdown runs on this clock instead of a minute of real time. */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void clock() {
        // Every Rx operator that asks for the computation scheduler now gets this clock. It is set
        // before any activity starts, so the countdown is built on it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    /** A logged-out user taps the cart tab of the main screen, which opens the login screen. */
    private LoginActivity2 openFromTheCartTab() {
        startMain();
        click(main.getWindow().getDecorView(), R.id.btn_container_shopping_car);
        // While logged out, the cart tab starts LoginActivity2. Building the activity with that
        // same Intent gives it the extras the main screen passed.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity2.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity2.class, intent).setup().get();
    }

    @Test
    public void passwordLoginAsksForTheAgreementAndRefusesAWrongPassword() {
        LoginActivity2 login = openFromTheCartTab();
        View v = login.getWindow().getDecorView();
        type(v, R.id.et_login_account, PHONE);
        type(v, R.id.et_login_password, "654321");
        // 654321 is not PASSWORD, so the attempt made after the agreement must fail.
        click(v, R.id.tv_login);
        // The agreement box is unticked: nothing is sent, the dialog asks first.
        assertFalse(UserPrefs.getInstance().isLogin());
        assertTrue(text(dialog(), R.id.tv_dialog_message).contains("《用户协议》"));
        // Confirming ticks the agreement box and goes on with the login, so the wrong-password
        // toast follows without a second click.
        confirm();
        assertTrue(((CheckBox) v.findViewById(R.id.cb_agreement)).isChecked());
        assertEquals("密码错误", toast());
        assertFalse(UserPrefs.getInstance().isLogin());

        type(v, R.id.et_login_password, PASSWORD);
        click(v, R.id.tv_login);
        // With the right password, the screen stores userId 1 and a token, sets RESULT_OK for the
        // cart tab and finishes.
        assertEquals("登录成功", toast());
        assertTrue(UserPrefs.getInstance().isLogin());
        assertEquals("1", UserPrefs.getInstance().getUserId());
        assertFalse(UserPrefs.getInstance().getToken().isEmpty());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(login.isFinishing());
    }

    @Test
    public void codeLoginWithTheSentCodeAfterAWrongOne() {
        LoginActivity2 login = openFromTheCartTab();
        View v = login.getWindow().getDecorView();
        // tv_password_login switches the panels: here from password to SMS code, and at the end
        // back again.
        click(v, R.id.tv_password_login);
        assertEquals(View.GONE, v.findViewById(R.id.rl_password).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.rl_check_code).getVisibility());
        ((CheckBox) v.findViewById(R.id.cb_agreement)).setChecked(true);
        type(v, R.id.et_login_account, PHONE);
        click(v, R.id.tv_send_code);
        assertEquals("验证码已发送!", toast());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        // One second of the 60-second countdown has passed on the test clock, so the button reads
        // 59s.
        assertEquals("59s后获取", text(v, R.id.tv_send_code));
        String code = Backend.sentCode(PHONE);

        // Picks a code that surely differs from the sent one: 1111 if the sent code is 0000,
        // otherwise 0000.
        type(v, R.id.et_check_code, code.equals("0000") ? "1111" : "0000");
        click(v, R.id.tv_login);
        assertEquals("验证码错误", toast());
        assertFalse(UserPrefs.getInstance().isLogin());

        type(v, R.id.et_check_code, code);
        click(v, R.id.tv_login);
        assertTrue(UserPrefs.getInstance().isLogin());
        assertEquals("1", UserPrefs.getInstance().getUserId());
        // After a successful login the backend no longer holds the code, so the same code cannot
        // log in twice.
        assertNull("a code is used once", Backend.sentCode(PHONE));
        assertTrue(login.isFinishing());

        // Back to the password panel: the switch stays reachable.
        click(v, R.id.tv_password_login);
        assertEquals(View.VISIBLE, v.findViewById(R.id.rl_password).getVisibility());
    }

    @Test
    public void agreementAndPrivacyLinksOpenTheirPages() {
        LoginActivity2 login = openFromTheCartTab();
        TextView agree = login.findViewById(R.id.tv_register_agree);
        // Plain text on the page, so its blue links can be seen.
        assertTrue(agree.isShown());
        assertNull(agree.getBackground());
        ClickableSpan[] links = ((Spanned) agree.getText()).getSpans(0, agree.length(), ClickableSpan.class);
        // There is one span per policy, and span order decides the page: the first address ends in
        // id=11, the second in id=13.
        assertEquals(2, links.length);
        String[] pages = new String[2];
        for (int i = 0; i < 2; i++) {
            links[i].onClick(agree);
            // Each getNextStartedActivity call takes one started intent, so the loop reads the two
            // in click order.
            Intent intent = shadowOf(login).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            pages[i] = intent.getStringExtra("data");
        }
        assertTrue(pages[0], pages[0].endsWith("?id=11"));
        assertTrue(pages[1], pages[1].endsWith("?id=13"));
    }

    /** The other version (LoginActivity), which nothing opens: started by its Intent, as the system can. */
    @Test
    public void theOtherVersionRegistersWithAPasswordThatThenLogsIn() {
        LoginActivity other = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View v = other.getWindow().getDecorView();
        // The register tab hides the login panel.
        click(v, R.id.tv_user_register);
        assertEquals(View.GONE, v.findViewById(R.id.ll_user_login).getVisibility());
        String phone = "13600000001";
        type(v, R.id.et_user_phone, phone);
        click(v, R.id.tv_obtain_code);
        assertEquals("验证码已发送!", toast());
        type(v, R.id.et_check_code, Backend.sentCode(phone));
        type(v, R.id.et_user_password, "pass1234");
        click(v, R.id.btn_register_);
        // With the nickname empty, the register button stops at the name toast.
        assertEquals("请输入您的姓名", toast());
        type(v, R.id.et_user_nikeName, "钱业主");
        click(v, R.id.btn_register_);

        // After the second register click, RegisterFragment sits in fl_content. Choosing rl_owner
        // and ll_read_deco and then confirming completes the registration.
        RegisterFragment page = (RegisterFragment) other.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        click(page.getView(), R.id.rl_owner);
        click(page.getView(), R.id.ll_read_deco);
        confirm();
        assertEquals("注册成功!", toast());
        assertTrue(other.isFinishing());
        // The new user is the last row of the users collection, and the choices made on the page
        // are stored as decorationStatus 1.
        JsonObject user = Backend.store().coll("users").get(Backend.store().coll("users").size() - 1);
        assertEquals(phone, user.get("phone").getAsString());
        assertEquals("钱业主", user.get("nickName").getAsString());
        assertEquals(1, user.get("decorationStatus").getAsInt());

        // The login tab, with the new password.
        other = Robolectric.buildActivity(LoginActivity.class).setup().get();
        v = other.getWindow().getDecorView();
        click(v, R.id.tv_user_register);
        // Switching to register and back again must show the login panel.
        click(v, R.id.tv_user_login);
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_user_login).getVisibility());
        type(v, R.id.et_login_account, phone);
        type(v, R.id.et_login_password, "pass1234");
        click(v, R.id.btn_login);
        assertEquals("登录成功", toast());
        // The logged-in id is the new user's id, read from its stored row, not the seed user's 1.
        assertEquals(user.get("id").getAsString(), UserPrefs.getInstance().getUserId());
        assertEquals(Activity.RESULT_OK, shadowOf(other).getResultCode());
    }
}
