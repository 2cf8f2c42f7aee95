package com.garretro.hm.hmyouzhu.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.garretro.hm.hmyouzhu.R;
import app.toast.StatusBarHelper;

import org.junit.Test;

/**
 * The goods map (other version: nothing opens the goods' nearby-stores map), opened as its own code
 * expects, with a goods id: the map under a back button placed below the status bar. The stores
 * near the device come only after a location fix, which the AMap location client never delivers
 * here, so the store list is not asked for.
 */
public class GoodsMapTest extends GoodsJobTest {

    @Test
    public void opensTheMapWithItsBackButtonBelowTheStatusBar() {
        login();
        startMain();
        Bundle args = new Bundle();
        args.putInt("type", 1);
        args.putInt("goods_id", 30);
        GoodsMapFragment map = new GoodsMapFragment();
        map.setArguments(args);
        push(map);
        FrameLayout.LayoutParams back = (FrameLayout.LayoutParams) map.getView().findViewById(R.id.iv_title_back).getLayoutParams();
        assertEquals(StatusBarHelper.getStatusBarHeight(main), back.topMargin);
        click(map.getView(), R.id.iv_title_back);
        assertNotEquals(map, main.getTopFragment());
    }
}
