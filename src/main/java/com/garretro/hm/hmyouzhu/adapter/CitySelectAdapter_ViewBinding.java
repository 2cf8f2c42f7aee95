/*
 * Binding class that ButterKnife.bind uses to fill CitySelectAdapter's two header fields from the
 * given view and to null them again in unbind.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garretro.hm.hmyouzhu.R;

public class CitySelectAdapter_ViewBinding implements Unbinder {
    private CitySelectAdapter target;

    @UiThread
    public CitySelectAdapter_ViewBinding(CitySelectAdapter target,View source){
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or has another type, so the header
        // layout must contain both ids.
        target.tvCurrentCity = Utils.findRequiredViewAsType(source, R.id.tv_current_city, "field 'tvCurrentCity'", TextView.class);
        target.rvHotCity = Utils.findRequiredViewAsType(source, R.id.rv_hot_city, "field 'rvHotCity'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CitySelectAdapter target = this.target;
        if (target == null) {
            // The first unbind nulls target, so a second call throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvCurrentCity = null;
        target.rvHotCity = null;
    }
}
