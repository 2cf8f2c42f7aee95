/*
 * Logs the dragged marker's title as a warning when a drag starts and when it ends, and ignores
 * intermediate drag events; the fragment passed to the constructor is not kept.
 */
package com.garretro.hm.hmyouzhu.ui.address;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

import app.toast.Logger2;

class MarkerDragListener implements AMap.OnMarkerDragListener {

    MarkerDragListener(AddNewAddressFragment fragment) {
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
        Logger2.logWarn(marker.getTitle());
    }

    @Override
    public void onMarkerDrag(Marker marker) {

    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        Logger2.logWarn(marker.getTitle());
    }
}
