/*
 * Tests the final-payment screen for orders in my orders, in two cases: the balance of a measured
 * order after its deposit, and the first payment of an unpaid order. The screen computes the
 * amount and hands it, with the order and any coupon id, to OrderPayFragment. The wallet payment
 * is then checked in the store. Seeded orders are changed before the list opens, for example
 * createTime set to now so that an unpaid order is payable rather than expired.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.coupon.UseCouponFragment;
import com.garretro.hm.hmyouzhu.ui.pay.OrderPayFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import backend.Backend;

/** The final payment, opened from "支付尾款" / "付款" of an order in my orders. */
public class OrderFinalPayMentTest extends OrderJobs {

    @Test
    public void computesTheBalanceWithACouponAndPaysIt() throws Exception {
        Backend.store().byId("users", "1").addProperty("authentication", 1);   // verified: offered the wallet
        Backend.store().byId("users", "1").addProperty("money", 10000.0);
        View measuring = stage(myOrders(), 1);
        View row = rows(measuring, R.id.rv_my_order).get(1);
        assertEquals("支付尾款", text(row, R.id.tv_order_menu));
        tap(row, R.id.tv_order_menu);
        OrderFinalPayMentFragment balance = top();
        View page = balance.getView();
        assertEquals("张三", text(page, R.id.tv_user_name));
        // The balance is derived as goods of 8930.0 plus the extra cost of 50.0, giving 8980.00.
        // Taking off the paid deposit of 200.00 gives 8780.00.
        assertEquals("商品总价：8930.0", text(page, R.id.price_total));
        assertEquals("额外费用：上楼费 ¥50.0", text(page, R.id.other_money));
        assertEquals("定金：¥200.00", text(page, R.id.tv_dingjing));
        assertEquals("总计：¥8980.00", text(page, R.id.next_total));
        assertEquals("尾款：¥8780.00", text(page, R.id.btn_submit));

        // The best coupon comes chosen; the user first takes it off: nothing changes.
        tap(page, R.id.ll_select_coupon);
        UseCouponFragment coupons = top();
        // Tapping the preselected coupon's mark clears it, so confirming leaves the balance at
        // 8780.00.
        tap(rows(coupons.getView().findViewById(R.id.recyclerView)).get(0), R.id.iv_coupon_select);
        tap(coupons.getView(), R.id.but_coupon_sure);
        assertEquals("尾款：¥8780.00", text(page, R.id.btn_submit));
        forgetTaps(); // the screen ignores a second tap within 1.5 s
        tap(page, R.id.ll_select_coupon);
        coupons = top();
        // Confirming the list as it reopens brings the best coupon back, which takes 100 off: 8780
        // − 100 = 8680.
        tap(coupons.getView(), R.id.but_coupon_sure);
        assertEquals("尾款：¥8680.00", text(page, R.id.btn_submit));

        tap(page, R.id.btn_submit);
        OrderPayFragment pay = top();
        assertEquals(8680.0, pay.getArguments().getDouble("pay_money"), 0);
        assertEquals(513, pay.getArguments().getInt("order_id"));
        // The coupon id travels as a String argument, and pay_money already has the coupon taken
        // off.
        assertEquals("610", pay.getArguments().getString("couponId"));
        tap(pay.getView(), R.id.btn_submit_pay);
        keyIn("123456");
        // The wallet set to 10000.0 above loses the 8680.0. Coupon 610 is stored with useStatus 2
        // and the order with 100 of coupon money. The extra cost in tabs 580 gets payStatus 2, and
        // the order moves to status 3.
        assertEquals(10000 - 8680.0, Backend.store().byId("users", "1").get("money").getAsDouble(), 0);
        assertEquals(2, Backend.store().byId("coupons", "610").get("useStatus").getAsInt());
        assertEquals(100.0, order(513).get("couponMoney").getAsDouble(), 0);
        assertEquals(2, Backend.store().byId("tabs", "580").get("payStatus").getAsInt());
        assertEquals(3, status(513));
    }

    @Test
    public void paysAnUnpaidOrderWhole() {
        order(511).addProperty("createTime", System.currentTimeMillis()); // placed just now
        View unpaid = stage(myOrders(), 0);
        View row = rows(unpaid, R.id.rv_my_order).get(0);
        // With createTime set to now, order 511 reads 未付款 instead of the expired status seen in my
        // orders, and its menu offers 付款.
        assertEquals("未付款", text(row, R.id.tv_order_status));
        assertEquals("付款", text(row, R.id.tv_order_menu));
        tap(row, R.id.tv_order_menu);
        View page = ((OrderFinalPayMentFragment) top()).getView();
        assertEquals("付款：¥4500.00", text(page, R.id.btn_submit));
        tap(page, R.id.btn_submit);
        OrderPayFragment pay = top();
        // An unpaid order goes to the pay screen with type -1 and its whole 4500 total.
        assertEquals(-1, pay.getArguments().getInt("type"));
        assertEquals(4500.0, pay.getArguments().getDouble("pay_money"), 0);
    }

    @Test
    public void showsEachGoodsSubtotalToTheCent() {
        order(511).addProperty("createTime", System.currentTimeMillis()); // placed just now
        JsonObject line = order(511).getAsJsonArray("list").get(0).getAsJsonObject();
        line.addProperty("price", 2.3);
        line.addProperty("num", 2);
        tap(rows(stage(myOrders(), 0), R.id.rv_my_order).get(0), R.id.tv_order_menu);
        // One line at 2.3 × 2 shows its subtotal to the cent, as 4.60 rather than 4.6.
        assertNotNull(find(((OrderFinalPayMentFragment) top()).getView(), "小计: ¥4.60"));
    }

    @Test
    public void paysOnlyTheDepositOfAnUnpaidDepositOrder() {
        order(510).addProperty("createTime", System.currentTimeMillis()); // placed just now
        Backend.store().byId("users", "1").addProperty("authentication", 1);   // verified: offered the wallet
        View row = rows(stage(myOrders(), 0), R.id.rv_my_order).get(1);   // after 511, long expired
        assertEquals("未付款", text(row, R.id.tv_order_status));
        tap(row, R.id.tv_order_menu);
        View page = ((OrderFinalPayMentFragment) top()).getView();
        // For order 510, only its 200 deposit is asked of the 5360 total. The wallet then ends at
        // 800.0, payDeposit is stored as 200.0 and the status becomes 1.
        assertEquals("付款：¥200.00", text(page, R.id.btn_submit));   // its deposit, of 5360
        tap(page, R.id.btn_submit);
        OrderPayFragment pay = top();
        tap(pay.getView(), R.id.btn_submit_pay);
        keyIn("123456");
        assertEquals(800.0, Backend.store().byId("users", "1").get("money").getAsDouble(), 0);
        assertEquals(200.0, order(510).get("payDeposit").getAsDouble(), 0);
        assertEquals(1, status(510));   // to measure
    }

    @Test
    public void sendsTheCouponAttachedToAnUnpaidOrderOnce() {
        order(511).addProperty("createTime", System.currentTimeMillis()); // placed just now
        order(511).add("userDiscountRecordDOList", JsonParser.parseString("[{\"id\": 610, \"useOrderStatus\": 3,"
                + " \"useStatus\": 1, \"discountDO\": {\"couponType\": 1, \"couponAmount\": 100}}]"));
        tap(rows(stage(myOrders(), 0), R.id.rv_my_order).get(0), R.id.tv_order_menu);
        tap(((OrderFinalPayMentFragment) top()).getView(), R.id.btn_submit);
        // The coupon already attached to the unpaid order, with useStatus 1, is passed on to the
        // pay screen as couponId 610.
        assertEquals("610", ((OrderPayFragment) top()).getArguments().getString("couponId"));
    }
}
