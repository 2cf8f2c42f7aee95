/*
 * Drives one shop listing through its Robolectric screens: apply, list, view and edit. Each screen
 * is built from the Intent that the previous screen started, read with getNextStartedActivity, so
 * the click that opens a screen must come before its buildActivity. The submitted form is checked
 * in the Backend store's "brands" collection. The asserts after the edit read the same `saved`
 * object again, so they expect the edit to change that stored record in place rather than add a
 * new one.
 */
package com.garretro.hm.hmyouzhu.ui.newbyeight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.PhotoSteps;
import com.garretro.hm.hmyouzhu.R;
import com.google.gson.JsonObject;
import com.renvafen.widget.AppTitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import backend.Backend;

/** A nearby shop's listing from the settle-in screen: apply with photos, my listings, view, update. */
public class NearbyShopTest extends JobTest {

    @Test
    public void appliesListsViewsAndUpdatesAShop() throws Exception {
        login();
        startMain();
        RuZhuActivity ruzhu = Robolectric.buildActivity(RuZhuActivity.class, new Intent()).setup().get();
        // llYou is tapped before tv_submit. On this screen tv_submit opens FuJinRuZhuActivity,
        // while btn_submit opens RuZhuNewActivity, as SettleInTest shows.
        click(ruzhu.getWindow().getDecorView(), R.id.llYou);
        click(ruzhu.getWindow().getDecorView(), R.id.tv_submit);
        FuJinRuZhuActivity form = Robolectric.buildActivity(FuJinRuZhuActivity.class,
                shadowOf(ruzhu).getNextStartedActivity()).setup().get();
        View v = form.getWindow().getDecorView();
        PhotoSteps.allow();
        type(v, R.id.etName, "蓉城地板体验店");
        type(v, R.id.etTime, "09:00-21:00");
        type(v, R.id.etPhone, "02812345678");
        click(v, R.id.btn_submit);
        assertEquals("手机号码格式不正确", toast());                        // a landline is refused
        type(v, R.id.etPhone, "13912345678");
        click(v, R.id.ll_select_area);
        pick(2, 0, 0);                                                  // 四川省 成都市 武侯区
        type(v, R.id.etAddress, "武侯大道66号");
        type(v, R.id.etService, "实木地板与复合地板");
        type(v, R.id.etType, "地板");
        click(v, R.id.ivMark);
        // The single photo picked after ivMark is the one the asserts below expect in thumbnail;
        // the three picked from the grid go to imgs.
        PhotoSteps.pickFromAlbum(form, "front.jpg");
        RecyclerView grid = v.findViewById(R.id.recyclerView);
        // The add tile is the grid's last row, so its position is getItemCount() - 1.
        row(grid, grid.getAdapter().getItemCount() - 1).findViewById(R.id.ll_add_photo).performClick();
        PhotoSteps.pickFromAlbum(form, "a.jpg", "b.jpg", "c.jpg");
        click(v, R.id.btn_submit);
        assertEquals("提交成功", toast());

        List<JsonObject> shops = Backend.store().coll("brands");
        // The new listing is taken as the collection's last entry, which relies on the submit
        // appending it.
        JsonObject saved = shops.get(shops.size() - 1);
        assertEquals("蓉城地板体验店", saved.get("name").getAsString());
        // 510107 is the area id that pick(2, 0, 0) stores; SettleInTest's pick(2, 0, 1) gives
        // 510104.
        assertEquals(510107, saved.get("areaId").getAsInt());
        assertTrue(saved.get("thumbnail").getAsString().contains("/files/"));
        // imgs is one comma-joined string, so three picks split into three parts.
        assertEquals(3, saved.get("imgs").getAsString().split(",").length);

        ((AppTitleBar) v.findViewById(R.id.title_bar)).getRightLayout().performClick();
        WDRZActivity mine = Robolectric.buildActivity(WDRZActivity.class, shadowOf(form).getNextStartedActivity())
                .setup().get();
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        // 张三瓷砖店 is already in the store before this test runs, and the new listing is listed after
        // it.
        assertEquals(Arrays.asList("张三瓷砖店", "蓉城地板体验店"), texts(list, R.id.tvName));

        // Row 0's content area opens the form for viewing only; the next lines check that it is
        // read-only and has no submit.
        row(list, 0).findViewById(R.id.ll_content).performClick();
        FuJinRuZhuActivity view = Robolectric.buildActivity(FuJinRuZhuActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        assertEquals("张三瓷砖店", text(view.getWindow().getDecorView(), R.id.etName));
        assertFalse(view.findViewById(R.id.etName).isEnabled());             // read only
        assertEquals(View.GONE, view.findViewById(R.id.btn_submit).getVisibility());

        // Row 1 is the new listing; its btnEdit opens the same form class, this time editable.
        row(list, 1).findViewById(R.id.btnEdit).performClick();
        FuJinRuZhuActivity edit = Robolectric.buildActivity(FuJinRuZhuActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        View e = edit.getWindow().getDecorView();
        type(e, R.id.etTime, "08:30-21:30");
        click(e, R.id.ll_select_area);
        pick(2, 0, 0);
        click(e, R.id.btn_submit);
        assertEquals("提交成功", toast());
        assertEquals("08:30-21:30", saved.get("businessHours").getAsString());
        assertEquals(-2, saved.get("status").getAsInt());
        // A fresh WDRZActivity is built from an empty Intent so its list is loaded after the edit;
        // status -2 is shown as 审核中 in row 1.
        assertEquals("审核中", texts(Robolectric.buildActivity(WDRZActivity.class, new Intent()).setup().get()
                .findViewById(R.id.recyclerView), R.id.tvStatus).get(1));
    }
}
