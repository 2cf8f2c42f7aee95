/*
 * Holds one static string check; the private constructor keeps the class from being instantiated.
 */
package com.renvafen.utils;

public final class StringUtil {
    private StringUtil() {
    }

    /** True for null or "". */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
