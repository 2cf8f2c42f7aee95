/*
 * Opens a designer's works page from the mine tab, with a schemes tab (ProdWayFragment) and a
 * real-cases tab (AllFitMentFragment). Tests then publish, edit and delete entries through the app
 * and check both the stored "articles" collection and the re-listed titles. The helpers list and
 * titles look up a tab's fragment among the page's child fragments and read its recycler view. The
 * publish test keeps a reference to the saved JsonObject, so a later edit can be seen on that same
 * object.
 */
package com.garretro.hm.hmyouzhu.upprod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.PhotoSteps;
import com.garretro.hm.hmyouzhu.R;
import com.google.gson.JsonObject;
import com.renvafen.widget.AppTitleBar;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import backend.Backend;

/** A designer's own works from the mine tab; a new scheme is published, listed, edited and deleted. */
public class MyWorksTest extends JobTest {

    /**
     * Logs in as the designer account whose works the store holds, so both tabs start with two
     * entries.
     */
    private MyProdFragment openMyWorks() {
        login("13800000800", PASSWORD);
        startMain();
        click(main.getWindow().getDecorView(), R.id.btn_container_mine);
        click(main.getWindow().getDecorView(), R.id.ll_my_install);
        return (MyProdFragment) main.getTopFragment();
    }

    @Test
    public void publishesEditsAndDeletesAScheme() throws Exception {
        MyProdFragment works = openMyWorks();
        assertEquals(Arrays.asList("中式茶室设计方案", "中式小户型设计方案"), titles(works, ProdWayFragment.class));
        assertEquals(Arrays.asList("北欧风两居实景", "现代简约两居实景"), titles(works, AllFitMentFragment.class));

        ((AppTitleBar) works.getView().findViewById(R.id.title_bar)).getRightLayout().performClick();
        // The title bar's right button opens an empty publish form; idle brings it to the top
        // before its view is read.
        idle();
        View form = main.getTopFragment().getView();
        click(form, R.id.btn_submit);
        // With nothing filled in, the first complaint is the missing service area.
        assertEquals("请选择服务区域", toast());               // nothing filled in yet

        click(form, R.id.ll_set_phone);
        // Indexes into the province, city and district wheels.
        pick(0, 0, 1);                                    // 广东省 广州市 越秀区
        click(form, R.id.ll_set_colu);
        tap(main.getWindow().getDecorView(), "设计方案");
        click(form, R.id.ll_set_style);
        tap(main.getWindow().getDecorView(), "中式");
        click(form, R.id.ll_set_house_type);
        tap(main.getWindow().getDecorView(), "小户型");
        type(form, R.id.prod_et_area, "66");
        type(form, R.id.et_money, "9");
        type(form, R.id.et_title, "新中式三居方案");
        ((EditText) ((ViewGroup) ((ViewGroup) form.findViewById(R.id.et_new_content)).getChildAt(0)).getChildAt(0))
                .setText("客厅月洞门，书房茶台。");
        // A cover picture is added from the album, with permission granted first so the picker
        // opens.
        click(form, R.id.icon_add);
        PhotoSteps.allow();
        PhotoSteps.pickFromAlbum(main, "room.jpg");
        click(form, R.id.btn_submit);
        assertEquals("提交成功", toast());

        // The new scheme is appended, so it is the last article in the store.
        JsonObject saved = Backend.store().coll("articles").get(Backend.store().coll("articles").size() - 1);
        assertEquals("新中式三居方案", saved.get("name").getAsString());
        // The column, style and house-type picks are saved together as one comma-separated id
        // string.
        assertEquals("32,806,807", saved.get("typeId").getAsString());
        assertEquals(440104, saved.get("areaId").getAsInt());
        assertEquals("客厅月洞门，书房茶台。", saved.get("detailsStr").getAsString());
        assertTrue(saved.get("img").getAsString().contains("/files/"));
        // The new scheme heads the list, before the two it already held.
        assertEquals(Arrays.asList("新中式三居方案", "中式茶室设计方案", "中式小户型设计方案"), titles(works, ProdWayFragment.class));
        // A newly published scheme shows as awaiting review.
        assertEquals("待审核", texts(list(works, ProdWayFragment.class), R.id.item_status).get(0));

        // A long press opens the row's menu of edit and delete.
        row(list(works, ProdWayFragment.class), 0).performLongClick();
        tap(main.getWindow().getDecorView(), "编辑");
        form = main.getTopFragment().getView();
        assertEquals("设计方案", text(form, R.id.tv_user_colu));
        // The edit form is filled from the stored scheme, with the area shown as its three names
        // joined.
        assertEquals("广东省广州市越秀区", text(form, R.id.tv_user_phone));
        type(form, R.id.et_title, "新中式三居方案（改）");
        click(form, R.id.btn_submit);
        // The edit changes the stored object itself rather than adding another article.
        assertEquals("新中式三居方案（改）", saved.get("name").getAsString());
        assertEquals(Arrays.asList("新中式三居方案（改）", "中式茶室设计方案", "中式小户型设计方案"), titles(works, ProdWayFragment.class));

        row(list(works, ProdWayFragment.class), 0).performLongClick();
        tap(main.getWindow().getDecorView(), "删除");
        tap(dialog(), "确定");
        // Checks by reference that the very object published above has left the collection.
        assertTrue(Backend.store().coll("articles").stream().noneMatch(a -> a == saved));
        assertEquals(Arrays.asList("中式茶室设计方案", "中式小户型设计方案"), titles(works, ProdWayFragment.class));
    }

    @Test
    public void deletesARealCase() {
        MyProdFragment works = openMyWorks();
        row(list(works, AllFitMentFragment.class), 0).performLongClick();
        tap(main.getWindow().getDecorView(), "删除");
        tap(dialog(), "确定");
        // The first real case is the one with id 811, and deleting it leaves only the other case
        // listed.
        assertTrue(Backend.store().coll("articles").stream().noneMatch(a -> a.get("id").getAsInt() == 811));
        assertEquals(Arrays.asList("现代简约两居实景"), titles(works, AllFitMentFragment.class));
    }

    @Test
    public void deletingTheLastWorksEmptiesTheLists() {
        MyProdFragment works = openMyWorks();
        // Each pass deletes the top row of both tabs; two passes clear both of their two entries.
        for (int i = 0; i < 2; i++) {
            row(list(works, ProdWayFragment.class), 0).performLongClick();
            tap(main.getWindow().getDecorView(), "删除");
            tap(dialog(), "确定");
            row(list(works, AllFitMentFragment.class), 0).performLongClick();
            tap(main.getWindow().getDecorView(), "删除");
            tap(dialog(), "确定");
        }
        assertEquals(Arrays.asList(), titles(works, ProdWayFragment.class));
        assertEquals(Arrays.asList(), titles(works, AllFitMentFragment.class));
    }

    /**
     * Throws AssertionError when no child fragment of that class is attached, so a missing tab
     * fails the test plainly.
     */
    private static RecyclerView list(MyProdFragment works, Class<?> type) {
        for (Fragment f : works.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static List<String> titles(MyProdFragment works, Class<?> type) {
        return texts(list(works, type), R.id.item_title);
    }
}
