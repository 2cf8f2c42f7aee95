package com.google.gson.internal;

import java.util.List;
import java.util.Objects;

/**
 * The app's check that the three picker lists (province, city, area) are present, kept under the
 * name its callers use (not part of Gson).
 */
public final class OooO00o_2 {
    private OooO00o_2() {
    }

    public static void OooO0o0(List provinces, List cities, List areas) {
        Objects.requireNonNull(provinces, "provinces");
        Objects.requireNonNull(cities, "cities");
        Objects.requireNonNull(areas, "areas");
    }
}
