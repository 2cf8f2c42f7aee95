/*
 * Rates an accepted order through OrderCommentFragment, opened from row 1 of the acceptance stage,
 * which is order 522. Three rows of five marks are tapped by index. Submitting needs all three,
 * and a complete rating stores a step record and moves the order from status 10 to 12.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garretro.hm.hmyouzhu.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import backend.Backend;

/** An accepted order rated from its row in my orders. */
public class OrderCommentTest extends OrderJobs {

    /** Taps the given mark (0 to 4) of a row of marks. */
    private static void mark(View page, int row, int index) {
        // The marks are the rows of the RecyclerView with id row. The looper is idled so the label
        // beside them is updated before it is read.
        rows(page.findViewById(row)).get(index).performClick();
        idle();
    }

    @Test
    public void storesTheMarksOfEachService() {
        View accepting = stage(myOrders(), 4);
        tap(rows(accepting, R.id.rv_my_order).get(1), R.id.tv_order_menu);
        View page = ((OrderCommentFragment) top()).getView();
        mark(page, R.id.rv_measure_comment, 4);
        mark(page, R.id.rv_install_comment, 1);
        assertEquals("很好", text(page, R.id.tv_measure_comment));
        assertEquals("一般", text(page, R.id.tv_install_comment));
        // The service is not rated yet: nothing is sent.
        tap(page, R.id.btn_submit);
        assertEquals("请选择客服评分", toast());
        assertEquals(10, status(522));

        mark(page, R.id.rv_service_comment, 3);
        assertEquals("满意", text(page, R.id.tv_service_comment));
        tap(page, R.id.btn_submit);
        assertEquals("感谢您的宝贵评价", toast());
        assertEquals(12, status(522));
        List<JsonObject> steps = Backend.store().coll("steps");
        JsonObject rating = steps.get(steps.size() - 1);
        assertEquals(522, rating.get("bigOrderId").getAsInt());
        // Mark indexes are zero-based and stored one-based: index 4 gives 5 for measuring, 1 gives
        // 2 for installing and 3 gives 4 for service. The rating is the newest stored step.
        assertEquals(List.of(5, 2, 4), List.of(rating.get("ruler").getAsInt(), rating.get("installation").getAsInt(),
                rating.get("customer").getAsInt()));
        assertTrue(top() instanceof MyOrderFragment);
    }
}
