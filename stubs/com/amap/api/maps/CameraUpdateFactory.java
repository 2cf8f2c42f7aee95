// Stand-in for the AMap 3D map SDK (com.amap.api.maps; its map view draws through native code that cannot load here): makes camera changes.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    public static CameraUpdate changeLatLng(final LatLng target) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition before, int width, int height) {
                return new CameraPosition(target, before.zoom);
            }
        };
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition before, int width, int height) {
                return new CameraPosition(before.target, Projection.clampZoom(zoom));
            }
        };
    }

    /** Centres the bounds and takes the greatest zoom at which they fit in the view less padding on each side. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition before, int width, int height) {
                double x1 = Projection.worldX(bounds.southwest.longitude), x2 = Projection.worldX(bounds.northeast.longitude);
                double y1 = Projection.worldY(bounds.northeast.latitude), y2 = Projection.worldY(bounds.southwest.latitude);
                LatLng centre = new LatLng(Projection.latitudeOf((y1 + y2) / 2), Projection.longitudeOf((x1 + x2) / 2), false);
                double w = Math.max(1, width - 2 * padding), h = Math.max(1, height - 2 * padding);
                double spanX = Math.max(x2 - x1, 1e-12), spanY = Math.max(y2 - y1, 1e-12);
                // At zoom z the world is 256 * 2^z px wide.
                double zoom = Math.log(Math.min(w / (spanX * Projection.TILE), h / (spanY * Projection.TILE))) / Math.log(2);
                return new CameraPosition(centre, Projection.clampZoom((float) zoom));
            }
        };
    }
}
