/*
 * Raises an objection against order 521, row 2 of my orders' fifth stage tab, from its progress
 * page. It checks that a photo is required and what the order stores.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garretro.hm.hmyouzhu.PhotoSteps;
import com.garretro.hm.hmyouzhu.R;

import org.junit.Test;

import java.util.List;

/** An objection to an installed order, raised with photos from its progress. */
public class ReceiveDissentTest extends OrderJobs {

    @Test
    public void storesTheObjectionWithItsPhotos() throws Exception {
        PhotoSteps.allow();
        tap(rows(stage(myOrders(), 4), R.id.rv_my_order).get(2), R.id.tv_view_progress);
        tap(step((OrderProgressFragment) top(), R.id.tv_receive_dissent), R.id.tv_receive_dissent);
        View page = ((ReceiveDissentFragment) top()).getView();
        type(page, R.id.et_receive_remark, "踢脚线有缝隙，地板有划痕");
        // Without a photo nothing is sent.
        tap(page, R.id.btn_submit);
        assertEquals("请上传描述图片", toast());
        // No dissent field is written on the order while the submit is refused.
        assertNull(order(521).get("dissent"));

        for (String name : new String[]{"gap.jpg", "scratch.jpg"}) {
            List<View> photos = rows(page.findViewById(R.id.rv_select_photo));
            // Each pick taps the last row, where the add tile sits after the photos already
            // chosen.
            tap(photos.get(photos.size() - 1), R.id.ll_add_photo);
            PhotoSteps.pickFromAlbum(main, name);
            PhotoSteps.crop(main);
        }
        // Three rows: the two photos and the add tile.
        assertEquals(3, rows(page.findViewById(R.id.rv_select_photo)).size());
        tap(page, R.id.btn_submit);
        assertEquals("提交成功，我们将尽快处理", toast());
        assertEquals("踢脚线有缝隙，地板有划痕", order(521).get("dissent").getAsString());
        // The two photos are stored as one comma-joined string, and the order moves to status 11.
        assertEquals(2, order(521).get("dissentImage").getAsString().split(",").length);
        assertEquals(11, status(521));
        assertTrue(top() instanceof MyOrderFragment);
    }
}
