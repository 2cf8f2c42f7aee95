/*
 * Pushes wallet screens that no tab reaches straight onto the main activity and checks what they
 * show and where their buttons lead. The older wallet starts with the balance masked and formats
 * figures with unit suffixes. The coupon detail is built from a CouponListEntity read out of a
 * hand-written Parcel and passed in the arguments under "coupon_data".
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.CouponListEntity;
import com.garretro.hm.hmyouzhu.ui.main.MainFragment;

import org.junit.Test;

/**
 * The wallet versions nothing opens: the older wallet (MyWalletFragment) and its expired
 * coupon list, and the wallet coupon detail, each opened as its own code expects.
 */
public class OtherWalletTest extends JobTest {

    @Test
    public void olderWalletShowsTheUserAndOpensItsPages() {
        login();
        startMain();
        View wallet = push(new MyWalletFragment()).getView();
        // Unlike the mine-tab wallet, this one starts masked and adds 元 and 分 to its figures.
        assertEquals("****元", text(wallet, R.id.tv_user_balance));
        assertEquals("500分", text(wallet, R.id.tv_user_points));
        click(wallet, R.id.iv_eye);
        assertEquals("1000.0元", text(wallet, R.id.tv_user_balance));

        click(wallet, R.id.ll_expired_coupon);
        assertTrue(main.getTopFragment() instanceof CouponListFragment);
        // The list's back button pops it and returns to the older wallet.
        click(main.getTopFragment().getView(), R.id.renvafen_left_layout);
        assertTrue(main.getTopFragment() instanceof MyWalletFragment);
        click(wallet, R.id.tv_my_points);
        assertTrue(main.getTopFragment() instanceof MyPointsFragment);
        // pop is asynchronous, so idle runs it before the wallet's next button is clicked.
        main.getTopFragment().pop();
        idle();
        // The wallet's own back button pops it to the main fragment.
        click(wallet, R.id.renvafen_left_layout);
        assertTrue(main.getTopFragment() instanceof MainFragment);
    }

    @Test
    public void walletCouponDetailShowsTheCoupon() {
        login();
        startMain();
        Parcel p = Parcel.obtain();
        // Values are written in the order CouponListEntity.CREATOR reads them; any change to that
        // order shifts every later field.
        p.writeDouble(100);
        p.writeString("满2000减100");
        p.writeInt(2);
        p.writeString("2000");
        p.writeLong(1735732800000L);
        // The two longs become the validity period that the tip shows.
        p.writeLong(4102488000000L);
        p.writeInt(0);
        // Rewinds the parcel; without this, createFromParcel would start reading at the end of the
        // written data.
        p.setDataPosition(0);
        Bundle args = new Bundle();
        args.putParcelable("coupon_data", CouponListEntity.CREATOR.createFromParcel(p));
        CouponDetailFragment detail = new CouponDetailFragment();
        detail.setArguments(args);
        View v = push(detail).getView();
        assertEquals("¥100.0", text(v, R.id.tv_coupon_money));
        assertEquals("满2000减100", text(v, R.id.tv_coupon_title));
        assertEquals("新人专享抵用券", text(v, R.id.tv_coupon_name));
        assertEquals("满2000元可用，限专区订单使用", text(v, R.id.tv_coupon_content));
        // Only the start of the tip is checked, since more text follows the validity period.
        assertTrue(text(v, R.id.tv_coupon_tip).startsWith("·有效期：2025-01-01至2100-01-01"));
    }
}
