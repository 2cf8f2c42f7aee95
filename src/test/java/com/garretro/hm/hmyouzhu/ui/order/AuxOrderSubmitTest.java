/*
 * Tests the aux-material (辅材) submit page, OrderSubmitFragment_fucai, from checkout to a paid
 * order. checkOut() fills FuCaiGoodsFragment's static selection, count and total the way the
 * classify page does, and builds the one-entry cart bundle. @Before must therefore clear
 * selectedGoodsMap, or goods picked in an earlier test would join the next order. The test then
 * takes the page's steps in the order it enforces: address, JianZa add-on, coupon, the
 * carry-upstairs question and the password payment. It checks each total, then the stored order
 * and the balance.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.GoodsListEntity;
import com.garretro.hm.hmyouzhu.model.MallCarBean;
import com.garretro.hm.hmyouzhu.model.ShoppingCarEntity;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.ui.newbyeight.FuCaiGoodsFragment;
import com.garretro.hm.hmyouzhu.ui.pay.OrderPayFragment;
import com.garretro.hm.hmyouzhu.ui.pay.OrderPayTest;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.net.ApiClient;
import backend.Backend;

/** The aux-material order (辅材), from the classify page's checkout, with the JianZa add-on. */
public class AuxOrderSubmitTest extends JobTest {

    @Before
    public void freshState() throws Exception {
        forgetTaps();
        FuCaiGoodsFragment.selectedGoodsMap.clear();
    }

    /** The classify page's checkout (btnJieSuan) of the goods picked on it, with these quantities. */
    OrderSubmitFragment_fucai checkOut(int... goodsAndNum) {
        // Fetches the goods through the API service, so their prices and SKUs are the backend's
        // own.
        List<GoodsListEntity> shown = ApiClient.getApiService().listMallGoods("24", 1, 10, "440100", null, null)
                .blockingFirst().getData().getList();
        double total = 0;
        int count = 0;
        // goodsAndNum is read in pairs, goods id then quantity. An id missing from the fetched
        // page adds nothing, and an odd count throws on the missing quantity.
        for (int i = 0; i < goodsAndNum.length; i += 2) {
            for (GoodsListEntity g : shown) {
                if (g.getGoodsId() == goodsAndNum[i]) {
                    g.setNum(goodsAndNum[i + 1]);
                    FuCaiGoodsFragment.selectedGoodsMap.put(g.getGoodsId(), g);
                    // The total is price times quantity, summed over the picks. For checkOut(35,
                    // 10, 420, 4) it comes to the ¥590.00 the page shows.
                    total += g.getPrice() * g.getNum();
                    count += g.getNum();
                }
            }
        }
        FuCaiGoodsFragment.pointCount = count;
        FuCaiGoodsFragment.totalMoney = (float) total;
        // As GoodsClassifyFragment builds the order (one entry, one group of the picked goods).
        List<ShoppingCarEntity> entries = new ArrayList<>();
        ShoppingCarEntity bean = new ShoppingCarEntity();
        ArrayList<MallCarBean> groups = new ArrayList<>();
        MallCarBean group = new MallCarBean();
        StringBuilder skuIds = new StringBuilder();
        ArrayList<MallCarBean.CarGoodsBean> lines = new ArrayList<>();
        // Each picked goods becomes one line of the single group. The entry's agency and category
        // are set from each goods in turn, so the values kept are those of the last one iterated.
        for (Integer key : FuCaiGoodsFragment.selectedGoodsMap.keySet()) {
            GoodsListEntity goodsEntity = FuCaiGoodsFragment.selectedGoodsMap.get(key);
            MallCarBean.CarGoodsBean line = new MallCarBean.CarGoodsBean();
            line.setBuyNum(goodsEntity.num);
            line.setGoodsId(goodsEntity.getGoodsId());
            line.setGoodsImage(goodsEntity.getThumbnail());
            line.setGoodsName(goodsEntity.getName());
            line.setOldPrice(goodsEntity.getOldPrice());
            line.setPrice(goodsEntity.getPrice());
            line.setUnit(goodsEntity.getUnit() + "");
            bean.setAgencyId(goodsEntity.getAgencyId());
            bean.setCouponId(goodsEntity.getpCategoryId());
            bean.setpCategoryId(goodsEntity.getpCategoryId());
            // Each line uses the goods' first SKU only.
            line.setSkuId(goodsEntity.mallGoodsSkuEntities.get(0).skuId);
            line.setSkuName(goodsEntity.mallGoodsSkuEntities.get(0).skuName);
            line.setPoint(goodsEntity.mallGoodsSkuEntities.get(0).point);
            lines.add(line);
            group.setPrice(FuCaiGoodsFragment.totalMoney);
            // The SKU ids are joined with commas and no leading comma, for example "a,b".
            skuIds.append(skuIds.length() == 0 ? "" : ",").append(line.getSkuId());
        }
        group.setGoodsList(lines);
        groups.add(group);
        bean.setMallCarList(groups);
        entries.add(bean);
        Bundle bundle = new Bundle();
        // The page reads these arguments: order type 3, the 辅材 flag, parent 23, the SKU list and
        // the cart entries.
        bundle.putInt("type", 3);
        bundle.putBoolean("isFuCai", true);
        bundle.putInt("parentId", 23);
        bundle.putString("sku_all_ids", skuIds.toString());
        bundle.putParcelableArrayList("pay_car_list", (ArrayList<ShoppingCarEntity>) entries);
        OrderSubmitFragment_fucai page = new OrderSubmitFragment_fucai();
        page.setArguments(bundle);
        // Pushed through a StartBrotherEvent, and the pushed page is returned.
        return push(new StartBrotherEvent(page));
    }

    @Test
    public void anAddressTheJianZaAddOnACouponAndCarryingUpstairsGoIntoThePaidOrder() throws Exception {
        login(OrderPayTest.OWNER, PASSWORD);
        startMain();
        // The city the user picked on the home page, as the city picker posts it.
        cityPicked(440100, "广州市");

        // Goods 35 ×10 and goods 420 ×4 come to 590.
        OrderSubmitFragment_fucai submit = checkOut(35, 10, 420, 4);
        View page = submit.getView();
        assertEquals("合计：¥590.00", text(page, R.id.tv_pay_money));
        assertEquals("顺带建渣", allTexts(page, R.id.title).get(0));
        click(page, R.id.tv_to_pay);
        // Paying before an address is chosen is refused with a toast.
        assertEquals("请选择配送地址", toast());

        click(page, R.id.ll_address);
        pickAddress();
        // The address adds a delivery fee of 30: 590 + 30 = 620.
        assertEquals("配送费用:¥30.0", allTexts(page, R.id.tv_worker_money).get(0));
        assertEquals("合计：¥620.00", text(page, R.id.tv_pay_money));

        RecyclerView jianZa = page.findViewById(R.id.rv_goods_jianzha);
        // Taking the first JianZa add-on adds 60: 620 → 680.
        jianZa.getChildAt(0).performClick();
        idle();
        assertEquals("合计：¥680.00", text(page, R.id.tv_pay_money));

        // The only coupon offered, 满300减30, takes 30 off: 680 → 650.
        all(page, R.id.ll_select_coupon).get(0).performClick();
        idle();
        assertEquals(java.util.Arrays.asList("满300减30"), allTexts(main.getTopFragment().getView(), R.id.tv_coupon_name));
        click(main.getTopFragment().getView(), R.id.but_coupon_sure);
        assertEquals("合计：¥650.00", text(page, R.id.tv_pay_money));

        // Taps are cleared again so that the payment steps are checked on their own.
        forgetTaps();
        click(page, R.id.tv_to_pay);
        // Paying now asks whether goods are carried upstairs. Confirming stores goUpstairs as 1.
        assertEquals("请选择是否背楼", text(dialog(), R.id.tv_dialog_title));
        confirm();
        OrderPayFragment pay = (OrderPayFragment) main.getTopFragment();
        assertEquals("全额支付¥650.00", text(pay.getView(), R.id.btn_submit_pay));
        click(pay.getView(), R.id.btn_submit_pay);
        // After the password is keyed in, one second of the main looper's delayed work runs so the
        // payment result and its toast can post.
        keyIn("123456");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("支付成功", toast());
        assertTrue(main.getTopFragment() instanceof OrderActionFragment);
        // The order this test placed: the newest stored (the seed holds orders too).
        JsonObject order = Backend.store().coll("orders").get(Backend.store().coll("orders").size() - 1);
        // The two goods lines and the JianZa line make three, JianZa last.
        assertEquals(3, order.getAsJsonArray("list").size());
        assertEquals("顺带建渣", order.getAsJsonArray("list").get(2).getAsJsonObject().get("goodsName").getAsString());
        assertEquals(1, order.get("goUpstairs").getAsInt());
        assertEquals(30.0, order.get("couponMoney").getAsDouble(), 0);
        assertEquals(650.0, order.get("payAmount").getAsDouble(), 0);
        // The owner's balance of 5000 in the seed drops by the 650 paid.
        assertEquals(5000.0 - 650, Backend.store().byId("users", "410").get("money").getAsDouble(), 0);
    }
}
