/*
 * Exercises the 工装 project hall and its search through activities built by Robolectric.
 * GongZhuangActivity and GZSearchActivity start from empty Intents. Each activity they launch is
 * then rebuilt from the Intent that the shadow reports through getNextStartedActivity, so its
 * extras are the ones the click set. Projects and companies come from the backend store, so a test
 * can copy and alter stored projects before the hall loads.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import backend.Backend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The project hall (工装), which nothing in the program opens: started by its Intent, as the
 * system can. Its projects and recommended companies, its entries, and the search page.
 */
public class ProjectHallTest extends JobTest {

    @Test
    public void showsProjectsAndCompaniesAndLeadsOn() {
        login();
        startMain();
        // Built after login and startMain, so the hall opens with the user and city already set.
        GongZhuangActivity hall = Robolectric.buildActivity(GongZhuangActivity.class, new Intent()).setup().get();
        idle();
        View v = hall.getWindow().getDecorView();
        assertEquals("成都市", text(v, R.id.tvCity));
        RecyclerView projects = v.findViewById(R.id.recyclerView);
        RecyclerView companies = v.findViewById(R.id.recyclerView1);
        assertEquals(Arrays.asList("武侯写字楼装修", "武侯茶馆设计"), texts(projects, R.id.tvName));
        assertEquals(Arrays.asList("优筑装饰", "蓉城装饰", "锦华工装"), texts(companies, R.id.tvName));   // recommended, any city
        // The banner adapter's getRealCount, not the pager's own count, gives the two banners.
        assertEquals(2, ((com.garretro.hm.hmyouzhu.adapter.HomeBannerAdapter)
                ((androidx.viewpager.widget.ViewPager) v.findViewById(R.id.vp_index_loop)).getAdapter()).getRealCount());

        // This filter tab switches to companies. The companies list becomes VISIBLE and the
        // projects list INVISIBLE, not GONE.
        click(v, R.id.goods_list_ll_filter_low_price);
        assertEquals(View.VISIBLE, companies.getVisibility());
        assertEquals(View.INVISIBLE, projects.getVisibility());

        // The detail activity is built from the Intent the row click started, so the name and area
        // it shows come from that Intent's extras.
        row(projects, 1).performClick();
        Intent detail = shadowOf(hall).getNextStartedActivity();
        XMXQActivity project = Robolectric.buildActivity(XMXQActivity.class, detail).setup().get();
        assertEquals("武侯茶馆设计", text(project.getWindow().getDecorView(), R.id.etName));
        assertEquals("四川省成都市武侯区", text(project.getWindow().getDecorView(), R.id.tv_select_area));

        // Parallel arrays: entries[i] must start screens[i]. Each getNextStartedActivity call
        // consumes one Intent, so each pass reads only its own click's.
        int[] entries = {R.id.llZXM, R.id.llZSG, R.id.llGZFB, R.id.llGSRZ, R.id.tvWDFB, R.id.ll_search_bar};
        Class<?>[] screens = {ZXMActivity.class, ZSGActivity.class, GZFBActivity.class, GSRZActivity.class,
                WDFBActivity.class, GZSearchActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(v, entries[i]);
            assertEquals(screens[i].getName(), shadowOf(hall).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aNextPageThatFailsOffersARetry() {
        JsonObject last = null;
        // Nine copies of project 875, ids 9200 to 9208, join the hall's two projects to make
        // eleven. A page of ten then leaves one for the next page.
        for (int i = 0; i < 9; i++) {                  // eleven designs wanted: a second page of one
            last = Backend.store().byId("projects", "875").deepCopy();
            last.addProperty("id", 9200 + i);
            Backend.store().coll("projects").add(last);
        }
        // Only the last copy, which falls on page two, gets a string where a list is read, so the
        // first page loads and the second fails.
        last.addProperty("imageList", "shop.jpg");    // the server's slip: the page cannot be read
        login();
        startMain();
        GongZhuangActivity hall = Robolectric.buildActivity(GongZhuangActivity.class, new Intent()).setup().get();
        idle();
        RecyclerView projects = hall.findViewById(R.id.recyclerView);
        row(projects, 10);                             // the end of the list asks for the next page
        idle();
        // Position 10 now holds the footer with the failure text instead of the eleventh project.
        View footer = row(projects, 10);
        assertNotNull(find(footer, "加载失败，点击重试"));
        // The stored JsonObject is changed in place, so the retry reads an empty list this time.
        last.add("imageList", new JsonArray());       // mended on the server
        // Clicking the footer retries the page. Row 10 is bound again and idle() delivers the
        // result.
        footer.performClick();
        row(projects, 10);
        idle();
        assertEquals(11, texts(projects, R.id.tvName).size());
    }

    @Test
    public void searchListsOnlyTheMatchingProjectsOrCompanies() {
        login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);   // else the home asks for it
        startMain();
        GZSearchActivity search = Robolectric.buildActivity(GZSearchActivity.class, new Intent()).setup().get();
        View v = search.getWindow().getDecorView();
        EditText box = v.findViewById(R.id.et_search);
        type(v, R.id.et_search, "   ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);      // a blank keyword starts nothing
        assertNull(shadowOf(search).getNextStartedActivity());

        type(v, R.id.et_search, "茶馆");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Building ZXMActivity from the Intent the search started is what carries the keyword into
        // its list.
        ZXMActivity projects = Robolectric.buildActivity(ZXMActivity.class, shadowOf(search).getNextStartedActivity())
                .setup().get();
        idle();
        RecyclerView list = projects.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("武侯茶馆设计"), texts(list, R.id.tvName));        // of 武侯写字楼装修, 武侯茶馆设计
        // Narrowing by area after the keyword keeps the one match, so the two filters combine.
        click(projects.getWindow().getDecorView(), R.id.ll_4);
        pick(2, 0, 0);                                                                 // 四川省 成都市 武侯区
        assertEquals(Arrays.asList("武侯茶馆设计"), texts(list, R.id.tvName));

        // Clicking the type label turns the search to 找施工, so the next search starts ZSGActivity
        // instead.
        click(v, R.id.tv_type);
        assertEquals("找施工", text(v, R.id.tv_type));
        type(v, R.id.et_search, "锦华");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ZSGActivity companies = Robolectric.buildActivity(ZSGActivity.class, shadowOf(search).getNextStartedActivity())
                .setup().get();
        idle();
        list = companies.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("锦华工装"), texts(list, R.id.tvName));            // of three in the city
        // Sorting by popularity keeps the keyword filter: the one match is still the only row.
        click(companies.getWindow().getDecorView(), R.id.tv_sort_popularity);
        assertEquals(Arrays.asList("锦华工装"), texts(list, R.id.tvName));
    }
}
