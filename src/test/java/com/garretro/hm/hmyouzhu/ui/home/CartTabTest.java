/*
 * Fills the cart through the app's own addMallCar call, then opens the cart tab with every address
 * expanded so all lines are on screen. The main test checks grouping by address, the selection
 * total, a quantity bump saved to the store, and deleting the checked lines. The other test checks
 * that a quantity above the stock is refused. The three helpers are public and static, so other
 * tests can seed and open the cart the same way.
 */
package com.garretro.hm.hmyouzhu.ui.home;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.MainActivity;
import com.garretro.hm.hmyouzhu.ui.main.MainFragment;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;

import app.net.ApiClient;
import app.util3.UserDataHelper;
import backend.Backend;

/** The cart tab lists what the user added, by address; totals, quantities, delete. */
public class CartTabTest extends JobTest {

    /** Adds lines to the cart through the app's own call, as the goods screens do. */
    public static void addToCart(int addressId, String skuIds, String nums) {
        // Each call adds one cart entry for the current user at addressId, with skuIds and nums
        // passed as strings; blockingFirst waits for the server's answer before the test goes on.
        ApiClient.getApiService().addMallCar(UserDataHelper.currentUserId(), addressId, null, 440100, skuIds,
                "客厅", null, nums, 1).blockingFirst();
    }

    /** Opens the cart tab as the user does, and shows every address's lines. */
    public static ShoppingCarFragment_copy openCartTab(MainActivity main) {
        click(main.getWindow().getDecorView(), R.id.btn_container_shopping_car);
        MainFragment tabs = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        ShoppingCarFragment_copy cart = tabs.findChildFragment(ShoppingCarFragment_copy.class);
        // Clicking every expand icon opens all address groups, so their lines are in the view tree
        // for the lookups below.
        all(cart.getView(), R.id.iv_expand).forEach(View::performClick);
        idle();
        return cart;
    }

    /** The row of an address in the cart list. */
    public static View cartRow(View page, int index) {
        return ((RecyclerView) page.findViewById(R.id.rv_shopping_car)).getChildAt(index);
    }

    @Test
    public void listsTheLinesByAddressTotalsTheSelectionChangesAQuantityAndDeletes() {
        login();
        addToCart(400, "31", "2");
        addToCart(400, "34", "3");
        addToCart(401, "36", "10");
        startMain();
        ShoppingCarFragment_copy cart = openCartTab(main);
        View page = cart.getView();
        assertEquals(Arrays.asList("广东省广州市天河区天河路100号3栋801", "湖南省长沙市岳麓区麓山南路8号2单元302"),
                allTexts(page, R.id.tv_user_address));
        assertEquals(Arrays.asList("橡木实木地板", "耐磨强化地板", "通体大理石瓷砖"), allTexts(page, R.id.tv_goods_name));

        // With nothing selected, checkout is refused.
        click(page, R.id.tv_order_submit);
        assertEquals("请选择结算购物车", toast());

        // Select all totals the three lines at ¥1253.00.
        click(page, R.id.tv_select_all);
        assertEquals("¥1253.00", text(page, R.id.tv_total_money));

        // The first line's add button is saved to the server at once: the store's quantity for
        // that line becomes 3.
        all(page, R.id.iv_goods_add).get(0).performClick();
        idle();
        JsonObject line = Backend.store().coll("cart").get(0).getAsJsonArray("mallCar2EntityList").get(0).getAsJsonObject();
        assertEquals(3, line.get("buyNum").getAsInt());
        assertEquals(Arrays.asList("3", "3", "10"), allTexts(page, R.id.et_buy_amount));

        // After the title's right button, checking the second address row leaves ¥450.00, which is
        // the 10 of sku 36 at ¥45.00 each. So only that address is selected when delete runs, and
        // the store falls from three entries to two.
        click(page, R.id.renvafen_right_title);
        cartRow(page, 1).findViewById(R.id.iv_check).performClick();
        idle();
        assertEquals("¥450.00", text(page, R.id.tv_total_money));
        click(page, R.id.tv_menu_delete);
        confirm();
        assertEquals("删除购物车成功", toast());
        assertEquals(2, Backend.store().coll("cart").size());
        assertEquals(Arrays.asList("橡木实木地板", "耐磨强化地板"), allTexts(page, R.id.tv_goods_name));
    }

    @Test
    public void aQuantityAboveTheStockIsRefusedAndNotShown() {
        login();
        addToCart(400, "31", "2");
        startMain();
        View page = openCartTab(main).getView();
        // 700 exceeds the stock of sku 31, so the typed amount is refused and the line keeps its
        // quantity of 2.
        tap(page, R.id.et_buy_amount);
        type(dialog(), R.id.tv_dialog_message, "700");
        confirm();
        assertEquals("库存不足", toast());
        assertEquals("2", text(page, R.id.et_buy_amount));
    }
}
