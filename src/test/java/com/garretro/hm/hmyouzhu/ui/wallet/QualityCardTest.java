/*
 * Covers quality cards in two ways. One walk goes mine tab → after-sale → repair request → card
 * list, where tapping a card returns to the repair form with that card filled in. In the other,
 * the card list is pushed directly with type 0, and a tap there opens the card's detail with its
 * goods.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.order.SaleRepairFragment;

import org.junit.Test;

/** Quality cards, picked for a repair request; a card's detail with its goods. */
public class QualityCardTest extends JobTest {

    @Test
    public void picksACardForARepair() {
        login();
        startMain();
        click(main.getWindow().getDecorView(), R.id.btn_container_mine);
        click(main.getWindow().getDecorView(), R.id.ll_order_back);
        // The repair form's view is kept so its card field can be read after the list pops back to
        // it.
        click(main.getTopFragment().getView(), R.id.ll_order_repair);
        View repair = main.getTopFragment().getView();
        click(repair, R.id.ll_quality_card);
        View cards = main.getTopFragment().getView();
        assertEquals("卡号：\nZB2025120002", text(row(cards.findViewById(R.id.rv_quality_card), 0), R.id.tv_card_number));
        assertEquals("卡号：\nZB2025110001", text(row(cards.findViewById(R.id.rv_quality_card), 1), R.id.tv_card_number));
        // Picking the second card pops the list and writes the bare card number, without the 卡号：
        // label and line break the list shows.
        row(cards.findViewById(R.id.rv_quality_card), 1).performClick();
        idle();
        assertTrue(main.getTopFragment() instanceof SaleRepairFragment);
        assertEquals("ZB2025110001", text(repair, R.id.tv_quality_card));
    }

    @Test
    public void showsACardsGoods() {
        login();
        startMain();
        Bundle args = new Bundle();
        // Opened directly with type 0, a row tap opens QualityDetailFragment instead of handing a
        // pick back.
        args.putInt("type", 0);
        QualityCardFragment list = new QualityCardFragment();
        list.setArguments(args);
        View cards = push(list).getView();
        row(cards.findViewById(R.id.rv_quality_card), 0).performClick();
        idle();
        View detail = main.getTopFragment().getView();
        assertTrue(main.getTopFragment() instanceof QualityDetailFragment);
        assertEquals(2, count(detail, R.id.rv_card_goods));
        // Only the second goods row is checked in detail; the count confirms both rows bound.
        View goods = row(detail.findViewById(R.id.rv_card_goods), 1);
        assertEquals("通体大理石瓷砖", text(goods, R.id.tv_goods_name));
        assertEquals("规格：800*800mm 白色", text(goods, R.id.tv_goods_spec));
        assertEquals("数量：40", text(goods, R.id.tv_goods_amount));
    }
}
