/*
 * Robolectric tests of the brand-shop list opened from the home tab, and of a shop's detail page.
 * openBrandShops logs in and dismisses the dialog left showing after start. It grants fine
 * location, taps the home tab's more link and feeds a location fix straight into the page's
 * onLocationChanged. The distance sort in the list test depends on that fix. The detail test
 * counts visits by opening navigation twice and checking the list's count afterwards.
 */
package com.garretro.hm.hmyouzhu.ui.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.home.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The brand shops from the home tab, located in Chengdu, and a shop's detail. */
public class BrandShopTest extends JobTest {

    private BrandShopFragment openBrandShops() {
        login();
        startMain();
        // Clears the dialog shown after start so the later getLatestDialog calls find only the
        // dialogs this test opens.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        click(tabs().findChildFragment(HomeFragment.class).getView(), R.id.tv_gengduo);
        BrandShopFragment page = (BrandShopFragment) main.getTopFragment();
        // The location client reports the fix (its service can't be reached here).
        AMapLocation fix = new AMapLocation("lbs");
        fix.setErrorCode(0);
        fix.setCity("成都市");
        fix.setLatitude(30.65);
        fix.setLongitude(104.06);
        page.onLocationChanged(fix);
        idle();
        return page;
    }

    /**
     * Reads one text view of the row at that position.
     */
    private static String row(RecyclerView list, int position, int id) {
        return text(row(list, position), id);
    }

    @Test
    public void listsRecommendedAndNearbyShopsSortedAndByCategory() {
        View v = openBrandShops().getView();
        RecyclerView recommended = v.findViewById(R.id.rv_brand_recommend);
        RecyclerView shops = v.findViewById(R.id.rv_brand_shop);
        assertEquals(3, recommended.getAdapter().getItemCount());
        assertEquals("瓷砖之家", row(recommended, 1, R.id.tv_brand_name));
        assertEquals("好美家居", row(shops, 0, R.id.tv_brand_name));

        // Nearest first: a shop settled in nearby (the seed user's), then the brands; Guangzhou's last.
        click(v, R.id.tv_sort_distance);
        assertEquals("张三瓷砖店", row(shops, 0, R.id.tv_brand_name));
        assertEquals("木语地板", row(shops, 1, R.id.tv_brand_name));
        assertEquals("距您2.06公里", row(shops, 1, R.id.tv_brand_distance));
        assertEquals("好美家居", row(shops, 4, R.id.tv_brand_name));
        // The popularity sort puts the most-visited shop first; its labels are joined by a space.
        click(v, R.id.tv_sort_popularity);
        assertEquals("瓷砖之家", row(shops, 0, R.id.tv_brand_name));
        assertEquals("30人去过", row(shops, 0, R.id.tv_brand_popularity));
        assertEquals("大牌 包铺贴", row(shops, 0, R.id.tv_brand_label));

        // The category panel (the catalogue's top level): 地板 is open with its two kinds; 家具 shows 沙发,
        // which filters the shops.
        click(v, R.id.ll_select_classify);
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_brand_classify).getVisibility());
        RecyclerView classify = v.findViewById(R.id.rv_brand_classify);
        RecyclerView small = v.findViewById(R.id.rv_small_classify);
        assertEquals("地板", row(classify, 0, R.id.tv_classify_title));
        assertEquals("强化地板", row(small, 1, R.id.tv_classify_title));
        // Choosing the third top category replaces the small-category list with that category's
        // single kind.
        clickRow(classify, 2);
        assertEquals(1, small.getAdapter().getItemCount());
        assertEquals("沙发", row(small, 0, R.id.tv_classify_title));
        clickRow(small, 0);
        // Picking a kind closes the panel and filters the shops to it.
        assertFalse(v.findViewById(R.id.ll_select_classify).isSelected());
        assertEquals("舒适沙发", row(shops, 0, R.id.tv_brand_name));
        // The one shop of the category, then the end-of-list footer (the next page is empty).
        assertEquals(2, shops.getAdapter().getItemCount());
        assertEquals(null, row(shops, 1).findViewById(R.id.tv_brand_name));
    }

    @Test
    public void aShopsDetailCallsAndNavigatesAndCountsTheVisit() {
        View v = openBrandShops().getView();
        RecyclerView shops = v.findViewById(R.id.rv_brand_shop);
        // The fourth row in default order is shop 208, passed to the detail as "brand_id".
        clickRow(shops, 3);
        BrandDetailFragment detail = (BrandDetailFragment) main.getTopFragment();
        View d = detail.getView();
        assertEquals(208, detail.getArguments().getInt("brand_id"));
        assertEquals("舒适沙发", text(d, R.id.tv_brand_name));
        assertEquals("成都市武侯区天府大道中段100号", text(d, R.id.tv_brand_address));
        assertEquals("02800000003", text(d, R.id.tv_brand_phone));
        assertEquals("09:30-21:30", text(d, R.id.tv_open_time));
        assertEquals("店铺详情：\n真皮沙发定制", text(d, R.id.tv_brand_detail));

        click(d, R.id.iv_boda);
        // Calling goes through a confirm dialog; its positive button starts ACTION_DIAL with a
        // tel: URI, which opens the dialer without placing a call.
        AlertDialog call = (AlertDialog) ShadowDialog.getLatestDialog();
        call.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02800000003", dial.getDataString());

        // Navigation: without Baidu Map installed it says so; with AMap it plans the route there.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(main.getPackageManager()).installPackage(amap);
        click(d, R.id.iv_brand_navigation);
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.getWindow().getDecorView(), "百度地图");
        assertEquals("百度地图未安装", toast());
        assertFalse("a tapped item closes the sheet", sheet.isShowing());
        click(d, R.id.iv_brand_navigation);
        sheet = ShadowDialog.getLatestDialog();
        tap(sheet.getWindow().getDecorView(), "高德地图");
        Intent route = shadowOf(main).getNextStartedActivity();
        // The route Intent carries the shop's coordinates and its URL-encoded address as the
        // destination.
        assertTrue(route.getDataString(), route.getDataString().startsWith("amapuri://route/plan/"));
        assertTrue(route.getDataString().contains("dlat=30.57&dlon=104.06&dname=" + Uri.encode("成都市武侯区天府大道中段100号")));
        sheet.dismiss();

        // Each opening of the navigation counted a visit: back on the list the shop has two more.
        detail.pop();
        idle();
        click(v, R.id.tv_sort_default);
        // Position 3 in default order is the same shop again, now showing the two extra visits.
        assertEquals("10人去过", row(shops, 3, R.id.tv_brand_popularity));
    }
}
