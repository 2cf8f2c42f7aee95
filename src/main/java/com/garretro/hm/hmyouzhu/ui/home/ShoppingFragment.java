/*
 * Shopping screen with a category strip in a RecyclerView above a ViewPager with one page per
 * category, kept in step both ways. ClassifyPresenter fills classifyList, and refreshClassify
 * builds or refreshes both adapters from that same list. The strip's item clicks,
 * ClassifyPageListener page swipes and onSupportVisible all move selectedIndex and the item's
 * selected flag together. The fragment's "name" argument carries the chosen category name so it
 * can be reselected when the screen becomes visible again or the list reloads. A SimpleEvent on
 * EventBus throws both adapters away and reloads from scratch.
 */
package com.garretro.hm.hmyouzhu.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garretro.hm.hmyouzhu.HMApplication;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.MainActivity;
import com.garretro.hm.hmyouzhu.adapter.ShoppingListAdapter;
import com.garretro.hm.hmyouzhu.adapter.ShoppingPagerAdapter;
import com.garretro.hm.hmyouzhu.base.ComputationSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.event.SimpleEvent;
import com.garretro.hm.hmyouzhu.model.ClassifyListEntity;
import com.garretro.hm.hmyouzhu.model.UserInfoEntity;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsSearchFragment;
import com.garretro.hm.hmyouzhu.ui.web.WebViewFragment;
import com.garretro.hm.hmyouzhu.widget.ControlScrollViewPager_copy;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.cache.DelegatingCallback;
import app.mall.ClassifyPresenter;
import app.mall.EmptyClassifyView;
import app.net.ApiSubscriber;
import app.toast.Logger2;
import app.toast.UiHelper;
import util.ListUtils;
import app.util3.AppConfig;
import app.util3.UserDataHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShoppingFragment extends MVPBaseFragment<ClassifyPresenter> {

	@BindView(R.id.ll_pop_message)
    LinearLayout llPopMessage;
	@BindView(R.id.rv_shopping_classify)
    RecyclerView rvShoppingClassify;
	@BindView(R.id.vp_shopping)
    ControlScrollViewPager_copy vpShopping;

	private ShoppingPagerAdapter pagerAdapter;
	private ClassifyPageListener pageListener;
	/**
	 * Package-private so ClassifyPageListener and the static helpers can reach it; stays null
	 * until the first category list arrives.
	 */
	ShoppingListAdapter classifyAdapter;
	/**
	 * Position of the highlighted category and current pager page; read by ClassifyPageListener to
	 * clear the old highlight.
	 */
	int selectedIndex;
	/**
	 * Last position whose name matched selectedCategory; keeps its old value when no name matches.
	 */
	private int matchedIndex;
	/**
	 * The same list instance is passed to both adapters and the page listener, so it is cleared
	 * and refilled in place, never replaced.
	 */
	private List<ClassifyListEntity> classifyList = new ArrayList<>();
	/**
	 * Copy of the "name" argument taken in onSupportVisible; refreshClassify reads it to restore
	 * the selection after a reload.
	 */
	private String selectedCategory = null;

	@Override
	protected void initViews(Bundle bundle) {
		setStatusBarColor( R.color.title_bar_color);
		// Registered here and unregistered in onDestroyView, so selectAreaAndRefresh only receives
		// events while the view exists.
		EventBus.getDefault().register( this);
		presenter.loadClassify(-1);
	}

	@Override
	protected ClassifyPresenter createPresenter() {
		return new ClassifyPresenter(context, new EmptyClassifyView() {
			@Override
			public void showClassifyList(List<ClassifyListEntity> list, boolean fromCache) {
				// The old entries are cleared even when the new list is empty. The first entry is
				// marked selected to match selectedIndex, which is 0 on a first or reset load.
				classifyList.clear();
				if (ListUtils.isNotEmpty( list)) {
					list.get(0).setSelected(true);
					classifyList.addAll(list);
				}
				refreshClassify( ShoppingFragment.this, classifyList);
			}

			@Override
			public void showClassifyError(String msg) {
				Logger2.logWarn("获取一级分类失败>>>" + msg);
			}

			@Override
			public void onNoNetwork() {
				UiHelper.showNetworkError(activity);
			}
		});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_shopping;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
		EventBus.getDefault().unregister( this);
	}

	@Override
	public void onLazyInitView(@Nullable Bundle bundle) {
		super.onLazyInitView( bundle);
	}

	@Override
	public void onSupportVisible() {
		super.onSupportVisible();
		final UserInfoEntity currentUser = UserDataHelper.getCurrentUser();
		// Shows the main activity's navigation bar after a 6 ms timer.
		Observable.timer(6L, TimeUnit.MILLISECONDS).compose( ComputationSchedulerTransformer.INSTANCE).subscribe(new ApiSubscriber() {
			@Override
			public void onSuccess(Object data) {
				((MainActivity) activity).setNavigationVisibility( View.VISIBLE);
			}
		});
		int type = currentUser.getType();
		if (type == 2 || type == 4) {
			currentUser.getWithType();
		}

		// Select the category passed in the "name" argument
		selectedCategory = getArguments().getString("name");
		if( classifyAdapter != null){
			List<ClassifyListEntity> itemList = classifyAdapter.getData();
			if(itemList != null){
				for(int i=0; i< itemList.size(); i++){
					String categoryName = itemList.get(i).getCategoryName();
					if(selectedCategory != null && selectedCategory.equals( categoryName)){
						matchedIndex = i;
					}
				}
			}
		}
		// Clears every item's flag before marking the match, so exactly one category is
		// highlighted. Any exception during this reselection is swallowed, leaving the earlier
		// selection in place.
		try{
			if(classifyAdapter != null && vpShopping != null &&  selectedCategory != null ){
				ClassifyListEntity itemSel = (ClassifyListEntity) classifyAdapter.getItem(matchedIndex);
				for(int j=0; j< classifyAdapter.getData().size(); j++){
					((ClassifyListEntity) classifyAdapter.getItem(j)).setSelected( false);
				}
				itemSel.setSelected( true);
				classifyAdapter.notifyDataSetChanged();
				vpShopping.setCurrentItem(matchedIndex);
				selectedIndex = matchedIndex;
			}
		 }catch(Exception e){
		 }
	}

	@OnClick({R.id.iv_pop_delete, R.id.ll_search_bar, R.id.iv_shopping_search, R.id.ll_pop_message})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_search_bar:
			case R.id.iv_shopping_search:
				Bundle bundle = new Bundle();
				// The search screen receives HMApplication's token under the key "city_name".
				bundle.putString("city_name", HMApplication.getInstance().token);
				GoodsSearchFragment searchFragment = new GoodsSearchFragment();
				searchFragment.setArguments( bundle);
				EventBus.getDefault().post(new StartBrotherEvent(searchFragment));
				return;
			case R.id.ll_pop_message:
				Bundle args = new Bundle();
				// The web page URL is AppConfig.identityUrl with the current user id appended.
				args.putString( "url", AppConfig.identityUrl + UserDataHelper.currentUserId());
				EventBus.getDefault().post( new StartBrotherEvent(WebViewFragment.newInstance( args)));
				return;
			case R.id.iv_pop_delete:
				llPopMessage.setVisibility( View.GONE);
				return;
			default:
				return;
		}
	}

	@Subscribe
	public void selectAreaAndRefresh( SimpleEvent simpleEvent) {
		Logger2.logWarn( "selectAreaAndRefresh");
		// Nulling both adapters makes the next refreshClassify build fresh ones; the indices go
		// back to 0 to match the first item that showClassifyList marks selected.
		classifyList.clear();
		classifyAdapter = null;
		pagerAdapter = null;
		selectedIndex = 0;
		matchedIndex = 0;
		presenter.loadClassify(-1);
	}

	public static void onClassifyItemClick(ShoppingFragment shoppingFragment, List list, View view, int position) {
		// A tap on the already selected category does nothing. Otherwise the name, the highlight,
		// the pager page and selectedIndex all move. The pager change also reaches
		// ClassifyPageListener, which repeats the same update.
		if (shoppingFragment.selectedIndex != position) {
			shoppingFragment.getArguments().putString("name", ((ClassifyListEntity) list.get(position)).getCategoryName());
			ClassifyListEntity item = (ClassifyListEntity) shoppingFragment.classifyAdapter.getItem(position);
			((ClassifyListEntity) shoppingFragment.classifyAdapter.getItem( shoppingFragment.selectedIndex)).setSelected( false);
			item.setSelected( true);
			shoppingFragment.classifyAdapter.notifyDataSetChanged();
			shoppingFragment.vpShopping.setCurrentItem(position);
			shoppingFragment.selectedIndex = position;
		}
	}

	static void refreshClassify(ShoppingFragment shoppingFragment,  List<ClassifyListEntity> list) {
		// On the first list, or after a reset, the strip adapter is created and wired. On later
		// lists it is only notified, and the pager adapter is given the list again and re-set.
		if (shoppingFragment.classifyAdapter == null) {
			shoppingFragment.classifyAdapter = new ShoppingListAdapter(shoppingFragment.context, list, R.layout.recycler_item_shopping_classify);
			shoppingFragment.rvShoppingClassify.setLayoutManager( shoppingFragment.createLinearLayoutManager( false));
			shoppingFragment.rvShoppingClassify.setAdapter( shoppingFragment.classifyAdapter);
			shoppingFragment.classifyAdapter.setOnItemClickListener( new DelegatingCallback( shoppingFragment, list, 1));
		} else {
			shoppingFragment.classifyAdapter.notifyDataSetChanged();
			shoppingFragment.pagerAdapter.setClassifyList( list);
			shoppingFragment.vpShopping.setAdapter( shoppingFragment.pagerAdapter);
		}
		// When a pager adapter is built, any earlier page listener is removed first, so only one
		// ClassifyPageListener is attached and it holds the current list.
		if (shoppingFragment.pagerAdapter == null) {
			shoppingFragment.pagerAdapter = new ShoppingPagerAdapter( shoppingFragment.getChildFragmentManager());
			shoppingFragment.pagerAdapter.setClassifyList( list);
			shoppingFragment.vpShopping.setAdapter( shoppingFragment.pagerAdapter);
			if (shoppingFragment.pageListener != null) {
				shoppingFragment.vpShopping.removeOnPageChangeListener( shoppingFragment.pageListener);
			}
			shoppingFragment.pageListener = new ClassifyPageListener( shoppingFragment, list);
			shoppingFragment.vpShopping.addOnPageChangeListener( shoppingFragment.pageListener);
		} else {
			shoppingFragment.pagerAdapter.setClassifyList( list);
			shoppingFragment.pagerAdapter.notifyDataSetChanged();
			// Restores the saved category after a reload. For example, with categories [A, B, C]
			// and selectedCategory "C", matchedIndex becomes 2, only C is flagged, and the pager
			// and selectedIndex move to 2.
			if( shoppingFragment.classifyAdapter != null&& shoppingFragment.vpShopping != null &&  shoppingFragment.selectedCategory != null ){
				List<ClassifyListEntity> itemList = shoppingFragment.classifyAdapter.getData();
				if(itemList != null){
					for(int i=0; i< itemList.size(); i++){
						String categoryName = itemList.get(i).getCategoryName();
						if(shoppingFragment.selectedCategory != null && shoppingFragment.selectedCategory.equals( categoryName)){
							shoppingFragment.matchedIndex = i;
						}
					}
				}
				ClassifyListEntity itemSel = (ClassifyListEntity) shoppingFragment.classifyAdapter.getItem(shoppingFragment.matchedIndex);
				for(int j=0; j< shoppingFragment.classifyAdapter.getData().size(); j++){
					((ClassifyListEntity) shoppingFragment.classifyAdapter.getItem(j)).setSelected( false);
				}
				itemSel.setSelected( true);
				shoppingFragment.classifyAdapter.notifyDataSetChanged();
				shoppingFragment.vpShopping.setCurrentItem(shoppingFragment.matchedIndex);
				shoppingFragment.selectedIndex = shoppingFragment.matchedIndex;
			}
		}
	}

}
