package com.garretro.hm.hmyouzhu.upprod.bean;

/**
 * Category ids of real cases and design schemes.
 */
public class TypesIdBean {
    private int realCase;
    private int designScheme;

    public int getRealCase() {
        return realCase;
    }

    public int getDesignScheme() {
        return designScheme;
    }
}
