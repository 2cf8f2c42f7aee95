/*
 * Checks the news, notice-by-day and old wiki screens under Robolectric. NewsActivity is built
 * directly from an empty Intent, while NewsListFragment and WikiFragment are pushed onto the main
 * activity. notice() adds rows to the backend store's notices collection, so a test controls the
 * titles and creation times the lists load. Row titles are read from each RecyclerView with
 * JobTest's texts() and row().
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.home.WikiFragment;
import com.garretro.hm.hmyouzhu.ui.news.NewsListFragment;
import com.garretro.hm.hmyouzhu.ui.newbyseven.news.NewsFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import backend.Backend;

/**
 * The news screens, all other versions that nothing in the program opens, started as their
 * own code expects: NewsActivity by its Intent, NewsListFragment and WikiFragment pushed.
 */
public class NewsTest extends JobTest {

    @Test
    public void newsActivityListsTheNewsAndOpensOne() {
        login();
        // setup() takes the activity through create, start and resume, and idle() then lets the
        // loaded list arrive.
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, new Intent()).setup().get();
        idle();
        TabLayout tabs = news.findViewById(R.id.tablayout);
        assertEquals("视频", tabs.getTabAt(2).getText().toString());
        // The first attached fragment belongs to the first tab.
        Fragment first = news.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = first.getView().findViewById(R.id.recyclerView);
        assertEquals(NewsFragment.class, first.getClass());
        // These three notices come from the seed data, in this order.
        assertEquals(Arrays.asList("平台上线公告", "装修季优惠开启", "门店春节营业时间"), texts(list, R.id.tv_news_title));
        // Clicking a row starts WebViewActivity instead of pushing a fragment, so its Intent is
        // read from the shadow activity.
        row(list, 1).performClick();
        Intent page = shadowOf(news).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("", page.getStringExtra("data"));
    }

    @Test
    public void newsActivityShowsTheLastPageWhenScrolled() {
        login();
        // Eight added to the three seeded notices make 11. A first page of ten therefore leaves
        // one for page two.
        for (int i = 0; i < 8; i++) {                                   // 11 news: page 2 holds one
            notice(4200 + i, "新闻" + i, System.currentTimeMillis());
        }
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, new Intent()).setup().get();
        idle();
        RecyclerView list = news.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        texts(list, R.id.tv_news_title);                                // scrolled down: its next page
        idle();
        // All 11 titles appear only if the second page was appended to the first.
        assertEquals(11, texts(list, R.id.tv_news_title).size());
    }

    @Test
    public void noticesOfTheChosenDay() {
        login();
        startMain();
        // Both of today's notices share one timestamp, and the third is set exactly 24 hours
        // earlier so that it falls on the previous day.
        long now = System.currentTimeMillis();
        notice(895, "今日上新", now);
        notice(896, "今日活动", now);
        notice(897, "昨日公告", now - 24L * 3600 * 1000);
        View page = push(new NewsListFragment()).getView();
        RecyclerView list = page.findViewById(R.id.rv_news_list);
        // Only the notices created on the chosen day, today on opening, are listed.
        assertEquals(Arrays.asList("今日上新", "今日活动"), texts(list, R.id.tv_news_title));
        // The previous arrow moves the chosen day back by one, which leaves only yesterday's
        // notice.
        click(page, R.id.iv_arrow_previous);
        assertEquals(Arrays.asList("昨日公告"), texts(list, R.id.tv_news_title));
    }

    @Test
    public void oldWikiByLabelTypeAndKeyword() {
        login();
        startMain();
        View page = push(new WikiFragment()).getView();
        RecyclerView list = page.findViewById(R.id.rv_wiki_list);
        assertEquals(Arrays.asList("－实木地板怎么选－", "－瓷砖怎么选－", "－吊顶施工要点－"), texts(list, R.id.tv_wiki_name));
        // Tapping the 施工 label narrows the list to the entries that match it.
        tap(page, "施工");
        assertEquals(Arrays.asList("－吊顶施工要点－"), texts(list, R.id.tv_wiki_name));
        // Clicking the type label switches it to 视频, and the list then holds only that type's
        // entries.
        click(page, R.id.tv_wiki_type);
        assertEquals("视频", text(page, R.id.tv_wiki_type));
        assertEquals(Arrays.asList("－地板安装视频－"), texts(list, R.id.tv_wiki_name));
        // Opening an entry pushes a detail fragment whose title argument is 施工详情.
        row(list, 0).performClick();
        idle();
        assertEquals("施工详情", main.getTopFragment().getArguments().getString("title"));
    }

    /**
     * Builds a notice whose content is its title wrapped in a paragraph, with an empty image, and
     * appends it to the store. Callers add notices before the screen loads, so its query sees
     * them.
     */
    private static void notice(int id, String title, long time) {
        JsonObject n = new JsonObject();
        n.addProperty("id", id);
        n.addProperty("title", title);
        n.addProperty("content", "<p>" + title + "</p>");
        n.addProperty("image", "");
        n.addProperty("createTime", time);
        Backend.store().coll("notices").add(n);
    }
}
