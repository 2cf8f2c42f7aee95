/*
 * Goes from the mine tab through the wallet to the coupon list and checks how expired, used and
 * valid coupons show. It then clears the invalid ones through the confirm dialog and opens a
 * remaining coupon's detail. The stored count is read from the backend, to see that only the
 * confirmed clear deletes anything.
 */
package com.garretro.hm.hmyouzhu.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;

import org.junit.Test;

import backend.Backend;

/** The user's coupons from the wallet: the list, clearing the invalid ones (stored), a coupon's detail. */
public class MyCouponTest extends JobTest {

    /** The stored coupons of the seed user (other users' coupons are seeded too). */
    private static long usersCoupons() {
        // User id 1 is the user that login() signs in; the filter keeps the other users' seeded
        // coupons out of the count.
        return Backend.store().coll("coupons").stream().filter(c -> c.get("userId").getAsInt() == 1).count();
    }

    @Test
    public void listsClearsInvalidAndOpensADetail() {
        login();
        startMain();
        click(main.getWindow().getDecorView(), R.id.btn_container_mine);
        click(main.getWindow().getDecorView(), R.id.ll_my_wallet);
        click(main.getTopFragment().getView(), R.id.rl_cp);
        View list = main.getTopFragment().getView();
        assertEquals(5, count(list, R.id.recyclerView));
        assertEquals("已过期", text(row(list.findViewById(R.id.recyclerView), 0), R.id.tv_coupon_time));
        assertEquals("已使用", text(row(list.findViewById(R.id.recyclerView), 1), R.id.tv_coupon_time));
        View valid = row(list.findViewById(R.id.recyclerView), 2);
        assertEquals("满200减20", text(valid, R.id.tv_coupon_name));
        assertEquals("20", text(valid, R.id.tv_coupon_money));
        assertEquals("NO:C0611", text(valid, R.id.tv__coupon_No));

        click(list, R.id.tv_clear);
        click(dialog(), R.id.btn_dialog_negative);
        // The negative button cancels, so all five coupons are still stored.
        assertEquals(5, usersCoupons());
        click(list, R.id.tv_clear);
        click(dialog(), R.id.btn_dialog_positive);
        // Confirming deletes the two invalid coupons, the expired one and the used one: 5 − 2 = 3.
        // The list shrinks to match.
        assertEquals(3, usersCoupons());
        assertEquals(3, count(list, R.id.recyclerView));

        // After the clear, row 1 is the 满2000减100 coupon, whose detail page is checked below.
        click(row(list.findViewById(R.id.recyclerView), 1), R.id.tv_coupon_chakan);
        assertTrue(main.getTopFragment() instanceof CouponDetailFragment);
        View detail = main.getTopFragment().getView();
        assertEquals("满2000减100", text(detail, R.id.tv_coupon_name));
        assertEquals("100", text(detail, R.id.tv_coupon_money));
        assertEquals("订单满2000元可用", text(detail, R.id.tv_coupon_tip));
        assertEquals("全场通用", text(detail, R.id.tv_coupon_memo));
        assertEquals("抵用券", text(detail, R.id.tv_coupon_type));
    }
}
