// Stand-in for the AMap 3D map SDK (com.amap.api.maps; its map view draws through native code that cannot load here): makes marker pictures from bitmaps and drawable resources.
package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.amap.api.maps.MapsInitializer;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor(bitmap);
    }

    public static BitmapDescriptor fromResource(int resId) {
        Drawable drawable = MapsInitializer.context().getResources().getDrawable(resId, null);
        int w = Math.max(1, drawable.getIntrinsicWidth()), h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        return new BitmapDescriptor(bitmap);
    }
}
