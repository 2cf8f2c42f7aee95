/*
 * Covers the balance page reached from the wallet: recharge, withdrawal to a picked bank card, and
 * the bill list, all checked against the backend store. openBalance starts the main screen, opens
 * the wallet and then the balance, and waits 500 ms before returning the top view; each test logs
 * in before calling it. The default user, first in users, holds 1000.0, and user 600 holds 3000.0
 * and two bank cards. A recharge only creates an unpaid order. A withdrawal asks for the pay
 * password and takes money off only when the password is right.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import app.callback.OrderPayMapper;
import app.net.ApiClient;
import backend.Backend;

/** The balance from the wallet; recharge (the channel answers unpaid), withdraw to a bank card, bills. */
public class BalanceTest extends JobTest {

    private View openBalance() {
        startMain();
        click(main.getWindow().getDecorView(), R.id.btn_container_mine);
        click(main.getWindow().getDecorView(), R.id.ll_my_wallet);
        click(main.getTopFragment().getView(), R.id.im_wallet_look_balance);
        later(500);
        return main.getTopFragment().getView();
    }

    @Test
    public void rechargeMakesAnUnpaidOrderAndBillsAreListed() {
        login();
        View balance = openBalance();
        assertEquals("1000.0", text(balance, R.id.tv_user_balance));

        click(balance, R.id.ll_wallet_recharge);
        View recharge = main.getTopFragment().getView();
        click(recharge, R.id.btn_submit_recharge);
        // An empty amount is refused before any order is made.
        assertEquals("请输入充值金额!", toast());
        type(recharge, R.id.et_recharge_money, "200");
        click(recharge, R.id.btn_submit_recharge);
        List<JsonObject> orders = Backend.store().coll("recharges");
        assertEquals(1, orders.size());
        assertEquals(200, orders.get(0).get("money").getAsInt());
        assertEquals(0, orders.get(0).get("status").getAsInt());
        // The order has status 0 and the balance stays at 1000.0, since nothing pays it.
        assertEquals(1000.0, Backend.store().coll("users").get(0).get("money").getAsDouble(), 0);
        // The order string the page hands Alipay's SDK, read as the wallet presenter reads the answer (the SDK
        // itself can't be watched here: it can't be shadowed, and past its 3 s guard it calls Alipay's servers).
        String alipay = ApiClient.getApiService().createRechargeOrder("1", "200", 2).map(OrderPayMapper.INSTANCE)
                .blockingFirst().getData().getAliPay();
        String code = "R" + orders.get(1).get("id").getAsString();
        assertEquals("out_trade_no=" + code + "&total_amount=200.0&subject=" + code, alipay);

        main.getTopFragment().pop();
        idle();
        click(main.getTopFragment().getView(), R.id.ll_wallet_bill);
        View bills = main.getTopFragment().getView();
        // The first bill is a charge of -268.00 and the second a refund of +50.00.
        assertEquals("-268.00", text(row(bills.findViewById(R.id.rv_bill_list), 0), R.id.tv_bill_money));
        assertEquals("退款到账", text(row(bills.findViewById(R.id.rv_bill_list), 1), R.id.tv_bill_title));
        assertEquals("+50.00", text(row(bills.findViewById(R.id.rv_bill_list), 1), R.id.tv_bill_money));
        idle();
        assertEquals("two bills and the end footer", 3, count(bills, R.id.rv_bill_list));
        main.getTopFragment().pop();
        idle();
        // Going back from the balance page returns to MyWalletFragment_copy.
        tap(balance, R.id.renvafen_left_layout);
        assertTrue(main.getTopFragment() instanceof MyWalletFragment_copy);
    }

    @Test
    public void aRechargeTheServerRefusesShowsItsReason() {
        login();
        click(openBalance(), R.id.ll_wallet_recharge);
        View recharge = main.getTopFragment().getView();
        // An amount of 0 reaches the server, and the server's refusal message becomes the toast.
        type(recharge, R.id.et_recharge_money, "0");
        click(recharge, R.id.btn_submit_recharge);
        assertEquals("充值金额有误", toast());
    }

    @Test
    public void withdrawToAChosenCardTakesTheAmountOff() {
        login("13800000600", PASSWORD);
        View balance = openBalance();
        click(balance, R.id.ll_wallet_withdraw);
        View withdraw = main.getTopFragment().getView();
        // The withdraw header includes the 3000.0 balance in its text.
        assertEquals("零钱余额3000.0，", text(withdraw, R.id.tv_user_balance));

        click(withdraw, R.id.ll_withdraw_bank);
        View cards = dialog();
        assertEquals(2, count(cards, R.id.rv_bank_card));
        // Row 1 of the two cards is picked, and the label shows the bank name with the last four
        // digits in full-width brackets.
        row(cards.findViewById(R.id.rv_bank_card), 1).performClick();
        idle();
        assertEquals("招商银行（2233）", text(withdraw, R.id.tv_bank_card));

        // 5000 exceeds the 3000.0 balance and is refused before any password is asked.
        type(withdraw, R.id.et_withdraw_money, "5000");
        click(withdraw, R.id.btn_submit);
        assertEquals("可用余额不足!", toast());

        type(withdraw, R.id.et_withdraw_money, "500");
        click(withdraw, R.id.btn_submit);
        // The wrong password 111111 leaves the balance at 3000.0; 123456 then takes 500 off,
        // leaving 2500.0, and records a cash entry with the card number, bank and type 2.
        keyIn("111111");
        assertEquals("支付密码错误", toast());
        assertEquals(3000.0, Backend.store().byId("users", "600").get("money").getAsDouble(), 0);

        click(withdraw, R.id.btn_submit);
        keyIn("123456");
        assertEquals("提交成功!", toast());
        assertEquals(2500.0, Backend.store().byId("users", "600").get("money").getAsDouble(), 0);
        JsonObject cash = Backend.store().coll("cashes").get(0);
        assertEquals("6222000011112233", cash.get("cardNum").getAsString());
        assertEquals("招商银行", cash.get("bankName").getAsString());
        assertEquals(2, cash.get("type").getAsInt());
    }

    @Test
    public void aWithdrawOfALoneDecimalPointAsksForTheAmount() {
        login("13800000600", PASSWORD);
        click(openBalance(), R.id.ll_wallet_withdraw);
        View withdraw = main.getTopFragment().getView();
        // A lone decimal point counts as no amount and gets the enter-amount message.
        type(withdraw, R.id.et_withdraw_money, ".");
        click(withdraw, R.id.btn_submit);
        assertEquals("请输入提现金额!", toast());
    }
}
