/*
 * Hosts the checkout's coupon page in a Checkout fragment that opens it for a result. It checks
 * which coupons are listed and preselected, and how a choice is handed back. It also checks that
 * coupons already taken by other cart groups stay out of the list, even after a refresh.
 * otherGroupsCoupons must be filled before useCoupon, because the set goes into the arguments when
 * the page starts.
 */
package com.garretro.hm.hmyouzhu.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.renvafen.fragmentation.BaseFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;

/**
 * At checkout, the coupons usable for the order and the chosen one's saving handed back.
 * The page is started for a result with the arguments the order submit screen gives it for a cart
 * group of 2680 yuan; the host below stands in for that screen and keeps the result.
 */
public class UseCouponTest extends JobTest {

    /** Starts the coupon page as OrderSubmitFragment.onUseCoupon does and keeps what comes back. */
    public static class Checkout extends BaseFragment {
        /**
         * Null until the coupon page returns; it then holds whatever Bundle came back.
         */
        Bundle result;
        /**
         * Ids of coupons already taken by other cart groups, passed under shopcarCouponId; an
         * empty set hides nothing.
         */
        HashSet<String> otherGroupsCoupons = new HashSet<>();

        @Override
        protected int getLayoutId() {
            return R.layout.view_loading_data_empty;
        }

        void useCoupon() {
            Bundle bundle = new Bundle();
            bundle.putInt("agencyid", 11);
            bundle.putInt("pCategoryId", 20);
            // Amounts travel as strings: 2680.0 + "" gives "2680.0", and the freight and deposit
            // give "20.0" and "0.0".
            bundle.putString("money", 2680.0 + "");
            bundle.putString("freight", "" + 20.0);
            bundle.putString("processFee", "0");
            bundle.putString("deposit", 0.0 + "");
            bundle.putSerializable("shopcarCouponId", otherGroupsCoupons);
            bundle.putInt("flag", 0);
            bundle.putInt("type", 2);
            // Request code 18; the page's result reaches onFragmentResult when the page pops.
            startForResult(UseCouponFragment.newInstance(bundle), 18);
        }

        @Override
        protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
            // Request and result codes are ignored, so any return replaces result.
            result = data;
        }
    }

    @Test
    public void choosesACouponAndHandsBackItsSaving() {
        login();
        startMain();
        Checkout checkout = push(new Checkout());
        checkout.useCoupon();
        idle();
        View page = main.getTopFragment().getView();
        // Three coupons apply, ordered by saving: 100, then 50, then 20. The largest is
        // preselected.
        assertEquals(3, count(page, R.id.recyclerView));
        View best = row(page.findViewById(R.id.recyclerView), 0);
        assertEquals("满2000减100", text(best, R.id.tv_coupon_name));
        assertTrue("the best coupon is chosen", best.findViewById(R.id.iv_coupon_select).isSelected());
        assertEquals("满500减50", text(row(page.findViewById(R.id.recyclerView), 1), R.id.tv_coupon_name));
        View small = row(page.findViewById(R.id.recyclerView), 2);
        assertEquals("满200减20", text(small, R.id.tv_coupon_name));

        click(small, R.id.iv_coupon_select);
        // While one coupon is selected, selecting another is refused with this toast.
        assertEquals("该券不能和其它券同时使用", toast());
        click(row(page.findViewById(R.id.recyclerView), 0), R.id.iv_coupon_select);
        // Unselecting row 0 first frees the choice for row 1, the 满500减50 coupon. Row 0 then stays
        // unselected.
        click(row(page.findViewById(R.id.recyclerView), 1), R.id.iv_coupon_select);
        assertFalse(row(page.findViewById(R.id.recyclerView), 0).findViewById(R.id.iv_coupon_select).isSelected());
        click(page, R.id.but_coupon_sure);

        assertTrue(main.getTopFragment() instanceof Checkout);
        // The hand-back carries the chosen coupon's id (42), its saving (50) as a double, and its
        // type.
        assertEquals("42", checkout.result.getString("couponId"));
        assertEquals(50.0, checkout.result.getDouble("money"), 0);
        assertEquals(1, checkout.result.getInt("couponType"));
    }

    @Test
    public void theCouponsOfOtherGroupsStayHiddenAfterARefresh() {
        login();
        startMain();
        Checkout checkout = push(new Checkout());
        checkout.otherGroupsCoupons.addAll(Arrays.asList("42", "610", "611"));
        checkout.useCoupon();
        idle();
        View page = main.getTopFragment().getView();
        // With ids 42, 610 and 611 excluded, none of the three coupons shows. The check after the
        // refresh and later(2000) sees that the reload keeps the same exclusion.
        assertEquals(0, count(page, R.id.recyclerView));
        ((RefreshLayout) page.findViewById(R.id.smart_refresh_layout)).autoRefresh();
        later(2000);
        assertEquals(0, count(page, R.id.recyclerView));
    }
}
