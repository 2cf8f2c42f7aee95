// Stand-in for the AMap 3D map SDK (com.amap.api.maps; its map view draws through native code that cannot load here): a picture at a point of the map, with an object of the app's own.
package com.amap.api.maps.model;

import android.animation.ValueAnimator;
import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;

public final class Marker {
    private static int nextId;
    private final AMap map;
    private final String id = "Marker" + (nextId++);
    LatLng position;
    String title, snippet;
    BitmapDescriptor icon;
    float anchorU, anchorV, zIndex;
    boolean draggable, visible, clickable = true;
    private Object object;
    private Point fixedPixel;
    private Animation animation;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        position = options.position;
        title = options.title;
        snippet = options.snippet;
        icon = options.icon;
        anchorU = options.anchorU;
        anchorV = options.anchorV;
        zIndex = options.zIndex;
        draggable = options.draggable;
        visible = options.visible;
    }

    public String getId() { return id; }

    /** The point under the marker; a marker fixed to a screen pixel follows the camera. */
    public LatLng getPosition() {
        return fixedPixel != null ? map.getProjection().fromScreenLocation(fixedPixel) : position;
    }

    public void setPosition(LatLng position) {
        fixedPixel = null;
        this.position = position;
        map.changed();
    }

    /** Keeps the marker on this pixel of the map view, whatever the camera does. */
    public void setPositionByPixels(int x, int y) {
        fixedPixel = new Point(x, y);
        map.changed();
    }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getSnippet() { return snippet; }

    public boolean isVisible() { return visible; }

    public boolean isDraggable() { return draggable; }

    public float getZIndex() { return zIndex; }

    public BitmapDescriptor getIcon() { return icon; }

    public float getAnchorU() { return anchorU; }

    public float getAnchorV() { return anchorV; }

    public boolean isClickable() { return clickable; }

    public void setClickable(boolean clickable) { this.clickable = clickable; }

    public Object getObject() { return object; }

    public void setObject(Object object) { this.object = object; }

    public void showInfoWindow() { map.showInfoWindow(this); }

    public void setAnimation(Animation animation) { this.animation = animation; }

    /** Runs the set animation: a TranslateAnimation moves the marker to its target over its duration. */
    public boolean startAnimation() {
        if (!(animation instanceof TranslateAnimation)) return false;
        final LatLng from = getPosition();
        final LatLng to = ((TranslateAnimation) animation).getTarget();
        final boolean fixed = fixedPixel != null;
        final Point fromPixel = fixed ? new Point(fixedPixel) : null;
        final Point toPixel = fixed ? map.getProjection().toScreenLocation(to) : null;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animation.getDuration());
        if (animation.getInterpolator() != null) animator.setInterpolator(animation.getInterpolator());
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            if (fixed) {
                fixedPixel = new Point(Math.round(fromPixel.x + (toPixel.x - fromPixel.x) * f), Math.round(fromPixel.y + (toPixel.y - fromPixel.y) * f));
            } else {
                position = new LatLng(from.latitude + (to.latitude - from.latitude) * f, from.longitude + (to.longitude - from.longitude) * f, false);
            }
            map.changed();
        });
        animator.start();
        return true;
    }

    public void remove() { map.removeMarker(this); }
}
