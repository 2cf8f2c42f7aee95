/*
 * Fills GSRZActivity for a company certification and checks the record in the "companies"
 * collection. The application is then opened from the WDSQActivity list, first read-only in
 * RZZXGSActivity and then editable in GSRZActivity, and finally deleted. Each screen is built from
 * the Intent its caller started, except the forms and lists that are built anew from an empty
 * Intent. The held `saved` object is asserted on after the edit, so the edit is expected to change
 * it in place.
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
import com.renvafen.widget.AppTitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import backend.Backend;

/** A company certification from the hall, listed under my applications, viewed, edited, deleted. */
public class CompanyCertificationTest extends JobTest {

    @Test
    public void submitsListsViewsEditsAndDeletesAnApplication() throws Exception {
        login();
        startMain();
        GSRZActivity form = Robolectric.buildActivity(GSRZActivity.class, new Intent()).setup().get();
        View v = form.getWindow().getDecorView();
        type(v, R.id.etName, "成华装饰工程");
        type(v, R.id.etService, "工装 家装");
        // A landline number is accepted here; the only refusal that follows is about photos.
        type(v, R.id.etPhone, "02864444444");
        type(v, R.id.etAddress, "建设路5号");
        click(v, R.id.ll_select_area);
        pick(2, 0, 1);                                                  // 四川省 成都市 锦江区
        // The area label joins province, city and district with no separator.
        assertEquals("四川省成都市锦江区", text(v, R.id.tv_select_area));
        addPhotos(form, "a.jpg", "b.jpg");
        click(v, R.id.btn_submit);
        assertEquals("至少选择3张照片", toast());                          // two photos are too few
        // Photos add up across calls: two, then one more, make the three needed.
        addPhotos(form, "c.jpg");
        click(v, R.id.btn_submit);
        assertEquals("提交成功", toast());

        List<JsonObject> companies = Backend.store().coll("companies");
        JsonObject saved = companies.get(companies.size() - 1);
        assertEquals("成华装饰工程", saved.get("name").getAsString());
        assertEquals(510104, saved.get("areaId").getAsInt());
        // img is a comma-joined string of the three uploads.
        assertEquals(3, saved.get("img").getAsString().split(",").length);
        assertEquals(1, saved.get("userId").getAsInt());

        ((AppTitleBar) v.findViewById(R.id.title_bar)).getRightLayout().performClick();
        WDSQActivity mine = Robolectric.buildActivity(WDSQActivity.class, shadowOf(form).getNextStartedActivity())
                .setup().get();
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("成华装饰工程"), texts(list, R.id.tvName));

        // Row 0's content area opens RZZXGSActivity with the stored service and area.
        row(list, 0).findViewById(R.id.ll_content).performClick();
        RZZXGSActivity view = Robolectric.buildActivity(RZZXGSActivity.class, shadowOf(mine).getNextStartedActivity())
                .setup().get();
        assertEquals("工装 家装", text(view.getWindow().getDecorView(), R.id.etService));
        assertEquals("四川省成都市锦江区", text(view.getWindow().getDecorView(), R.id.tv_select_area));

        // btnEdit on the same row opens GSRZActivity filled with the record, so changing only the
        // name is enough to save it.
        row(list, 0).findViewById(R.id.btnEdit).performClick();
        GSRZActivity edit = Robolectric.buildActivity(GSRZActivity.class, shadowOf(mine).getNextStartedActivity())
                .setup().get();
        type(edit.getWindow().getDecorView(), R.id.etName, "成华装饰工程有限公司");
        click(edit.getWindow().getDecorView(), R.id.btn_submit);
        assertEquals("成华装饰工程有限公司", saved.get("name").getAsString());

        // A new WDSQActivity is built so that its list is loaded after the edit.
        mine = Robolectric.buildActivity(WDSQActivity.class, new Intent()).setup().get();
        list = mine.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("成华装饰工程有限公司"), texts(list, R.id.tvName));
        row(list, 0).findViewById(R.id.btnDelete).performClick();
        // The delete dialog is confirmed by its button text, taken from R.string.confirm.
        tap(dialog(), mine.getString(R.string.confirm));
        // The delete leaves no company for user 1.
        assertTrue(Backend.store().coll("companies").stream().noneMatch(c -> c.get("userId").getAsInt() == 1));
    }

    /** The photo grid's add tile, the album, and the photos the user picks there. */
    private static void addPhotos(GSRZActivity form, String... names) throws Exception {
        // The add tile is the grid's last row; permission is allowed after that tap and before the
        // album pick.
        RecyclerView grid = form.findViewById(R.id.rv_select_photo);
        row(grid, grid.getAdapter().getItemCount() - 1).findViewById(R.id.ll_add_photo).performClick();
        PhotoSteps.allow();
        PhotoSteps.pickFromAlbum(form, names);
    }
}
