/*
 * Checks the mine tab of the main screen: the logged-in header, the badge counts on the order
 * stages, entries that depend on the user's role, and the screen each menu title opens. The test
 * instance subscribes to the default EventBus at a high priority and cancels every
 * StartBrotherEvent, so menu pushes are recorded in pushed instead of being handled by
 * MainFragment. tap clears that list, taps a title and describes the first push as its fragment's
 * simple class name plus its sorted argument keys. Entries that start an activity push nothing;
 * started reads those from the next started intent.
 */
package com.garretro.hm.hmyouzhu.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.ui.LoginActivity2;
import com.garretro.hm.hmyouzhu.ui.main.MainFragment;
import com.garretro.hm.hmyouzhu.widget.BadgeView;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import backend.Backend;

/** The mine tab's header, order counts and unread dot, and each menu title opening its screen. */
public class MineTabTest extends JobTest {
    /**
     * Filled by catchPush; tap clears it before each tap, so index 0 is the first push of the
     * latest tap.
     */
    private final List<StartBrotherEvent> pushed = new ArrayList<>();
    private MineFragment mine;

    /** Records what the menu pushes and keeps it from MainFragment: the screens are other tests'. */
    @Subscribe(priority = 100)
    public void catchPush(StartBrotherEvent e) {
        // Priority 100 runs this subscriber ahead of lower-priority ones, and cancelEventDelivery
        // then keeps them from receiving the event. EventBus allows cancelling only from a handler
        // on the posting thread, which is the default mode here.
        pushed.add(e);
        EventBus.getDefault().cancelEventDelivery(e);
    }

    private void openMine() {
        startMain();
        click(main.getWindow().getDecorView(), R.id.btn_container_mine);
        mine = tabs().findChildFragment(MineFragment.class);
        // EventBus throws if the same subscriber is registered twice, and openMine can run more
        // than once in a test, hence the check. Registering after the tab opens leaves the tab's
        // own start unaffected.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Leaves for the index tab and comes back, so the mine tab shows again with the changed user.
     */
    private void showMineAgain() {
        click(main.getWindow().getDecorView(), R.id.btn_container_index);
        click(main.getWindow().getDecorView(), R.id.btn_container_mine);
    }

    /** Taps the menu entry with this title; returns what it pushed (its class name and arguments). */
    private String tap(String title) {
        pushed.clear();
        tapMineMenu(title);
        if (pushed.isEmpty()) {
            return null;
        }
        Bundle args = pushed.get(0).targetFragment.getArguments();
        // The TreeSet sorts the keys, so several arguments always print in the same order. A null
        // bundle adds nothing: for example "OrderBackFragment" against "MyAddressFragment [type]".
        return pushed.get(0).targetFragment.getClass().getSimpleName() + (args == null ? "" : " " + new TreeSet<>(args.keySet()));
    }

    private String started() {
        Intent next = shadowOf(main).getNextStartedActivity();
        // getShortClassName drops the package prefix when it matches the app's package, giving for
        // example .ui.kf.KeFuFragment. Extras print as null when none were set.
        return next == null ? null : next.getComponent().getShortClassName() + " " + next.getExtras();
    }

    private JsonObject seedUser() {
        // roleEntriesGoByUserType edits this object before logging in and expects the mine tab to
        // reflect each change.
        return Backend.store().coll("users").get(0);
    }

    @Test
    public void headerCountsAndEveryMenuTitleOpenItsScreen() {
        login();
        openMine();
        View v = mine.getView();
        assertEquals("张三", text(v, R.id.tv_user_name));
        assertEquals("13800000000", text(v, R.id.tv_user_phone));
        assertEquals("普通会员", text(v, R.id.tv_user_type));
        assertEquals(View.VISIBLE, v.findViewById(R.id.imageView_point).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_my_wallet).getVisibility());
        List<String> badges = new ArrayList<>();
        FrameLayout orders = v.findViewById(R.id.fl_my_order);
        for (int i = 0; i < orders.getChildCount(); i++) {
            if (orders.getChildAt(i) instanceof BadgeView && orders.getChildAt(i).getVisibility() == View.VISIBLE) {
                badges.add(((BadgeView) orders.getChildAt(i)).getText().toString());
            }
        }
        // The seed user's orders in each stage (seed orders 510-524).
        assertEquals(List.of("2", "3", "4", "2", "4"), badges);

        assertEquals("OrderBackFragment", tap("退款列表"));
        assertEquals("MyAddressFragment [type]", tap("地址管理"));
        assertEquals(0, pushed.get(0).targetFragment.getArguments().getInt("type"));
        assertEquals("JoinInstallFragment", tap("工友招聘"));
        assertEquals("MyCollectFragment", tap("我的收藏"));
        assertEquals("MyIssueFragment", tap("求购求助"));
        assertEquals("InviteFriendFragment [url]", tap("邀请好友"));
        assertTrue(pushed.get(0).targetFragment.getArguments().getString("url").endsWith("=1"));
        assertEquals("AboutMineFragment", tap("关于我们"));
        assertEquals("BandingAccountFragment", tap("绑定收益"));
        assertEquals("CouponContactFragment", tap("分享领券"));
        assertEquals("SaleBackFragment", tap("售后报修"));
        // Customer service starts an activity rather than pushing a fragment, so tap returns null
        // and started reads the intent instead.
        assertNull(tap("专属客服"));
        assertEquals(".ui.kf.KeFuFragment null", started());
        assertNull(tap("售后服务"));
        // The regex checks only that the extras hold a data entry ending in 15.
        assertTrue(started().matches("\\.ui\\.newbyseven\\.WebViewActivity Bundle\\[\\{data=.*15}]"));
    }

    @Test
    public void showingTheTabAgainKeepsOneBadgePerOrderStage() {
        login();
        openMine();
        showMineAgain();
        // Showing the tab a second time must not stack new badges on the old ones: five order
        // stages give five BadgeViews.
        assertEquals(5, views(mine.getView().findViewById(R.id.fl_my_order), BadgeView.class).size());
    }

    @Test
    public void roleEntriesGoByUserType() {
        // The seed user is edited before login: type 2 with authentication 1 shows as 设计师 and
        // opens 我的作品.
        JsonObject user = seedUser();
        user.addProperty("type", 2);
        user.addProperty("authentication", 1);
        user.addProperty("experience", "5年");
        login();
        openMine();
        assertEquals("设计师", text(mine.getView(), R.id.tv_user_type));
        assertEquals("MyProdFragment", tap("我的作品"));

        // With authentication 0 the same entry pushes nothing and a toast refuses it.
        user.addProperty("authentication", 0);
        showMineAgain();
        assertNull(tap("我的作品"));
        assertEquals("身份审核中，通过后才能使用", toast());

        // Type 3 with type1 2 shows as 工人, and this account is refused 绑定收益 as a sub-account.
        user.addProperty("type", 3);
        user.addProperty("type1", 2);
        showMineAgain();
        assertEquals("工人", text(mine.getView(), R.id.tv_user_type));
        assertEquals("MyInstallFragment [install_num]", tap("我是工人"));
        assertNotNull(pushed.get(0).targetFragment.getArguments().getParcelable("install_num"));
        assertNull(tap("绑定收益"));
        assertEquals("该账号为子账号,不能参与绑定收益", toast());
    }

    @Test
    public void loggedOutOnlyAboutAndServiceOpenTheRestAskForLogin() {
        // No login here, so the header offers 去登录/注册. A guarded entry starts LoginActivity2 and
        // pushes nothing, while 关于我们 still opens.
        openMine();
        assertEquals("去登录/注册", text(mine.getView(), R.id.tv_user_name));
        assertNull(tap("我的收藏"));
        assertEquals(".ui.LoginActivity2 null", started());
        assertEquals("AboutMineFragment", tap("关于我们"));
    }
}
