package com.garretro.hm.hmyouzhu.ui.order;

import static com.garretro.hm.hmyouzhu.ui.home.CartTabTest.addToCart;
import static com.garretro.hm.hmyouzhu.ui.home.CartTabTest.openCartTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.coupon.UseCouponFragment;
import com.garretro.hm.hmyouzhu.ui.home.ShoppingCarFragment_copy;
import com.garretro.hm.hmyouzhu.ui.pay.OrderPayFragment;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;

import backend.Backend;

/** The cart's selection confirmed with freight and a coupon, stored as an order at payment. */
public class OrderSubmitTest extends JobTest {

    @Test
    public void addsFreightTakesACouponAndStoresTheOrderAtPayment() {
        login();
        addToCart(400, "36", "12");
        addToCart(400, "421,422", "10,5");
        startMain();
        ShoppingCarFragment_copy cart = openCartTab(main);
        click(cart.getView(), R.id.tv_select_all);
        click(cart.getView(), R.id.tv_order_submit);
        confirm();
        OrderSubmitFragment submit = (OrderSubmitFragment) main.getTopFragment();
        View page = submit.getView();
        // Tiles 12 × 45 (by goods) and adhesive 10 × 35 + 5 × 48 (full pay) with its freight of 30.
        assertEquals("支付金额：¥1160.0", text(page, R.id.tv_pay_money));
        assertEquals(Arrays.asList("商品金额：¥540.00", "商品金额：¥590.00"), allTexts(page, R.id.tv_goods_money).subList(1, 3));

        // The address's own coupon row goes to the presenter's view, which this page leaves idle.
        tap(all(page, R.id.ll_select_coupon).get(0), R.id.ll_select_coupon);
        assertEquals(submit, main.getTopFragment());
        // The tiles' coupon base is their deposit, 0: no coupon reaches it.
        all(page, R.id.ll_select_coupon).get(1).performClick();
        idle();
        UseCouponFragment coupons = (UseCouponFragment) main.getTopFragment();
        assertEquals(View.VISIBLE, coupons.getView().findViewById(R.id.tv_coupon_epty).getVisibility());
        coupons.pop();
        idle();

        all(page, R.id.ll_select_coupon).get(2).performClick();
        idle();
        coupons = (UseCouponFragment) main.getTopFragment();
        assertEquals(Arrays.asList("满500减50"), allTexts(coupons.getView(), R.id.tv_coupon_name));
        click(coupons.getView(), R.id.but_coupon_sure);
        assertEquals("支付金额：¥1110.0", text(page, R.id.tv_pay_money));

        click(page, R.id.tv_to_pay);
        OrderPayFragment pay = (OrderPayFragment) main.getTopFragment();
        assertEquals("¥1110.00", text(pay.getView(), R.id.tv_pay_money));
        click(pay.getView(), R.id.btn_submit_pay);   // Alipay, the channel offered first to this user
        // The order this test placed: the newest stored (the seed holds orders too).
        JsonObject order = Backend.store().coll("orders").get(Backend.store().coll("orders").size() - 1);
        assertEquals(1110.0, order.get("money").getAsDouble(), 0);
        assertEquals(50.0, order.get("couponMoney").getAsDouble(), 0);
        assertEquals(3, order.getAsJsonArray("list").size());
        assertEquals(0.0, order.get("payAmount").getAsDouble(), 0);
        assertEquals(2, Backend.store().byId("coupons", "42").get("useStatus").getAsInt());
        assertTrue(Backend.store().coll("cart").isEmpty());
        assertTrue(main.getTopFragment() instanceof OrderPayFragment);
    }

    @Test
    public void leavesTheCarryAlongFeeOutOfTheGoodsAmount() {
        login();
        addToCart(400, "421,422", "10,5");
        addToCart(400, "433", "1");
        startMain();
        ShoppingCarFragment_copy cart = openCartTab(main);
        click(cart.getView(), R.id.tv_select_all);
        click(cart.getView(), R.id.tv_order_submit);
        confirm();
        // The address's and each group's goods amount leave the 顺带建渣 line (60) out.
        assertEquals(Arrays.asList("商品金额：¥590.00", "商品金额：¥590.00", "商品金额：¥0.00"),
                allTexts(main.getTopFragment().getView(), R.id.tv_goods_money));
    }
}
