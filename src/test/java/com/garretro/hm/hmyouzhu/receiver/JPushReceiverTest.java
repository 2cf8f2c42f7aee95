package com.garretro.hm.hmyouzhu.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.ui.MainActivity;
import com.garretro.hm.hmyouzhu.ui.person.MsgCenterFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.util3.UserDataHelper;
import backend.Backend;

/**
 * What the push service broadcasts (a custom message, a notification, an opened
 * notification) reaches JPushCommonReceiver through the manifest: the user info is fetched again,
 * and an opened notification brings the main screen up with the message center. The push service
 * itself is not rebuilt (stubs/cn/jpush): this test sends its broadcasts.
 */
public class JPushReceiverTest extends JobTest {

    @Before
    public void sounds() {
        // The notification tones (res/raw) play as a device plays them.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** A broadcast of the push service to this app, as JPush sends it. */
    private static Intent push(String action) {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        return new Intent("cn.jpush.android.intent." + action).addCategory(app).setPackage(app);
    }

    @Test
    public void pushesRefreshTheUserAndAnOpenedOneShowsTheMessageCenter() {
        login();
        startMain();
        Application app = RuntimeEnvironment.getApplication();

        Intent message = push("MESSAGE_RECEIVED").putExtra("cn.jpush.android.MESSAGE", "新的优惠");
        assertTrue(shadowOf(app).getReceiversForIntent(message).stream().anyMatch(r -> r instanceof JPushCommonReceiver));
        app.sendBroadcast(message);
        idle();

        // A notification that the user's info changed: the app fetches it again.
        Backend.store().coll("users").get(0).addProperty("nickName", "张三丰");
        app.sendBroadcast(push("NOTIFICATION_RECEIVED").putExtra("cn.jpush.android.NOTIFICATION_ID", 7)
                .putExtra("cn.jpush.android.EXTRA", "{\"sound\":\"order.wav\",\"action\":\"{type:USER_INFO}\"}"));
        idle();
        assertEquals("张三丰", UserDataHelper.getCurrentUser().getNickName());

        // The user opens a notification: the main screen (one task, singleTask) comes up and shows
        // the message center.
        app.sendBroadcast(push("NOTIFICATION_OPENED").putExtra("cn.jpush.android.EXTRA", "{\"action\":1}"));
        idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("action", 0));
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, open);
        idle();
        assertTrue(main.getTopFragment() instanceof MsgCenterFragment);
        noErrors();
    }
}
