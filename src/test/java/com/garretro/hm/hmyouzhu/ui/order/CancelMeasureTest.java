/*
 * Drives the cancellation of a measuring order from start to finish. It opens the detail of row 2
 * in the measuring stage of my orders and taps its cancel-measure action. It checks that page's
 * deposit and zero refund, picks a reason, and submits twice: first with the remark empty, then
 * with one. The backend's refunds collection is read before and after, with the two seeded refunds
 * as the baseline count.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garretro.hm.hmyouzhu.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import backend.Backend;

/** A measuring order cancelled from its detail, with a reason and a remark. */
public class CancelMeasureTest extends OrderJobs {

    @Test
    public void storesTheCancelWithItsReasonAndRemark() {
        View measuring = stage(myOrders(), 1);
        tap(detail(measuring, 2).getView(), R.id.tv_cancel_measure);
        View page = ((CancelMeasureFragment) top()).getView();
        assertEquals("已付：¥200.0（上门量尺定金）", text(page, R.id.tv_dj));
        assertEquals("¥0.0（取消不退定金）", text(page, R.id.tv_refund_money));
        assertEquals(1, rows(page, R.id.rv_order_goods).size());

        tap(page, R.id.ll_refund_reason);
        pick(1);
        assertEquals("协商一致退款", text(page, R.id.tv_refund_reason));
        // The remark is left empty first: nothing is sent.
        tap(page, R.id.btn_submit);
        assertEquals("请填写退款原因", toast());
        assertEquals(2, Backend.store().coll("refunds").size());

        type(page, R.id.et_refund_remark, "暂不装修了");
        tap(page, R.id.btn_submit);
        assertEquals("提交申请成功", toast());
        // The new refund is added after the two seeded ones, so it sits at index 2. Its
        // returnMoney of 0.0 matches the no-refund line shown on the page, and order 512 moves to
        // refundStatus 31.
        JsonObject refund = Backend.store().coll("refunds").get(2);
        assertEquals(512, refund.get("orderId").getAsInt());
        assertEquals("协商一致退款", refund.get("content").getAsString());
        assertEquals("暂不装修了", refund.get("explain").getAsString());
        assertEquals(0.0, refund.get("returnMoney").getAsDouble(), 0);
        assertEquals(31, order(512).get("refundStatus").getAsInt());
        assertTrue(top() instanceof MyOrderFragment);
    }
}
