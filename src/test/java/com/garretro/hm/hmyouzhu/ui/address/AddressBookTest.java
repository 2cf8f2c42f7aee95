/*
 * Robolectric tests that drive the address-book screens through the JobTest helpers and check both
 * the rows on screen and the JSON records in Backend.store(). Each test logs in and starts the
 * main activity. It then reaches the list through the mine menu, or by pushing MyAddressFragment
 * with a pick bundle. The map and search pages are not run against the network: each test captures
 * the Intent that starts them and hands back a result through Robolectric's activity shadows, so
 * the form sees the same Intent extras a real pick would deliver. openAddressBookWithGps grants
 * location and switches GPS on before logging in, so the map picker can open.
 */
package com.garretro.hm.hmyouzhu.ui.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.databinding.SearchAddressActivityBinding;
import com.garretro.hm.hmyouzhu.model.AddressListEntity;
import com.garretro.hm.hmyouzhu.model.PoiAddressBean;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.ui.address.viewmodel.SearchAddressViewModel;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import backend.Backend;
import poi.SearchItem;

/** The address book lists, edits and deletes the user's addresses, and hands one back when picked. */
public class AddressBookTest extends JobTest {

    /**
     * Looks the record up in the "addresses" collection by the id as a string; the tests read
     * record 707 after an edit and expect null once it is deleted.
     */
    private JsonObject address(int id) {
        return Backend.store().byId("addresses", String.valueOf(id));
    }

    /** The list position of the row whose address text contains this. */
    private static int position(RecyclerView list, String text) {
        // Reads only the address column, so a row can be found by a fragment of its address
        // whatever order the list shows it in.
        List<String> rows = texts(list, R.id.tv_user_address);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                return i;
            }
        }
        // The message lists every row text, so a failure shows what the list actually held.
        throw new AssertionError("no row with " + text + " in " + rows);
    }

    @Test
    public void addressesListedEditedAndDeleted() {
        login();
        startMain();
        tapMineMenu("地址管理");
        View page = main.getTopFragment().getView();
        RecyclerView list = page.findViewById(R.id.rv_my_address);
        // texts joins the three views of each row with single spaces, which is the form of the
        // expected strings below.
        List<String> rows = texts(list, R.id.tv_user_name, R.id.tv_user_phone, R.id.tv_user_address);
        assertTrue(rows.toString(), rows.contains("张三 13800000000 广东省广州市天河区3栋201"));
        assertTrue(rows.toString(), rows.contains("张三 13800000000 湖南省长沙市岳麓区2单元502"));

        // The edit link opens the form filled from the chosen record: the area text and the
        // contact name come from the stored address.
        row(list, position(list, "2单元502")).findViewById(R.id.tv_edit_address).performClick();
        idle();
        View form = main.getTopFragment().getView();
        assertEquals("湖南省长沙市岳麓区2单元502", text(form, R.id.tv_select_area));
        assertEquals("王五", text(form, R.id.et_link_name));
        type(form, R.id.et_receive_name, "李四");
        // A ten-digit phone is refused with the format toast and nothing is saved; the
        // eleven-digit retry below passes.
        type(form, R.id.et_receive_phone, "1370000070");
        click(form, R.id.btn_submit);
        assertEquals("电话号码格式不正确", toast());
        type(form, R.id.et_receive_phone, "13700000708");
        click(form, R.id.btn_submit);
        assertEquals("保存成功", toast());
        JsonObject edited = address(707);
        // The receiver name is stored under "addresses", while the contact name goes to
        // "linkName", as the new-address test checks.
        assertEquals("李四", edited.get("addresses").getAsString());
        assertEquals("13700000708", edited.get("phone").getAsString());
        // The area was not touched, so areaId keeps its stored value.
        assertEquals(430104, edited.get("areaId").getAsInt());
        // The list already shows the new name and phone without navigating back to it, so the edit
        // refreshes the list page underneath.
        assertTrue(texts(list, R.id.tv_user_name, R.id.tv_user_phone, R.id.tv_user_address)
                .contains("李四 13700000708 湖南省长沙市岳麓区2单元502"));

        // Delete asks first; tapping the dialog's confirm text sends the delete, and the record
        // then disappears from both the store and the list.
        row(list, position(list, "2单元502")).findViewById(R.id.tv_delete_address).performClick();
        idle();
        tap(dialog(), main.getString(R.string.confirm));
        assertEquals("删除成功", toast());
        assertNull(address(707));
        assertTrue(texts(list, R.id.tv_user_address).stream().noneMatch(r -> r.contains("2单元502")));
    }

    @Test
    public void aPlaceInADistrictTheAppDoesNotKnowLeavesTheEditedAddressAsItWas() {
        openAddressBookWithGps();
        RecyclerView list = main.getTopFragment().getView().findViewById(R.id.rv_my_address);
        row(list, position(list, "2单元502")).findViewById(R.id.tv_edit_address).performClick();
        idle();
        View form = main.getTopFragment().getView();
        click(form, R.id.cl_select_area);
        // The map activity is not built here, only its start Intent is captured so a result can be
        // returned for it.
        Intent pin = shadowOf(main).getNextStartedActivity();
        // The map page's answer (its search needs AMap's servers) for a place in 海珠区, which the area list lacks.
        PoiAddressBean place = new PoiAddressBean(113.32, 23.11, "广东省", "广州市", "海珠区", "广州塔", "440105", "020");
        // The "n" extra carries the detail line typed on the map page, which is appended to the
        // place name in the form.
        shadowOf(main).receiveResult(pin, Activity.RESULT_OK, new Intent().putExtra("data", place).putExtra("n", "1楼"));
        idle();
        // The place's area code has no match in the app's area list, so the pick is refused with
        // this toast.
        assertEquals("无法识别所选地区，请重新选择", toast());
        // Submitting after the refused pick saves the stored city and area ids unchanged, so the
        // rejected place never reached the form's data.
        click(form, R.id.btn_submit);
        assertEquals(430100, address(707).get("cityId").getAsInt());
        assertEquals(430104, address(707).get("areaId").getAsInt());
    }

    @Test
    public void pickedAddressMustLieInTheChosenCity() {
        login();
        startMain();
        // The city picker's choice, as the home tab receives it: 广州 from the stand-in's service areas.
        cityPicked(440100, "广州市");
        idle();
        // As the goods detail's cart popup opens it.
        Bundle bundle = new Bundle();
        // type, address_type and city_id put the page in pick mode limited to that city.
        bundle.putInt("type", 1);
        bundle.putInt("address_type", 1);
        bundle.putInt("city_id", 440100);
        StartBrotherEvent pick = new StartBrotherEvent(MyAddressFragment.newInstance(bundle));
        // A request code makes the pushed fragment report a result to the page that opened it.
        pick.requestCode = 1;
        MyAddressFragment page = push(pick);
        RecyclerView list = page.getView().findViewById(R.id.rv_my_address);

        // An address in another city is refused with the out-of-range toast, and the page stays on
        // top.
        row(list, position(list, "长沙")).performClick();
        idle();
        assertEquals("地址超出配送范围", toast());
        assertEquals(page, main.getTopFragment());

        row(list, position(list, "3栋201")).performClick();
        idle();
        // The result bundle is kept in the fragment's arguments under this key; the picked record
        // travels as a Parcelable under "address", and the page is popped.
        Bundle result = page.getArguments().getBundle("renvafen:result_data");
        AddressListEntity picked = result.getParcelable("address");
        assertEquals(706, picked.getId());
        assertTrue(main.getTopFragment() != page);
    }

    @Test
    public void newAddressPlacedOnTheMapAndStored() throws Exception {
        openAddressBookWithGps();
        RecyclerView list = main.getTopFragment().getView().findViewById(R.id.rv_my_address);
        // The right title action opens an empty form; submitting it without an address gives the
        // fill-in toast before anything is sent.
        tap(main.getTopFragment().getView(), R.id.renvafen_right_title);
        View form = main.getTopFragment().getView();
        type(form, R.id.et_receive_name, "赵六");
        type(form, R.id.et_receive_phone, "13700000709");
        click(form, R.id.btn_submit);
        assertEquals("请填写收货地址", toast());

        click(form, R.id.cl_select_area);
        Intent pin = shadowOf(main).getNextStartedActivity();
        // Builds the map activity from the captured Intent so it receives the extras the form
        // passed.
        AddAddressActivity map = Robolectric.buildActivity(AddAddressActivity.class, pin).setup().get();
        idle();
        map.findViewById(R.id.tv_change_address).performClick();
        Intent search = shadowOf(map).getNextStartedActivity();
        SearchAddressActivity searchPage = Robolectric.buildActivity(SearchAddressActivity.class, search).setup().get();
        // The served search jar cannot reach AMap's servers here: the result row it would list.
        PoiItem poi = new PoiItem("B0001", new LatLonPoint(23.135, 113.327), "天河城", "天河路208号");
        poi.setProvinceName("广东省");
        poi.setCityName("广州市");
        poi.setAdName("天河区");
        // The view model sits behind a Kotlin lazy delegate, read by reflection; adding to its
        // results list is enough for the adapter to show the row.
        SearchAddressViewModel model = (SearchAddressViewModel) ((kotlin.Lazy<?>) field(searchPage, "viewModel$delegate")).getValue();
        model.getResults().add(new SearchItem(poi, "天河城"));
        idle();
        RecyclerView results = ((SearchAddressActivityBinding) field(searchPage, "binding")).recyclerView;
        row(results, 0).performClick();
        idle();
        // Hands the search page's result Intent to the map, which then shows the place title.
        shadowOf(map).receiveResult(search, Activity.RESULT_OK, shadowOf(searchPage).getResultIntent());
        idle();
        assertEquals("天河城", text(map.getWindow().getDecorView(), R.id.tv_address_value));
        type(map.getWindow().getDecorView(), R.id.et_address_detail, "5楼");
        map.findViewById(R.id.bt_submit).performClick();
        idle();
        // Relays the map's result to the form, which shows the place title followed by the typed
        // detail.
        shadowOf(main).receiveResult(pin, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        idle();
        assertEquals("天河城5楼", text(form, R.id.tv_select_area));
        // Tapping the link name and phone labels fills the contact fields from the receiver
        // fields, so the stored linkName and linkPhone equal the receiver's.
        click(form, R.id.tv_link_name);
        click(form, R.id.tv_link_phone);
        click(form, R.id.btn_submit);
        assertEquals("保存成功", toast());

        // The new record is the last in the collection.
        JsonObject saved = Backend.store().coll("addresses").get(Backend.store().coll("addresses").size() - 1);
        assertEquals("赵六", saved.get("addresses").getAsString());
        assertEquals("赵六", saved.get("linkName").getAsString());
        assertEquals("13700000709", saved.get("linkPhone").getAsString());
        // cityId and areaId come from the province, city and district names of the picked place.
        assertEquals(440100, saved.get("cityId").getAsInt());
        assertEquals(440106, saved.get("areaId").getAsInt());
        // "address" holds only the typed detail and "recordAddress" the place title; the list row
        // shows province, city and district followed by the detail.
        assertEquals("5楼", saved.get("address").getAsString());
        assertEquals("天河城", saved.get("recordAddress").getAsString());
        assertEquals(23.135, saved.get("lat").getAsDouble(), 1e-9);
        assertTrue(texts(list, R.id.tv_user_name, R.id.tv_user_address).contains("赵六 广东省广州市天河区5楼"));
    }

    /** Location granted and GPS on (the map picker asks for them), then the mine menu's 地址管理. */
    private void openAddressBookWithGps() {
        // Location permission and an enabled GPS provider are set on the Robolectric shadows,
        // before login starts the main screen.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager gps = (LocationManager) ApplicationProvider.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        login();
        startMain();
        tapMineMenu("地址管理");
    }
}
