/*
 * Walks a goods item's detail screen, reached from the shopping tab's categories or from a search.
 * The left menu button opens a spec sheet that adds to the cart, and the right one opens the same
 * kind of sheet for the order page. The title bar holds collect, share, cart and a more menu. Each
 * test follows the sheet's estimate as specs and quantities change, the toasts that refuse an
 * incomplete choice, and then what reached the backend store or the order page's arguments.
 * Picking a delivery address closes the sheet and opens it again, so tests fetch dialog() afresh
 * afterwards.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.MallCarBean;
import com.garretro.hm.hmyouzhu.model.ShoppingCarEntity;
import com.garretro.hm.hmyouzhu.ui.newbyseven.ShoppingCarDaiTiFragment;
import com.garretro.hm.hmyouzhu.ui.order.OrderSubmitFragment;
import com.garretro.hm.hmyouzhu.ui.kf.KeFuFragment;
import com.garretro.hm.hmyouzhu.ui.person.FeedbackFragment;
import com.garretro.hm.hmyouzhu.ui.person.MsgCenterFragment;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;

import backend.Backend;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** A goods item's detail: price, spec sheet, collect, add to cart, buy. */
public class GoodsDetailTest extends GoodsJobTest {

    /** Home → 广州 → shopping → 地板 → 实木地板 → 橡木地板 → the goods at row. */
    GoodsDetailFragment_ openDetail(int row) {
        // Guangzhou is chosen first so that the address picker, which lists the chosen city's
        // addresses, offers the seed user's address 350 that the cart and order assertions expect.
        login();
        startMain();
        chooseGuangzhou();
        GoodsClassifyFragment classify = openClassifyFromTheTab("地板", 0);
        clickRow(classify.getView().findViewById(R.id.rv_goods_content), 0);
        GoodsListFragment list = top();
        // The tests calling this open row 0, goods 330 (多层实木橡木地板), whose price, stock and city the
        // first test checks.
        clickRow(list.getView().findViewById(R.id.rv_goods_list), row);
        return top();
    }

    @Test
    public void choosesASpecAndQuantityAndAddsThemToTheCartAtAnAddress() {
        GoodsDetailFragment_ detail = openDetail(0);
        View v = detail.getView();
        assertEquals("多层实木橡木地板", text(v, R.id.tv_group_name));
        assertEquals("¥238.00/平方米", text(v, R.id.tv_goods_price));
        assertEquals("（库存800件 广州市）", text(v, R.id.tv_goods_stock));

        click(v, R.id.tv_menu_left);
        View sheet = dialog();
        assertEquals("规格", text(sheet, R.id.tv_spec_first));
        assertEquals("颜色", text(sheet, R.id.tv_spec_second));
        assertEquals("安装方式", text(sheet, R.id.tv_spec_t));
        assertEquals(Arrays.asList("自然色", "灰橡色"), values(sheet, R.id.fl_spec_below));
        // Before any spec is chosen the estimate shows ¥198.00, the same price the buy test later
        // pays for the first spec and first colour (sku 331).
        assertEquals("预估：¥198.00", text(sheet, R.id.tv_total_money));
        click(sheet, R.id.btn_submit);
        assertEquals("请选择商品规格", toast());

        // First spec, second colour, first install method: the estimate rises from ¥198.00 to
        // ¥218.00, the price of that combination.
        pick(sheet, R.id.fl_goods_spec, 0);
        pick(sheet, R.id.fl_spec_below, 1);
        pick(sheet, R.id.fl_spec_t, 0);
        assertEquals("预估：¥218.00", text(sheet, R.id.tv_total_money));
        RecyclerView goods = sheet.findViewById(R.id.rv_goods_list);
        // The add button raises the quantity to 2, so the estimate doubles: 2 × ¥218.00 = ¥436.00.
        row(goods, 0).findViewById(R.id.iv_goods_add).performClick();
        idle();
        assertEquals("预估：¥436.00", text(sheet, R.id.tv_total_money));
        // With the specs and quantity set, the next refusal is for the missing delivery address.
        click(sheet, R.id.btn_submit);
        assertEquals("请选择配送地址", toast());

        click(sheet, R.id.ll_select_address);
        pickAddress();
        // Picking the address closes the sheet and shows a new one, so the old view reference is
        // replaced.
        sheet = dialog();
        assertEquals("广东省广州市天河区", text(sheet, R.id.tv_select_address));
        click(sheet, R.id.btn_submit);
        // The reopened sheet keeps the quantity, since the estimate is still ¥436.00 once the
        // colour is re-picked, but it asks for the spec again until the second colour is picked
        // once more.
        assertEquals("请选择商品规格", toast());
        pick(sheet, R.id.fl_spec_below, 1);
        assertEquals("预估：¥436.00", text(sheet, R.id.tv_total_money));
        click(sheet, R.id.btn_submit);
        // The cart store now holds one entry for address 350, with sku 332 (the second colour's
        // sku) at quantity 2.
        List<JsonObject> cart = Backend.store().coll("cart");
        assertEquals(1, cart.size());
        JsonObject line = cart.get(0).getAsJsonArray("mallCar2EntityList").get(0).getAsJsonObject();
        assertEquals(332, line.get("skuId").getAsInt());
        assertEquals(2, line.get("buyNum").getAsInt());
        assertEquals(350, cart.get(0).get("addressId").getAsInt());

        // The detail's own view stays under the closed sheet, so its title cart icon still works
        // and opens the cart page with page_type 1.
        click(v, R.id.iv_title_car);
        ShoppingCarDaiTiFragment cartPage = top();
        assertEquals(1, cartPage.getArguments().getInt("page_type"));
    }

    @Test
    public void buysTheChosenSpecOnTheOrderPage() {
        GoodsDetailFragment_ detail = openDetail(0);
        // The right menu button opens the buy sheet, whose submit button reads the ¥100.00
        // deposit.
        click(detail.getView(), R.id.tv_menu_right);
        View sheet = dialog();
        assertEquals("支付定金¥100.00", text(sheet, R.id.btn_submit));
        pick(sheet, R.id.fl_goods_spec, 0);
        pick(sheet, R.id.fl_spec_below, 0);
        click(sheet, R.id.ll_select_address);
        pickAddress();
        sheet = dialog();
        // As in the cart flow, the colour pick has to be made again after the sheet reopens from
        // the address picker.
        pick(sheet, R.id.fl_spec_below, 0);
        click(sheet, R.id.btn_submit);
        OrderSubmitFragment order = top();
        // Type 2 and the parcelable pay_car_list carry the one chosen line: address 350, sku 331,
        // quantity 1, priced ¥198.00.
        assertEquals(2, order.getArguments().getInt("type"));
        ArrayList<ShoppingCarEntity> carts = order.getArguments().getParcelableArrayList("pay_car_list");
        MallCarBean car = carts.get(0).getMallCarList().get(0);
        assertEquals(350, car.getAddressId());
        assertEquals(331, car.getGoodsList().get(0).getSkuId());
        assertEquals(1, car.getGoodsList().get(0).getBuyNum(), 0);
        assertEquals(198.0, car.getPrice(), 0);
    }

    @Test
    public void buysTheSecondSpecUnderItsOwnNameAfterPickingTheAddress() {
        // 橡木实木地板 is opened from a search, and only its second spec is picked before the address.
        clickRow(searchInGuangzhou("橡木实木地板").getView().findViewById(R.id.rv_goods_list), 0);
        GoodsDetailFragment_ detail = top();
        click(detail.getView(), R.id.tv_menu_right);
        pick(dialog(), R.id.fl_goods_spec, 1);
        // Picking the address closes the sheet; it opens again with the spec kept.
        click(dialog(), R.id.ll_select_address);
        pickAddress();
        click(dialog(), R.id.btn_submit);
        OrderSubmitFragment order = top();
        ArrayList<ShoppingCarEntity> carts = order.getArguments().getParcelableArrayList("pay_car_list");
        MallCarBean.CarGoodsBean goods = carts.get(0).getMallCarList().get(0).getGoodsList().get(0);
        // The second spec is sku 32, and the order line carries that spec's own name.
        assertEquals(32, goods.getSkuId());
        assertEquals("910*125*18mm 胡桃色", goods.getSkuName());
    }

    @Test
    public void collectsShowsParamsServiceAndShareAndOpensRecommendAndTheMenu() {
        GoodsDetailFragment_ detail = openDetail(0);
        View v = detail.getView();
        // Collecting stores a record for goods 330 under user 1; the dark collect icon then
        // removes it, leaving the store empty.
        click(v, R.id.iv_title_collect);
        assertEquals("添加收藏成功!", toast());
        JsonObject collect = Backend.store().coll("collects").get(0);
        assertEquals(330, collect.get("goodsId").getAsInt());
        assertEquals(1, collect.get("userId").getAsInt());
        click(v, R.id.iv_collect_dark);
        assertEquals("取消收藏成功!", toast());
        assertEquals(0, Backend.store().coll("collects").size());

        // The parameter, service and share dialogs are each closed by their own button before the
        // next one is opened; the parameter sheet lists the single row 材质 = 橡木.
        click(v, R.id.goods_detail_cv_param);
        RecyclerView params = dialog().findViewById(R.id.rv_goods_params_detail);
        assertEquals(Arrays.asList("材质"), texts(params, R.id.tv_parameter_name));
        assertEquals(Arrays.asList("橡木"), texts(params, R.id.tv_parameter_value));
        click(dialog(), R.id.iv_goods_param_close);
        click(v, R.id.goods_detail_cv_srv_des);
        assertEquals("含安装", text(dialog(), R.id.tv_service_explain).trim());
        click(dialog(), R.id.iv_explain_close);
        click(v, R.id.iv_title_share);
        click(dialog(), R.id.tv_dialog_cancel);

        // The recommendation list holds two goods; its second row opens another detail for goods
        // 333, which is popped to return to this one.
        RecyclerView recommend = v.findViewById(R.id.rv_goods_recommend);
        assertEquals(2, recommend.getAdapter().getItemCount());
        clickRow(recommend, 1);
        GoodsDetailFragment_ other = top();
        assertEquals(333, other.getArguments().getInt("goods_id"));
        assertEquals("仿古橡木地板", text(other.getView(), R.id.tv_group_name));
        other.pop();
        idle();

        // The more menu is a popup window whose content view is fetched once and reused for the
        // next two taps, with the clock moved on 2000 ms after each page is popped and before the
        // menu is tapped again.
        click(v, R.id.iv_title_more);
        View menu = org.robolectric.Shadows.shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        click(menu, R.id.tv_msg_center);
        assertEquals(MsgCenterFragment.class, main.getTopFragment().getClass());
        main.getTopFragment().pop();
        later(2000);
        click(v, R.id.iv_title_more);
        click(menu, R.id.tv_user_feedback);
        assertEquals(FeedbackFragment.class, main.getTopFragment().getClass());
        main.getTopFragment().pop();
        later(2000);
        click(v, R.id.iv_title_more);
        click(menu, R.id.tv_customer_service);
        // Customer service is not pushed as a fragment: it starts an activity whose component
        // class name is KeFuFragment's.
        assertEquals(KeFuFragment.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sharingToAlipayAGoodsWhosePictureIsGoneKeepsTheAppRunning() throws Exception {
        // Goods 330's thumbnail is repointed, before the detail loads, to a gone.png path on the
        // server the app talks to; the server address is hm.baseUrl with /hmAPI/ removed.
        String server = System.getProperty("hm.baseUrl").replace("/hmAPI/", "");
        Backend.store().byId("goods", "330").addProperty("thumbnail", server + "/files/gone.png");
        GoodsDetailFragment_ detail = openDetail(0);
        // The share picture is loaded on a background thread, as Glide requires.
        ExecutorService io = Executors.newSingleThreadExecutor();
        // Work the app schedules on the io scheduler runs on this single thread, which the loop
        // below waits for.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(io));
        click(detail.getView(), R.id.iv_title_share);
        click(dialog(), R.id.ll_share_zfb);
        io.shutdown();
        // Waits up to 200 × 25 ms = 5 s for the io thread to finish, idling the main looper each
        // time so that results posted back from the io thread are run; shutdown still lets queued
        // work complete.
        for (int i = 0; i < 200 && !io.isTerminated(); i++) {
            Thread.sleep(25);
            idle();
        }
        idle();
        // Passing means the detail is still on top after the failed picture load.
        assertEquals(detail, main.getTopFragment());
    }

    @Test
    public void aSetMealSumsItsGoodsForTheChosenQuantitiesAndGoesToTheCart() {
        // 仿古砖 is sold as a set meal: its sheet offers two groups, and the first group lists both
        // 仿古砖 and 通体大理石瓷砖.
        clickRow(searchInGuangzhou("仿古砖").getView().findViewById(R.id.rv_goods_list), 0);
        GoodsDetailFragment_ detail = top();

        click(detail.getView(), R.id.tv_menu_left);
        View sheet = dialog();
        assertEquals(Arrays.asList("客厅铺砖套餐", "卫浴铺砖套餐"), values(sheet, R.id.rv_group_style));
        RecyclerView goods = sheet.findViewById(R.id.rv_goods_list);
        assertEquals(Arrays.asList("仿古砖", "通体大理石瓷砖"), texts(goods, R.id.tv_goods_name));
        assertEquals("预估：¥103.0", text(sheet, R.id.tv_total_money));
        // Adding one more of the second goods moves ¥103.0 to ¥148.0, so that goods costs ¥45.0,
        // which leaves ¥58.0 for 仿古砖.
        row(goods, 1).findViewById(R.id.iv_goods_add).performClick();
        idle();
        assertEquals("预估：¥148.0", text(sheet, R.id.tv_total_money));
        // The second group holds only 仿古砖, estimated at its ¥58.0; going back to the first group
        // restores ¥148.0, so each group keeps its own quantities.
        pick(sheet, R.id.rv_group_style, 1);
        assertEquals(Arrays.asList("仿古砖"), texts(goods, R.id.tv_goods_name));
        assertEquals("预估：¥58.0", text(sheet, R.id.tv_total_money));
        pick(sheet, R.id.rv_group_style, 0);
        assertEquals("预估：¥148.0", text(sheet, R.id.tv_total_money));

        click(sheet, R.id.ll_select_address);
        pickAddress();
        click(dialog(), R.id.btn_submit);
        // The cart entry has type 3 for group 366, with skus 346 and 36 at quantities 1 and 2, in
        // list order.
        JsonObject car = Backend.store().coll("cart").get(0);
        assertEquals(366, car.get("groupId").getAsInt());
        assertEquals(3, car.get("type").getAsInt());
        List<Integer> skus = new ArrayList<>();
        List<Integer> nums = new ArrayList<>();
        for (com.google.gson.JsonElement l : car.getAsJsonArray("mallCar2EntityList")) {
            skus.add(l.getAsJsonObject().get("skuId").getAsInt());
            nums.add(l.getAsJsonObject().get("buyNum").getAsInt());
        }
        assertEquals(Arrays.asList(346, 36), skus);
        assertEquals(Arrays.asList(1, 2), nums);
    }
}
