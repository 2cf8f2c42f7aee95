package com.garretro.hm.hmyouzhu.coupon.bean;

/**
 * The coupon popup answer.
 */
public class CouponPopupBean {
}
