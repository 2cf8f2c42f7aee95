/*
 * Follows the refund list from the mine tab, where the two seeded refunds are one failed and one
 * under review. The failed one's detail hides the withdraw row. The pending one's detail shows
 * amount, reason and numbers, and it can be withdrawn through a confirm dialog. Withdrawing
 * deletes that refund from the store, resets order 524's refundStatus to 0 and leaves only the
 * failed refund in the list.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garretro.hm.hmyouzhu.R;

import org.junit.Test;

import java.util.List;

import backend.Backend;

/** The refunds, listed from the mine tab, and a refund's detail with its withdrawal. */
public class OrderBackTest extends OrderJobs {

    @Test
    public void listsTheRefundsAndWithdrawsOneFromItsDetail() throws Exception {
        login();
        startMain();
        // The mine tab is opened first, and the refunds entry is tapped from it.
        click(main.getWindow().getDecorView(), R.id.btn_container_mine);
        click(main.getWindow().getDecorView(), R.id.ll_order_tuidan);
        OrderBackFragment list = top();
        List<View> rows = rows(list.getView(), R.id.rv_order_back);
        assertEquals(List.of("退款失败", "审核中"), column(rows, R.id.tv_order_status));
        assertEquals("张三", text(rows.get(1), R.id.tv_user_name));
        assertEquals("广东省广州市天河区天河路1号华府1栋101", text(rows.get(1), R.id.tv_user_address));

        rows.get(0).performClick();
        idle();
        View failed = ((RefundDetailFragment) top()).getView();
        assertEquals("退款失败", text(failed, R.id.tv_order_status));
        // isShown is false when the view or any parent is not visible, so the check holds
        // whichever level hides the withdraw row.
        assertFalse(failed.findViewById(R.id.ll_repeal).isShown());
        top().pop();
        idle();

        rows(list.getView(), R.id.rv_order_back).get(1).performClick();
        idle();
        View page = ((RefundDetailFragment) top()).getView();
        assertEquals("审核中", text(page, R.id.tv_order_status));
        assertEquals("¥2680.0", text(page, R.id.tv_return_money));
        assertEquals("退款原因：花色与样板不一致", text(page, R.id.tv_refund_reason));
        assertEquals("订单编号: HM20250115524", text(page, R.id.tv_order_code));
        assertEquals("退单编号：TK586", text(page, R.id.tv_order_number));
        assertEquals("退回路径：余额", text(page, R.id.tv_refund_path));
        assertEquals(List.of("橡木实木地板"), column(rows(page, R.id.rv_order_goods), R.id.tv_goods_name));

        // The user backs out of the question first: the refund stays.
        tap(page, R.id.ll_repeal);
        click(dialog(), R.id.btn_dialog_negative);
        assertEquals(2, Backend.store().coll("refunds").size());
        tap(page, R.id.ll_repeal);
        confirm();
        assertEquals("撤销退款成功", toast());
        assertEquals(1, Backend.store().coll("refunds").size());
        // Withdrawing removes the refund record itself, and order 524 returns to refundStatus 0.
        // Back on OrderBackFragment, the list reloads without that refund.
        assertEquals(0, order(524).get("refundStatus").getAsInt());
        assertTrue(top() instanceof OrderBackFragment);
        assertEquals(List.of("退款失败"), column(rows(list.getView(), R.id.rv_order_back), R.id.tv_order_status));
    }
}
