package com.garretro.hm.hmyouzhu.ui.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.amap.api.maps.TextureMapView;
import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.map.SelectMapPointActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The address pickers (other version, opened by nothing): the old address page pushed as its own code expects,
 * and the layout-only map activity started by its Intent. Their POI search and reverse geocoding
 * need AMap's servers, which cannot be reached here.
 */
public class OldAddressPickersTest extends JobTest {

    @Test
    public void oldAddressPageSwitchesBetweenSearchAndMapAndLeavesWithNothingPicked() {
        login();
        startMain();
        AddNewAddressFragment page = push(new AddNewAddressFragment());
        View v = page.getView();
        TextureMapView map = v.findViewById(R.id.fm_nrb_map_view);
        assertTrue(map.getMap() != null);
        click(v, R.id.ll_search_bar);
        assertEquals(View.VISIBLE, v.findViewById(R.id.listView).getVisibility());
        assertEquals(View.GONE, map.getVisibility());
        click(v, R.id.tv_cacle);
        assertEquals(View.VISIBLE, map.getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.btn_submit).getVisibility());
        click(v, R.id.btn_submit);
        assertEquals(false, page.isAdded());
    }

    @Test
    public void mapPointActivityOpensItsLayout() {
        SelectMapPointActivity page = Robolectric.buildActivity(SelectMapPointActivity.class,
                new Intent().setClassName("com.garretro.hm.hmyouzhu", SelectMapPointActivity.class.getName())).setup().get();
        idle();
        assertTrue(page.getWindow().getDecorView().isShown());
    }
}
