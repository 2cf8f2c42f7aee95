/*
 * Tests setting and changing the pay password through the keypad page PayPwdSetFragment and the
 * SMS-confirmed page PayPwdUpFragment. In the first test, a user without a password is sent from
 * the pay page to the keypad, enters the password twice, confirms it with the SMS code, returns to
 * the same pay page and pays with the new password. In the second test, the owner changes the
 * password directly, where a mismatch and a wrong code are each refused before the right code
 * stores it. askCode types the phone, asks for the code and types the code the backend recorded.
 */
package com.garretro.hm.hmyouzhu.ui.pay;

import static com.garretro.hm.hmyouzhu.ui.home.CartTabTest.addToCart;
import static com.garretro.hm.hmyouzhu.ui.pay.OrderPayTest.checkOutTheCart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.ui.order.OrderActionFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.Backend;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The pay password set on the keypad (twice), confirmed by SMS code, then paying. */
public class PayPasswordTest extends JobTest {

    /** The code asked for by SMS and typed in, with the 60-second countdown on a clock of its own. */
    static void askCode(View page, String phone) {
        // Swaps the Rx computation scheduler for a new TestScheduler, whose time advances only
        // when told, so the 60-second countdown started by the code button never runs on its own.
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        type(page, R.id.et_new_phone, phone);
        click(page, R.id.tv_obtain_code);
        // Backend.sentCode returns the code the backend issued for this phone, so the test types
        // the same code a user would receive by SMS.
        type(page, R.id.et_check_code, Backend.sentCode(phone));
    }

    @Test
    public void aUserWithoutOneSetsItWhenPayingAndThenPaysWithIt() {
        login("13800000450", PASSWORD);
        addToCart(451, "36", "4");
        startMain();
        OrderPayFragment pay = checkOutTheCart(main);
        click(pay.getView(), R.id.btn_submit_pay);
        // A user with no pay password gets a dialog instead of the keypad; confirming it opens the
        // keypad page.
        assertEquals("您还未设置支付密码，现在去设置?", text(dialog(),
                R.id.tv_dialog_message));
        confirm();

        PayPwdSetFragment set = (PayPwdSetFragment) main.getTopFragment();
        keypad(set.getView(), "135790");
        assertEquals("请再次输入6位支付密码", text(set.getView(), R.id.tv_pay_pwd_tip));
        // The second entry must match the first; a different one gives a toast and the page waits
        // for another entry.
        keypad(set.getView(), "135791");
        assertEquals("两次输入密码不一致!", toast());
        keypad(set.getView(), "135790");

        // The matching second entry moves on to the SMS page, which is now on top.
        PayPwdUpFragment up = (PayPwdUpFragment) main.getTopFragment();
        click(up.getView(), R.id.btn_submit);
        // Submitting without a phone is refused before any code is checked.
        assertEquals("请输入您的注册手机号!", toast());
        askCode(up.getView(), "13800000450");
        assertEquals("验证码已发送!", toast());
        click(up.getView(), R.id.btn_submit);
        assertEquals("支付密码更新成功!", toast());
        // The new password is stored as the user's payToken.
        assertEquals("135790", Backend.store().byId("users", "450").get("payToken").getAsString());

        // After the update, the same pay page instance is on top again, not a new one.
        assertTrue(main.getTopFragment() == pay);
        click(pay.getView(), R.id.btn_submit_pay);
        keyIn("135790");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // User 450's wallet is charged for the four tiles, and the order page is shown.
        assertEquals(620.0, Backend.store().byId("users", "450").get("money").getAsDouble(), 0);
        assertTrue(main.getTopFragment() instanceof OrderActionFragment);
    }

    @Test
    public void theOwnerChangesItWithTheSmsCodeAndAWrongCodeIsRefused() {
        login(OrderPayTest.OWNER, PASSWORD);
        startMain();
        // As the settings page opens it for a user who has a pay password.
        Bundle args = new Bundle();
        // Type 2 is the value the settings page passes for a user who already has a pay password;
        // here the password is typed into fields, not on the keypad.
        args.putInt("type", 2);
        PayPwdUpFragment up = new PayPwdUpFragment();
        up.setArguments(args);
        push(new StartBrotherEvent(up));
        type(up.getView(), R.id.et_new_pwd, "864200");
        type(up.getView(), R.id.et_confirm_pwd, "864201");
        click(up.getView(), R.id.btn_submit);
        // The two passwords are compared before the code is checked.
        assertEquals("两次密码输入不一致!", toast());
        type(up.getView(), R.id.et_confirm_pwd, "864200");
        askCode(up.getView(), OrderPayTest.OWNER);
        // Types a code that surely differs from the one sent: 111111 if the sent code is 000000,
        // otherwise 000000.
        type(up.getView(), R.id.et_check_code, "000000".equals(Backend.sentCode(OrderPayTest.OWNER)) ? "111111" : "000000");
        click(up.getView(), R.id.btn_submit);
        assertEquals("验证码错误", toast());
        // After the refused code the owner's payToken is still the seeded 123456.
        assertEquals("123456", Backend.store().byId("users", "410").get("payToken").getAsString());
        type(up.getView(), R.id.et_check_code, Backend.sentCode(OrderPayTest.OWNER));
        click(up.getView(), R.id.btn_submit);
        assertEquals("支付密码更新成功!", toast());
        assertEquals("864200", Backend.store().byId("users", "410").get("payToken").getAsString());
    }
}
