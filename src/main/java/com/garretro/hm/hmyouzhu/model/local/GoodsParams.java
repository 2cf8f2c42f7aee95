/*
 * Immutable name/value string pair, with both fields final and set once in the constructor.
 */
package com.garretro.hm.hmyouzhu.model.local;

public class GoodsParams {
    public final String name;
    public final String value;

    public GoodsParams(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
