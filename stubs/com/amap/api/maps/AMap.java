// Stand-in for the AMap 3D map SDK (com.amap.api.maps; its map view draws through native code that cannot load here): the map of one map view: its camera, markers, own
// location and listeners. Camera changes apply at once and are reported to the camera listener (moves made together
// finish once, when the map next draws); enabling my-location
// activates the location source, whose fixes move the own-location dot (and the camera, as the style says).
package com.amap.api.maps;

import android.location.Location;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    public interface OnMapLoadedListener { void onMapLoaded(); }

    public interface OnMapClickListener { void onMapClick(LatLng latLng); }

    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView view;
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f); // Beijing, the SDK's start
    final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private LocationSource locationSource;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private Location myLocation;
    private boolean locatedOnce;
    OnMapLoadedListener onMapLoadedListener;
    OnMapClickListener onMapClickListener;
    OnMarkerClickListener onMarkerClickListener;
    OnMarkerDragListener onMarkerDragListener;
    private OnCameraChangeListener onCameraChangeListener;
    InfoWindowAdapter infoWindowAdapter;

    AMap(MapView view) {
        this.view = view;
    }

    public CameraPosition getCameraPosition() { return camera; }

    public Projection getProjection() { return new Projection(camera, view.getWidth(), view.getHeight()); }

    public UiSettings getUiSettings() { return uiSettings; }

    UiSettings settings() { return uiSettings; }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera, view.getWidth(), view.getHeight());
        cameraMoved(false);
        if (!settling) {
            // Moves made together settle once, when the map next draws.
            settling = true;
            view.post(() -> {
                settling = false;
                if (onCameraChangeListener != null) onCameraChangeListener.onCameraChangeFinish(camera);
            });
        }
    }

    private boolean settling;

    /** Applied at once, as moveCamera (the stand-in does not animate the camera). */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    void panBy(float dx, float dy, boolean finished) {
        android.graphics.Point centre = new android.graphics.Point(Math.round(view.getWidth() / 2f + dx), Math.round(view.getHeight() / 2f + dy));
        camera = new CameraPosition(getProjection().fromScreenLocation(centre), camera.zoom);
        cameraMoved(finished);
    }

    void cameraMoved(boolean finished) {
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(camera);
            if (finished) onCameraChangeListener.onCameraChangeFinish(camera);
        }
        changed();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        changed();
        return marker;
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
        view.hideInfoWindow();
        changed();
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
        view.hideInfoWindow(marker);
        changed();
    }

    public void showInfoWindow(Marker marker) {
        // Without an adapter, this stub shows no info window. AMap instead draws its default
        // window with the marker's title and snippet.
        if (infoWindowAdapter == null) return;
        View window = infoWindowAdapter.getInfoWindow(marker);
        if (window == null) window = infoWindowAdapter.getInfoContents(marker);
        if (window != null) view.showInfoWindow(marker, window);
    }

    public void changed() {
        view.invalidate();
        view.placeInfoWindow();
    }

    public void setOnMapLoadedListener(OnMapLoadedListener l) { onMapLoadedListener = l; }

    public void setOnMapClickListener(OnMapClickListener l) { onMapClickListener = l; }

    public void setOnMarkerClickListener(OnMarkerClickListener l) { onMarkerClickListener = l; }

    public void setOnMarkerDragListener(OnMarkerDragListener l) { onMarkerDragListener = l; }

    public void setOnCameraChangeListener(OnCameraChangeListener l) { onCameraChangeListener = l; }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }

    public void setMyLocationStyle(MyLocationStyle style) { myLocationStyle = style; changed(); }

    public MyLocationStyle getMyLocationStyle() { return myLocationStyle; }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    public void setLocationSource(LocationSource source) {
        if (myLocationEnabled && locationSource != null) locationSource.deactivate();
        locationSource = source;
        if (myLocationEnabled && source != null) source.activate(this::onLocationFix);
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (locationSource == null) return;
        if (enabled) locationSource.activate(this::onLocationFix);
        else locationSource.deactivate();
    }

    /** The last own-location fix, or null before the first one. */
    public Location getMyLocation() { return myLocation; }

    private void onLocationFix(Location location) {
        if (!myLocationEnabled || location == null) return;
        myLocation = location;
        LatLng here = new LatLng(location.getLatitude(), location.getLongitude());
        if (myLocationStyle.centersOnEveryFix() || (!locatedOnce && myLocationStyle.centersOnFirstFix())) {
            camera = new CameraPosition(here, camera.zoom);
            cameraMoved(true);
        }
        locatedOnce = true;
        changed();
    }

    MyLocationStyle myLocationStyle() { return myLocationStyle; }

    /** Stops the location source when the view goes away. */
    void destroy() {
        if (myLocationEnabled && locationSource != null) locationSource.deactivate();
        myLocationEnabled = false;
    }
}
