/*
 * Checks ZSGActivity's company list and its recommended strip for a fixed device position. The
 * list is checked in its default order, by popularity and by distance, then filtered by area. The
 * test then opens the first company's detail through the started Intent. The second test starts
 * the screen with a keyword extra and checks only the strip.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.HMApplication;
import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

/** The hall's 找施工 list of companies, sorted and by area, the recommended strip, a company's detail. */
public class FindCompaniesTest extends JobTest {

    @Test
    public void listsCompaniesSortedAndByArea() {
        login();
        startMain();
        HMApplication.getInstance().latitude = 30.641;                // where the device is
        HMApplication.getInstance().longitude = 104.041;
        // idle lets the screen's loads finish before the lists are read.
        ZSGActivity find = Robolectric.buildActivity(ZSGActivity.class, new Intent()).setup().get();
        idle();
        View v = find.getWindow().getDecorView();
        RecyclerView list = v.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("蓉城装饰", "锦华工装", "天府施工队"), texts(list, R.id.tvName));
        assertEquals(Arrays.asList("优筑装饰", "蓉城装饰", "锦华工装"),
                texts(v.findViewById(R.id.rv_brand_recommend), R.id.tv_brand_name));

        click(v, R.id.tv_sort_popularity);
        assertEquals(Arrays.asList("锦华工装", "蓉城装饰", "天府施工队"), texts(list, R.id.tvName));
        click(v, R.id.tv_sort_distance);
        assertEquals(Arrays.asList("蓉城装饰", "天府施工队", "锦华工装"), texts(list, R.id.tvName));
        // The distance is printed with two decimals; 蓉城装饰 is the nearest to the set position.
        assertEquals("距您147.00米", texts(list, R.id.tvMoney).get(0));

        click(v, R.id.ll_select_classify);
        pick(2, 0, 1);                                             // 四川省 成都市 锦江区
        // Only 锦华工装 lies in the district picked.
        assertEquals(Arrays.asList("锦华工装"), texts(list, R.id.tvName));

        row(list, 0).performClick();
        GSXQActivity company = Robolectric.buildActivity(GSXQActivity.class, shadowOf(find).getNextStartedActivity())
                .setup().get();
        View c = company.getWindow().getDecorView();
        assertEquals("锦华工装", text(c, R.id.tv_brand_name));
        assertEquals("电话：02862222222", text(c, R.id.tv_brand_phone));
        // tv_open_time shows the company's service range.
        assertEquals("服务范围：办公室 门店", text(c, R.id.tv_open_time));
    }

    @Test
    public void aSearchedNameNarrowsTheRecommendedStrip() {
        login();
        startMain();
        // The keyword is passed as an Intent extra, and only 锦华工装 stays in the strip.
        ZSGActivity find = Robolectric.buildActivity(ZSGActivity.class, new Intent().putExtra("keyword", "锦华"))
                .setup().get();
        idle();
        assertEquals(Arrays.asList("锦华工装"),
                texts(find.findViewById(R.id.rv_brand_recommend), R.id.tv_brand_name));
    }
}
