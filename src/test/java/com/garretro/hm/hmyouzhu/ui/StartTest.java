package com.garretro.hm.hmyouzhu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.receiver.JPushCommonReceiver;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsClassifyFragment;
import com.garretro.hm.hmyouzhu.ui.newbyseven.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.net.ApiClient;
import app.util3.UserPrefs;
import backend.Backend;
import cn.jpush.android.api.JPushInterface;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The start and the push registration: the launcher's SplashActivity, the
 * agreement on the first run (WelcomeActivity with SplashAgreementDialog), the splash countdown,
 * skip and the splash picture's link, each on to the main screen.
 */
public class StartTest extends JobTest {

    /** The splash countdown runs on this clock. */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void clock() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static View agreement(WelcomeActivity welcome) {
        idle();
        return ((DialogFragment) welcome.getSupportFragmentManager().findFragmentByTag("agreement")).getView();
    }

    @Test
    public void theFirstRunAsksForTheAgreementUntilItIsGiven() {
        Application app = RuntimeEnvironment.getApplication();
        UserPrefs.getInstance().put("is_first_run", true);
        assertEquals(WelcomeActivity.class.getName(), next(launch()));
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        View d = agreement(welcome);

        // The two titles in the text open the user agreement and the privacy policy.
        TextView text = d.findViewById(R.id.auto_link_tv_splash_agreement_content_1);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertTrue(text.isShown());
        links[0].onClick(text);
        Intent page = shadowOf(welcome).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("data").endsWith("?id=11"));
        links[1].onClick(text);
        assertTrue(shadowOf(welcome).getNextStartedActivity().getStringExtra("data").endsWith("?id=13"));

        // Disagreeing asks again; "think again" goes back, leaving closes the app at its first run.
        click(d, R.id.tv_dialog_disagree);
        assertEquals(View.GONE, d.findViewById(R.id.ll_dialog).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_dialog_again).getVisibility());
        click(d, R.id.tv_dialog_again_do_agree);
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_dialog).getVisibility());
        click(d, R.id.tv_dialog_disagree);
        click(d, R.id.tv_dialog_again_exit_app);
        assertTrue(welcome.isFinishing());
        assertNull(next(welcome));
        assertTrue(UserPrefs.getInstance().getBooleanOr("is_first_run", false));

        // Started again it asks again; agreeing opens the main screen, is remembered and starts push,
        // whose registration reaches the app's receiver.
        assertEquals(WelcomeActivity.class.getName(), next(launch()));
        welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        click(agreement(welcome), R.id.tv_dialog_agree_continue);
        assertEquals(MainActivity.class.getName(), next(welcome));
        assertFalse(UserPrefs.getInstance().getBooleanOr("is_first_run", true));
        String id = JPushInterface.getRegistrationID(app);
        assertFalse(id.isEmpty());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent registration = sent.get(sent.size() - 1);
        assertEquals("cn.jpush.android.intent.REGISTRATION", registration.getAction());
        assertEquals(id, registration.getStringExtra("cn.jpush.android.REGISTRATION_ID"));
        assertTrue(shadowOf(app).getReceiversForIntent(registration).stream()
                .anyMatch(r -> r instanceof JPushCommonReceiver));

        // Started again it no longer asks: the splash stays and counts down to the main screen.
        SplashActivity splash = launch();
        assertNull(next(splash));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void skipOpensTheMainScreen() {
        SplashActivity splash = launch();
        splash.findViewById(R.id.tv_time_).performClick();
        assertEquals(MainActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    /** Uploads a picture to the backend stand-in, as the admin of the splash would, and gives its address. */
    private static String uploadPicture() {
        Bitmap bitmap = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "splash.png",
                RequestBody.create(MediaType.parse("image/png"), png.toByteArray()));
        return ApiClient.getApiService().uploadFile(Collections.singletonList(part)).blockingFirst().getData();
    }

    @Test
    public void theServersSplashShowsFromTheNextStartAndItsLinkOpensTheCategory() throws Exception {
        Backend.store().coll("splash").get(0).addProperty("image", uploadPicture());
        // The first start keeps the server's splash for the next one and counts down to the main screen.
        SplashActivity splash = launch();
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertEquals("跳过 1", text(splash.getWindow().getDecorView(), R.id.tv_time_));
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());

        // The next start shows the picture for three seconds; a tap opens its link.
        splash = launch();
        // Glide may hand the picture over while the splash starts (its caches warmed by earlier tests) or later.
        ImageView picture = splash.findViewById(R.id.imageview);
        for (int i = 0; i < 100 && !(picture.getDrawable() instanceof GlideDrawable); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue("the splash picture is shown", picture.getDrawable() instanceof GlideDrawable);
        assertEquals(30, picture.getDrawable().getIntrinsicWidth());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertEquals("跳过 2", text(splash.getWindow().getDecorView(), R.id.tv_time_));
        click(splash.getWindow().getDecorView(), R.id.imageview);
        Intent link = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("sptag", link.getStringExtra("sptag"));
        assertEquals("瓷砖", link.getStringExtra("tag"));
        assertEquals("23", link.getStringExtra("id"));
        assertEquals("瓷砖", link.getStringExtra("categoryName"));

        // Logged out, the main screen asks for the login first, then opens the category.
        shadowOf(splash.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);   // else the home asks for it
        main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        idle();
        ShadowActivity.IntentForResult forLogin = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity2.class.getName(), forLogin.intent.getComponent().getClassName());
        login();
        shadowOf(main).receiveResult(forLogin.intent, Activity.RESULT_OK, null);
        idle();
        GoodsClassifyFragment category = (GoodsClassifyFragment) main.getTopFragment();
        assertEquals("瓷砖", text(category.getView(), R.id.tv_title));
        assertTrue(main.findViewById(R.id.btn_container_shopping).isSelected());
    }
}
