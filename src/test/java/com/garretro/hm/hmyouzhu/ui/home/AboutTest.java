/*
 * Without logging in, opens the mine tab's 关于我们 entry and checks that the about page shows version
 * name 5.0.8.
 */
package com.garretro.hm.hmyouzhu.ui.home;

import static org.junit.Assert.assertEquals;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;

import org.junit.Test;

/** "关于我们" on the mine tab shows the installed version name. */
public class AboutTest extends JobTest {

    @Test
    public void showsTheVersionName() {
        startMain();
        tapMineMenu("关于我们");
        AboutMineFragment about = (AboutMineFragment) main.getTopFragment();
        assertEquals("5.0.8", text(about.getView(), R.id.about_tv_vertion));
    }
}
