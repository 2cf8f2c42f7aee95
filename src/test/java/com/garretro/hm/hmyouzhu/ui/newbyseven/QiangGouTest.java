/*
 * Pushes QiangGouFragment onto the main screen and checks its two category tabs. Each tab is a
 * QGTypeFragment in a ViewPager, showing the goods names, prices and days left from the seeded
 * sale, and a goods click pushes its detail. It extends GoodsJobTest rather than JobTest. The
 * second test checks which tab is selected when the page opens.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsDetailFragment_;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsJobTest;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;

import org.junit.Test;

/**
 * The sale page (other version: nothing in the program opens the flash sale; the home's rush-buy picture
 * says "敬请期待"), opened as its own code expects: the sale's category tabs, each a goods grid with
 * the time left, a goods opening its detail.
 */
public class QiangGouTest extends GoodsJobTest {

    @Test
    public void showsEachSaleCategoryWithItsGoodsAndTimeLeft() {
        login();
        startMain();
        QiangGouFragment sale = push(new QiangGouFragment());
        View v = sale.getView();
        TabLayout tabs = v.findViewById(R.id.tab_my_order);
        assertEquals(2, tabs.getTabCount());
        assertEquals("地板专场", tabs.getTabAt(0).getText().toString());
        assertEquals("瓷砖专场", tabs.getTabAt(1).getText().toString());

        ViewPager pager = v.findViewById(R.id.vp_my_order);
        // instantiateItem returns the page fragment the adapter holds for position 1, so its list
        // can be read without swiping.
        QGTypeFragment tiles = (QGTypeFragment) pager.getAdapter().instantiateItem(pager, 1);
        RecyclerView goods = tiles.getView().findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("仿古砖"), texts(goods, R.id.tvName));
        // Selecting tab 0 and idling lets the first page's goods load before they are read.
        tabs.getTabAt(0).select();
        idle();
        QGTypeFragment floors = (QGTypeFragment) pager.getAdapter().instantiateItem(pager, 0);
        goods = floors.getView().findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("多层实木橡木地板", "仿古橡木地板"), texts(goods, R.id.tvName));
        // Prices are shown as "¥ " followed by the price, for example ¥ 178.0.
        assertEquals(Arrays.asList("¥ 178.0", "¥ 298.0"), texts(goods, R.id.tvMoney));
        // Whole days from now to the fixed end instant, cut down by integer division. The page
        // computes its count at another moment, so a difference of one is allowed.
        long days = (4102444800000L - System.currentTimeMillis()) / 1000 / 3600 / 24;
        assertTrue(Math.abs(Long.parseLong(text(floors.getView(), R.id.tvTian)) - days) <= 1);

        // The second goods, id 333, opens its detail with that id as the goods_id argument.
        clickRow(goods, 1);
        GoodsDetailFragment_ detail = (GoodsDetailFragment_) main.getTopFragment();
        assertEquals(333, detail.getArguments().getInt("goods_id"));
        // Both pops and an idle leave the main screen as it was before the test.
        detail.pop();
        sale.pop();
        idle();
    }

    @Test
    public void opensOnTheFirstSaleCategory() {
        login();
        startMain();
        TabLayout tabs = push(new QiangGouFragment()).getView().findViewById(R.id.tab_my_order);
        assertEquals("地板专场", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
    }
}
