/*
 * Exercises the goods list that a search or a category opens: sorting by price, the cart icon on
 * each row, and the address and carry-upstairs prompts that icon leads to. It also covers the
 * aux-material mode, where a typed quantity fills a cart popup. Each add is checked in the
 * backend's cart store for sku, quantity, address and the goUpstairs flag. The aux tests reach the
 * list through the 辅材 classify page's own search box.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.newbyseven.ShoppingCarDaiTiFragment;
import com.garretro.hm.hmyouzhu.widget.pupwin.ShoppingCarPopup;
import com.google.gson.JsonObject;
import com.renvafen.widget.AppTitleBar;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import backend.Backend;

/** The goods list a search opens: sort, pages, add to cart through the address, detail, cart. */
public class GoodsListTest extends GoodsJobTest {

    @Test
    public void sortsAddsAGroupedGoodsToTheCartAtTheChosenAddressAndOpensDetailAndCart() {
        GoodsListFragment_copy list = searchInGuangzhou("橡木");
        View v = list.getView();
        RecyclerView goods = v.findViewById(R.id.rv_goods_list);
        // Results first come in the server's order; the high-price button puts 仿古橡木地板 (¥368.00)
        // first, and the low-price button gives the exact reverse.
        assertEquals(Arrays.asList("橡木实木地板", "多层实木橡木地板", "仿古橡木地板"), texts(goods, R.id.tv_goods_name));
        click(v, R.id.goods_list_ll_filter_high_price);
        assertEquals(Arrays.asList("仿古橡木地板", "橡木实木地板", "多层实木橡木地板"), texts(goods, R.id.tv_goods_name));
        assertEquals("¥368.00/平方米", text(row(goods, 0), R.id.tv_goods_price));
        click(v, R.id.goods_list_ll_filter_low_price);
        assertEquals(Arrays.asList("多层实木橡木地板", "橡木实木地板", "仿古橡木地板"), texts(goods, R.id.tv_goods_name));
        // Each row's label: the goods' real name, then its category's (which the stand-in's goods leave empty).
        assertEquals(Arrays.asList("多层实木橡木地板 ", "橡木实木地板 ", "仿古橡木地板 "), texts(goods, R.id.tv_label));

        // After the low-price sort, row 0 is 多层实木橡木地板: its cart icon goes straight to the address
        // picker and adds sku 331 once, at address 350 with goUpstairs 0.
        row(goods, 0).findViewById(R.id.iv_cart).performClick();
        idle();
        pickAddress();
        List<JsonObject> cart = Backend.store().coll("cart");
        assertEquals(1, cart.size());
        JsonObject line = cart.get(0).getAsJsonArray("mallCar2EntityList").get(0).getAsJsonObject();
        assertEquals(331, line.get("skuId").getAsInt());
        assertEquals(1, line.get("buyNum").getAsInt());
        assertEquals(350, cart.get(0).get("addressId").getAsInt());
        assertEquals(0, cart.get(0).get("goUpstairs").getAsInt());
        assertEquals("添加购物车成功!", toast());

        // Row 1's cart icon adds nothing here; it opens the detail of goods 30, which is popped
        // before the title bar's cart button is tried.
        row(goods, 1).findViewById(R.id.iv_cart).performClick();
        idle();
        GoodsDetailFragment_ detail = top();
        assertEquals(30, detail.getArguments().getInt("goods_id"));
        detail.pop();
        idle();
        ((AppTitleBar) v.findViewById(R.id.title_bar)).getRightLayout().performClick();
        idle();
        ShoppingCarDaiTiFragment cartPage = top();
        assertEquals(1, cartPage.getArguments().getInt("page_type"));
    }

    @Test
    public void goodsOfACarriedUpCategoryAskWhetherToCarryUpstairs() {
        // The cart icon for 仿古砖 first asks whether to carry the goods upstairs; confirming stores
        // goUpstairs 1 on the cart entry.
        GoodsListFragment_copy list = searchInGuangzhou("仿古砖");
        RecyclerView goods = list.getView().findViewById(R.id.rv_goods_list);
        assertEquals(Arrays.asList("仿古砖"), texts(goods, R.id.tv_goods_name));
        row(goods, 0).findViewById(R.id.iv_cart).performClick();
        idle();
        confirm();
        pickAddress();
        JsonObject car = Backend.store().coll("cart").get(0);
        assertEquals(346, car.getAsJsonArray("mallCar2EntityList").get(0).getAsJsonObject().get("skuId").getAsInt());
        assertEquals(1, car.get("goUpstairs").getAsInt());
    }

    @Test
    public void anAuxMaterialListCountsTheQuantityTypedAndShowsItInTheCartPopup() {
        GoodsListFragment_copy list = searchAuxWires();
        View v = list.getView();
        RecyclerView goods = v.findViewById(R.id.rv_goods_list);
        assertEquals(Arrays.asList("BV铜芯电线2.5平方", "BV铜芯电线4平方"), texts(goods, R.id.tv_goods_name));
        // In this mode the list shows the rl_box cart box, whose red point shows the quantity
        // typed.
        assertEquals(View.VISIBLE, v.findViewById(R.id.rl_box).getVisibility());

        row(goods, 0).findViewById(R.id.iv_cart).performClick();
        idle();
        // Confirming with the amount empty only toasts, so the amount is then typed into the
        // dialog and confirmed again.
        confirm();
        assertEquals("数量不能为空", toast());
        EditText amount = dialog().findViewById(R.id.tv_dialog_message);
        amount.setText("3");
        confirm();
        assertEquals("3", text(v, R.id.tv_red_point));

        click(v, R.id.rl_box);
        ShoppingCarPopup cart = popup();
        RecyclerView lines = cart.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("BV铜芯电线2.5平方"), texts(lines, android.R.id.text1));
        assertEquals(Arrays.asList("× 3卷"), texts(lines, android.R.id.text2));
        // The popup lists the line as × 3卷 and totals ¥567.00, that is, 3 rolls at ¥189.00.
        assertEquals("合计：¥567.00", text(cart, R.id.tv_total));
    }

    @Test
    public void aQuantityThatIsNotAWholeNumberIsAskedForAgain() {
        GoodsListFragment_copy list = searchAuxWires();
        row(list.getView().findViewById(R.id.rv_goods_list), 0).findViewById(R.id.iv_cart).performClick();
        idle();
        ((EditText) dialog().findViewById(R.id.tv_dialog_message)).setText("1.5");
        confirm();
        assertEquals("请输入购买数量", toast());
    }

    /** The 辅材 classify page's search for 电线, which lists its goods in the aux-material mode. */
    private GoodsListFragment_copy searchAuxWires() {
        GoodsClassifyFragment classify = openClassify("辅材", 0);
        EditText search = classify.getView().findViewById(R.id.et_search_goods);
        search.setText("电线");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        return top();
    }

    @Test
    public void aClassListsItsGoodsSortedAndOpensTheDetail() {
        // A category opens a GoodsListFragment titled with the sub-category's name; after the
        // high-price sort, its second row is 多层实木橡木地板, goods 330.
        GoodsClassifyFragment classify = openClassify("地板", 0);
        clickRow(classify.getView().findViewById(R.id.rv_goods_content), 0);
        GoodsListFragment list = top();
        View v = list.getView();
        RecyclerView goods = v.findViewById(R.id.rv_goods_list);
        assertEquals("橡木地板", ((AppTitleBar) v.findViewById(R.id.title_bar)).getTitleLayout().getText().toString());
        assertEquals(Arrays.asList("多层实木橡木地板", "仿古橡木地板"), texts(goods, R.id.tv_goods_name));
        click(v, R.id.goods_list_ll_filter_high_price);
        assertEquals(Arrays.asList("仿古橡木地板", "多层实木橡木地板"), texts(goods, R.id.tv_goods_name));
        clickRow(goods, 1);
        GoodsDetailFragment_ detail = top();
        assertEquals(330, detail.getArguments().getInt("goods_id"));
    }
}
