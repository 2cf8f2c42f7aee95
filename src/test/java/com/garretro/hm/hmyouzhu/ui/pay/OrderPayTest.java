package com.garretro.hm.hmyouzhu.ui.pay;

import static com.garretro.hm.hmyouzhu.ui.home.CartTabTest.addToCart;
import static com.garretro.hm.hmyouzhu.ui.home.CartTabTest.openCartTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.ShoppingCarAdapter;
import com.garretro.hm.hmyouzhu.ui.home.ShoppingCarFragment_copy;
import com.garretro.hm.hmyouzhu.ui.order.OrderActionFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


import backend.Backend;

/** Job 48: paying an order, by channel and order type. */
public class OrderPayTest extends JobTest {
    static final String OWNER = "13800000410";

    @Before
    public void freshCartStates() {
        ShoppingCarAdapter.expandStates.clear();
        ShoppingCarAdapter.checkedStates.clear();
    }

    /** Types a pay password on the dialog's keypad. */
    public static void keyIn(String password) {
        Dialog d = ShadowDialog.getLatestDialog();
        int[] keys = {R.id.tv_key_0, R.id.ll_key_1, R.id.ll_key_2, R.id.ll_key_3, R.id.ll_key_4, R.id.ll_key_5,
                R.id.ll_key_6, R.id.ll_key_7, R.id.ll_key_8, R.id.ll_key_9};
        for (char c : password.toCharArray()) {
            click(d.getWindow().getDecorView(), keys[c - '0']);
        }
    }

    static double balance(String userId) {
        return Backend.store().byId("users", userId).get("money").getAsDouble();
    }

    /** The cart's whole selection checked out to the pay page. */
    OrderPayFragment checkOutTheCart() {
        ShoppingCarFragment_copy cart = openCartTab(main);
        click(cart.getView(), R.id.tv_select_all);
        click(cart.getView(), R.id.tv_order_submit);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btn_dialog_positive);
        click(main.getTopFragment().getView(), R.id.tv_to_pay);
        return (OrderPayFragment) main.getTopFragment();
    }

    @Test
    public void theWalletPaysTheCartOrderWithThePayPasswordAndRefusesAWrongOne() {
        login(OWNER, PASSWORD);
        addToCart(411, "36", "10");
        addToCart(411, "421,422", "4,2");
        startMain();
        OrderPayFragment pay = checkOutTheCart();
        View page = pay.getView();
        // Tiles 450 and adhesive 4 × 35 + 2 × 48 = 236 with its freight of 30.
        assertEquals("全额支付¥716.00", text(page, R.id.btn_submit_pay));
        assertTrue(page.findViewById(R.id.ll_pay_wallet).isSelected());

        click(page, R.id.btn_submit_pay);
        keyIn("654321");
        assertEquals("支付密码错误", toast());
        assertEquals(5000.0, balance("410"), 0);
        assertTrue(Backend.store().coll("orders").isEmpty());
        assertEquals(2, Backend.store().coll("cart").size());

        click(page, R.id.btn_submit_pay);
        keyIn("123456");
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(4284.0, balance("410"), 0);
        JsonObject order = Backend.store().coll("orders").get(0);
        assertEquals(716.0, order.get("payAmount").getAsDouble(), 0);
        assertEquals(1, order.get("status").getAsInt());
        assertTrue(Backend.store().coll("cart").isEmpty());
        assertEquals("支付成功", toast());
        assertTrue(main.getTopFragment() instanceof OrderActionFragment);
    }
}
