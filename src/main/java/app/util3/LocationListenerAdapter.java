/*
 * AMap listener that turns a successful location update into a LatLng and passes it, with the raw
 * update, to the LocationCallback. It then stops the helper's current client.
 */
package app.util3;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;

import java.util.Objects;

public final class LocationListenerAdapter implements AMapLocationListener {
    public final LocationHelper helper;
    public final LocationHelper.LocationCallback callback;

    public LocationListenerAdapter(LocationHelper locationHelper, LocationHelper.LocationCallback locationCallback) {
        this.helper = locationHelper;
        this.callback = locationCallback;
    }

    @Override
    public final void onLocationChanged(AMapLocation aMapLocation) {
        LocationHelper locationHelper = this.helper;
        LocationHelper.LocationCallback locationCallback = this.callback;
        Objects.requireNonNull(locationHelper);
        // An update that is null or has a non-zero error code is ignored, so the client keeps
        // locating and the callback waits for a later update.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            double latitude = aMapLocation.getLatitude();//纬度
            double longitude = aMapLocation.getLongitude();//经度
            LatLng latLng = new LatLng(latitude, longitude);
            //回调
            locationCallback.onLocated(latLng, aMapLocation);
            //停止定位
            locationHelper.locationClient.stopLocation();
        }
    }
}
