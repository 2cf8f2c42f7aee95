/*
 * Opens an order's progress from the 查看进度 control of a row in my orders and works the pages of its
 * pager. Each page is found by a control only that page holds. Each test picks a stage tab and row
 * to land on an order in a given state. It then checks a step's text, the store after an action,
 * or which screen comes up.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.address.SelectContactFragment;
import com.garretro.hm.hmyouzhu.ui.kf.KeFuFragment;

import org.junit.Test;

/** An order's progress, opened from the "查看进度" of its row in my orders. */
public class OrderProgressTest extends OrderJobs {

    /**
     * Taps the progress control inside the row rather than the row itself, which detail() uses to
     * open the order detail instead.
     */
    private OrderProgressFragment progress(View page, int row) {
        tap(rows(page, R.id.rv_my_order).get(row), R.id.tv_view_progress);
        return top();
    }

    @Test
    public void bindsAContactThenAcceptsAndGoesOnToTheComment() {
        OrderProgressFragment progress = progress(stage(myOrders(), 4), 3);
        View page = progress.getView();
        assertTrue(page.findViewById(R.id.tv_order_receive2).isSelected());
        View receive = step(progress, R.id.btn_order_receive);
        assertEquals("踢脚线已装好", text(receive, R.id.tv_camera_remark));

        assertEquals("共享订单", text(page, R.id.renvafen_right_title));
        tap(page, R.id.renvafen_right_title);
        SelectContactFragment contact = top();
        // A ten-digit phone is refused; the eleven-digit one that follows binds the order to user
        // 2.
        type(contact.getView(), R.id.et_user_phone, "1390000000");
        tap(contact.getView(), R.id.btn_submit);
        assertEquals("手机号码格式不正确", toast());
        type(contact.getView(), R.id.et_user_phone, "13900000000");
        tap(contact.getView(), R.id.btn_submit);
        assertEquals("提交成功，联系人已绑定", toast());
        assertEquals(2, order(520).get("sharedUserId").getAsInt());

        tap(step(progress, R.id.btn_order_receive), R.id.btn_order_receive);
        confirm();
        // Accepting moves order 520 to status 10 and leads straight on to the comment page.
        assertEquals(10, status(520));
        assertTrue(top() instanceof OrderCommentFragment);
    }

    @Test
    public void opensTheDissentOfAnOrderAwaitingAcceptance() {
        OrderProgressFragment progress = progress(stage(myOrders(), 4), 2);
        tap(step(progress, R.id.tv_receive_dissent), R.id.tv_receive_dissent);
        assertTrue(top() instanceof ReceiveDissentFragment);
    }

    @Test
    public void showsTheMeasureAndOpensTheFinalPayment() {
        OrderProgressFragment progress = progress(stage(myOrders(), 1), 1);
        // At this earlier stage the delivery marker is not yet selected, unlike the receive marker
        // of the accepted order in the first test.
        assertFalse(progress.getView().findViewById(R.id.tv_order_delivery2).isSelected());
        View measure = step(progress, R.id.btn_pay_tail);
        assertEquals("客厅28平方米，卧室10平方米", text(measure, R.id.tv_measure_remark));
        tap(measure, R.id.btn_pay_tail);
        assertTrue(top() instanceof OrderFinalPayMentFragment);
    }

    @Test
    public void remindsTheDeliveryAndCallsTheService() {
        OrderProgressFragment progress = progress(stage(myOrders(), 2), 3);
        View delivery = step(progress, R.id.btn_remind_delivery);
        assertEquals("发货安装", text(delivery, R.id.btn_remind_delivery));
        tap(delivery, R.id.btn_remind_delivery);
        assertEquals("提醒成功", toast());
        // Row 3 of stage index 2 is order 515; the reminder sets its caution flag to 1.
        assertEquals(1, order(515).get("caution").getAsInt());

        tap(step(progress, R.id.btn_remind_delivery), R.id.tv_call_sv);
        // The service control starts an activity named after KeFuFragment, carrying the number to
        // call as its phone extra.
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(KeFuFragment.class.getName(), call.getComponent().getClassName());
        assertEquals("13800000000", call.getStringExtra("phone"));
    }
}
