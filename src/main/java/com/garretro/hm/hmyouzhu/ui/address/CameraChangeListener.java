/*
 * Runs once each time a map camera move ends: it starts a reverse geocode of the new map centre
 * and then bounces the fragment's screen marker. It reads and clears two flags on the owning
 * fragment, firstLocate and hasSelectedPoi, and these decide whether a move is ignored or only
 * skips the lookup.
 */
package com.garretro.hm.hmyouzhu.ui.address;

import android.location.Location;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;

class CameraChangeListener implements AMap.OnCameraChangeListener {

    final AddNewAddressFragment fragment;

    CameraChangeListener(AddNewAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        Location myLocation = this.fragment.mMapView.getMap().getMyLocation();
        // Without a device location, the first-locate state is dropped and nothing is looked up or
        // bounced.
        if (myLocation == null) {
            fragment.firstLocate = false;
            return;
        }
        // While firstLocate is set, a move whose target latitude differs from the device latitude
        // clears the flag and returns early. Only a move landing on exactly the device latitude
        // falls through to the lookup.
        if (fragment.firstLocate && cameraPosition.target.latitude != myLocation.getLatitude()) {
            fragment.firstLocate = false;
            return;
        }
        //地图移动结束后经纬度
        LatLng target = cameraPosition.target;
        LatLonPoint latLonPoint = new LatLonPoint(target.latitude, target.longitude);
        //位置查询
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        // A set hasSelectedPoi is consumed by exactly one move, which skips the lookup; the marker
        // still bounces either way.
        if (fragment.hasSelectedPoi) {
            fragment.hasSelectedPoi = false;
        } else {
            //地址逆解析
            fragment.geocodeSearch.getFromLocationAsyn(query);
        }
        fragment.bounceScreenMarker();
    }
}
