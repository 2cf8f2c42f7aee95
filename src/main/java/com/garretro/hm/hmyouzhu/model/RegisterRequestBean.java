/*
 * Carries the values collected for registration, fixed at construction: there are no setters, so
 * each field is set once by the constructor and afterwards only read through its getter.
 */
package com.garretro.hm.hmyouzhu.model;

import java.io.Serializable;

/**
 * Registration data handed to the second registration step.
 */
public class RegisterRequestBean implements Serializable {
    private int type;
    private String phone;
    private String password;
    private String smsCode;
    private int deco;
    /**
     * Carried from the first registration step; nothing reads it yet.
     */
    private String nickName;

    /**
     * The two ints come last, type before deco; passing them the other way round still compiles,
     * so callers must keep that order.
     */
    public RegisterRequestBean(String phone, String password, String smsCode, String nickName, int type,
            int deco) {
        this.phone = phone;
        this.password = password;
        this.smsCode = smsCode;
        this.nickName = nickName;
        this.type = type;
        this.deco = deco;
    }

    public int getType() {
        return type;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public int getDeco() {
        return deco;
    }
}
