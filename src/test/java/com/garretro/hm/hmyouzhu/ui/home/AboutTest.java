package com.garretro.hm.hmyouzhu.ui.home;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.MineMenuBean;
import com.garretro.hm.hmyouzhu.ui.main.MainFragment;

import org.junit.Test;

/** Job 64: "关于我们" on the mine tab shows the installed version name. */
public class AboutTest extends JobTest {

    @Test
    public void showsTheVersionName() {
        startMain();
        click(main.getWindow().getDecorView(), R.id.btn_container_mine);
        MainFragment tabs = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        MineFragment mine = tabs.findChildFragment(MineFragment.class);
        RecyclerView menu = mine.getView().findViewById(R.id.rv_menu);
        for (int i = 0; i < mine.menuList.size(); i++) {
            if (((MineMenuBean) mine.menuList.get(i)).getTitle().equals("关于我们")) {
                menu.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        idle();
        AboutMineFragment about = (AboutMineFragment) main.getTopFragment();
        assertEquals("5.0.8", text(about.getView(), R.id.about_tv_vertion));
    }
}
