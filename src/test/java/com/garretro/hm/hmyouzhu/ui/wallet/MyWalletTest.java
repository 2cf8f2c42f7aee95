/*
 * Opens the wallet from the mine tab and checks the stored balance, income, coupon count and
 * points, then checks that the eye button hides the balance again.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;

import org.junit.Test;

/** The wallet opened from the mine tab shows the stored balance, income, points and usable coupons. */
public class MyWalletTest extends JobTest {

    @Test
    public void showsTheStoredBalanceIncomePointsAndCoupons() {
        login();
        startMain();
        click(main.getWindow().getDecorView(), R.id.btn_container_mine);
        click(main.getWindow().getDecorView(), R.id.ll_my_wallet);
        // The wallet reached from the mine tab is MyWalletFragment_copy.
        MyWalletFragment_copy page = (MyWalletFragment_copy) main.getTopFragment();
        View v = page.getView();
        // The first eye tap reveals the figures; the second masks the balance as ****.
        click(v, R.id.iv_eye);
        assertEquals("1000.00", text(v, R.id.tv_user_balance));
        assertEquals("50.00", text(v, R.id.tv_wallet_all));
        assertEquals("3", text(v, R.id.tv_wallet_coupon_count));
        assertEquals("500.00", text(v, R.id.tv_wallet_jifeng));
        click(v, R.id.iv_eye);
        assertEquals("****", text(v, R.id.tv_user_balance));
    }
}
