package com.google.gson.internal;

import java.util.List;
import java.util.Objects;

/**
 * The app's check that the three picker lists (province, city, area) are present (not part of Gson).
 */
public final class PickerListsCheck {
    private PickerListsCheck() {
    }

    public static void requirePresent(List provinces, List cities, List areas) {
        Objects.requireNonNull(provinces, "provinces");
        Objects.requireNonNull(cities, "cities");
        Objects.requireNonNull(areas, "areas");
    }
}
