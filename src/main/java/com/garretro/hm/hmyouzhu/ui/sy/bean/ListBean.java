/*
 * One bound account with nickname, phone, type, day and id, read through getters only. Strings
 * read null and ints read 0 when never set.
 */
package com.garretro.hm.hmyouzhu.ui.sy.bean;

/**
 * A bound account.
 */
public class ListBean {
    private String nickName;
    private String phone;
    private int type;
    private String day;
    private int id;

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public int getType() {
        return type;
    }

    public String getDay() {
        return day;
    }

    public int getId() {
        return id;
    }
}
