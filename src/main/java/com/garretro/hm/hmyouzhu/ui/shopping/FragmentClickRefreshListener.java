/*
 * Routes two callbacks to one stored fragment: an adapter item click goes to
 * SoftWearFragment.onMaterialItemClick and a swipe refresh goes to AuxMaterialFragment.loadData,
 * each casting the field to the type it needs.
 */
package com.garretro.hm.hmyouzhu.ui.shopping;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;

public final class FragmentClickRefreshListener implements SwipeRefreshLayout.OnRefreshListener, MultiItemTypeAdapter.OnItemClickListener {
    public final Object fragment;

    public FragmentClickRefreshListener(MVPBaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        SoftWearFragment.onMaterialItemClick((SoftWearFragment)this.fragment, view, position);
    }

    @Override
    public void onRefresh() {
        ((AuxMaterialFragment)this.fragment).loadData();
    }
}
