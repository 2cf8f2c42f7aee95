// Stand-in for the AMap 3D map SDK (com.amap.api.maps; its map view draws through native code that cannot load here): holds the application context the map classes load resources with (set by the first map view).
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    private static Context context;

    static void init(Context c) {
        if (context == null) context = c.getApplicationContext();
    }

    public static Context context() {
        if (context == null) throw new IllegalStateException("no map view made yet");
        return context;
    }
}
