/*
 * Exercises the extra-cost screens of an order from both sides. Workers reach
 * CustomPayFragment_copy from their install list, edit or add cost lines and submit. The costs
 * helper then reads the backend's tabs collection for one order, so the stored lines can be
 * compared as compact strings. The customer's path runs from the my-orders row through the order
 * progress to the pay screen and back from the cashier, and the cost must still be stored as open.
 * CustomPayFragment is also pushed directly to check its row validation.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.pay.OrderPayFragment;
import com.garretro.hm.hmyouzhu.ui.pay.OrderPayTest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** The extra costs a worker adds to an order, and the customer's way to pay them. */
public class CustomPayTest extends OrderJobs {

    /**
     * Flattens each stored cost of the given order into type:content:money:payStatus, in the
     * collection's order. For example, an open type-3 line of 80 reads 3:踢脚线安装:80.0:1. An order
     * with no costs gives an empty list.
     */
    private static List<String> costs(int orderId) {
        List<String> out = new ArrayList<>();
        for (JsonObject t : Backend.store().coll("tabs")) {
            if (t.get("orderId").getAsInt() == orderId) {
                out.add(t.get("type").getAsInt() + ":" + t.get("workMoneyComment").getAsString() + ":"
                        + t.get("money").getAsDouble() + ":" + t.get("payStatus").getAsInt());
            }
        }
        return out;
    }

    @Test
    public void theFitterEditsTheInstallCostsOfAnOrder() {
        View installing = stage(myInstall("13600000500"), 2);
        // Row 2 of the fitter's install stage is order 518, whose seeded cost list holds the
        // skirting line read below.
        View row = rows(installing, R.id.rv_my_order).get(2);
        tap(row, R.id.tv_view_other_money);
        CustomPayFragment_copy fees = top();
        List<View> lines = rows(fees.getView().findViewById(R.id.rv_work_pay));
        assertEquals("踢脚线安装", text(lines.get(0), R.id.et_work_remark));
        assertEquals("80.0", text(lines.get(0), R.id.et_work_money));

        // Adding appends an empty line after the seeded one, so the new line is at index 1.
        tap(fees.getView(), R.id.ll_work_add);
        View added = rows(fees.getView().findViewById(R.id.rv_work_pay)).get(1);
        type(added, R.id.et_work_money, "120");
        // An amount without its content is refused.
        tap(fees.getView(), R.id.btn_submit);
        assertEquals("请将当前内容或者金额填充完整", toast());
        type(added, R.id.et_work_remark, "门槛石");
        tap(fees.getView(), R.id.btn_submit);
        // The seeded line is resubmitted unchanged beside the new one; both are stored as type 3
        // with payStatus 1.
        assertEquals(List.of("3:踢脚线安装:80.0:1", "3:门槛石:120.0:1"), costs(518));
        assertTrue(top() instanceof MyInstallFragment);
    }

    @Test
    public void theDelivererAddsADeliveryCost() {
        View delivering = stage(myInstall("13600000500"), 1);
        tap(rows(delivering, R.id.rv_my_order).get(1), R.id.tv_view_other_money);
        CustomPayFragment_copy fees = top();
        View line = rows(fees.getView().findViewById(R.id.rv_work_pay)).get(0);
        type(line, R.id.et_work_remark, "搬运费");
        type(line, R.id.et_work_money, "30");
        tap(fees.getView(), R.id.btn_submit);
        // Row 1 of the delivery stage is order 516, and its cost is stored as type 2, where the
        // install costs above are type 3.
        assertEquals(List.of("2:搬运费:30.0:1"), costs(516));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theCustomerGoesToPayAnOpenCost() throws Exception {
        // The server's pay-type setting "3" (the home tab fetches it) offers the cashier.
        ((Map<String, JsonElement>) field(Backend.store(), "singles")).put("payTypes", new JsonPrimitive("3"));
        View installing = stage(myOrders(), 3);
        View row = rows(installing, R.id.rv_my_order).get(1);
        assertEquals("去付款", text(row, R.id.tv_view_other_money));
        tap(row, R.id.tv_view_other_money);
        OrderProgressFragment progress = top();
        // The tail-pay button of the install step carries order 518 and its open cost of 80, shown
        // formatted to two decimals.
        tap(step(progress, R.id.tv_install_state), R.id.btn_pay_tail);
        OrderPayFragment pay = top();
        assertEquals(518, pay.getArguments().getInt("orderId"));
        assertEquals(80.0, pay.getArguments().getDouble("pay_money"), 0);
        assertEquals("¥80.00", text(pay.getView(), R.id.tv_pay_money));

        // Paid at the cashier, which takes no money here: back from it, the cost is still open and not called paid.
        tap(pay.getView(), R.id.ll_new_pay);
        tap(pay.getView(), R.id.btn_submit_pay);
        OrderPayTest.backFromTheCashier(main);
        assertEquals(List.of("3:踢脚线安装:80.0:1"), costs(518));
        assertNotEquals("支付成功", toast());
        assertEquals(pay, top());
    }

    /** The other version, which nothing opens: a plain editor that hands the costs back. */
    @Test
    public void theOtherVersionHandsTheCostsBack() {
        login();
        startMain();
        // Pushed straight onto main after login, without arguments, the editor starts with one
        // blank line at index 0.
        CustomPayFragment fees = push(new CustomPayFragment());
        View line = rows(fees.getView().findViewById(R.id.rv_work_pay)).get(0);
        type(line, R.id.et_work_remark, "加急费");
        tap(fees.getView(), R.id.ll_work_add);
        // Adding is refused while the line has content but no amount. The row count is checked
        // only after the amount is typed, when it reaches 2.
        assertEquals("请将当前内容或者金额填充完整", toast());
        type(line, R.id.et_work_money, "40");
        tap(fees.getView(), R.id.ll_work_add);
        assertEquals(2, rows(fees.getView().findViewById(R.id.rv_work_pay)).size());
        tap(fees.getView(), R.id.btn_submit);
        // Submitting takes the user back to MainFragment.
        assertTrue(top() instanceof com.garretro.hm.hmyouzhu.ui.main.MainFragment);
    }
}
