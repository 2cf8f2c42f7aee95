/*
 * Drives the friend-pay (代付) flow end to end under Robolectric. Each test logs in, creates an
 * order through the cart or the API service, and opens the pay page. It then picks the WeChat or
 * Alipay friend option and submits, and send() presses submit again on the DaiFuFragment that
 * comes up. Assertions read the screen through shown(), inside the share detail view, and the
 * backend store. There payType is 3 for the WeChat friend and 5 for the Alipay friend in these
 * tests, and payAmount stays 0.0 because nothing has been paid yet.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import static com.garretro.hm.hmyouzhu.ui.home.CartTabTest.addToCart;
import static com.garretro.hm.hmyouzhu.ui.pay.OrderPayTest.checkOutTheCart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;
import com.garretro.hm.hmyouzhu.model.local.LocalGoodsInfo;
import com.garretro.hm.hmyouzhu.ui.pay.OrderPayFragment;
import com.garretro.hm.hmyouzhu.ui.pay.OrderPayTest;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;

import app.net.ApiClient;
import app.util3.AppConfig;
import app.util3.MarketCache;
import app.util3.UserDataHelper;
import backend.Backend;

/** A friend is asked to pay (代付): the request the order type decides, stored unpaid. */
public class FriendPayTest extends JobTest {

    @Before
    public void freshTaps() throws Exception {
        // Runs before each test through @Before, so taps recorded by an earlier test are not seen
        // by this one.
        forgetTaps();
    }

    /** Sends the request as the user does (the storage permission granted when asked). */
    DaiFuFragment send() {
        // Granted on the shadow application before the click, so the submit goes on without
        // stopping at a permission request.
        Shadows.shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The cast needs the pay page's submit to have left DaiFuFragment on top. A
        // ClassCastException here means that page did not open.
        DaiFuFragment daiFu = (DaiFuFragment) main.getTopFragment();
        click(daiFu.getView(), R.id.btn_submit_pay);
        return daiFu;
    }

    static String shown(DaiFuFragment daiFu, int id) {
        // Looks the id up only inside share_detail_view, so it reads the copy drawn for the shared
        // picture and not a view elsewhere on the page with the same id.
        return text(daiFu.getView().findViewById(R.id.share_detail_view), id);
    }

    @Test
    public void aWeChatFriendIsAskedToPayTheCartOrder() throws InterruptedException {
        login();
        // The cart is filled before startMain, so the checkout below finds these goods.
        addToCart(400, "36", "10");
        startMain();
        OrderPayFragment pay = checkOutTheCart(main);
        // The friend option is chosen first. Submitting the pay page then opens DaiFuFragment
        // instead of paying.
        click(pay.getView(), R.id.ll_pay_friend_pay_wx);
        click(pay.getView(), R.id.btn_submit_pay);

        DaiFuFragment daiFu = send();
        assertEquals("¥450.0", text(daiFu.getView(), R.id.tv_user_balance));
        // The order this test placed: the newest stored (the seed holds orders too).
        JsonObject order = Backend.store().coll("orders").get(Backend.store().coll("orders").size() - 1);
        // money keeps the full 450 of the order, while payAmount 0.0 shows it is stored as unpaid.
        assertEquals(3, order.get("payType").getAsInt());
        assertEquals(450.0, order.get("money").getAsDouble(), 0);
        assertEquals(0.0, order.get("payAmount").getAsDouble(), 0);
        // Checking out used up the cart, so the cart collection is empty.
        assertTrue(Backend.store().coll("cart").isEmpty());
        assertEquals("合计:450.00", shown(daiFu, R.id.tv_group_name));
        assertEquals("800*800mm 白色", shown(daiFu, R.id.tv_zuhe));
        // Once the goods picture has loaded, the request is drawn into an image for the gallery and shared.
        for (int i = 0; i < 200 && MarketCache.getShareUri().isEmpty(); i++) {
            Thread.sleep(25);
            idle();
        }
        // A URI under MediaStore's external images shows the drawn request was saved to the
        // gallery.
        assertTrue(MarketCache.getShareUri().startsWith("content://media/external/images/"));
    }

    @Test
    public void anAlipayFriendIsAskedToPayTheRestOfAnOrderButNotANilExtraCost() {
        login();
        // Places a direct order through the API service, so the cart plays no part. blockingFirst
        // waits for the response.
        ApiClient.getApiService().directOrderPay(UserDataHelper.currentUserId(), "400", "", 2, null, "36", null, "8",
                "客厅", 1, "").blockingFirst();
        // The first entry of the first page of the user's orders is taken as the order just
        // placed.
        OrderListEntity order = ApiClient.getApiService().listMallOrders(UserDataHelper.currentUserId(), 1, 1, null)
                .blockingFirst().getData().getList().get(0);
        startMain();

        // An extra cost of nothing: friend pay is refused on the pay page.
        OrderPayFragment pay = push(OrderPayTest.theExtraCostOf(order.getId(), 0));
        click(pay.getView(), R.id.ll_pay_friend_pay_zfb);
        click(pay.getView(), R.id.btn_submit_pay);
        assertEquals("请选择其它支付方式支付", toast());
        // Popped, and the looper run, so the next push starts again from the main screen.
        pay.pop();
        idle();

        // The rest of the order, as the final-payment page opens payment (its picture of the order kept).
        LocalGoodsInfo shot = new LocalGoodsInfo();
        // The pay page reads AppConfig.localGoods for the goods it shows. Here the image is a
        // local file URI and the group name comes from the listed order.
        shot.goodsImage = "file:///shot.png";
        shot.goodsName = "";
        shot.groupName = order.getGroupName();
        AppConfig.localGoods = shot;
        // Cleared before the push, so a default address set elsewhere in the same JVM does not
        // reach the page.
        AppConfig.defaultAddress = null;
        // Asks for the remaining 360.0 of the order, which the share detail then shows as
        // 尾款:360.00.
        pay = push(OrderPayTest.theRestOf(order, 360.0));
        click(pay.getView(), R.id.ll_pay_friend_pay_zfb);
        click(pay.getView(), R.id.btn_submit_pay);
        DaiFuFragment daiFu = send();
        assertEquals("1.对方需要开通支付宝支付才能帮你付款，如未开通，请重新选择好友发送", text(daiFu.getView(), R.id.tv_hint1));
        JsonObject stored = Backend.store().byId("orders", String.valueOf(order.getId()));
        // The Alipay friend request stores payType 5, again with nothing paid.
        assertEquals(5, stored.get("payType").getAsInt());
        assertEquals(0.0, stored.get("payAmount").getAsDouble(), 0);
        assertEquals("尾款:360.00", shown(daiFu, R.id.tv_group_name));
    }

    @Test
    public void aWeChatFriendIsAskedToPayAnExtraCost() {
        login();
        ApiClient.getApiService().directOrderPay(UserDataHelper.currentUserId(), "400", "", 2, null, "36", null, "8",
                "客厅", 1, "").blockingFirst();
        OrderListEntity order = ApiClient.getApiService().listMallOrders(UserDataHelper.currentUserId(), 1, 1, null)
                .blockingFirst().getData().getList().get(0);
        // Adds an extra cost of 120 to the order on the server before its pay page is opened.
        ApiClient.getApiService().addExtraCost1(String.valueOf(order.getId()), "", "120", "上楼搬运费").blockingFirst();
        startMain();
        OrderPayFragment pay = push(OrderPayTest.theExtraCostOf(order.getId(), 120.0));
        click(pay.getView(), R.id.ll_pay_friend_pay_wx);
        click(pay.getView(), R.id.btn_submit_pay);
        send();
        // The extra-cost request through WeChat stores the same payType 3 as the cart request did.
        assertEquals(3, Backend.store().byId("orders", String.valueOf(order.getId())).get("payType").getAsInt());
    }
}
