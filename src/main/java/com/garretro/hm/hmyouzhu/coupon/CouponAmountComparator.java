/*
 * Sorts coupons by discount amount, largest first.
 */
package com.garretro.hm.hmyouzhu.coupon;

import com.garretro.hm.hmyouzhu.coupon.bean.CouponBean;

import java.util.Comparator;

class CouponAmountComparator implements Comparator {
    CouponAmountComparator(UseCouponFragment useCouponFragment) {
    }

    @Override
    public int compare(Object obj, Object obj2) {
        CouponBean first = (CouponBean) obj;
        CouponBean second = (CouponBean) obj2;
        // Worked example: amounts 20 and 5 give a positive difference, so -1 is returned and the
        // 20 coupon comes first. Equal amounts return 0.
        return first.getDiscountDO().getCouponAmount() - second.getDiscountDO().getCouponAmount() > 0.0d ? -1 : first.getDiscountDO().getCouponAmount() - second.getDiscountDO().getCouponAmount() < 0.0d ? 1 : 0;
    }
}
