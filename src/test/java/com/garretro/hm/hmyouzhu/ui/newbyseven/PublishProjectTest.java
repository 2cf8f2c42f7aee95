/*
 * Takes one project through its whole life in a single test. GZFBActivity is filled and submitted,
 * and the saved row is checked in the store's projects collection. WDFBActivity then lists it, its
 * edit button reopens GZFBActivity from the started Intent, and delete removes it. The edit check
 * reads the same JsonObject kept from the first save, so it passes only if editing updates that
 * row in place. Each step depends on the row the step before it wrote.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.PhotoSteps;
import com.garretro.hm.hmyouzhu.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import backend.Backend;

/** A project published from the hall, listed under 我的发布, then edited from there. */
public class PublishProjectTest extends JobTest {

    @Test
    public void publishesListsAndEditsAProject() throws Exception {
        login();
        startMain();
        GZFBActivity form = Robolectric.buildActivity(GZFBActivity.class, new Intent()).setup().get();
        View v = form.getWindow().getDecorView();
        // Submitting with nothing filled in is refused with a toast.
        click(v, R.id.btn_submit);
        assertEquals("请将信息填写完整", toast());                         // nothing filled in yet

        type(v, R.id.etName, "高新区办公室装修");
        type(v, R.id.etPerson, "周经理");
        type(v, R.id.etPhone, "13811112222");
        type(v, R.id.etAddress, "天府大道100号");
        type(v, R.id.etCaiLiao, "地砖");
        type(v, R.id.etZiZhi, "二级资质");
        // Both chosen tags are saved joined by a comma as type, 找设计,找施工, while 办公室 goes to
        // projectNature.
        click(v, R.id.tv_zhaosheji);
        click(v, R.id.tv_zhaoshigong);
        click(v, R.id.tv_bangongshi);
        // The yes button is saved as tendering "1".
        click(v, R.id.rbY);
        click(v, R.id.ll_select_area);
        pick(2, 0, 0);                                                  // 四川省 成都市 武侯区
        click(v, R.id.ll_select_money);
        pick(2);                                                        // 10万元——30万元
        click(v, R.id.ll_select_time);
        // A past date is refused with a toast. The second date's month argument counts from zero,
        // so 2 shows as 03 in 2031-03-15.
        pickDate(2020, 0, 1);
        assertEquals("选择的时间无效", toast());                           // a day already past
        pickDate(2031, 2, 15);
        assertEquals("2031-03-15", text(v, R.id.tv_select_time));
        RecyclerView photos = v.findViewById(R.id.rv_select_photo);
        // Row 0 of the photo list holds the add cell. PhotoSteps then grants access and returns
        // site.jpg from the album.
        row(photos, 0).findViewById(R.id.ll_add_photo).performClick();
        PhotoSteps.allow();
        PhotoSteps.pickFromAlbum(form, "site.jpg");
        click(v, R.id.btn_submit);
        assertEquals("提交成功", toast());
        assertTrue(form.isFinishing());

        List<JsonObject> projects = Backend.store().coll("projects");
        // The newest project in the store is the one just submitted.
        JsonObject saved = projects.get(projects.size() - 1);
        assertEquals("高新区办公室装修", saved.get("name").getAsString());
        assertEquals("找设计,找施工", saved.get("type").getAsString());
        assertEquals("办公室", saved.get("projectNature").getAsString());
        assertEquals("1", saved.get("tendering").getAsString());
        assertEquals(510107, saved.get("areaId").getAsInt());
        assertEquals("10万元——30万元", saved.get("budget").getAsString());
        assertEquals("2031-03-15", saved.get("deadline").getAsString());
        // The owner is the logged-in user 1, which the delete check at the end relies on.
        assertEquals(1, saved.get("userId").getAsInt());
        // The picked photo was uploaded, so img holds a path under the server's files.
        assertTrue(saved.get("img").getAsString().contains("/files/"));

        WDFBActivity mine = Robolectric.buildActivity(WDFBActivity.class, new Intent()).setup().get();
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("高新区办公室装修"), texts(list, R.id.tvName));
        row(list, 0).findViewById(R.id.btnEdit).performClick();
        GZFBActivity edit = Robolectric.buildActivity(GZFBActivity.class, shadowOf(mine).getNextStartedActivity())
                .setup().get();
        View e = edit.getWindow().getDecorView();
        // The edit form is filled in from the saved project, area text and type included.
        assertEquals("四川省成都市武侯区", text(e, R.id.tv_select_area));
        assertEquals("找设计,找施工", text(e, R.id.etType));
        type(e, R.id.etName, "高新区办公室装修（二期）");
        click(e, R.id.btn_submit);
        // saved is the stored object itself, so this shows the edit changed the existing row and
        // kept its type.
        assertEquals("高新区办公室装修（二期）", saved.get("name").getAsString());
        assertEquals("找设计,找施工", saved.get("type").getAsString());

        // A fresh WDFBActivity is built so the list loads again and shows the edited name.
        mine = Robolectric.buildActivity(WDFBActivity.class, new Intent()).setup().get();
        list = mine.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("高新区办公室装修（二期）"), texts(list, R.id.tvName));
        row(list, 0).findViewById(R.id.btnDelete).performClick();
        tap(dialog(), mine.getString(R.string.confirm));
        assertEquals("删除成功", toast());
        // No project of user 1 is left, and the open list empties without being rebuilt.
        assertTrue(Backend.store().coll("projects").stream().noneMatch(p -> p.get("userId").getAsInt() == 1));
        assertEquals(Arrays.asList(), texts(list, R.id.tvName));
    }

}
