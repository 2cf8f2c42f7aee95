/*
 * Drives the points page reached through mine tab → wallet → points: the summary, an exchange of
 * points into money that is written back to the stored user, and the records list. It also checks
 * the exchange form's rejection of input that exceeds the balance or holds no number. The figures
 * follow one rate, 100 points to 1.00 yuan, shown by both 500 → 5.00 and 200 → 2.00.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import backend.Backend;

/** Points from the wallet: the summary, an exchange into money (stored), the records. */
public class PointsTest extends JobTest {

    /** Logs in and opens the points page as the user does: mine tab, wallet, points. */
    View openThePoints() {
        // Each test gets a fresh login, so the summary starts from the stored 500 points.
        login();
        startMain();
        click(main.getWindow().getDecorView(), R.id.btn_container_mine);
        click(main.getWindow().getDecorView(), R.id.ll_my_wallet);
        click(main.getTopFragment().getView(), R.id.rl_jf);
        return main.getTopFragment().getView();
    }

    @Test
    public void exchangesPointsIntoMoneyAndListsTheRecords() {
        View points = openThePoints();
        assertEquals("500", text(points, R.id.tv_user_points));
        assertEquals("可兑换金额：5.00元", text(points, R.id.tv_exchange_money));

        click(points, R.id.ll_points_exchange);
        // The first visit to the exchange form is just backed out of, which leaves the same points
        // view on top.
        tap(main.getTopFragment().getView(), R.id.renvafen_left_layout);
        assertEquals(points, main.getTopFragment().getView());
        click(points, R.id.ll_points_exchange);
        View exchange = main.getTopFragment().getView();
        // 600 is more than the 500 points held, so submit is refused and nothing is stored.
        type(exchange, R.id.et_exchange_points, "600");
        click(exchange, R.id.btn_submit);
        assertEquals("可用积分不足，无法兑换!", toast());
        type(exchange, R.id.et_exchange_points, "200");
        // The amount updates as the field changes: 200 points at 100 per yuan gives 2.00.
        assertEquals("可兑换人民币数额:2.00元", text(exchange, R.id.tv_exchange_money));
        click(exchange, R.id.btn_submit);
        assertEquals("积分兑换成功", toast());
        JsonObject user = Backend.store().coll("users").get(0);
        // 300 is 500 minus 200, and 1002.0 adds the 2.00 yuan to the user's 1000.0.
        assertEquals(300, user.get("points").getAsInt());
        assertEquals(1002.0, user.get("money").getAsDouble(), 0);

        click(main.getTopFragment().getView(), R.id.ll_points_detail);
        View detail = main.getTopFragment().getView();
        View first = row(detail.findViewById(R.id.rv_point_list), 0);
        // The exchange just made is the first record; the other two follow in the order asserted.
        assertEquals("积分兌换", text(first, R.id.tv_points_title));
        assertEquals("-200.00", text(first, R.id.tv_points_detail));
        assertEquals("余额：300", text(first, R.id.tv_user_points));
        assertEquals("签到奖励", text(row(detail.findViewById(R.id.rv_point_list), 1), R.id.tv_points_title));
        assertEquals("购物赠送", text(row(detail.findViewById(R.id.rv_point_list), 2), R.id.tv_points_title));
        // Lets the list bind its end footer before the rows are counted.
        idle();
        assertEquals("three records and the end footer", 4, count(detail, R.id.rv_point_list));
    }

    @Test
    public void aLoneDecimalPointInThePointsAsksForThePoints() {
        click(openThePoints(), R.id.ll_points_exchange);
        View exchange = main.getTopFragment().getView();
        // A lone decimal point counts as no points entered.
        type(exchange, R.id.et_exchange_points, ".");
        click(exchange, R.id.btn_submit);
        assertEquals("请输入你要兑换的积分!", toast());
    }
}
