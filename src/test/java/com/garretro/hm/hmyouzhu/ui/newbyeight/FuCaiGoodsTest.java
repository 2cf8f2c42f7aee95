/*
 * Drives the 辅材 quick-order page opened from the classify tab and checks quantities, totals,
 * filters, the cart popup and the arguments handed to the order form. After popping back, the
 * first test sees the classify page show the same count and total and send the same goods. The
 * second installs a TestScheduler as the io scheduler, so network answers wait until released and
 * a search runs before the classes load. The third adds goods so the list spans two pages and
 * makes the second page unreadable. It then repairs that page and pulls again; pullUp scrolls to
 * the bottom and drags upward to ask for the next page.
 */
package com.garretro.hm.hmyouzhu.ui.newbyeight;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.MallCarBean;
import com.garretro.hm.hmyouzhu.model.ShoppingCarEntity;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsClassifyFragment;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsJobTest;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsListFragment_copy;
import com.garretro.hm.hmyouzhu.ui.order.OrderSubmitFragment_fucai;
import com.garretro.hm.hmyouzhu.widget.pupwin.CategorySelectPopup;
import com.garretro.hm.hmyouzhu.widget.pupwin.ShoppingCarPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The 辅材 quick order: classes, a filter, quantities per goods, the cart, on to the order. */
public class FuCaiGoodsTest extends GoodsJobTest {

    @Test
    public void choosesQuantitiesAcrossClassesFiltersAndOrdersTheChosenGoods() {
        login();
        startMain();
        chooseGuangzhou();
        GoodsClassifyFragment classify = openClassifyFromTheTab("辅材", 0);
        clickRow(classify.getView().findViewById(R.id.rv_goods_content), 0);
        FuCaiGoodsFragment quick = (FuCaiGoodsFragment) main.getTopFragment();
        View v = quick.getView();
        assertEquals("电线", text(v, R.id.tv_title));
        assertEquals("次日达", text(v, R.id.tv_freight));
        RecyclerView classes = v.findViewById(R.id.rv_goods_classify);
        RecyclerView goods = v.findViewById(R.id.rv_goods_content);
        assertEquals(Arrays.asList("BV线", "护套线"), texts(classes, R.id.tv_classify_title));
        assertEquals(Arrays.asList("BV铜芯电线2.5平方", "BV铜芯电线4平方"), texts(goods, R.id.tv_goods_name));
        assertEquals(Arrays.asList("¥199.00/卷", "¥319.00/卷"), texts(goods, R.id.tv_goods_price));

        // Settling with nothing chosen only shows a toast and leaves the quick order on top.
        click(v, R.id.btnJieSuan);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertEquals(quick, main.getTopFragment());

        // Two of the first goods at 199.00 and one of the second at 319.00 give 2×199 + 319 =
        // 717.00, and the red point counts three units.
        click(row(goods, 0), R.id.iv_goods_add);
        click(row(goods, 0), R.id.iv_goods_add);
        click(row(goods, 1), R.id.iv_goods_add);
        assertEquals("¥717.00", text(v, R.id.tvMoney));
        assertEquals("3", text(v, R.id.tv_red_point));
        // Removing the second goods leaves 2×199 = 398.00, and its amount field reads 0.
        click(row(goods, 1), R.id.iv_goods_minus);
        assertEquals("¥398.00", text(v, R.id.tvMoney));
        assertEquals(Arrays.asList("2", "0"), texts(goods, R.id.et_buy_amount));

        // Switching class keeps earlier quantities: one 护套线2芯 lifts 398.00 to 567.00, so it costs
        // 169.00.
        clickRow(classes, 1);
        assertEquals(Arrays.asList("护套线2芯"), texts(goods, R.id.tv_goods_name));
        click(row(goods, 0), R.id.iv_goods_add);
        assertEquals("¥567.00", text(v, R.id.tvMoney));

        clickRow(classes, 0);
        // The first filter button is 规格; its second option narrows the list to the 4平方 wire.
        ViewGroup filters = v.findViewById(R.id.ll_saixuan);
        assertEquals("规格", ((TextView) filters.getChildAt(0)).getText().toString());
        filters.getChildAt(0).performClick();
        idle();
        CategorySelectPopup options = popup();
        RecyclerView optionList = listIn(options);
        assertEquals(Arrays.asList("2.5平方", "4平方"), texts(optionList, R.id.text));
        clickRow(optionList, 1);
        assertEquals(Arrays.asList("BV铜芯电线4平方"), texts(goods, R.id.tv_goods_name));

        // The 4平方 wire, set back to 0, is not among the cart lines; each line shows its quantity
        // with the unit.
        click(v, R.id.iv_shop_box);
        ShoppingCarPopup cart = popup();
        RecyclerView lines = cart.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("BV铜芯电线2.5平方", "护套线2芯"), texts(lines, android.R.id.text1));
        assertEquals(Arrays.asList("× 2卷", "× 1卷"), texts(lines, android.R.id.text2));
        click(cart, R.id.tv_close);

        click(v, R.id.ll_select_address);
        pickAddress();
        assertEquals("广东省广州市天河区", text(v, R.id.tv_select_address));

        click(v, R.id.btnJieSuan);
        OrderSubmitFragment_fucai order = (OrderSubmitFragment_fucai) main.getTopFragment();
        // The order form gets type 3, the isFuCai flag and the chosen goods' sku ids joined by
        // commas in chosen order.
        assertEquals(3, order.getArguments().getInt("type"));
        assertEquals(true, order.getArguments().getBoolean("isFuCai"));
        assertEquals("337,343", order.getArguments().getString("sku_all_ids"));
        ArrayList<ShoppingCarEntity> carts = order.getArguments().getParcelableArrayList("pay_car_list");
        // All chosen goods travel as one cart entry holding one goods list, whose buy numbers are
        // the quantities 2 and 1.
        List<MallCarBean.CarGoodsBean> chosen = carts.get(0).getMallCarList().get(0).getGoodsList();
        assertEquals(2, chosen.size());
        assertEquals(2, chosen.get(0).getBuyNum(), 0);
        assertEquals(1, chosen.get(1).getBuyNum(), 0);

        // Popping both forms returns to the classify page, which shows the same three units and
        // 567.00.
        order.pop();
        quick.pop();
        idle();
        View c = classify.getView();
        assertEquals("3", text(c, R.id.tv_red_point));
        assertEquals("¥567.00", text(c, R.id.tvMoney));
        click(c, R.id.iv_shop_box);
        assertEquals(2, ((RecyclerView) ((ShoppingCarPopup) popup()).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        click(popup(), R.id.tv_close);
        click(c, R.id.btnJieSuan);
        order = (OrderSubmitFragment_fucai) main.getTopFragment();
        assertEquals("337,343", order.getArguments().getString("sku_all_ids"));
        // Settling from the classify page sends the same sku ids and also passes parentId 303.
        assertEquals(303, order.getArguments().getInt("parentId"));
    }

    @Test
    public void searchingBeforeTheClassesArriveSearchesTheCategory() {
        login();
        startMain();
        chooseGuangzhou();
        GoodsClassifyFragment classify = openClassifyFromTheTab("辅材", 0);
        TestScheduler network = new TestScheduler();   // a slow network: answers come when let through
        // Every io scheduler lookup now returns the test scheduler, so no answer arrives until
        // triggerActions is called.
        RxJavaPlugins.setIoSchedulerHandler(s -> network);
        clickRow(classify.getView().findViewById(R.id.rv_goods_content), 0);
        network.triggerActions();                      // the merchant's check: the quick order opens
        idle();
        FuCaiGoodsFragment quick = (FuCaiGoodsFragment) main.getTopFragment();
        EditText box = quick.getView().findViewById(R.id.et_search_goods);
        box.setText("BV");
        // The search is fired through the editor action, as the keyboard's search key would,
        // before the classes have answered.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        for (int i = 0; i < 2; i++) {                  // the list opens: its answers come
            network.triggerActions();
            idle();
        }
        GoodsListFragment_copy found = (GoodsListFragment_copy) main.getTopFragment();
        // The found list holds both BV wires of the category, so the search ran without the class
        // list.
        assertEquals(Arrays.asList("BV铜芯电线2.5平方", "BV铜芯电线4平方"),
                texts(found.getView().findViewById(R.id.rv_goods_list), R.id.tv_goods_name));
    }

    @Test
    public void aNextPageThatFailsIsAskedForAgain() {
        JsonObject last = null;
        for (int i = 0; i < 9; i++) {                  // eleven BV wires: a second page of one
            // Nine copies of goods 336, with ids and goodsIds from 9100 up, join the two existing
            // wires: eleven goods, ten on page one and one on page two.
            last = Backend.store().byId("goods", "336").deepCopy();
            last.addProperty("id", 9100 + i);
            last.addProperty("goodsId", 9100 + i);
            Backend.store().coll("goods").add(last);
        }
        last.addProperty("imageList", "wire.jpg");    // the server's slip: the page cannot be read
        login();
        startMain();
        chooseGuangzhou();
        GoodsClassifyFragment classify = openClassifyFromTheTab("辅材", 0);
        clickRow(classify.getView().findViewById(R.id.rv_goods_content), 0);
        View v = main.getTopFragment().getView();
        RecyclerView goods = v.findViewById(R.id.rv_goods_content);
        // The first page stops at ten rows.
        assertEquals(10, count(goods));
        // The first pull meets the unreadable page; eleven rows after the second pull, once the
        // record is mended, show the failed page was asked for again rather than skipped.
        pullUp(v.findViewById(R.id.smart_refresh_layout));
        last.add("imageList", new JsonArray());       // mended on the server
        pullUp(v.findViewById(R.id.smart_refresh_layout));
        assertEquals(11, count(goods));
    }

    /** Scrolls to the end and drags the list up past its footer, as a user asks for more. */
    private static void pullUp(View layout) {
        // The refresh layout's first child is the scrolling page; scrolling it by its content's
        // height puts the list at its end, so the drag reads as asking for more.
        NestedScrollView page = (NestedScrollView) ((ViewGroup) layout).getChildAt(0);
        page.scrollTo(0, page.getChildAt(0).getHeight());
        long t = SystemClock.uptimeMillis();
        // The drag starts 10 px above the bottom and rises 40 px per step over ten steps, 400 px
        // in all, releasing at 110 ms.
        float x = layout.getWidth() / 2f, y = layout.getHeight() - 10;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y - 400, 0));
        // later(3000) lets 3000 ms of scheduled work pass, so the load the pull started has
        // finished when the caller checks.
        later(3000);
    }
}
