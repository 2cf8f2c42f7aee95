/*
 * Checks the payment result screen, pushed as the pay screen would push it, with only a process
 * number. From one instance it opens a recommended goods and pops back, then opens my orders. A
 * second instance takes the user home.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsDetailFragment_;
import com.garretro.hm.hmyouzhu.ui.main.MainFragment;

import org.junit.Test;

import java.util.List;

/** The result screen after a payment: recommended goods, my orders, back home. */
public class OrderActionTest extends OrderJobs {

    /** As the pay screen opens it after a paid order, with the order's process. */
    private OrderActionFragment paid(int process) {
        Bundle bundle = new Bundle();
        bundle.putInt("process", process);
        OrderActionFragment page = new OrderActionFragment();
        page.setArguments(bundle);
        return push(page);
    }

    @Test
    public void opensARecommendedGoodsThenMyOrdersThenGoesHome() {
        login();
        startMain();
        View page = paid(1).getView();
        List<View> goods = rows(page, R.id.rv_goods_recommend);
        assertEquals(List.of("耐磨强化地板 浅灰", "通体大理石瓷砖 白色"), column(goods, R.id.tv_goods_name));
        assertEquals(List.of("卧室强化地板", "客厅瓷砖"), column(goods, R.id.tv_group_name));
        assertEquals("¥109.0", text(goods.get(0), R.id.tv_old_price));

        goods.get(1).performClick();
        idle();
        GoodsDetailFragment_ detail = top();
        // The second recommendation opens its goods detail with goods_id 35 as argument.
        assertEquals(35, detail.getArguments().getInt("goods_id"));
        detail.pop();
        idle();

        tap(page, R.id.tv_view_order);
        MyOrderFragment orders = top();
        // After a result pushed with process 1, my orders opens on the pager's page 1.
        assertEquals(1, ((ViewPager) orders.getView().findViewById(R.id.vp_my_order)).getCurrentItem());

        // A fresh result screen, pushed with process 4, returns home to MainFragment.
        tap(paid(4).getView(), R.id.tv_back_home);
        assertTrue(top() instanceof MainFragment);
    }
}
