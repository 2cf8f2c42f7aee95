package com.garretro.hm.hmyouzhu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.home.MineFragment;
import com.garretro.hm.hmyouzhu.ui.main.MainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util3.UserPrefs;

/** The start: splash → welcome on the first run, else splash → main screen with its five tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void backend() throws Exception {
        int port = backend.Backend.start(0);
        System.setProperty("hm.baseUrl", "http://127.0.0.1:" + port + "/hmAPI/");
    }

    private static String next(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void firstRunOpensWelcomeAndAgreeingEndsIt() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(WelcomeActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = welcome.getSupportFragmentManager().findFragmentByTag("agreement");
        dialog.getView().findViewById(R.id.tv_dialog_agree_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // runs ButterKnife's debounce re-enable before the looper is reset
        assertEquals(MainActivity.class.getName(), next(welcome));
        assertFalse(UserPrefs.getInstance().getBooleanOr("is_first_run", true));
    }

    @Test
    public void skipOpensTheMainScreen() {
        UserPrefs.getInstance().put("is_first_run", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.tv_time_).performClick();
        assertEquals(MainActivity.class.getName(), next(splash));
    }

    @Test
    public void mainScreenShowsHomeAndSwitchesTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MainFragment mainFragment = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertEquals(5, mainFragment.getChildFragmentManager().getFragments().size());
        main.findViewById(R.id.btn_container_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment mine = mainFragment.findChildFragment(MineFragment.class);
        assertFalse(mine.isHidden());
        assertTrue(main.findViewById(R.id.btn_container_mine).isSelected());
    }
}
