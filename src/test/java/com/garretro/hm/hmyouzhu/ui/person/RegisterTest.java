/*
 * Drives registration for a phone without an account, starting from the SMS-code login, through
 * each role. openRegister reaches RegisterFragment; it captures the login Intent on its first call
 * and builds a fresh LoginActivity2 every time. confirmTheRole accepts the warning dialog, and
 * user() finds the stored account by phone. Owner, merchant and sales register at once, finishing
 * the login screen and saving the new id in UserPrefs. The other roles hand a RegisterRequestBean
 * to CompleteStatusActivity, which secondStep builds so that name, company and type can be filled
 * in.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.RegisterRequestBean;
import com.garretro.hm.hmyouzhu.ui.LoginActivity2;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import app.net.ApiClient;
import app.util3.UserPrefs;
import backend.Backend;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * Registration (RegisterFragment) as the login screen opens it for a phone that has
 * no account yet (RegisterNavCallback after the code login): each role registers at once or goes on
 * to the second step (CompleteStatusActivity), which registers the account with a name, a company
 * and one type.
 */
public class RegisterTest extends JobTest {

    private final TestScheduler clock = new TestScheduler();
    /**
     * Null at the start of each test and filled by the first openRegister, so the main screen is
     * started only once per test.
     */
    private Intent loginIntent;
    /**
     * The LoginActivity2 built by the latest openRegister. Tests check it for finishing or deliver
     * results to it.
     */
    LoginActivity2 login;

    @Before
    public void clock() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    /**
     * A logged-out user taps the cart tab, logs in by SMS code with a phone that has no account, and
     * lands on the registration page.
     */
    RegisterFragment openRegister(String phone, boolean wrongCodeFirst) {
        // Only the first call starts main and taps the cart tab. Every call then builds a new
        // LoginActivity2 from the same Intent.
        if (loginIntent == null) {
            startMain();
            click(main.getWindow().getDecorView(), R.id.btn_container_shopping_car);
            loginIntent = shadowOf(main).getNextStartedActivity();
        }
        login = Robolectric.buildActivity(LoginActivity2.class, loginIntent).setup().get();
        View v = login.getWindow().getDecorView();
        click(v, R.id.tv_password_login);
        ((CheckBox) v.findViewById(R.id.cb_agreement)).setChecked(true);
        type(v, R.id.et_login_account, phone);
        click(v, R.id.tv_send_code);
        if (wrongCodeFirst) {
            // Chooses a four-digit code that differs from the one sent: 1111 if the sent code is
            // 0000, otherwise 0000.
            type(v, R.id.et_check_code, "0000".equals(Backend.sentCode(phone)) ? "1111" : "0000");
            click(v, R.id.tv_login);
            assertEquals("验证码错误", toast());
            // A wrong code adds no fragment, so registration is not shown yet.
            assertTrue(login.getSupportFragmentManager().getFragments().isEmpty());
        }
        type(v, R.id.et_check_code, Backend.sentCode(phone));
        click(v, R.id.tv_login);
        // The right code for an unknown phone puts RegisterFragment into fl_content with the
        // rl_regist section visible.
        RegisterFragment page = (RegisterFragment) login.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertNotNull(page);
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.rl_regist).getVisibility());
        return page;
    }

    /** Confirms the role chosen, which the dialog says cannot be changed later. */
    static void confirmTheRole() {
        // Every role in this class, direct or second-step, passes through this dialog before
        // registering or moving on.
        assertEquals("提交注册后将无法修改身份", text(dialog(), R.id.tv_dialog_message));
        confirm();
    }

    /**
     * Scans the users collection linearly and returns null when no account has the phone, which
     * shows that nothing was registered yet.
     */
    static JsonObject user(String phone) {
        List<JsonObject> users = Backend.store().coll("users");
        for (JsonObject u : users) {
            if (phone.equals(u.get("phone").getAsString())) {
                return u;
            }
        }
        return null;
    }

    @Test
    public void ownerMerchantAndSalesRegisterAtOnce() {
        // Only this first phone tries a wrong code first, covering that path once.
        View v = openRegister("13700000001", true).getView();
        click(v, R.id.rl_owner);
        assertEquals(View.VISIBLE, v.findViewById(R.id.deco_const).getVisibility());
        // After rl_owner, ll_settled registers directly, storing type 1 and decorationStatus 3.
        click(v, R.id.ll_settled);
        confirmTheRole();
        assertEquals("注册成功!", toast());
        assertTrue(login.isFinishing());
        JsonObject owner = user("13700000001");
        assertEquals(1, owner.get("type").getAsInt());
        assertEquals(3, owner.get("decorationStatus").getAsInt());
        // The new account is logged in at once: its id is saved in UserPrefs.
        assertEquals(owner.get("id").getAsString(), UserPrefs.getInstance().getUserId());

        // Parallel arrays pair each direct role's row with its stored type, merchant 8 and sales
        // 10. The phones 13700000010 and 13700000011 come from the index.
        int[] rows = {R.id.rl_register_merchant, R.id.rl_register_xs};
        int[] types = {8, 10};
        for (int i = 0; i < rows.length; i++) {
            String phone = "1370000001" + i;
            v = openRegister(phone, false).getView();
            // ll_go opens the role list. Choosing a direct role hides it and shows btn_register.
            click(v, R.id.ll_go);
            click(v, rows[i]);
            assertEquals(View.GONE, v.findViewById(R.id.ll_register).getVisibility());
            assertEquals(View.VISIBLE, v.findViewById(R.id.btn_register).getVisibility());
            click(v, R.id.btn_register);
            confirmTheRole();
            assertTrue(login.isFinishing());
            assertEquals(types[i], user(phone).get("type").getAsInt());
            assertEquals(user(phone).get("id").getAsString(), UserPrefs.getInstance().getUserId());
        }
    }

    @Test
    public void theOtherRolesGoOnToTheSecondStep() {
        String phone = "13700000002";
        RegisterFragment page = openRegister(phone, false);
        View v = page.getView();
        click(v, R.id.ll_go);
        // Second-step roles with their expected types: designer 2, manager 4, worker 3, other 99.
        // The same page serves every pass, so each pass must leave ll_register visible again.
        int[] rows = {R.id.rl_register_designer, R.id.rl_register_manager, R.id.rl_register_gr, R.id.rl_register_other};
        int[] types = {2, 4, 3, 99};
        for (int i = 0; i < rows.length; i++) {
            click(v, rows[i]);
            // Some roles reveal rl_register_next and need btn_register to reach the dialog, while
            // others reach it from the row click. The same flag decides whether back is pressed
            // afterwards.
            boolean detail = v.findViewById(R.id.rl_register_next).getVisibility() == View.VISIBLE;
            if (detail) {
                click(v, R.id.btn_register);
            }
            confirmTheRole();
            // The second step is started for a result. Its data extra carries the type, the phone
            // and the code that was sent.
            Intent next = shadowOf(login).getNextStartedActivityForResult().intent;
            assertEquals(CompleteStatusActivity.class.getName(), next.getComponent().getClassName());
            RegisterRequestBean request = (RegisterRequestBean) next.getSerializableExtra("data");
            assertEquals(types[i], request.getType());
            assertEquals(phone, request.getPhone());
            assertEquals(Backend.sentCode(phone), request.getSmsCode());
            if (detail) {
                // Back closes the detail section so ll_register shows again for the next role.
                login.onBackPressed();
                idle();
            }
            assertEquals(View.VISIBLE, v.findViewById(R.id.ll_register).getVisibility());
        }
        assertFalse(login.isFinishing());
        // No role finished the second step, so no account exists and the login screen stays open.
        assertEquals(null, user(phone));
    }

    @Test
    public void anOwnerWhoGoesBackCanRegisterAsAMerchant() {
        String phone = "13700000005";
        View v = openRegister(phone, false).getView();
        click(v, R.id.rl_owner);
        // Back after choosing owner returns to the role choice, so a different role can still be
        // taken before confirming.
        login.onBackPressed();
        idle();
        click(v, R.id.ll_go);
        click(v, R.id.rl_register_merchant);
        assertEquals(View.VISIBLE, v.findViewById(R.id.btn_register).getVisibility());
        click(v, R.id.btn_register);
        confirmTheRole();
        assertTrue(login.isFinishing());
        assertEquals(8, user(phone).get("type").getAsInt());
    }

    /** Picks a choice of the type dialog (BottomDialog) by its place in the list. */
    static String pick(int index) {
        // Reads the dialog's rows by child position and returns the clicked title, so callers can
        // compare it with tv_type.
        androidx.recyclerview.widget.RecyclerView list = dialog().findViewById(R.id.rv_choices);
        View choice = list.getChildAt(index).findViewById(R.id.tv_choice);
        String title = ((android.widget.TextView) choice).getText().toString();
        choice.performClick();
        idle();
        return title;
    }

    /** A role that goes on to the second step: the step as RegisterFragment starts it. */
    CompleteStatusActivity secondStep(String phone, int row) {
        View v = openRegister(phone, false).getView();
        click(v, R.id.ll_go);
        click(v, row);
        if (v.findViewById(R.id.rl_register_next).getVisibility() == View.VISIBLE) {
            click(v, R.id.btn_register);
        }
        confirmTheRole();
        // Keeps the started Intent in sent, so a test can later replay the result to the login
        // screen.
        sent = shadowOf(login).getNextStartedActivityForResult();
        return Robolectric.buildActivity(CompleteStatusActivity.class, sent.intent).setup().get();
    }

    /**
     * Set by secondStep. Holds the Intent that receiveResult is given back.
     */
    ShadowActivity.IntentForResult sent;

    @Test
    public void aDesignerGivesNameCompanyAndTypeAndCanThenLogIn() {
        String phone = "13700000003";
        CompleteStatusActivity step = secondStep(phone, R.id.rl_register_designer);
        View s = step.getWindow().getDecorView();
        // For a designer the chooser is titled for company type, and the company name is checked.
        assertEquals("公司类型", text(s, R.id.tv_choose_title));
        type(s, R.id.et_user_name, "王设计");
        click(s, R.id.tv_register);
        // With the name given, the company name is checked first and the type second.
        assertEquals("请填写公司名称", toast());
        type(s, R.id.et_company_name, "优筑设计工作室");
        click(s, R.id.tv_register);
        assertEquals("请选择您的公司类型", toast());
        // Failed checks store nothing.
        assertEquals(null, user(phone));

        click(s, R.id.tv_type);
        // Index 1 of the chooser is stored below as corporateType 2.
        assertEquals("整装公司", pick(1));
        assertEquals("整装公司", text(s, R.id.tv_type));
        click(s, R.id.tv_register);
        assertEquals("注册成功!", toast());
        // On success the step stores the user, logs it in, sets RESULT_OK and finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(step).getResultCode());
        assertTrue(step.isFinishing());
        JsonObject u = user(phone);
        assertEquals(2, u.get("type").getAsInt());
        assertEquals("王设计", u.get("nickName").getAsString());
        assertEquals("优筑设计工作室", u.get("corporateName").getAsString());
        assertEquals(2, u.get("corporateType").getAsInt());
        assertEquals(u.get("id").getAsString(), UserPrefs.getInstance().getUserId());

        // Back on the login screen the registration's result closes it.
        shadowOf(login).receiveResult(sent.intent, Activity.RESULT_OK, null);
        // receiveResult delivers RESULT_OK with the original Intent, and once the looper runs the
        // login screen finishes.
        idle();
        assertTrue(login.isFinishing());

        // The new account logs in with a code (it has no password).
        ApiClient.getApiService().sendCode(phone).blockingFirst();
        // sendCode is called directly for a fresh code. userLoginV1 with a null password and that
        // code returns the new account's id.
        assertEquals(u.get("id").getAsInt(), ApiClient.getApiService()
                .userLoginV1(phone, null, Backend.sentCode(phone), "").blockingFirst().getData().getId());
    }

    @Test
    public void aWorkerGivesAWorkTypeAndNoCompany() {
        String phone = "13700000004";
        CompleteStatusActivity step = secondStep(phone, R.id.rl_register_gr);
        View s = step.getWindow().getDecorView();
        // A worker's chooser is titled for work type, and the company field is hidden.
        assertEquals("工种", text(s, R.id.tv_choose_title));
        assertEquals(View.GONE, s.findViewById(R.id.ll_company_name).getVisibility());
        click(s, R.id.tv_type);
        // Index 2 of the chooser is stored below as typesOfWorkers 3.
        assertEquals("泥瓦工", pick(2));
        click(s, R.id.tv_register);
        // With no company to check, the missing name is the first failure.
        assertEquals("请填写姓名", toast());
        type(s, R.id.et_user_name, "赵师傅");
        click(s, R.id.tv_register);
        assertTrue(step.isFinishing());
        JsonObject u = user(phone);
        assertEquals(3, u.get("type").getAsInt());
        assertEquals(3, u.get("typesOfWorkers").getAsInt());
        // No corporateType key is written for a worker.
        assertFalse(u.has("corporateType"));
    }
}
