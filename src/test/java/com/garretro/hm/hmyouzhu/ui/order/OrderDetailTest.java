/*
 * Opens order details from rows of my orders and checks which actions each status offers. A paid,
 * delivering order shows buyer, goods and money lines, starts the KeFuFragment activity for
 * customer service and opens a goods refund. In the measuring stage, one order offers the
 * cancel-measure screen and another the order cancel, which after confirming moves order 513 to
 * status 15. The invoice is offered only for the accepted order at row 1. The last test changes a
 * seeded order to check the discount when goods cost less than the deposit.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.kf.KeFuFragment;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.util.List;

/** An order's detail, opened from a row of my orders, and its actions by status. */
public class OrderDetailTest extends OrderJobs {

    @Test
    public void showsAPaidOrderAndOpensKeFuAndTheRefund() {
        View delivering = stage(myOrders(), 2);
        assertEquals(List.of("退款中", "配送中", "配送中", "尾款已付"), column(rows(delivering, R.id.rv_my_order), R.id.tv_order_status));
        View page = detail(delivering, 3).getView();
        assertEquals("买家已付款", text(page, R.id.tv_order_status));
        assertEquals("张三", text(page, R.id.tv_user_name));
        assertEquals("13800000000", text(page, R.id.tv_user_phone));
        assertEquals("广东省广州市天河区天河路1号华府1栋101", text(page, R.id.tv_user_address));
        List<View> goods = rows(page, R.id.rv_order_goods);
        assertEquals(List.of("橡木实木地板"), column(goods, R.id.tv_goods_name));
        assertEquals("数量：25", text(goods.get(0), R.id.tv_goods_amount));
        assertEquals("商品总价：¥6700.0", text(page, R.id.tv_total_money));
        assertEquals("折扣：-¥0.0", text(page, R.id.tv_discount_money));
        assertEquals("实付款：¥6700.0", text(page, R.id.tv_actual_money));
        assertEquals("订单编号：HM20250106515", text(page, R.id.tv_order_number));
        assertEquals("付款方式：余额", text(page, R.id.tv_pay_type));

        tap(page, R.id.ll_customer_service);
        // The customer service entry starts an activity rather than pushing a fragment, so the
        // component of the started Intent is checked.
        assertEquals(KeFuFragment.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        assertEquals("退款", text(goods.get(0), R.id.tv_order_back));
        tap(goods.get(0), R.id.tv_order_back);
        assertTrue(top() instanceof OrderRefundFragment);
    }

    @Test
    public void offersCancellingByStatusAndStoresTheCancel() {
        View measuring = stage(myOrders(), 1);
        View page = detail(measuring, 2).getView();
        assertEquals("实付款：¥200.0（上门量尺定金）", text(page, R.id.tv_actual_money));
        // The order at row 2 offers the measure cancel but not the order cancel; row 1, below, has
        // the reverse.
        assertFalse(page.findViewById(R.id.tv_cancel_order).isShown());
        tap(page, R.id.tv_cancel_measure);
        assertTrue(top() instanceof CancelMeasureFragment);
        // Two pops close the cancel-measure screen and then the detail, before another detail is
        // opened.
        top().pop();
        idle();
        top().pop();
        idle();

        page = detail(measuring, 1).getView();
        assertFalse(page.findViewById(R.id.tv_cancel_measure).isShown());
        // The user backs out of the warning first: the order stays.
        tap(page, R.id.tv_cancel_order);
        click(dialog(), R.id.btn_dialog_negative);
        assertEquals(2, status(513));
        tap(page, R.id.tv_cancel_order);
        confirm();
        // Confirming stores status 15 for order 513 and returns to my orders.
        assertEquals(15, status(513));
        assertTrue(top() instanceof MyOrderFragment);
    }

    @Test
    public void offersTheInvoiceOnceAccepted() {
        View accepting = stage(myOrders(), 4);
        View page = detail(accepting, 0).getView();
        // Row 0 of the acceptance stage, already rated (订单已评论 in the list), hides the invoice,
        // while row 1 offers it.
        assertFalse(page.findViewById(R.id.tv_order_invoice).isShown());
        top().pop();
        idle();
        page = detail(accepting, 1).getView();
        tap(page, R.id.tv_order_invoice);
        assertTrue(top() instanceof OrderInvoiceFragment);
    }

    @Test
    public void givesNoCompletionDiscountOnGoodsBelowTheDeposit() {
        order(515).addProperty("money", 150.0);   // goods below the deposit of 200
        order(515).add("userDiscountRecordDOList", JsonParser.parseString("[{\"id\": 610, \"useOrderStatus\": 3,"
                + " \"useStatus\": 2, \"discountDO\": {\"couponType\": 2, \"couponDiscount\": 90}}]"));
        // The goods total is 150, under the 200 deposit. A type-2 coupon with a couponDiscount of
        // 90 then takes nothing off, and the payment shown is the 200 deposit rather than the
        // goods money.
        View page = detail(stage(myOrders(), 2), 3).getView();
        assertEquals("折扣：-¥0.0", text(page, R.id.tv_discount_money));
        assertEquals("实付款：¥200.0", text(page, R.id.tv_actual_money));
    }
}
