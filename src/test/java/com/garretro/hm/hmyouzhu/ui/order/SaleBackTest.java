/*
 * Drives the after-sale screen, which saleBack() reaches by signing in, starting the main activity
 * and opening it from the mine tab. One test reads a question's answer from the web page it opens
 * and counts the refund rows. One fills and sends a repair request with an address picked from the
 * address list, a quality card and a photo. One walks the repair records and cancels the pending
 * one. Each check reads the screen or the store's repairs collection.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.garretro.hm.hmyouzhu.PhotoSteps;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.address.MyAddressFragment;
import com.garretro.hm.hmyouzhu.ui.web.WebViewFragment;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import backend.Backend;

/** After-sale service from the mine tab: its questions, the refunds, a repair request and the repair records. */
public class SaleBackTest extends OrderJobs {

    private SaleBackFragment saleBack() {
        login();
        startMain();
        click(main.getWindow().getDecorView(), R.id.btn_container_mine);
        click(main.getWindow().getDecorView(), R.id.ll_order_back);
        return top();
    }

    @Test
    public void showsTheAnswerOfAQuestionAndOpensTheRefunds() {
        View page = saleBack().getView();
        List<View> issues = rows(page.findViewById(R.id.rv_sale_issue));
        assertEquals(List.of("多久可以上门测量？", "地板起拱怎么办？"), column(issues, R.id.tv_sale_issue));
        issues.get(1).performClick();
        idle();
        WebViewFragment answer = top();
        assertEquals("请在售后报修中提交照片，师傅三个工作日内上门处理。",
                shadowOf(views(answer.getView(), WebView.class).get(0)).getLastLoadDataWithBaseURL().data);
        answer.pop();
        idle();

        tap(page, R.id.ll_order_back);
        assertEquals(2, rows(((OrderBackFragment) top()).getView(), R.id.rv_order_back).size());
    }

    @Test
    public void storesARepairRequestWithItsAddressCardAndPhoto() throws Exception {
        PhotoSteps.allow();
        tap(saleBack().getView(), R.id.ll_order_repair);
        View page = ((SaleRepairFragment) top()).getView();
        type(page, R.id.et_repair_subject, "耐磨强化地板 浅灰");
        tap(page, R.id.ll_select_area);
        // Only rows holding an address text are kept, so the two counted are the stored addresses
        // alone.
        List<View> addresses = rows(((MyAddressFragment) top()).getView(), R.id.rv_my_address, R.id.tv_user_address);
        assertEquals(2, addresses.size());
        for (View a : addresses) {
            if (text(a, R.id.tv_user_address).contains("越秀区")) {
                a.performClick();
                idle();
            }
        }
        // The chosen address fills the area as province, city and district; its street part is
        // stored apart as the address below.
        assertEquals("广东省广州市越秀区", text(page, R.id.tv_select_area));
        tap(page, R.id.ll_quality_card);
        rows(top().getView().findViewById(R.id.rv_quality_card)).get(0).performClick();
        idle();
        assertEquals("ZB2025120002", text(page, R.id.tv_quality_card));
        type(page, R.id.et_contact_phone, "13800000000");
        tap(rows(page.findViewById(R.id.rv_select_photo)).get(0), R.id.ll_add_photo);
        PhotoSteps.pickFromAlbum(main, "skirting.jpg");
        PhotoSteps.crop(main);
        // The description is left empty first: nothing is sent.
        tap(page, R.id.btn_submit);
        assertEquals("请输入需维修商品详细描述", toast());
        // Still two repairs: the refused submit stored nothing.
        assertEquals(2, Backend.store().coll("repairs").size());

        type(page, R.id.et_repair_remark, "踢脚线翘起");
        tap(page, R.id.btn_submit);
        assertEquals("提交成功", toast());
        // Index 2, the third stored repair, is the one just sent.
        JsonObject repair = Backend.store().coll("repairs").get(2);
        assertEquals(1, repair.get("userId").getAsInt());
        assertEquals("耐磨强化地板 浅灰", repair.get("target").getAsString());
        assertEquals("广东省广州市越秀区", repair.get("place").getAsString());
        assertEquals("中山五路8号2楼", repair.get("address").getAsString());
        assertEquals("13800000000", repair.get("phone").getAsString());
        assertEquals("踢脚线翘起", repair.get("content").getAsString());
        assertEquals("ZB2025120002", repair.get("code").getAsString());
        // Unlike the objection's comma-joined string, the repair keeps its photos as an array,
        // here of one.
        assertEquals(1, repair.getAsJsonArray("imageList").size());
        // Sending closes the request and returns to the after-sale screen.
        assertTrue(top() instanceof SaleBackFragment);
    }

    @Test
    public void listsTheRepairsAndCancelsAPendingOne() {
        tap(saleBack().getView(), R.id.ll_order_repair);
        // The title bar's right text opens the repair records.
        tap(((SaleRepairFragment) top()).getView(), R.id.renvafen_right_title);
        RepairListFragment list = top();
        List<View> repairs = rows(list.getView(), R.id.rv_repair_list, R.id.tv_repair_content);
        assertEquals(List.of("卧室踢脚线松动", "客厅地板局部起拱"), column(repairs, R.id.tv_repair_content));
        // Rows are kept only when they hold a content view, so the two rows match the two stored
        // repairs, one pending and one done.
        assertEquals(List.of("待完成", "已完成"), column(repairs, R.id.tv_repair_status));

        repairs.get(1).performClick();
        idle();
        View done = ((RepairDetailFragment) top()).getView();
        assertEquals("已完成：已重新铺设", text(done, R.id.tv_repair_result));
        // A finished repair shows its result and no cancel button.
        assertFalse(done.findViewById(R.id.btn_repair_cancel).isShown());
        top().pop();
        idle();

        // The rows are read again from the list after the detail is popped.
        rows(list.getView(), R.id.rv_repair_list, R.id.tv_repair_content).get(0).performClick();
        idle();
        View page = ((RepairDetailFragment) top()).getView();
        assertEquals("耐磨强化地板", text(page, R.id.tv_repair_target));
        // Area and street appear joined in one line here.
        assertEquals("广东省广州市天河区天河路1号华府1栋101", text(page, R.id.tv_repair_address));
        assertEquals("ZB2025120002", text(page, R.id.tv_quality_card));
        assertEquals("待完成：等待师傅上门", text(page, R.id.tv_repair_result));
        tap(page, R.id.btn_repair_cancel);
        confirm();
        assertEquals("维修已取消", toast());
        // Cancelling removes the repair from the store, leaving one, and returns to the records
        // list.
        assertEquals(1, Backend.store().coll("repairs").size());
        assertTrue(top() instanceof RepairListFragment);
    }
}
