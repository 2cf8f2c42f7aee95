// Stand-in for the AMap 3D map SDK (com.amap.api.maps; its map view draws through native code that cannot load here): which controls the map offers and whether it takes gestures
// (the stand-in's view draws no controls; it keeps their settings).
package com.amap.api.maps;

public final class UiSettings {
    boolean gesturesEnabled = true;
    boolean zoomControlsEnabled = true, myLocationButtonEnabled, scaleControlsEnabled;
    int logoBottomMargin;

    public void setAllGesturesEnabled(boolean enabled) { gesturesEnabled = enabled; }

    public void setZoomControlsEnabled(boolean enabled) { zoomControlsEnabled = enabled; }

    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButtonEnabled = enabled; }

    public void setScaleControlsEnabled(boolean enabled) { scaleControlsEnabled = enabled; }

    public void setLogoBottomMargin(int margin) { logoBottomMargin = margin; }
}
