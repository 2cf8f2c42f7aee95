/*
 * Carries one customer-service contact: avatar, phone, name and id. It has only getters; the
 * Strings read null and id reads 0 when never set.
 */
package com.garretro.hm.hmyouzhu.ui.kf;

/**
 * The customer-service contact.
 */
public class KeFuBean {
    private String headPortrait;
    private String phone;
    private String name;
    private int id;

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
