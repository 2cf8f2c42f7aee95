/*
 * Runs the customer's my-orders screen against the seeded backend. The first test reads the five
 * stage badges and row columns, deletes order 511 through the confirm dialog and accepts order
 * 520, checking both the stored status and the refreshed row. The second opens each row action and
 * pops back, idling between steps, then opens the all-orders list from the title bar. The third
 * pushes the screen with a page_position and single-task launch, and expects it to open on that
 * page with its badges loaded.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;

import org.junit.Test;

import java.util.List;

/** My orders, opened from the mine tab: stage tabs with counts, the lists and their actions. */
public class MyOrderTest extends OrderJobs {

    @Test
    public void showsEachStageWithItsCountAndStoresDeleteAndAcceptance() {
        MyOrderFragment orders = myOrders();
        // Badges run in tab order, unpaid first and acceptance last; the unpaid tab's two rows
        // match its count of 2.
        assertEquals(List.of("2", "3", "4", "2", "4"), badges(orders.getView()));

        View unpaid = stage(orders, 0);
        List<View> rows = rows(unpaid, R.id.rv_my_order);
        assertEquals(List.of("订单已失效", "订单已失效"), column(rows, R.id.tv_order_status));
        assertEquals(List.of("合计：¥4500", "合计：¥5360"), column(rows, R.id.tv_order_money));
        // The user first backs out of the delete dialog: nothing is deleted.
        click(rows.get(0), R.id.tv_order_menu);
        click(dialog(), R.id.btn_dialog_negative);
        // -1 is the stored status of 511 that makes its row read 订单已失效; cancelling the dialog must
        // leave it unchanged.
        assertEquals(-1, status(511));
        click(rows.get(0), R.id.tv_order_menu);
        confirm();
        // Once confirmed, order 511 is gone from the store, and the unpaid list reloads with only
        // order 510's total of 5360.
        assertNull(order(511));
        assertEquals("订单删除成功", toast());
        assertEquals(List.of("合计：¥5360"), column(rows(unpaid, R.id.rv_my_order), R.id.tv_order_money));

        View accepting = stage(orders, 4);
        rows = rows(accepting, R.id.rv_my_order);
        assertEquals(List.of("订单已评论", "已验收待评价", "待验收", "已安装待验收"), column(rows, R.id.tv_order_status));
        assertEquals("去验收", text(rows.get(3), R.id.tv_order_menu));
        click(rows.get(3), R.id.tv_order_menu);
        confirm();
        // Accepting 520 stores status 10, which the reloaded list shows as 已验收待评价 in the same row
        // position.
        assertEquals(10, status(520));
        assertEquals("已验收待评价", text(rows(accepting, R.id.rv_my_order).get(3), R.id.tv_order_status));
    }

    @Test
    public void eachRowActionOpensItsScreen() {
        MyOrderFragment orders = myOrders();
        View measuring = stage(orders, 1);
        List<View> rows = rows(measuring, R.id.rv_my_order);
        assertEquals(List.of("定金已付待量尺", "已量尺待付尾款", "定金已付待量尺"), column(rows, R.id.tv_order_status));

        click(rows.get(1), R.id.tv_order_menu);
        assertTrue(top() instanceof OrderFinalPayMentFragment);
        // Each opened screen is popped and the looper idled before the next tap, and rows are
        // looked up again from the live list.
        top().pop();
        idle();
        click(rows(measuring, R.id.rv_my_order).get(1), R.id.tv_view_progress);
        assertTrue(top() instanceof OrderProgressFragment);
        top().pop();
        idle();
        OrderDetailFragment detail = detail(measuring, 1);
        assertEquals("订单编号：HM20250104513", text(detail.getView(), R.id.tv_order_number));
        top().pop();
        idle();

        rows = rows(stage(orders, 4), R.id.rv_my_order);
        click(rows.get(1), R.id.tv_order_menu);
        assertTrue(top() instanceof OrderCommentFragment);
        top().pop();
        idle();

        // The title button lists all orders, newest first, a page at a time.
        tap(orders.getView(), R.id.renvafen_right_layout);
        OrderListFragment_all all = top();
        rows = rows(all.getView(), R.id.rv_my_order);
        // Only the first page of ten rows loads. The newest, order 524 with its refund under way,
        // comes first.
        assertEquals(10, rows.size());
        assertEquals("退款中", text(rows.get(0), R.id.tv_order_status));
        rows.get(0).performClick();
        idle();
        assertEquals("订单编号：HM20250115524", text(((OrderDetailFragment) top()).getView(), R.id.tv_order_number));
    }

    /** As the payment's result screen opens it: on a stage, without counts, which it fetches itself. */
    @Test
    public void opensOnTheGivenStageAndFetchesTheCounts() {
        login();
        startMain();
        Bundle bundle = new Bundle();
        bundle.putInt("page_position", 2);
        StartBrotherEvent open = new StartBrotherEvent(MyOrderFragment.newInstance(bundle));
        open.launchMode = 2; // as the result screen starts it: single task
        MyOrderFragment orders = push(open);
        // The pager opens on the given page_position of 2, and the badges carry the same counts as
        // in the first test.
        assertEquals(2, ((ViewPager) orders.getView().findViewById(R.id.vp_my_order)).getCurrentItem());
        assertEquals(List.of("2", "3", "4", "2", "4"), badges(orders.getView()));
    }
}
