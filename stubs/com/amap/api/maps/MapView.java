// Stand-in for the AMap 3D map SDK (com.amap.api.maps; its map view draws through native code that cannot load here): the map's view. It draws no map tiles: on a plain ground
// it draws the markers (their pictures at their anchors, by z-index) and the own-location dot, shows an info window
// over its marker, and takes taps (marker, else map clicks), drags (moving the map, or a long-pressed draggable
// marker) and pinches (zoom). The map reports itself loaded after its first layout.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MapView extends FrameLayout {
    private final AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaleGestures;
    private Marker infoMarker, dragging;
    private View infoWindow;
    private boolean loaded, panned;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MapsInitializer.init(context);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
        map = new AMap(this);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) { return true; }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Marker marker = markerAt(e.getX(), e.getY());
                if (marker != null && marker.isClickable()) {
                    boolean consumed = map.onMarkerClickListener != null && map.onMarkerClickListener.onMarkerClick(marker);
                    if (!consumed) marker.showInfoWindow();
                } else {
                    hideInfoWindow();
                    if (map.onMapClickListener != null) map.onMapClickListener.onMapClick(map.getProjection().fromScreenLocation(new Point((int) e.getX(), (int) e.getY())));
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                Marker marker = markerAt(e.getX(), e.getY());
                if (marker != null && marker.isDraggable()) {
                    dragging = marker;
                    if (map.onMarkerDragListener != null) map.onMarkerDragListener.onMarkerDragStart(marker);
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (dragging != null) {
                    dragging.setPosition(map.getProjection().fromScreenLocation(new Point((int) e2.getX(), (int) e2.getY())));
                    if (map.onMarkerDragListener != null) map.onMarkerDragListener.onMarkerDrag(dragging);
                } else {
                    map.panBy(dx, dy, false);
                    panned = true;
                }
                return true;
            }
        });
        scaleGestures = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float zoom = map.getCameraPosition().zoom + (float) (Math.log(detector.getScaleFactor()) / Math.log(2));
                map.moveCamera(CameraUpdateFactory.zoomTo(zoom));
                return true;
            }
        });
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        double[] saved = savedInstanceState.getDoubleArray("amap_camera");
        if (saved != null) {
            map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(saved[0], saved[1], false)));
            map.moveCamera(CameraUpdateFactory.zoomTo((float) saved[2]));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        outState.putDoubleArray("amap_camera", new double[]{camera.target.latitude, camera.target.longitude, camera.zoom});
    }

    /**
     * Empty in this stub, unlike the SDK's MapView, whose onResume resumes the drawing of the map;
     * here there is nothing to resume.
     */
    public void onResume() {
    }

    /**
     * Empty in this stub, unlike the SDK's MapView, whose onPause pauses the drawing of the map.
     */
    public void onPause() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        map.destroy();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!loaded && getWidth() > 0) {
            loaded = true;
            post(() -> {
                if (map.onMapLoadedListener != null) map.onMapLoadedListener.onMapLoaded();
            });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!map.settings().gesturesEnabled) return false;
        scaleGestures.onTouchEvent(event);
        gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (dragging != null) {
                if (map.onMarkerDragListener != null) map.onMarkerDragListener.onMarkerDragEnd(dragging);
                dragging = null;
            }
            if (panned) {
                panned = false;
                map.cameraMoved(true);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Projection projection = map.getProjection();
        for (Marker marker : sortedMarkers()) {
            if (!marker.isVisible()) continue;
            Rect box = iconBox(marker, projection);
            if (marker.getIcon() != null) {
                canvas.drawBitmap(marker.getIcon().getBitmap(), null, box, paint);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(box.centerX(), box.centerY(), box.width() / 2f, paint);
            }
        }
        Location here = map.getMyLocation();
        if (here != null && map.myLocationStyle().isMyLocationShowing()) {
            Point p = projection.toScreenLocation(new LatLng(here.getLatitude(), here.getLongitude()));
            float density = getResources().getDisplayMetrics().density;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(map.myLocationStyle().getRadiusFillColor());
            canvas.drawCircle(p.x, p.y, 20 * density, paint);
            if (map.myLocationStyle().getStrokeWidth() > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(map.myLocationStyle().getStrokeWidth());
                paint.setColor(map.myLocationStyle().getStrokeColor());
                canvas.drawCircle(p.x, p.y, 20 * density, paint);
                paint.setStyle(Paint.Style.FILL);
            }
            paint.setColor(Color.rgb(0x3A, 0x90, 0xF0));
            canvas.drawCircle(p.x, p.y, 6 * density, paint);
        }
    }

    private List<Marker> sortedMarkers() {
        List<Marker> sorted = new ArrayList<>(map.markers);
        Collections.sort(sorted, (a, b) -> Float.compare(a.getZIndex(), b.getZIndex()));
        return sorted;
    }

    private Rect iconBox(Marker marker, Projection projection) {
        Point p = projection.toScreenLocation(marker.getPosition());
        int w = marker.getIcon() != null ? marker.getIcon().getBitmap().getWidth() : Math.round(16 * getResources().getDisplayMetrics().density);
        int h = marker.getIcon() != null ? marker.getIcon().getBitmap().getHeight() : w;
        int left = Math.round(p.x - w * marker.getAnchorU()), top = Math.round(p.y - h * marker.getAnchorV());
        return new Rect(left, top, left + w, top + h);
    }

    /** The top-most visible marker whose picture is under the point. */
    private Marker markerAt(float x, float y) {
        Projection projection = map.getProjection();
        List<Marker> sorted = sortedMarkers();
        for (int i = sorted.size() - 1; i >= 0; i--) {
            Marker marker = sorted.get(i);
            if (marker.isVisible() && iconBox(marker, projection).contains((int) x, (int) y)) return marker;
        }
        return null;
    }

    void showInfoWindow(Marker marker, View window) {
        hideInfoWindow();
        infoMarker = marker;
        infoWindow = window;
        addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        placeInfoWindow();
    }

    void hideInfoWindow(Marker marker) {
        if (marker == infoMarker) hideInfoWindow();
    }

    void hideInfoWindow() {
        if (infoWindow != null) removeView(infoWindow);
        infoWindow = null;
        infoMarker = null;
    }

    /** Keeps the info window just above its marker's picture. */
    void placeInfoWindow() {
        if (infoWindow == null) return;
        Rect box = iconBox(infoMarker, map.getProjection());
        infoWindow.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        infoWindow.setTranslationX(box.centerX() - infoWindow.getMeasuredWidth() / 2f);
        infoWindow.setTranslationY(box.top - infoWindow.getMeasuredHeight());
    }
}
