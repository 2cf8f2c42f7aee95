/*
 * Shows goods parameters in a vertical RecyclerView. setSpecs refills the fragment's own specs
 * list, then calls setupAdapter, which builds the adapter and layout manager on its first call and
 * only notifies on later calls. onLazyInitView also calls setupAdapter with the same list.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import util.ListUtils;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.fragmentation.anim.DefaultNoAnimator;
import com.renvafen.fragmentation.anim.FragmentAnimator;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.GoodsParameterAdapter;
import com.garretro.hm.hmyouzhu.model.GoodsProEntity;

import java.util.ArrayList;
import java.util.List;

public class GoodsSpecFragment extends BaseFragment {

    @BindView(R.id.rv_goods_spec)
    RecyclerView rvGoodsSpec;

    private GoodsParameterAdapter adapter;

    private void setupAdapter(List<GoodsProEntity> list) {
        // Later calls only notify, so the adapter must read the same list object that setSpecs
        // refills in place.
        if (adapter == null) {
            adapter = new GoodsParameterAdapter(context,list, R.layout.recycler_item_goods_parameter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            rvGoodsSpec.setLayoutManager(layoutManager);
            rvGoodsSpec.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Never replaced, only cleared and refilled, so the reference handed to the adapter stays
     * current.
     */
    private List<GoodsProEntity> specs = new ArrayList<>();

    public void setSpecs(List<GoodsProEntity> specs) {
        // Null or empty input leaves specs empty, so the list is shown empty.
        this.specs.clear();
        if (ListUtils.isNotEmpty(specs)){
            this.specs.addAll(specs);
        }
        setupAdapter(this.specs);
    }

    @Override
    protected FragmentAnimator createFragmentAnimator() {
        return new DefaultNoAnimator();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_spec;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        setupAdapter(specs);
    }
}
