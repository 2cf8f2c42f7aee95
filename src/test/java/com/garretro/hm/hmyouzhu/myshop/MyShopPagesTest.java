/*
 * Opens the first brand from the home tab's brand list. From that brand's detail it presses each
 * of the three edit buttons, checking which my-shop page each one pushes and that the page's back
 * returns to the same detail fragment. A second test pushes MyShopFragmentDetail directly and sees
 * it on top and visible.
 */
package com.garretro.hm.hmyouzhu.myshop;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.ui.brand.BrandDetailFragment;
import com.garretro.hm.hmyouzhu.ui.home.HomeFragment;
import com.renvafen.fragmentation.BaseFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The my-shop pages a brand's detail opens (their first-commit code is a title bar with back). */
public class MyShopPagesTest extends JobTest {

    @Test
    public void aBrandsDetailOpensTheMyShopPagesAndEachGoesBack() {
        login();
        startMain();
        // The dialog the main screen has open at start is closed first, before the home list is
        // used.
        ShadowDialog.getLatestDialog().dismiss();
        RecyclerView brands = tabs().findChildFragment(HomeFragment.class).getView().findViewById(R.id.rv_brand_shop);
        brands.getLayoutManager().findViewByPosition(0).performClick();
        idle();
        BrandDetailFragment detail = (BrandDetailFragment) main.getTopFragment();

        int[] edits = {R.id.iv_brand_edit1, R.id.iv_brand_edit2, R.id.iv_brand_edit3};
        // Edits 2 and 3 both open MyShopFragmentEd2.
        Class<?>[] pages = {MyShopFragmentEd1.class, MyShopFragmentEd2.class, MyShopFragmentEd2.class};
        for (int i = 0; i < edits.length; i++) {
            click(detail.getView(), edits[i]);
            BaseFragment page = main.getTopFragment();
            assertTrue(pages[i].isInstance(page));
            click(page.getView(), R.id.renvafen_left_layout);
            // assertSame rather than instanceof: back must return to the existing detail instance.
            assertSame(detail, main.getTopFragment());
        }
    }

    /** MyShopFragmentDetail: nothing opens it; pushed as its own code expects, it shows its page. */
    @Test
    public void theDetailVersionOpensByItself() {
        login();
        startMain();
        // The page is given wrapped in a StartBrotherEvent, and the returned page must then be the
        // top fragment.
        MyShopFragmentDetail page = push(new StartBrotherEvent(new MyShopFragmentDetail()));
        assertSame(page, main.getTopFragment());
        assertTrue(page.getView().getVisibility() == View.VISIBLE);
    }
}
