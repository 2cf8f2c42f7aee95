// Stand-in for the AMap 3D map SDK (com.amap.api.maps; its map view draws through native code that cannot load here): the app's source of own-location fixes for the map.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    /** Starts giving fixes to the listener (the map calls it when my-location is enabled). */
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
