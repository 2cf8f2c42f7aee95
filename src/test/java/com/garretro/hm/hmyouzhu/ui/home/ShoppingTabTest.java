/*
 * Opens the shopping tab as a logged-in user and walks its two levels of categories: the top-level
 * list, the first page's sub-categories and banners, switching pages from a top-level row, and
 * opening one sub-category. It ends on the message entry, which opens a web page at
 * AppConfig.identityUrl with 1 appended. The helpers used unqualified come from GoodsJobTest.
 */
package com.garretro.hm.hmyouzhu.ui.home;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.ShopMaterialBannerAdapter;
import com.garretro.hm.hmyouzhu.model.ClassifyListEntity;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsClassifyFragment;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsJobTest;
import com.garretro.hm.hmyouzhu.ui.shopping.MainMaterialFragment;
import com.garretro.hm.hmyouzhu.ui.web.WebViewFragment;

import app.util3.AppConfig;

import java.util.Arrays;

import org.junit.Test;

/** The shopping tab's categories, each page's sub-categories and banners, a category opened. */
public class ShoppingTabTest extends GoodsJobTest {

    @Test
    public void showsCategoriesAndOpensAClassify() {
        login();
        startMain();
        click(main.getWindow().getDecorView(), R.id.btn_container_shopping);
        ShoppingFragment shopping = tabs().findChildFragment(ShoppingFragment.class);
        View page = shopping.getView();
        RecyclerView first = page.findViewById(R.id.rv_shopping_classify);
        // The catalogue's top level, as the brand hall shows it too.
        assertEquals(Arrays.asList("地板", "瓷砖", "家具", "辅材"), texts(first, R.id.tv_classify_title));

        ViewPager pager = page.findViewById(R.id.vp_shopping);
        // instantiateItem returns the fragment for page 0, the 地板 page, so the test can read its
        // view.
        MainMaterialFragment floor = (MainMaterialFragment) pager.getAdapter().instantiateItem(pager, 0);
        RecyclerView second = floor.getView().findViewById(R.id.rv_main_material);
        assertEquals(2, second.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, floor.getView().findViewById(R.id.rl_banner).getVisibility());
        ViewPager banners = floor.getView().findViewById(R.id.vp_index_loop);
        assertEquals(2, ((ShopMaterialBannerAdapter) banners.getAdapter()).getRealCount());

        // Tapping the second top-level row moves the pager to page 1 and writes that category's
        // name into the tab's arguments.
        clickRow(first, 1);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("瓷砖", shopping.getArguments().getString("name"));

        // second still holds page 0's list, so row 0 is a floor sub-category, with id 21 and
        // parent name 地板.
        clickRow(second, 0);
        GoodsClassifyFragment classify = top();
        ClassifyListEntity chosen = classify.getArguments().getParcelable("classify_data");
        assertEquals(21, chosen.getCategoryId());
        assertEquals("地板", chosen.getpCategoryName());
        assertEquals("实木地板", text(classify.getView(), R.id.tv_title));

        // The classify screen is popped and idle is run, so the tab's view takes the next tap.
        classify.pop();
        idle();
        click(page, R.id.ll_pop_message);
        WebViewFragment web = top();
        assertEquals(AppConfig.identityUrl + "1", web.getArguments().getString("url"));
    }
}
