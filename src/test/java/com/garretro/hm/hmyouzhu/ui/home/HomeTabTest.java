/*
 * Drives the home tab of the main screen under Robolectric against the seeded backend store,
 * checking what it shows and which screen each entry opens. Each test first calls openHome, which
 * logs in, starts the main screen and caches the home fragment and its root view in the two
 * fields, so those fields are valid only after that call. The unqualified helpers (login,
 * startMain, tabs, top, click, text, idle, dialog, confirm, toast, field) are inherited from
 * JobTest. back pops the top fragment and then runs idle, so the next lookup sees the screen below
 * it.
 */
package com.garretro.hm.hmyouzhu.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.ClassifyListEntity;
import com.garretro.hm.hmyouzhu.ui.brand.BrandDetailFragment;
import com.garretro.hm.hmyouzhu.ui.brand.BrandShopFragment;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsClassifyFragment;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsDetailFragment_;
import com.garretro.hm.hmyouzhu.ui.main.MainFragment;
import com.garretro.hm.hmyouzhu.ui.person.InteriorActivity;
import com.garretro.hm.hmyouzhu.ui.person.SettingFragment;
import com.garretro.hm.hmyouzhu.widget.CommonGuideDialog;
import com.iqos.zxingscanner.app.QRScannerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.util3.UserPrefs;
import backend.Backend;

/** The home tab, what it shows from the backend and where its entries lead. */
public class HomeTabTest extends JobTest {

    /**
     * Set by openHome and null before it; JUnit makes a new test instance for each test method, so
     * no value carries over between tests.
     */
    private HomeFragment home;
    private View v;

    /**
     * Login comes before startMain so the home loads for a logged-in user; the home is found among
     * the tab container's child fragments.
     */
    private void openHome() {
        login();
        startMain();
        home = tabs().findChildFragment(HomeFragment.class);
        v = home.getView();
    }

    private void back() {
        top().pop();
        idle();
    }

    @Test
    public void showsCityBannersTilesBrandsAndRecommendedGoodsPageByPage() throws Exception {
        // Granted before openHome, so the permission already holds when the home fragment is
        // created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        openHome();
        // The seed user has no head image: the guide to complete the profile shows and leads to the settings.
        // (The update offer, the start's other dialog, may show over it.)
        Dialog guide = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CommonGuideDialog)
                .findFirst().get();
        assertTrue(guide.isShowing());
        ArrayList<View> found = new ArrayList<>();
        // Finds the guide's button by its text within the dialog's own window; get(0) throws if no
        // view carries that text.
        guide.getWindow().getDecorView().findViewsWithText(found, "去完善", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle();
        assertTrue(top() instanceof SettingFragment);
        back();

        assertEquals("成都市", text(v, R.id.tv_city));
        // The home asks for the banners of every kind; the brand shops, every listed one.
        assertEquals(Backend.store().coll("banners").size(), home.bannerAdapter.getRealCount());
        assertEquals(View.VISIBLE, v.findViewById(R.id.iv_rush_fucai).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.iv_shower).getVisibility());
        assertEquals(Backend.store().coll("brands").size(), ((RecyclerView) v.findViewById(R.id.rv_brand_shop)).getAdapter().getItemCount());

        RecyclerView goods = v.findViewById(R.id.rv_home);
        // The first page holds 10 goods, and the label offers another page.
        assertEquals(10, goods.getAdapter().getItemCount());
        assertEquals("橡木实木地板", text(goods.getLayoutManager().findViewByPosition(0), R.id.tv_name));
        assertEquals("点击加载更多", text(v, R.id.tv_load_more));
        // The second page holds the rest of the recommended goods (more than 10, fewer than 20 are seeded).
        int all = Backend.store().coll("niceGoods").size();
        // One tap loads page two, and the count then equals the whole niceGoods collection, so two
        // pages cover every seeded good.
        click(v, R.id.tv_load_more);
        assertEquals(all, goods.getAdapter().getItemCount());
        assertEquals("没有更多了", text(v, R.id.tv_load_more));
        // With no next page the label no longer loads.
        click(v, R.id.tv_load_more);
        assertEquals(all, goods.getAdapter().getItemCount());

        // The location client reports the user in Guangzhou (its service can't be reached here).
        AMapLocation fix = new AMapLocation("lbs");
        fix.setCity("广州市");
        fix.setAdCode("440106");
        // The listener list is read by reflection. It is filled on another thread, so the loop
        // polls at most 200 times 10 ms, about 2 seconds, until the list is non-empty. If it stays
        // empty, nothing is delivered and the dialog check below fails.
        List<?> listeners = (List<?>) field(field(home.locationClient, "b"), "e");   // set on the client's thread
        for (int i = 0; listeners.isEmpty() && i < 200; i++) {
            Thread.sleep(10);
        }
        for (Object listener : listeners) {
            ((AMapLocationListener) listener).onLocationChanged(fix);
        }
        // Runs the queued work, so the switch dialog built from the fix is showing before dialog()
        // reads it.
        idle();
        assertEquals("需要切换到您所在的城市是:广州市?", text(dialog(), R.id.tv_dialog_message));
        confirm();
        assertEquals("广州市", text(v, R.id.tv_city));
        // The stored city id is the city-level 440100, not the district ad code 440106 that the
        // fix carried.
        assertEquals("440100", UserPrefs.getInstance().getCityId());
        // The shopping tab's search then searches in that city.
        click(main.getWindow().getDecorView(), R.id.btn_container_shopping);
        click(tabs().findChildFragment(ShoppingFragment.class).getView(), R.id.ll_search_bar);
        assertEquals("广州市", text(top().getView(), R.id.tv_city));
    }

    @Test
    public void tilesShortcutsBrandsAndInteriorOpenTheirScreens() {
        openHome();
        // Only the latest dialog shown at start is closed, so that the taps below reach the home.
        ShadowDialog.getLatestDialog().dismiss();

        // The first image tile: floor > solid-wood floor (home config one: 20 > 21).
        click(v, R.id.iv_rush_fucai);
        GoodsClassifyFragment classify = (GoodsClassifyFragment) top();
        ClassifyListEntity tile = classify.getArguments().getParcelable("classify_data");
        assertEquals(21, tile.getCategoryId());
        assertEquals("实木地板", tile.getCategoryName());
        back();

        // A category shortcut switches to the shopping tab on that category.
        click(v, R.id.tv_issued_fc);
        ShoppingFragment shopping = tabs().findChildFragment(ShoppingFragment.class);
        assertFalse(shopping.isHidden());
        assertEquals("辅材", shopping.getArguments().getString("name"));
        // Returns to the index tab so that the home's views in v take taps again.
        click(main.getWindow().getDecorView(), R.id.btn_container_index);

        RecyclerView brands = v.findViewById(R.id.rv_brand_shop);
        // Position 1 is the second brand row; 206 is its brand id in the seed data.
        brands.getLayoutManager().findViewByPosition(1).performClick();
        idle();
        assertEquals(206, ((BrandDetailFragment) top()).getArguments().getInt("brand_id"));
        back();
        click(v, R.id.tv_gengduo);
        assertTrue(top() instanceof BrandShopFragment);
        back();

        // The interior entry starts an activity instead of pushing a fragment, so the test reads
        // the next started intent from the shadow activity.
        click(v, R.id.rl_interior);
        assertEquals(InteriorActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aScannedGoodsCodeOpensTheGoodsAndAnotherCodeIsRefused() {
        openHome();
        ShadowDialog.getLatestDialog().dismiss();
        // Granted before the scan tap; the test expects the scanner activity to be started
        // straight away.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        click(v, R.id.iv_scan_code);
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(QRScannerActivity.class.getName(), scan.getComponent().getClassName());
        // receiveResult hands the scanner's intent back to the main activity as if it returned
        // RESULT_OK with this text under scan_result.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("scan_result", "http://api.shop.example/h5/goods-detail.html?type=1&id=30"));
        idle();
        GoodsDetailFragment_ detail = (GoodsDetailFragment_) top();
        // The id 30 comes from the URL's id parameter. With this URL, which carries type=1, the
        // detail is expected to receive type 2.
        assertEquals(30, detail.getArguments().getInt("goods_id"));
        assertEquals(2, detail.getArguments().getInt("type"));
        back();

        click(v, R.id.iv_scan_code);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("scan_result", "some text"));
        idle();
        assertEquals("无效的二维码", toast());
        assertTrue(top() instanceof MainFragment);
    }
}
