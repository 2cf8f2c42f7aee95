package com.garretro.hm.hmyouzhu.ui.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.event.LocationBean;
import com.garretro.hm.hmyouzhu.model.AddressListEntity;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.ui.person.UserSteps;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.List;

import backend.Backend;

/** Job 70: the address book lists, edits and deletes the user's addresses, and hands one back when picked. */
public class AddressBookTest extends JobTest {

    private JsonObject address(int id) {
        return Backend.store().coll("addresses").stream().filter(a -> a.get("id").getAsInt() == id).findFirst().orElse(null);
    }

    /** The list position of the row whose address text contains this. */
    private static int position(RecyclerView list, String text) {
        List<String> rows = UserSteps.rows(list, R.id.tv_user_address);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                return i;
            }
        }
        throw new AssertionError("no row with " + text + " in " + rows);
    }

    @Test
    public void addressesListedEditedAndDeleted() {
        login();
        startMain();
        UserSteps.tapMineMenu(main, "地址管理");
        View page = main.getTopFragment().getView();
        RecyclerView list = page.findViewById(R.id.rv_my_address);
        List<String> rows = UserSteps.rows(list, R.id.tv_user_name, R.id.tv_user_phone, R.id.tv_user_address);
        assertTrue(rows.toString(), rows.contains("张三 13800000000 广东省广州市天河区3栋201"));
        assertTrue(rows.toString(), rows.contains("张三 13800000000 湖南省长沙市岳麓区2单元502"));

        UserSteps.row(list, position(list, "长沙")).findViewById(R.id.tv_edit_address).performClick();
        idle();
        View form = main.getTopFragment().getView();
        assertEquals("湖南省长沙市岳麓区2单元502", text(form, R.id.tv_select_area));
        assertEquals("王五", text(form, R.id.et_link_name));
        type(form, R.id.et_receive_name, "李四");
        type(form, R.id.et_receive_phone, "1370000070");
        click(form, R.id.btn_submit);
        assertEquals("电话号码格式不正确", toast());
        type(form, R.id.et_receive_phone, "13700000708");
        click(form, R.id.btn_submit);
        assertEquals("保存成功", toast());
        JsonObject edited = address(707);
        assertEquals("李四", edited.get("addresses").getAsString());
        assertEquals("13700000708", edited.get("phone").getAsString());
        assertEquals(430104, edited.get("areaId").getAsInt());
        assertTrue(UserSteps.rows(list, R.id.tv_user_name, R.id.tv_user_phone, R.id.tv_user_address)
                .contains("李四 13700000708 湖南省长沙市岳麓区2单元502"));

        UserSteps.row(list, position(list, "长沙")).findViewById(R.id.tv_delete_address).performClick();
        idle();
        UserSteps.tapInDialog(main.getString(R.string.confirm));
        assertEquals("删除成功", toast());
        assertNull(address(707));
        assertTrue(UserSteps.rows(list, R.id.tv_user_address).stream().noneMatch(r -> r.contains("长沙")));
    }

    @Test
    public void pickedAddressMustLieInTheChosenCity() {
        login();
        startMain();
        // The city picker's choice, as the home tab receives it: 广州 from the stand-in's service areas.
        LocationBean city = new LocationBean();
        city.setCityAreaId(440100);
        city.setCode("440100");
        city.setName("广州市");
        EventBus.getDefault().post(city);
        idle();
        // As the goods detail's cart popup opens it.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putInt("address_type", 1);
        bundle.putInt("city_id", 440100);
        StartBrotherEvent pick = new StartBrotherEvent(MyAddressFragment.newInstance(bundle));
        pick.requestCode = 1;
        MyAddressFragment page = push(pick);
        RecyclerView list = page.getView().findViewById(R.id.rv_my_address);

        UserSteps.row(list, position(list, "长沙")).performClick();
        idle();
        assertEquals("地址超出配送范围", toast());
        assertEquals(page, main.getTopFragment());

        UserSteps.row(list, position(list, "广州")).performClick();
        idle();
        Bundle result = page.getArguments().getBundle("renvafen:result_data");
        AddressListEntity picked = result.getParcelable("address");
        assertEquals(706, picked.getId());
        assertTrue(main.getTopFragment() != page);
    }
}
