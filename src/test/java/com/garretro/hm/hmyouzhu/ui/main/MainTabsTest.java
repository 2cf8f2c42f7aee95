/*
 * Starts the main screen for the seed user and checks it against the backend store. One test
 * switches through all five tabs, one waits for the startup loads, and one exercises the exit
 * prompt on back. The tab helper clicks a bottom button and checks it is selected. It then finds
 * that page by class among the tab container's children and checks the page is not hidden before
 * returning its view. Expected values are computed from the store rather than written out, so the
 * tab test follows the seed data.
 */
package com.garretro.hm.hmyouzhu.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.CityListEntity;
import com.garretro.hm.hmyouzhu.model.ProvinceListEntity;
import com.garretro.hm.hmyouzhu.ui.home.HomeFragment;
import com.garretro.hm.hmyouzhu.ui.home.MineFragment;
import com.garretro.hm.hmyouzhu.ui.home.ShoppingCarFragment_copy;
import com.garretro.hm.hmyouzhu.ui.home.ShoppingFragment;
import com.garretro.hm.hmyouzhu.ui.newbyseven.BaiKeFragment_copy;
import com.google.gson.JsonObject;
import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.litedao.crud.DataSupport;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import backend.Backend;

/**
 * The main screen (MainActivity with MainFragment): each of the five tabs shows what the
 * backend holds; the start loads the provinces ('init_province') and checks for an app update; back
 * asks before leaving.
 */
public class MainTabsTest extends JobTest {

    private <T extends BaseFragment> View tab(int button, Class<T> page) {
        click(main.getWindow().getDecorView(), button);
        assertTrue(main.findViewById(button).isSelected());
        // A page found by class may still be hidden, so being shown is checked through isHidden.
        T shown = tabs().findChildFragment(page);
        assertFalse(page.getSimpleName(), shown.isHidden());
        return shown.getView();
    }

    @Test
    public void eachTabShowsWhatTheBackendHolds() {
        login();
        startMain();
        List<JsonObject> articles = Backend.store().coll("articles");
        // The wiki tab's first case is the first article with typeId 31, taken in store order.
        String firstCase = articles.stream().filter(a -> a.get("typeId").getAsInt() == 31).findFirst().get()
                .get("name").getAsString();
        // Only categories whose categoryParentId is 0 are counted for the shopping tab's classify
        // list.
        long topCategories = Backend.store().coll("categories").stream()
                .filter(c -> c.get("categoryParentId").getAsInt() == 0).count();

        View wiki = tab(R.id.btn_container_wiki, BaiKeFragment_copy.class);
        assertEquals(firstCase, text(wiki, R.id.tv1));
        View shopping = tab(R.id.btn_container_shopping, ShoppingFragment.class);
        assertEquals(topCategories, count(shopping, R.id.rv_shopping_classify));
        // The seed user's cart on the backend is empty.
        View cart = tab(R.id.btn_container_shopping_car, ShoppingCarFragment_copy.class);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.ll_empty_data).getVisibility());
        View mine = tab(R.id.btn_container_mine, MineFragment.class);
        assertEquals("张三", text(mine, R.id.tv_user_name));
        View home = tab(R.id.btn_container_index, HomeFragment.class);
        // The first page of the recommended goods.
        assertEquals(Math.min(10, Backend.store().coll("niceGoods").size()), count(home, R.id.rv_home));
    }

    @Test
    public void theStartLoadsTheProvincesAndOffersANewerVersion() throws Exception {
        login();
        startMain();
        // 'init_province' (posted by the home tab's first config) stores the backend's places.
        assertEquals(Backend.store().coll("provinces").size(), DataSupport.findAll(ProvinceListEntity.class).size());
        // Every province's cityList is summed, so two provinces with 21 and 11 cities require 32
        // local city rows.
        assertEquals(Backend.store().coll("provinces").stream().mapToInt(p -> p.getAsJsonArray("cityList").size()).sum(),
                DataSupport.findAll(CityListEntity.class).size());

        // The update check runs off the main thread; its answer offers the backend's version.
        for (int i = 0; i < 100 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            // The loop polls up to 100 times at 50 ms, about five seconds, and runs queued
            // main-thread work each round so the dialog can appear.
            Thread.sleep(50);
            idle();
        }
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(update);
        assertEquals("是否升级到5.1.0版本？", shadowOf(update).getTitle().toString());
    }

    @Test
    public void backAsksBeforeLeaving() {
        login();
        startMain();
        // The first back only shows the prompt; the negative button leaves the activity running.
        main.onBackPressed();
        idle();
        assertEquals("您确认要退出示例商城App吗?", text(dialog(), R.id.tv_dialog_message));
        click(dialog(), R.id.btn_dialog_negative);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        idle();
        // confirm presses the prompt's positive button, which finishes the activity.
        confirm();
        assertTrue(main.isFinishing());
    }
}
