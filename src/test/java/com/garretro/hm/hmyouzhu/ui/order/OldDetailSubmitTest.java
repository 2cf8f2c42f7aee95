/*
 * Places and pays an order through OrderSubmitFragment2 as the seeded owner. The test builds that
 * screen's arguments by hand. It makes one MallCarBean group for goods 420 with two sku lines
 * priced from the seeded skus, wrapped in a ShoppingCarEntity list. It also sets AppConfig's
 * shared local goods info and clears the default address. It then checks that paying needs an
 * address, that picking one adds freight, and that the wallet payment stores the order and lowers
 * the owner's balance.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.MallCarBean;
import com.garretro.hm.hmyouzhu.model.ShoppingCarEntity;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.model.local.LocalGoodsInfo;
import com.garretro.hm.hmyouzhu.ui.pay.OrderPayFragment;
import com.garretro.hm.hmyouzhu.ui.pay.OrderPayTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.util3.AppConfig;
import backend.Backend;

/** The order submit, its older variant (OrderSubmitFragment2, from the older goods detail's spec dialog). */
public class OldDetailSubmitTest extends JobTest {

    @Test
    public void anAddressIsPickedFreightAddedAndTheOrderPaid() {
        login(OrderPayTest.OWNER, PASSWORD);
        startMain();
        cityPicked(440100, "广州市");
        // As GoodsDetailFragment's dialog confirms a buy-now (buyMode 2) of one goods, two skus.
        JsonObject goods = Backend.store().byId("goods", "420");
        MallCarBean bean = new MallCarBean();
        bean.setGroupId(0);
        bean.setGroupName("");
        bean.setPlace("客厅");
        bean.setType(1);
        bean.setAgencyId(12);
        bean.setpCategoryId(23);
        bean.setProcess(5);
        ArrayList<MallCarBean.CarGoodsBean> lines = new ArrayList<>();
        // Each pair is a sku id and a quantity: five of 421 and two of 422.
        int[][] skus = {{421, 5}, {422, 2}};
        for (int[] sku : skus) {
            JsonObject s = OrderPayTest.skuOf(sku[0]);
            MallCarBean.CarGoodsBean line = new MallCarBean.CarGoodsBean();
            line.setBuyNum(sku[1]);
            line.setGoodsId(420);
            line.setGoodsName(goods.get("name").getAsString());
            line.setOldPrice(s.get("oldPrice").getAsDouble());
            line.setPrice(s.get("price").getAsDouble());
            line.setSkuId(sku[0]);
            line.setSkuName(s.get("skuName").getAsString());
            line.setPoint(s.get("point").getAsDouble());
            line.setUnit(goods.get("unit").getAsString());
            lines.add(line);
            // The group price builds up as a running sum of quantity times unit price over both
            // lines.
            bean.setPrice(bean.getPrice() + sku[1] * s.get("price").getAsDouble());
        }
        bean.setGoodsList(lines);
        ArrayList<MallCarBean> beans = new ArrayList<>();
        beans.add(bean);
        ShoppingCarEntity entry = new ShoppingCarEntity();
        entry.setMallCarList(beans);
        ArrayList<ShoppingCarEntity> list = new ArrayList<>();
        list.add(entry);
        LocalGoodsInfo info = new LocalGoodsInfo();
        info.goodsImage = goods.get("image").getAsString();
        info.groupName = goods.get("name").getAsString();
        info.goodsName = goods.get("name").getAsString();
        // AppConfig.localGoods and defaultAddress are static, so they are set before the screen is
        // built. With the default address null, the address slot starts with its prompt.
        AppConfig.localGoods = info;
        AppConfig.defaultAddress = null;
        Bundle bundle = new Bundle();
        // Type 2 matches the buyMode 2 above. The sku id array is empty and sku_all_ids is null,
        // while the goods travel in pay_car_list.
        bundle.putInt("type", 2);
        bundle.putIntArray("skuid", new int[0]);
        bundle.putString("sku_all_ids", null);
        bundle.putParcelableArrayList("pay_car_list", list);
        OrderSubmitFragment2 submit = new OrderSubmitFragment2();
        submit.setArguments(bundle);
        push(new StartBrotherEvent(submit));
        View page = submit.getView();
        assertEquals("支付金额：¥271.0", text(page, R.id.tv_pay_money));
        assertEquals("请选择配送地址", allTexts(page, R.id.tv_user_address).get(0));
        click(page, R.id.tv_to_pay);
        assertEquals("请选择配送地址", toast());

        all(page, R.id.ll_address).get(0).performClick();
        idle();
        pickAddress();
        assertEquals("广东省广州市越秀区中山四路20号1201", allTexts(page, R.id.tv_user_address).get(0));
        // Picking the address raises the amount from 271.0 to 301.0, which adds 30.
        assertEquals("支付金额：¥301.0", text(page, R.id.tv_pay_money));

        click(page, R.id.tv_to_pay);
        OrderPayFragment pay = (OrderPayFragment) main.getTopFragment();
        assertEquals("全额支付¥301.00", text(pay.getView(), R.id.btn_submit_pay));
        click(pay.getView(), R.id.btn_submit_pay);
        // keyIn enters the payment password. The main looper is then advanced by one second, so
        // the success toast and the move to the result screen have happened before the checks.
        keyIn("123456");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("支付成功", toast());
        assertTrue(main.getTopFragment() instanceof OrderActionFragment);
        // The order this test placed: the newest stored (the seed holds orders too).
        JsonObject order = Backend.store().coll("orders").get(Backend.store().coll("orders").size() - 1);
        assertEquals(2, order.getAsJsonArray("list").size());
        assertEquals(301.0, order.get("payAmount").getAsDouble(), 0);
        // The owner's wallet of 5000 loses exactly the 301.0, added amount included.
        assertEquals(5000.0 - 301, Backend.store().byId("users", "410").get("money").getAsDouble(), 0);
    }
}
