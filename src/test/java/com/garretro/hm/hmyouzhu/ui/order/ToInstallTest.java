/*
 * Tests the fitter's install record page, ToInstallFragment, reached from a row of his install
 * orders through the OrderJobs helpers stage, myInstall and rows. One test shows that submitting
 * without a photo is refused, then stores areas, photos and a remark and checks the stored step.
 * The other shows that an order already installed reopens with its record.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garretro.hm.hmyouzhu.PhotoSteps;
import com.garretro.hm.hmyouzhu.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import backend.Backend;

/** The fitter's install record, opened from "去安装" / "修改安装" in his install orders. */
public class ToInstallTest extends OrderJobs {

    @Test
    public void storesTheInstallAreasPhotosAndRemark() throws Exception {
        PhotoSteps.allow();
        // Opens the stage with index 2 of the install orders for user 13600000500, whose third row
        // is still to be installed.
        View installing = stage(myInstall("13600000500"), 2);
        View row = rows(installing, R.id.rv_my_order).get(2);
        assertEquals("去安装", text(row, R.id.tv_order_menu));
        tap(row, R.id.tv_order_menu);
        View page = ((ToInstallFragment) top()).getView();
        // The install areas are listed as labels in the stored order: 客厅 and then 卧室.
        assertEquals(List.of("客厅", "卧室"), texts(page.findViewById(R.id.rv_install_area), R.id.tv_label_type));
        type(page, R.id.et_camera_remark, "地板和踢脚线已装好");
        // Without a photo the record is refused.
        tap(page, R.id.btn_submit);
        assertEquals("请先上传安装图片", toast());

        tap(rows(page.findViewById(R.id.rv_select_photo)).get(0), R.id.ll_add_photo);
        PhotoSteps.pickFromAlbum(main, "floor.jpg", "skirting.jpg");
        // Three cells are expected: the two picked photos and the add cell that was tapped at
        // position 0.
        assertEquals(3, rows(page.findViewById(R.id.rv_select_photo)).size());
        tap(page, R.id.btn_submit);
        assertEquals("提交成功!", toast());
        // Order 518 moves to status 9 once the install record is stored.
        assertEquals(9, status(518));
        List<JsonObject> steps = Backend.store().coll("steps");
        // The record is taken as the last entry of the steps collection, the one this submit
        // appended.
        JsonObject record = steps.get(steps.size() - 1);
        assertEquals(518, record.get("bigOrderId").getAsInt());
        assertEquals(9, record.get("status").getAsInt());
        assertEquals("客厅,卧室", record.get("fixplace").getAsString());
        assertEquals("地板和踢脚线已装好", record.get("photographicrecord").getAsString());
        // The image field holds the two uploaded paths as a single comma-separated string.
        assertEquals(2, record.get("photographicrecordimg").getAsString().split(",").length);
        assertTrue(top() instanceof MyInstallFragment);
    }

    @Test
    public void anInstalledOrderOpensWithItsRecord() {
        View installing = stage(myInstall("13600000500"), 2);
        View row = rows(installing, R.id.rv_my_order).get(1);
        assertEquals("修改安装", text(row, R.id.tv_order_menu));
        tap(row, R.id.tv_order_menu);
        // Row 1 is already installed, so the page opens filled with its stored remark and not
        // empty.
        assertEquals("踢脚线已装好", text(((ToInstallFragment) top()).getView(), R.id.et_camera_remark));
    }
}
