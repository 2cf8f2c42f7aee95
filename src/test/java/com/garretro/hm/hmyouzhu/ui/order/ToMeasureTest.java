/*
 * Tests the measurer's record page, ToMeasureFragment, opened from "去量尺" on the first stage of the
 * install orders. The main test edits the measured quantity, adds a photo and two remarks, then
 * enters two extra costs on CustomPayFragment_copy. It checks that the total comes back to the
 * measure page, and after submit it checks the order, the stored step record and the stored extra
 * costs. The second test shows that a quantity field holding a non-number is left alone by the
 * minus and plus buttons.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.PhotoSteps;
import com.garretro.hm.hmyouzhu.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import backend.Backend;

/** The measurer's record of an order, opened from "去量尺" in his install orders. */
public class ToMeasureTest extends OrderJobs {

    @Test
    public void storesTheMeasuredQuantitiesPhotosRemarksAndExtraCosts() throws Exception {
        PhotoSteps.allow();
        // Stage index 0 of the install orders for user 13600000500; its second row is order 512,
        // still to be measured.
        View measuring = stage(myInstall("13600000500"), 0);
        View row = rows(measuring, R.id.rv_my_order).get(1);
        assertEquals("去量尺", text(row, R.id.tv_order_menu));
        tap(row, R.id.tv_order_menu);
        ToMeasureFragment measure = top();
        View page = measure.getView();
        assertEquals("共含1件商品  合计¥4320.00", text(page, R.id.tv_order_total));
        View goods = rows(page, R.id.rv_order_goods).get(0);
        assertEquals("橡木实木地板", text(goods, R.id.tv_goods_name));
        // The quantity is changed to 18, and the stored order's first line is later expected to
        // hold num 18.
        type(goods, R.id.et_buy_amount, "18");

        tap(rows(page.findViewById(R.id.rv_measure_photo)).get(0), R.id.ll_add_photo);
        PhotoSteps.pickFromAlbum(main, "living.jpg");
        // Two cells are expected after one pick: the photo and the add cell.
        assertEquals(2, rows(page.findViewById(R.id.rv_measure_photo)).size());
        type(page, R.id.et_measure_remark, "客厅18平方米");
        type(page, R.id.et_camera_remark, "地面平整");

        // The extra-cost row opens CustomPayFragment_copy on top, where each fee is a remark and
        // an amount.
        tap(page, R.id.rl_custom_pay);
        CustomPayFragment_copy fees = top();
        tap(fees.getView(), R.id.ll_work_add);
        View fee = rows(fees.getView().findViewById(R.id.rv_work_pay)).get(0);
        type(fee, R.id.et_work_remark, "上楼费");
        // Without its amount the fee is refused.
        tap(fees.getView(), R.id.btn_submit);
        assertEquals("请将当前内容或者金额填充完整", toast());
        type(fee, R.id.et_work_money, "120");
        // A second fee row is added only after the first row has its amount.
        tap(fees.getView(), R.id.ll_work_add);
        View fee2 = rows(fees.getView().findViewById(R.id.rv_work_pay)).get(1);
        type(fee2, R.id.et_work_remark, "搬运费");
        type(fee2, R.id.et_work_money, "45.5");
        tap(fees.getView(), R.id.btn_submit);
        // The fee page's total is written back to the measure page: 120 + 45.5 = 165.50.
        assertEquals("￥165.50", text(page, R.id.tv_other_total_money));   // both fees

        tap(page, R.id.btn_submit);
        assertEquals("提交成功!", toast());
        JsonObject order = order(512);
        // Status 2 means measured; the deposit test in OrderPayTest also treats 2 as the state in
        // which the final payment is due.
        assertEquals(2, order.get("status").getAsInt());
        assertEquals(18, order.getAsJsonArray("list").get(0).getAsJsonObject().get("num").getAsInt());
        JsonObject record = null;
        // The loop keeps the last step matching order 512 at status 2, so the record this submit
        // appended wins over any earlier match.
        for (JsonObject s : Backend.store().coll("steps")) {
            if (s.get("bigOrderId").getAsInt() == 512 && s.get("status").getAsInt() == 2) {
                record = s;
            }
        }
        assertEquals("客厅18平方米", record.get("measurementrecord").getAsString());
        assertEquals("地面平整", record.get("photographicrecord").getAsString());
        // The uploaded image is stored under a path containing "/files/".
        assertTrue(record.get("measurementrecordimg").getAsString().contains("/files/"));
        List<JsonObject> tabs = Backend.store().coll("tabs");
        // The two fees are the last two entries of the tabs collection, in the order they were
        // entered.
        JsonObject tab = tabs.get(tabs.size() - 2);
        assertEquals(512, tab.get("orderId").getAsInt());
        assertEquals("上楼费", tab.get("workMoneyComment").getAsString());
        assertEquals(120.0, tab.get("money").getAsDouble(), 0);
        assertEquals(45.5, tabs.get(tabs.size() - 1).get("money").getAsDouble(), 0);
        assertTrue(top() instanceof MyInstallFragment);
    }

    @Test
    public void minusAndPlusLeaveAQuantityThatIsNoNumber() throws Exception {
        // Opens the same row 1 as the test above and then its goods list.
        View row = rows(stage(myInstall("13600000500"), 0), R.id.rv_my_order).get(1);
        tap(row, R.id.tv_order_menu);
        RecyclerView goods = ((ToMeasureFragment) top()).getView().findViewById(R.id.rv_order_goods);
        // "-" cannot be read as a number; after both a minus and a plus tap the field still shows
        // it unchanged.
        type(row(goods, 0), R.id.et_buy_amount, "-");
        tap(row(goods, 0), R.id.iv_goods_minus);
        tap(row(goods, 0), R.id.iv_goods_add);
        assertEquals("-", text(row(goods, 0), R.id.et_buy_amount));
    }
}
