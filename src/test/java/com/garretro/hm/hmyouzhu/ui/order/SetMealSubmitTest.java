/*
 * Robolectric tests for the set-meal order submit page, OrderSubmitFragment_copy, driven against
 * the in-process Backend store. Each test fills the static selection
 * ShoppingCarPopupWindow_copy.selectedBeans and AppConfig.localGoods before it pushes the page. It
 * then opens the page with a Bundle and works its views through the JobTest helpers. line() builds
 * one room's line from a seeded sku, and setMealOf() does the login and the shared setup for the
 * two shorter tests. The tests cover the total, the address and freight, and wallet payment, a
 * minus tap on a cleared quantity, and that a closed page no longer reacts to quantity taps.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.model.goods.AreaGoodsDOList;
import com.garretro.hm.hmyouzhu.model.local.LocalGoodsInfo;
import com.garretro.hm.hmyouzhu.model.goods.GoodsNewEntity;
import com.garretro.hm.hmyouzhu.model.goods.GoodsSkuEntity;
import com.garretro.hm.hmyouzhu.ui.pay.OrderPayFragment;
import com.garretro.hm.hmyouzhu.widget.ShoppingBean;
import com.garretro.hm.hmyouzhu.widget.ShoppingCarPopupWindow_copy;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util3.AppConfig;
import backend.Backend;

/** The order submit, its set-meal variant (OrderSubmitFragment_copy, from the goods detail's set-meal popup). */
public class SetMealSubmitTest extends JobTest {

    @Before
    public void freshTaps() throws Exception {
        // forgetTaps runs before each test, and the first test calls it again before its pay tap,
        // so tap state is reset between separate tap sequences.
        forgetTaps();
    }

    /** One room's line of the set meal, as the popup keeps it. */
    static AreaGoodsDOList line(String room, int skuId, int num) {
        // skuOf scans the seeded goods for this sku id and throws an AssertionError if none
        // matches, so an unknown id fails the test here and not inside the page.
        JsonObject s = com.garretro.hm.hmyouzhu.ui.pay.OrderPayTest.skuOf(skuId);
        GoodsSkuEntity sku = new GoodsSkuEntity();
        sku.setSkuId(skuId);
        sku.setSkuName(s.get("skuName").getAsString());
        // Name, price and points come from the stored sku, so the totals the page works out agree
        // with what the backend charges.
        sku.setPrice(s.get("price").getAsDouble());
        sku.setPoint(s.get("point").getAsInt());
        List<GoodsSkuEntity> skus = new ArrayList<>();
        skus.add(sku);
        GoodsNewEntity goods = new GoodsNewEntity();
        // Every line gets the same goods name whatever sku it holds, and the goods price is set
        // equal to the sku price.
        goods.setName("瓷砖背胶");
        goods.setPrice(s.get("price").getAsDouble());
        goods.setMallGoodsSkuEntities(skus);
        AreaGoodsDOList a = new AreaGoodsDOList();
        a.setMallGoodsNewEntity(goods);
        a.setNum(num);
        a.setAreaName(room);
        // Marked selected, as the popup keeps the lines it has chosen.
        a.setSelected(true);
        return a;
    }

    @Test
    public void anAddressIsPickedFreightAddedAndTheSetMealOrderPaid() throws Exception {
        login(com.garretro.hm.hmyouzhu.ui.pay.OrderPayTest.OWNER, PASSWORD);
        startMain();
        // The city the user picked on the home page (as the city picker posts it).
        cityPicked(440100, "广州市");
        // What the set-meal popup keeps selected, and the arguments GoodsBuyCallback opens the page with.
        ShoppingBean room = new ShoppingBean();
        room.setAreaName("客厅");
        room.setAgencyId(12);
        room.setProcess(5);
        room.setpCategoryId(23);
        List<AreaGoodsDOList> lines = new ArrayList<>();
        lines.add(line("客厅", 421, 6));
        lines.add(line("卫生间", 422, 3));
        room.setAreaGoodsDOListList(lines);
        // selectedBeans is static, so it is cleared first; otherwise rooms added by an earlier
        // test in the same JVM would be carried into this order.
        ShoppingCarPopupWindow_copy.selectedBeans.clear();
        ShoppingCarPopupWindow_copy.selectedBeans.add(room);
        JsonObject goods = Backend.store().byId("goods", "420");
        LocalGoodsInfo info = new LocalGoodsInfo();
        info.goodsImage = goods.getAsJsonArray("imageList").get(0).getAsString();
        info.groupName = goods.get("name").getAsString();
        info.goodsName = goods.get("skuName").getAsString();
        // AppConfig.localGoods is a static as well, filled from goods 420's first image and names,
        // as the goods detail keeps them.
        AppConfig.localGoods = info;
        Bundle bundle = new Bundle();
        bundle.putInt("id", 420);
        bundle.putString("name", "5kg");
        bundle.putString("earnestMoney", "0");
        bundle.putInt("process", 5);
        OrderSubmitFragment_copy submit = new OrderSubmitFragment_copy();
        submit.setArguments(bundle);
        push(new StartBrotherEvent(submit));
        View page = submit.getView();
        // The estimate is the sum of the lines: 6 × 35 for sku 421 plus 3 × 48 for sku 422 gives
        // 210 + 144 = 354, with no freight yet.
        assertEquals("预估：354.00", text(page, R.id.tv_total_money));

        click(page, R.id.tv_to_pay);
        // Paying before an address is picked is refused with a toast, and no order is stored.
        assertEquals("请选择地址", toast());

        click(page, R.id.ll_address);
        pickAddress();
        assertEquals("广东省广州市越秀区中山四路20号1201", text(page, R.id.tv_user_address));
        assertEquals("运费：¥30.0", text(page, R.id.tv_yf));
        // Once the address is known, the freight is added: 354 + 30 = 384.
        assertEquals("384.00", text(page, R.id.tv_pay_money));

        forgetTaps();
        click(page, R.id.tv_to_pay);
        OrderPayFragment pay = (OrderPayFragment) main.getTopFragment();
        assertEquals("全额支付¥384.00", text(pay.getView(), R.id.btn_submit_pay));
        click(pay.getView(), R.id.btn_submit_pay);
        keyIn("123456");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("支付成功", toast());
        // The order this test placed: the newest stored (the seed holds orders too).
        JsonObject order = Backend.store().coll("orders").get(Backend.store().coll("orders").size() - 1);
        assertEquals(2, order.getAsJsonArray("list").size());
        // The install areas are the two lines' room names, joined with a comma in line order.
        assertEquals("客厅,卫生间", order.get("instalAreas").getAsString());
        assertEquals(384.0, order.get("payAmount").getAsDouble(), 0);
        // User 410 is the owner (13800000410), whose seeded wallet holds 5000, so the wallet is
        // down by exactly the 384 paid.
        assertEquals(5000.0 - 384, Backend.store().byId("users", "410").get("money").getAsDouble(), 0);
        assertTrue(main.getTopFragment() instanceof OrderActionFragment);
    }

    @Test
    public void minusOnAClearedQuantityLeavesOne() {
        List<AreaGoodsDOList> lines = new ArrayList<>();
        lines.add(line("客厅", 421, 6));
        // line() leaves the stock unset, so this test gives the goods a stock of 100 before the
        // page shows it.
        lines.get(0).getMallGoodsNewEntity().setStock(100);
        Bundle bundle = setMealOf(lines);
        bundle.putInt("id", 420);
        OrderSubmitFragment_copy submit = new OrderSubmitFragment_copy();
        submit.setArguments(bundle);
        push(new StartBrotherEvent(submit));
        View line = all(submit.getView(), R.id.rv_goods_group).get(0);
        // The quantity field is emptied before the minus tap, and the line's num is expected to
        // come back as 1.
        type(line, R.id.et_buy_amount, "");
        tap(line, R.id.iv_goods_minus);
        assertEquals(1, lines.get(0).getNum());
    }

    @Test
    public void aClosedPageTakesNoQuantityChangeOfTheNextOne() {
        List<AreaGoodsDOList> lines = new ArrayList<>();
        lines.add(line("客厅", 421, 6));
        Bundle bundle = setMealOf(lines);
        OrderSubmitFragment_copy closed = new OrderSubmitFragment_copy();
        // The first page gets a copy of the bundle, so the two pages do not share one arguments
        // object.
        closed.setArguments(new Bundle(bundle));
        push(new StartBrotherEvent(closed));
        // A tap on the title's left layout closes this first page before the second is pushed.
        tap(closed.getView(), R.id.renvafen_left_layout);
        OrderSubmitFragment_copy submit = new OrderSubmitFragment_copy();
        submit.setArguments(bundle);
        push(new StartBrotherEvent(submit));
        // The closed page, were it still on the bus, would take this into its unbound views (the
        // bus only logs what a subscriber throws).
        tap(all(submit.getView(), R.id.rv_goods_group).get(0), R.id.iv_goods_add);
        // One plus tap on the open page takes the shared line from 6 to 7.
        assertEquals(7, lines.get(0).getNum());
        // Nothing under the EventBus tag may begin with "Could not dispatch", which is how a
        // subscriber's exception would show.
        assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(l -> l.msg.startsWith("Could not dispatch")));
    }

    /** Logs the owner in and selects one room of these lines; the bundle opens the set-meal page. */
    private Bundle setMealOf(List<AreaGoodsDOList> lines) {
        // The owner is logged in and the main activity started here, so a test calling this needs
        // no login of its own.
        login(com.garretro.hm.hmyouzhu.ui.pay.OrderPayTest.OWNER, PASSWORD);
        startMain();
        ShoppingBean room = new ShoppingBean();
        room.setAgencyId(12);
        room.setProcess(5);
        room.setAreaGoodsDOListList(lines);
        ShoppingCarPopupWindow_copy.selectedBeans.clear();
        ShoppingCarPopupWindow_copy.selectedBeans.add(room);
        // An empty LocalGoodsInfo, because these tests check quantities and not the goods' image
        // or names.
        AppConfig.localGoods = new LocalGoodsInfo();
        Bundle bundle = new Bundle();
        bundle.putString("earnestMoney", "0");
        bundle.putInt("process", 5);
        // The bundle holds no "id"; a caller that needs one adds it, as the minus test does with
        // 420.
        return bundle;
    }
}
