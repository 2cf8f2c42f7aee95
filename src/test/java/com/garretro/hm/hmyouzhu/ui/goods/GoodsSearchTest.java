/*
 * Runs one search from the shopping tab from start to finish. The history starts empty, a blank
 * search stays on the page, and a real search opens the result list and leaves its words in the
 * history. Reopening the search shows that entry, which reruns the same search when tapped, and
 * the clear button empties the history.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.R;

import java.util.Arrays;

import org.junit.Test;

/** A goods search from the shopping tab, its results, and the search history. */
public class GoodsSearchTest extends GoodsJobTest {

    @Test
    public void searchesListsTheGoodsFoundAndKeepsTheHistory() {
        login();
        startMain();
        click(main.getWindow().getDecorView(), R.id.btn_container_shopping);
        GoodsSearchFragment page = openSearch();
        assertEquals(0, ((ViewGroup) page.getView().findViewById(R.id.fl_search_history)).getChildCount());

        // Two spaces count as no words, so the search page stays on top.
        search(page.getView(), "  ");
        assertEquals(page, top());

        search(page.getView(), "橡木");
        GoodsListFragment_copy found = top();
        assertEquals("橡木", found.getArguments().getString("searchKey"));
        RecyclerView goods = found.getView().findViewById(R.id.rv_goods_list);
        assertEquals(Arrays.asList("橡木实木地板", "多层实木橡木地板", "仿古橡木地板"), texts(goods, R.id.tv_goods_name));
        found.pop();
        // Both pages are popped so that the next openSearch builds a fresh page showing the saved
        // history.
        page.pop();
        idle();

        page = openSearch();
        ViewGroup history = page.getView().findViewById(R.id.fl_search_history);
        assertEquals(1, history.getChildCount());
        assertEquals("橡木", text(history.getChildAt(0), R.id.tv_search_title));
        history.getChildAt(0).performClick();
        idle();
        found = top();
        assertEquals("橡木", found.getArguments().getString("searchKey"));
        found.pop();
        idle();
        click(page.getView(), R.id.iv_clear_history);
        assertEquals(0, history.getChildCount());
    }
}
