/*
 * Holds one contact as two mutable strings, name and phone, both null until set; nothing here
 * checks their format.
 */
package com.garretro.hm.hmyouzhu.coupon.bean;

/**
 * A contact entered for share-for-coupons.
 */
public class CouponContactBean {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
