/*
 * Robolectric tests for paying orders on OrderPayFragment, for cart orders, deposit orders,
 * buy-now orders, final payments and extra costs. Payment goes through the wallet with the pay
 * password, through WeChat and Alipay, or through the cashier. Static helpers build the pay page
 * the way each caller in the app would (cart checkout, buy-now, final payment, extra cost) and are
 * reused by other test classes. After each wallet payment the main looper is idled for a second so
 * that delayed posts run, and then balances and orders are read back from the Backend store.
 * ownersOrders, balance and newestOrder read state, and skuOf looks up seeded prices so the goods
 * built here match the backend.
 */
package com.garretro.hm.hmyouzhu.ui.pay;

import static com.garretro.hm.hmyouzhu.ui.home.CartTabTest.addToCart;
import static com.garretro.hm.hmyouzhu.ui.home.CartTabTest.openCartTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.MallCarBean;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;
import com.garretro.hm.hmyouzhu.model.ShoppingCarEntity;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.model.local.LocalGoodsInfo;
import com.garretro.hm.hmyouzhu.ui.MainActivity;
import com.garretro.hm.hmyouzhu.ui.home.ShoppingCarFragment_copy;
import com.garretro.hm.hmyouzhu.ui.order.OrderSubmitFragment;
import com.garretro.hm.hmyouzhu.ui.order.OrderActionFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;


import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.net.ApiClient;
import app.util3.AppConfig;
import app.util3.UserDataHelper;
import backend.Backend;

/** Paying an order, by channel and order type. */
public class OrderPayTest extends JobTest {
    /**
     * The owner's login phone; the owner's records are user id 410, whose seeded wallet holds 5000
     * and whose pay password is 123456.
     */
    public static final String OWNER = "13800000410";

    /** The orders of the owner, in the order stored (the seed holds none of theirs). */
    static List<JsonObject> ownersOrders() {
        // Filters the stored orders on userid 410 and keeps store order, so index 0 is the first
        // order the owner placed in the test.
        return Backend.store().coll("orders").stream().filter(o -> o.get("userid").getAsInt() == 410)
                .collect(Collectors.toList());
    }

    static double balance(String userId) {
        // Reads the current wallet balance of a stored user; it throws if the user or its money
        // field is missing.
        return Backend.store().byId("users", userId).get("money").getAsDouble();
    }

    /** The cart's whole selection checked out to the pay page. */
    public static OrderPayFragment checkOutTheCart(MainActivity main) {
        // Goes from the cart tab through select-all and submit to the confirm dialog, then to the
        // submit page's pay button, and returns whatever fragment is then on top, cast to the pay
        // page.
        ShoppingCarFragment_copy cart = openCartTab(main);
        click(cart.getView(), R.id.tv_select_all);
        click(cart.getView(), R.id.tv_order_submit);
        confirm();
        click(main.getTopFragment().getView(), R.id.tv_to_pay);
        return (OrderPayFragment) main.getTopFragment();
    }

    @Test
    public void theWalletPaysTheCartOrderWithThePayPasswordAndRefusesAWrongOne() {
        login(OWNER, PASSWORD);
        addToCart(411, "36", "10");
        addToCart(411, "421,422", "4,2");
        startMain();
        OrderPayFragment pay = checkOutTheCart(main);
        View page = pay.getView();
        // Tiles 450 and adhesive 4 × 35 + 2 × 48 = 236 with its freight of 30.
        assertEquals("全额支付¥716.00", text(page, R.id.btn_submit_pay));
        assertTrue(page.findViewById(R.id.ll_pay_wallet).isSelected());

        click(page, R.id.btn_submit_pay);
        // A wrong password changes nothing: the balance stays 5000, no order is stored and both
        // cart entries remain.
        keyIn("654321");
        assertEquals("支付密码错误", toast());
        assertEquals(5000.0, balance("410"), 0);
        assertTrue(ownersOrders().isEmpty());
        assertEquals(2, Backend.store().coll("cart").size());

        click(page, R.id.btn_submit_pay);
        keyIn("123456");
        // Idles the main looper for one second so that delayed work posted after payment, such as
        // moving to the next page, runs before the checks.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // 5000 − 716 = 4284.
        assertEquals(4284.0, balance("410"), 0);
        JsonObject order = ownersOrders().get(0);
        assertEquals(716.0, order.get("payAmount").getAsDouble(), 0);
        // Paid in full (no deposit goods): paid, to be delivered.
        assertEquals(3, order.get("status").getAsInt());
        assertTrue(Backend.store().coll("cart").isEmpty());
        assertEquals("支付成功", toast());
        assertTrue(main.getTopFragment() instanceof OrderActionFragment);
    }

    @Test
    public void aDepositOrderPaysItsDepositFirstAndTheRestAtTheFinalPayment() {
        login(OWNER, PASSWORD);
        addToCart(411, "356", "2");   // the wardrobe (process 1): 2 × 1999, its deposit 500
        startMain();
        OrderPayFragment pay = checkOutTheCart(main);
        // Only the deposit is charged at checkout: the wardrobe's deposit of 500, not the 3998 for
        // two.
        assertEquals("全额支付¥500.00", text(pay.getView(), R.id.btn_submit_pay));
        click(pay.getView(), R.id.btn_submit_pay);
        keyIn("123456");
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(4500.0, balance("410"), 0);
        JsonObject order = ownersOrders().get(0);
        // The order's money is the whole price, 2 × 1999 = 3998, while payDeposit holds the 500
        // already paid.
        assertEquals(3998.0, order.get("money").getAsDouble(), 0);
        assertEquals(500.0, order.get("payDeposit").getAsDouble(), 0);
        assertEquals(1, order.get("status").getAsInt());   // to measure

        // Sets the status on the object read from the store; the later asserts on the same object,
        // such as the one on payAmount, depend on it being the stored order.
        order.addProperty("status", 2);   // measured: the final payment is due
        // The rest is 3998 − 500 = 3498, paid from the order as the list returns it.
        pay = payTheRest(newestOrder(), 3998.0 - 500);
        click(pay.getView(), R.id.btn_submit_pay);
        keyIn("123456");
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // 4500 − 3498 = 1002.
        assertEquals(1002.0, balance("410"), 0);
        assertEquals(3498.0, order.get("payAmount").getAsDouble(), 0);
        assertEquals(3, order.get("status").getAsInt());
    }

    /** The confirm page as the goods detail's buy-now opens it (GoodsDetailFragment_: one entry, its skus). */
    OrderPayFragment buyNow(int purchaseType, int[][] skus) {
        // One cart entry for address 411 with one MallCarBean holding every sku line, the form the
        // submit page takes in "pay_car_list".
        ShoppingCarEntity entry = new ShoppingCarEntity();
        entry.setAddress("中山四路20号1201");
        entry.setAreaName("越秀区");
        entry.setCity("广州市");
        entry.setId(411);
        entry.setPhone(OWNER);
        entry.setAreaId(440104);
        entry.setProvinceName("广东省");
        entry.setUserName("王业主");
        MallCarBean bean = new MallCarBean();
        bean.setAddressId(411);
        bean.setCityId(440100);
        bean.setPlace("客厅");
        bean.setType(1);
        bean.setAgencyId(12);
        ArrayList<MallCarBean.CarGoodsBean> goods = new ArrayList<>();
        // Each row of skus is {skuId, buy count}; price, old price, points and goods id are copied
        // from the seeded sku.
        for (int[] sku : skus) {
            MallCarBean.CarGoodsBean line = new MallCarBean.CarGoodsBean();
            JsonObject s = skuOf(sku[0]);
            line.setBuyNum(sku[1]);
            line.setGoodsId(s.get("goodsId").getAsInt());
            line.setGoodsName(s.get("skuName").getAsString());
            line.setSkuName(s.get("skuName").getAsString());
            line.setPrice(s.get("price").getAsDouble());
            line.setOldPrice(s.get("oldPrice").getAsDouble());
            line.setPoint(s.get("point").getAsDouble());
            line.setSkuId(sku[0]);
            goods.add(line);
        }
        bean.setGoodsList(goods);
        ArrayList<MallCarBean> beans = new ArrayList<>();
        beans.add(bean);
        entry.setMallCarList(beans);
        ArrayList<ShoppingCarEntity> list = new ArrayList<>();
        list.add(entry);
        // As the detail page keeps its goods' first image and names for the order.
        JsonObject g = Backend.store().byId("goods", skuOf(skus[0][0]).get("goodsId").getAsString());
        LocalGoodsInfo info = new LocalGoodsInfo();
        info.goodsImage = g.getAsJsonArray("imageList").get(0).getAsString();
        info.groupName = g.get("name").getAsString();
        info.goodsName = g.get("skuName").getAsString();
        AppConfig.localGoods = info;
        Bundle bundle = new Bundle();
        bundle.putInt("type", purchaseType);
        // sku_all_ids is put as null explicitly.
        bundle.putString("sku_all_ids", null);
        bundle.putParcelableArrayList("pay_car_list", list);
        // Pushes the submit page and taps pay on it, so the page that comes back is the one the
        // submit opened.
        OrderSubmitFragment submit = push(new StartBrotherEvent(OrderSubmitFragment.newInstance(bundle)));
        click(submit.getView(), R.id.tv_to_pay);
        return (OrderPayFragment) main.getTopFragment();
    }

    public static JsonObject skuOf(int skuId) {
        // A linear scan over every goods and its skus that returns the first sku with this id; an
        // unknown id fails with an AssertionError, not a null.
        for (JsonObject g : Backend.store().coll("goods")) {
            for (com.google.gson.JsonElement s : g.getAsJsonArray("mallGoodsSkuEntities")) {
                if (s.getAsJsonObject().get("skuId").getAsInt() == skuId) {
                    return s.getAsJsonObject();
                }
            }
        }
        throw new AssertionError("no sku " + skuId);
    }

    @Test
    public void buyNowOrdersOfBothKindsArePaidFromTheWallet() {
        login(OWNER, PASSWORD);
        startMain();
        // Purchase type 2 with 20 of sku 437 pays 500 in full.
        OrderPayFragment pay = buyNow(2, new int[][]{{437, 20}});
        assertEquals("全额支付¥500.00", text(pay.getView(), R.id.btn_submit_pay));
        click(pay.getView(), R.id.btn_submit_pay);
        keyIn("123456");
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(main.getTopFragment() instanceof OrderActionFragment);

        // Purchase type 3 with 2 of the same sku pays 50.
        pay = buyNow(3, new int[][]{{437, 2}});
        assertEquals("全额支付¥50.00", text(pay.getView(), R.id.btn_submit_pay));
        click(pay.getView(), R.id.btn_submit_pay);
        keyIn("123456");
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("支付成功", toast());
        assertTrue(main.getTopFragment() instanceof OrderActionFragment);

        // Both payments come from the same wallet: 5000 − 500 − 50 = 4450.
        assertEquals(5000.0 - 500 - 50, balance("410"), 0);
        assertEquals(2, ownersOrders().size());
        for (JsonObject order : ownersOrders()) {
            // Each buy-now order is paid in full, so its payAmount equals its money.
            assertEquals(order.get("money").getAsDouble(), order.get("payAmount").getAsDouble(), 0);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void weChatAndTheCashierLeaveTheOrderUnpaid() throws Exception {
        login(OWNER, PASSWORD);
        addToCart(411, "36", "10");
        startMain();
        OrderPayFragment pay = checkOutTheCart(main);
        // The server's pay types (the seed's "0,1,2,3,5"), which the home tab fetched, keep the channel list.
        assertFalse(pay.getView().findViewById(R.id.ll_new_pay).isShown());
        tap(pay.getView(), R.id.ll_pay_wechat);
        tap(pay.getView(), R.id.btn_submit_pay);
        // With WeChat not installed the payment stops at a toast; the order has already been
        // stored, still with nothing paid.
        assertEquals("微信未安装!", toast());
        assertEquals(0.0, ownersOrders().get(0).get("payAmount").getAsDouble(), 0);

        // Alipay is handed a buy-now order and pays nothing here: it stays unpaid, and the page says no 支付成功.
        OrderPayFragment byAlipay = buyNow(3, new int[][]{{437, 2}});
        tap(byAlipay.getView(), R.id.ll_pay_alipay);
        tap(byAlipay.getView(), R.id.btn_submit_pay);
        // Waits a second of app time for whatever Alipay posts later.
        later(1000);
        // The Alipay order stays at status -1 and unpaid, and the pay page stays on top.
        assertEquals(-1, ownersOrders().get(1).get("status").getAsInt());
        assertEquals(0.0, ownersOrders().get(1).get("payAmount").getAsDouble(), 0);
        assertNotEquals("支付成功", toast());
        assertEquals(byAlipay, main.getTopFragment());
        main.onBackPressed();
        // Two back presses leave the Alipay pay page and its submit page.
        main.onBackPressed();

        // The server's pay-type setting "3", fetched when the home tab shows again, offers the cashier
        // instead of the channel list.
        ((Map<String, JsonElement>) field(Backend.store(), "singles")).put("payTypes", new JsonPrimitive("3"));
        main.onBackPressed();
        main.onBackPressed();
        // Shows the home tab again so that it fetches the changed pay types before the next
        // buy-now.
        tap(main.getWindow().getDecorView(), R.id.btn_container_index);
        pay = buyNow(3, new int[][]{{437, 2}});
        // None of the three channel rows is shown once pay type 3 is in force.
        for (int id : new int[]{R.id.ll_pay_wechat, R.id.ll_pay_alipay, R.id.ll_pay_friend_pay_wx}) {
            assertFalse(pay.getView().findViewById(id).isShown());
        }
        tap(pay.getView(), R.id.ll_new_pay);
        tap(pay.getView(), R.id.btn_submit_pay);
        // Back from the cashier, the page asks whether it was paid: it was not.
        backFromTheCashier(main);
        JsonObject order = ownersOrders().get(2);
        // An order sent to the cashier is stored with payType 6 and stays unpaid, and the balance
        // is untouched.
        assertEquals(6, order.get("payType").getAsInt());
        assertEquals(0.0, order.get("payAmount").getAsDouble(), 0);
        assertEquals(5000.0, balance("410"), 0);
        assertNotEquals("支付成功", toast());
        assertEquals(pay, main.getTopFragment());
    }

    /** The user comes back from the cashier (another app's screen): the page waits, then asks whether it was paid. */
    public static void backFromTheCashier(MainActivity main) {
        // Calls Activity's hidden performPause and performResume by reflection, so that the
        // activity goes through a pause and resume as if the user came back from another app.
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false),
                ReflectionHelpers.ClassParameter.from(String.class, "back from the cashier"));
        // Waits in two steps, 500 and then 1000, so that the page's delayed question and its
        // answer both run.
        later(500);
        later(1000);
    }

    /** An order placed and left unpaid (Alipay), as the order list then holds it. */
    static OrderListEntity unpaidOrder(String sku, String num) {
        // Places a buy-now order for address 411 directly through the API, without any page;
        // blockingFirst waits for the reply, and the order is then read back in list form.
        ApiClient.getApiService().directOrderPay(UserDataHelper.currentUserId(), "411", "", 2, null, sku, null, num,
                "客厅", 1, "").blockingFirst();
        return newestOrder();
    }

    static OrderListEntity newestOrder() {
        // Asks for page 1 with page size 1 of the current user's mall orders and takes its single
        // entry.
        return ApiClient.getApiService().listMallOrders(UserDataHelper.currentUserId(), 1, 1, null)
                .blockingFirst().getData().getList().get(0);
    }

    /** As the final-payment page opens payment (OrderFinalPayMentFragment): the rest of a listed order. */
    OrderPayFragment payTheRest(OrderListEntity order, double rest) {
        // Builds the final-payment pay page and pushes it, returning the pushed instance.
        return push(theRestOf(order, rest));
    }

    /** The pay page as the final-payment page makes it for the rest of a listed order. */
    public static OrderPayFragment theRestOf(OrderListEntity order, double rest) {
        Bundle bundle = new Bundle();
        // pay_money is the amount this page charges; the rest is worked out by the caller and not
        // here.
        bundle.putDouble("pay_money", rest);
        bundle.putParcelable("order_data", order);
        bundle.putInt("order_id", order.getId());
        bundle.putBoolean("from_list", true);
        bundle.putInt("process", order.getProcess());
        // Type 4 with finalpayment 1 marks a final payment from the order list; points start at
        // "0.0" and the coupon is empty.
        bundle.putInt("type", 4);
        bundle.putInt("finalpayment", 1);
        bundle.putString("point", "0.0");
        bundle.putString("couponId", "");
        return OrderPayFragment.newInstance(bundle);
    }

    /** The pay page as the progress page makes it (OrderPayConsumer) for an extra cost of an order. */
    public static OrderPayFragment theExtraCostOf(int orderId, double money) {
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", orderId);
        // Type -2 with proType 1 is how an extra cost of an order reaches the pay page; only the
        // order id and the amount are passed.
        bundle.putInt("type", -2);
        bundle.putInt("proType", 1);
        bundle.putDouble("pay_money", money);
        return OrderPayFragment.newInstance(bundle);
    }

    @Test
    public void theRestOfAnOrderAndItsExtraCostArePaidFromTheWallet() {
        login(OWNER, PASSWORD);
        OrderListEntity order = unpaidOrder("437", "6");
        startMain();
        // Pays 150 of the order's rest; the page labels it as a final payment.
        OrderPayFragment pay = payTheRest(order, 150.0);
        assertEquals("订单信息：支付尾款", text(pay.getView(), R.id.tv_pay_state));
        click(pay.getView(), R.id.btn_submit_pay);
        keyIn("123456");
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("支付成功", toast());
        // 5000 − 150 = 4850, and the order's payAmount becomes 150.
        assertEquals(4850.0, balance("410"), 0);
        assertEquals(150.0, Backend.store().byId("orders", String.valueOf(order.getId())).get("payAmount").getAsDouble(), 0);

        // An extra cost the fitter added, paid as the progress page opens payment (OrderPayConsumer).
        ApiClient.getApiService().addExtraCost1(String.valueOf(order.getId()), "", "120", "上楼搬运费").blockingFirst();
        pay = push(theExtraCostOf(order.getId(), 120.0));
        click(pay.getView(), R.id.btn_submit_pay);
        keyIn("123456");
        assertEquals("支付成功", toast());
        // 4850 − 120 = 4730.
        assertEquals(4730.0, balance("410"), 0);
        // The order's extra cost is paid (payStatus 1 until paid, then 2; the seed holds other orders' costs).
        JsonObject tab = Backend.store().coll("tabs").stream()
                .filter(t -> t.get("orderId").getAsInt() == order.getId()).findFirst().get();
        assertEquals(2, tab.get("payStatus").getAsInt());
    }

    @Test
    public void theCommissionFreeButtonAsksForTheRestLessThePoints() {
        // Logs in as user 13800000600, who is offered the commission-free button; user 410 is not
        // used here.
        login("13800000600", PASSWORD);   // type 14, verified: offered commission-free payment
        startMain();
        OrderPayFragment pay = theRestOf(newestOrder(), 900.0);
        // The arguments are changed before push, so the page reads points 60.0 when its view is
        // built.
        pay.getArguments().putString("point", "60.0");   // the order's points, as the final-payment page passes them
        pay = push(pay);
        // The commission-free amount is the rest less the points: 900 − 60 = 840.
        assertEquals("无佣支付¥840.00", text(pay.getView(), R.id.btn_submit_wuyong));
        click(pay.getView(), R.id.ll_pay_friend_pay_wx);
        click(pay.getView(), R.id.btn_submit_wuyong);
        // The page opened by the commission-free button shows the same 840 as its balance line.
        assertEquals("¥840.0", text(main.getTopFragment().getView(), R.id.tv_user_balance));
    }
}
