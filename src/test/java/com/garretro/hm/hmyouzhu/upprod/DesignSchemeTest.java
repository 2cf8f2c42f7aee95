/*
 * Opens the real-case list from the wiki tab's more link and checks how the style, size, cost and
 * area filters narrow it. The filters work together: choosing a style also shrinks the size row to
 * the sizes left among matching cases. Each filter is reset by its 全部 child before the next one is
 * tried. The test ends by opening a case as an article and backing out to the main fragment.
 */
package com.garretro.hm.hmyouzhu.upprod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.main.MainFragment;
import com.garretro.hm.hmyouzhu.ui.newbyseven.BaiKeFragment_copy;
import com.garretro.hm.hmyouzhu.ui.newbyseven.BaiKeNewsFragment;
import com.renvafen.widget.AppTitleBar;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The real cases opened from the wiki tab, filtered by style, size, cost and area. */
public class DesignSchemeTest extends JobTest {

    @Test
    public void filtersRealCasesByStyleCostAndArea() {
        login();
        startMain();
        click(main.getWindow().getDecorView(), R.id.btn_container_wiki);
        // The more link on the wiki tab's fragment opens the real-case page onto the top of the
        // stack.
        click(tabs().findChildFragment(BaiKeFragment_copy.class).getView(), R.id.tvMore);
        View page = main.getTopFragment().getView();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        assertEquals("真实案例", ((AppTitleBar) page.findViewById(R.id.title_bar)).getTitleLayout().getText().toString());
        assertEquals(Arrays.asList("全部", "现代简约", "北欧"), labels(page, R.id.ll_style));
        assertEquals(Arrays.asList("全部", "两居室", "三居室"), labels(page, R.id.ll_size));
        // Unfiltered, all four cases show in the order the list gives them.
        assertEquals(Arrays.asList("两居室北欧风实景", "老房翻新中式实景", "现代简约两居实景", "北欧风两居实景"),
                texts(list, R.id.item_title));

        click(page, 802);                                   // style 北欧
        assertEquals(Arrays.asList("北欧风两居实景"), texts(list, R.id.item_title));
        // After the style pick, the size row keeps only 全部 and the sizes still present among the
        // matching cases.
        assertEquals(Arrays.asList("全部", "两居室"), labels(page, R.id.ll_size));
        ((ViewGroup) page.findViewById(R.id.ll_style)).getChildAt(0).performClick();   // style 全部
        // Each filter tap reloads the list, so idle lets it rebind before the titles are read.
        idle();
        ((ViewGroup) page.findViewById(R.id.ll_money)).getChildAt(3).performClick();   // 10-15万
        idle();
        assertEquals(Arrays.asList("现代简约两居实景"), texts(list, R.id.item_title));
        ((ViewGroup) page.findViewById(R.id.ll_money)).getChildAt(0).performClick();
        // Resetting cost to its first child clears that filter before the area filter is tried
        // alone.
        idle();

        click(page, R.id.ll_area);                          // 广东省 深圳市 南山区
        // The three indexes are positions in the province, city and district wheels, and the
        // district's name is then shown in the area field.
        pick(0, 1, 1);
        assertEquals("南山区", text(page, R.id.tvSelectArea));
        assertEquals(Arrays.asList("北欧风两居实景"), texts(list, R.id.item_title));

        row(list, 0).performClick();
        idle();
        // Tapping a case opens its article with the case's id in the arguments.
        assertEquals(811, ((BaiKeNewsFragment) main.getTopFragment()).getArguments().getInt("id"));
        main.getTopFragment().pop();
        idle();
        // Once the article is popped, the page's back button pops the case list as well.
        tap(page, R.id.renvafen_left_layout);
        assertTrue(main.getTopFragment() instanceof MainFragment);
    }

    /**
     * Reads the text of each child of a filter row in order; every child must be a TextView or the
     * cast fails.
     */
    private static List<String> labels(View page, int row) {
        List<String> out = new ArrayList<>();
        LinearLayout l = page.findViewById(row);
        for (int i = 0; i < l.getChildCount(); i++) {
            out.add(((TextView) l.getChildAt(i)).getText().toString());
        }
        return out;
    }
}
