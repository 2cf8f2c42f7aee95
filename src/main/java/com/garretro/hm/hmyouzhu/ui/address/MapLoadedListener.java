/*
 * Waits for the map's load callback and then passes the owning fragment to the static
 * AddNewAddressFragment.addScreenMarker helper.
 */
package com.garretro.hm.hmyouzhu.ui.address;

import com.amap.api.maps.AMap;

class MapLoadedListener implements AMap.OnMapLoadedListener {

    final AddNewAddressFragment fragment;

    MapLoadedListener(AddNewAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMapLoaded() {
        AddNewAddressFragment.addScreenMarker(fragment);
    }
}
