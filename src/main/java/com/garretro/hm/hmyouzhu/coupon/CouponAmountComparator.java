package com.garretro.hm.hmyouzhu.coupon;

import com.garretro.hm.hmyouzhu.coupon.bean.CouponBean;

import java.util.Comparator;

/**
 * Sorts coupons by amount from largest to smallest, so 50 comes before 20. Equal amounts return 0.
 */
class CouponAmountComparator implements Comparator {
    CouponAmountComparator(UseCouponFragment useCouponFragment) {
    }

    @Override
    public int compare(Object obj, Object obj2) {
        CouponBean couponBean = (CouponBean) obj;
        CouponBean couponBean2 = (CouponBean) obj2;
        // Comparing the difference instead of casting it to int keeps a gap such as 0.5 from
        // becoming 0.
        return couponBean.getDiscountDO().getCouponAmount() - couponBean2.getDiscountDO().getCouponAmount() > 0.0d ? -1 : couponBean.getDiscountDO().getCouponAmount() - couponBean2.getDiscountDO().getCouponAmount() < 0.0d ? 1 : 0;
    }
}
