/*
 * Walks a refund request from a goods row of the second order on my orders' third stage tab (index
 * 2). It checks the page's amounts, its refusals and the refund stored. PhotoSteps is allowed
 * before the album is used. The quantity test checks a refusal inside the dialog instead.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garretro.hm.hmyouzhu.PhotoSteps;
import com.garretro.hm.hmyouzhu.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import backend.Backend;

/** A refund of some goods of a paid order, asked for from a goods row of its detail. */
public class OrderRefundTest extends OrderJobs {

    @Test
    public void storesTheRefundOfTheTickedGoodsWithAPhoto() throws Exception {
        PhotoSteps.allow();
        View delivering = stage(myOrders(), 2);
        View goods = rows(detail(delivering, 1).getView(), R.id.rv_order_goods).get(1);
        tap(goods, R.id.tv_order_back);
        View page = ((OrderRefundFragment) top()).getView();
        assertEquals("最多¥2359.00", text(page, R.id.tv_refund_rule));   // 70% of 3370 paid, at status 14
        List<View> lines = rows(page, R.id.rv_order_goods);
        assertEquals(List.of("耐磨强化地板", "通体大理石瓷砖"), column(lines, R.id.tv_goods_name));

        // Nothing ticked yet: nothing is sent.
        tap(page, R.id.tv_submit_refund);
        assertEquals("请选择退款商品", toast());
        // Ticking only the second line, the tiles, sets the refund amount to that line's ¥850.00.
        tap(lines.get(1), R.id.iv_check);
        assertEquals("¥850.00", text(page, R.id.tv_refund_money));
        tap(page, R.id.ll_refund_reason);
        // Reason index 2 is what is stored below as the content 其他.
        pick(2);
        type(page, R.id.et_refund_remark, "瓷砖多买了一箱");
        tap(rows(page.findViewById(R.id.rv_select_photo)).get(0), R.id.ll_add_photo);
        PhotoSteps.pickFromAlbum(main, "tiles.jpg");
        PhotoSteps.crop(main);
        // The photo grid now has two rows: the picked photo and the add tile.
        assertEquals(2, rows(page.findViewById(R.id.rv_select_photo)).size());

        forgetTaps(); // the screen ignores a second tap on the same button within 1.5 s
        tap(page, R.id.tv_submit_refund);
        assertEquals("提交申请成功", toast());
        JsonObject refund = Backend.store().coll("refunds").get(2);
        assertEquals(517, refund.get("orderId").getAsInt());
        assertEquals("其他", refund.get("content").getAsString());
        assertEquals("瓷砖多买了一箱", refund.get("explain").getAsString());
        // Only the ticked line's id 901 is sent, with its quantity 20 as a decimal string: 850
        // over 20 units is 42.5 each.
        assertEquals("901", refund.get("smallOrderIds").getAsString());
        assertEquals("20.0", refund.get("numbers").getAsString());
        assertEquals(850.0, refund.get("returnMoney").getAsDouble(), 0);
        assertTrue(refund.get("image").getAsString().contains("/files/"));
        // The refunded line, index 1 of the order's list, is marked with refund status 31, and the
        // flow returns to my orders.
        assertEquals(31, order(517).getAsJsonArray("list").get(1).getAsJsonObject().get("refundStatus").getAsInt());
        assertTrue(top() instanceof MyOrderFragment);
    }

    @Test
    public void aQuantityThatIsNoNumberIsRefusedInTheDialog() throws Exception {
        View delivering = stage(myOrders(), 2);
        tap(rows(detail(delivering, 1).getView(), R.id.rv_order_goods).get(1), R.id.tv_order_back);
        View line = rows(((OrderRefundFragment) top()).getView(), R.id.rv_order_goods).get(1);
        tap(line, R.id.tv_input_goods_num);
        // The quantity is typed into the dialog's message view; a lone minus sign is no number,
        // and the dialog stays open after the toast.
        type(dialog(), R.id.tv_dialog_message, "-");
        tap(dialog(), R.id.btn_dialog_positive);
        assertEquals("数量不能为小于或者等于0", toast());
        assertTrue(dialog().isShown());
    }
}
