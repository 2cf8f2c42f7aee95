/*
 * Opens AuxMaterialFragment and SoftWearFragment directly with a category stored under
 * "classify_data", checks the sub-categories each shows, and taps one to reach
 * GoodsClassifyFragment. category() builds the argument bundle for both tests. The classify page
 * receives the tapped sub-category under the same key. The aux page splits sub-categories into
 * tabs whose pager pages are MaterialListFragment grids, while the soft-wear page lists them
 * directly.
 */
package com.garretro.hm.hmyouzhu.ui.shopping;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.ClassifyListEntity;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsClassifyFragment;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsJobTest;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

/**
 * The material pages (other version: nothing opens the 辅材 and 软装 category pages), each opened as its own
 * code expects, with the category it lists under "classify_data": its sub-categories, one opening
 * the goods classify.
 */
public class MaterialPagesTest extends GoodsJobTest {

    /**
     * Only the id and name are set; the entity goes in as a Parcelable under classify_data, the
     * key both pages and the classify page read.
     */
    static Bundle category(int id, String name) {
        ClassifyListEntity c = new ClassifyListEntity();
        c.setCategoryId(id);
        c.setCategoryName(name);
        Bundle args = new Bundle();
        args.putParcelable("classify_data", c);
        return args;
    }

    @Test
    public void theAuxMaterialPageTabsItsSubCategoriesAndTheirGridOpensAClassify() {
        login();
        startMain();
        AuxMaterialFragment aux = new AuxMaterialFragment();
        aux.setArguments(category(302, "辅材"));
        push(aux);
        TabLayout tabs = aux.getView().findViewById(R.id.tab_auxiliary_material);
        assertEquals(2, tabs.getTabCount());
        assertEquals("水电辅材", tabs.getTabAt(0).getText().toString());
        assertEquals("泥瓦辅材", tabs.getTabAt(1).getText().toString());
        ViewPager pager = aux.getView().findViewById(R.id.vp_auxiliary_material);
        // Takes the first tab's page fragment from the pager's adapter, so its grid can be read
        // without swiping.
        MaterialListFragment list = (MaterialListFragment) pager.getAdapter().instantiateItem(pager, 0);
        RecyclerView grid = list.getView().findViewById(R.id.rv_auxiliary_material);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Row 1 of the first tab's grid opens the classify page with category 306.
        clickRow(grid, 1);
        GoodsClassifyFragment classify = top();
        assertEquals(306, ((ClassifyListEntity) classify.getArguments().getParcelable("classify_data")).getCategoryId());
    }

    @Test
    public void theSoftWearPageListsItsSubCategoriesAndOneOpensAClassify() {
        login();
        startMain();
        SoftWearFragment soft = new SoftWearFragment();
        // Category 20 has two sub-categories; row 1 is 强化地板 with id 22, which also becomes the
        // classify page's title.
        soft.setArguments(category(20, "地板"));
        push(new StartBrotherEvent(soft));
        RecyclerView list = soft.getView().findViewById(R.id.rv_soft_wear);
        assertEquals(2, list.getAdapter().getItemCount());
        clickRow(list, 1);
        GoodsClassifyFragment classify = top();
        ClassifyListEntity chosen = classify.getArguments().getParcelable("classify_data");
        assertEquals(22, chosen.getCategoryId());
        assertEquals("强化地板", text(classify.getView(), R.id.tv_title));
    }
}
