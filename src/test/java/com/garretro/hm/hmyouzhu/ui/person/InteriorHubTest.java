/*
 * Opens the interior hub from the home tab and checks its four-title indicator, the pager
 * selection and the pages' empty states. It then builds InteriorDetailActivity directly with the
 * two Intents that the lists and the orders use. Both Intents put a null "i" extra, so the detail
 * renders default values. Type 1 adds bottom padding. Each detail is closed through its own
 * button.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.databinding.InteriorActivityBinding;
import com.garretro.hm.hmyouzhu.databinding.InteriorDetailActivityBinding;
import com.garretro.hm.hmyouzhu.ui.home.HomeFragment;

import java.io.Serializable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The interior hub from the home tab, its four pages and the interior detail. The pages' list
 * loaders are empty in the program, so the lists stay empty; the detail is opened with the Intent the
 * lists' item clicks build.
 */
public class InteriorHubTest extends JobTest {

    @Test
    public void theHubShowsItsFourPagesAndTheDetailOpensAsTheListsOpenIt() {
        login();
        startMain();
        // Once the main screen starts after login a dialog is showing, and it is dismissed before
        // the home tab is used.
        ShadowDialog.getLatestDialog().dismiss();
        click(tabs().findChildFragment(HomeFragment.class).getView(), R.id.rl_interior);
        Intent opened = shadowOf(main).getNextStartedActivity();
        InteriorActivity hub = Robolectric.buildActivity(InteriorActivity.class, opened).setup().get();
        idle();
        InteriorActivityBinding b = InteriorActivity.getBinding(hub);
        // The indicator's first child holds one title view per page in pager order. Index 0 starts
        // selected, and index 2 is the earnings page.
        ViewGroup titles = (ViewGroup) b.magicIndicator.getChildAt(0);
        assertEquals(4, titles.getChildCount());
        assertEquals("我的收益", ((TextView) titles.getChildAt(2)).getText().toString());
        assertTrue(titles.getChildAt(0).isSelected());
        // Only the first page's fragment is inspected, and its empty list reports a count of 0.
        Fragment list = hub.getSupportFragmentManager().getFragments().get(0);
        assertTrue(list instanceof InteriorListFragment);
        assertTrue(allTexts(list.getView()).contains("共0条"));

        // Clicking a title moves the pager to that index and marks the title selected. Page 3 then
        // shows the publish hint in its empty view.
        titles.getChildAt(3).performClick();
        idle();
        assertEquals(3, b.viewPager.getCurrentItem());
        assertTrue(titles.getChildAt(3).isSelected());
        View publish = hub.findViewById(R.id.tv_empty_hint);
        assertEquals("你还没有发布装修信息，现在去发布", ((TextView) publish).getText().toString());
        titles.getChildAt(2).performClick();
        idle();
        assertEquals(2, b.viewPager.getCurrentItem());
        noErrors();

        // An interior list item opens the detail with no id and no type; "立即兑换" closes it.
        Intent fromList = new Intent(hub, InteriorDetailActivity.class).putExtra("i", (Serializable) null);
        // The null extra above is cast to Serializable to pick a single putExtra overload, since a
        // bare null would be ambiguous.
        InteriorDetailActivity detail = Robolectric.buildActivity(InteriorDetailActivity.class, fromList).setup().get();
        idle();
        assertEquals("立即兑换", text(detail.getWindow().getDecorView(), R.id.bt_submit));
        // With a null item the area shows 0 followed by the square-metre unit.
        assertTrue(allTexts(detail.getWindow().getDecorView()).contains("0㎡"));
        click(detail.getWindow().getDecorView(), R.id.bt_submit);
        assertTrue(detail.isFinishing());

        // An interior order opens it with type 1, which leaves room at the bottom.
        Intent fromOrders = new Intent(hub, InteriorDetailActivity.class).putExtra("i", (Serializable) null).putExtra("type", 1);
        InteriorDetailActivity orderDetail = Robolectric.buildActivity(InteriorDetailActivity.class, fromOrders).setup().get();
        idle();
        // The activity exposes no binding, so it is looked up from a view inside the detail's
        // layout. findBinding also checks that view's parents for the bound root.
        InteriorDetailActivityBinding d = androidx.databinding.DataBindingUtil.findBinding(orderDetail.findViewById(R.id.vp_detail));
        float density = orderDetail.getResources().getDisplayMetrics().density;
        // 41dp converted to pixels with rounding: at density 1.5 this is (int)(61.5 + 0.5) = 62.
        assertEquals((int) (41 * density + 0.5f), d.contentLayout.getPaddingBottom());
        // On the order path the back icon is what finishes the detail.
        click(orderDetail.getWindow().getDecorView(), R.id.iv_back);
        assertTrue(orderDetail.isFinishing());
    }
}
