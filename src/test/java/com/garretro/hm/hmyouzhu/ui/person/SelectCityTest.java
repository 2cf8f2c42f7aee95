/*
 * Drives the home tab's city picker through the UI and checks where a chosen city ends up.
 * openHome logs in, starts the main screen, keeps the home fragment's view in the shared field
 * home and dismisses the latest dialog, so every test calls it first. The first two tests open
 * SelectCityFragment_copy from the home city label and filter its list by typing. The third pushes
 * SelectCityFragment directly with a city_name argument. Each pick is then read back from the home
 * label and UserPrefs, and the first test also checks MarketCache and the application's cityCode.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.HMApplication;
import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.event.LocationBean;
import com.garretro.hm.hmyouzhu.model.CityListEntity;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.ui.home.HomeFragment;
import com.garretro.hm.hmyouzhu.ui.main.MainFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.util3.MarketCache;
import app.util3.UserPrefs;

/** The city picker of the home tab, and its other version. */
public class SelectCityTest extends JobTest {

    /**
     * Set by openHome and read again after a pick, once the picker has closed and the home label
     * shows the new city.
     */
    private View home;

    private void openHome() {
        login();
        startMain();
        home = tabs().findChildFragment(HomeFragment.class).getView();
        // The dialog left open after the main screen starts is closed before any test clicks on
        // the home view.
        ShadowDialog.getLatestDialog().dismiss();
    }

    /**
     * Counts data rows only, since the adapter count includes header views: an adapter count of 4
     * with one header gives 3.
     */
    private static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount();
    }

    @Test
    public void picksACityFromTheServersListAndTheHomeTabSwitchesToIt() {
        openHome();
        click(home, R.id.tv_city);
        // The cast fails at once if tapping the label opened some page other than
        // SelectCityFragment_copy.
        SelectCityFragment_copy page = (SelectCityFragment_copy) main.getTopFragment();
        View v = page.getView();
        ListView list = v.findViewById(R.id.lv_select_city);
        assertEquals("成都市", text(v, R.id.tv_current_city));
        assertEquals(3, rows(list));

        // A name no city has leaves the list empty; clearing the search brings all back.
        type(v, R.id.et_search_city, "北京");
        idle();
        assertEquals(0, rows(list));
        // Clearing goes through the delete icon, not an empty string, and brings back all three
        // rows with no idle in between.
        click(v, R.id.iv_input_delete);
        assertEquals(3, rows(list));
        type(v, R.id.et_search_city, "广");
        idle();
        assertEquals(1, rows(list));

        // Position and id 1 select the lone match left by the filter, which sits below the list's
        // header.
        list.performItemClick(null, 1, 1);
        idle();
        // After the pick the main fragment is on top again, and the choice must appear in four
        // places: the home label, the stored city id, the cached locationBean and the
        // application-wide cityCode.
        assertTrue(main.getTopFragment() instanceof MainFragment);
        assertEquals("广州市", text(home, R.id.tv_city));
        assertEquals("440100", UserPrefs.getInstance().getCityId());
        assertEquals("广州市", ((LocationBean) MarketCache.getInstance().readObject("locationBean")).getName());
        assertEquals(440100, HMApplication.getInstance().cityCode);
    }

    @Test
    public void aNewSearchLooksThroughEveryCity() {
        openHome();
        click(home, R.id.tv_city);
        View v = main.getTopFragment().getView();
        type(v, R.id.et_search_city, "广州");
        idle();
        type(v, R.id.et_search_city, "成都");
        idle();
        // The second query must search the full list, not only the rows the first query left:
        // filtering just the 广州 result would give 0 rows here instead of 1.
        assertEquals(1, rows((ListView) v.findViewById(R.id.lv_select_city)));
    }

    /** SelectCityFragment: nothing opens it; opened as its own code expects, with a "city_name". */
    @Test
    public void otherVersionPicksACityOfTheLocalTable() {
        openHome();
        Bundle args = new Bundle();
        args.putString("city_name", "成都市");
        SelectCityFragment other = new SelectCityFragment();
        other.setArguments(args);
        SelectCityFragment page = push(new StartBrotherEvent(other));
        View v = page.getView();
        ListView list = v.findViewById(R.id.lv_select_city);
        assertEquals("成都市", text(v, R.id.tv_current_city));
        assertEquals(9, ((RecyclerView) v.findViewById(R.id.rv_hot_city)).getAdapter().getItemCount());
        // The cities of the provinces the backend gave at the start, in the order of their first letters.
        assertEquals(11, rows(list));
        // Position 1 holds a CityListEntity, the first city below the header.
        assertEquals("宝鸡市", ((CityListEntity) list.getItemAtPosition(1)).getCity());

        // Position 2 is 长沙, and the home label then shows it without the 市 suffix that the first
        // test's 广州市 had; its id 430100 is stored.
        list.performItemClick(null, 2, 2);
        idle();
        assertTrue(main.getTopFragment() instanceof MainFragment);
        assertEquals("长沙", text(home, R.id.tv_city));
        assertEquals("430100", UserPrefs.getInstance().getCityId());
    }
}
