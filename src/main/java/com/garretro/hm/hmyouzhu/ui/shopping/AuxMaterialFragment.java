/*
 * Shows one category's auxiliary-material screen: a banner carousel above tabs and a pager with
 * one page per subcategory, inside a pull-to-refresh layout. initViews reads the parent category
 * from the "classify_data" argument, so it must run before loadData or onLazyInitView use it.
 * onLazyInitView and loadData each ask ClassifyPresenter for that category's subcategories. The
 * presenter's list callback copies the result into classifyList and passes it to
 * updatePagerAdapter, which builds or refreshes the pager and its tabs. Carousel rotation follows
 * fragment visibility, and onDestroyView drops both adapters so the next view gets fresh ones.
 */
package com.garretro.hm.hmyouzhu.ui.shopping;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.renvafen.fragmentation.anim.DefaultNoAnimator;
import com.renvafen.fragmentation.anim.FragmentAnimator;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.MaterialBannerAdapter;
import com.garretro.hm.hmyouzhu.adapter.MaterialPagerAdapter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.ClassifyListEntity;
import com.garretro.hm.hmyouzhu.widget.CarouselViewPager;
import com.garretro.hm.hmyouzhu.widget.FixedDurationScroller;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.mall.ClassifyPresenter;
import app.mall.EmptyClassifyView;

import app.toast.Logger2;

import util.ListUtils;

/**
 * 辅材页面
 */
public class AuxMaterialFragment extends MVPBaseFragment<ClassifyPresenter> {
    /**
     * Bound by AuxMaterialFragment_ViewBinding; these five views are null again once onDestroyView
     * unbinds them.
     */
    @BindView(R.id.vp_material_loop)
    CarouselViewPager vpMaterialLoop;
    @BindView(R.id.tab_auxiliary_material)
    TabLayout tabAuxiliaryMaterial;
    @BindView(R.id.vp_auxiliary_material)
    ViewPager vpAuxiliaryMaterial;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.pr_layout)
    SwipeRefreshLayout prLayout;
    /**
     * Parent category taken from the arguments; its category id keys both subcategory requests.
     */
    private ClassifyListEntity classifyData;
    /**
     * Cleared and refilled in place on each result rather than replaced; a null or empty result
     * leaves it empty.
     */
    private List<ClassifyListEntity> classifyList = new ArrayList<>();
    private MaterialPagerAdapter pagerAdapter;
    private MaterialBannerAdapter bannerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auxiliary_material;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The arguments must exist, or this throws NullPointerException; if the "classify_data"
        // key is absent, classifyData is null and the later getCategoryId calls fail.
        classifyData = getArguments().getParcelable("classify_data");
        prLayout.setColorSchemeResources(R.color.colorPrimary);
        prLayout.setOnRefreshListener(new FragmentClickRefreshListener(this));
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));
    }

    @Override
    protected ClassifyPresenter createPresenter() {
        // Each failure callback here only stops the refresh spinner and leaves the current pages
        // as they are.
        return new ClassifyPresenter(context, new EmptyClassifyView() {
            @Override
            public void onNoNetwork() {
                prLayout.setRefreshing(false);
            }

            @Override
            public void onRequestError() {
                prLayout.setRefreshing(false);
            }

            @Override
            public void showClassifyList(List<ClassifyListEntity> classifyList, boolean cache) {
                // A cached result leaves the spinner running; only a non-cached result stops it.
                if (!cache) prLayout.setRefreshing(false);
                AuxMaterialFragment.this.classifyList.clear();
                if (ListUtils.isNotEmpty(classifyList)) {
                    AuxMaterialFragment.this.classifyList.addAll(classifyList);
                }
                updatePagerAdapter(AuxMaterialFragment.this, AuxMaterialFragment.this.classifyList);
            }

            @Override
            public void showClassifyError(String msg) {
                prLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Sends the same request as onLazyInitView and needs classifyData to be set by initViews.
     */
    protected void loadData() {
        presenter.loadClassify(classifyData.getCategoryId());
    }

    /**
     * The adapter is created once per view and then only re-fed. The tabs are rebuilt on every call so
     * their titles follow the current list.
     */
    static void updatePagerAdapter(AuxMaterialFragment fragment, List<ClassifyListEntity> classifyList) {
        // pagerAdapter is null after onDestroyView, so the first result for each new view creates
        // an adapter and attaches it to that view's pager.
        if (fragment.pagerAdapter == null) {
            fragment.pagerAdapter = new MaterialPagerAdapter(fragment.getChildFragmentManager());
            fragment.pagerAdapter.setClassifyList(classifyList);
            fragment.vpAuxiliaryMaterial.setAdapter(fragment.pagerAdapter);
        } else {
            fragment.pagerAdapter.setClassifyList(classifyList);
            fragment.pagerAdapter.notifyDataSetChanged();
        }
        fragment.tabAuxiliaryMaterial.setupWithViewPager(fragment.vpAuxiliaryMaterial);
    }

    @Override
    protected FragmentAnimator createFragmentAnimator() {
        return new DefaultNoAnimator();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Clearing both adapters makes the null checks in updatePagerAdapter and onLazyInitView
        // build new ones for the newly bound views, instead of reusing adapters set on destroyed
        // views.
        pagerAdapter = null;
        bannerAdapter = null;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Subcategories and the banner are set up here rather than in initViews.
        presenter.loadClassify(classifyData.getCategoryId());
        //加载广告
        List<String> urls = new ArrayList<>();
        // The banner URLs are fixed in code, and the same three are passed on every call.
        urls.add("http://imgsrc.baidu.com/imgad/pic/item/241f95cad1c8a786b9c840346c09c93d70cf502d.jpg");
        urls.add("http://img.zcool.cn/community/01fda95bb6f02fa8012099c8c906c7.jpg@1280w_1l_2o_100sh.jpg");
        urls.add("http://yuntuku.sh-seo.com/group1/M00/02/8E/rBMKKFt2LC37_M6PAACAb7E4zyA249.jpg");
        // The scroller swap and adapter creation happen once per view; later calls only replace the
        // URLs.
        if (bannerAdapter == null) {
            // Replaces ViewPager's private mScroller field by reflection with a
            // FixedDurationScroller. If the field is missing or cannot be set, the exception is
            // printed, the pager keeps its default scroller, and adapter setup still goes on.
            try {
                Field mScroller = ViewPager.class.getDeclaredField("mScroller");
                mScroller.setAccessible(true);
                FixedDurationScroller scroller = new FixedDurationScroller(context);
                mScroller.set(vpMaterialLoop, scroller);
            } catch (Exception e) {
                e.printStackTrace();
            }
            bannerAdapter = new MaterialBannerAdapter(vpMaterialLoop, context);
            bannerAdapter.setUrls(urls);
            vpMaterialLoop.setAdapter(bannerAdapter);
        } else {
            bannerAdapter.setUrls(urls);
            bannerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // vpMaterialLoop is null once the view is unbound, so visibility changes after
        // onDestroyView do nothing. The value 1 here and 0 in onSupportVisible are logged as
        // stopping and starting the banner rotation.
        if (vpMaterialLoop != null) {
            vpMaterialLoop.setLifeCycle(1);
            Logger2.logError("停止广告轮播.................");
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (vpMaterialLoop != null) {
            // This is the counterpart of onSupportInvisible: the same null guard, with 0 in place
            // of 1.
            vpMaterialLoop.setLifeCycle(0);
            Logger2.logError("开启广告轮播.................");
        }
    }
}
