/*
 * Shows one category's main-material screen: a banner carousel with indicator dots above a
 * two-column grid of subcategories, inside a pull-to-refresh layout. initViews reads the parent
 * category from the "classify_data" argument. onLazyInitView requests subcategories through
 * ClassifyPresenter and banners through ApiClient, and setBanners takes a banner list to build or
 * refresh the carousel. Subcategory results are copied into classifyList and go to
 * updateListAdapter. onItemClick opens the chosen subcategory by posting a StartBrotherEvent on
 * EventBus. The adapters are not cleared when the view is destroyed, so a recreated view
 * reattaches the existing list adapter.
 */
package com.garretro.hm.hmyouzhu.ui.shopping;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.renvafen.fragmentation.anim.DefaultNoAnimator;
import com.renvafen.fragmentation.anim.FragmentAnimator;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.MaterialListAdapter;
import com.garretro.hm.hmyouzhu.adapter.ShopMaterialBannerAdapter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.model.ClassifyListEntity;
import com.garretro.hm.hmyouzhu.model.HomeBannerEntity;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsClassifyFragment;
import com.garretro.hm.hmyouzhu.widget.CarouselViewPager;
import com.garretro.hm.hmyouzhu.widget.IndicatorDotView;
import com.garretro.hm.hmyouzhu.widget.FixedDurationScroller;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.brand.ui.ViewEventDispatcher;

import app.mall.ClassifyPresenter;
import app.mall.EmptyClassifyView;

import app.toast.Logger2;

import app.net.ApiClient;

import app.util3.AppConfig;

import util.ListUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 主材页面
 */
public class MainMaterialFragment extends MVPBaseFragment<ClassifyPresenter>
{
	@BindView(R.id.rv_main_material)
	RecyclerView rvMainMaterial;
	@BindView(R.id.pr_layout)
	SwipeRefreshLayout prLayout;
	@BindView(R.id.rl_banner)
	RelativeLayout rl_banner;
	@BindView(R.id.vp_index_loop)
	CarouselViewPager vpIndexLoop;
	@BindView(R.id.ll_dot_group)
	IndicatorDotView llDotGroup;

	private ClassifyListEntity classifyData;
	private List<ClassifyListEntity> classifyList = new ArrayList<>();
	/**
	 * Outlives onDestroyView, unlike the bound views; initViews and updateListAdapter attach it to
	 * each new RecyclerView.
	 */
	private MaterialListAdapter listAdapter;
	private ShopMaterialBannerAdapter bannerAdapter;

	@Override
	protected void initViews(Bundle savedInstanceState)
	{
		classifyData = getArguments().getParcelable("classify_data");
		prLayout.setColorSchemeResources(R.color.colorPrimary);
		// A pull re-requests subcategories only; banners are not reloaded.
		prLayout.setOnRefreshListener(this::loadData);
		// On a recreated view this shows the kept list at once, instead of leaving the grid empty
		// until the next result.
		if (listAdapter != null)
		{
			updateListAdapter(this, classifyList);
		}
	}

	protected void loadData()
	{
		presenter.loadClassify(classifyData.getCategoryId());
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.fragment_main_material;
	}

	/**
	 * 初始化轮播图
	 */
	public void setBanners(List<HomeBannerEntity> banners)
	{
		// banners must not be null, since size() is called on it. A single banner hides the dots;
		// with more, their visibility is left as it is.
		if (banners.size() == 1)
		{
			if (llDotGroup != null)
			{
				llDotGroup.setVisibility(View.GONE);
			}
		}
		// The adapter is created only while the pager view exists; with no view and no adapter
		// yet, setup is skipped and the dots are not updated.
		if (bannerAdapter == null && vpIndexLoop != null)
		{
			try
			{
				// Swaps ViewPager's private mScroller for a FixedDurationScroller by reflection.
				// Any failure is printed and setup continues with the default scroller.
				Field mScroller = ViewPager.class.getDeclaredField("mScroller");
				mScroller.setAccessible(true);
				FixedDurationScroller scroller = new FixedDurationScroller(context);
				mScroller.set(vpIndexLoop, scroller);
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			bannerAdapter = new ShopMaterialBannerAdapter(vpIndexLoop, context);
			bannerAdapter.setBanners(banners);
			vpIndexLoop.setAdapter(bannerAdapter);
			vpIndexLoop.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
			{
				@Override
				public void onPageSelected(int position)
				{
					super.onPageSelected(position);
					// Reduces the pager position modulo the real banner count before selecting a
					// dot, so position 7 with 3 banners selects dot 1; a real count of zero would
					// throw ArithmeticException here.
					position = position % bannerAdapter.getRealCount();
					llDotGroup.setSelectPosition(position);
				}
			});
		} else if (bannerAdapter != null)
		{
			bannerAdapter.setBanners(banners);
			bannerAdapter.notifyDataSetChanged();
		}
		if (llDotGroup != null && bannerAdapter != null)
		{
			// Redraws the dots for the real banner count with the first one selected, after both
			// first setup and refresh.
			llDotGroup.updateDots(bannerAdapter.getRealCount(), 0);
		}
	}

	@Override
	protected FragmentAnimator createFragmentAnimator()
	{
		return new DefaultNoAnimator();
	}

	@Override
	protected ClassifyPresenter createPresenter()
	{
		// The failure callbacks here only stop the spinner; showClassifyError also logs the
		// message.
		return new ClassifyPresenter(context, new EmptyClassifyView()
		{
			@Override
			public void onNoNetwork()
			{
				prLayout.setRefreshing(false);
			}

			@Override
			public void onRequestError()
			{
				prLayout.setRefreshing(false);
			}

			@Override
			public void showClassifyList(List<ClassifyListEntity> classifyList, boolean cache)
			{
				if (!cache) prLayout.setRefreshing(false);
				MainMaterialFragment.this.classifyList.clear();
				if (ListUtils.isNotEmpty(classifyList))
				{
					MainMaterialFragment.this.classifyList.addAll(classifyList);
				}
				updateListAdapter(MainMaterialFragment.this, MainMaterialFragment.this.classifyList);
			}

			@Override
			public void showClassifyError(String msg)
			{
				prLayout.setRefreshing(false);
				Logger2.logWarn("获取二级分类失败>>>" + msg);
			}
		});
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Only the views are released; listAdapter, bannerAdapter and classifyList stay on the
		// fragment.
		unbinder.unbind();
	}

	@Override
	public void onLazyInitView(@Nullable Bundle savedInstanceState)
	{
		super.onLazyInitView(savedInstanceState);
		// Both requests start here with the same category id; the banner call passes through
		// IoSchedulerTransformer before BannerResultObserver receives it.
		presenter.loadClassify(classifyData.getCategoryId());
		//加载广告
		ApiClient.getApiService().getCategoryBanners(classifyData.getCategoryId(), 6)
				.compose(new IoSchedulerTransformer<>())
				.subscribe(new BannerResultObserver(this));
	}

	public static void onItemClick(MainMaterialFragment fragment, View view, int position)
	{
		// position indexes the list adapter's items, so listAdapter must already exist, which
		// holds once a result has been shown.
		ClassifyListEntity classifyData = fragment.listAdapter.getItem(position);
		// Category id 47, or a subcategory name containing "吊顶", sets the shared
		// AppConfig.selectedIndex to 10086. Any other choice, including a null name, resets it to
		// -1, so an earlier selection does not carry over.
		if (47 == classifyData.getCategoryId())
		{
			AppConfig.selectedIndex = 10086;
		} else
		{
			String categoryName = classifyData.getCategoryName();
			if (categoryName != null && categoryName.contains("吊顶"))
			{
				AppConfig.selectedIndex = 10086;
			} else
			{
				AppConfig.selectedIndex = -1;
			}
		}
		Bundle bundle = new Bundle();
		// Stamps the parent category's name on the chosen entity before it is parcelled into the
		// arguments for GoodsClassifyFragment.
		classifyData.setpCategoryName(fragment.classifyData.getCategoryName());
		bundle.putParcelable("classify_data", classifyData);
		// The next screen is posted on the default EventBus rather than started directly here.
		EventBus.getDefault().post(new StartBrotherEvent(GoodsClassifyFragment.newInstance(bundle)));
	}

	static void updateListAdapter(MainMaterialFragment fragment, List<ClassifyListEntity> classifyList)
	{
		// Created on the first call only; later calls ignore the classifyList argument and just
		// notify the existing adapter.
		if (fragment.listAdapter == null)
		{
			fragment.listAdapter = new MaterialListAdapter(fragment.context, classifyList, R.layout.recycler_item_main_material);
			fragment.listAdapter.setOnItemClickListener(new ViewEventDispatcher(fragment, 22));
		} else
		{
			fragment.listAdapter.notifyDataSetChanged();
		}
		// The adapter is attached with a fresh two-column grid only when the current RecyclerView
		// does not already hold it, which covers a new view after onDestroyView. When no view is
		// bound, this step is skipped.
		if (fragment.rvMainMaterial != null && fragment.rvMainMaterial.getAdapter() != fragment.listAdapter)
		{
			GridLayoutManager layoutManager = new GridLayoutManager(fragment.context, 2);
			fragment.rvMainMaterial.setLayoutManager(layoutManager);
			fragment.rvMainMaterial.setAdapter(fragment.listAdapter);
		}
	}

	@Override
	public void onSupportInvisible()
	{
		super.onSupportInvisible();
		// Same null guard as in onSupportVisible: 1 here is logged as stopping the banner
		// rotation.
		if (vpIndexLoop != null)
		{
			vpIndexLoop.setLifeCycle(1);
			Logger2.logError("停止广告轮播.................");
		}
	}

	@Override
	public void onSupportVisible()
	{
		super.onSupportVisible();
		if (vpIndexLoop != null)
		{
			vpIndexLoop.setLifeCycle(0);
			Logger2.logError("开启广告轮播.................");
		}
	}
}
