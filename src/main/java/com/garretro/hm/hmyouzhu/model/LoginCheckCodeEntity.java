package com.garretro.hm.hmyouzhu.model;

/**
 * Answer of the code login: whether the phone is registered.
 */
public class LoginCheckCodeEntity {
    private int register;

    public int getRegister() {
        return register;
    }
}
