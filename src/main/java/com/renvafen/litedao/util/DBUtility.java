package com.renvafen.litedao.util;

public final class DBUtility {
    private DBUtility() {
    }

    /** The table of a model class is named after its simple name, e.g. a.b.Outer$Inner → Inner. */
    public static String getTableNameByClassName(String className) {
        if (className == null) return null;
        String name = className.substring(className.lastIndexOf('.') + 1);
        return name.substring(name.lastIndexOf('$') + 1);
    }
}
