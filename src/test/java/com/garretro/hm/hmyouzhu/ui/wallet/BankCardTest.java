/*
 * Follows a bank card added from the withdraw page's card picker, as user 600: the form's checks,
 * the stored record, the card list, and picking the new card back into the withdraw page.
 * Navigation repeats the balance test's steps inline, including the 500 ms wait. The withdraw view
 * taken before the add is reused at the end to read the chosen card.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import backend.Backend;

/** A bank card added from the withdraw screen's card picker is stored, listed and picked. */
public class BankCardTest extends JobTest {

    @Test
    public void addsACardListsItAndPicksIt() {
        login("13800000600", PASSWORD);
        startMain();
        click(main.getWindow().getDecorView(), R.id.btn_container_mine);
        click(main.getWindow().getDecorView(), R.id.ll_my_wallet);
        click(main.getTopFragment().getView(), R.id.im_wallet_look_balance);
        later(500);
        click(main.getTopFragment().getView(), R.id.ll_wallet_withdraw);
        View withdraw = main.getTopFragment().getView();
        click(withdraw, R.id.ll_withdraw_bank);
        click(dialog(), R.id.tv_add_card);

        View add = main.getTopFragment().getView();
        type(add, R.id.et_user_name, "王服务");
        // With only the name typed, the card number is asked for first.
        click(add, R.id.btn_submit);
        assertEquals("请输入您的银行卡号", toast());
        type(add, R.id.et_bank_card, "6228480000001234");
        type(add, R.id.et_bank_name, "农业银行");
        type(add, R.id.et_user_phone, "13800000600");
        click(add, R.id.btn_submit);
        assertEquals("银行卡添加成功", toast());
        // The new card is at index 2 of banks, after two records already in the store.
        JsonObject card = Backend.store().coll("banks").get(2);
        assertEquals("6228480000001234", card.get("bankcard").getAsString());
        assertEquals("农业银行", card.get("bankname").getAsString());
        assertEquals("13800000600", card.get("userPhone").getAsString());

        // After saving, BankCardFragment is on top and lists the new card first, masked down to
        // its last four digits, then 建设银行 and 招商银行.
        assertTrue(main.getTopFragment() instanceof BankCardFragment);
        View cards = main.getTopFragment().getView();
        assertEquals("农业银行", text(row(cards.findViewById(R.id.rv_bank_card), 0), R.id.tv_bank_name));
        assertEquals("****  ****  ****  1234", text(row(cards.findViewById(R.id.rv_bank_card), 0), R.id.tv_bank_code));
        assertEquals("建设银行", text(row(cards.findViewById(R.id.rv_bank_card), 1), R.id.tv_bank_name));
        assertEquals("招商银行", text(row(cards.findViewById(R.id.rv_bank_card), 2), R.id.tv_bank_name));
        // Tapping the new card returns to WithdrawFragment; the picker dialog's row 0 is then the
        // new card, and the label becomes 农业银行（1234）.
        row(cards.findViewById(R.id.rv_bank_card), 0).performClick();
        idle();

        assertTrue(main.getTopFragment() instanceof WithdrawFragment);
        row(dialog().findViewById(R.id.rv_bank_card), 0).performClick();
        idle();
        assertEquals("农业银行（1234）", text(withdraw, R.id.tv_bank_card));
    }
}
