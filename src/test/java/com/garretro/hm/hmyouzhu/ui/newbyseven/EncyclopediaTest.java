/*
 * Pushes BaiKeFragment onto main and checks its headline texts and its paged article list. It then
 * opens each of four entries, which push a list page on top, and checks that page's titles by tab,
 * type or sub-type. Every entry is left with onBackPressed and idle before the next one is clicked
 * on the wiki view. The final part adds articles to the store to force a second page.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.google.gson.JsonObject;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.util.Arrays;

import backend.Backend;

/**
 * The encyclopedia lists, reached from the other version of the wiki page (BaiKeFragment,
 * which nothing in the program opens: pushed as its own code expects), each typed and leading to
 * the article.
 */
public class EncyclopediaTest extends JobTest {

    @Test
    public void listsArticlesByTypeInEachList() {
        login();
        startMain();
        View wiki = push(new BaiKeFragment()).getView();
        assertEquals("装修百科：如何选地板", text(wiki, R.id.tv1));
        assertEquals("装修百科：瓷砖怎么铺", text(wiki, R.id.tv2));
        assertEquals(Backend.store().coll("articles").size(),                // page 1 and, scrolled, page 2
                texts(wiki.findViewById(R.id.rv_wiki_list), R.id.tv_news_title).size());

        click(wiki, R.id.llGCZS);                                         // 工程知识: tabs of type 4
        View page = main.getTopFragment().getView();
        TabLayout tabs = page.findViewById(R.id.tableLayout);
        assertEquals("墙面工程", tabs.getTabAt(1).getText().toString());
        assertEquals(Arrays.asList("地面找平怎么做", "地暖上能铺什么地板"), titles(page));
        // Selecting a tab reloads the list; idle lets that load finish before the titles are read.
        tabs.getTabAt(1).select();
        idle();
        assertEquals(Arrays.asList("墙面开裂的原因"), titles(page));
        row(page.findViewById(R.id.recyclerView), 0).performClick();
        idle();
        // The article pushed from the list carries the article id 834 in its arguments.
        assertEquals(834, main.getTopFragment().getArguments().getInt("id"));
        main.onBackPressed();
        // Two backs: one for the article and one for the list page, which returns to the wiki.
        main.onBackPressed();
        idle();

        click(wiki, R.id.llJCXG);                                         // 建材选购: tabs of type 1
        assertEquals(Arrays.asList("实木地板保养", "复合地板的环保等级"), titles(main.getTopFragment().getView()));
        main.onBackPressed();
        idle();

        click(wiki, R.id.llSJFA);                                         // 设计方案: type 3
        assertEquals(Arrays.asList("装修百科：如何选地板", "装修百科：瓷砖怎么铺"), titles(main.getTopFragment().getView()));
        main.onBackPressed();
        idle();

        click(wiki, R.id.llZXGL);                                         // 装修攻略: all, then a sub-type
        page = main.getTopFragment().getView();
        assertEquals(Arrays.asList("装修流程全解", "装修预算怎么定"), titles(page));
        // recyclerView2 holds the types and recyclerView1 the sub-types of the chosen type.
        RecyclerView types = page.findViewById(R.id.recyclerView2);
        assertEquals(Arrays.asList("全部", "装修前", "装修中"), texts(types, R.id.tv));
        row(types, 1).performClick();
        idle();
        RecyclerView subTypes = page.findViewById(R.id.recyclerView1);
        assertEquals(Arrays.asList("预算", "设计"), texts(subTypes, R.id.tv));
        row(subTypes, 0).performClick();
        idle();
        // tvZhanKai shows the sub-type that was picked.
        assertEquals("预算", text(page, R.id.tvZhanKai));
        assertEquals(Arrays.asList("预算超支的五个原因"), titles(page));

        for (int i = 1; i <= 12; i++) {                                  // 水电 holds 13 articles: 2 pages
            JsonObject a = Backend.store().byId("articles", "841").deepCopy();
            // The copies of article 841 take ids 4101 to 4112; with 841 itself that makes 13.
            a.addProperty("id", 4100 + i);
            Backend.store().coll("articles").add(a);
        }
        // Choosing type 2 and then its first sub-type reloads the list with the articles just
        // added.
        row(types, 2).performClick();
        idle();
        row(subTypes, 0).performClick();
        idle();
        assertEquals("水电", text(page, R.id.tvZhanKai));
        titles(page);                                                     // scrolled down: its next page
        idle();
        // After the second page is loaded all 13 titles are listed.
        assertEquals(13, titles(page).size());
    }

    private static java.util.List<String> titles(View page) {
        // Titles of the page's main list.
        return texts(page.findViewById(R.id.recyclerView), R.id.tv_news_title);
    }
}
