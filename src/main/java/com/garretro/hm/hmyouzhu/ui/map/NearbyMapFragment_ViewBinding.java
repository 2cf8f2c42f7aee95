/*
 * Connects the fragment's annotated fields and its click handler to the views of its layout. The
 * constructor looks up each required view by id and casts it to the field's type. It routes clicks
 * on the back area and the navigation icon to onViewClicked through debouncing listeners. unbind
 * reverses all of this.
 */
package com.garretro.hm.hmyouzhu.ui.map;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.garretro.hm.hmyouzhu.R;

public class NearbyMapFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which marks the bindings as cleared.
     */
    private NearbyMapFragment target;

    /**
     * Views that received click listeners are kept so unbind can remove those listeners.
     */
    private View rlBackView;

    private View navigationView;

    @UiThread
    public NearbyMapFragment_ViewBinding(final NearbyMapFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing, so every id here
        // must exist in the inflated layout.
        view = Utils.findRequiredView(source, R.id.fm_nrb_rl_bk, "field 'mRlBack' and method 'onViewClicked'");
        target.mRlBack = Utils.castView(view, R.id.fm_nrb_rl_bk, "field 'mRlBack'", RelativeLayout.class);
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.fm_nrb_map_view, "field 'mMapView'", TextureMapView.class);
        target.mRvStoreList = Utils.findRequiredViewAsType(source, R.id.fm_nrb_rv_store_list, "field 'mRvStoreList'", RecyclerView.class);
        target.statusBar = Utils.findRequiredView(source, R.id.fake, "field 'statusBar'");
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        // The navigation icon has a click handler but no field, so only its listener is set.
        view = Utils.findRequiredView(source, R.id.iv_brand_navigation, "method 'onViewClicked'");
        navigationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NearbyMapFragment target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlBack = null;
        target.mMapView = null;
        target.mRvStoreList = null;
        target.statusBar = null;
        target.tvAddress = null;
        target.tvDistance = null;
        target.tvName = null;

        rlBackView.setOnClickListener(null);
        rlBackView = null;
        navigationView.setOnClickListener(null);
        navigationView = null;
    }
}
