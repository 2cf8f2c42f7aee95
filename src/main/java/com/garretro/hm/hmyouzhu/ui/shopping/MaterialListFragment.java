/*
 * Shows the subcategories of one category as a three-column grid that opens a goods listing when
 * an entry is tapped. initViews reads the parent category from the "classify_data" argument.
 * onLazyInitView first attaches the adapter over the current, possibly empty, list and then asks
 * ClassifyPresenter for subcategories. Each result is copied into classifyList and refreshes the
 * adapter, and onItemClick posts a StartBrotherEvent for the chosen entry. There is no refresh
 * layout, and a classify error is only logged.
 */
package com.garretro.hm.hmyouzhu.ui.shopping;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renvafen.fragmentation.anim.DefaultNoAnimator;
import com.renvafen.fragmentation.anim.FragmentAnimator;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.MaterialListAdapter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.ClassifyListEntity;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsClassifyFragment;

import java.util.ArrayList;
import java.util.List;

import address2.AddressEventDispatcher;

import app.mall.ClassifyPresenter;
import app.mall.EmptyClassifyView;

import util.ListUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 辅材分类列表
 */
public class MaterialListFragment extends MVPBaseFragment<ClassifyPresenter> {
    @BindView(R.id.rv_auxiliary_material)
    RecyclerView rvAuxiliaryMaterial;
    private ClassifyListEntity classifyData;
    /**
     * This is the list given to the adapter when it is created; results clear and refill it in
     * place.
     */
    private List<ClassifyListEntity> classifyList = new ArrayList<>();
    private MaterialListAdapter listAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_material_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        classifyData = getArguments().getParcelable("classify_data");
    }

    @Override
    protected ClassifyPresenter createPresenter() {
        return new ClassifyPresenter(context, new EmptyClassifyView() {
            @Override
            public void showClassifyList(List<ClassifyListEntity> classifyList, boolean cache) {
                // There is no spinner to stop, so cached and fresh results are handled the same
                // way.
                MaterialListFragment.this.classifyList.clear();
                if (ListUtils.isNotEmpty(classifyList)) {
                    MaterialListFragment.this.classifyList.addAll(classifyList);
                }
                updateAdapter(MaterialListFragment.this.classifyList);
            }

            @Override
            public void showClassifyError(String msg) {
                // Only logs the message; the grid keeps whatever it last showed.
                android.support.v4.media.TextHelpers.log("获取二级分类失败>>>", msg);
            }
        });
    }

    @Override
    protected FragmentAnimator createFragmentAnimator() {
        return new DefaultNoAnimator();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public static void onItemClick(MaterialListFragment fragment, View view, int position) {
        // Passes the tapped subcategory on unchanged, unlike MainMaterialFragment, which stamps
        // the parent name on it first.
        ClassifyListEntity classifyData = fragment.listAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putParcelable("classify_data", classifyData);
        EventBus.getDefault().post(new StartBrotherEvent(GoodsClassifyFragment.newInstance(bundle)));
    }

    private void updateAdapter(List<ClassifyListEntity> classifyList) {
        // The first call builds the adapter over classifyList with a three-column grid and sets
        // the click dispatcher; later calls only notifyDataSetChanged.
        if (listAdapter == null) {
            listAdapter = new MaterialListAdapter(context, classifyList, R.layout.recycler_item_auxiliary_material);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            rvAuxiliaryMaterial.setLayoutManager(layoutManager);
            rvAuxiliaryMaterial.setAdapter(listAdapter);
            listAdapter.setOnItemClickListener(new AddressEventDispatcher(this, 13));
        } else {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Attaching the adapter before the request means the grid exists, empty at first, so
        // results only need a notify.
        updateAdapter(classifyList);
        presenter.loadClassify(classifyData.getCategoryId());
    }
}
