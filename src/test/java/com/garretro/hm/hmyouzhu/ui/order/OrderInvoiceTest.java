/*
 * Opens the invoice page from the second order on my orders' fifth stage tab (index 4). It checks
 * what the page refuses and what it stores in the invoices collection. The company option stores
 * nothing until an email is given. The tax option hides the email field and takes bank and postal
 * fields instead.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garretro.hm.hmyouzhu.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import backend.Backend;

/** An invoice asked for from the detail of an accepted order. */
public class OrderInvoiceTest extends OrderJobs {

    @Test
    public void storesACompanyInvoiceOnceItsFieldsAreFilled() {
        View accepting = stage(myOrders(), 4);
        OrderDetailFragment detail = detail(accepting, 1);
        tap(detail.getView(), R.id.tv_order_invoice);
        View page = ((OrderInvoiceFragment) top()).getView();
        // The page opens on the personal option, with the company name field hidden until another
        // option is picked.
        assertTrue(page.findViewById(R.id.tv_invoice_person).isSelected());
        assertFalse(page.findViewById(R.id.et_company_name2).isShown());

        tap(page, R.id.tv_invoice_company);
        type(page, R.id.et_company_name2, "广州好美装饰有限公司");
        type(page, R.id.et_company_code2, "91440101MA5XXXXX1Q");
        type(page, R.id.et_user_phone, "13800000000");
        // The email is left empty first: nothing is sent.
        tap(page, R.id.btn_submit);
        assertEquals("请填写收票人邮箱", toast());
        // An empty collection shows the refusal happened before anything was stored.
        assertEquals(0, Backend.store().coll("invoices").size());

        type(page, R.id.et_user_email, "zhangsan@example.com");
        tap(page, R.id.btn_submit);
        assertEquals("提交申请成功", toast());
        JsonObject invoice = Backend.store().coll("invoices").get(0);
        // Order 522 is the one in row 1 of that stage, so the invoice is tied to it by both id and
        // code.
        assertEquals(522, invoice.get("orderId").getAsInt());
        assertEquals("HM20250113522", invoice.get("orderCode").getAsString());
        // The same choice is stored twice, as the string "1" in type and as the number 1 in
        // invoiceType; the tax option below stores 2.
        assertEquals("1", invoice.get("type").getAsString());
        assertEquals(1, invoice.get("invoiceType").getAsInt());
        assertEquals("广州好美装饰有限公司", invoice.get("unitName").getAsString());
        assertEquals("91440101MA5XXXXX1Q", invoice.get("identifyNumber").getAsString());
        assertEquals("13800000000", invoice.get("receivePhone").getAsString());
        assertEquals("zhangsan@example.com", invoice.get("receiveEmail").getAsString());
        // Submitting also marks the order itself as billed, and the invoice page closes back to
        // the same detail fragment.
        assertEquals(1, order(522).get("isBill").getAsInt());
        assertTrue(top() == detail);
    }

    @Test
    public void storesATaxInvoiceWithTheCompanyBankAndPostalFields() {
        tap(detail(stage(myOrders(), 4), 1).getView(), R.id.tv_order_invoice);
        View page = ((OrderInvoiceFragment) top()).getView();
        tap(page, R.id.tv_invoice_tax);
        // The tax option hides the email field, so no email is typed and the submit still
        // succeeds.
        assertFalse(page.findViewById(R.id.et_user_email).isShown());
        type(page, R.id.et_company_name, "广州好美装饰有限公司");
        type(page, R.id.et_company_code, "91440101MA5XXXXX1Q");
        type(page, R.id.et_company_address, "广州市天河区体育西路1号");
        type(page, R.id.et_company_phone, "020-88888888");
        type(page, R.id.et_company_bank, "工商银行天河支行");
        type(page, R.id.et_bank_card, "6222020200112233445");
        type(page, R.id.et_user_name, "张三");
        tap(page, R.id.ll_select_area);
        // The area chosen here is read back from tv_select_area below instead of being spelled
        // out.
        pick(0, 0, 0);
        type(page, R.id.et_user_address, "体育西路1号");
        type(page, R.id.et_user_phone, "13800000000");
        tap(page, R.id.btn_submit);
        assertEquals("提交申请成功", toast());
        JsonObject invoice = Backend.store().coll("invoices").get(0);
        assertEquals(2, invoice.get("invoiceType").getAsInt());
        assertEquals("6222020200112233445", invoice.get("bankAccount").getAsString());
        // The stored address is the chosen area's text with the typed street right after it,
        // joined with no separator.
        assertEquals(text(page, R.id.tv_select_area) + "体育西路1号", invoice.get("receiveAddress").getAsString());
    }
}
