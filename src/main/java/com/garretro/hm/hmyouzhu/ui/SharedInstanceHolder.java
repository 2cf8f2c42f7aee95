/*
 * Singleton holder with no state; the private constructor leaves INSTANCE as its only instance.
 */
package com.garretro.hm.hmyouzhu.ui;

public final class SharedInstanceHolder {
    public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();

    private SharedInstanceHolder() {
    }
}
