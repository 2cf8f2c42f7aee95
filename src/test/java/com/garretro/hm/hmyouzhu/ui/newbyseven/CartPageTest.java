/*
 * Checks the cart page pushed with page_type 1. Two goods are added through CartTabTest's
 * addToCart before main starts, and the cart's groups are expanded so their goods rows exist. The
 * test then checks the empty-checkout refusal, a quantity change written to the "cart" store, and
 * a delete in edit mode. It ends with a checkout of the remaining line to OrderSubmitFragment.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import static com.garretro.hm.hmyouzhu.ui.home.CartTabTest.addToCart;
import static com.garretro.hm.hmyouzhu.ui.home.CartTabTest.cartRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.ui.order.OrderSubmitFragment;

import org.junit.Test;

import java.util.Arrays;

import backend.Backend;

/** The cart as a page pushed from the goods screens (page_type 1). */
public class CartPageTest extends JobTest {

    @Test
    public void changesAQuantityDeletesALineAndChecksOutTheRest() {
        login();
        addToCart(400, "31", "2");
        addToCart(401, "36", "10");
        startMain();
        Bundle args = new Bundle();
        args.putInt("page_type", 1);
        ShoppingCarDaiTiFragment cart = push(new StartBrotherEvent(ShoppingCarDaiTiFragment.newInstance(args)));
        View page = cart.getView();
        // The groups are expanded and the Looper drained before any goods row is read.
        all(page, R.id.iv_expand).forEach(View::performClick);
        idle();
        assertEquals(Arrays.asList("橡木实木地板", "通体大理石瓷砖"), allTexts(page, R.id.tv_goods_name));

        click(page, R.id.tv_order_submit);
        // Nothing is checked yet, so checkout is refused.
        assertEquals("请选择结算购物车", toast());

        // The plus on the second goods raises its stored buyNum from 10 to 11.
        all(page, R.id.iv_goods_add).get(1).performClick();
        idle();
        assertEquals(11, Backend.store().coll("cart").get(1).getAsJsonArray("mallCar2EntityList").get(0)
                .getAsJsonObject().get("buyNum").getAsInt());

        // The right title is tapped before a row is checked and the delete menu is used.
        click(page, R.id.renvafen_right_title);
        cartRow(page, 0).findViewById(R.id.iv_check).performClick();
        idle();
        assertEquals("¥536.00", text(page, R.id.tv_total_money));
        click(page, R.id.tv_menu_delete);
        confirm();
        assertEquals("删除购物车成功", toast());
        // Deleting the checked line removes its whole cart entry, leaving one.
        assertEquals(1, Backend.store().coll("cart").size());
        assertEquals(Arrays.asList("通体大理石瓷砖"), allTexts(page, R.id.tv_goods_name));

        click(page, R.id.tv_select_all);
        assertEquals("¥495.00", text(page, R.id.tv_total_money));
        click(page, R.id.tv_order_submit);
        confirm();
        assertTrue(main.getTopFragment() instanceof OrderSubmitFragment);
        // The submit page prints the amount with one decimal, ¥495.0, where the cart printed
        // ¥495.00.
        assertEquals("支付金额：¥495.0", text(main.getTopFragment().getView(), R.id.tv_pay_money));
    }
}
