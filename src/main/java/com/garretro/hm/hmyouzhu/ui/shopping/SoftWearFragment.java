/*
 * Lists the subcategories of one parent category, given as a ClassifyListEntity under the
 * "classify_data" argument. initViews stores that category and wires pull-to-refresh, and both
 * onLazyInitView and each refresh call loadClassify with its id. The presenter's view callbacks
 * refill the categories list in place, stop the spinner and call showMaterials. showMaterials
 * builds the adapter once over that same list and afterwards only notifies it. Tapping a row posts
 * a StartBrotherEvent that opens GoodsClassifyFragment for the tapped subcategory.
 */
package com.garretro.hm.hmyouzhu.ui.shopping;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.mall.ClassifyPresenter;
import app.mall.EmptyClassifyView;
import app.toast.Logger2;
import util.ListUtils;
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

import org.greenrobot.eventbus.EventBus;

public class SoftWearFragment extends MVPBaseFragment<ClassifyPresenter> {
    private MaterialListAdapter adapter;
    /**
     * The adapter is built over this exact list object, so the list is cleared and refilled rather
     * than replaced; a new list would never reach the adapter.
     */
    private List<ClassifyListEntity> categories = new ArrayList<>();
    /**
     * Set in initViews; both load paths read its id, so they depend on initViews having run with
     * the argument present.
     */
    private ClassifyListEntity category;
    @BindView(R.id.pr_layout)
    SwipeRefreshLayout prLayout;
    @BindView(R.id.rv_soft_wear)
    RecyclerView rvSoftWear;

    /**
     * The position indexes the adapter. The click listener is attached only after the adapter
     * exists, so adapter is set whenever this runs.
     */
    public static void onMaterialItemClick(SoftWearFragment aux, View view, int position) {
        ClassifyListEntity classifyListEntity = aux.adapter.getItem(position);
        Bundle bundle = new Bundle();
        // The same "classify_data" key that carried this fragment's own category carries the
        // tapped subcategory to the next fragment.
        bundle.putParcelable("classify_data", classifyListEntity);
        EventBus.getDefault().post(new StartBrotherEvent(GoodsClassifyFragment.newInstance(bundle)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_soft_wear;
    }

    @Override
    protected FragmentAnimator createFragmentAnimator() {
        return new DefaultNoAnimator();
    }

    @Override
    protected void initViews(Bundle bundle) {
        this.category = (ClassifyListEntity) getArguments().getParcelable("classify_data");
        this.prLayout.setColorSchemeResources(R.color.colorPrimary);
        // A refresh issues the same request as the initial lazy load, for the stored category.
        this.prLayout.setOnRefreshListener(this::loadMaterials);
    }

    @Override
    protected ClassifyPresenter createPresenter() {
        // Every failure callback only stops the spinner, so the list and adapter keep their
        // current contents.
        return new ClassifyPresenter(this.context, new EmptyClassifyView() {

            @Override
            public void onRequestError() {
                SoftWearFragment.this.prLayout.setRefreshing(false);
            }

            @Override
            public void showClassifyError(String msg) {
                SoftWearFragment.this.prLayout.setRefreshing(false);
                Logger2.logWarn("获取二级分类失败>>>" + msg);
            }

            @Override
            public void showClassifyList(List<ClassifyListEntity> list, boolean fromCache) {
                // The spinner is stopped only when fromCache is false; for cached data it stays on.
                if (!fromCache) {
                    SoftWearFragment.this.prLayout.setRefreshing(false);
                }
                // Clearing first means a null or empty result empties the screen; for example, a
                // refresh that returns no items removes all previous rows.
                SoftWearFragment.this.categories.clear();
                if (ListUtils.isNotEmpty(list)) {
                    SoftWearFragment.this.categories.addAll(list);
                }
                SoftWearFragment softWearFragment = SoftWearFragment.this;
                SoftWearFragment.showMaterials(softWearFragment, softWearFragment.categories);
            }

            @Override
            public void onNoNetwork() {
                SoftWearFragment.this.prLayout.setRefreshing(false);
            }
        });
    }

    static void showMaterials(SoftWearFragment aux, List list) {
        MaterialListAdapter materialListAdapter = aux.adapter;
        // The first result creates the adapter, its vertical layout manager and the click
        // listener. Later results only notify, since the adapter already holds categories.
        if (materialListAdapter == null) {
            aux.adapter = new MaterialListAdapter(aux.context, list, R.layout.recycler_item_soft_wear);
            aux.rvSoftWear.setLayoutManager(aux.createVerticalLayoutManager());
            aux.rvSoftWear.setAdapter(aux.adapter);
            aux.adapter.setOnItemClickListener(new FragmentClickRefreshListener(aux));
            return;
        }
        materialListAdapter.notifyDataSetChanged();
    }

    protected void loadMaterials() {
        this.presenter.loadClassify(this.category.getCategoryId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on prLayout and rvSoftWear are null until the view is bound again.
        this.unbinder.unbind();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle bundle) {
        super.onLazyInitView(bundle);
        this.presenter.loadClassify(this.category.getCategoryId());
    }
}
