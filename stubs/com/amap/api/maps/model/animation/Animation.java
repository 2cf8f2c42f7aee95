// Stand-in for the AMap 3D map SDK (com.amap.api.maps; its map view draws through native code that cannot load here): a marker animation: its length and pace.
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public abstract class Animation {
    private long duration = 250;
    private Interpolator interpolator;

    public void setDuration(long duration) { this.duration = duration; }

    public long getDuration() { return duration; }

    public void setInterpolator(Interpolator interpolator) { this.interpolator = interpolator; }

    public Interpolator getInterpolator() { return interpolator; }
}
