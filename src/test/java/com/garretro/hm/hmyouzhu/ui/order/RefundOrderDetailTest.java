package com.garretro.hm.hmyouzhu.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.kf.KeFuFragment;

import org.junit.Test;

import backend.Backend;

/** The detail of an order under refund, opened from its goods row in the order detail. */
public class RefundOrderDetailTest extends OrderJobs {

    @Test
    public void showsTheRefundAndStoresItsCancel() throws Exception {
        View delivering = stage(myOrders(), 2);
        View goods = rows(detail(delivering, 0).getView(), R.id.rv_order_goods).get(0);
        assertEquals("退款中", text(goods, R.id.tv_order_back));
        tap(goods, R.id.tv_order_back);
        View page = ((OrderDetailFragment_copy) top()).getView();
        assertEquals("退款原因：花色与样板不一致", text(page, R.id.tv_order_cause));
        assertEquals("退款金额：2680.0", text(page, R.id.tv_order_money));
        assertEquals("申请时间：2025-01-17", text(page, R.id.tv_create_time).substring(0, 15));
        assertEquals("退回路径：余额", text(page, R.id.tv_pay_type));
        assertFalse(page.findViewById(R.id.tv_order_invoice).isShown());

        tap(page, R.id.ll_customer_service);
        assertEquals(KeFuFragment.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The user backs out of the question first: the refund stays.
        tap(page, R.id.ll_repeal);
        click(dialog(), R.id.btn_dialog_negative);
        assertEquals(2, Backend.store().coll("refunds").size());
        forgetTaps(); // the screen ignores a second tap on the same button within 1.5 s
        tap(page, R.id.ll_repeal);
        confirm();
        assertEquals(1, Backend.store().coll("refunds").size());
        assertEquals(0, order(524).get("refundStatus").getAsInt());
        assertEquals("撤销退款成功", toast());
        assertTrue(top() instanceof MyOrderFragment);
    }
}
