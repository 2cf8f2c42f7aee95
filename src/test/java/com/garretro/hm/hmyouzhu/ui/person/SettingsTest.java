/*
 * Exercises the settings page and each screen it opens against the in-process backend store,
 * checking both the stored user record and the page labels after each change. user() reads the
 * first record of the "users" collection, and tests that need a role set its "type" before
 * openSettings logs in, so the page is built for that role (2, 3 or 4 here). openSettings opens
 * the mine tab and its settings icon and returns the SettingFragment on top. save() taps the right
 * title button of whichever fragment is on top. Sub-screens are reached through top(), while the
 * settings view taken at the start is reused to read labels after each sub-screen closes.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.PhotoSteps;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.ui.home.MineFragment;
import com.garretro.hm.hmyouzhu.ui.pay.PayPwdUpFragment;
import com.google.gson.JsonObject;

import org.junit.Test;

import app.util3.UserDataHelper;
import app.util3.UserPrefs;
import backend.Backend;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The settings page and the screens it opens, each change stored by the backend. */
public class SettingsTest extends JobTest {

    /**
     * The logged-in user is taken to be the first record of the users collection; every change the
     * app sends is read back from here.
     */
    private JsonObject user() {
        return Backend.store().coll("users").get(0);
    }

    private SettingFragment openSettings() {
        login();
        startMain();
        click(main.getWindow().getDecorView(), R.id.btn_container_mine);
        click(tabs().findChildFragment(MineFragment.class).getView(), R.id.iv_title_setting);
        noErrors();
        return (SettingFragment) main.getTopFragment();
    }

    private void save() {
        // Each editing sub-screen used here submits through a right title button with this id.
        click(top().getView(), R.id.renvafen_right_title);
    }

    @Test
    public void designerEditsNameExperienceContactAndStyles() {
        // Set before openSettings logs in, so the role is part of the user the app receives.
        user().addProperty("type", 2);
        View page = openSettings().getView();
        assertEquals("张三", text(page, R.id.tv_user_name));
        assertEquals("13800000000", text(page, R.id.tv_user_phone));
        assertEquals("修改登录密码", text(page, R.id.tv_login_password));

        click(page, R.id.ll_set_name);
        // A lone space is refused like an empty name, and nothing is stored.
        type(top().getView(), R.id.et_name, " ");
        save();
        assertEquals("请输入昵称", toast());
        type(top().getView(), R.id.et_name, "王五");
        save();
        assertEquals("王五", user().get("nickName").getAsString());
        assertEquals("王五", text(page, R.id.tv_user_name));

        click(page, R.id.ll_set_experience);
        // 31 is one over the limit of 30 named in the toast; 8 then passes and is stored as the
        // string "8".
        type(top().getView(), R.id.et_name, "31");
        save();
        assertEquals("工作年限不能超过30年,请重新输入", toast());
        type(top().getView(), R.id.et_name, "8");
        save();
        assertEquals("8", user().get("experience").getAsString());
        assertEquals("8", text(page, R.id.tv_user_ex));

        click(page, R.id.ll_set_contact);
        // Seven digits fail the phone format check; the eleven-digit number after it passes.
        type(top().getView(), R.id.et_name, "1380000");
        save();
        assertEquals("手机号码格式不正确", toast());
        type(top().getView(), R.id.et_name, "13700000001");
        save();
        assertEquals("13700000001", user().get("contactNumber").getAsString());
        assertEquals("13700000001", text(page, R.id.tv_user_contact));

        click(page, R.id.rl_set_style);
        // The styles page lists two styles; with both checked, the save stores their ids and
        // names, each joined by commas in list order: "56,700" and "室内设计,软装设计".
        RecyclerView styles = top().getView().findViewById(R.id.recyclerView);
        assertEquals(2, styles.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            ((CheckBox) styles.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.check_view)).setChecked(true);
        }
        save();
        assertEquals("56,700", user().get("typeId").getAsString());
        assertEquals("室内设计,软装设计", user().get("typeIdStr").getAsString());
        assertEquals("室内设计,软装设计", text(page, R.id.tv_user_sty));
    }

    @Test
    public void companyRoleEditsCompanyNameAndType() {
        // Role 4 makes the company name row visible and titles the type row 公司类型.
        user().addProperty("type", 4);
        View page = openSettings().getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_company_name).getVisibility());
        assertEquals("公司类型", text(page, R.id.tv_type_title));

        click(page, R.id.rl_company_name);
        type(top().getView(), R.id.et_name, "优筑装饰");
        save();
        assertEquals("优筑装饰", user().get("corporateName").getAsString());
        assertEquals("优筑装饰", text(page, R.id.tv_company_name));

        click(page, R.id.rl_type);
        // Picking 设计公司 stores corporateType 6, and the label shows the picked option's text.
        tap(dialog(), "设计公司");
        assertEquals(6, user().get("corporateType").getAsInt());
        assertEquals("设计公司", text(page, R.id.tv_type));
    }

    @Test
    public void aNicknameTypedOverTheOldOneIsKeptWhole() {
        View page = openSettings().getView();
        click(page, R.id.ll_set_name);
        EditText name = top().getView().findViewById(R.id.et_name);
        // The save must store exactly the new nine-character string, with nothing left over from
        // 张三.
        name.getText().replace(0, name.length(), "成都优筑装饰设计师");   // the old name selected and typed over
        save();
        assertEquals("成都优筑装饰设计师", user().get("nickName").getAsString());
    }

    @Test
    public void workerEditsTheTypeOfWork() {
        // Role 3 titles the type row 工种.
        user().addProperty("type", 3);
        View page = openSettings().getView();
        assertEquals("工种", text(page, R.id.tv_type_title));
        click(page, R.id.rl_type);
        tap(dialog(), "木工");
        assertEquals(2, user().get("typesOfWorkers").getAsInt());
        assertEquals("木工", text(page, R.id.tv_type));
        // The cached current user from UserDataHelper must carry the new work type too, not only
        // the backend record.
        assertEquals(2, UserDataHelper.getCurrentUser().getTypesOfWorkers());
    }

    @Test
    public void aWorkerPicksTheWorkTypeNumberedLikeTheirRole() {
        user().addProperty("type", 3);
        View page = openSettings().getView();
        click(page, R.id.rl_type);
        tap(dialog(), "泥瓦工");
        // 泥瓦工 is stored as 3, the same number as the role's type, and that number must still be
        // kept as the work type.
        assertEquals(3, user().get("typesOfWorkers").getAsInt());
        assertEquals("泥瓦工", text(page, R.id.tv_type));
    }

    @Test
    public void avatarPickedCroppedAndUploaded() throws Exception {
        PhotoSteps.allow();
        View page = openSettings().getView();
        click(page, R.id.ll_set_avatar);
        PhotoSteps.pickFromAlbum(main, "face.jpg");
        PhotoSteps.crop(main);
        String url = user().get("headImage").getAsString();
        // Checked by pattern because the port and file number change from run to run: a localhost
        // file under /files/ named by digits with .jpg. The url is passed as the failure message
        // so the actual value shows.
        assertTrue(url, url.matches("http://127.0.0.1:\\d+/files/\\d+\\.jpg"));
        assertEquals("修改成功", toast());
    }

    @Test
    public void phoneChangedWithTheCodeSentToTheNewNumber() {
        TestScheduler clock = new TestScheduler();
        // RxJava's computation scheduler is swapped for a test clock that this test never
        // advances, so nothing scheduled on it runs.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        View page = openSettings().getView();
        click(page, R.id.ll_set_phone);
        type(top().getView(), R.id.et_new_phone, "13700000002");
        click(top().getView(), R.id.tv_obtain_code);
        assertEquals("验证码已发送!", toast());
        // Always types a wrong code: whichever of 000000 and 111111 differs from the code the
        // backend sent, so a sent 000000 gives 111111.
        type(top().getView(), R.id.et_check_code, "000000".equals(Backend.sentCode("13700000002")) ? "111111" : "000000");
        click(top().getView(), R.id.btn_submit);
        // The wrong code leaves the stored phone at the old number.
        assertEquals("13800000000", user().get("phone").getAsString());
        type(top().getView(), R.id.et_check_code, Backend.sentCode("13700000002"));
        click(top().getView(), R.id.btn_submit);
        assertEquals("改绑成功", toast());
        assertEquals("13700000002", user().get("phone").getAsString());
        assertEquals("13700000002", UserDataHelper.getCurrentUser().getPhone());
        // After success the sub-screen has closed and the settings view is on top again.
        assertEquals(page, top().getView());
    }

    @Test
    public void loginPasswordChangedAfterTheOldOneIsChecked() {
        View page = openSettings().getView();
        click(page, R.id.ll_set_password);
        // 654321 is not the stored password, but the mismatched confirmation is refused first;
        // only after that is fixed does the wrong old password keep 123456 unchanged.
        type(top().getView(), R.id.et_old_password, "654321");
        type(top().getView(), R.id.et_new_password, "abc12345");
        type(top().getView(), R.id.et_confirm_password, "abc1234");
        click(top().getView(), R.id.btn_submit);
        assertEquals("两次输入密码不一致!", toast());
        type(top().getView(), R.id.et_confirm_password, "abc12345");
        click(top().getView(), R.id.btn_submit);
        assertEquals("123456", user().get("password").getAsString());
        type(top().getView(), R.id.et_old_password, PASSWORD);
        click(top().getView(), R.id.btn_submit);
        assertEquals("修改成功", toast());
        assertEquals("abc12345", user().get("password").getAsString());
        assertEquals(page, top().getView());
        // Logging in with the new password shows the backend accepts it.
        login(PHONE, "abc12345");
    }

    @Test
    public void payPasswordWebPagesAndLogout() {
        View page = openSettings().getView();
        assertEquals("修改支付密码", text(page, R.id.tv_setting_password));
        click(page, R.id.ll_pay_password);
        assertTrue(main.getTopFragment() instanceof PayPwdUpFragment);
        // The pay password screen opens with type 2 in its arguments.
        assertEquals(2, main.getTopFragment().getArguments().getInt("type"));
        main.getTopFragment().pop();
        idle();

        click(page, R.id.ll_secrets);
        // The two web pages differ only in the end of their "data" extra: 13 for ll_secrets and 11
        // for ll_user_secrets.
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("data").endsWith("13"));
        click(page, R.id.ll_user_secrets);
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("data").endsWith("11"));

        click(page, R.id.btn_logout);
        // Logout asks for confirmation first; confirming starts LoginActivity2 and leaves
        // UserPrefs logged out.
        tap(dialog(), main.getString(R.string.confirm));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("com.garretro.hm.hmyouzhu.ui.LoginActivity2", next.getComponent().getClassName());
        assertFalse(UserPrefs.getInstance().isLogin());
    }

    @Test
    public void accountLoggedOffIsRemoved() {
        View page = openSettings().getView();
        click(page, R.id.ll_log_off);
        click(top().getView(), R.id.btn_logout);
        // Log-off removes user 1 from the store and clears the login before the dialog is tapped;
        // confirming the dialog then starts LoginActivity2.
        assertTrue(Backend.store().coll("users").stream().noneMatch(u -> u.get("id").getAsInt() == 1));
        assertFalse(UserPrefs.getInstance().isLogin());
        tap(dialog(), main.getString(R.string.confirm));
        assertEquals("com.garretro.hm.hmyouzhu.ui.LoginActivity2", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void idCardSidesUploadedAndAuthenticationSubmitted() throws Exception {
        PhotoSteps.allow();
        user().addProperty("type", 2);
        View page = openSettings().getView();
        assertEquals("未认证", text(page, R.id.tv_user_verify));
        click(page, R.id.ll_user_verify);
        View auth = top().getView();
        // Refusals come in order: with no pictures, the front side is asked for; with both sides
        // and the text filled in, the unchecked agreement box is next.
        click(auth, R.id.btn_submit);
        assertEquals("请上传身份证正面", toast());
        click(auth, R.id.iv_authen_z);
        PhotoSteps.pickFromAlbum(main, "front.jpg");
        click(auth, R.id.iv_authen_f);
        PhotoSteps.pickFromAlbum(main, "back.jpg");
        type(auth, R.id.et_gs_name, "优筑装饰");
        type(auth, R.id.et_duty, "设计总监");
        click(auth, R.id.btn_submit);
        assertEquals("请勾选同意劳务协议", toast());
        ((CheckBox) auth.findViewById(R.id.rb_ty)).setChecked(true);
        click(auth, R.id.btn_submit);

        // The first certification record holds both uploaded urls, which must differ, plus the
        // company and position; withType becomes 1 both in the store and in the cached user.
        JsonObject saved = Backend.store().coll("certifications").get(0);
        assertEquals(1, saved.get("userId").getAsInt());
        assertTrue(saved.get("positiveImg").getAsString().matches("http://127.0.0.1:\\d+/files/\\d+\\.\\w+"));
        assertTrue(saved.get("backImg").getAsString().matches("http://127.0.0.1:\\d+/files/\\d+\\.\\w+"));
        assertFalse(saved.get("positiveImg").equals(saved.get("backImg")));
        assertEquals("优筑装饰", saved.get("companyName").getAsString());
        assertEquals("设计总监", saved.get("position").getAsString());
        assertEquals(1, user().get("withType").getAsInt());
        assertEquals(1, UserDataHelper.getCurrentUser().getWithType());
        assertEquals(page, top().getView());
    }

    /** Other version, opened by nothing (the settings edit the nickname with ChangeValueFragment): pushed for a result. */
    @Test
    public void changeNamePageReturnsTheTypedName() {
        login();
        startMain();
        // Request code 1 makes the page end by handing back a result, read below from its
        // arguments.
        StartBrotherEvent open = new StartBrotherEvent(new ChangeNameFragment());
        open.requestCode = 1;
        ChangeNameFragment page = push(open);
        assertEquals("张三", text(page.getView(), R.id.et_name));
        // Two spaces are refused with this page's own message, 请输入您的昵称, not the settings editor's
        // 请输入昵称.
        type(page.getView(), R.id.et_name, "  ");
        click(page.getView(), R.id.renvafen_right_title);
        assertEquals("请输入您的昵称", toast());
        type(page.getView(), R.id.et_name, "王五");
        click(page.getView(), R.id.renvafen_right_title);
        // The typed name comes back as user_name in the bundle stored under renvafen:result_data,
        // and the page is no longer added.
        assertEquals("王五", page.getArguments().getBundle("renvafen:result_data").getString("user_name"));
        assertFalse(page.isAdded());
    }
}
