/*
 * Opens the delivery photo form from the install-order list supplied by OrderJobs, using myInstall
 * for a phone number and stage index 1. The first test checks the refusal of an empty form, then
 * the saved step record and the order's new status. The second test checks that a row which
 * already has a record opens with that record filled in.
 */
package com.garretro.hm.hmyouzhu.ui.newbyeight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garretro.hm.hmyouzhu.PhotoSteps;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.order.MyInstallFragment;
import com.garretro.hm.hmyouzhu.ui.order.OrderJobs;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import backend.Backend;

/** The deliverer's photos, opened from "去拍照" / "修改信息" in his install orders. */
public class QuPaiZhaoTest extends OrderJobs {

    @Test
    public void storesTheDeliveryRemarkAndPhotos() throws Exception {
        // Granted before any photo step.
        PhotoSteps.allow();
        View delivering = stage(myInstall("13600000500"), 1);
        View row = rows(delivering, R.id.rv_my_order).get(1);
        assertEquals("去拍照", text(row, R.id.tv_order_menu));
        tap(row, R.id.tv_order_menu);
        View page = ((QuPaiZhaoFragment) top()).getView();
        // Neither remark nor photo yet: refused.
        tap(page, R.id.btn_submit);
        assertEquals("请将信息填写完整", toast());

        type(page, R.id.et, "已送货到家，业主已签收");
        // The photo grid starts with only the add tile, at index 0.
        tap(rows(page.findViewById(R.id.rv_select_photo)).get(0), R.id.ll_add_photo);
        PhotoSteps.pickFromAlbum(main, "boxes.jpg", "receipt.jpg");
        // Two picked photos plus the add tile make three rows.
        assertEquals(3, rows(page.findViewById(R.id.rv_select_photo)).size());
        tap(page, R.id.btn_submit);
        assertEquals("上传成功", toast());
        // Order 516 moves to status 11, while the step record below is stored with status 13.
        assertEquals(11, status(516));
        List<JsonObject> steps = Backend.store().coll("steps");
        JsonObject record = steps.get(steps.size() - 1);
        assertEquals(516, record.get("bigOrderId").getAsInt());
        assertEquals(13, record.get("status").getAsInt());
        assertEquals("已送货到家，业主已签收", record.get("deliveryRecord").getAsString());
        assertEquals(2, record.get("deliveryImg").getAsString().split(",").length);
        // After a successful upload the form is gone and MyInstallFragment is on top again.
        assertTrue(top() instanceof MyInstallFragment);
    }

    @Test
    public void aDeliveredOrderOpensWithItsRecord() {
        View delivering = stage(myInstall("13600000500"), 1);
        // Row 0 already has a delivery record, so its menu reads 修改信息 instead of 去拍照.
        View row = rows(delivering, R.id.rv_my_order).get(0);
        assertEquals("修改信息", text(row, R.id.tv_order_menu));
        tap(row, R.id.tv_order_menu);
        assertEquals("已送货上门，请验收", text(((QuPaiZhaoFragment) top()).getView(), R.id.et));
    }
}
