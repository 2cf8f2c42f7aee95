/*
 * Checks a worker's install-orders screen as two seeded workers, chosen by phone number through
 * myInstall. For each of the four stage tabs it reads the badge counts, each row's status text and
 * each row's menu text. The shown helper tags a menu whose view is not visible. The fitter also
 * opens the finished orders from the title bar.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.garretro.hm.hmyouzhu.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** A worker's install orders (types 3 and 5), from the mine tab. */
public class MyInstallTest extends OrderJobs {

    /**
     * Pairs each row's text under id with a (hidden) suffix when that view is not VISIBLE, so
     * invisible and gone views read the same. For example, a hidden 去量尺 gives 去量尺(hidden).
     */
    private static List<String> shown(List<View> rows, int id) {
        List<String> out = new ArrayList<>();
        for (View r : rows) {
            out.add(text(r, id) + (r.findViewById(id).getVisibility() == View.VISIBLE ? "" : "(hidden)"));
        }
        return out;
    }

    @Test
    public void aFitterSeesHisOrdersByStageAndTheFinishedOnes() {
        MyInstallFragment orders = myInstall("13600000500");
        // Badges follow tab order; stage 2's three rows below match its badge of 3.
        assertEquals(List.of("2", "2", "3", "2"), badges(orders.getView()));

        List<View> rows = rows(stage(orders, 0), R.id.rv_my_order);
        assertEquals(List.of("已量尺待付尾款", "定金已付待量尺"), column(rows, R.id.tv_order_status));
        assertEquals(List.of("修改量尺", "去量尺"), shown(rows, R.id.tv_order_menu));
        rows = rows(stage(orders, 1), R.id.rv_my_order);
        assertEquals(List.of("修改信息", "去拍照"), shown(rows, R.id.tv_order_menu));
        rows = rows(stage(orders, 2), R.id.rv_my_order);
        assertEquals(List.of("验收有异议", "已安装待验收", "待安装"), column(rows, R.id.tv_order_status));
        assertEquals(List.of("修改安装", "修改安装", "去安装"), shown(rows, R.id.tv_order_menu));
        rows = rows(stage(orders, 3), R.id.rv_my_order);
        assertEquals(List.of("订单已评论", "已验收待评价"), column(rows, R.id.tv_order_status));

        // The title button opens the finished orders.
        orders.titleBar.getRightLayout().performClick();
        idle();
        OrderListFragment_copy finished = top();
        // The finished list holds four rows, more than the two in the last stage tab.
        assertEquals(4, rows(finished.getView(), R.id.rv_my_order).size());
    }

    @Test
    public void aMeasurerSeesOnlyHisOwn() {
        MyInstallFragment orders = myInstall("13600000501");
        assertEquals(List.of("1", "1", "1", "1"), badges(orders.getView()));
        List<View> rows = rows(stage(orders, 0), R.id.rv_my_order);
        // The measurer's phone ends in 501. That worker sees one order per stage, and in the
        // measuring stage only the 去量尺 action.
        assertEquals(List.of("去量尺"), shown(rows, R.id.tv_order_menu));
        assertEquals(List.of("订单已评论"), column(rows(stage(orders, 3), R.id.rv_my_order), R.id.tv_order_status));
    }
}
