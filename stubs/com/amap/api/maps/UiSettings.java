// Stand-in for the AMap 3D map SDK (com.amap.api.maps; its map view draws through native code that cannot load here): which controls the map offers and whether it takes gestures
// (the stand-in's view draws no controls; it keeps their settings).
package com.amap.api.maps;

public final class UiSettings {
    boolean gesturesEnabled = true;
    boolean zoomControlsEnabled = true, myLocationButtonEnabled, scaleControlsEnabled;
    boolean tiltGesturesEnabled = true, rotateGesturesEnabled = true;
    int logoBottomMargin;

    public void setAllGesturesEnabled(boolean enabled) { gesturesEnabled = enabled; }

    public void setZoomControlsEnabled(boolean enabled) { zoomControlsEnabled = enabled; }

    public boolean isZoomControlsEnabled() { return zoomControlsEnabled; }

    public void setTiltGesturesEnabled(boolean enabled) { tiltGesturesEnabled = enabled; }

    public boolean isTiltGesturesEnabled() { return tiltGesturesEnabled; }

    public void setRotateGesturesEnabled(boolean enabled) { rotateGesturesEnabled = enabled; }

    public boolean isRotateGesturesEnabled() { return rotateGesturesEnabled; }

    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButtonEnabled = enabled; }

    public void setScaleControlsEnabled(boolean enabled) { scaleControlsEnabled = enabled; }

    public void setLogoBottomMargin(int margin) { logoBottomMargin = margin; }
}
