// Stand-in for the AMap 3D map SDK (com.amap.api.maps; its map view draws through native code that cannot load here): how the own-location dot is shown and whether the camera follows it.
package com.amap.api.maps.model;

public class MyLocationStyle {
    public static final int LOCATION_TYPE_SHOW = 0;
    public static final int LOCATION_TYPE_LOCATE = 1;
    public static final int LOCATION_TYPE_FOLLOW = 2;
    public static final int LOCATION_TYPE_MAP_ROTATE = 3;
    public static final int LOCATION_TYPE_LOCATION_ROTATE = 4;
    public static final int LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER = 5;
    public static final int LOCATION_TYPE_FOLLOW_NO_CENTER = 6;
    public static final int LOCATION_TYPE_MAP_ROTATE_NO_CENTER = 7;

    private int myLocationType = LOCATION_TYPE_LOCATION_ROTATE;
    private boolean showMyLocation = true;
    private long interval = 2000;
    private int strokeColor = 0xFF3A90F0, radiusFillColor = 0x403A90F0;
    private float strokeWidth = 1f, anchorU = 0.5f, anchorV = 0.5f;

    public MyLocationStyle myLocationType(int type) { myLocationType = type; return this; }

    public MyLocationStyle showMyLocation(boolean show) { showMyLocation = show; return this; }

    public MyLocationStyle interval(long interval) { this.interval = interval; return this; }

    public MyLocationStyle strokeColor(int color) { strokeColor = color; return this; }

    public MyLocationStyle strokeWidth(float width) { strokeWidth = width; return this; }

    public MyLocationStyle radiusFillColor(int color) { radiusFillColor = color; return this; }

    public MyLocationStyle anchor(float u, float v) { anchorU = u; anchorV = v; return this; }

    public int getMyLocationType() { return myLocationType; }

    public boolean isMyLocationShowing() { return showMyLocation; }

    public long getInterval() { return interval; }

    public int getStrokeColor() { return strokeColor; }

    public float getStrokeWidth() { return strokeWidth; }

    public int getRadiusFillColor() { return radiusFillColor; }

    /** Whether the camera goes to the location: once (LOCATE) or on every fix (the following kinds). */
    public boolean centersOnFirstFix() { return myLocationType >= LOCATION_TYPE_LOCATE && myLocationType <= LOCATION_TYPE_LOCATION_ROTATE; }

    public boolean centersOnEveryFix() { return myLocationType >= LOCATION_TYPE_FOLLOW && myLocationType <= LOCATION_TYPE_LOCATION_ROTATE; }
}
