/*
 * Walks the earnings contacts flow from the mine tab: the bound list, adding a contact with name
 * and phone checks, renaming through a dialog, the full list with days left, and rebinding a
 * stopped contact. Each step is checked on screen through texts() and in the backend store's
 * "bindings" collection, looked up by phone with binding().
 */
package com.garretro.hm.hmyouzhu.ui.sy;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.home.MineFragment;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import backend.Backend;

/** Bound contacts for earnings: one added (a bad phone refused), renamed, listed, a stopped one bound again. */
public class EarningsAccountsTest extends JobTest {

    /**
     * Returns the first binding whose phone matches, or null when none does.
     */
    private JsonObject binding(String phone) {
        return Backend.store().coll("bindings").stream().filter(b -> phone.equals(b.get("phone").getAsString())).findFirst().orElse(null);
    }

    @Test
    public void contactBoundRenamedListedAndRebound() {
        login();
        startMain();
        click(main.getWindow().getDecorView(), R.id.btn_container_mine);
        click(tabs().findChildFragment(MineFragment.class).getView(), R.id.ll_my_sy);
        // The earnings page's submit button opens the contacts page on top.
        click(main.getTopFragment().getView(), R.id.btn_submit);
        View page = main.getTopFragment().getView();
        RecyclerView bound = page.findViewById(R.id.recyclerView);
        // The two existing contacts show as name and phone joined by a space.
        assertEquals(List.of("刘姐 13700000705", "王师傅 13900000000"), texts(bound, R.id.tv_name, R.id.tv_phone));

        // An empty name is refused first; a ten-digit phone then fails the format check.
        click(page, R.id.btn_submit);
        assertEquals("请输入联系人名称", toast());
        type(page, R.id.et_name, "陈工");
        type(page, R.id.et_phone, "1370000070");
        click(page, R.id.btn_submit);
        assertEquals("手机号码格式不正确", toast());
        type(page, R.id.et_phone, "13700000706");
        click(page, R.id.btn_submit);
        JsonObject added = binding("13700000706");
        assertEquals("陈工", added.get("nickName").getAsString());
        assertEquals(1, added.get("pUserId").getAsInt());
        // After the add, the name field is cleared and the new contact is listed first.
        assertEquals("", text(page, R.id.et_name));
        assertEquals(List.of("陈工 13700000706", "刘姐 13700000705", "王师傅 13900000000"), texts(bound, R.id.tv_name, R.id.tv_phone));

        // The row's btnDelete button opens a rename dialog, found by its hint text.
        row(bound, 0).findViewById(R.id.btnDelete).performClick();
        idle();
        View decor = main.getWindow().getDecorView();
        ((EditText) findByHint(decor, "请输入名字")).setText("陈师傅");
        tap(decor, "确定");
        // The record fetched earlier is checked again and must now hold the new name.
        assertEquals("陈师傅", added.get("nickName").getAsString());
        assertEquals("陈师傅 13700000706", texts(bound, R.id.tv_name, R.id.tv_phone).get(0));

        click(page, R.id.tv_more);
        RecyclerView all = main.getTopFragment().getView().findViewById(R.id.recyclerView);
        // The full list adds the days left; 刘姐 shows none, and that row has the rebind button.
        assertEquals(List.of("陈师傅 13700000706 还剩30天", "刘姐 13700000705", "王师傅 13900000000 还剩12天"),
                texts(all, R.id.tv_name, R.id.tv_phone, R.id.tv_time));
        View stopped = row(all, 1).findViewById(R.id.tv_agin_band);
        assertEquals(View.VISIBLE, stopped.getVisibility());
        stopped.performClick();
        idle();
        // Rebinding sets type 0 on the existing record instead of adding one, so there are still
        // three, and the row then shows 30 days left.
        assertEquals(0, binding("13700000705").get("type").getAsInt());
        assertEquals(3, Backend.store().coll("bindings").size());
        assertEquals("刘姐 13700000705 还剩30天", texts(all, R.id.tv_name, R.id.tv_phone, R.id.tv_time).get(1));
    }
}
