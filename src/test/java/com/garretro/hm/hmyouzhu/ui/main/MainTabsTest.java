package com.garretro.hm.hmyouzhu.ui.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.home.HomeFragment;
import com.garretro.hm.hmyouzhu.ui.home.MineFragment;
import com.garretro.hm.hmyouzhu.ui.home.ShoppingCarFragment_copy;
import com.garretro.hm.hmyouzhu.ui.home.ShoppingFragment;
import com.garretro.hm.hmyouzhu.ui.newbyseven.BaiKeFragment_copy;
import com.renvafen.fragmentation.BaseFragment;

import org.junit.Test;

/** The main screen's five tabs open, each in turn, with no error logged. */
public class MainTabsTest extends JobTest {

    @Test
    public void eachTabOpensWithNoErrorLogged() {
        login();
        startMain();
        MainFragment tabs = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        int[] buttons = {R.id.btn_container_wiki, R.id.btn_container_shopping, R.id.btn_container_shopping_car,
                R.id.btn_container_mine, R.id.btn_container_index};
        Class<?>[] pages = {BaiKeFragment_copy.class, ShoppingFragment.class, ShoppingCarFragment_copy.class,
                MineFragment.class, HomeFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            click(main.getWindow().getDecorView(), buttons[i]);
            @SuppressWarnings("unchecked")
            BaseFragment page = tabs.findChildFragment((Class<BaseFragment>) pages[i]);
            assertFalse(pages[i].getSimpleName(), page.isHidden());
            assertTrue(main.findViewById(buttons[i]).isSelected());
            noErrors();
        }
    }
}
