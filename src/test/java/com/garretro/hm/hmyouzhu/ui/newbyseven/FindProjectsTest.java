/*
 * Checks ZXMActivity's project list by need and then by area, and opens a project's detail in
 * XMXQActivity through the Intent the row started. The screen first lists the design need; tv_3
 * switches to construction, which reloads the list shown.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

/** The project list of the hall's 找项目 entry, by need and by area, and a project's detail. */
public class FindProjectsTest extends JobTest {

    @Test
    public void listsProjectsByNeedAndArea() {
        login();
        startMain();
        ZXMActivity find = Robolectric.buildActivity(ZXMActivity.class, new Intent()).setup().get();
        // idle lets the first list load before it is read.
        idle();
        View v = find.getWindow().getDecorView();
        RecyclerView list = v.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("武侯写字楼装修", "武侯茶馆设计"), texts(list, R.id.tvName));   // 找设计
        click(v, R.id.tv_3);                                                                      // 找施工
        assertEquals(Arrays.asList("武侯写字楼装修", "锦江餐厅施工"), texts(list, R.id.tvName));
        // The budget is shown as a range with its unit.
        assertEquals("预算:30万元——50万元", texts(list, R.id.tvMoney).get(1));

        click(v, R.id.ll_4);
        pick(2, 0, 1);                                                                         // 四川省 成都市 锦江区
        // The area filter leaves only the project in the district picked, applied on top of the
        // need chosen.
        assertEquals(Arrays.asList("锦江餐厅施工"), texts(list, R.id.tvName));

        row(list, 0).performClick();
        XMXQActivity detail = Robolectric.buildActivity(XMXQActivity.class, shadowOf(find).getNextStartedActivity())
                .setup().get();
        View d = detail.getWindow().getDecorView();
        assertEquals("孙老板", text(d, R.id.etPerson));
        assertEquals("三级资质", text(d, R.id.etZiZhi));
        // The detail shows the person, qualification and date of the project tapped.
        assertEquals("2030-06-30", text(d, R.id.tv_select_time));
    }
}
